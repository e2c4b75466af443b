/*
 * Collects feedback text and an optional contact from two input fields. It posts them in one
 * request, together with the user name and device identifier inherited from the base activity.
 * Empty feedback is rejected before any request. A status of 0 in the response shows a success
 * toast and closes the screen; every other outcome shows a failure toast and leaves the text in
 * place.
 */
package com.bradelor.terdev.hp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edContext)
    EditText edContext;
    @BindView(R.id.btnOk)
    Button btnOk;

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public String getActivityName() {
        return "意见反馈";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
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

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btnOk)
    public void onClick() {
        String content = edContext.getText().toString();
        String phone = edPhone.getText().toString();
        // Only the content is required, and the phone may be empty. Text made only of spaces still
        // counts as content, since isEmpty does not trim.
        if (!content.isEmpty()) {
            sendFeedback(phone, content);
        } else {
            showToast("请输入反馈内容");
        }

    }

    private void sendFeedback(String contacts, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("user", username);//用户名
        map.put("contacts", contacts);//联系方式
        map.put("content", content);//内容
        // username and defImei are inherited fields and are sent as they are.
        map.put("imei",defImei);
        HttpUtils.okhttpPostHead(this, "http://appservice.example/app/m/user@addFeedBack.do", map, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                String status = null;
                try {
                    JSONObject object = new JSONObject(result);
                    // This endpoint reports its result under status, not code; a missing status
                    // throws into the catch below.
                    status = object.getString("status");
                    if (status.equals("0")) {
                        showToast("提交成功");
                        // The screen closes only on success, so a failed submit keeps the typed
                        // text for another try.
                        finish();
                    } else {
                        showToast("提交失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("提交失败！");

                }
            }

            @Override
            public void onError() {
                showToast("提交失败！");

            }
        });
    }

}
