/*
 * Lets the user bind a device by its IMEI, either typed in or filled from a QR scan, and follows
 * the path the server's answer picks. A text watcher keeps bindImei and isBindOk in step with the
 * input and marks the submit button ready only at 15 characters. A click then calls isMasterBind,
 * which either hands off to the admin binding screen or goes on to simpleBind. Server status codes
 * are shown as toasts, and a successful bind closes this screen.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.widget.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindActivity extends BaseActivity {
    /**
     * True only while the field holds exactly 15 characters; checked before any request is sent.
     */
    boolean isBindOk;
    /**
     * Latest text of the IMEI field, updated on every edit and sent as "imei" in both requests.
     */
    private String bindImei;

    @Override
    public int bindLayout() {
        return R.layout.activity_bind;
    }

    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.editImei)
    EditText editImei;
    @BindView(R.id.login_out)
    Button loginOut;


    @Override
    public void initView(View view) {
        editImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Length is the only check: 15 characters pass, while 14 or 16 fail. Letters count
            // too, since this counts characters, not digits. The button background changes to show
            // which case holds.
            @Override
            public void afterTextChanged(Editable s) {
                bindImei = s.toString();
                if (s.toString().length() == 15) {
                    isBindOk = true;
                    loginOut.setBackgroundResource(R.drawable.btn_yes_bg);
                } else {
                    isBindOk = false;
                    loginOut.setBackgroundResource(R.drawable.btn_no_bg);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @OnClick({R.id.scan, R.id.login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan:
                // The scanned text comes back through onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(new Intent(BindActivity.this, CaptureActivity.class), Constant.REQUEST_CODE_SCAN);
                break;
            case R.id.login_out:
                if (this.isBindOk) {
                    isMasterBind();
                } else {
                    showToast("输入正确的IMEI号码");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null intent are checked. Setting the text fires the
        // watcher, so a scanned 15-character code updates bindImei and readies submit just as
        // typing would.
        if (requestCode == Constant.REQUEST_CODE_SCAN && data != null) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            editImei.setText(scanResult);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getActivityName() {
        return "绑定";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Asks the server whether this IMEI needs an administrator binding. Status "0" with
     * data.masterBind "1" closes this screen and opens BindAdminActivity with the IMEI and
     * isMaster true. Status "0" with any other masterBind value goes on to simpleBind. "-8", "-21"
     * and other statuses each show their own toast, and a parse or network error shows a generic
     * failure toast.
     */
    public void isMasterBind() {
        Map<String, Object> params = new HashMap<>();
        params.put("imei", bindImei);
        HttpUtils.okhttpPostHead(this, "http://appservice.example/bradelor/m/user@isMasterBind.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        // Android's getString also returns a nested object as JSON text, so the
                        // reparse handles data sent either as an object or as a string.
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        String masterBind = dataObject.getString("masterBind");
                        if (masterBind.equals("1")) {
                            //管理员绑定
                            BindActivity.this.finish();
                            startActivity(new Intent(application, BindAdminActivity.class)
                                    .putExtra("imei", bindImei).putExtra("isMaster", true));
                        } else {
                            simpleBind();
                        }
                    } else if (status.equals("-8")) {
                        Toast.makeText(application, R.string.relative_bind_hased, Toast.LENGTH_SHORT).show();
                    } else if (status.equals("-21")) {
                        Toast.makeText(application, R.string.relative_imei_none, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(application, R.string.relative_bind_failure, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("绑定失败");
                }
            }

            @Override
            public void onError() {
                showToast("绑定失败");
            }
        });
    }


    /**
     * Sends the logged-in username together with the IMEI. Status "0" closes the screen and sets
     * the application-wide isAddImei flag. "-8" shows the already-bound toast, and any other
     * status, parse error or network error shows the bind-failure string.
     */
    public void simpleBind() {
        Map<String, Object> params = new HashMap<>();
        params.put("user", username);
        params.put("imei", bindImei);
        HttpUtils.okhttpPostHead("http://appservice.example/bradelor/m/user@simpleBind.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        BindActivity.this.finish();
                        BradeLorApplication.isAddImei = true;
                    } else if (status.equals("-8")) {
                        Toast.makeText(application, "已经绑定过该设备", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(application, getResources().getString(R.string.relative_bind_failure), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(application, getResources().getString(R.string.relative_bind_failure), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, getResources().getString(R.string.relative_bind_failure), Toast.LENGTH_LONG).show();
            }
        });
    }


}
