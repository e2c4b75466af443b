/*
 * Shows a device's historical data in a ViewPager of one or two fragments, one per device code,
 * under a tappable date label. The extras read in initParms choose the path. With type "nofice",
 * the id is posted as orgId to the org-detail endpoint, and the first one or two returned device
 * codes build the pages when the reply arrives. With no type and a non-null id, the codes come
 * straight from the extras and doBusiness builds the pages. The label starts at today, formatted
 * by Constant.dateFormatter2, and a picked date is pushed into the existing fragments through
 * setTime.
 */
package com.bradelor.terdev.hp.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.FragmentAdapter;
import com.bradelor.terdev.hp.bean.AllOrgChildBean;
import com.bradelor.terdev.hp.bean.OrgDetailsBean;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.fragment.DeviceHistoryFragmentLeft;
import com.bradelor.terdev.hp.fragment.DeviceHistoryFragmentRight;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/*
 * 设备历史数据
 *  id   传给排口页面的id; 通知进入时作为团队id
 *  type  为"nofice"时,通过团队id获取设备Code
 *  equcode1 / equcode2  设备code
 * */
public class DeviceHistoryActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Kept so onDateSetListener can forward a new date to the pages; rightFragment is only
     * assigned when two codes are present.
     */
    private DeviceHistoryFragmentLeft leftFragment;
    private DeviceHistoryFragmentRight rightFragment;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter pagerAdapter;
    private String id;
    private String type;
    /**
     * Today's date string, set in initParms, shown in tvTime and passed to the right fragment as
     * its "time" argument.
     */
    private String cTime;
    private AllOrgChildBean dataItemAllOrg;
    /**
     * An empty string means no code; setTabTitles and onDateSetListener both test for emptiness to
     * choose between one page and two.
     */
    private String equcode1 = "";
    private String equcode2 = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_device_history;
    }

    @Override
    public void initParms(Bundle parms) {
        // Set before the extras are read, so the label has a value even when parms is null.
        cTime = Constant.dateFormatter2.format(new Date());
        if (parms != null) {
            id = parms.getString("id");
            type = parms.getString("type");
            // For "nofice" the id is an org id. Tabs are then built from the appOrgDetilData
            // response, not in doBusiness.
            if (type != null && type.equals("nofice")) {
                appOrgDetilData();
            } else {
                if (id != null) {
                    // The "" default is returned both for a missing key and for a stored null, so
                    // both codes stay non-null on this path.
                    equcode1 = parms.getString("equcode1", "");
                    equcode2 = parms.getString("equcode2", "");
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        tvTime.setText(cTime);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the plain path builds pages here. A "nofice" type builds them after the network
        // reply, and any other non-null type builds none.
        if (type == null) {
            if (id != null) {
                setTabTitles();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the fragment list, the adapter and the tabs from equcode1 and equcode2. For example,
     * equcode1 "A" with equcode2 "" gives one page titled 1号排污口, while two non-empty codes give
     * two pages. Each fragment receives equCode and id, and only the right one also receives time.
     */
    private void setTabTitles() {
        fragments = new ArrayList<>();
        // Because both codes default to "", this branch is taken whenever equcode2 is empty,
        // whatever equcode1 holds.
        if (equcode1 != null && (equcode2 == null || equcode2.isEmpty())) {
            String[] titles = new String[]{"1号排污口"};
            leftFragment = new DeviceHistoryFragmentLeft();
            Bundle bundle = new Bundle();
            bundle.putSerializable("equCode", equcode1);
            bundle.putSerializable("id", id);
            leftFragment.setArguments(bundle);

            fragments.add(leftFragment);
            pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
            viewpager.setAdapter(pagerAdapter);
            tablayout.setupWithViewPager(viewpager);
            // A single page leaves the tab strip hidden.
            tablayout.setVisibility(View.GONE);
        } else if (equcode2 != null) {
            String[] titles = new String[]{"1号排污口", "2号排污口"};
            leftFragment = new DeviceHistoryFragmentLeft();
            rightFragment = new DeviceHistoryFragmentRight();
            Bundle bundle = new Bundle();
            bundle.putSerializable("equCode", equcode1);
            bundle.putSerializable("id", id);
            leftFragment.setArguments(bundle);

            Bundle rightBundle = new Bundle();
            rightBundle.putString("time", cTime);
            rightBundle.putSerializable("equCode", equcode2);
            rightBundle.putSerializable("id", id);
            rightFragment.setArguments(rightBundle);

            fragments.add(leftFragment);
            fragments.add(rightFragment);
            pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
            viewpager.setAdapter(pagerAdapter);
            tablayout.setupWithViewPager(viewpager);
        }

    }

    @Override
    public void widgetClick(View view) {

    }

    @OnClick(R.id.tvTime)
    public void onClick() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(mContext, onDateSetListener, year, month, day).show();
    }

    /**
     * Formats the picked date as year-MM-dd, zero-padding the month and day and adding 1 to the
     * zero-based month. For example, month 2 and day 5 give "-03-05", and month 10 and day 12 give
     * "-11-12". The result is shown in tvTime and then sent to the fragments.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String date = "";
            if (month + 1 < 10) {
                if (dayOfMonth < 10) {
                    date = new StringBuffer().append(year).append("-").append("0").append(month + 1)
                            .append("-").append("0").append(dayOfMonth).toString();
                } else {
                    date = new StringBuffer().append(year).append("-").append("0").append(month + 1)
                            .append("-").append(dayOfMonth).toString();
                }
            } else {
                if (dayOfMonth < 10) {
                    date = new StringBuffer().append(year).append("-").append(month + 1)
                            .append("-").append("0").append(dayOfMonth).toString();
                } else {
                    date = new StringBuffer().append(year).append("-").append(month + 1)
                            .append("-").append(dayOfMonth).toString();
                }
            }

            tvTime.setText(date);
            // With one code, only the left fragment gets the date. With two codes, both get it,
            // provided both fragments exist. With no codes, only the label changes.
            if (!equcode1.isEmpty() && equcode2.isEmpty()) {
                leftFragment.setTime(date);
            } else if (!equcode1.isEmpty() && !equcode2.isEmpty()) {
                if (leftFragment != null && rightFragment != null) {
                    leftFragment.setTime(date);
                    rightFragment.setTime(date);
                }
            }
        }
    };

    /**
     * Posts orgId=id to URLS.appOrgDetilURL. On code "SUCCESS", the reply is parsed into
     * OrgDetailsBean and equcode1 takes the first device code; equcode2 also takes the second when
     * two or more are returned. The pages are then built, while an empty or missing equ list
     * builds none.
     */
    private void appOrgDetilData() {
        String url = URLS.appOrgDetilURL;
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", id);
        HttpUtils.okhttpPostHead(this, "...", url, map, new MyHttpCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // getString throws if "code" is absent; that lands in the empty catch, no
                    // pages are built, and the finally block still dismisses the dialog.
                    String code = object.getString("code");
                    if (code.equals("SUCCESS")) {
                        OrgDetailsBean orgDetailsBean = GsonUtil.parseJsonWithGson(s, OrgDetailsBean.class);
                        List<OrgDetailsBean.DataBean.EquBean> equ = orgDetailsBean.getData().getEqu();
                        if (equ != null && equ.size() > 0) {
                            if (equ.size() == 1) {
                                equcode1 = equ.get(0).getEqucode();
                            } else {
                                equcode1 = equ.get(0).getEqucode();
                                equcode2 = equ.get(1).getEqucode();
                            }
                            setTabTitles();
                        }
                    } else if (code.equals("-3")) {

                    }
                } catch (Exception e) {

                } finally {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                // A failed request shows a toast, dismisses the dialog and leaves the pager
                // without pages.
                Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public String getActivityName() {
        return "历史数据";
    }
}
