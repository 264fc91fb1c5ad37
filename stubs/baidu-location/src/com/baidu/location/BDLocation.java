// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one fix with its address,
// as filled by the stand-in LocationClient from the device's LocationManager and Geocoder.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    float radius;
    String time;
    int locType;
    String addrStr;
    String locationDescribe;
    String country;
    String countryCode;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;
    float direction;
    float speed;
    int satelliteNumber;
    boolean hasAltitude;
    double altitude;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "GPS location successful";
            case TypeNetWorkLocation:
                return "NetWork location successful";
            case TypeCriteriaException:
                return "No valid location basis";
            default:
                return "";
        }
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * The device's geocoder gives no city code: always null.
     */
    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * The device's geocoder gives no town: always null.
     */
    public String getTown() {
        return null;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /**
     * The device tells nothing about indoors, so this is always 0 (unknown).
     */
    public int getUserIndoorState() {
        return 0;
    }

    public float getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public double getAltitude() {
        return altitude;
    }

    /**
     * No accuracy grading is made from a device fix: always 0 (unknown).
     */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    /**
     * No carrier is known for a device fix: always 0 (unknown).
     */
    public int getOperators() {
        return 0;
    }

    public List<Poi> getPoiList() {
        // This stub always returns a new, empty list, even when setIsNeedLocationPoiList asked for
        // POIs. The Baidu SDK fills that list with the points of interest near the fix once they
        // are requested.
        return new ArrayList<>();
    }

    public PoiRegion getPoiRegion() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeString(time);
        dest.writeInt(locType);
        dest.writeString(addrStr);
        dest.writeString(locationDescribe);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeFloat(direction);
        dest.writeFloat(speed);
        dest.writeInt(satelliteNumber);
        dest.writeInt(hasAltitude ? 1 : 0);
        dest.writeDouble(altitude);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation location = new BDLocation();
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
            location.radius = in.readFloat();
            location.time = in.readString();
            location.locType = in.readInt();
            location.addrStr = in.readString();
            location.locationDescribe = in.readString();
            location.country = in.readString();
            location.countryCode = in.readString();
            location.province = in.readString();
            location.city = in.readString();
            location.district = in.readString();
            location.street = in.readString();
            location.streetNumber = in.readString();
            location.direction = in.readFloat();
            location.speed = in.readFloat();
            location.satelliteNumber = in.readInt();
            location.hasAltitude = in.readInt() == 1;
            location.altitude = in.readDouble();
            return location;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
