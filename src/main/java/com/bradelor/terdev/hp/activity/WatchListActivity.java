/*
 * Fetches the entries related to the stored username and lets the user pick one. doBusiness posts
 * the username. On status "0" the reply is parsed into WatchlistBean entries and shown in the
 * RecyclerView, "-23" and other statuses show a toast, and a parse exception or network error
 * shows nothing. Tapping a row records a one-based index in BradeLorApplication, sets result code
 * 101 and finishes.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.WatchListAdapter;
import com.bradelor.terdev.hp.bean.WatchlistBean;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WatchListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    public int bindLayout() {
        return R.layout.activity_watch_list;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public String getActivityName() {
        return "切换用户";
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getAllRelations();
    }

    private void getAllRelations() {
        HashMap<String,String> headmap = new HashMap<>();
        // When no username is stored, an empty value is still sent, because readConfig defaults to
        // "".
        headmap.put("user",AppConfig.getInstance(this).readConfig("username", ""));
        HttpUtils.okhttpPostHead(this, "http://appservice.example/app/m/user@getAllRelativeVt.do", headmap, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("status").equals("0")){
                        WatchlistBean watchlistBean =
                                GsonUtil.parseJsonWithGson(s, WatchlistBean.class);
                        List<WatchlistBean.DataBean> watchList = watchlistBean.getData();

                        setDatas(watchList);

                    }else if (object.getString("status").equals("-23")){
                        Toast.makeText(WatchListActivity.this, "数据不存在", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(WatchListActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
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

    private void setDatas(List<WatchlistBean.DataBean> watchList) {
        // Each call rebuilds the layout manager and adapter and registers a new item callback.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        WatchListAdapter watchListAdapter = new WatchListAdapter(this,watchList);
        recyclerView.setAdapter(watchListAdapter);
        watchListAdapter.setOnItemCallback(new WatchListAdapter.OnItemClick() {
            @Override
            public void onItem(int position) {
                // The index is one-based, so tapping the first row stores 1 before result code 101
                // is returned.
                BradeLorApplication.qhyhIndex = position+1;
                setResult(101);
                finish();
            }
        });
    }
}
