/*
 * Edits the wearer's profile, keyed by the user name and the default IMEI. On start it fetches the
 * stored values into the form, and on save it posts them back. The two sex check boxes act as one
 * choice recorded in sexStr. A picked gallery image is cropped, compressed, shown and kept as
 * Base64 in imgBase64 until save. A successful save stores the new name and the returned avatar in
 * the app config, raises the application's modified flag and finishes with result 201.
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

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息: the wearer's name, sex, age, phone, height, weight and avatar, read from the service
 * and saved back (the form of the admin binding screen).
 */
public class PersonalInformationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    ImageView avatar;
    EditText editName;
    EditText editAge;
    EditText editPhone;
    EditText editHeight;
    EditText editWeight;
    CheckBox checkMan;
    CheckBox checkWoman;
    /**
     * Holds "男" or "女" once a box is checked; it stays empty if neither box was ever checked, and
     * it is sent as is.
     */
    private String sexStr = "";
    /**
     * Empty means no new image was picked on this screen, in which case save leaves the image
     * field out.
     */
    private String imgBase64 = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_admin;
    }

    @Override
    public String getActivityName() {
        return "个人信息";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        avatar = view.findViewById(R.id.avatar);
        editName = view.findViewById(R.id.editName);
        editAge = view.findViewById(R.id.editAge);
        editPhone = view.findViewById(R.id.editPhone);
        editHeight = view.findViewById(R.id.editHeight);
        editWeight = view.findViewById(R.id.editWeight);
        checkMan = view.findViewById(R.id.checkMan);
        checkWoman = view.findViewById(R.id.checkWoman);
        Button btnNext = view.findViewById(R.id.btnNext);
        // The shared layout's next button becomes the save button; widgetClick routes its id to
        // saveUserInfo.
        btnNext.setText("保存");
        btnNext.setOnClickListener(this);
        avatar.setOnClickListener(this);
        checkMan.setOnCheckedChangeListener(this);
        checkWoman.setOnCheckedChangeListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        getUserInfo();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the box being turned on acts: it records the sex and clears the other box. That
        // box's own callback then arrives with checked false and does nothing. Turning a box off
        // by hand therefore leaves sexStr at its last value.
        if (checked) {
            sexStr = button == checkMan ? "男" : "女";
            (button == checkMan ? checkWoman : checkMan).setChecked(false);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btnNext:
                saveUserInfo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Uses the compressed file when the picker made one, otherwise the original path;
                // the same bitmap feeds both the preview and the Base64 upload.
                Bitmap bitmap = BitmapFactory.decodeFile(media.isCompressed() ? media.getCompressPath() : media.getPath());
                GlideUtils.loadAvatarImg(application, avatar, bitmap);
                imgBase64 = GlideUtils.bitmapToBase64(bitmap);
            }
        }
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", username);
        params.put("imei", defImei);
        HttpUtils.okhttpPostHead(this, URLS.getUserInfoURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // This service reports success with status "0", unlike the code "SUCCESS"
                    // check used by the message and search screens.
                    if (object.getString("status").equals("0")) {
                        JSONObject data = object.getJSONObject("data");
                        editName.setText(data.getString("name"));
                        // Checking a box here fires onCheckedChanged, so a loaded sex also sets
                        // sexStr and an untouched form saves it back unchanged. A value other than
                        // the two leaves both boxes off.
                        checkMan.setChecked("男".equals(data.getString("sex")));
                        checkWoman.setChecked("女".equals(data.getString("sex")));
                        editAge.setText(data.getString("age"));
                        editPhone.setText(data.getString("phone"));
                        editHeight.setText(data.getString("height"));
                        editWeight.setText(data.getString("weight"));
                        GlideUtils.loadAvatarImg(application, avatar, data.getString("image"));
                    } else {
                        showToast("获取数据失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取数据失败");
                }
            }

            @Override
            public void onError() {
                showToast("获取数据失败");
            }
        });
    }

    private void saveUserInfo() {
        final String name = editName.getText().toString();
        // Only the name is required; age, phone, height and weight are sent as typed, empty or
        // not.
        if (name.isEmpty()) {
            showToast("姓名不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user", username);
        params.put("imei", defImei);
        params.put("name", name);
        params.put("sex", sexStr);
        params.put("age", editAge.getText().toString());
        params.put("phone", editPhone.getText().toString());
        params.put("height", editHeight.getText().toString());
        params.put("weight", editWeight.getText().toString());
        if (!imgBase64.isEmpty()) {
            params.put("image", imgBase64);
        }
        HttpUtils.okhttpPostHead(this, URLS.updateBindURL, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("status").equals("0")) {
                        appconfig.saveConfig(Constant.CURRENT_NAME, name);
                        // The reply's data.image, not the local bitmap, becomes the stored avatar,
                        // so the config holds whatever the service returns after the upload.
                        appconfig.saveConfig(Constant.CURRENT_AVATAR, object.getJSONObject("data").getString("image"));
                        // Set before finishing so that other screens can tell the profile changed;
                        // 201 is the result code the caller receives.
                        BradeLorApplication.idModifyUserInfo = true;
                        showToast("修改成功");
                        setResult(201);
                        finish();
                    } else {
                        showToast("修改失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("修改失败");
                }
            }

            @Override
            public void onError() {
                showToast("修改失败");
            }
        });
    }
}
