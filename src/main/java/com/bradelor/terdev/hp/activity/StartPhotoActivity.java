/*
 * Shows one watch position on an AMap map with a marker and zooms in, writing the address under
 * the map. initParms reads the place from the extras. onCreate builds the marker and camera from
 * those values. The other lifecycle callbacks pass their events on to the MapView, which AMap's
 * MapView needs in order to draw and free its resources.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;

/**
 * 手表位置: the watch's place from HomeActivity's info window (extras address, lat, lon) on the
 * map, with its address.
 */
public class StartPhotoActivity extends BaseActivity {
    MapView mMapView;
    TextView tvPlaceAddress;
    private String address;
    private double lat;
    private double lon;

    @Override
    public int bindLayout() {
        return R.layout.activity_start_photo;
    }

    @Override
    public String getActivityName() {
        return "手表位置";
    }

    @Override
    public void initParms(Bundle parms) {
        address = parms.getString("address");
        // Bundle.getDouble gives 0.0 for a missing key, so a missing lat or lon puts the marker at
        // 0.0 on that axis instead of failing.
        lat = parms.getDouble("lat");
        lon = parms.getDouble("lon");
    }

    @Override
    public void initView(View view) {
        mMapView = view.findViewById(R.id.map);
        tvPlaceAddress = view.findViewById(R.id.tvPlaceAddress);
    }

    @Override
    public void doBusiness(Context mContext) {
        tvPlaceAddress.setText("地址:" + address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so it has to be assigned by then; the saved
        // state is handed on so the map can restore itself.
        mMapView.onCreate(savedInstanceState);
        AMap aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LatLng place = new LatLng(lat, lon);
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.watch_index)).position(place).title(address));
        // A zoom level of 17 is close enough to show the streets around the marker.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 17));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that onCreate later passes back to
        // it.
        mMapView.onSaveInstanceState(outState);
    }
}
