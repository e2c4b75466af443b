/*
 * Shows one organization's details, fetched by the "id" passed in the start bundle. A response
 * whose code is "SUCCESS" is parsed into orgDetails and rendered by setDatas, which fills the
 * name, parent organization and address, saves the phone number, and hands the device list to
 * setTabTitles for the outlet panels. The progress dialog is dismissed whether the request
 * succeeds, fails or cannot be parsed. The history button uses the stored orgDetails to open
 * DeviceHistoryActivity, and the phone button dials orgTel only when it is all digits and
 * CALL_PHONE is granted.
 */
package com.bradelor.terdev.hp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.OrgDetailsBean;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
* 机构详情
*/
public class AllOrgDetailsActivity extends BaseActivity {
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.clearTime)
    TextView clearTime;
    @BindView(R.id.shopLocationIcon)
    ImageView shopLocationIcon;
    @BindView(R.id.showLocationText)
    TextView showLocationText;
    @BindView(R.id.shopLocation)
    TextView shopLocation;
    @BindView(R.id.shopPhone)
    ImageView shopPhone;
    @BindView(R.id.shopOtherNum)
    TextView shopOtherNum;
    @BindView(R.id.hisMor)
    TextView hisMor;
    /**
     * Null until a "SUCCESS" response is parsed; the history click checks it.
     */
    private OrgDetailsBean orgDetails;
    /**
     * Set from the details response; the phone click checks it for null.
     */
    private String orgTel;
    private String orgId;
    @BindView(R.id.tvPwk1)
    TextView tvPwk1;
    @BindView(R.id.tvAgNum)
    TextView tvAgNum;
    @BindView(R.id.tvPwk2)
    TextView tvPwk2;
    @BindView(R.id.ivChaoBiaoIcon)
    ImageView ivChaoBiaoIcon;
    @BindView(R.id.tvAgNum1)
    TextView tvAgNum1;
    @BindView(R.id.ivChaoBiaoIcon1)
    ImageView ivChaoBiaoIcon1;

    @Override
    public int bindLayout() {
        return R.layout.activity_org__details;
    }

    @Override
    public void initParms(Bundle parms) {
        // Without a bundle no request is made and the screen stays empty; a missing "id" is sent
        // as an empty string.
        if (parms != null) {
            orgId = parms.getString("id", "");
            appOrgDetilData();

        }

    }

    @Override
    public void initView(View view) {

    }

    /**
     * 按排污口数量显示数据
     *
     * @param equ
     */
    private void setTabTitles(List<OrgDetailsBean.DataBean.EquBean> equ) {

        // Only one or two devices are handled; with none or three or more, both outlet panels keep
        // their layout state.
        if (equ.size() == 1) {
            //1号排污口
            OrgDetailsBean.DataBean.EquBean p1List = equ.get(0);
            rlPwk1.setVisibility(View.VISIBLE);
            // The second title and panel are made INVISIBLE rather than GONE, so they still take
            // up their space.
            tvPwk2.setVisibility(View.INVISIBLE);
            rlPwk2.setVisibility(View.INVISIBLE);
            tvPwk1.setText("1号排污口 • 更新于:" + p1List.getDatatime());
            tvAgNum.setText(p1List.getRtd102());
            // Strictly greater than 2 shows chaobiao, so 2.0 still shows zhengchang. A non-numeric
            // rtd102 throws, and the caller's catch reports a failed fetch.
            if (Double.parseDouble(p1List.getRtd102()) > 2d) {
                ivChaoBiaoIcon.setBackgroundResource(R.mipmap.chaobiao);
            } else {
                ivChaoBiaoIcon.setBackgroundResource(R.mipmap.zhengchang);
            }
        } else if (equ.size() == 2) {

            //1号排污口
            OrgDetailsBean.DataBean.EquBean p1List = equ.get(0);
            //2号排污口
            OrgDetailsBean.DataBean.EquBean p2List = equ.get(1);
            rlPwk1.setVisibility(View.VISIBLE);
            tvPwk2.setVisibility(View.VISIBLE);
            rlPwk2.setVisibility(View.VISIBLE);
            //1号


            tvPwk1.setText("1号排污口 • 更新于:" + p1List.getDatatime());
            tvAgNum.setText(p1List.getRtd102());
            // Same threshold as the first outlet: strictly above 2 shows chaobiao.
            if (Double.parseDouble(p1List.getRtd102()) > 2d) {
                ivChaoBiaoIcon.setBackgroundResource(R.mipmap.chaobiao);
            } else {
                ivChaoBiaoIcon.setBackgroundResource(R.mipmap.zhengchang);
            }

            //2号
            tvPwk2.setText("2号排污口 • 更新于:" + p2List.getDatatime());
            tvAgNum1.setText(p2List.getRtd102());
            if (Double.parseDouble(p2List.getRtd102()) > 2d) {
                ivChaoBiaoIcon1.setBackgroundResource(R.mipmap.chaobiao);
            } else {
                ivChaoBiaoIcon1.setBackgroundResource(R.mipmap.zhengchang);
            }
        }

    }

    private void appOrgDetilData() {

        String appOrgDetilURL = URLS.appOrgDetilURL;

        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);

        HttpUtils.okhttpPostHead(this, "...", appOrgDetilURL, map, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");

                    // Only "SUCCESS" fills the screen; the "-3" branch and any other code do
                    // nothing beyond dismissing the dialog.
                    if (code.equals("SUCCESS")) {

                        orgDetails = GsonUtil.parseJsonWithGson(result, OrgDetailsBean.class);
                        setDatas(orgDetails);


                    } else if (code.equals("-3")) {

                    }

                } catch (Exception e) {
                    // Also catches exceptions from setDatas and setTabTitles, such as a
                    // non-numeric rtd102, so the screen may be partly filled when this toast
                    // appears.
                    Toast.makeText(application, "获取失败", Toast.LENGTH_LONG).show();
                } finally {
                    // In finally so the dialog closes on both the success path and the
                    // parse-failure path.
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

    private void setDatas(OrgDetailsBean contentObj) {
        //基础信息
        OrgDetailsBean.DataBean organ = contentObj.getData(); //总数据

        OrgDetailsBean.DataBean.OrgBean org = organ.getOrg(); //详细数据

        shopName.setText(org.getOrgName());

        showLocationText.setText("隶属  " + org.getManageOrgName());

        shopLocation.setText(org.getOrgAddr());

        orgTel = org.getOrgTel();


        //设备信息
        List<OrgDetailsBean.DataBean.EquBean> equ = contentObj.getData().getEqu();

        if (equ != null) {

            if (equ != null) {

                // The same device count is shown as both the monitoring-point count and the outlet
                // count.
                shopOtherNum.setText("监测点数 " + equ.size() + "        排污口 " + equ.size() + "个");

                if (equ.size() > 0) {
                    // The first device's days to cleaning; an overdue one shows below 0.
                    clearTime.setText("距设备清洗还有  " + equ.get(0).getNextMaintTime() + "天");
                    setTabTitles(equ);
                }


            }
        }


    }


    public boolean isNumeric(String str) {
        // matches() needs the whole string to be digits, so "12-34" or "+12" returns false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public String getActivityName() {
        return "";
    }

    @OnClick({R.id.hisMor, R.id.shopPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hisMor:

                // Nothing to show until the details have arrived.
                if (orgDetails == null) {
                    showToast("没有记录");
                    break;
                }
                Bundle bundle = new Bundle();
                // The organization id from the stored details, not the orgId sent in the request.
                bundle.putSerializable("id", orgDetails.getData().getOrg().getId());
                List<OrgDetailsBean.DataBean.EquBean> equbeans = orgDetails.getData().getEqu();

                // With three or more devices neither equcode key is added, but the history screen
                // still opens.
                if (equbeans != null && equbeans.size() > 0) {

                    // equcode1 for the first device, and equcode2 too when there are two.
                    if (equbeans.size() == 1) {
                        bundle.putSerializable("equcode1", orgDetails.getData().getEqu().get(0).getEqucode() + "");

                    }
                    if (equbeans.size() == 2) {
                        bundle.putSerializable("equcode1", orgDetails.getData().getEqu().get(0).getEqucode() + "");
                        bundle.putSerializable("equcode2", orgDetails.getData().getEqu().get(1).getEqucode() + "");
                    }
                    startActivity(DeviceHistoryActivity.class, bundle);
                } else {
                    showToast("没有记录");
                }


                break;
            case R.id.shopPhone:

                // orgTel is null until details arrive, so an early tap shows the format-error
                // toast.
                if (orgTel != null && isNumeric(orgTel)) {
                    callPhone(orgTel);
                } else {
                    showToast("电话格式错误");
                }

                break;
        }
    }

    /**
     * Declared after the methods but still bound with the other fields; setTabTitles uses both.
     */
    @BindView(R.id.rlPwk1)
    RelativeLayout rlPwk1;
    @BindView(R.id.rlPwk2)
    RelativeLayout rlPwk2;

    /**
     * Builds a tel: call intent. Without the CALL_PHONE permission it only shows a toast and
     * returns, without asking for the permission.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // 权限检查
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showToast("请授权拨打电话权限");
            return;
        }
        startActivity(intent);
    }
}
