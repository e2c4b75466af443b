/*
 * Shows one device's readings for one day as a list and opens a detail screen for a tapped row, in
 * the same way as DeviceHistoryFragmentLeft except that rows open with excessNum "2". onCreateView
 * binds the RecyclerView, sets today's date and posts the request; setTime changes the day and
 * posts again. A SUCCESS response refills listData in place, and initView then wraps it in a new
 * adapter whose row clicks start HisDetailsActivity. The arguments must supply "equCode" and "id",
 * read again for each request.
 */
package com.bradelor.terdev.hp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.activity.HisDetailsActivity;
import com.bradelor.terdev.hp.adapter.DeviceHistoryAdapter;
import com.bradelor.terdev.hp.bean.DeviceDayDatasBean;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceHistoryFragmentRight extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DeviceHistoryAdapter myAdapter;
    private String id;
    private String equCode;

    private List<DeviceDayDatasBean.EqulistBean.ListBean> listData = new ArrayList<>();
    private String date;
    /**
     * Always "2" here; its only use is the excessNum extra sent with a tapped row.
     */
    private String excessNum="2";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_shop_excess_left, null);
        // recyclerView must be bound before the request so initView, run from the response, finds
        // it set.
        ButterKnife.bind(this,view);
        // Today's date, in Constant.dateFormatter2's format, is the default createTime until
        // setTime supplies another string.
        date = Constant.dateFormatter2.format(new Date());
        appdayequListURL();
        return view;
    }

    /**
     * Replaces the day sent as createTime and fetches again. The list shows the new day only after
     * the response rebuilds the adapter; until then its rows keep opening the day they show.
     */
    public void setTime(String newDate){
        date = newDate;
        appdayequListURL();
    }


    private void initView() {
        // Held in a final local because the anonymous click handler can only capture effectively
        // final values; the date stays tied to this adapter.
        final String listDate = date;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Every SUCCESS response builds a new adapter and layout manager over the same listData
        // object that the click handler reads by position.
        myAdapter = new DeviceHistoryAdapter(getContext(), listData, linearLayoutManager);
        myAdapter.setDate(date);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(myAdapter);
        myAdapter.setForwardSetCallback(new DeviceHistoryAdapter.ForwardSetItemClick() {
            @Override
            public void onForwardSetCallback(int type, int position) {
                // equTime is the list's date, a space, then the row's hourdata, e.g. "D" and "H"
                // give "D H".
                startActivity(new Intent(getContext(), HisDetailsActivity.class)
                        .putExtra("equCode",equCode)
                        .putExtra("excessNum",excessNum)
                        .putExtra("equTime",listDate+" "+listData.get(position).getHourdata())
                );
            }

        });
    }

    private void appdayequListURL(){
        // Both keys are reread per call; if one is absent an empty string is sent in its place.
        Bundle arguments = getArguments();
        equCode = arguments.getString("equCode", "");
        id = arguments.getString("id", "");
        String url= URLS.appdayequListURL;
        Map<String,String> params = new HashMap<>();
        params.put("useOrgId",id);
        params.put("equCode",equCode);
        params.put("createTime",date);
        HttpUtils.okhttpPostHead(getActivity(),"...",url,params, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("code");
                    // Any code other than "SUCCESS", "-3" as well, leaves listData and the adapter
                    // unchanged.
                    if (code.equals("SUCCESS")){
                        int item = jsonObject.getJSONObject("data").getInt("item");
                        if (item>0){
                            DeviceDayDatasBean fromJson = GsonUtil.parseJsonWithGson(jsonObject.getString("data"), DeviceDayDatasBean.class);
                            List<DeviceDayDatasBean.EqulistBean> equlist = fromJson.getEqulist();
                            // Just the first equlist entry is used; others in the response are not
                            // read.
                            DeviceDayDatasBean.EqulistBean equlistBean = equlist.get(0);
                            List<DeviceDayDatasBean.EqulistBean.ListBean> list = equlistBean.getList();
                            if (listData!=null&&listData.size()>0){
                                listData.clear();
                            }
                            // Entries whose hourdata is null are skipped so equTime can always be
                            // built; three rows with hourdata "09", null, "11" become two.
                            for (DeviceDayDatasBean.EqulistBean.ListBean shopItem: list) {
                                if (shopItem.getHourdata()!=null){
                                    listData.add(shopItem);
                                }
                            }
                        }else{
                            // When item is 0 or less nothing is parsed into beans, and emptying
                            // the list makes the rebuilt adapter show no rows rather than the old
                            // day.
                            listData.clear();
                            Toast.makeText(getContext(), "没有数据", Toast.LENGTH_LONG).show();
                        }
                        initView();
                    }else if(code.equals("-3")){
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError() {
                // On a failed request only a toast appears; the previous rows stay shown.
                Toast.makeText(getContext(),"获取失败", Toast.LENGTH_LONG).show();
            }
        });

    }

}
