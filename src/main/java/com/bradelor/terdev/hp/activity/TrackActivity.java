/*
 * Shows one device's location history for a single day, both on an AMap map and in a list.
 * doBusiness starts with today's date. The date text, ibLeft, ibRight and the date picker each
 * change shownDateStr and call getHbLocData. getHbLocData posts the day in compact form. On status
 * "0" it sorts the returned points and passes the same list to showHistory (markers, polyline,
 * camera fit) and to showListView (rows). aMap is fetched once in onCreate and shared by all
 * drawing code. The MapView needs the activity's lifecycle calls forwarded, which onCreate,
 * onResume, onPause and onDestroy do.
 */
package com.bradelor.terdev.hp.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.HbLocData;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.ibLeft)
    ImageButton ibLeft;

    @BindView(R.id.ibRight)
    ImageButton ibRight;

    @BindView(R.id.listView)
    ListView listView;
    private AMap aMap;
    /**
     * The day on screen, in dateFormatter2 form. Both buttons parse it back, and setDate reads
     * year, month and day from character positions 0–3, 5–6 and 8–9, so the format must keep those
     * positions.
     */
    private String shownDateStr;
    // The latest request's parameters: only its answer is shown.
    private HashMap<String, String> lastParams;

    @Override
    public int bindLayout() {
        return R.layout.activity_track;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap needs onCreate forwarded to the MapView before getMap is used. This line also
        // depends on super.onCreate having already bound mMapView through Butter Knife; otherwise
        // the field would be null here.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-60);
        // This is only the starting zoom; showHistory later moves the camera to fit the day's
        // points.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.setOnInfoWindowClickListener(new MyInfoWindowClick());
        // The adapter builds each popup from the DataBean that showHistory stored on the marker
        // with setObject.
        aMap.setInfoWindowAdapter(new MyInfoWindowAdapter());
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public String getActivityName() {
        return "历史轨迹";
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each day is kept in two forms: dateFormatter2 for display and shownDateStr, and
        // dateFormatter for the request's time value.
        shownDateStr = Constant.dateFormatter2.format(new Date());
        tvDate.setText(shownDateStr);
        getHbLocData(defImei, Constant.dateFormatter.format(new Date()));
    }

    private void getHbLocData(String imei, String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", defImei);
        map.put("time", time);
        // This map is recorded before posting so onSuccess can compare by identity. Example: two
        // quick taps on ibLeft send two requests. When the first reply arrives, lastParams already
        // points to the second map, so that reply is dropped and an older day cannot overwrite the
        // newer one.
        lastParams = map;

        HttpUtils.okhttpPostHead(this, "http://appservice.example/app/m/data@getHbLocData.do", map, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                if (map != lastParams) {
                    return;
                }
                try {
                    JSONObject jb = new JSONObject(s);
                    // Status "0" carries data and "-67" has its own message. Any other status, and
                    // JSON that fails to parse, both fall back to the generic error toast.
                    if (jb.getString("status").equals("0")) {
                        HbLocData hbLocData = GsonUtil.parseJsonWithGson(s, HbLocData.class);

                        List<HbLocData.DataBean> locData = hbLocData.getData();
                        // Sorting uses DataBean's natural order. showHistory and the list both
                        // treat index 0 as the start and the last index as the end, so both depend
                        // on this order.
                        Collections.sort(locData);
                        showHistory(locData);
                        showListView(locData);
                    } else if (jb.getString("status").equals("-67")) {
                        showToast("位置服务已被禁用");
                    } else {
                        Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showListView(List<HbLocData.DataBean> locData) {
        // A new adapter is made for each reply; it keeps a reference to locData and reads rows and
        // count from it.
        MyAdapter myAdapter = new MyAdapter(application, R.layout.item_location_info, locData);
        listView.setAdapter(myAdapter);
    }

    /**
     * The previous loop point in showHistory, used for each middle marker's heading. These are
     * fields, so they keep the last point of the previous draw. Index 0 always sets them before
     * any middle point reads them.
     */
    double oldLat = 0;
    double oldLon = 0;

    private void showHistory(List<HbLocData.DataBean> hisData) {
        // Clearing first removes the previous day's markers and line, so an empty reply leaves a
        // blank map after the toast.
        aMap.clear();
        if (hisData.size() == 0) {
            Toast.makeText(application, R.string.nodata, Toast.LENGTH_SHORT).show();
            return;
        }
        List<LatLng> latlngList = new ArrayList<LatLng>();

        Double maxlat = 0.0;
        Double minlat = 0.0;
        Double maxlon = 0.0;
        Double minlon = 0.0;
        LatLng maxLatlng = null;
        LatLng minLatlng = null;
        LatLng maxLonlng = null;
        LatLng minLonlng = null;

        // Each point becomes a LatLng for the polyline plus one marker carrying its DataBean:
        // start icon at index 0, end icon at the last index, a rotated icon in between. With a
        // single point only the start marker is drawn, because index 0 is checked first.
        for (int i = 0; i < hisData.size(); i++) {
            // Appending "" turns whatever getLat returns into text, so parsing works the same for
            // a number or a string field.
            Double lat = Double.parseDouble(hisData.get(i).getLat() + "");
            Double lon = Double.parseDouble(hisData.get(i).getLon() + "");
            LatLng latlng = new LatLng(lat, lon);
            latlngList.add(latlng);
            if (i == 0) {
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.start_icon);
                // 9 + 1000 gives 1009, the same z-index for every marker.
                MarkerOptions markerOption = new MarkerOptions().icon(bd).zIndex(9 + 1000).position(latlng).title("");
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(hisData.get(i));
                // the first point seeds the bounds
                minLatlng = latlng;
                maxLatlng = latlng;
                minLonlng = latlng;
                maxLonlng = latlng;
                minlat = lat;
                maxlat = lat;
                minlon = lon;
                maxlon = lon;
            } else if (i == hisData.size() - 1) {
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.end_icon);
                MarkerOptions markerOption = new MarkerOptions().icon(bd).zIndex(9 + 1000).position(latlng).title("");
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(hisData.get(i));
            } else {
                // Heading in degrees from the previous point to this one, used as the marker's
                // rotation. See gps2d for worked values.
                double angle = gps2d(oldLat, oldLon, lat, lon);
                //当前点标记
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.time_location_icon);
                MarkerOptions markerOption = new MarkerOptions().icon(bd).zIndex(9 + 1000).rotateAngle((float) angle).position(latlng).title("");
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(hisData.get(i));
            }
            oldLat = lat;
            oldLon = lon;
            // The first point seeded all four extremes, so these tests only update when a later
            // point lies further out. Example: after (30,120), the point (31,119) becomes both
            // maxLatlng and minLonlng.
            if (lat < minlat) {
                minlat = lat;
                minLatlng = new LatLng(lat, lon);
            }
            if (lat > maxlat) {
                maxlat = lat;
                maxLatlng = new LatLng(lat, lon);
            }
            if (lon < minlon) {
                minlon = lon;
                minLonlng = new LatLng(lat, lon);

            }
            if (lon > maxlon) {
                maxlon = lon;
                maxLonlng = new LatLng(lat, lon);
            }
        }

        // The line joins the points in sorted order, so a wrong sort draws a zigzag.
        aMap.addPolyline(new PolylineOptions().
                addAll(latlngList).width(10).color(getResources().getColor(R.color.colorAccent)));

        if (minLatlng == null || maxLatlng == null || minLonlng == null || maxLonlng == null)
            return;
        // Only the extremes set the box's edges, so including these four points gives the same
        // bounds as including every point. The camera then fits the box with 250 of padding.
        LatLngBounds bounds = new LatLngBounds.Builder().include(minLatlng).include(maxLatlng).include(minLonlng).include(maxLonlng).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));

    }

    class MyInfoWindowClick implements AMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            // The tapped marker's popup is toggled.
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                marker.showInfoWindow();
            }
        }
    }

    class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            View infoContent = getLayoutInflater().inflate(
                    R.layout.gps_pop_widget2, null);

            TextView tvAddress = ((TextView) infoContent
                    .findViewById(R.id.textcache));
            TextView tvTime = (TextView) infoContent.findViewById(R.id.time);
            TextView tvType = (TextView) infoContent.findViewById(R.id.type);
            // showHistory gives every marker its DataBean, so this cast matches each marker this
            // activity adds.
            HbLocData.DataBean ld = (HbLocData.DataBean) marker.getObject();
            Date date = null;
            try {
                // recvtime arrives in fullDateFormatter form and is shown in
                // standardFullFormatter2 form.
                date = Constant.fullDateFormatter.parse(ld.getRecvtime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String time = Constant.standardFullFormatter2.format(date);
            tvAddress.setText("地址: " + ld.getAddress());
            tvTime.setText(time);
            tvType.setText(ld.getLoctype() + " 定位");
            return infoContent;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with onPause below; the MapView only resumes drawing when told.
        mMapView.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @OnClick({R.id.tvDate, R.id.ibLeft, R.id.ibRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                setDate();
                break;
            case R.id.ibLeft:
                // Stepping back always leaves a later day available, so forward is shown again.
                ibRight.setVisibility(View.VISIBLE);
                Date shownDate = null;
                try {
                    // Parse the shown day and subtract one calendar day; Calendar rolls the month
                    // and year, so the 1st of a month becomes the last day of the one before. The
                    // day is then requested in dateFormatter form and shown in dateFormatter2
                    // form.
                    shownDate = Constant.dateFormatter2.parse(shownDateStr);
                    Calendar prevCal = Calendar.getInstance();
                    prevCal.setTime(shownDate);
                    prevCal.add(Calendar.DAY_OF_MONTH, -1);
                    String prevDateStr = Constant.dateFormatter.format(prevCal.getTime());
                    getHbLocData(defImei, prevDateStr);
                    String prevShowStr = Constant.dateFormatter2.format(prevCal.getTime());
                    tvDate.setText(prevShowStr);
                    // shownDateStr changes after the request is sent; lastParams already makes
                    // sure only this day's reply is drawn.
                    shownDateStr = Constant.dateFormatter2.format(prevCal.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ibRight:
                try {
                    Calendar nextCal = Calendar.getInstance();
                    Date shownDay = Constant.dateFormatter2.parse(shownDateStr);
                    Date now = new Date();
                    String nowStr = Constant.dateFormatter2.format(now);
                    // Both strings come from dateFormatter2, and moving forward is allowed only
                    // while the shown day's text does not match the end of today's text.
                    if (!nowStr.endsWith(shownDateStr)) {
                        nextCal.setTime(shownDay);
                        nextCal.add(Calendar.DAY_OF_MONTH, 1);
                        String nextDateStr = Constant.dateFormatter.format(nextCal.getTime());
                        getHbLocData(defImei, nextDateStr);
                        String nextShowStr = Constant.dateFormatter2.format(nextCal.getTime());
                        tvDate.setText(nextShowStr);
                    } else {
                        Toast.makeText(application, "已是最新数据", Toast.LENGTH_SHORT).show();
                    }
                    // In the today branch nextCal still holds the current time, so shownDateStr
                    // stays set to today.
                    shownDateStr = Constant.dateFormatter2.format(nextCal.getTime());
                    if (shownDateStr.equals(Constant.dateFormatter2.format(new Date()))) {
                        // Reaching today hides forward. INVISIBLE keeps the button's space in the
                        // layout, while setDate uses GONE.
                        ibRight.setVisibility(View.INVISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    public void setDate() {

        Calendar cal = Calendar.getInstance();
        // The picker is preset from fixed positions in shownDateStr. Calendar months are
        // zero-based, so the characters "03" at positions 5–6 become 2.
        cal.set(Integer.parseInt(shownDateStr.substring(0, 4)),
                Integer.parseInt(shownDateStr.substring(5, 7)) - 1,
                Integer.parseInt(shownDateStr.substring(8, 10)));

        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // The picker's month is already zero-based, so Calendar.set takes it as
                        // is.
                        cal.set(year, monthOfYear, dayOfMonth);
                        shownDateStr = Constant.dateFormatter2.format(cal.getTime());
                        String dateStr = Constant.dateFormatter.format(cal.getTime());
                        tvDate.setText(shownDateStr);
                        // The map is cleared at once so the old track disappears while the new
                        // request is running.
                        aMap.clear();
                        // Both sides use dateFormatter form, so picking today hides forward.
                        if (Constant.dateFormatter.format(new Date()).equals(dateStr)) {
                            ibRight.setVisibility(View.GONE);
                        } else {
                            ibRight.setVisibility(View.VISIBLE);
                        }
                        getHbLocData(defImei, dateStr);

                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        DatePicker dp = dialog.getDatePicker();

        try {
            // The maximum is set first, so it still applies if parsing the fixed earliest day
            // fails and leaves the minimum unset.
            dp.setMaxDate(new Date().getTime());
            dp.setMinDate(Constant.dateFormatter.parse("20150101").getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }


    /**
     * 根据目标点求角度
     * //lat1纬度1
     * //lon1 经度1
     * //lat2纬度2
     * //lon2经度2
     */
    private double gps2d(double lat1, double lon1, double lat2, double lon2) {
        // Y first holds the cosine of the angle between the two points (spherical law of cosines),
        // and X becomes its sine. asin of cos(lat2)·sin(Δlon)/X then gives the heading. Example:
        // from (0,0) to (0,1), X = sin 1° and Y = sin 1°/sin 1° = 1, giving 90. From (0,0) to
        // (1,0), Δlon is 0, giving 0.
        double bearing = 0.0;
        double Y;
        double X;
        double c = Math.PI;
        lat1 = lat1 * c / 180;  ///角度转孤度
        lon1 = lon1 * c / 180;
        lat2 = lat2 * c / 180;
        lon2 = lon2 * c / 180;

        double a = lat1; // 纬度
        double b = lat2;

        Y = Math.sin(b) * Math.sin(a) + Math.cos(b) * Math.cos(a) * Math.cos(lon2 - lon1);

        X = 1 - (Y * Y);
        X = Math.sqrt(X);

        Y = Math.cos(b) * Math.sin(lon2 - lon1) / X;
        bearing = Math.asin(Y);
        bearing = bearing * 180 / c;
        ///具体应用时请注意此时bearing是介于PI/2~-PI/2之间的值
        return bearing;
    }

    /**
     * Rows are served from hbLocData, not from ArrayAdapter's own storage, which super is never
     * given. getCount reads this list.
     */
    class MyAdapter extends ArrayAdapter {
        private final int resource;
        private final List<HbLocData.DataBean> hbLocData;

        public MyAdapter(@NonNull Context context, int resource, @NonNull List<HbLocData.DataBean> objects) {
            super(context, resource);
            this.resource = resource;
            this.hbLocData = objects;
        }

        @Override
        public int getCount() {
            return hbLocData.size();
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view;
            HbLocData.DataBean dataBean = hbLocData.get(position);

            // Each call inflates a fresh row and fills it from the bean at this position.
            view = LayoutInflater.from(application).inflate(resource, null);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            TextView tvTime = view.findViewById(R.id.tvTime);
            TextView tvIsDian = view.findViewById(R.id.tvIsDian);
            TextView tvAddress = view.findViewById(R.id.tvAddres);
            View viewLine = view.findViewById(R.id.viewLine);
            try {
                tvTime.setText(Constant.standardFullFormatter.format(Constant.fullDateFormatter.parse(dataBean.getRecvtime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvAddress.setText(dataBean.getAddress());
            // The first row shows the start label, and the last row hides viewLine so the
            // connector stops there. A one-row list takes the first branch and shows only the
            // start label.
            if (position == 0) { // 第一位显示起点符号
                ivIcon.setBackgroundResource(R.mipmap.start_index_icon);
                tvIsDian.setText("起点");
                tvIsDian.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else if (position == hbLocData.size() - 1) { // 结束符号
                ivIcon.setBackgroundResource(R.mipmap.start_index_icon);
                tvIsDian.setText("终点");
                tvIsDian.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
            } else { // 普通
                ivIcon.setBackgroundResource(R.mipmap.dot_icon);
                ivIcon.setVisibility(View.VISIBLE);
                tvIsDian.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }

    @OnClick(R.id.map)
    public void onClick() {
    }
}
