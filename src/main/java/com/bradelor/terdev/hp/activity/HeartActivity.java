/*
 * Shows one device's pulse readings for a single day on a line chart, with the configured low and
 * high limits drawn as reference lines. doBusiness reads the limits from stored config and the
 * current reading from the launching intent, then requests today's readings. The callback in
 * getPulseDataAsNum stores the list in heartDateData and hands it to updateHeartDateView, which
 * sets the current value and calls generateDataLineDate to draw. The arrows and the date picker
 * move queryDate and request another day. Tapping a point looks the reading up in heartDateData by
 * its x index, so the chart and that list must stay in step.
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
import com.bradelor.terdev.hp.bean.PulseDataDay;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.tv_heart_meatime)
    TextView tvHeartMeatime;
    @BindView(R.id.tv_heart_cur_result)
    TextView tvHeartCurResult;
    @BindView(R.id.tv_heart_bpm)
    TextView tvHeartBpm;
    @BindView(R.id.tv_heart_highline)
    TextView tvHeartHighline;
    @BindView(R.id.ib_heart_dleft)
    ImageButton ibHeartDleft;
    @BindView(R.id.btnDate)
    TextView btnHeartDate;
    @BindView(R.id.ib_heart_dright)
    ImageButton ibHeartDright;

    /**
     * Day being shown, in dateFormatter2 form. selectDate reads year, month and day from character
     * positions 0–4, 5–7 and 8–10 of it, while requests send the same day in dateFormatter form.
     */
    private String queryDate;

    @BindView(R.id.rl_heart_toolbar)
    RelativeLayout rlHeartToolbar;
    @BindView(R.id.heart_date_heartview)
    LineChart heartDateHeartview;
    @BindView(R.id.activity_heart)
    LinearLayout activityHeart;
    /**
     * Readings from the last successful day load. Chart entry x values are indexes into this list,
     * and the tap listener relies on that.
     */
    private List<PulseDataDay.DataBean> heartDateData;

    /**
     * Low and high pulse limits kept as strings and parsed with Integer.parseInt wherever they are
     * drawn or compared.
     */
    private String defmin;
    private String defmax;
    /**
     * Hour:minute label for each chart entry by index. It is rebuilt on each draw and read by the
     * x-axis formatter.
     */
    ArrayList<String> timeLabels = new ArrayList<>();

    @Override
    public void doBusiness(Context mContext) {
        // Keys join the setting name with defImei, so each device keeps its own limits; 60 and 100
        // apply when nothing is stored.
        defmin = appconfig.readConfig("pulsemin" + defImei, "60");
        defmax = appconfig.readConfig("pulsemax" + defImei, "100");
        // The reading passed in the intent shows only until the day's data arrives and overwrites
        // it.
        setCurrHeart();
        // The same moment is formatted three ways: queryDate holds navigation state, todate goes
        // into the request, and the third form labels the date button.
        queryDate = Constant.dateFormatter2.format(new Date(System.currentTimeMillis()));
        String todate = Constant.dateFormatter.format(new Date(System.currentTimeMillis()));
        btnHeartDate.setText(Constant.dateFormatter3.format(new Date(System.currentTimeMillis())));
        getPulseDataAsNum(defImei, todate);
        // Set once here; later setData calls on the chart keep this listener.
        heartDateHeartview.setOnChartValueSelectedListener(new MyNumChartValueSelectedListenerDate());
    }

    private void setCurrHeart() {
        // Both extras come from the launching intent, and the time is shown only when a pulse is
        // present.
        String heart = getIntent().getStringExtra("pulse");
        String receiveTime = getIntent().getStringExtra("time");
        if (heart != null) {
            tvHeartCurResult.setText(heart);
            tvHeartMeatime.setText(receiveTime);
        }
    }

    public void getPulseDataAsNum(String imei, final String dayDate) {
        // The same day is sent as both start and end, so one request covers one day.
        HashMap params = new HashMap<>();
        params.put("imei", imei);
        params.put("starttime", dayDate);
        params.put("endtime", dayDate);
        String url = "http://api.example/app/m/data@getPulseData.do";
        HttpUtils.okhttpPostHead(HeartActivity.this, url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // Only status "0" counts as success. Any other status, or a response that is
                    // not JSON, shows the error toast and leaves the chart as it was.
                    if (status.equals("0")) {
                        PulseDataDay pulseDataDay = GsonUtil.parseJsonWithGson(result, PulseDataDay.class);
                        // Assigned before the size check, so the tap listener reads the same list
                        // that was just charted.
                        heartDateData = pulseDataDay.getData();
                        if (heartDateData.size() > 0) {
                            updateHeartDateView(heartDateData);
                        } else {
                            // An empty day clears the current value, its time and the chart, so
                            // nothing from the previous day stays on screen.
                            tvHeartCurResult.setText("-");
                            tvHeartMeatime.setText("");
                            heartDateHeartview.clear();
                            heartDateHeartview.setNoDataText(getResources().getString(R.string.nodata));
                        }
                    } else {
                        Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(application, getResources().getString(R.string.sport_data_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                // A failed request only shows a toast and leaves the previous day's chart in
                // place.
                showToast(getResources().getString(R.string.data_error));
            }
        });
    }

    /**
     * Shows the last reading and its time as the current value and tracks the lowest and
     * highest pulse. The range is seeded with 40 and 120, so it never narrows inside that band;
     * pulses 70 and 135 give {40, 135}.
     */
    private void updateHeartDateView(List<PulseDataDay.DataBean> heartDate) {
        int arrayData[] = {40, 120};

        try {
            final ArrayList<String> xValues = new ArrayList<String>();
            ArrayList<Integer> lineData = new ArrayList<Integer>();
            for (int i = 0; i < heartDate.size(); i++) {
                PulseDataDay.DataBean dayBean = heartDate.get(i);
                int pulse = dayBean.getPulse();
                // Characters 8–10 of the receive time are read as the hour. A shorter or
                // non-numeric time throws, and the catch at the end skips the rest of the update,
                // leaving the old chart.
                int hour = Integer.parseInt((dayBean.getReceivetime()).substring(8, 10));
                xValues.add(hour + "");
                lineData.add(pulse);

                arrayData[0] = arrayData[0] < pulse ? arrayData[0] : pulse;
                arrayData[1] = arrayData[1] > pulse ? arrayData[1] : pulse;

                // Readings are taken in list order, so the last one becomes the current value.
                if (i == heartDate.size() - 1) {
                    tvHeartCurResult.setText(pulse + "");
                }
            }
            // Only the maximum affects drawing: the y-axis top becomes it plus 10. A day peaking
            // at 135 gets a top of 145, and a day staying below 120 still gets 130.
            generateDataLineDate(heartDate, arrayData[0], arrayData[1]);
            // The current value's time, in the form a tap on a reading shows it.
            String last = heartDate.get(heartDate.size() - 1).getReceivetime();
            tvHeartMeatime.setText(Constant.standardFullFormatter2.format(Constant.fullDateFormatter.parse(last)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generateDataLineDate(List<PulseDataDay.DataBean> heartDate, int minData, int maxData) {

        XAxis xAxis = heartDateHeartview.getXAxis();
        // Axis labels come from timeLabels through the formatter set further down.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置为上下。默认为上。
        xAxis.setDrawGridLines(false);//设置是否显示X轴的网格线。
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_line_b));

        //取消右边y轴
        YAxis yAxisRight = heartDateHeartview.getAxisRight();
        // With the right axis off, the left axis is the only pulse scale and carries the limit
        // lines.
        yAxisRight.setEnabled(false);

        heartDateHeartview.animateX(750);
        Description description = new Description();
        description.setText("");
        // Passing null removes the description label from the chart.
        heartDateHeartview.setDescription(null);

        /**
         * 设置高低标准
         */
        LimitLine highlimit = new LimitLine(Integer.parseInt(defmax), getResources().getString(R.string.high_heartrate) + "(" + defmax + ")");
        highlimit.setLineWidth(1);
        highlimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);//设置线上文字的显示位置
        highlimit.setTextSize(10f);
        highlimit.setTextColor(getResources().getColor(R.color.chart_line_red));
        highlimit.setLineColor(getResources().getColor(R.color.chart_line_red));

        LimitLine lowlimit = new LimitLine(Integer.parseInt(defmin), getResources().getString(R.string.low_heartrate) + "(" + defmin + ")");
        lowlimit.setLineWidth(1);
        lowlimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);//设置线上文字的显示位置
        lowlimit.setTextSize(10f);
        lowlimit.setTextColor(getResources().getColor(R.color.chart_line_red));
        lowlimit.setLineColor(getResources().getColor(R.color.chart_line_red));

        /**
         * 设置y轴的样式，显示高低线
         */
        YAxis yAxis = heartDateHeartview.getAxisLeft();
        yAxis.removeAllLimitLines();//先删除之前加过的线
        yAxis.addLimitLine(highlimit);
        yAxis.addLimitLine(lowlimit);
        // The top follows the day's maximum while the floor is fixed at 30, whatever the day's
        // lowest reading.
        yAxis.setAxisMaximum(maxData + 10);
        yAxis.setAxisMinimum(30f);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.GRAY);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(true);
        yAxis.setGridColor(getResources().getColor(R.color.white));
        yAxis.setDrawLimitLinesBehindData(true);
        yAxis.setAxisLineWidth(1f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.chart_line_b));

        ArrayList<Entry> values = new ArrayList<>();
        // One circle color per reading, indexed the same way as the entries.
        int colorList[] = new int[heartDate.size()];
        // 只保留当前数据的时间标签
        timeLabels.clear();
        for (int i = 0; i < heartDate.size(); i++) {
            try {
                PulseDataDay.DataBean dayBean = heartDate.get(i);
                int pulse = dayBean.getPulse();
                // Builds an hour:minute label from characters 8–12 of the receive time.
                String time = dayBean.getReceivetime().substring(8, 10) + ":" + dayBean.getReceivetime().substring(10, 12);
                timeLabels.add(time);
                // The x value is the reading's position in the list, not its time. Points are
                // therefore evenly spaced however far apart the readings are, and the labels and
                // the tap listener map back through that index.
                values.add(new Entry(i, dayBean.getPulse()));
                if (pulse > Integer.parseInt(defmax) || pulse < Integer.parseInt(defmin)) {
                    colorList[i] = getResources().getColor(R.color.chart_line_blue);
                } else {
                    colorList[i] = getResources().getColor(R.color.chart_line_blue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The formatter reads the timeLabels field itself, so it always shows the labels stored by
        // the latest draw.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to an index; the axis may ask for values beside the
                // entries (a lone reading's range is widened to -1..1), and those get no label.
                int index = (int) value;
                return index >= 0 && index < timeLabels.size() ? timeLabels.get(index) : "";
            }
        });
        xAxis.setDrawLabels(true);
        LineDataSet set1 = new LineDataSet(values, getResources().getString(R.string.heart_rate_curve));
        set1.setDrawValues(false);//不在点上显示数值
        set1.setLineWidth(1.5f);
        set1.setCircleSize(2f);
        set1.setColor(getResources().getColor(R.color.chart_line_blue));//设置折线的颜色。
        set1.setHighLightColor(Color.GRAY);//点击之后虚线的颜色
        set1.setDrawFilled(true);
        set1.setFillColor(getResources().getColor(R.color.chart_fill));
        // Circle colors are matched to entries by position through colorList.
        set1.setCircleColors(colorList);
        LineData lineData = new LineData(set1);
        // setData replaces the previous day's data; invalidate at the end makes the chart redraw
        // with it.
        heartDateHeartview.setData(lineData);
        // Vertical zoom is off so the axis range and limit lines stay as set.
        heartDateHeartview.setScaleYEnabled(false);//设置是否可以缩放；
        heartDateHeartview.setBackgroundColor(Color.WHITE);
        heartDateHeartview.setDrawGridBackground(false);

        Legend legend = heartDateHeartview.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.common_text));
        heartDateHeartview.invalidate();
    }


    /**
     * 单个值的单击事件
     */
    class MyNumChartValueSelectedListenerDate implements OnChartValueSelectedListener {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // Entry x was set to the reading's list position, so casting it back gives the index
            // into heartDateData. An out-of-range index or an unparsable time throws, and the
            // exception is only logged.
            int index = (int) e.getX();
            try {
                PulseDataDay.DataBean dayBean = heartDateData.get(index);
                String date = dayBean.getReceivetime();
                String pulse = dayBean.getPulse() + "";
                tvHeartCurResult.setText(pulse + "");

                // Parsed with fullDateFormatter and shown with standardFullFormatter2, the same
                // conversion updateHeartDateView uses for the last reading.
                Date receiveTime = Constant.fullDateFormatter.parse(date);
                tvHeartMeatime.setText(Constant.standardFullFormatter2.format(receiveTime));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout extends behind a transparent status bar; on KitKat the
        // status bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvSet, R.id.ib_heart_dleft, R.id.btnDate, R.id.ib_heart_dright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvSet:
                startActivity(StHeartActivity.class);
                break;
            case R.id.ib_heart_dleft:
                String fromDate;
                // Going back one day always leaves a later day, so the forward arrow is shown
                // again.
                ibHeartDright.setVisibility(View.VISIBLE);
                try {
                    Date dfrom = Constant.dateFormatter2.parse(queryDate);
                    Calendar lastDay = Calendar.getInstance();
                    lastDay.setTime(dfrom);
                    lastDay.add(Calendar.DATE, -1);//传递的时间减一天
                    fromDate = Constant.dateFormatter.format(lastDay.getTime());
                    // The request gets the new day directly, so updating queryDate afterwards does
                    // not affect it.
                    getPulseDataAsNum(defImei, fromDate);
                    btnHeartDate.setText(Constant.dateFormatter3.format(lastDay.getTime()));
                    queryDate = Constant.dateFormatter2.format(lastDay.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_heart_dright:
                Date fromRight;
                try {
                    Calendar nextDay = Calendar.getInstance();
                    fromRight = Constant.dateFormatter2.parse(queryDate);
                    // If today's dateFormatter2 string ends with queryDate, there is no later day,
                    // and a toast is shown instead of a request.
                    if (!Constant.dateFormatter2.format(new Date()).endsWith(queryDate)) {
                        nextDay.setTime(fromRight);
                        nextDay.add(Calendar.DATE, 1);//传递的时间在加一天
                        String toDate = Constant.dateFormatter.format(nextDay.getTime());
                        getPulseDataAsNum(defImei, toDate);
                        // Reaching today hides the forward arrow, since the picker and the arrows
                        // allow no later day.
                        if (Constant.dateFormatter.format(new Date()).equals(toDate)) {
                            ibHeartDright.setVisibility(View.GONE);
                        }
                        btnHeartDate.setText(Constant.dateFormatter3.format(nextDay.getTime()));
                    } else {
                        showToast(getResources().getString(R.string.latest_data));
                    }
                    // In the toast branch nextDay still holds the current time, so queryDate is
                    // set to today there.
                    queryDate = Constant.dateFormatter2.format(nextDay.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnDate:
                selectDate();
                break;
        }
    }

    private void selectDate() {
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(queryDate.substring(0, 4));
        // Calendar months start at 0, so month digits "03" become 2.
        int monthIn = Integer.parseInt(queryDate.substring(5, 7)) - 1;
        int day = Integer.parseInt(queryDate.substring(8, 10));
        calendar.set(year, monthIn, day);
        // The dialog opens on queryDate's day, taken from the calendar built above.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                queryDate = Constant.dateFormatter2.format(cal.getTime());
                String starttime = Constant.dateFormatter.format(cal.getTime());
                btnHeartDate.setText(Constant.dateFormatter3.format(cal.getTime()));
                // The forward arrow is hidden only when the picked day is today.
                if (Constant.dateFormatter.format(new Date()).equals(starttime)) {
                    ibHeartDright.setVisibility(View.GONE);
                } else {
                    ibHeartDright.setVisibility(View.VISIBLE);
                }
                // The chosen day is requested only after queryDate and the button text are
                // updated.
                getPulseDataAsNum(defImei, starttime);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker allows no day after now and none before a fixed earliest day parsed with
        // dateFormatter. If that parse fails, the error is logged and the lower bound stays unset.
        try {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            Date currentDate = new Date();
            datePicker.setMaxDate(currentDate.getTime());
            Date minDate = Constant.dateFormatter.parse("20140101");
            datePicker.setMinDate(minDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    @Override
    public int bindLayout() {
        // Layout holding the ids that HeartActivity_ViewBinding looks up.
        return R.layout.activity_heart;
    }

    @Override
    public String getActivityName() {
        return "心率";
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
}
