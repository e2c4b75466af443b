/*
 * Collects a person's name, sex, age, phone, height, weight and an optional avatar, then posts
 * them to a bind endpoint together with the IMEI from the launch Bundle. Two check boxes act as
 * one sex choice, held in sexStr. The gallery picker fills imgBase64 through onActivityResult, and
 * getBindData checks the required fields before sending the request. A reply with status "0" sets
 * BradeLorApplication.isAddImei and closes the screen; every other outcome shows a toast and keeps
 * the form open.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 绑定
 */
public class BindAdminActivity extends BaseActivity {

    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editHeight)
    EditText editHeight;
    @BindView(R.id.editWeight)
    EditText editWeight;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.editAge)
    EditText editAge;
    @BindView(R.id.checkMan)
    CheckBox checkMan;
    @BindView(R.id.checkWoman)
    CheckBox checkWoman;
    @BindView(R.id.avatar)
    ImageView avatar;
    /**
     * IMEI to bind, read from the launch Bundle under "imei". It stays null when no Bundle is
     * passed, and it is sent as the "imei" parameter either way.
     */
    private String bindImei;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // A Bundle without the key yields the empty string rather than null.
            bindImei = parms.getString("imei", "");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_admin;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Sex value sent to the server: "男", "女", or empty when neither box is checked. getBindData
     * refuses to submit while it is empty.
     */
    private String sexStr = "";

    @Override
    public void doBusiness(Context mContext) {
        // The two listeners make the boxes mutually exclusive. For example, checking checkMan sets
        // "男" and unchecks checkWoman. That fires checkWoman's listener with false, and because
        // checkMan is still checked, sexStr is not cleared.
        checkMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sexStr = "男";
                    checkWoman.setChecked(false);
                } else if (!checkWoman.isChecked()) {
                    sexStr = "";
                }
            }
        });
        checkWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sexStr = "女";
                    checkMan.setChecked(false);
                } else if (!checkMan.isChecked()) {
                    sexStr = "";
                }
            }
        });
    }

    /**
     * The view binding routes both the submit button and the avatar image here, and the view id
     * picks the action.
     */
    @OnClick({R.id.btnNext, R.id.avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                getBindData();

                break;
            case R.id.avatar:
                // 点击换头像
                changeAvatar();

                break;
        }
    }

    /**
     * Opens a single-image picker with camera, crop and compression enabled. The chosen image
     * comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST. Files under 100 KB
     * are not compressed, and crop compression quality is 60.
     */
    private void changeAvatar() {
        PictureSelector.create(BindAdminActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .circleDimmedLayer(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(60)// 裁剪压缩质量
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public String getActivityName() {
        return "绑定";
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Base64 of the chosen avatar. It is empty until an image is picked, and while it is empty the
     * "image" parameter is left out of the request.
     */
    private String imgBase64 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other result code leaves the current avatar and imgBase64
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // 原图
                            String path = selectList.get(i).getPath();
                            if (selectList.get(i).isCut()) {
                                // 裁剪过
                                path = selectList.get(i).getPath();
                            }
                            // Only a compressed result updates the avatar and imgBase64; an item
                            // that was not compressed is skipped. The picker is limited to one
                            // image, but if several came back, the last compressed item would win.
                            if (selectList.get(i).isCompressed()) {
                                // 压缩过的
                                Bitmap bittx = BitmapFactory.decodeFile(selectList.get(i).getCompressPath());
                                GlideUtils.loadAvatarImg(application, avatar, bittx);
                                imgBase64 = GlideUtils.bitmapToBase64(bittx);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 提交绑定
     */
    private void getBindData() {
        // Height and weight are read but not validated, so they may be sent as empty strings.
        String name = editName.getText().toString();
        String age = editAge.getText().toString();
        String height = editHeight.getText().toString();
        String weight = editWeight.getText().toString();
        String phone = editPhone.getText().toString();
        // Checks run in a fixed order (name, sex, age, phone) and stop at the first failure, so
        // each tap shows at most one toast.
        if (name.isEmpty()) {
            showToast("姓名不能为空");
            return;
        }
        if (sexStr.isEmpty()) {
            showToast("请选择性别");
            return;
        }
        if (age.isEmpty()) {
            showToast("年龄不能为空");
            return;
        }
        if (phone.isEmpty()) {
            showToast("手机号不能为空");
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // The "user" value is the username field inherited from the base activity.
        paramsMap.put("user", username);
        paramsMap.put("imei", bindImei);
        paramsMap.put("name", name);
        paramsMap.put("age", age);
        paramsMap.put("sex", sexStr);
        paramsMap.put("phone", phone);
        paramsMap.put("height", height);
        paramsMap.put("weight", weight);
        if (!imgBase64.isEmpty()) {
            paramsMap.put("image", imgBase64);
        }
        // The reply's "status" decides the outcome. "0" is success, and "-7", "-21" and "-22" each
        // show their own string resource. Any other status, unparsable JSON or a network error
        // shows the generic bind-failure message.
        HttpUtils.okhttpPostHead("http://appservice.example/app/m/user@bind.do", paramsMap, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("status").equals("0")) {
                        // Sets the static, application-wide isAddImei flag, which outlives this
                        // activity, before closing the screen.
                        BradeLorApplication.isAddImei = true;
                        finish();
                    } else if(jsonObject.getString("status").equals("-7")){
                        Toast.makeText(BindAdminActivity.this, R.string.Binding_failed_mobile_phone_number_has_been_bound, Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.getString("status").equals("-21")) {
                        Toast.makeText(BindAdminActivity.this, R.string.relative_imei_none, Toast.LENGTH_SHORT).show();
                    } else if(jsonObject.getString("status").equals("-22")){
                        Toast.makeText(BindAdminActivity.this, R.string.relative_bind_hased, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindAdminActivity.this, R.string.relative_bind_failure, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BindAdminActivity.this, R.string.relative_bind_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(BindAdminActivity.this, R.string.relative_bind_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
