// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location). start() takes the last
// known fix of the device's GPS or network provider from Android's LocationManager, its address from
// android.location.Geocoder, and hands it to the registered listeners on the main thread. Without a
// fix the listeners get a BDLocation of type TypeCriteriaException. One Geocoder serves the whole
// process (static field "geocoder", made by the first LocationClient), so a Robolectric run can give
// it addresses through its ShadowGeocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static Geocoder geocoder;
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        synchronized (LocationClient.class) {
            if (geocoder == null) {
                geocoder = new Geocoder(this.context, Locale.CHINA);
            }
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Delivers one fix, once, on the main thread. setScanSpan is ignored, so no further fix
     * follows until start() is called again, unlike the Baidu SDK, which repeats fixes when a scan
     * span of 1000 ms or more is set.
     */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * A fixed text, where the Baidu SDK returns its version number.
     */
    public String getVersion() {
        return "stand-in";
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Location fix = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (option.openGps) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) {
            result.locType = BDLocation.TypeCriteriaException;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // These are the device coordinates as LocationManager gives them. setCoorType is ignored,
        // whereas the Baidu SDK returns coordinates converted to the requested type, such as
        // bd09ll.
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        result.direction = fix.getBearing();
        result.speed = fix.getSpeed() * 3.6f;
        result.hasAltitude = fix.hasAltitude();
        result.altitude = fix.getAltitude();
        if (fix.getExtras() != null) {
            result.satelliteNumber = fix.getExtras().getInt("satellites");
        }
        if (option.isNeedAddress) {
            fillAddress(result);
        }
        return result;
    }

    private void fillAddress(BDLocation result) {
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(result.latitude, result.longitude, 1);
        } catch (Exception e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        result.country = address.getCountryName();
        result.countryCode = address.getCountryCode();
        result.province = address.getAdminArea();
        result.city = address.getLocality();
        result.district = address.getSubLocality();
        result.street = address.getThoroughfare();
        result.streetNumber = address.getSubThoroughfare();
        if (address.getMaxAddressLineIndex() >= 0) {
            result.addrStr = address.getAddressLine(0);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{result.country, result.province, result.city, result.district,
                    result.street, result.streetNumber}) {
                if (part != null) {
                    sb.append(part);
                }
            }
            result.addrStr = sb.length() == 0 ? null : sb.toString();
        }
        if (address.getFeatureName() != null) {
            result.locationDescribe = "在" + address.getFeatureName() + "附近";
        }
    }
}
