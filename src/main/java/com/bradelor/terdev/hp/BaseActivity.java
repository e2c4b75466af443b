/*
 * Gives every screen a shared shell: it reads the signed-in account and the current watch from
 * AppConfig, hands the intent extras to the subclass, then puts the subclass's layout under a
 * common title bar. The subclass hooks run in a fixed order: initParms, bindLayout,
 * getActivityName, initView and then doBusiness. Clicks on views that use this class as listener
 * reach widgetClick. The two startActivity overloads open another screen by class.
 */
package com.bradelor.terdev.hp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;
import com.zyao89.view.zloading.ZLoadingDialog;

/**
 * Base of the app's screens: a title bar (back, title, a hidden right-hand action) above the
 * layout of bindLayout(), bound with ButterKnife, then initParms, initView and doBusiness.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Snapshots read once in onCreate. A value saved later, for example by a login, is seen only
     * by screens created after the save. A key that was never saved reads as an empty string, not
     * null.
     */
    protected Context application;
    protected Context mContext;
    protected AppConfig appconfig;
    protected String username;
    protected String defImei;
    protected String isMaster;
    protected String comUserId;
    protected String comOrgId;
    /** The loading dialog of the request under way, set by HttpUtils. */
    public ZLoadingDialog dialog;
    protected TextView tv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = getApplicationContext();
        mContext = this;
        appconfig = AppConfig.getInstance(application);
        // Read before initParms, so every hook already sees the account and the current IMEI.
        username = appconfig.readConfig(Constant.USERNAME, "");
        defImei = appconfig.readConfig(Constant.CURRENT_IMEI, "");
        isMaster = appconfig.readConfig(Constant.IS_MASTER, "");
        comUserId = appconfig.readConfig(Constant.COM_USER_ID, "");
        comOrgId = appconfig.readConfig(Constant.COM_ORG_ID, "");
        // Runs before any view exists, so initParms can only store values. getExtras() is null
        // when the intent carries no extras.
        initParms(getIntent().getExtras());

        setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        // Passing the parent but attachToRoot=false applies the container's layout params to the
        // root without adding it; addView then adds it exactly once.
        View view = LayoutInflater.from(this).inflate(bindLayout(), content, false);
        content.addView(view);
        View titleBar = findViewById(R.id.base_title_bar);
        ((TextView) findViewById(R.id.tv_title_name)).setText(getActivityName());
        tv_right = findViewById(R.id.tv_right);
        // Its own listener, as screens override onClick(View) for their ButterKnife clicks.
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Screens with their own bar (a back button ivLeft) or with no name show no base bar.
        if (TextUtils.isEmpty(getActivityName()) || view.findViewById(R.id.ivLeft) != null) {
            titleBar.setVisibility(View.GONE);
        }
        // Binds only after the subclass layout has been added, so @BindView fields in that layout
        // can be found. initView and doBusiness can then rely on them.
        ButterKnife.bind(this);
        initView(view);
        doBusiness(this);
    }

    public abstract int bindLayout();

    public abstract String getActivityName();

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        // Every click that reaches this listener goes to the subclass, which tells the views apart
        // by id.
        widgetClick(v);
    }

    public void showToast(String msg) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle is skipped, so the target gets a plain intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
