/*
 * Shows one day's distance, sport time and calories passed in through the start bundle, plus a bar
 * chart of daily steps fetched by IMEI for a seven-day window. showWeek sets the window, clamped
 * so it never ends after today, stores its bounds as yyyyMMdd strings and requests the step data.
 * The arrows shift the window by a week, and the date button picks its last day. The reply either
 * redraws the chart with the latest day's count on top, or clears the chart when the list is
 * empty.
 */
package com.bradelor.terdev.hp.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.StepData;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动: the day's distance, sport time and calories handed over by HealthMainActivity, and a
 * week's steps as bars; the arrows and the date pick the week.
 */
public class SportActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.stepNum)
    TextView stepNum;
    @BindView(R.id.viewTitle1)
    TextView viewTitle1;
    @BindView(R.id.tvDis)
    TextView tvDis;
    @BindView(R.id.viewTitle2)
    TextView viewTitle2;
    @BindView(R.id.tvTimes)
    TextView tvTimes;
    @BindView(R.id.viewTitle3)
    TextView viewTitle3;
    @BindView(R.id.tvCal)
    TextView tvCal;
    @BindView(R.id.tv_heart_highline)
    TextView tvHeartHighline;
    @BindView(R.id.ib_heart_dleft)
    ImageButton ibHeartDleft;
    @BindView(R.id.btnDate)
    TextView btnDate;
    @BindView(R.id.ib_heart_dright)
    ImageButton ibHeartDright;
    @BindView(R.id.rl_heart_toolbar)
    RelativeLayout rlHeartToolbar;
    @BindView(R.id.BarChart)
    BarChart barChart;
    @BindView(R.id.activity_sport)
    LinearLayout activitySport;

    /**
     * The three summary values are shown as given, with no formatting or units added here.
     */
    private String distance;
    private String calorie;
    private String allSportTime;
    //开始和结束日期 (yyyyMMdd)
    private String startDatePar, endDatePar;

    @Override
    public int bindLayout() {
        return R.layout.activity_sport;
    }

    @Override
    public String getActivityName() {
        return "运动";
    }

    @Override
    public void initParms(Bundle parms) {
        // All three values are read as strings; a missing key yields null, which a TextView shows
        // as empty.
        distance = parms.getString("disTance");
        calorie = parms.getString("calorie");
        allSportTime = parms.getString("allSportTime");
    }

    @Override
    public void initView(View view) {
        tvDis.setText(distance);
        tvTimes.setText(allSportTime);
        tvCal.setText(calorie);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first window ends today.
        showWeek(new Date());
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop the content is laid out under a transparent status bar; KitKat gets only
        // the translucent flag, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Shows the seven days ending on endDay, never past today; the forward arrow shows only
     * before today.
     */
    private void showWeek(Date endDay) {
        Date today = new Date();
        // Covers both the forward arrow and the picker: a week forward from within six days of
        // today ends on today instead.
        if (endDay.after(today)) {
            endDay = today;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDay);
        // endDatePar is read back by the arrows and the picker, which parse it, so showWeek must
        // run before either is used.
        endDatePar = Constant.dateFormatter.format(endDay);
        // The window is seven days inclusive: an end on day 15 gives a start on day 9.
        calendar.add(Calendar.DATE, -6);
        startDatePar = Constant.dateFormatter.format(calendar.getTime());
        btnDate.setText(Constant.dateFormatter2.format(endDay));
        // The forward arrow hides only when the window ends today; formatted strings are compared,
        // so the time of day is ignored.
        ibHeartDright.setVisibility(endDatePar.equals(Constant.dateFormatter.format(today)) ? View.GONE : View.VISIBLE);
        getStepData(defImei, startDatePar, endDatePar);
    }

    /**
     * 获取运动数据
     */
    public void getStepData(String imei, String startTime, String endTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        HttpUtils.okhttpPostHead(this, URLS.StepDataURL, map, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // A status other than "0" shows the sport error toast and leaves the chart as
                    // it was.
                    if (new JSONObject(json).getString("status").equals("0")) {
                        List<StepData.DataBean> list = GsonUtil.parseJsonWithGson(json, StepData.class).getData();
                        if (list.size() > 0) {
                            updateStepView(list);
                        } else {
                            stepNum.setText("0");
                            tvTime.setText("--");
                            barChart.clear();
                            barChart.setNoDataText(getResources().getString(R.string.nodata));
                        }
                    } else {
                        Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.data_error));
                }
            }

            @Override
            public void onError() {
                showToast(getResources().getString(R.string.data_error));
            }
        });
    }

    /**
     * One bar a day, labelled MM-dd; the last day's steps and date go on top.
     */
    private void updateStepView(List<StepData.DataBean> list) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<String> xvalues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // receivetime is read as yyyyMMdd: characters 4 to 5 give the month and 6 to 7 the
            // day.
            String date = list.get(i).getReceivetime();
            // Each bar's x is its index in the reply, so the bars follow the server's order and
            // the labels must be built in the same order.
            entries.add(new BarEntry(i, Float.parseFloat(list.get(i).getTotalsteps())));
            xvalues.add(date.substring(4, 6) + "-" + date.substring(6, 8));
            // The headline shows the last item of the reply, which is the latest day only if the
            // server sorts ascending.
            if (i == list.size() - 1) {
                stepNum.setText(list.get(i).getTotalsteps());
                tvTime.setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
            }
        }
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        // Touch is off, so the chart cannot be zoomed or dragged away from the seven bars.
        barChart.setTouchEnabled(false);
        barChart.setDescription(null);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps one label per bar, letting IndexAxisValueFormatter map x 0 to
        // the first label, 1 to the second, and so on.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalues));
        barChart.getAxisLeft().setDrawGridLines(false);
        // Starting the axis at 0 keeps bar heights proportional to step counts.
        barChart.getAxisLeft().setAxisMinimum(0f);

        BarDataSet barDataSet = new BarDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // One colour per entry, each the same primary colour.
        for (int i = 0; i < entries.size(); i++) {
            colors.add(getResources().getColor(R.color.colorPrimary));
        }
        barDataSet.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);
        // Bars take 0.6 of the unit spacing between x values, leaving a gap of 0.4.
        barData.setBarWidth(0.6f);
        barChart.setData(barData);
        barChart.invalidate();
    }

    private void selectDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence the minus 1 when the shown end day is rebuilt for
        // the picker.
        calendar.set(Integer.parseInt(endDatePar.substring(0, 4)), Integer.parseInt(endDatePar.substring(4, 6)) - 1, Integer.parseInt(endDatePar.substring(6, 8)));
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(year, month, dayOfMonth);
                showWeek(endCalendar.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker cannot choose a day after today, and showWeek clamps the end as well.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    @OnClick({R.id.ivLeft, R.id.ib_heart_dleft, R.id.btnDate, R.id.ib_heart_dright})
    public void onViewClicked(View view) {
        Calendar endCalendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDate:
                selectDate();
                break;
            case R.id.ib_heart_dleft:
            case R.id.ib_heart_dright:
                try {
                    endCalendar.setTime(Constant.dateFormatter.parse(endDatePar));
                    // Both arrows re-read the current end from endDatePar and move it seven days,
                    // so consecutive windows neither overlap nor leave gaps.
                    endCalendar.add(Calendar.DATE, view.getId() == R.id.ib_heart_dleft ? -7 : 7);
                    showWeek(endCalendar.getTime());
                } catch (ParseException e) {
                    // A parse failure leaves the window unchanged.
                    e.printStackTrace();
                }
                break;
        }
    }
}
