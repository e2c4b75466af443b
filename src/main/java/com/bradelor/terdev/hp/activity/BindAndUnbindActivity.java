/*
 * Shows the current device's IMEI as a 400×400 QR code and as text, with a caption built from the
 * name stored under CURRENT_NAME, and offers to unbind that device. The unbind button opens a
 * confirm dialog. Only the positive button calls unbound, which posts the username and defImei to
 * the unbind endpoint. On status "0" the screen returns result code 201 and closes; any other
 * status, a parse error or a network error shows a failure toast and leaves the screen open.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GlideUtils;
import com.bradelor.terdev.hp.utils.ZXingUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BindAndUnbindActivity extends BaseActivity {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.whoEwm)
    TextView whoEwm;
    @BindView(R.id.tvImei)
    TextView tvImei;
    @BindView(R.id.unbind)
    Button unbind;

    @Override
    public void doBusiness(Context mContext) {
        // defImei is inherited from the base activity. The same value is encoded in the QR code,
        // printed below it and sent by unbound.
        Bitmap qrImage = ZXingUtils.createQRImage(defImei, 400, 400);
        GlideUtils.loadAvatarImg(application, ivLogo, qrImage);
        whoEwm.setText(AppConfig.getInstance(this).readConfig("CURRENT_NAME", "") + "的IMEI号二维码");
        tvImei.setText("IMEI号：" + defImei);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_unbind;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public String getActivityName() {
        return "绑定解绑";
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * The view binding wires taps to this no-argument method. Nothing is sent until the user
     * confirms, and cancelling only dismisses the dialog.
     */
    @OnClick(R.id.unbind)
    public void onClick() {
        // 点击解绑
        AlertDialog.Builder builder = new AlertDialog.Builder(BindAndUnbindActivity.this);
        builder.setMessage("确认解除绑定？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(application.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                unbound();
            }
        });
        builder.create().show();
    }

    // 解绑
    private void unbound() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("username", username);
        paramsMap.put("imei", defImei);
        HttpUtils.okhttpPostHead(this, "http://appservice.example/app/m/user@unbindTerminal.do", paramsMap, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("status").equals("0")) {
                        Toast.makeText(application, "解绑成功", Toast.LENGTH_SHORT).show();
                        // A back press gives the starting activity RESULT_CANCELED, so result code
                        // 201 lets it tell a completed unbind apart from a plain exit.
                        setResult(201);
                        finish();
                    } else {
                        Toast.makeText(application, "解绑失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Any exception, including a missing "status" key, is treated as a failed
                    // unbind.
                    ex.printStackTrace();
                    Toast.makeText(application, "解绑失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(application, "解绑失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
