/*
 * The helpers only return strings; nothing is stored until putString is called with a key and the
 * built text, and the Context overloads ignore their context.
 */
package com.sylelix.erp.utils;

import android.content.Context;

import com.sylelix.erp.MyApplication;

import java.util.Map;

/**
 * Keeps request error logs in a preferences file, with helpers that build their text.
 */
public class CacheUtils {
    public static final String FILE_NAME = "cache_log";

    public static void putString(Context context, String key, String value) {
        // A null context drops the write without throwing.
        if (context == null) {
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The last path segment of the url, e.g. "login".
     */
    public static String getApiName(String url) {
        return UIUtils.getUrlLast(url);
    }

    /**
     * The url after "service", e.g. "/employeeLoginAppController/login".
     */
    public static String getSubUrl(String url) {
        return UIUtils.getUrlSuffix(url);
    }

    public static String getSubUrl(Context context, String url) {
        return getSubUrl(url);
    }

    public static String getParamsString(Context context, Map<String, String> params) {
        return "请求参数:" + paramsToString(params);
    }

    public static String getParamsString(String whereRequest, Map<String, String> params) {
        // E.g. whereRequest "login" with params {a=1} gives "login\n请求参数:\na=1".
        return whereRequest + "\n请求参数:" + paramsToString(params);
    }

    public static String getStackTraceInfo(Exception e) {
        return MyApplication.getStackTraceInfo(e);
    }

    private static String paramsToString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry gets a leading newline, so a null or empty map yields "" and the
                // result never ends in a newline; order follows the map's iteration order.
                sb.append("\n").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return sb.toString();
    }
}
