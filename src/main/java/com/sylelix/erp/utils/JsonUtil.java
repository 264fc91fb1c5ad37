/*
 * Serializes any object to JSON with a new Gson instance on each call.
 */
package com.sylelix.erp.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static String objectToJson(Object object) {
        return new Gson().toJson(object);
    }
}
