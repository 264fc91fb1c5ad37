// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). The stand-in map draws no
// tiles, so there is nothing to load or to convert between coordinate types.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
