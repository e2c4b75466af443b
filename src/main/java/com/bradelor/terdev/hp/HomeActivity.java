/*
 * Runs the home screen of a watch-tracking app: a map, up to five watch tabs, and a panel with the
 * selected watch's last position. On create it sets up the AMap view, requests permissions,
 * fetches the account's watch list in getAllRelations and fills the tabs in setDatas. Selecting a
 * tab through setWatchIndex saves that watch's IMEI, name, avatar and related keys to AppConfig,
 * then calls getTerminalCurInfo and getAllSettings, which read the IMEI back from AppConfig.
 * setLocationInfo draws the watch marker and fills the curr* fields that getInfoWindow reads. A
 * "-23" reply falls back to the phone's own position through startLocation. A broadcast receiver,
 * onResume flags and activity results from the health and personal centre screens refresh the
 * alarm icon, reload the list, switch watch or log out.
 */
package com.bradelor.terdev.hp;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bradelor.terdev.hp.activity.AlarmListActivity;
import com.bradelor.terdev.hp.activity.BindActivity;
import com.bradelor.terdev.hp.activity.HealthMainActivity;
import com.bradelor.terdev.hp.activity.LoginActivity;
import com.bradelor.terdev.hp.activity.PersonalCenterActivity;
import com.bradelor.terdev.hp.activity.StartPhotoActivity;
import com.bradelor.terdev.hp.activity.WatchSetActivity;
import com.bradelor.terdev.hp.bean.WatchCurInfoBean;
import com.bradelor.terdev.hp.bean.WatchlistBean;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GlideUtils;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.pgyersdk.update.PgyUpdateManager;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own AMap info-window adapter, so the popup shown for a tapped marker comes from
 * getInfoWindow. Its info-window click callback is registered but empty.
 */
