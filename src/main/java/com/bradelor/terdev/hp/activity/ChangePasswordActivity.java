/*
 * Lets the user change their password. The button handler validates three inputs, then posts the
 * MD5 hashes of the old and new passwords together with the stored comUserId. On a SUCCESS code it
 * saves the new password in AppConfig, sets isAutoLogin to false, returns result 101 and closes.
 * The server's message is shown whether or not the change succeeded.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.MD5;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.passwordOld)
    EditText passwordOld;
    @BindView(R.id.passwordNew1)
    EditText passwordNew1;
    @BindView(R.id.passwordNew2)
    EditText passwordNew2;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public String getActivityName() {
        return "修改密码";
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

    }

    @OnClick(R.id.btn_login_login)
    public void onClick() {
        changePassword();
    }

    /**
     * Checks run in order: any empty field, then mismatched new entries, then a new password
     * shorter than 6 characters. Only the first failing check shows its toast; "12345" typed twice
     * passes the match check but fails the length check.
     */
    private void changePassword() {
        String oldPass = passwordOld.getText().toString() + "";
        String pwNew1 = passwordNew1.getText().toString() + "";
        String pwNew2 = passwordNew2.getText().toString() + "";
        if (oldPass.isEmpty() || pwNew1.isEmpty() || pwNew2.isEmpty()) {
            ChangePasswordActivity.this.showToast("不能为空");
        } else if (!pwNew1.equals(pwNew2)) {
            ChangePasswordActivity.this.showToast("请输入相同的新密码");
        } else if (pwNew1.length()<6){
            ChangePasswordActivity.this.showToast("请设置至少6位数密码");
        }else {
            change(oldPass, pwNew1);
        }
    }

    /**
     * The new password's hash is sent as both newPassword and confirmPassword, because the two
     * entries were already checked equal.
     */
    private void change(String oldPass, String pwNew1) {
        String url = URLS.changeUserInfoURL;
        HashMap<String, Object> params = new HashMap<>();
        params.put("comUserId", appconfig.readConfig("comUserId", ""));
        params.put("password", MD5.encrypt(oldPass));
        params.put("newPassword", MD5.encrypt(pwNew1));
        params.put("confirmPassword", MD5.encrypt(pwNew1));
        HttpUtils.okhttpPostHead(ChangePasswordActivity.this, "修改中", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    // The message is read from the key "mgs". If it or "code" is missing,
                    // getString throws and the catch shows the failure toast instead.
                    String msg = jsonObject.getString("mgs");
                    Toast.makeText(application, msg, Toast.LENGTH_LONG).show();
                    if (code.equals("SUCCESS")) {
                        // Stores the new password and sets isAutoLogin to false before returning
                        // result code 101 to the caller.
                        AppConfig.getInstance(application).saveConfig("password", pwNew1);
                        AppConfig.getInstance(application).saveConfig("isAutoLogin", false);
                        ChangePasswordActivity.this.setResult(101);
                        ChangePasswordActivity.this.finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(application, "修改失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError() {
                // On network failure the screen stays open so the user can retry.
                Toast.makeText(application, "修改失败", Toast.LENGTH_LONG).show();
            }
        });
    }

}
