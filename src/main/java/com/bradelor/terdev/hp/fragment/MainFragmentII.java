/*
 * Shows organisations as markers on a map with a detail panel for the tapped one. onCreateView
 * starts the MapView, sets marker and map click handlers and posts the list request; a SUCCESS
 * response goes to setMapList, which redraws the markers with icons chosen from each entry's
 * isExceed and status, then fits the camera to them. A marker click stores the entry's id and
 * phone in selectId and currPhoneNum and fills rlDes; the detail and phone buttons later read
 * those fields.
 */
package com.bradelor.terdev.hp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.activity.AllOrgDetailsActivity;
import com.bradelor.terdev.hp.activity.AllOrgListActivity;
import com.bradelor.terdev.hp.activity.SearchOrgActivity;
import com.bradelor.terdev.hp.bean.OrgListBean;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragmentII extends Fragment {


    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.mainLinearLayout)
    LinearLayout mainLinearLayout;
    @BindView(R.id.btnDes)
    TextView btnDes;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.btnPhone)
    TextView btnPhone;
    @BindView(R.id.rlDes)
    RelativeLayout rlDes;
    private AMap aMap;
    private String selectId;
    private String currPhoneNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_ii,container,false);
        ButterKnife.bind(this, view);
        // The MapView must get onCreate with the saved state before getMap. The lifecycle
        // overrides below forward resume, pause, the view's destroy and saved state in the same way.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);//去掉右侧+-

        // 调整水印的位置
        aMap.getUiSettings().setLogoBottomMargin(-60);

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker this fragment adds gets its DataBean as its object in setMapList,
                // so the cast holds.
                OrgListBean.DataBean data = (OrgListBean.DataBean) marker.getObject();

                // selectId and currPhoneNum keep the last tapped entry until another marker is
                // tapped; hiding the panel does not clear them.
                selectId = data.getId();
                rlDes.setVisibility(View.VISIBLE);
                tvName.setText(data.getOrgName());
                tvContent1.setText(data.getOrgAddr());

                currPhoneNum = data.getOrgTel();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(rlDes.getVisibility()==View.VISIBLE){
                    rlDes.setVisibility(View.GONE);
                }
            }
        });

        appExceedOrgMapListData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed together with the fragment's view, pairing with its creation in onCreateView.
        mMapView.onDestroy();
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



    private void appExceedOrgMapListData() {
        String url = URLS.appExceedOrgMapListURL;

        Map<String, String> params = new HashMap<>();
        // The user id comes from AppConfig with an empty default, so the request is still sent
        // when no id is stored.
        params.put("comUserId", AppConfig.getInstance(getContext()).readConfig("comUserId", ""));

        HttpUtils.okhttpPostHead(getActivity(), "NO_DIALOG", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("code");
                    if (code.equals("SUCCESS")) {
                        // The whole response, not only its data field, is mapped onto OrgListBean,
                        // whose getData gives the entry list.
                        OrgListBean bean = GsonUtil.parseJsonWithGson(data, OrgListBean.class);
                        List<OrgListBean.DataBean> list = bean.getData();
                        setMapList(list);

                    } else if (code.equals("-3")) {
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code field ends here, with the same toast as
                    // onError.
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onError() {
                Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True when parseDouble accepts str; null throws inside the try and so gives false. E.g.
     * "114.3" gives true, "114,3" gives false.
     */
    public boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    private void setMapList(final List<OrgListBean.DataBean> list) {

        // An empty list only shows a toast; markers already on the map stay as they are.
        if(list.size()==0){
            Toast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
        }else{
            // Existing markers are removed first, so each SUCCESS response replaces the previous
            // set instead of adding to it.
            aMap.clear();
            List<LatLng> latLngs = new ArrayList<LatLng>();

            for (int i = 0; i < list.size(); i++) {
                OrgListBean.DataBean itemData = list.get(i);

                // Skips entries with a null or non-numeric coordinate, or whose orgLat does not
                // start with "114".
                if( itemData.getOrgLng()==null||
                    itemData.getOrgLat()==null||
                    !itemData.getOrgLat().startsWith("114")||
                    !isDouble(itemData.getOrgLat())||
                    !isDouble(itemData.getOrgLng())){
                    continue;
                }

                Double lat=Double.parseDouble(""+list.get(i).getOrgLat());
                Double lng=Double.parseDouble(""+list.get(i).getOrgLng());

                String status = list.get(i).getStatus();//在线  1是
                String exceed = list.get(i).getIsExceed();//超标  1是

                // orgLng goes in as the first LatLng argument, the latitude, and orgLat as the
                // second, the longitude.
                LatLng ll = new LatLng(lng,lat);
                latLngs.add(ll);

                BitmapDescriptor icon=null;
                // isExceed "1" wins over status: an entry with both "1" gets the first icon,
                // status "1" alone the second, any other pair the third.
                if(exceed.equals("1")){
                    icon = BitmapDescriptorFactory.fromResource(R.mipmap.chaobiao_map);
                }else if(status.equals("1")){
                    icon = BitmapDescriptorFactory.fromResource(R.mipmap.zhengchang_map);
                }else{
                    icon = BitmapDescriptorFactory.fromResource(R.mipmap.lixian_map);
                }

                Marker marker = aMap.addMarker(new MarkerOptions().icon(icon).position(ll).title(""));
                marker.setObject(itemData);
            }

            // If every entry was skipped the map stays cleared and the camera does not move.
            if(latLngs!=null&&!latLngs.isEmpty()){
                zoomToSpan(latLngs);
            }
        }


    }


    /**
     * Moves the camera to the smallest box holding all points, padded by 50; an empty list or a
     * missing map leaves it where it is.
     */
    public void zoomToSpan(List<LatLng> points) {
        if (points != null && points.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(points);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Grows the bounds one point at a time; a single point gives a box that is just that point.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            builder.include(point);
        }
        return builder.build();
    }

    @OnClick({R.id.ivSearch, R.id.ivMore, R.id.btnDes, R.id.btnPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                startActivity(new Intent(getContext(), SearchOrgActivity.class));
                break;
            case R.id.ivMore:
                startActivity(new Intent(getContext(), AllOrgListActivity.class));
                break;
            case R.id.btnDes:
                Bundle bundle = new Bundle();
                // The id saved by the last marker click; before any click it is null.
                bundle.putString("id",selectId);
                startActivity(new Intent(getContext(), AllOrgDetailsActivity.class).putExtras(bundle));
                break;
            case R.id.btnPhone:
                callPhone(currPhoneNum);
                break;
        }
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE; without that grant only a toast is shown and
     * no permission is requested.
     */
    public  void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(),"请授权拨打电话权限",Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(intent);
    }

}
