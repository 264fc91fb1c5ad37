// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): keeps the overlays it is given
// and shows each marker's icon view in its MapView, centred; clear() removes them again.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The stand-in shows no location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * The stand-in has no camera: markers are always shown centred.
     */
    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        if (options instanceof MarkerOptions && ((MarkerOptions) options).icon != null) {
            View view = ((MarkerOptions) options).icon.view;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void clear() {
        overlays.clear();
        mapView.removeAllViews();
    }
}
