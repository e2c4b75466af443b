/*
 * Lists one outlet's hourly readings. It reads equCode, excessNum and equTime from the extras,
 * builds an empty HisDetailsAdapter for that outlet and day, then fetches the readings once from
 * apphourequListURL and appends them to the adapter. The list never reloads while the screen is
 * open.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.HisDetailsAdapter;
import com.bradelor.terdev.hp.bean.HisDetailsBean;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 详细数据: one outlet's readings of one hour. Extras equCode, excessNum (the outlet's
 * number) and equTime (the day and the hour).
 */
public class HisDetailsActivity extends BaseActivity {
    private String equCode;
    private String excessNum;
    private String equTime;
    private HisDetailsAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_his_details;
    }

    @Override
    public String getActivityName() {
        return "详细数据";
    }

    @Override
    public void initParms(Bundle parms) {
        // Missing extras fall back to empty strings, and excessNum to "1", the first outlet.
        equCode = parms.getString("equCode", "");
        excessNum = parms.getString("excessNum", "1");
        equTime = parms.getString("equTime", "");
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts empty; the request fills it later through addDatas.
        adapter = new HisDetailsAdapter(this, new ArrayList<HisDetailsBean.ResultBean>(), excessNum);
        adapter.setDate(equTime);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("equCode", equCode);
        params.put("equTime", equTime);
        HttpUtils.okhttpPostHead(this, "...", URLS.apphourequListURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This endpoint reports success as code "SUCCESS" with the payload as a JSON
                    // string in "data". Its message key is "mgs", not the status and rtnInfo keys
                    // used by other endpoints.
                    if (jsonObject.getString("code").equals("SUCCESS")) {
                        List<HisDetailsBean.ResultBean> list = GsonUtil.parseJsonWithGson(jsonObject.getString("data"), HisDetailsBean.class).getResult();
                        // An empty list still reaches addDatas after the toast, so the screen
                        // shows an empty list, not stale rows.
                        if (list.isEmpty()) {
                            showToast("没有数据");
                        }
                        adapter.addDatas(list);
                    } else {
                        // optString gives "" when "mgs" is missing, so the toast is then empty.
                        showToast(jsonObject.optString("mgs"));
                    }
                } catch (Exception e) {
                    showToast("获取失败");
                }
            }

            @Override
            public void onError() {
                showToast("获取失败");
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }
}
