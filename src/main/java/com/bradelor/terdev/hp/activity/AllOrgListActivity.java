/*
 * Fetches the organization list from the server and shows it in a two-level RecyclerView of groups
 * and their child entries. A tapped child opens the detail screen. doBusiness starts a POST with
 * the organization name and id read from the app config. When the reply has a success code and a
 * non-empty data array, the empty-state text is hidden and setData parses each element into a
 * group bean plus children, then builds the adapter. The datas list is shared by setData and the
 * child click handler, which finds the tapped child by group and child position.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.AllOrgAdapter;
import com.bradelor.terdev.hp.adapter.SecondaryListAdapter;
import com.bradelor.terdev.hp.bean.AllOrgChildBean;
import com.bradelor.terdev.hp.bean.AllOrgGroupBean;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllOrgListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;

    /**
     * Group/child tree that the adapter is given and that the click handler indexes into, so both
     * must see the same order.
     */
    List<SecondaryListAdapter.DataTree<AllOrgGroupBean, AllOrgChildBean>> datas
            = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_excess;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        apporgInfoListData();
    }

    /**
     * Each element must hold an "item" object with a "total" JSON string for the group and a
     * "list.result" array for the children. An element missing any of these is skipped, with its
     * stack trace printed, and the others still show. For example, three elements where the second
     * lacks "list" give two groups.
     */
    private void setData(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject itemObj = jsonArray.getJSONObject(i);
                AllOrgGroupBean groupBean = GsonUtil.parseJsonWithGson(itemObj.getJSONObject("item").getString("total"), AllOrgGroupBean.class);
                List<AllOrgChildBean> childBeans = new ArrayList<>();
                JSONArray listarray = itemObj.getJSONObject("item").getJSONObject("list").getJSONArray("result");
                for (int j = 0; j < listarray.length(); j++) {
                    AllOrgChildBean allOrgChildBean = GsonUtil.parseJsonWithGson(listarray.getJSONObject(j).toString(), AllOrgChildBean.class);
                    childBeans.add(allOrgChildBean);
                }
                datas.add(new SecondaryListAdapter.DataTree<>(groupBean, childBeans));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The layout manager and adapter are set only after the whole array is parsed, so the
        // adapter gets the full tree in one call.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        AllOrgAdapter allOrgAdapter = new AllOrgAdapter(this);
        allOrgAdapter.setData(datas);
        recyclerView.setAdapter(allOrgAdapter);
        allOrgAdapter.setSubItemClick(new AllOrgAdapter.OnSubItemClick() {
            @Override
            public void onSubItemClick(int groupPosition, int childPosition, String orgId) {
                // The id placed under "id" is read from the child bean found by the two positions
                // in datas.
                AllOrgChildBean allOrgChildBean = datas.get(groupPosition).getSubItems().get(childPosition);
                Bundle bundle = new Bundle();
                bundle.putString("id", allOrgChildBean.getId());
                startActivity(AllOrgDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * 查询所有组织信息
     */
    private void apporgInfoListData() {
        //网络的访问
        String url = URLS.apporgInfoListURL;
        Map<String, Object> params = new HashMap<>();
        // Config entries that are missing are sent as empty strings, not left out.
        params.put("orgName", appconfig.readConfig("orgName", ""));
        params.put("comOrgId", appconfig.readConfig("comOrgId", ""));
        HttpUtils.okhttpPostHead(this, "...", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Only "SUCCESS" fills the list. For any other code the screen is left as it
                    // is, and only the dialog is dismissed.
                    if (code.equals("SUCCESS")) {
                        // getJSONArray throws if "data" is absent or not an array, and the catch
                        // then shows the empty-state text.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // An empty array shows the empty-state text and builds no adapter.
                        if (jsonArray != null && jsonArray.length() != 0) {
                            noData.setVisibility(View.GONE);
                            setData(jsonArray);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else if (code.equals("-3")) {

                    }
                } catch (Exception e) {
                    // the dialog is dismissed in finally
                    noData.setVisibility(View.VISIBLE);
                } finally {
                    // Runs on every outcome of onSuccess, including a parse failure caught above.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                // A network failure shows a toast and leaves the empty-state text as it was.
                Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public String getActivityName() {
        return "企业列表";
    }
}
