/*
 * Reads one string from the app's default SharedPreferences and returns defaultValue when the key
 * is absent.
 */
package com.sylelix.erp.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values in the app's default preferences.
 */
public class PreferenceUtils {

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
