/*
 * Loads two lists for the signed-in user when the screen starts: over-limit notices for the user's
 * organisation, and announcements. Each list comes from its own POST and is shown in its own
 * RecyclerView. A reply counts as good only when its code field is "SUCCESS"; otherwise the
 * reply's message is toasted, and a parse error or failed request toasts a generic failure.
 * Tapping a notice hands that notice's id to DeviceHistoryActivity.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.AnnoAdapter;
import com.bradelor.terdev.hp.adapter.NoticeAdapter;
import com.bradelor.terdev.hp.bean.AnnoBean;
import com.bradelor.terdev.hp.bean.NoticeBean;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 消息: the over-limit notices (a notice opens its organisation's history) and the
 * announcements.
 */
public class MessageActivity extends BaseActivity {
    private NoticeAdapter noticeAdapter;
    private AnnoAdapter annoAdapter;
    /**
     * Backs the notice list and is replaced wholesale by each successful fetch; the click handler
     * reads this field at click time, so it indexes the same list the adapter was last given.
     */
    private List<NoticeBean.DataBean> notices = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_org_message;
    }

    @Override
    public String getActivityName() {
        return "消息";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        RecyclerView rvNotice = view.findViewById(R.id.rvNotice);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter(this, notices);
        rvNotice.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemCallback(new NoticeAdapter.OnItemClick() {
            @Override
            public void onItem(int pos) {
                Bundle bundle = new Bundle();
                // pos comes from the notice adapter and indexes this activity's list, so the two
                // must hold the same items in the same order.
                bundle.putString("id", notices.get(pos).getId());
                bundle.putString("type", "nofice");
                startActivity(DeviceHistoryActivity.class, bundle);
            }
        });
        RecyclerView rvAnno = view.findViewById(R.id.rvAnno);
        rvAnno.setLayoutManager(new LinearLayoutManager(this));
        // Announcements are not kept in a field here; the adapter starts with an empty list and
        // holds whatever newsList hands it.
        annoAdapter = new AnnoAdapter(this, new ArrayList<AnnoBean.DataBean>());
        rvAnno.setAdapter(annoAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both lists are fetched once here; nothing else in this screen refreshes them.
        noticeList();
        newsList();
    }

    @Override
    public void widgetClick(View v) {

    }

    private void noticeList() {
        HashMap<String, String> params = new HashMap<>();
        // The notice query sends both the user id and the organisation id, while the announcement
        // query below sends only the user id.
        params.put("comUserId", comUserId);
        params.put("orgId", comOrgId);
        HttpUtils.okhttpPostHead(this, "...", URLS.appNoticeListURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("SUCCESS")) {
                        // The whole reply is parsed again with Gson to get the typed list; the
                        // JSONObject parse above serves only the code check.
                        notices = GsonUtil.parseJsonWithGson(result, NoticeBean.class).getData();
                        noticeAdapter.setData(notices);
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

    private void newsList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("comUserId", comUserId);
        HttpUtils.okhttpPostHead(this, URLS.appNewsListURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("SUCCESS")) {
                        annoAdapter.setData(GsonUtil.parseJsonWithGson(result, AnnoBean.class).getData());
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
}
