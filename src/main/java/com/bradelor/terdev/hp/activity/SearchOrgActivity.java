/*
 * Searches organisations by name and lists the matches; tapping one opens AllOrgDetailsActivity
 * with its id. The search button triggers a POST whose reply nests its results inside groups. All
 * groups are flattened into orgs, which the inline adapter reads directly, and an empty result
 * reveals the no-data view.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.AllOrgChildBean;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 搜索企业: the organisations whose name holds the typed text; one opens its details.
 */
public class SearchOrgActivity extends BaseActivity {
    EditText etSearch;
    TextView noData;
    /**
     * Shared between the search callback and the adapter. It is refilled in place, so the adapter
     * must be notified after each change.
     */
    private List<AllOrgChildBean> orgs = new ArrayList<>();
    private RecyclerView.Adapter<OrgHolder> adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_org_search;
    }

    @Override
    public String getActivityName() {
        return "搜索企业";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        etSearch = view.findViewById(R.id.etSearch);
        noData = view.findViewById(R.id.noData);
        view.findViewById(R.id.btnSearch).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<OrgHolder>() {
            @Override
            public OrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_org_child_item, parent, false));
            }

            @Override
            public void onBindViewHolder(OrgHolder holder, int position) {
                // Declared final so the click listener captures this row's organisation; each bind
                // installs a fresh listener, so a recycled row opens the item it now shows.
                final AllOrgChildBean org = orgs.get(position);
                holder.tvName.setText(org.getOrgName());
                holder.tvAddres.setText(org.getOrgAddr());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", org.getId());
                        startActivity(AllOrgDetailsActivity.class, bundle);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return orgs.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.btnSearch) {
            String name = etSearch.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty and no request is
            // made.
            if (name.isEmpty()) {
                showToast("请输入企业名称");
            } else {
                search(name);
            }
        }
    }

    private void search(String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orgName", name);
        params.put("comOrgId", comOrgId);
        HttpUtils.okhttpPostHead(this, "...", URLS.apporgInfoListURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("SUCCESS")) {
                        // Cleared only once a good reply arrives, so a failed search keeps the
                        // previous matches on screen.
                        orgs.clear();
                        JSONArray groups = jsonObject.getJSONArray("data");
                        for (int i = 0; i < groups.length(); i++) {
                            // Each element of data carries its rows at item.list.result; for two
                            // groups with 3 and 2 rows, orgs ends with 5 entries in group order.
                            JSONArray results = groups.getJSONObject(i).getJSONObject("item").getJSONObject("list").getJSONArray("result");
                            for (int j = 0; j < results.length(); j++) {
                                // Each row is serialised back to text and parsed on its own with
                                // Gson into an AllOrgChildBean.
                                orgs.add(GsonUtil.parseJsonWithGson(results.getJSONObject(j).toString(), AllOrgChildBean.class));
                            }
                        }
                        // The whole list is redrawn, since its rows can change completely between
                        // searches.
                        adapter.notifyDataSetChanged();
                        // Toggled on each successful search; the no-data view is hidden as soon as
                        // one match exists.
                        noData.setVisibility(orgs.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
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

    /**
     * Looks up the row views once per holder, so they are reused while scrolling.
     */
    static class OrgHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddres;

        OrgHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddres = itemView.findViewById(R.id.tvAddres);
        }
    }
}
