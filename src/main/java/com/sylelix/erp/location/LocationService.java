package com.sylelix.erp.location;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * Holds one location client for the application context it is given.
 */
public class LocationService {
    private LocationClient client = null;

    public LocationService(Context locationContext) {
        client = new LocationClient(locationContext);
    }
}
