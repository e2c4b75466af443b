/*
 * Shows and edits the standard sbp and dbp values for the current device, reading and writing them
 * on the server with no local copy. doBusiness requests the current pair through
 * getBloodPressAdjust and fills both fields when the status is "0". initView gives master users a
 * save action that validates the pair, posts it with updateBloodPressAdjust and closes the screen
 * on success. Any non-"0" status, malformed JSON or request error ends in the same data-error
 * toast.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StBloodStandardActivity extends BaseActivity {
    @BindView(R.id.etDdp)
    EditText etDdp;
    @BindView(R.id.tvUnit1)
    TextView tvUnit1;
    @BindView(R.id.etSdp)
    EditText etSdp;
    @BindView(R.id.tvIsMaster)
    TextView tvIsMaster;


    @Override
    public int bindLayout() {
        return R.layout.st_blood_standard_activity;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Same master check as the sibling screens: "1" hides the notice, and any other value
        // shows it.
        if (isMaster.equals("1")) {
            tvIsMaster.setVisibility(View.GONE);
        } else {
            tvIsMaster.setVisibility(View.VISIBLE);
        }
        // The title bar's right-hand text serves as the save button.
        tv_right.setText("保存");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(application.getResources().getColor(R.color.colorAccent));

        if (isMaster.equals("1")) {
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dbp = etDdp.getText().toString();
                    String sbp = etSdp.getText().toString();

                    // sbp is checked before dbp, so when both are empty the toast shows once and
                    // nothing is parsed.
                    if (sbp.isEmpty()) {
                        showToast("输入正确值");
                        return;
                    }
                    if (dbp.isEmpty()) {
                        showToast("输入正确值");
                        return;
                    }
                    // Only a dbp strictly greater than sbp is rejected. dbp 80 with sbp 120
                    // passes, 80 with 80 also passes, and 130 with 120 stops with a toast.
                    if (Integer.parseInt(dbp) > Integer.parseInt(sbp)) {
                        showToast("舒张压不能大于收缩压");
                        return;
                    }

                    // Arguments go sbp first, matching the parameter order of
                    // updateBloodPressAdjust.
                    updateBloodPressAdjust(sbp, dbp);

                }
            });
        } else {
            // Non-master users see this toast on opening the screen and get no save listener.
            showToast("管理员才能修改");
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        getBloodPressAdjust();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public String getActivityName() {
        return "血压标准值";
    }


    /**
     * Posts the device id, both values and the current username. Nothing is stored locally, so the
     * next visit reads the values back from the server.
     */
    private void updateBloodPressAdjust(String sbp, String dbp) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("imei", defImei);
        maps.put("sbp", sbp);
        maps.put("dbp", dbp);
        maps.put("user", username);
        HttpUtils.okhttpPostHead("http://appservice.example/service/m/terminal@updateBloodPressAdjust.do", maps, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {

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


    /**
     * Fetches the current pair for defImei. The response must hold a data object with sbp and dbp
     * fields, or the resulting JSONException leads to the error toast.
     */
    private void getBloodPressAdjust() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("imei", defImei);
        HttpUtils.okhttpPostHead("http://appservice.example/service/m/terminal@getBloodPressAdjust.do", maps, new MyHttpCallback() {
            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String sbp = dataObject.getString("sbp");
                        String dbp = dataObject.getString("dbp");

                        // setText replaces the field contents, so anything typed before the
                        // response arrives is overwritten.
                        etSdp.setText(sbp);
                        etDdp.setText(dbp);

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
