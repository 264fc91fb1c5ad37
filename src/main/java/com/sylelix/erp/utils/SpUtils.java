/*
 * Stores and reads key/value pairs in a private SharedPreferences file. The public methods fix the
 * file to FILE_NAME, while the package-level overloads take any file name. The writer picks the
 * typed setter from the runtime type of the value, and the reader picks the typed getter from the
 * type of the default. A key must therefore be read with a default of the same type it was written
 * with.
 */
package com.sylelix.erp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login and user data kept in one preferences file; the type of the stored value follows the
 * value (or the default) passed in. clear empties the file on logout.
 */
public class SpUtils {
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, such as Double or a custom object, is stored as its toString(); null
            // stores null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A String or null default reads a string; reading a key that holds another type throws
        // ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
