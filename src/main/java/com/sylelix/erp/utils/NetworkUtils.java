/*
 * Reports whether the device has an active, connected network, asking the ConnectivityManager
 * system service; a null context or service gives false, and checkedNetWork runs the same check.
 */
package com.sylelix.erp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network.
 */
public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null; a network that is present but not yet connected
        // also counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean checkedNetWork(Context context) {
        return isAvailable(context);
    }
}