public class HomeActivity extends AppCompatActivity implements AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.personCenter)
    ImageView personCenter;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.addWatchBtn)
    ImageView addWatchBtn;
    @BindView(R.id.tvWatch1)
    TextView tvWatch1;
    @BindView(R.id.tvWatch2)
    TextView tvWatch2;
    @BindView(R.id.tvWatch3)
    TextView tvWatch3;
    @BindView(R.id.tvWatch4)
    TextView tvWatch4;
    @BindView(R.id.tvWatch5)
    TextView tvWatch5;
    @BindView(R.id.llWatchList)
    LinearLayout llWatchList;
    @BindView(R.id.locationType)
    TextView locationType;
    @BindView(R.id.ivIsOnline)
    ImageView ivIsOnline;
    @BindView(R.id.startGps)
    ImageView startGps;
    @BindView(R.id.sevice)
    ImageView sevice;
    @BindView(R.id.tvNobind)
    TextView tvNobind;
    @BindView(R.id.rlLocationInfo)
    RelativeLayout rlLocationInfo;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.locationTimes)
    TextView locationTimes;
    @BindView(R.id.locationAddress)
    TextView locationAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvImei)
    TextView tvImei;
    @BindView(R.id.alarmIcon)
    ImageView alarmIcon;
    /**
     * Obtained once from mMapView in onCreate. startLocation, the phone-location listener and
     * setLocationInfo each call clear() on it first, so the map never shows the phone marker and
     * the watch marker together.
     */
    private AMap aMap;
    /**
     * Requested all at once with request code 0 in onCreate when any of three checked permissions
     * is missing; this class does not override the permission-result callback.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Phone-location client, rebuilt on every startLocation call. setLocationInfo stops it once
     * the watch reports nonzero coordinates, and onDestroy releases it.
     */
    public AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Null fixes and fixes with a nonzero error code are ignored, so the map keeps
            // whatever it was showing.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    double lat = aMapLocation.getLatitude();
                    double lon = aMapLocation.getLongitude();
                    LatLng currentPoint = new LatLng(lat, lon);

                    BitmapDescriptor currentMcar = BitmapDescriptorFactory.fromResource(R.mipmap.phont_location);
                    // Clearing before adding leaves exactly one marker, the phone's own position,
                    // and removes any watch marker placed earlier.
                    aMap.clear();
                    aMap.addMarker(new MarkerOptions().icon(currentMcar).position(currentPoint).title(""));
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(currentPoint));

                }
            }
        }
    };
    /**
     * Watch list from the last successful getAllRelations reply; null until then. Entry i belongs
     * to tab i + 1 in setDatas and setWatchIndex.
     */
    private List<WatchlistBean.DataBean> datas;
    /**
     * These values are set in setLocationInfo (currentPhone in setWatchIndex) and read later by
     * getInfoWindow and its navigation button.
     */
    private String currAddress;
    private double currLon;
    private double currLat;
    private String currTime;
    private String locType;
    private String currImei;
    private String currentPhone;
    /**
     * Registered in setReceiver from onCreate and unregistered in onDestroy, so the pair must stay
     * balanced.
     */
    private ExitReceiver exitReceiver;
    /**
     * Set to true only when a refresh order is accepted; setLocationInfo reads it once and resets
     * it, comparing the new coordinates with startLon/startLat captured at that moment.
     */
    boolean isZhuDongLocation;
    private double startLon;
    private double startLat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above, the light-status-bar flag switches the status bar icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        PgyUpdateManager.Builder builder = new PgyUpdateManager.Builder();
        builder.register();

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved bundle before getMap is called. The
        // onResume, onPause, onSaveInstanceState and onDestroy overrides forward the rest of its
        // lifecycle.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //去掉放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A negative bottom margin pushes the map logo down toward or past the bottom edge.
        aMap.getUiSettings().setLogoBottomMargin(-60);
        //改变地图级像度
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        // Returning false keeps the default marker behaviour, which opens the info window built by
        // getInfoWindow.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
        // Only three of the six permissions are checked. When those three are granted the request
        // is skipped, even if storage or camera permission is missing.
        if (ContextCompat.checkSelfPermission(HomeActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(HomeActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(HomeActivity.this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                ) {
            ActivityCompat.requestPermissions(HomeActivity.this, permissions, 0);
        }
        // Issued without waiting for the permission answer; the tabs fill in later from the
        // network callback.
        getAllRelations();
        String registrationID = JPushInterface.getRegistrationID(this);
        // Saved only when the push registration id is non-empty, so a previously stored id stays
        // otherwise.
        if (!registrationID.isEmpty()){
            AppConfig.getInstance(this).saveConfig("registrationId",registrationID);
        }
        setReceiver();

        // The migration check runs only when the OLD_LOGIN flag is false (or missing) and
        // phone-state permission is already granted. On a first launch where the user has not yet
        // granted it, the check waits for a later onCreate.
        if (!AppConfig.getInstance(getApplicationContext()).readConfig("OLD_LOGIN",false) && ContextCompat.checkSelfPermission(HomeActivity.this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            //获取本机设备号，检查旧版本是否有绑定数据
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // The device id is sent to getHasBind as the username to look up.
            String oldimei = tm.getDeviceId();
            getHasBind(oldimei);
        }
    }

    /**
     * Listens for the local "alarm.receive_msg" broadcast so the alarm badge updates while this
     * screen is alive.
     */
    private void setReceiver(){
        exitReceiver = new ExitReceiver();
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("alarm.receive_msg");
        registerReceiver(exitReceiver, localIntentFilter);
    }
    /**
     * An inner, non-static class, so onReceive can call notifyAlarmIcon on this activity directly.
     */
    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("alarm.receive_msg")) {
                //当本地收到广播，刷新警报图标
                notifyAlarmIcon();
            }
        }
    }

    /**
     * 当本地收到广播，刷新警报图标
     */
    public void notifyAlarmIcon(){
        // The flag defaults to false, so the icon stays hidden until the IS_ALARM_UNREAD key is
        // written as true.
        boolean isAlarmUnRead = AppConfig.getInstance(HomeActivity.this). readConfig("IS_ALARM_UNREAD",false);
        if (isAlarmUnRead){
            alarmIcon.setVisibility(View.VISIBLE);
        }else {
            alarmIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Any existing client is destroyed before a new one is built, so only one client delivers
     * fixes to mLocationListener. Fixes keep coming every 1000 * 60 * 5 = 300000 ms until
     * setLocationInfo stops the client or the activity is destroyed.
     */
    private void startLocation() {
        aMap.clear();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔为5分钟
        mLocationOption.setInterval(1000 * 60 * 5);

        mLocationOption.setNeedAddress(true);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Posts the logged-in username. Status "0" replaces datas and refreshes the tabs. Status
     * "-23", any other status, a parse exception or a network error only shows a toast and leaves
     * datas and the tabs as they were.
     */
    private void getAllRelations() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", AppConfig.getInstance(HomeActivity.this).readConfig("username", ""));
        HttpUtils.okhttpPostHead("http://api.example/service/m/user@getAllRelativeVt.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getString("status").equals("0")) {
                        WatchlistBean bean = GsonUtil.parseJsonWithGson(str, WatchlistBean.class);
                        datas = bean.getData();
                        if (datas.size() > 0) {
                            // The application-wide IMEI-to-name map is rebuilt only when the new
                            // list is non-empty. An empty list keeps the old entries there, while
                            // setDatas still runs and shows the no-bind text.
                            BradeLorApplication.hmImeiUser.clear();
                            for (int i = 0; i < datas.size(); i++) {
                                BradeLorApplication.hmImeiUser.put(datas.get(i).getImei(),datas.get(i).getName());
                                Log.i("hmImeiUser",datas.get(i).getImei()+":"+datas.get(i).getName());
                            }
                        }
                        setDatas();
                    } else if (jsonObject.getString("status").equals("-23")) {
                        Toast.makeText(HomeActivity.this, "该账号未绑定手表", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(HomeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HomeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {
                Toast.makeText(HomeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All five tabs are hidden first so tabs left over from a longer earlier list disappear. Then
     * one tab is filled per entry for positions 0 to 4. For example, three watches give tabs 1 to
     * 3 visible, tabs 4 and 5 invisible, and watch 1 selected.
     */
    private void setDatas() {
        tvWatch1.setVisibility(View.INVISIBLE);
        tvWatch2.setVisibility(View.INVISIBLE);
        tvWatch3.setVisibility(View.INVISIBLE);
        tvWatch4.setVisibility(View.INVISIBLE);
        tvWatch5.setVisibility(View.INVISIBLE);
        if (null != datas && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                tvNobind.setVisibility(View.GONE);
                WatchlistBean.DataBean dataBean = datas.get(i);
                if (i == 0) {
                    tvWatch1.setText(dataBean.getName());
                    tvWatch1.setVisibility(View.VISIBLE);
                    // Every reload of the list selects the first watch. This runs inside the loop
                    // before later tabs get their text, which is fine because setWatchIndex reads
                    // datas, not the tab views.
                    setWatchIndex(1);

                } else if (i == 1) {
                    tvWatch2.setText(dataBean.getName());
                    tvWatch2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    tvWatch3.setText(dataBean.getName());
                    tvWatch3.setVisibility(View.VISIBLE);

                } else if (i == 3) {
                    tvWatch4.setText(dataBean.getName());
                    tvWatch4.setVisibility(View.VISIBLE);

                } else if (i == 4) {
                    tvWatch5.setText(dataBean.getName());
                    tvWatch5.setVisibility(View.VISIBLE);

                }
            }
        } else {
            // Reached when datas is null or empty; the no-bind hint replaces the tabs.
            tvNobind.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Static flags set elsewhere in the application. Each is cleared as it is handled, so a
        // new watch or a profile edit is applied on one resume only.
        if (BradeLorApplication.isAddImei) {
            getAllRelations();
            BradeLorApplication.isAddImei = false;
        }
        if (BradeLorApplication.idModifyUserInfo) {
            BradeLorApplication.idModifyUserInfo = false;
            // Redraws the avatar and renames the selected tab from the values saved to AppConfig.
            GlideUtils.displayNewImage(HomeActivity.this, AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_AVAIAR",""),avatar);

            // currIndex is 0 before any watch is selected, so no tab is renamed in that case.
            if (currIndex==1){
                tvWatch1.setText(AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_NAME",""));
            }else if (currIndex==2){
                tvWatch2.setText(AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_NAME",""));
            }else if (currIndex==3){
                tvWatch3.setText(AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_NAME",""));
            }else if (currIndex==4){
                tvWatch4.setText(AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_NAME",""));
            }else if (currIndex==5){
                tvWatch5.setText(AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_NAME",""));
            }


        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        unregisterReceiver(exitReceiver);
        // Drops any delayed getTerminalCurInfo posted by startGetLocation so it cannot run after
        // the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always exceeds the 2000 ms window.
     */
    private long mExitTime;

    //覆写Activity类的onKeyDown(int keyCode, KeyEvent event)方法。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监控/拦截/屏蔽返回键
            // Example: a press at t shows the toast; a second press at t+1500 ends the process,
            // while one at t+2500 shows the toast again and resets the timer. Returning true
            // consumes every back press, so this activity is never finished by the back key.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.personCenter, R.id.message, R.id.avatar, R.id.addWatchBtn, R.id.rlLocationInfo,
            R.id.tvWatch1, R.id.tvWatch2, R.id.tvWatch3, R.id.tvWatch4, R.id.tvWatch5,R.id.tvRefresh, R.id.sevice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personCenter:
                // Request code 110; onActivityResult treats result 111 from this screen as a
                // logout.
                startActivityForResult(new Intent(this, PersonalCenterActivity.class), 110);
                break;
            case R.id.message:
                startActivity(new Intent(this, AlarmListActivity.class));
                break;
            case R.id.avatar:
                if (null != datas && datas.size() > 0) {
                    // Request code 100, answered with 102 (switch watch) or 103 (reload list).
                    // currPower is still 0 if no current-info reply has arrived yet.
                    startActivityForResult(new Intent(this, HealthMainActivity.class).putExtra("currPower", currPower), 100);
                } else {
                    Toast.makeText(getApplicationContext(), "未绑定用户", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.addWatchBtn:
                // The bind screen opens when the list has not loaded yet or holds up to four
                // watches. With exactly five, a limit toast is shown instead.
                if (null == datas) {
                    startActivity(new Intent(this, BindActivity.class));
                } else if (datas.size() <= 4) {
                    startActivity(new Intent(this, BindActivity.class));
                } else if (datas.size() == 5) {
                    Toast.makeText(this, "最多绑定5个", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tvWatch1:
                setWatchIndex(1);
                break;
            case R.id.tvWatch2:
                setWatchIndex(2);
                break;
            case R.id.tvWatch3:
                setWatchIndex(3);
                break;
            case R.id.tvWatch4:
                setWatchIndex(4);
                break;
            case R.id.tvWatch5:
                setWatchIndex(5);
                break;
            case R.id.tvRefresh:
                // The mode key is "CURR_MODEL" plus the current IMEI, so each watch keeps its own
                // mode, defaulting to "1". Mode "1" sends a locate order, mode "2" shows a
                // snackbar linking to watch settings, and any other value does nothing.
                String currModel = AppConfig.getInstance(HomeActivity.this).readConfig("CURR_MODEL"+AppConfig.getInstance(HomeActivity.this).readConfig("CURRENT_IMEI",""),"1");
                if (currModel.equals("1")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("imei", AppConfig.getInstance(getApplication()).readConfig("CURRENT_IMEI", ""));
                    // The current time in milliseconds, as a string, gives each order its own id.
                    params.put("sid", System.currentTimeMillis() + "");
                    HttpUtils.okhttpPostHead("http://api.example/service/m/data@sendLocOrder.do", params, new MyHttpCallback() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("0")) {
                                    Toast.makeText(getApplicationContext(), "正在获取定位中...", Toast.LENGTH_SHORT).show();

                                    // Remembers the position shown before the order, then
                                    // schedules a fresh read, so setLocationInfo can tell whether
                                    // the watch actually moved.
                                    isZhuDongLocation = true;
                                    startLon = currLon;
                                    startLat = currLat;
                                    startGetLocation();
                                } else if (jsonObject.getString("status").equals("-67")) {
                                    Toast.makeText(getApplicationContext(), "位置服务被禁用", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();

                            }

                        }

                        @Override
                        public void onError() {
                            Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();

                        }
                    });
                }else if (currModel.equals("2")){
                    // The snackbar action opens the watch settings screen, where the mode can be
                    // changed.
                    Snackbar.make(mMapView,"该功能需关闭省电模式",Snackbar.LENGTH_LONG).setAction("去关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getApplication(),WatchSetActivity.class ));
                        }
                    }).show();
                }
                break;
            case R.id.sevice:
                // The service button only shows a snackbar; nothing else is wired to it.
                Snackbar.make(mMapView,"暂未开放",Snackbar.LENGTH_LONG).show();

            break;
        }
    }



    /**
     * Power value from the latest current-info reply, passed to the health screen as the
     * "currPower" extra.
     */
    private int currPower = 0;
    /**
     * Created on the activity's thread, so posted runnables run there and may touch views. It is
     * used only by startGetLocation and is emptied in onDestroy.
     */
    private Handler handler = new Handler();


    private void startGetLocation() {

        // Waits 1000 * 20 = 20000 ms before reading the watch's current info. Each accepted
        // refresh posts its own delayed read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTerminalCurInfo();
            }
        }, 1000 * 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 switches to the tab index stored in BradeLorApplication.qhyhIndex by the
        // health screen; result 103 reloads the whole list.
        if (requestCode == 100 && resultCode == 102) {
            setWatchIndex( BradeLorApplication.qhyhIndex);
        }
        if (requestCode == 100 && resultCode == 103) {
            getAllRelations();
        }
        if (requestCode == 110 && resultCode == 111) {
            // finish() only marks the activity for finishing, so clearing auto-login and opening
            // the login screen still run afterwards.
            this.finish();
            AppConfig.getInstance(getApplication()).saveConfig("isAutoLogin",false);
            startActivity(new Intent(getApplication(),LoginActivity.class));
        }
    }

    /**
     * 1-based index of the selected tab; 0 until the first selection.
     */
    int currIndex = 0;

    private void setWatchIndex(int index) {
        // Restyling is skipped when the tab is already selected, but the data reload below still
        // runs, so tapping the selected tab again refreshes its position. The selected tab gets
        // 17sp text in the select colour; the others get 14sp text in the default colour.
        if (index != currIndex) {
            if (index == 1) {
                tvWatch1.setTextColor(getResources().getColor(R.color.watchSelectColor));
                tvWatch2.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch3.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch4.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch5.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch1.setTextSize(17);
                tvWatch2.setTextSize(14);
                tvWatch3.setTextSize(14);
                tvWatch4.setTextSize(14);
                tvWatch5.setTextSize(14);
            } else if (index == 2) {
                tvWatch1.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch2.setTextColor(getResources().getColor(R.color.watchSelectColor));
                tvWatch3.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch4.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch5.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch1.setTextSize(14);
                tvWatch2.setTextSize(17);
                tvWatch3.setTextSize(14);
                tvWatch4.setTextSize(14);
                tvWatch5.setTextSize(14);
            } else if (index == 3) {
                tvWatch1.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch2.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch3.setTextColor(getResources().getColor(R.color.watchSelectColor));
                tvWatch4.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch5.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch1.setTextSize(14);
                tvWatch2.setTextSize(14);
                tvWatch3.setTextSize(17);
                tvWatch4.setTextSize(14);
                tvWatch5.setTextSize(14);
            } else if (index == 4) {
                tvWatch1.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch2.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch3.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch4.setTextColor(getResources().getColor(R.color.watchSelectColor));
                tvWatch5.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch1.setTextSize(14);
                tvWatch2.setTextSize(14);
                tvWatch3.setTextSize(14);
                tvWatch4.setTextSize(17);
                tvWatch5.setTextSize(14);
            } else if (index == 5) {
                tvWatch1.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch2.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch3.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch4.setTextColor(getResources().getColor(R.color.watchDefColor));
                tvWatch5.setTextColor(getResources().getColor(R.color.watchSelectColor));
                tvWatch1.setTextSize(14);
                tvWatch2.setTextSize(14);
                tvWatch3.setTextSize(14);
                tvWatch4.setTextSize(14);
                tvWatch5.setTextSize(17);
            }
        }
        currIndex = index;
        // Guards datas.get(index - 1). For example, index 2 with three watches reads datas.get(1).
        if (index <= datas.size()) {
            WatchlistBean.DataBean dataBean = datas.get(index - 1);
            String image = dataBean.getImage();
            String imei = dataBean.getImei();
            currentPhone = dataBean.getPhone();
            String name = dataBean.getName();
            String isMaster = dataBean.getIsMaster();
            String roomId = dataBean.getRoomId();
            String wearFlag = dataBean.getHealth().getWearFlag();
            // Only wearFlag "1" shows the online icon; any other value shows the offline one.
            if (wearFlag.equals("1")) {
                ivIsOnline.setBackgroundResource(R.mipmap.online_icon);
            } else {
                ivIsOnline.setBackgroundResource(R.mipmap.unline_icon);
            }

            GlideUtils.loadAvatarImg(HomeActivity.this, avatar, image);
            // These keys must be saved before the two requests below, because getTerminalCurInfo
            // and getAllSettings read CURRENT_IMEI from AppConfig instead of taking it as a
            // parameter.
            AppConfig.getInstance(this).saveConfig("CURRENT_IMEI", imei);
            AppConfig.getInstance(this).saveConfig("CURRENT_NAME", name);
            AppConfig.getInstance(this).saveConfig("CURRENT_AVAIAR", image);
            AppConfig.getInstance(this).saveConfig("ROOM_ID", roomId);
            AppConfig.getInstance(this).saveConfig("IS_MASTER", isMaster);
            AppConfig.getInstance(this).saveConfig("CURRENT_USER_ID", dataBean.getUserId());
            getTerminalCurInfo();
            getAllSettings();
            notifyAlarmIcon();
        }


    }

    /**
     * Posts the current IMEI and username and stores the raw reply through
     * AppConfig.saveAllSettings under the same IMEI. Network errors are ignored.
     */
    private void getAllSettings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", AppConfig.getInstance(HomeActivity.this).readConfig("CURRENT_IMEI", ""));
        params.put("user", AppConfig.getInstance(HomeActivity.this).readConfig("username", ""));
        HttpUtils.okhttpPostHead("http://api.example/service/m/terminal@getAllSetting.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String str) {
                try {
                    // Parsing first means a reply that is not valid JSON throws, which skips the
                    // save, so only parsable replies are stored.
                    JSONObject jsonObject = new JSONObject(str);
                    AppConfig.getInstance(getApplicationContext()).saveAllSettings(str,AppConfig.getInstance(getApplicationContext()).readConfig("CURRENT_IMEI",""));
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Status "0" parses the reply and hands it to setLocationInfo. Status "-23" hides the panel,
     * shows a no-data snackbar and starts locating the phone instead. Other statuses show a toast;
     * exceptions are only logged and network errors are ignored.
     */
    private void getTerminalCurInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", AppConfig.getInstance(HomeActivity.this).readConfig("CURRENT_IMEI", ""));
        HttpUtils.okhttpPostHead(HomeActivity.this, "http://api.example/service/m/data@getTerminalCurInfo.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getString("status").equals("0")) {
                        WatchCurInfoBean watchCurInfoBean = GsonUtil.parseJsonWithGson(str, WatchCurInfoBean.class);
                        setLocationInfo(watchCurInfoBean);
                    } else if (jsonObject.getString("status").equals("-23")) {
                        rlLocationInfo.setVisibility(View.GONE);
                        Snackbar.make(mMapView, "无当天数据", Snackbar.LENGTH_LONG).show();

                        startLocation();
                    } else {
                        Toast.makeText(HomeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * All fields are copied before the coordinate check, so getInfoWindow and the health screen
     * extra see the new values even when the map is not updated.
     */
    private void setLocationInfo(WatchCurInfoBean watchCurInfoBean) {
        locType = watchCurInfoBean.getData().getLoctype();
        currAddress = watchCurInfoBean.getData().getAddress();
        currImei = watchCurInfoBean.getData().getImei();
        currLon = watchCurInfoBean.getData().getLon();
        currLat = watchCurInfoBean.getData().getLat();
        currPower = watchCurInfoBean.getData().getPower();


        if (isZhuDongLocation){
            isZhuDongLocation = false;
            // The success toast appears only when either coordinate changed since the refresh
            // began; with identical coordinates the flag is still cleared but no toast is shown.
            if (currLon != startLon || currLat != startLat) {
                Toast.makeText(getApplication(), "刷新成功", Toast.LENGTH_SHORT).show();
            }

        }
        try {

            // Reformats the receive time from one Constant format to another. If parsing fails,
            // the raw string is shown instead.
            Date date = Constant.fullDateFormatter.parse(watchCurInfoBean.getData().getReceivetime());
            currTime = Constant.standardFullFormatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            currTime = watchCurInfoBean.getData().getReceivetime();
        }
        // A zero latitude or longitude counts as no fix, and the map and panel are left as they
        // were. The float literal 0f is widened to double for the comparison.
        if (currLon != 0f && currLat != 0f) {
            if (mLocationClient != null){
                // Stopping the phone client keeps its next fix from clearing the watch marker
                // drawn below.
                mLocationClient.stopLocation();
            }
            aMap.clear();
            MarkerOptions markerOptions;
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.watch_index);
            LatLng currentPoint = new LatLng(currLat, currLon);
            markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(currentPoint).draggable(true);
            aMap.addMarker(markerOptions);
            // changeLatLng recentres the map and keeps the current zoom level.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentPoint)); // 移动地图
            locationTimes.setText(currTime);
            locationAddress.setText("地址:" + currAddress);
            tvPhone.setText("电话:" + currentPhone);
            tvImei.setText("IMEI:" + currImei);
            locationType.setText(locType + "定位");
            rlLocationInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated each time and filled from the curr* fields. It therefore shows
        // the last watch values even when the tapped marker is the phone-location marker.
        View view = getLayoutInflater().inflate(R.layout.gps_pop_window_n, null);
        TextView time = (TextView) view.findViewById(R.id.tv_times);
        TextView address = (TextView) view.findViewById(R.id.tv_loc);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_Phone);
        TextView tvNavigation = (TextView) view.findViewById(R.id.tv_navigation);
        TextView locationType = (TextView) view.findViewById(R.id.locationType);
        time.setText(currTime);
        address.setText("地址:" + currAddress);
        tvPhone.setText("电话:" + currentPhone);
        locationType.setText(locType + "定位");
        // The navigation button opens StartPhotoActivity with the last watch address and
        // coordinates.
        tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BradeLorApplication.getInstance(), StartPhotoActivity.class);
                intent.putExtra("address", currAddress);
                intent.putExtra("lat", currLat);
                intent.putExtra("lon", currLon);
                startActivity(intent);
            }
        });
        return view;

    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; all popup content is built in getInfoWindow.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * 获取用户的绑定情况,本地本来没有存储IMEI的，但是用户的旧版本有这个数据，检测到用户有之前的本地数据就弹窗让用户决定要不要迁移到新的账号上
     */
    private void getHasBind(String oldImei) {
        HashMap<String, String> params = new HashMap<>();
        // The device id goes in the username field. The migration dialog opens only when the reply
        // has status "0" and both hasBind and existUser are true; every other result, error or
        // exception is silent.
        params.put("username", oldImei);
        HttpUtils.okhttpPostHead(HomeActivity.this, "http://api.example/service/m/user@hasBind.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("status").equals("0")) {
                        boolean hasBind = jsonObject.getJSONObject("data").getBoolean("hasBind");
                        boolean isUser = jsonObject.getJSONObject("data").getBoolean("existUser");
                        if (hasBind && isUser) {
                            showSwitchDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 显示是否要迁移老手表到新账号
     */
    private void showSwitchDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setTitle("提示");
        builder.setMessage("检测到您本机旧版本APP的使用数据，是否需要将数据迁移到本账号？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // The positive button dismisses the dialog and then calls switchBind; the negative button
        // only dismisses it.
        builder.setPositiveButton("迁移", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                switchBind();
            }
        });
        builder.create().show();
    }

    private void switchBind() {
        HashMap<String, String> params = new HashMap<>();
        // The source account comes from the OLD_USERNAME config key, not from the device id sent
        // to getHasBind.
        params.put("fromUserName", AppConfig.getInstance(getApplicationContext()).readConfig("OLD_USERNAME", ""));
        params.put("toUserName", AppConfig.getInstance(getApplicationContext()).readConfig("username", ""));
        HttpUtils.okhttpPostHead(HomeActivity.this, "http://api.example/service/m/user@swithBind.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("status").equals("0")) {
                        // On status "0" the list is reloaded so the moved watches appear as tabs.
                        // Other statuses, exceptions and network errors produce no message.
                        getAllRelations();
                        Toast.makeText(getApplicationContext(), "迁移成功", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

}
