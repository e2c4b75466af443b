/*
 * Shows the current watch's safe area as a blue circle on an AMap map, with the radius and the
 * alarm state in a text line. Centre, radius and alarm flag come from AppConfig keys suffixed with
 * the IMEI. Only an admin (isMaster "1") can open SetGPSPopupWindow to pick a new radius. On
 * server success the radius is saved back to the cache and the circle is redrawn.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.widget.SetGPSPopupWindow;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 电子围栏: the watch's safe area, as the cached settings hold it, drawn on the map as a circle.
 * The admin sets its radius in SetGPSPopupWindow; the saved radius is kept in AppConfig.
 */
public class FenceActivity extends BaseActivity {
    MapView mMapView;
    TextView tvRadius;
    SetGPSPopupWindow popupWindow;
    private AMap aMap;
    /**
     * All four are strings as cached, and empty when never saved. They are parsed only when
     * drawing or when preparing the popup.
     */
    private String safelat;
    private String safelon;
    private String radius;
    private String gpsalarm;
    /**
     * The radius in metres picked in the popup. It starts from the cached radius and is what the
     * confirm button sends.
     */
    private int newRadius;

    @Override
    public int bindLayout() {
        return R.layout.activity_fence;
    }

    @Override
    public String getActivityName() {
        return "电子围栏";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        mMapView = view.findViewById(R.id.map);
        tvRadius = view.findViewById(R.id.tvRadius);
        view.findViewById(R.id.tvSetRadius).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each setting is stored per watch under the constant plus the IMEI, so switching the
        // default watch switches the fence shown.
        safelat = appconfig.readConfig(Constant.AS_safelat + defImei, "");
        safelon = appconfig.readConfig(Constant.AS_safelon + defImei, "");
        radius = appconfig.readConfig(Constant.AS_radius + defImei, "");
        gpsalarm = appconfig.readConfig(Constant.AS_gpsalarm + defImei, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate already ran initView and doBusiness, so mMapView and the cached values
        // are set before the map is created and drawn.
        super.onCreate(savedInstanceState);
        // The map needs the activity's lifecycle forwarded: onCreate here, and onResume, onPause
        // and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        showFence();
    }

    private void showFence() {
        // The text is set even without a fence, so an empty radius reads "半径米". Any gpsalarm other
        // than "1", empty included, shows as closed.
        tvRadius.setText("半径" + radius + "米，越界报警" + ("1".equals(gpsalarm) ? "已开启" : "已关闭"));
        // Without a centre or a radius nothing is drawn, and parseDouble is never reached with an
        // empty string.
        if (safelat.isEmpty() || safelon.isEmpty() || radius.isEmpty()) {
            return;
        }
        LatLng center = new LatLng(Double.parseDouble(safelat), Double.parseDouble(safelon));
        // Clearing first removes the old circle, so a redraw after a saved change shows only one
        // fence.
        aMap.clear();
        // The radius is used directly in metres. The fill is the stroke colour with 0x33 alpha, so
        // the map stays visible through it.
        aMap.addCircle(new CircleOptions().center(center).radius(Double.parseDouble(radius))
                .strokeWidth(4).strokeColor(0xFF0F8BF0).fillColor(0x330F8BF0));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() != R.id.tvSetRadius) {
            return;
        }
        if (!isMaster.equals("1")) {
            showToast("管理员才能修改");
            return;
        }
        // The popup first shows the cached radius, or 0 when none is cached. Confirming without
        // moving the bar sends that value unchanged.
        newRadius = radius.isEmpty() ? 0 : Integer.parseInt(radius);
        popupWindow = new SetGPSPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Reads newRadius at the moment of the tap, so it sends the last value the bar
                // produced.
                updateRange(String.valueOf(newRadius));
            }
        }, new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the bar's 0 to 100 are 100 to 1100 metres
                newRadius = 100 + progress * 10;
                popupWindow.setValues(newRadius + "米");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        popupWindow.setValues(newRadius + "米");
        popupWindow.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the cached centre and alarm flag with the new radius, so only the radius changes on
     * the server. value is final because the callback stores it.
     */
    private void updateRange(final String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", username);
        params.put("imei", defImei);
        params.put("radius", value);
        params.put("safelat", safelat);
        params.put("safelon", safelon);
        params.put("gpsalarm", gpsalarm);
        HttpUtils.okhttpPostHead(this, URLS.updateRangeSettingURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only status "0" counts as success. On success the local radius is cached and
                    // redrawn; any other status or a parse error leaves both unchanged.
                    if (new JSONObject(result).getString("status").equals("0")) {
                        radius = value;
                        appconfig.saveConfig(Constant.AS_radius + defImei, radius);
                        showFence();
                        showToast("设置成功");
                    } else {
                        showToast("设置失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("设置失败");
                }
            }

            @Override
            public void onError() {
                showToast("设置失败");
            }
        });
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
        // The map is destroyed after the activity's own onDestroy, the last of the lifecycle calls
        // forwarded above.
        super.onDestroy();
        mMapView.onDestroy();
    }
}
