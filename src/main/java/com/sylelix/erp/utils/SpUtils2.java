package com.sylelix.erp.utils;

import android.content.Context;

/**
 * A second preferences file for device-wide settings (agreement accepted, SDK init), which
 * SpUtils.clear at logout leaves in place.
 */
public class SpUtils2 {
    public static final String FILE_NAME = "share_data2";

    public static void put(Context context, String key, Object object) {
        SpUtils.put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SpUtils.get(context, FILE_NAME, key, defaultObject);
    }
}
