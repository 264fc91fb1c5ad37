package com.sylelix.erp.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against repeated clicks: a key (a view id or any number) counts as clicked again when
 * it comes back within the interval of its last accepted click.
 */
public class XClickUtil {
    private static Map<Integer, Long> lastClickTimes = new HashMap<>();

    public static synchronized boolean isFastDoubleClick(int key, long intervalMillis) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        if (last != null && now - last < intervalMillis) {
            return true;
        }
        lastClickTimes.put(key, now);
        return false;
    }

    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        return isFastDoubleClick(view.getId(), intervalMillis);
    }
}
