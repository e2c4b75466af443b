/*
 * Shows sleep durations for the default device as a bar chart, covering a seven-day window or one
 * picked day. doBusiness seeds the window ending today. The date picker and the two arrow buttons
 * then rewrite the shared startDatePar and endDatePar strings and call getSleepData. Its success
 * callback passes the records to updateSleepView, which turns each "H:MM" time into hours and
 * hands the values and labels to updateBarChart. Both date fields are read back as eight-digit
 * year, month, day strings, so they must always be written with Constant.dateFormatter.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.SleepData;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses defImei, application and showToast from BaseActivity. The two date fields declared below
 * hold the current query window and are the only state shared between the click handlers and the
 * loaders.
 */
public class SleepActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.sleepNum)
    TextView sleepNum;
    @BindView(R.id.tv_heart_highline)
    TextView tvHeartHighline;
    @BindView(R.id.ib_heart_dleft)
    ImageButton ibHeartDleft;
    @BindView(R.id.btnDate)
    TextView btnDate;
    @BindView(R.id.ib_heart_dright)
    ImageButton ibHeartDright;
    @BindView(R.id.BarChart)
    BarChart barChart;


    //开始和结束日期
    private String startDatePar, endDatePar;

    @Override
    public int bindLayout() {
        return R.layout.activity_sleep;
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

    /**
     * Subtracting 6 days gives an inclusive seven-day window. For example, if today is day 10 of a
     * month, the request covers days 4 through 10. The label shows only the end day, formatted
     * with the second formatter.
     */
    @Override
    public void doBusiness(Context mContext) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -6);
        Date firstDay = calendar.getTime();
        startDatePar = Constant.dateFormatter.format(firstDay);
        endDatePar = Constant.dateFormatter.format(new Date());
        Date currentDate = new Date();
        btnDate.setText(Constant.dateFormatter2.format(currentDate));
        getSleepData(defImei, startDatePar, endDatePar);


    }

    /**
     * Opens a picker preset to the current endDatePar. Choosing a day switches the screen from a
     * weekly window to a single-day query, because start and end are set to the same string.
     */
    public void onDateClick() {
        Calendar calendar = Calendar.getInstance();
        // Characters 0-4, 4-6 and 6-8 of endDatePar are the year, month and day. One is subtracted
        // from the month because Calendar months start at 0.
        calendar.set(Integer.parseInt(endDatePar.substring(0, 4)), Integer.parseInt(endDatePar.substring(4, 6)) - 1, Integer.parseInt(endDatePar.substring(6, 8)));
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {// 绑定监听器

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(year, month, dayOfMonth);
                endDatePar = Constant.dateFormatter.format(endCalendar.getTime());
                startDatePar = endDatePar;
                // When the picked day is today there is nothing later to page to, so the right
                // arrow is hidden. Otherwise it is shown again.
                if (Constant.dateFormatter.format(new Date()).equals(endDatePar)) {
                    ibHeartDright.setVisibility(View.GONE);
                } else {
                    ibHeartDright.setVisibility(View.VISIBLE);
                }
                btnDate.setText(Constant.dateFormatter2.format(endCalendar.getTime()));
                getSleepData(defImei, endDatePar, endDatePar);
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this,
                listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        try {
            DatePicker dp = dialog.getDatePicker();
            // Limits the picker to no later than now and no earlier than the fixed earliest day.
            // If parsing that bound fails, the error is only logged and the dialog opens without a
            // lower limit.
            dp.setMaxDate(new Date().getTime());
            dp.setMinDate(Constant.dateFormatter.parse("20150101").getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * 获取睡眠数据
     *
     * @param imei
     */
    public void getSleepData(String imei, String startTime, String endTime) {
        // Sends the device id and both day strings as request fields, passing them unchanged. The
        // callback then updates the labels and chart in place, so a later request simply
        // overwrites the views when it returns.
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        HttpUtils.okhttpPostHead(this, "http://appservice.example/service/m/data@getSleepData.do", map, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // A status of "0" is the only success case. If the status key is missing,
                    // getString throws JSONException and the catch shows the data_error toast. Any
                    // other status shows the sport_data_error toast and leaves the previous chart
                    // on screen.
                    if (object.getString("status").equals("0")) {
                        SleepData mData = GsonUtil.parseJsonWithGson(json, SleepData.class);
                        List<SleepData.DataBean> list = mData.getData();
                        if (list.size() > 0) {
                            updateSleepView(list);
                        } else {
                            // An empty list resets both summary labels and clears the chart. The
                            // chart then shows the nodata text instead of stale bars.
                            sleepNum.setText("0");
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
     * 更新睡眠统计数据
     *
     * @param list
     */
    private void updateSleepView(List<SleepData.DataBean> list) {
        // Converts each record's sleep time into decimal hours; for example "7:30" becomes 7 +
        // 30/60 = 7.5. It also keeps a running maximum that starts at 6, so the chart's top is
        // never below 6 hours. With values 5.0 and 8.25, allNum ends at 8.25; with only 5.0 it
        // stays 6.
        ArrayList<Float> entry1List = new ArrayList<>();
        List<String> xvalues = new ArrayList<>();
        float allNum = 6;
        for (int i = 0; i < list.size(); i++) {
            String sleepStr = list.get(i).getSleepTime();
            String deepStr = list.get(i).getDeepTime();
            String date = list.get(i).getSleepDate();
            String[] temp = sleepStr.split(":");
            // A record without a colon adds neither a bar nor a label. This keeps entry1List and
            // xvalues aligned index for index.
            if (temp.length > 1) {
                Float hourF = Float.valueOf(Integer.parseInt(temp[0]));
                Float minuteF = Float.valueOf(Integer.parseInt(temp[1]));
                // minuteF is a Float, so the division keeps the fraction: 45 minutes becomes 0.75.
                Float sum = hourF + minuteF / 60;
                if (sum > allNum) {
                    allNum = sum;
                }
                entry1List.add(sum);
                // The axis label is "MM-dd", taken from characters 4-8 of the eight-digit date.
                xvalues.add(date.substring(4, 6) + "-" + date.substring(6, 8));
            }
            // The summary always comes from the last record, even if its time was skipped above.
            // It shows the raw time string and the full date with dashes added.
            if (i == list.size() - 1) {
                sleepNum.setText(list.get(i).getSleepTime());
                tvTime.setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
            }
        }
        /*************************更新条形图********************************/
        updateBarChart(entry1List, xvalues, allNum);

    }

    /**
     * Reconfigures the whole chart on every call. Bar i sits at x = i, and IndexAxisValueFormatter
     * labels x = i with xvalues.get(i), so both lists must have the same order and length.
     */
    private void updateBarChart(ArrayList<Float> entry1List, List<String> xvalues, float allNum) {
        //不绘制柱状图阴影
        barChart.setDrawBarShadow(false);
        //是否在柱状图上方显示数值
        barChart.setDrawValueAboveBar(true);
        //禁止触摸
        barChart.setTouchEnabled(false);
        //禁止设置右下角描述文件的lable标签和值
        barChart.setDescription(null);
        //设置背影颜色
        barChart.setBackgroundColor(Color.WHITE);
        // 是否可以缩放 x和y轴, 默认是true
        barChart.setPinchZoom(false);
        //不绘制网格背景
        barChart.setDrawGridBackground(false);
        //取消右标
        barChart.getAxisRight().setEnabled(false);
        //设置Y轴的动画
        barChart.animateY(1000, Easing.Linear);
        //设置x轴的动画
        barChart.animateX(1000, Easing.Linear);

        //禁止显示图例(子类的名称)，也可以设置不同子类对应的颜色
        barChart.getLegend().setEnabled(false);

        //设置表的X轴显示的数据
        XAxis xAxis = barChart.getXAxis();
        //设置X轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制网格线
        xAxis.setDrawGridLines(false);
        //设置最小的间隔，防止当放大时，出现重复标签
        xAxis.setGranularity(1f);
        //X轴标签数
        xAxis.setLabelCount(8);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalues));
        xAxis.setDrawAxisLine(false);
        //设置柱状图的颜色，用List代替
        ArrayList<Integer> colors = new ArrayList<Integer>();
        //存放柱状条
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        // Every bar gets the same green. colors is built parallel to entries, so
        // BarDataSet.setColors assigns one color per bar.
        for (int i = 0; i < entry1List.size(); i++) {
            Float value = entry1List.get(i);
            entries.add(new BarEntry(i, value));
            int color = Color.parseColor("#39D794");
            colors.add(color);

        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // 设置Y轴的数据
        YAxis leftAxis = barChart.getAxisLeft();
        // Appends "h" to each raw axis value; for example, 7.5 is shown as "7.5h".
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float f_value, AxisBase axis) {
                return f_value + "h";
            }
        });
        //设置y轴坐标最大数据
        leftAxis.setAxisMaximum(allNum);
        //是否绘制Y轴的网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);


        barDataSet.setColors(colors);
        //用来放入BarDataSet
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        // Bar values are hidden, so the earlier setDrawValueAboveBar call has no visible effect
        // while this stays false.
        barData.setDrawValues(false);
        barData.setBarWidth(0.6f);
        barData.setValueTextSize(10);
        // Replaces any data the chart held from a previous request.
        barChart.setData(barData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 21 the status bar is made transparent, with content laid out beneath it. API 19
        // and 20 cannot set a status bar color, so they use the translucent flag instead.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //取消设置透明状态栏，使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT
            );//设置状态栏颜色

        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public String getActivityName() {
        return "运动";
    }

    /**
     * Each arrow moves the window by 6 days, not 7, so the boundary day is shared. The old start
     * becomes the new end, or the old end becomes the new start.
     */
    @OnClick({R.id.btnDate, R.id.ivLeft, R.id.ib_heart_dleft, R.id.ib_heart_dright})
    public void onViewClicked(View view) {
        Calendar endCalendar;
        Date date;
        switch (view.getId()) {
            case R.id.btnDate:
                onDateClick();
                break;
            case R.id.ivLeft:
                finish();
                break;
            // A window of days 10-16 becomes days 4-10. The label then shows the new end day, and
            // the right arrow is shown again because later data now exists.
            case R.id.ib_heart_dleft:
                try {
                    endDatePar = startDatePar;
                    date = Constant.dateFormatter.parse(startDatePar);
                    endCalendar = Calendar.getInstance();
                    endCalendar.setTime(date);
                    endCalendar.add(Calendar.DATE, -6);
                    startDatePar = Constant.dateFormatter.format(endCalendar.getTime());
                    getSleepData(defImei, startDatePar, endDatePar);
                    date = Constant.dateFormatter.parse(endDatePar);
                    endCalendar = Calendar.getInstance();
                    endCalendar.setTime(date);
                    endCalendar.add(Calendar.DATE, 0);
                    btnDate.setText(Constant.dateFormatter2.format(endCalendar.getTime()));
                    if (ibHeartDright.getVisibility() == View.GONE) {
                        ibHeartDright.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ib_heart_dright:
                try {
                    endCalendar = Calendar.getInstance();
                    date = Constant.dateFormatter.parse(endDatePar);
                    // If the window already ends today, the code only hides the arrow and reports
                    // that this is the latest data. Otherwise it moves forward 6 days.
                    if (Constant.dateFormatter.format(new Date()).endsWith(endDatePar)) {
                        ibHeartDright.setVisibility(View.GONE);
                        showToast(getResources().getString(R.string.latest_data));
                    } else {
                        startDatePar = endDatePar;
                        endCalendar.setTime(date);
                        endCalendar.add(Calendar.DATE, 6);
                        // Caps the new end at now. For example, if today is day 13, a window of
                        // days 4-10 becomes days 10-13 instead of 10-16.
                        if (endCalendar.getTime().after(new Date())) {
                            endCalendar.setTime(new Date());
                        }
                        endDatePar = Constant.dateFormatter.format(endCalendar.getTime());
                        getSleepData(defImei, startDatePar, endDatePar);
                        btnDate.setText(Constant.dateFormatter2.format(endCalendar.getTime()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
