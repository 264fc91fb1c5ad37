// Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi.map). The stand-in map takes no
// gestures and draws no compass, so these switches have no effect.
package com.baidu.mapapi.map;

public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
