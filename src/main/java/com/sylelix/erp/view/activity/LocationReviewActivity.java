/*
 * Shows one location on a map. The location comes as a BDLocation in the "mLocation" intent extra.
 * initView turns on the compass, double-tap zoom and overlooking gestures. It then animates the
 * map to the point at zoom 18, clears all overlays and adds a marker. The marker's icon is a
 * layout showing the location's time text, rendered to a bitmap. The map view's onPause, onResume
 * and onDestroy are forwarded from the activity's own lifecycle calls.
 */
package com.sylelix.erp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationReviewActivity  extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    /**
     * After initView both mMapView and bmapView refer to the same map view from the layout.
     */
    private MapView mMapView;
 private    BaiduMap mBaiduMap;
    BDLocation mLocation = null;
    @Override
    protected int getLayout() {
        return R.layout.activity_location_review;
    }

    @Override
    protected void initView() {

        // Looked up directly, so the map is ready here whether or not ButterKnife binding has run
        // yet.
        mMapView = (MapView) findViewById(R.id.bmapView);
        bmapView=mMapView;
        mBaiduMap = mMapView.getMap();
        // 设置地图的默认参数
        UiSettings mUiSettings = mMapView.getMap().getUiSettings();
//开启指南针
        mUiSettings.setCompassEnabled(true);
//开启or关闭地图双击放大缩小功能
        mUiSettings.setEnlargeCenterWithDoubleClickEnable(true);
//开启或者关闭俯视图手势操作
        mUiSettings.setOverlookingGesturesEnabled(true);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        Intent intent = getIntent();
        if (intent!=null){
            mLocation = intent.getParcelableExtra("mLocation");
            // The list holds a single point, so points.size()/2 and points.size()-1 are both 1/2 =
            // 0 and 1-1 = 0, the same point.
            List<LatLng> points = new ArrayList<LatLng>();
            points.add(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
            // 设置地图中心点
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 18.0 is a close street-level view centred on the location.
            builder.target(points.get(points.size()/2)).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //清除所有图层
            clearClick();
            View views = View.inflate(this, R.layout.video_camera, null);
            TextView name=views.findViewById(R.id.camera_name);
            name.setText(mLocation.getTime());
            // Renders the inflated layout, with its time text, into the bitmap used as the marker
            // icon.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(views);
            // zIndex 9 draws the marker above lower overlays, and draggable(false) keeps it fixed
            // at the point.
            OverlayOptions option = new MarkerOptions().position(points.get(points.size() - 1)).icon(bitmapDescriptor)
                    .zIndex(9).draggable(false);
            mBaiduMap.addOverlay(option);


        }
    }

    @Override
    protected void initData() {

    }
    public void clearClick() {
        // Clears every overlay on the map, markers included.
        mMapView.getMap().clear();
    }
    // 在 activity 执行 onPause 时执行 mMapView.onPause() ，实现地图生命周期管理
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }
    // 在 activity 执行 onResume 时执行 mMapView.onResume() ，实现地图生命周期管理
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }
    // 在 activity 执行 onDestroy 时执行 mMapView.onDestroy() ，实现地图生命周期管理
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Requests dark status bar text from the base activity.
        return true;
    }

}
