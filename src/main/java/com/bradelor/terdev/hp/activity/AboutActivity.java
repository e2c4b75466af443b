/*
 * Shows an about screen whose one text view gets the app's installed version name when the base
 * class calls doBusiness; every other lifecycle hook is empty.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;

/**
* @Description: 关于我们
*/
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvInco)
    TextView tvInco;

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initParms(Bundle parms) {


    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        tvInco.setText(getVersionName(application));
    }

    /**
     * Looks up this app's own package with no extra flags; if the lookup throws
     * NameNotFoundException it prints the trace and returns null, and that null is what doBusiness
     * passes to the text view.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info != null ? info.versionName : null; // 版本名
    }

    @Override
    public String getActivityName() {
        return "关于我们";
    }

}
