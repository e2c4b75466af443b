/*
 * Shows a dashboard for the currently selected watch, with the header name and avatar read from
 * AppConfig. getHealthData posts the stored IMEI and today's date to the health-data service. A
 * successful response is parsed into HealthDataBean, and setInfo fills the heart, step, blood
 * pressure, sleep, sport and sitting views. setInfo also caches pulse, distance, calorie and sport
 * time in fields that onClick later passes to the detail screens. Pull-to-refresh repeats the
 * request, both callbacks stop the spinner, and results from screens started for result become
 * this activity's own result code before it finishes.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.BradeLorApplication;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.HealthDataBean;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GlideUtils;
import com.bradelor.terdev.hp.utils.GsonUtil;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能描述：健康中心
 */

public class HealthMainActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.llQhyh)
    TextView llQhyh;
    @BindView(R.id.tvHeartNum)
    TextView tvHeartNum;
    @BindView(R.id.rlHearh)
    RelativeLayout rlHearh;
    @BindView(R.id.tvStepNum)
    TextView tvStepNum;
    @BindView(R.id.rlStep)
    RelativeLayout rlStep;
    @BindView(R.id.center_item_i)
    RelativeLayout centerItemI;
    @BindView(R.id.center_item_ii)
    RelativeLayout centerItemIi;
    @BindView(R.id.center_item_iii)
    RelativeLayout centerItemIii;
    @BindView(R.id.center_item_iiii)
    RelativeLayout centerItemIiii;
    @BindView(R.id.center_item_v)
    RelativeLayout centerItemV;
    @BindView(R.id.electricity)
    ImageView electricity;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvUpdataTime)
    TextView tvUpdataTime;
    @BindView(R.id.tvSportTimes)
    TextView tvSportTimes;
    @BindView(R.id.tvSitTimes)
    TextView tvSitTimes;
    @BindView(R.id.tvBloodNum)
    TextView tvBloodNum;
    @BindView(R.id.tvSleepNum)
    TextView tvSleepNum;

    /**
     * currPulse and pulseTime are set in setInfo and stay null until data arrives. HeartActivity
     * then gets null extras.
     */
    private String currPulse;
    private String pulseTime;
    private String currStep;
    /**
     * Read once from the launch bundle, where Bundle.getInt yields 0 when the key is absent.
     * setInfo maps only 1 to 100 to an icon, so 0 leaves the battery icon untouched.
     */
    private int currPower;
    /**
     * distance, calorie and allSportTime start at these placeholders and are overwritten by
     * setInfo. onClick sends whatever they hold to SportActivity, so before any data arrives it
     * receives "0", "0" and "00:00".
     */
    private String distance = "0";
    private String calorie = "0";
    private String allSportTime = "00:00";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the status bar becomes transparent with the content laid out beneath
        // it; KitKat only offers the translucent flag, so that is all it gets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent flag is off, which the clear and add calls here ensure.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏颜色设为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hearlth_center;
    }

    @Override
    public void initParms(Bundle parms) {
        currPower = parms.getInt("currPower");
    }

    @Override
    public void initView(View view) {
        // The refresh spinner cycles through the accent colour and then the primary colour. The
        // listener re-runs getHealthData, whose callbacks switch the spinner off again.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHealthData();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Name and avatar come from values stored in AppConfig, with an empty string when a key is
        // missing; the first data load starts here.
        name.setText(AppConfig.getInstance(this).readConfig("CURRENT_NAME", ""));
        GlideUtils.loadAvatarImg(application, avatar, AppConfig.getInstance(this).readConfig("CURRENT_AVAIAR", ""));
        getHealthData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the header only when the application-wide flag reports edited user info; this
        // class only reads the flag.
        if (BradeLorApplication.idModifyUserInfo) {
            name.setText(AppConfig.getInstance(this).readConfig("CURRENT_NAME", ""));
            GlideUtils.displayNewImage(application, AppConfig.getInstance(this).readConfig("CURRENT_AVAIAR", ""), avatar);
        }
    }

    /**
     * Receives clicks from every view listed in the annotation, including rlSleep and rlBlood,
     * which have no fields here. Heart details get the cached pulse and its time as extras. Step
     * details get the cached distance, calorie and sport time in a bundle. The avatar, llQhyh and
     * center_item_v screens are started for result so that onActivityResult can react to them.
     */
    @OnClick({R.id.avatar, R.id.ivLeft, R.id.center_item_i,
            R.id.center_item_ii, R.id.center_item_iii, R.id.center_item_iiii,
            R.id.center_item_v, R.id.rlHearh, R.id.rlStep, R.id.llQhyh, R.id.rlSleep, R.id.rlBlood})
    public void onClick(View view) {
        Intent intent;
        Bundle nBundle = null;
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            //个人信息
            case R.id.avatar:
                startActivityForResult(new Intent(application, PersonalInformationActivity.class), 200);
                break;
            //心率
            case R.id.rlHearh:
                intent = new Intent(application, HeartActivity.class);
                intent.putExtra("pulse", currPulse);
                intent.putExtra("time", pulseTime);
                startActivity(intent);
                break;
            //步数
            case R.id.rlStep:
                nBundle = new Bundle();
                nBundle.putString("disTance", distance);
                nBundle.putString("calorie", calorie);
                nBundle.putString("allSportTime", allSportTime);
                startActivity(SportActivity.class, nBundle);
                break;
            //切换用户
            case R.id.llQhyh:
                // Request code 100 is matched in onActivityResult, where a result of 101 makes
                // this screen finish with 102.
                startActivityForResult(new Intent(application, WatchListActivity.class), 100);
                break;
            case R.id.center_item_i:
                startActivity(FenceActivity.class);
                break;
            case R.id.center_item_ii:
                startActivity(BindListActivity.class);
                break;
            case R.id.center_item_iii:
                startActivity(WatchSetActivity.class);
                break;
            case R.id.center_item_iiii:
                startActivity(TrackActivity.class);
                break;
            case R.id.center_item_v:
                startActivityForResult(new Intent(application, BindAndUnbindActivity.class), 200);
                break;
            //睡眠
            case R.id.rlSleep:
                startActivity(SleepActivity.class);
                break;
            //血压
            case R.id.rlBlood:
                startActivity(BloodActivity.class);
                break;
        }

    }

    /**
     * 获取健康数据
     */
    private void getHealthData() {
        // The request carries the IMEI of the current watch from AppConfig (empty if unset) and
        // today's date in Constant.dateFormatter's pattern, so each refresh asks for the current
        // day only.
        HashMap<String, String> params = new HashMap<String, String>();
        String currImei = AppConfig.getInstance(this).readConfig("CURRENT_IMEI", "");
        params.put("imei", currImei);
        params.put("date", Constant.dateFormatter.format(new Date()));
        HttpUtils.okhttpPostHead(this, "http://appservice.example/service/m/data@getHealthData.do", params, new MyHttpCallback() {
            @Override
            public void onError() {
                // Errors only stop the spinner; no message is shown and the displayed values stay
                // as they were.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body is read twice: first as a JSONObject to check status, then with
                    // Gson into HealthDataBean, but only when status is "0". Any other status
                    // except "-23" shows a failure toast, and "-23" is passed over silently. A
                    // missing status field, or any exception from parsing or from setInfo, lands
                    // in the catch below.
                    if (jsonObject.getString("status").equals("0")) {
                        HealthDataBean bean = GsonUtil.parseJsonWithGson(response, HealthDataBean.class);
                        setInfo(bean);
                    } else {
                        if (!jsonObject.getString("status").equals("-23")) {
                            Toast.makeText(HealthMainActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every success path, including exceptions, so the spinner cannot
                    // stay on once a response has arrived.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }


    /**
     * Copies one HealthDataBean into the views and cached fields. Number strings go through
     * Integer.parseInt and Double.parseDouble, so a null or non-numeric value throws and stops
     * setInfo part way. Views set before that point are updated and later ones keep their old
     * text, while the caller's catch absorbs the exception.
     */
    private void setInfo(HealthDataBean bean) {
        currPulse = bean.getData().getPulse() + "";
        pulseTime = bean.getData().getPulseTime();
        currStep = bean.getData().getTotalStep() + "";
        tvHeartNum.setText(currPulse);
        tvStepNum.setText(bean.getData().getHealth().getTotalStep());
        // Maps the battery percentage to one of five icons in steps of 20: 1-20, 21-40, 41-60,
        // 61-80 and 81-100; for example, 55 selects electricity_ii. Values outside 1 to 100,
        // including the default 0, match no branch, so the icon keeps its current state.
        if (currPower > 0 && currPower <= 20) {
            electricity.setBackgroundResource(R.mipmap.electricity);
            electricity.setVisibility(View.VISIBLE);
        } else if (currPower > 20 && currPower <= 40) {
            electricity.setBackgroundResource(R.mipmap.electricity_i);
            electricity.setVisibility(View.VISIBLE);
        } else if (currPower > 40 && currPower <= 60) {
            electricity.setBackgroundResource(R.mipmap.electricity_ii);
            electricity.setVisibility(View.VISIBLE);
        } else if (currPower > 60 && currPower <= 80) {
            electricity.setBackgroundResource(R.mipmap.electricity_iii);
            electricity.setVisibility(View.VISIBLE);
        } else if (currPower > 80 && currPower <= 100) {
            electricity.setBackgroundResource(R.mipmap.electricity_v);
            electricity.setVisibility(View.VISIBLE);
        }
        try {
            // The stamp shows the device's time when the response was handled, not a time taken
            // from the response.
            tvUpdataTime.setText("(更新于" + Constant.standardFullFormatter2.format(new Date()) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blood pressure is shown as systolic/diastolic, e.g. sbp 120 and dbp 80 give "120/80".
        tvBloodNum.setText(bean.getData().getCurBlood().getSbp() + "/" + bean.getData().getCurBlood().getDbp());
        // Deep and light sleep values are summed and treated as minutes for the HH:MM text below.
        int sleepNum = Integer.parseInt(bean.getData().getHealth().getDeepSleepTime()) + Integer.parseInt(bean.getData().getHealth().getLightSleepTime());
        // Divides the raw distance by 1000 and keeps Java's double text, so "2500" becomes "2.5"
        // and "1000" becomes "1.0". This string is what SportActivity receives.
        distance = Double.parseDouble(bean.getData().getHealth().getDistance()) / 1000 + "";
        calorie = bean.getData().getHealth().getCalorie();
        if (sleepNum == 0) {
            tvSleepNum.setText("00:00");
        } else {
            // Splits the total into hours and minutes and zero-pads each one below 10; for
            // example, 135 gives h=2, m=15 and "02:15". Hours of 100 or more print with three
            // digits. Sport and sitting time below repeat the same formatting.
            int m = sleepNum % 60;
            int h = sleepNum / 60;
            String strH = h + "";
            if (h < 10) {
                strH = "0" + strH;
            }
            String strM = m + "";
            if (m < 10) {
                strM = "0" + strM;
            }
            tvSleepNum.setText(strH + ":" + strM);
        }

        HealthDataBean.DataBean.HealthBean healthBean = bean.getData().getHealth();
        int stepTimes = Integer.parseInt(healthBean.getStepTime());//运动累计时间

        // Zero is written as "00:00" directly, which is the same text the else branch would
        // produce. allSportTime is updated alongside the view, so the step screen receives the
        // same value.
        if (stepTimes == 0) {
            allSportTime = "00:00";
            tvSportTimes.setText("00:00");
        } else {
            int m = stepTimes % 60;
            int h = stepTimes / 60;
            String strH = h + "";
            if (h < 10) {
                strH = "0" + strH;
            }
            String strM = m + "";
            if (m < 10) {
                strM = "0" + strM;
            }
            allSportTime = strH + ":" + strM;
            tvSportTimes.setText(strH + ":" + strM);
        }

        // Sitting time uses the same HH:MM conversion (e.g. 75 gives "01:15") but is only
        // displayed, not cached.
        int sitTimes = Integer.parseInt(healthBean.getSittingTime());//久坐累计时间
        if (sitTimes == 0) {
            tvSitTimes.setText("00:00");
        } else {
            int m = sitTimes % 60;
            int h = sitTimes / 60;
            String strH = h + "";
            if (h < 10) {
                strH = "0" + strH;
            }
            String strM = m + "";
            if (m < 10) {
                strM = "0" + strM;
            }
            tvSitTimes.setText(strH + ":" + strM);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public String getActivityName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent checks turn child results into this screen's result: 100 with 101 gives
        // 102, and 200 with 201 gives 103. In both cases this screen finishes; any other
        // combination leaves it open.
        if (requestCode == 100 && resultCode == 101) {
            setResult(102);
            finish();
        }
        if (requestCode == 200 && resultCode == 201) {
            setResult(103);
            finish();
        }
    }
}
