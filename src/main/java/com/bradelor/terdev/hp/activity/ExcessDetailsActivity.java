/*
 * Shows one organisation's details and the day's data for up to two of its discharge outlet
 * devices. initParms reads the organisation id and posts a detail request. Its success handler
 * fills the header views through setDatas, which hands the device list to setTabTitles. That
 * method builds one or two fragments behind a ViewPager linked to the tabs, then sends one
 * daily-data request per device. Each of those callbacks routes its list to the fragment matching
 * its tab index. The device codes stored along the way feed the history button, and the stored
 * telephone number feeds the call button.
 */
package com.bradelor.terdev.hp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.FragmentAdapter;
import com.bradelor.terdev.hp.bean.DeviceDayDatasBean;
import com.bradelor.terdev.hp.bean.OrgDetailsBean;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.fragment.DayExcessFragmentLeft;
import com.bradelor.terdev.hp.fragment.DayExcessFragmentRight;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ExcessDetailsActivity extends BaseActivity {

    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.showLocationText)
    TextView showLocationText;
    @BindView(R.id.shopOtherNum)
    TextView shopOtherNum;
    @BindView(R.id.shopLocationIcon)
    ImageView shopLocationIcon;
    @BindView(R.id.shopLocation)
    TextView shopLocation;
    @BindView(R.id.shopPhone)
    ImageView shopPhone;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.hisMor)
    TextView hisMor;
    @BindView(R.id.clearTime)
    TextView clearTime;
    /**
     * Organisation id from the launch bundle; it is empty when the extra is absent. It is sent
     * with the detail request and passed on to the history screen.
     */
    private String orgId;

    @Override
    public void initParms(Bundle params) {
        orgId = params.getString("id", "");
        // The request is asynchronous, so the views are filled only when its success callback
        // runs.
        appOrgDetilData();
    }

    @Override
    public String getActivityName() {
        return "";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_excess_details;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Expects a non-empty list; setDatas calls it only when the list has at least one entry. One
     * entry gives a single tab. Two or more entries give two tabs fed from entries 0 and 1, and
     * any further entries get no tab or request. For a three-device list, equcode1 and equcode2
     * take the first two codes and exactly two daily requests go out.
     */
    private void setTabTitles(List<OrgDetailsBean.DataBean.EquBean> equListbean) {
        String[] titles;
        // The fragments are assigned before the requests are sent, so each callback can find its
        // target already set.
        fragments = new ArrayList<>();
        if (equListbean.size() == 1) {
            leftFragment = new DayExcessFragmentLeft();
            titles = new String[]{"1号排污口"};
            fragments.add(leftFragment);
            equcode1 = equListbean.get(0).getEqucode();
            appdayequListURL(1, equListbean.get(0).getEqucode());
        } else {
            titles = new String[]{"1号排污口", "2号排污口"};
            leftFragment = new DayExcessFragmentLeft();
            rightFragment = new DayExcessFragmentRight();
            fragments.add(leftFragment);
            fragments.add(rightFragment);
            equcode1 = equListbean.get(0).getEqucode();
            equcode2 = equListbean.get(1).getEqucode();
            appdayequListURL(1, equListbean.get(0).getEqucode());
            appdayequListURL(2, equListbean.get(1).getEqucode());
        }
        // The titles array has the same length as the fragment list: one title per page.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);//数据适配器
        viewpager.setAdapter(pagerAdapter);
        // Linking the TabLayout to the pager builds one tab per adapter page, named from the
        // titles.
        tablayout.setupWithViewPager(viewpager);
    }

    private void appOrgDetilData() {
        String url = URLS.appOrgDetilURL;
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId);
        // The callback handles both outcomes, and each path that ends the request dismisses the
        // shared dialog when one exists.
        HttpUtils.okhttpPostHead(this, "...", url, params, new MyHttpCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws when "code" is absent. That lands in the catch, which reports
                    // the failure and closes the dialog.
                    String code = object.getString("code");
                    // Only the SUCCESS code parses the full body into OrgDetailsBean; a -3 code,
                    // or any other code, leaves the views unchanged.
                    if (code.equals("SUCCESS")) {
                        OrgDetailsBean bean = GsonUtil.parseJsonWithGson(result, OrgDetailsBean.class);

                        setDatas(bean);
                    } else if (code.equals("-3")) {

                    }
                } catch (Exception e) {
                    // Any exception from parsing or from setDatas ends up here, so a malformed
                    // body shows the failure toast instead of crashing the callback.
                    showToast("获取失败");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } finally {
                    // Runs after either branch, so the dialog is dismissed whether or not the body
                    // parsed.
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
     * Fetches today's readings for one device. tabIndex 1 routes the result to the left fragment
     * and 2 to the right; any other value is parsed but not shown.
     */
    private void appdayequListURL(final int tabIndex, String equCode) {
        String url = URLS.appdayequListURL;
        Map<String, String> params = new HashMap<>();
        params.put("equCode", equCode);
        // createTime is the current date formatted by Constant.dateFormatter2, so each request
        // asks for the day on which it is sent.
        params.put("createTime", Constant.dateFormatter2.format(new Date()));

        HttpUtils.okhttpPostHead(this, "...", url, params, new MyHttpCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (code.equals("SUCCESS")) {
                        // Unlike the detail request, only the data object is parsed here, not the
                        // whole body.
                        DeviceDayDatasBean bean = GsonUtil.parseJsonWithGson(object.getString("data"), DeviceDayDatasBean.class);
                        if (bean.getEqulist() != null && bean.getEqulist().size() > 0) {
                            // Only the first equlist entry is shown; further entries are ignored.
                            List<DeviceDayDatasBean.EqulistBean.ListBean> data = bean.getEqulist().get(0).getList();
                            // The null checks keep a callback from touching a fragment that has
                            // not been created.
                            if (tabIndex == 1 && leftFragment != null) {
                                leftFragment.setData(data);
                            }
                            if (tabIndex == 2 && rightFragment != null) {
                                rightFragment.setData(data);
                            }
                        } else {
                            // Reached when SUCCESS comes with an empty or missing equlist; a
                            // non-SUCCESS code shows nothing at all.
                            showToast("没有数据");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Adapter and fragment list are set by setTabTitles and replaced each time it runs.
     */
    private FragmentAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private DayExcessFragmentLeft leftFragment;
    private DayExcessFragmentRight rightFragment;
    /**
     * Stored by setDatas and null until the detail request succeeds; while null, the call button
     * shows the format toast.
     */
    private String orgTel;
    /**
     * Device codes of the first and second outlet, empty until setTabTitles sets them. The history
     * button reads them to decide what to pass on.
     */
    private String equcode1 = "";
    private String equcode2 = "";


    /**
     * Assumes getData() and getOrg() are non-null; a null there throws inside the success
     * callback's try block and shows the failure toast.
     */
    private void setDatas(OrgDetailsBean detailsBean) {
        OrgDetailsBean.DataBean.OrgBean orgbean = detailsBean.getData().getOrg();
        shopName.setText(orgbean.getOrgName());
        showLocationText.setText("隶属  " + orgbean.getManageOrgName());
        shopLocation.setText(orgbean.getOrgAddr());
        orgTel = orgbean.getOrgTel();
        // Without devices there is no cleaning time; the count below still shows.
        if (detailsBean.getData().getEqu() != null && detailsBean.getData().getEqu().size() > 0) {
            // Only the first device's next maintenance value is shown, even when there are two
            // devices.
            long nextMaintTime = detailsBean.getData().getEqu().get(0).getNextMaintTime();
            // An overdue device shows below 0.
            clearTime.setText("距设备清洗还有  " + nextMaintTime + "天");
        }
        List<OrgDetailsBean.DataBean.EquBean> list = detailsBean.getData().getEqu();
        if (list != null) {
            // The count shown is the full list size, which can exceed the two tabs that get built.
            shopOtherNum.setText("监测点数 ?        排污口 " + list.size() + "个");
            if (list.size() > 0) {
                setTabTitles(list);
            }
        }
    }

    /**
     * Returns true when str consists only of the digits 0 to 9. For example, "0571" passes and
     * "123-456" fails because of the dash. An empty string also passes, since the pattern allows
     * zero digits.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.shopPhone,  R.id.hisMor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopPhone:

                // The null check has to come first, because matching a null string throws.
                if (orgTel != null && isNumeric(orgTel)) {
                    callPhone(orgTel);
                } else {
                    showToast("电话格式错误");
                }
                break;

            case R.id.hisMor:
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", orgId);
                // There are three outcomes. With only equcode1 set, one code is passed; with both
                // set, two codes are passed; with neither set, the no-record toast shows. The
                // organisation id goes along in every launched case.
                if (!equcode1.isEmpty() && equcode2.isEmpty()) {
                    bundle.putSerializable("equcode1", equcode1);
                    startActivity(DeviceHistoryActivity.class, bundle);
                } else if (!equcode1.isEmpty() && !equcode2.isEmpty()) {
                    bundle.putSerializable("equcode1", equcode1);
                    bundle.putSerializable("equcode2", equcode2);
                    startActivity(DeviceHistoryActivity.class, bundle);
                }
                if (equcode1.isEmpty() && equcode2.isEmpty()) {
                    showToast("没有记录");
                }
        }
    }


    /**
     * 拨打电话
     */
    public void callPhone(String tel) {

        // ACTION_CALL dials straight away and needs the CALL_PHONE permission at run time.
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + tel));
        // Without the permission, a toast asks the user to grant it and nothing is dialled; no
        // permission request is made here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            showToast("请授权拨打电话权限");
            return;
        } else {
            startActivity(dialIntent);
        }

    }
}
