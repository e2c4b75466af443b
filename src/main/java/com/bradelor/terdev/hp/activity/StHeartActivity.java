/*
 * Shows and saves the current watch's (defImei) heart-rate alarm. doBusiness fills the upper
 * limit, lower limit and switch from appconfig, using 100, 60 and off when nothing is stored.
 * initView wires the title bar's save text only when isMaster is "1". A save checks the input and
 * posts it. The three values are written back to appconfig only after the server replies with
 * status "0". Any other reply, an unparsable reply or a network error shows an error toast, leaves
 * appconfig as it was and keeps the screen open.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心率设置: the heart-rate alarm (switch, upper and lower limit), which HeartActivity draws as its
 * limit lines. Only the admin saves it.
 */
public class StHeartActivity extends BaseActivity {
    CheckBox cbPulseAlarm;
    EditText etPulseMax;
    EditText etPulseMin;
    TextView tvIsMaster;

    @Override
    public int bindLayout() {
        return R.layout.st_heart_activity;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        cbPulseAlarm = view.findViewById(R.id.cbPulseAlarm);
        etPulseMax = view.findViewById(R.id.etPulseMax);
        etPulseMin = view.findViewById(R.id.etPulseMin);
        tvIsMaster = view.findViewById(R.id.tvIsMaster);
        // The note is hidden for the admin and shown to everyone else, matching whether save gets
        // a listener below.
        tvIsMaster.setVisibility(isMaster.equals("1") ? View.GONE : View.VISIBLE);
        tv_right.setText("保存");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(application.getResources().getColor(R.color.colorAccent));

        // Non-admins get no click listener, so the visible save text does nothing for them.
        if (isMaster.equals("1")) {
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pulseMax = etPulseMax.getText().toString();
                    String pulseMin = etPulseMin.getText().toString();
                    // Both fields are checked before parseInt, so a blank field never reaches the
                    // parse.
                    if (pulseMax.isEmpty() || pulseMin.isEmpty()) {
                        showToast("不能为空");
                        return;
                    }
                    // Equal limits are rejected as well: 60/60 fails, 60/100 passes.
                    if (Integer.parseInt(pulseMin) >= Integer.parseInt(pulseMax)) {
                        showToast("高值必须大于低值");
                        return;
                    }
                    // The switch goes out as "1" or "0", the same text doBusiness compares with
                    // "1" when reading it back.
                    updatePulseSetting(pulseMin, pulseMax, cbPulseAlarm.isChecked() ? "1" : "0");
                }
            });
        } else {
            showToast("管理员才能修改");
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The same keys and defaults HeartActivity reads its limit lines from.
        etPulseMax.setText(appconfig.readConfig("pulsemax" + defImei, "100"));
        etPulseMin.setText(appconfig.readConfig("pulsemin" + defImei, "60"));
        // With the default "", an unset switch compares unequal to "1" and shows unchecked.
        cbPulseAlarm.setChecked("1".equals(appconfig.readConfig("pulsealarm" + defImei, "")));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public String getActivityName() {
        return "心率设置";
    }

    private void updatePulseSetting(final String pulseMin, final String pulseMax, final String pulseAlarm) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("imei", defImei);
        maps.put("pulsemin", pulseMin);
        maps.put("pulsemax", pulseMax);
        maps.put("pulsealarm", pulseAlarm);
        HttpUtils.okhttpPostHead(URLS.PulseSettingURL, maps, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Only status "0" counts as success; any other status takes the error path
                    // without saving locally.
                    if (new JSONObject(data).getString("status").equals("0")) {
                        // Saving only after the server accepted keeps the local limits equal to
                        // what the server holds.
                        appconfig.saveConfig("pulsemin" + defImei, pulseMin);
                        appconfig.saveConfig("pulsemax" + defImei, pulseMax);
                        appconfig.saveConfig("pulsealarm" + defImei, pulseAlarm);
                        Toast.makeText(application, getResources().getString(R.string.setting_successfully), Toast.LENGTH_SHORT).show();
                        // Closing here returns to the previous screen, which then reads the new
                        // limits from appconfig.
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
