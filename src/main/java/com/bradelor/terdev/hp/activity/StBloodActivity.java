/*
 * Shows and toggles the blood-pressure alarm switch for the current device, and links to the
 * standard-value and safe-range screens. doBusiness seeds the checkbox from the locally stored
 * "bloodalarm"+defImei value. Then, for a master user only, it attaches a listener that sends each
 * toggle to the server through updateBloodSetting. The new state travels in the bloodalarm field
 * and is written back to local config only after the server answers with status "0", so after a
 * failed request the checkbox and the stored value can differ.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StBloodActivity extends BaseActivity {
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.setStandard)
    RelativeLayout setStandard;
    @BindView(R.id.setRange)
    RelativeLayout setRange;
    @BindView(R.id.tvIsMaster)
    TextView tvIsMaster;
    /**
     * Value read from local config, where "0" means off and anything else means on.
     */
    private String defBloodAlarm;
    /**
     * State chosen by the latest toggle, read later by updateBloodSetting and by its success
     * callback.
     */
    private String bloodalarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.st_blood_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.st_blood_activity;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // A master ("1") gets the notice hidden. Anyone else sees the notice, and the checkbox
        // stops taking clicks so its state cannot be changed.
        if (isMaster.equals("1")) {
            tvIsMaster.setVisibility(View.GONE);
        } else {
            tvIsMaster.setVisibility(View.VISIBLE);
            check.setClickable(false);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        defBloodAlarm = appconfig.readConfig("bloodalarm" + defImei, "0");

        // Only an exact "0" unchecks the box, and "1" or any other stored value checks it. For
        // example, a device never set falls back to the default "0" and shows unchecked.
        if ("0".equals(defBloodAlarm)) {
            check.setChecked(false);
        } else {
            check.setChecked(true);
        }
        // The listener is attached after setChecked above, so seeding the initial state sends no
        // request. Non-master users get no listener at all.
        if (isMaster.equals("1")) {
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        bloodalarm = "1";
                    } else {
                        bloodalarm = "0";
                    }
                    updateBloodSetting();
                }
            });
        }

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public String getActivityName() {
        return "血压设置";
    }

    /**
     * Each of the two rows opens its own child screen, and these are the only ids routed to this
     * method.
     */
    @OnClick({R.id.setStandard, R.id.setRange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setStandard:
                startActivity(StBloodStandardActivity.class);
                break;
            case R.id.setRange:
                startActivity(StBloodRangeActivity.class);
                break;
        }
    }


    /**
     * Sends the four pressure bounds as empty strings, so this request carries only the alarm
     * flag. bloodalarm must already hold "1" or "0" when this runs.
     */
    private void updateBloodSetting() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("imei", defImei);
        maps.put("dbpmin", "");
        maps.put("dbpmax", "");
        maps.put("sbpmin", "");
        maps.put("sbpmax", "");
        maps.put("bloodalarm", bloodalarm);
        HttpUtils.okhttpPostHead("http://appservice.example/service/m/terminal@updateBloodSetting.do", maps, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    // Status "0" is the only case that saves the flag locally. Status "-1" shows a
                    // failure toast and saves nothing, and any other status, malformed JSON or a
                    // transport error shows the generic data-error text.
                    if (status.equals("0")) {

                        Toast.makeText(StBloodActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        appconfig.saveConfig("bloodalarm" + defImei, bloodalarm);
                    } else if (status.equals("-1")) {

                        Toast.makeText(StBloodActivity.this, "修改失败", Toast.LENGTH_SHORT).show();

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
