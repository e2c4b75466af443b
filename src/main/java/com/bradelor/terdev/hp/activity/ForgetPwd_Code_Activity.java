/*
 * Resets a forgotten password in three requests chained through callbacks. The first texts a code
 * to the phone, the second checks the code with the phone, and only after a "0" status does the
 * third send the new password hashed with MD5. The phone field is checked before either button
 * acts, and a successful reset closes the screen.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.MD5;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description: 忘记密码: a code texted to the phone, checked, then the new password set
 */
public class ForgetPwd_Code_Activity extends BaseActivity {
    /**
     * Bound by ButterKnife in BaseActivity.onCreate. The buttons get no listener here, and clicks
     * reach widgetClick through onClick(View).
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etForgetCode)
    EditText etForgetCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnOk)
    Button btnOk;

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_pwd_code;
    }

    @Override
    public String getActivityName() {
        return "忘记密码";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // The phone check comes before the switch, so both "get code" and "OK" are refused with an
        // empty phone. Spaces are trimmed first.
        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        switch (v.getId()) {
            case R.id.btnGetCode:
                sendCode(phone);
                break;
            case R.id.btnOk:
                String code = etForgetCode.getText().toString().trim();
                // Unlike the phone and the code, the password is not trimmed, so spaces count
                // toward its length.
                String password = etPassword.getText().toString();
                if (code.isEmpty()) {
                    showToast("请输入验证码");
                } else if (password.length() < 6) {
                    showToast("请设置至少6位数密码");
                } else {
                    checkCode(phone, code, password);
                }
                break;
        }
    }

    private void sendCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        HttpUtils.okhttpPostHead(this, URLS.sendShortMessageURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A non-"0" status shows the server's rtnInfo when present, else the fallback
                    // text.
                    showToast(jsonObject.getString("status").equals("0") ? "验证码已发送" : jsonObject.optString("rtnInfo", "发送失败"));
                } catch (Exception e) {
                    showToast("发送失败");
                }
            }

            @Override
            public void onError() {
                showToast("发送失败");
            }
        });
    }

    /**
     * phone and password are final because the callback uses them for the reset request; the code
     * is only needed in this request.
     */
    private void checkCode(final String phone, String code, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtils.okhttpPostHead(this, URLS.checkMCodeURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("status").equals("0")) {
                        // The reset is sent only from here, after the server has accepted the
                        // code.
                        resetPassword(phone, password);
                    } else {
                        showToast(jsonObject.optString("rtnInfo", "验证码错误"));
                    }
                } catch (Exception e) {
                    showToast("验证码错误");
                }
            }

            @Override
            public void onError() {
                showToast("验证失败");
            }
        });
    }

    private void resetPassword(String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", phone);
        // The password is sent as its MD5 hash, the same form LoginActivity sends. The phone
        // number serves as the username.
        params.put("password", MD5.encrypt(password));
        HttpUtils.okhttpPostHead(this, "修改中", URLS.resetPwdURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("status").equals("0")) {
                        showToast("密码重置成功");
                        // Closing returns to the screen that opened this one, which is the login
                        // screen when the user came through its link.
                        finish();
                    } else {
                        showToast(jsonObject.optString("rtnInfo", "重置失败"));
                    }
                } catch (Exception e) {
                    showToast("重置失败");
                }
            }

            @Override
            public void onError() {
                showToast("重置失败");
            }
        });
    }
}
