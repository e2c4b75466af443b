/*
 * Shows the user name and a menu that opens organisation monitoring, password change, feedback and
 * about screens, or logs out. Logging out, whether direct or after a password change, closes this
 * screen with result 111 for its caller to act on.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;

/**
 * @Description: 个人中心. Result 111 tells HomeActivity to log out.
 */
public class PersonalCenterActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    public String getActivityName() {
        return "个人中心";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tvUserName)).setText(username);
        view.findViewById(R.id.tvOrg).setOnClickListener(this);
        view.findViewById(R.id.tvChangePassword).setOnClickListener(this);
        view.findViewById(R.id.tvFeedback).setOnClickListener(this);
        view.findViewById(R.id.tvAbout).setOnClickListener(this);
        view.findViewById(R.id.btnLogout).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvOrg:
                startActivity(OrgMainActivity.class);
                break;
            case R.id.tvChangePassword:
                // Started for a result so that a completed change can force a new sign-in; request
                // code 100 is matched in onActivityResult.
                startActivityForResult(new Intent(this, ChangePasswordActivity.class), 100);
                break;
            case R.id.tvFeedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tvAbout:
                startActivity(AboutActivity.class);
                break;
            case R.id.btnLogout:
                logout();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the password-change launch, and result 101 is taken as a
        // completed change. Any other result, including a cancel, leaves the user signed in.
        super.onActivityResult(requestCode, resultCode, data);
        // The password was changed: sign in again with the new one.
        if (requestCode == 100 && resultCode == 101) {
            logout();
        }
    }

    private void logout() {
        // The result must be set before finish so that the caller receives 111 rather than the
        // default.
        setResult(111);
        finish();
    }
}
