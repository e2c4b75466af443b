/*
 * Signs in with an account name and an MD5-hashed password. On success it stores the returned ids
 * and org name, the credentials and the auto-login flag, then replaces itself with HomeActivity.
 * On start it fills in the saved name and, when auto-login is set and both saved values exist,
 * signs in again without a tap.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.HomeActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.MD5;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description: 登录
 */
public class LoginActivity extends BaseActivity {
    EditText etUsername;
    EditText etPassword;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public String getActivityName() {
        // A null name hides BaseActivity's title bar, since the login layout stands alone.
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        etUsername = view.findViewById(R.id.etUsername);
        etPassword = view.findViewById(R.id.etPassword);
        view.findViewById(R.id.btnLogin).setOnClickListener(this);
        view.findViewById(R.id.tvForget).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Read again here, not taken from BaseActivity's fields, though both read the same config
        // keys during onCreate.
        String savedName = appconfig.readConfig(Constant.USERNAME, "");
        String savedPassword = appconfig.readConfig(Constant.PASSWORD, "");
        etUsername.setText(savedName);
        // Auto-login needs the flag and both saved values. A first run has neither, so it only
        // fills the empty fields.
        if (appconfig.readConfig(Constant.isAutoLogin, false) && !savedName.isEmpty() && !savedPassword.isEmpty()) {
            etPassword.setText(savedPassword);
            login(savedName, savedPassword);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                String name = etUsername.getText().toString().trim();
                // The password is not trimmed, so it is hashed exactly as typed, spaces included.
                String password = etPassword.getText().toString();
                if (name.isEmpty()) {
                    showToast("请输入账号");
                } else if (password.isEmpty()) {
                    showToast("请输入密码");
                } else {
                    login(name, password);
                }
                break;
            case R.id.tvForget:
                startActivity(ForgetPwd_Code_Activity.class);
                break;
        }
    }

    private void login(final String name, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", name);
        // Auto-login passes the saved plain password here, so it is hashed in the same way as a
        // typed one.
        params.put("password", MD5.encrypt(password));
        HttpUtils.okhttpPostHead(this, "登录中...", URLS.loginURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Success is code "SUCCESS". Any other code shows the server's "mgs" text, or
                    // 登录失败 when it is missing.
                    if ("SUCCESS".equals(json.getString("code"))) {
                        JSONObject data = json.getJSONObject("data");
                        // Saved before HomeActivity starts, because BaseActivity.onCreate reads
                        // these keys once, when the next screen is created.
                        appconfig.saveConfig(Constant.COM_USER_ID, data.getString("comUserId"));
                        appconfig.saveConfig(Constant.COM_ORG_ID, data.getString("comOrgId"));
                        appconfig.saveConfig(Constant.ORG_NAME, data.getString("orgName"));
                        appconfig.saveConfig(Constant.USERNAME, name);
                        appconfig.saveConfig(Constant.PASSWORD, password);
                        // Set only after a successful login, so the next launch tries auto-login
                        // only with credentials that have worked.
                        appconfig.saveConfig(Constant.isAutoLogin, true);
                        startActivity(HomeActivity.class);
                        // Finishing removes the login screen from the back stack, so Back from the
                        // home screen does not return here.
                        finish();
                    } else {
                        showToast(json.optString("mgs", "登录失败"));
                    }
                } catch (Exception e) {
                    showToast("登录失败");
                }
            }

            @Override
            public void onError() {
                showToast("登录失败");
            }
        });
    }
}
