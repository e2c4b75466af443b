/*
 * Lists organisations grouped into expandable sections for one of six categories: three exceedance
 * levels, online, offline or needing cleaning. initParms maps the "excess" extra to a title and to
 * a request value held in level. doBusiness then picks one of two endpoints. Each successful reply
 * is parsed into a bean, turned into header-and-children groups by the matching setData overload,
 * and shown through ExcessAdapter or IsOnlineAdapter. Tapping a child opens ExcessDetailsActivity
 * with that child's id. The noData label is shown when the reply has no usable list.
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
import com.bradelor.terdev.hp.adapter.ExcessAdapter;
import com.bradelor.terdev.hp.adapter.IsOnlineAdapter;
import com.bradelor.terdev.hp.adapter.SecondaryListAdapter;
import com.bradelor.terdev.hp.bean.ExceedOrgListBean;
import com.bradelor.terdev.hp.bean.IsOnlieListBean;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExcessActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Groups for the exceedance categories; each pairs an item0 total with its result list, and
     * child taps index into it by group and child position.
     */
    List<SecondaryListAdapter.DataTree<ExceedOrgListBean.DataBean.Item0Bean.TotalBean, ExceedOrgListBean.DataBean.Item0Bean.ListBean.ResultBean>> datas = new ArrayList<>();
    @BindView(R.id.noData)
    TextView noData;
    /**
     * Set in initParms, returned by getActivityName and passed to IsOnlineAdapter; it stays "" if
     * the extra matches no category.
     */
    String title = "";
    //  参数  1   一级   2   2级  3  3级  在线  离线  清洗
    String level = "1";
    private int excessType;

    @Override
    public int bindLayout() {
        return R.layout.activity_excess;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must be non-null here, and Bundle.getInt returns 0 for a missing key. If no branch
        // matches, title stays "" and level stays "1".
        excessType = parms.getInt("excess");
        if (excessType == Constant.EXCESS1) {
            title = "一级超标";
            level = "1";
        } else if (excessType == Constant.EXCESS2) {
            title = "二级超标";
            level = "2";
        } else if (excessType == Constant.EXCESS3) {
            title = "三级超标";
            level = "3";
        } else if (excessType == Constant.ORG_ONLINE) {
            title = "在线设备";
            level = "在线";
        } else if (excessType == Constant.ORG_OFFLINE) {
            title = "离线设备";
            level = "离线";
        } else if (excessType == Constant.ORG_CLEAR) {
            title = "需清洗设备";
            level = "清洗";
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The split follows the numeric order of the Constant values. Any excessType not above
        // EXCESS3 uses the exceedance request; every other value uses the org-list request, with
        // level sent as its type.
        if (excessType <= Constant.EXCESS3) {
            appExceedOrgListData();
        } else {
            appOrgappOrgListURL();
        }
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public String getActivityName() {
        return title;
    }

    /*
     * 在线   离线    需清洗
     * */
    private void appOrgappOrgListURL() {
        String url = URLS.appOrgappOrgListURL;
        HashMap<String, String> map = new HashMap<>();
        map.put("comUserId", comUserId);
        map.put("ommsOrgId", comOrgId);
        map.put("orgName", "");
        map.put("type", level);
        HttpUtils.okhttpPostHead(this, "...", url, map, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("SUCCESS")) {
                        IsOnlieListBean onlineListBean = GsonUtil.parseJsonWithGson(s, IsOnlieListBean.class);
                        // Only the first data entry is checked for a null list before noData is
                        // chosen; an empty data list shows noData too. A non-SUCCESS code leaves
                        // noData as it was.
                        IsOnlieListBean.DataBean management = onlineListBean.getData().isEmpty() ? null : onlineListBean.getData().get(0);
                        if (management == null || management.getItem().getList() == null) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            setData(onlineListBean.getData());
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                } finally {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Groups for the online, offline and cleaning categories, filled by setData(List) and read
     * back by position on child taps.
     */
    List<SecondaryListAdapter.DataTree<IsOnlieListBean.DataBean.ItemBean.TotalBean, IsOnlieListBean.DataBean.ItemBean.ListBean.ResultBean>> datasType2 = new ArrayList<>();

    /**
     * Appends one group per data entry that has a list, with the entry's total as header and its
     * result list as children. The list is not cleared first.
     */
    private void setData(List<IsOnlieListBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItem().getList() == null) {
                continue;
            }
            List<IsOnlieListBean.DataBean.ItemBean.ListBean.ResultBean> resultList = data.get(i).getItem().getList().getResult();
            List<IsOnlieListBean.DataBean.ItemBean.ListBean.ResultBean> resultListCopy = new ArrayList<>();
            for (int a = 0; a < resultList.size(); a++) {
                resultListCopy.add(resultList.get(a));
            }
            datasType2.add(new SecondaryListAdapter.DataTree<>(data.get(i).getItem().getTotal(), resultList));

        }
        // Each call creates and attaches a new adapter over the whole accumulated datasType2.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        IsOnlineAdapter isOnlineAdapter = new IsOnlineAdapter(this, title);
        isOnlineAdapter.setData(datasType2);
        recyclerView.setAdapter(isOnlineAdapter);
        isOnlineAdapter.setSubItemClick(new IsOnlineAdapter.OnSubItemClick() {

            @Override
            public void onSubItemClick(int groupPosition, int childPosition, String id) {
                // The adapter's positions map straight back into datasType2, so the list and the
                // adapter must keep the same group and child order.
                IsOnlieListBean.DataBean.ItemBean.ListBean.ResultBean resultBean = datasType2.get(groupPosition).getSubItems().get(childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", resultBean.getId());
                startActivity(ExcessDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Posts comUserId, comOrgId and a level of "1", "2" or "3" to URLS.appExceedOrgListURL.
     * Handling mirrors the org-list request, but the emptiness check looks at item0 of the first
     * entry.
     */
    private void appExceedOrgListData() {
        String url = URLS.appExceedOrgListURL;
        HashMap<String, String> map = new HashMap<>();
        map.put("comUserId", comUserId);
        map.put("ommsOrgId", comOrgId);
        map.put("level", level);
        HttpUtils.okhttpPostHead(this, "...", url, map, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("SUCCESS")) {
                        ExceedOrgListBean exceedOrgListBean = GsonUtil.parseJsonWithGson(s, ExceedOrgListBean.class);
                        ExceedOrgListBean.DataBean management = exceedOrgListBean.getData().isEmpty() ? null : exceedOrgListBean.getData().get(0);
                        if (management == null || management.getItem0().getList() == null) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            setData(exceedOrgListBean);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                } finally {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Appends one group per data entry whose item0 has a list to datas, with item0's total as
     * header and its result list as children.
     */
    private void setData(ExceedOrgListBean exceedOrgListBean) {
        List<ExceedOrgListBean.DataBean> list = exceedOrgListBean.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItem0().getList() == null) {
                continue;
            }
            List<ExceedOrgListBean.DataBean.Item0Bean.ListBean.ResultBean> tempList = list.get(i).getItem0().getList().getResult();
            List<ExceedOrgListBean.DataBean.Item0Bean.ListBean.ResultBean> resultBeanList = new ArrayList<>();
            for (int a = 0; a < tempList.size(); a++) {
                resultBeanList.add(tempList.get(a));
            }
            datas.add(new SecondaryListAdapter.DataTree<>(list.get(i).getItem0().getTotal(), tempList));
        }
        // A fresh ExcessAdapter is built over datas on each call. datas is not cleared first, so a
        // second reply would add its groups after the earlier ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        ExcessAdapter secondaryListAdapter = new ExcessAdapter(this);
        secondaryListAdapter.setData(datas);
        recyclerView.setAdapter(secondaryListAdapter);
        secondaryListAdapter.setSubItemClick(new ExcessAdapter.OnSubItemClick() {

            @Override
            public void onSubItemClick(int groupPosition, int childPosition, String orgId) {
                // The group and child positions select the bean in datas, and that bean's id is
                // what the details screen receives as "id".
                ExceedOrgListBean.DataBean.Item0Bean.ListBean.ResultBean resultBean = datas.get(groupPosition).getSubItems().get(childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", resultBean.getId());
                startActivity(ExcessDetailsActivity.class, bundle);
            }
        });
    }
}
