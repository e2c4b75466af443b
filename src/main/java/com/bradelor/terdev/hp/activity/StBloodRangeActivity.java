/*
 * Edits the alarm range for the current device, a min and a max for dbp and for sbp. doBusiness
 * fills the four fields from local config keys built as name+defImei, with an empty default.
 * initView wires the title bar's right-hand save action for a master user only. Saving validates
 * the inputs and posts them to the same update endpoint the alarm switch uses. Only on status "0"
 * does it store the four values locally and close the screen, so the next visit shows what the
 * server accepted.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StBloodRangeActivity extends BaseActivity {
    @BindView(R.id.etDdpMax)
    EditText etDdpMax;
    @BindView(R.id.etDdpMin)
    EditText etDdpMin;
    @BindView(R.id.etSdpMax)
    EditText etSdpMax;
    @BindView(R.id.etSdpMin)
    EditText etSdpMin;
    @BindView(R.id.tvIsMaster)
    TextView tvIsMaster;

    /**
     * Filled from local config in doBusiness; empty when nothing has been saved for this device.
     */
    private String defSbpmin;
    private String defSbpmax;
    private String defDbpmin;
    private String defDbpmax;


    @Override
    public int bindLayout() {
        return R.layout.st_blood_range_activity;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        if (isMaster.equals("1")) {
            tvIsMaster.setVisibility(View.GONE);
        } else {
            tvIsMaster.setVisibility(View.VISIBLE);
        }
        // The right-hand title bar text becomes the save button for every user, but only a master
        // gets a click listener below.
        tv_right.setText("保存");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(application.getResources().getColor(R.color.colorAccent));

        if (isMaster.equals("1")) {
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dbpMax = etDdpMax.getText().toString();
                    String dbpMin = etDdpMin.getText().toString();
                    String sbpMax = etSdpMax.getText().toString();
                    String sbpMin = etSdpMin.getText().toString();

                    // Any empty field stops the save before parsing, so Integer.parseInt only ever
                    // sees non-empty text.
                    if (dbpMax.isEmpty() || dbpMin.isEmpty() || sbpMax.isEmpty() || sbpMin.isEmpty()) {
                        showToast("不能为空");
                        return;
                    }

                    // Each min must be strictly below its max. dbp 60 to 90 passes, while 90 to 90
                    // or 95 to 90 is rejected with a toast and nothing is sent.
                    if (Integer.parseInt(dbpMin) >= Integer.parseInt(dbpMax)) {
                        showToast("高值必须大于低值");
                        return;
                    }
                    if (Integer.parseInt(sbpMin) >= Integer.parseInt(sbpMax)) {
                        showToast("高值必须大于低值");
                        return;
                    }

                    // Arguments go min before max for each pair, matching the method's parameter
                    // order.
                    updateBloodPressAdjust(dbpMin, dbpMax, sbpMin, sbpMax);

                }
            });
        } else {
            // Non-master users only get this toast when the screen opens, and tapping save then
            // does nothing.
            showToast("管理员才能修改");
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        defSbpmin = appconfig.readConfig("sbpmin" + defImei, "");
        defSbpmax = appconfig.readConfig("sbpmax" + defImei, "");
        defDbpmin = appconfig.readConfig("dbpmin" + defImei, "");
        defDbpmax = appconfig.readConfig("dbpmax" + defImei, "");

        etDdpMax.setText(defDbpmax);
        etDdpMin.setText(defDbpmin);
        etSdpMax.setText(defSbpmax);
        etSdpMin.setText(defSbpmin);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public String getActivityName() {
        return "安全范围";
    }

    /**
     * The back arrow in the title bar closes the screen without saving.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }


    /**
     * Posts the four bounds with bloodalarm left empty, so this request carries only the range.
     * The alarm flag is sent separately by StBloodActivity.
     */
    private void updateBloodPressAdjust(String dbpMin, String dbpMax, String sbpMin, String sbpMax) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("imei", defImei);
        maps.put("dbpmin", dbpMin);
        maps.put("dbpmax", dbpMax);
        maps.put("sbpmin", sbpMin);
        maps.put("sbpmax", sbpMax);
        maps.put("bloodalarm", "");
        HttpUtils.okhttpPostHead("http://appservice.example/service/m/terminal@updateBloodSetting.do", maps, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    // Local config changes only after success. A rejected or failed save keeps the
                    // previously stored values, and those are what the next visit shows.
                    if (status.equals("0")) {
                        appconfig.saveConfig("sbpmin" + defImei, sbpMin);
                        appconfig.saveConfig("sbpmax" + defImei, sbpMax);
                        appconfig.saveConfig("dbpmin" + defImei, dbpMin);
                        appconfig.saveConfig("dbpmax" + defImei, dbpMax);
                        Toast.makeText(application, getResources().getString(R.string.setting_successfully), Toast.LENGTH_SHORT).show();
                        finish();

                    } else {
                        Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError() {
                Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
            }
        });


    }

}
