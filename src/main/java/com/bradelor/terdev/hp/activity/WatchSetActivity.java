/*
 * Settings screen for one device, keyed by defImei, that shows and changes its location reporting
 * interval and a power-saving mode. initView restores both from stored config. The checkbox
 * listener and the interval dialog post changes to the server. Each success callback writes the
 * new value back to config, so the next initView shows it. Only when isMaster is "1" can anything
 * be changed; otherwise a notice is shown, the checkbox cannot be clicked and tapping the interval
 * row only shows a toast. selectTime is shared: the dialog sets it and updateTimeSetting's
 * callback reads it to relabel the row.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//手表设置页面
public class WatchSetActivity extends BaseActivity {


    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rlGpsItem)
    RelativeLayout rlGpsItem;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tvIsMaster)
    TextView tvIsMaster;
    /**
     * Mode read from config in initView: "2" means the box starts checked, and any other value
     * means unchecked.
     */
    private String currModel;
    /**
     * Stored interval string of the form "minutes,other", for example "60,500" after a successful
     * change. The dialog compares its first part with selectTime.
     */
    private String locinterval;
    /**
     * Last interval picked in the dialog, in minutes as text. It is empty until a radio button is
     * picked and keeps its value when the dialog is opened again.
     */
    private String selectTime ="";


    @Override
    public int bindLayout() {
        return R.layout.activity_watch_set;
    }
    @Override
    public String getActivityName() {
        return "手表设置";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Non-master users see the tvIsMaster notice and cannot toggle the box, and the change
        // listener below is attached only for masters.
        if (isMaster.equals("1")){
            tvIsMaster.setVisibility(View.GONE);
        }else {
            tvIsMaster.setVisibility(View.VISIBLE);
            check.setClickable(false);
        }
        // Only a two-part value updates the label: "60,500" splits to "60" and "500" and shows
        // 1小时. The default "30" has no comma, so the label keeps its layout text. A minute value
        // not listed below also leaves it unchanged.
        locinterval = appconfig.readConfig("locinterval"+defImei,"30");
        String[] split = locinterval.split(",");
        if (split.length==2){
            String time = split[0];
            if (time.equals("10")){
                tvUnit.setText("10分钟");
            }else if (time.equals("30")){
                tvUnit.setText("30分钟");
            }else if (time.equals("60")){
                tvUnit.setText("1小时");
            }else if (time.equals("120")){
                tvUnit.setText("2小时");
            }else if (time.equals("360")){
                tvUnit.setText("6小时");
            }
        }


        // The box shows power-saving mode "2" checked. It is set before the listener is attached,
        // so restoring the saved mode sends no request.
        currModel = AppConfig.getInstance(this).readConfig("CURR_MODEL" + defImei, "1");
        if ("2".equals(currModel)) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
        if (isMaster.equals("1")){
            // Checking sends mode "2" and unchecking sends "1". The box changes at once, but the
            // saved mode follows only on a server success.
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        updateModelSetting("2");
                    }else {
                        updateModelSetting("1");
                    }

                }


            });

        }

    }
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick({ R.id.rlGpsItem})
    public void onClick() {
        // Runs for taps on the rlGpsItem row, and only masters get the interval dialog.
        if (isMaster.equals("1")){
            showGpsTimeDialog();
        }else {
            showToast("管理员才能修改");
        }
    }
    /**
     * Posts the mode with the device imei and a sid made from the current time in milliseconds. A
     * status of "0" sets BradeLorApplication.isAddImei and saves the mode under CURR_MODEL plus
     * the imei. Any other status, unparsable JSON, a missing status key or a request error shows
     * the failure toast and saves nothing.
     */
    private void updateModelSetting(final String mode){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("imei", defImei);
        paramsMap.put("mode",mode);
        paramsMap.put("sid", "" + System.currentTimeMillis());

        HttpUtils.okhttpPostHead("http://appservice.example/app/m/terminal@updateTermMode.do", paramsMap, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        BradeLorApplication.isAddImei=true;
                        Toast.makeText(WatchSetActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        appconfig.saveConfig("CURR_MODEL"+defImei,mode);
                    } else {
                        Toast.makeText(application, "设置失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(application, "设置失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, "设置失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Posts the chosen interval in minutes together with imei, sid and user. On status "0" the
     * label is set from selectTime rather than from time. locinterval becomes time plus ",500",
     * for example "120,500", and is saved so that initView can show 2小时 later. Failures leave both
     * the label and the stored value as they were.
     */
    private void updateTimeSetting(final String time){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("imei", defImei);
        paramsMap.put("locinterval",time);
        paramsMap.put("sid", "" + System.currentTimeMillis());
        paramsMap.put("user", "" + username);

        HttpUtils.okhttpPostHead("http://appservice.example/app/m/terminal@setCollectSetting.do", paramsMap, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        Toast.makeText(WatchSetActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        if (selectTime.equals("10")){
                            tvUnit.setText("10分钟");
                        }
                        if (selectTime.equals("30")){
                            tvUnit.setText("30分钟");
                        }
                        if (selectTime.equals("60")){
                            tvUnit.setText("1小时");
                        }
                        if (selectTime.equals("120")){
                            tvUnit.setText("2小时");
                        }
                        if (selectTime.equals("360")){
                            tvUnit.setText("6小时");
                        }
                        locinterval = time + ",500";
                        appconfig.saveConfig("locinterval"+defImei,locinterval);
                    } else {
                        Toast.makeText(application, "设置失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(application, "设置失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, "设置失败", Toast.LENGTH_SHORT).show();

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Bottom-styled dialog with five interval choices. OK sends a request and closes only when a
     * choice is made and differs from locinterval; otherwise the dialog stays open and shows a toast.
     */
    private void showGpsTimeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyleBottom);
        View v = LayoutInflater.from(application).inflate(R.layout.dialog_pgs_time, null);
        RadioGroup radioGroup = v.findViewById(R.id.rg);
        TextView ok = v.findViewById(R.id.ok);
        TextView cancel = v.findViewById(R.id.cancel);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to minutes. A checked id outside the five buttons leaves
                // selectTime as it was.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.radioButton1:
                        selectTime = "10";
                        break;
                    case R.id.radioButton2:
                        selectTime = "30";
                        break;
                    case R.id.radioButton3:
                        selectTime = "60";
                        break;
                    case R.id.radioButton4:
                        selectTime = "120";
                        break;
                    case R.id.radioButton5:
                        selectTime = "360";
                        break;
                }
            }
        });
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with locinterval "30,500", picking 30 only shows the toast, while
                // picking 60 posts "60" and closes the dialog. The label changes later, in the
                // success callback.
                if (!selectTime.isEmpty() && !locinterval.split(",")[0].equals(selectTime)){
                    updateTimeSetting(selectTime);
                    dialog.dismiss();
                }else {
                    showToast("没有改动");
                }

            }
        });
        dialog.show();
    }
}
