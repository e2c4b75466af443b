/*
 * Shows one day of blood-pressure readings. It posts the chosen date to a server, puts the last
 * reading's sbp/dbp and time in the header, and plots sbp and dbp per reading on a line chart
 * labelled with receive times. The shown day is kept in queryDate as a dateFormatter2 string. The
 * previous/next arrows and the date picker move it and call getBloodByDay, which on success calls
 * updateView_Blood. updateView_Blood stores the list in alldatas so the chart selection listener
 * can map a tapped entry's x index back to its reading.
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
import com.bradelor.terdev.hp.bean.BloodByDay;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BloodActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvBloodNum)
    TextView tvBloodNum;
    @BindView(R.id.tv_heart_bpm)
    TextView tvHeartBpm;
    @BindView(R.id.tv_heart_highline)
    TextView tvHeartHighline;
    @BindView(R.id.ib_heart_dleft)
    ImageButton ibHeartDleft;
    @BindView(R.id.btnDate)
    TextView btnDate;
    @BindView(R.id.ib_heart_dright)
    ImageButton ibHeartDright;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Readings last drawn by updateView_Blood, index-aligned with the chart's x values and read by
     * the selection listener. It is null until a non-empty day loads, and it is not reset when a
     * later day comes back empty.
     */
    private List<BloodByDay.DataBean> alldatas;
    /**
     * Day currently shown, in dateFormatter2's layout. selectDate slices it at fixed positions
     * (year 0–4, month 5–7, day 8–10), so that layout must keep those widths.
     */
    private String queryDate;

    @Override
    public int bindLayout() {
        return R.layout.activity_blood;
    }

    @Override
    public String getActivityName() {
        return "";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // queryDate must be set before any click, because the arrows and the date picker parse it
        // to work out their dates.
        queryDate = Constant.dateFormatter2.format(new Date(System.currentTimeMillis()));
        btnDate.setText(queryDate);
        getBloodByDay(Constant.dateFormatter2.format(new Date()));
        // The listener reads alldatas, which is filled only once getBloodByDay's response has been
        // drawn.
        lineChart.setOnChartValueSelectedListener(new MyNumChartValueSelectedListenerDate());
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Requests one day by sending the same date as both start and end, keyed by the stored
     * CURRENT_USER_ID (empty if none is stored). It changes neither queryDate nor the date label;
     * callers update those themselves.
     */
    public void getBloodByDay(String date) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyUserId", appconfig.readConfig("CURRENT_USER_ID", ""));
        params.put("startTime", date);
        params.put("endTime", date);
        HttpUtils.okhttpPostHead(this, "http://api.example/m/data/blood@getByDay.do", params, new MyHttpCallback() {
            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject jobj = new JSONObject(string);
                    // A status of "0" means success. Any other status, or a body that is not JSON
                    // or lacks status, shows the error toast and leaves the chart and labels as
                    // they were.
                    if (jobj.getString("status").equals("0")) {
                        BloodByDay bloodByDay = GsonUtil.parseJsonWithGson(string, BloodByDay.class);
                        List<BloodByDay.DataBean> data = bloodByDay.getData();
                        if (data.size() > 0) {
                            updateView_Blood(data);
                            // The header uses the last element of the list. For example, readings
                            // at 08:00 and 20:00, in that order, show the 20:00 one.
                            BloodByDay.DataBean dataBean = data.get(data.size() - 1);
                            int dbp = dataBean.getDbp();
                            int sbp = dataBean.getSbp();
                            // Shown as sbp/dbp, so 120 and 80 become "120/80".
                            tvBloodNum.setText(sbp + "" + "/" + dbp + "");
                            tvTime.setText(dataBean.getRecvtime());
                        } else {
                            // An empty day clears both labels and the chart and shows the no-data
                            // text. alldatas still holds the previous day's list.
                            tvBloodNum.setText("");
                            tvTime.setText("");
                            lineChart.clear();
                            lineChart.setNoDataText(getResources().getString(R.string.nodata));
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
                // Network failure only shows a toast; the previous day's view stays on screen.
                showToast(getResources().getString(R.string.data_error));
            }
        });
    }

    /**
     * Builds the chart from the day's readings. Entry i of each series is reading i, and x label i
     * is taken from that reading's recvtime, so chart indices match positions in alldatas.
     */
    private void updateView_Blood(List<BloodByDay.DataBean> data) {
        final ArrayList<String> xvalues = new ArrayList<>();
        ArrayList<Entry> yValues0 = new ArrayList<>();
        ArrayList<Entry> yValues1 = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();
        // The y-axis top starts at 150 and rises to the highest sbp; readings of 138 and 162 give
        // a top of 162. The bottom is fixed at 40 below.
        float maxall = 150;
        try {
            HashMap<String, Float> values;
            this.alldatas = data;
            for (int i = 0, len = data.size(); i < len; i++) {
                values = new HashMap<>();
                BloodByDay.DataBean dataBean = data.get(i);
                int sbp = dataBean.getSbp();
                if (sbp > maxall) {
                    maxall = sbp;
                }
                int dbp = dataBean.getDbp();
                int pulsecount = dataBean.getPulsecount();
                String recvtime = dataBean.getRecvtime();

                yValues0.add(new Entry(i, Float.parseFloat(sbp + "")));
                yValues1.add(new Entry(i, Float.parseFloat(dbp + "")));
                yValues2.add(new Entry(Float.parseFloat(pulsecount + ""), (float) i));
                // substring(11,16) takes characters 11–15, which is HH:mm for a time laid out as
                // year-month-day then hours:minutes:seconds. A shorter recvtime throws here, and
                // the catch ends the loop. The series then hold one more entry than the labels.
                xvalues.add(recvtime.substring(11,16));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // If no label was produced (an empty list, or a failure on the first reading), the chart
        // is left untouched.
        if (xvalues.size() < 1) {
            return;
        }
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(6f);
        l.setTextColor(getResources().getColor(R.color.common_text));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(8f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_line_b));


        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.animateX(750);
        YAxis leftAxis = lineChart.getAxisLeft();
        // The formatter maps x index i to xvalues[i]. Forcing the label count to the list size
        // gives one label per reading, so 5 readings give 5 labels.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalues));
        xAxis.setLabelCount(xvalues.size(), true);


        leftAxis.removeAllLimitLines();
        // The visible range is 40 to maxall. A dbp below 40 falls under the axis minimum.
        leftAxis.setAxisMaximum(maxall);
        leftAxis.setAxisMinimum(40f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(getResources().getColor(R.color.white));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_line_b));
        leftAxis.setDrawLimitLinesBehindData(true);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineDataSet set1;
        LineDataSet set2;
        LineDataSet set3;
        set1 = new LineDataSet(yValues0, "高压");
        set1.setDrawValues(false);
        set1.setLineWidth(1.5f);
        set1.setCircleSize(2);
        set1.setColor(getResources().getColor(R.color.def_header_color1));
        set1.setHighLightColor(Color.GRAY);
        set1.setDrawFilled(true);
        set1.setFillColor(getResources().getColor(R.color.white));


        set2 = new LineDataSet(yValues1, "低压");
        set2.setDrawValues(false);
        set2.setLineWidth(1.5f);
        set2.setCircleSize(2);
        set2.setColor(getResources().getColor(R.color.def_header_color2));
        set2.setHighLightColor(Color.GRAY);
        set2.setDrawFilled(true);
        set2.setFillColor(getResources().getColor(R.color.white));


        set3 = new LineDataSet(yValues2, "心率");
        set3.setDrawValues(false);
        set3.setLineWidth(2.6f);
        set3.setCircleSize(4);
        set3.setHighLightColor(Color.GRAY);
        set3.setDrawFilled(true);
        set3.setFillColor(getResources().getColor(R.color.white));

        // Only set1 (sbp) and set2 (dbp) go into the LineData, so these are the series the chart
        // shows.
        sets.add(set1);
        sets.add(set2);
        lineChart.invalidate();
        // setData replaces whatever the chart held from the previous day.
        lineChart.setData(new LineData(sets));
        lineChart.setDescription(null);
        // With y scaling off, pinch zoom stretches only the time axis.
        lineChart.setScaleYEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置系统UI元素的可见性
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * One handler serves all five clickable views and tells them apart by id. The settings view
     * opens StBloodActivity.
     */
    @OnClick({R.id.ivLeft, R.id.btnDate, R.id.tvSet, R.id.ib_heart_dleft, R.id.ib_heart_dright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDate:
                selectDate();
                break;
            case R.id.tvSet:
                this.startActivity(StBloodActivity.class);
                break;
            case R.id.ib_heart_dleft:
                // Stepping back re-shows the next-day arrow, which is hidden only while today is
                // shown.
                ibHeartDright.setVisibility(View.VISIBLE);
                Date date;
                try {
                    date = Constant.dateFormatter2.parse(queryDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Calendar.add rolls the month and year over, so the first of a month minus
                    // one day lands on the last day of the previous month.
                    cal.add(Calendar.DATE, -1);
                    getBloodByDay(Constant.dateFormatter2.format(cal.getTime()));
                    btnDate.setText(Constant.dateFormatter2.format(cal.getTime()));
                    // queryDate is updated after the request is started; getBloodByDay does not
                    // read it.
                    queryDate = Constant.dateFormatter2.format(cal.getTime());
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                break;
            case R.id.ib_heart_dright:
                try {
                    Calendar cal = Calendar.getInstance();
                    Date dspdate = Constant.dateFormatter2.parse(queryDate);
                    // When today's formatted string ends with queryDate, no request is made and a
                    // toast says the data is already the latest.
                    if (Constant.dateFormatter2.format(new Date()).endsWith(queryDate)) {
                        showToast(getResources().getString(R.string.latest_data));
                    } else {
                        cal.setTime(dspdate);
                        cal.add(Calendar.DATE, 1);
                        String dspdateVal = Constant.dateFormatter2.format(cal.getTime());
                        getBloodByDay(dspdateVal);
                        // Reaching today hides the next-day arrow, so the user cannot step past
                        // the current day.
                        if (Constant.dateFormatter2.format(new Date()).equals(dspdateVal)) {
                            ibHeartDright.setVisibility(View.GONE);
                        }
                        btnDate.setText(Constant.dateFormatter2.format(cal.getTime()));
                    }
                    queryDate = Constant.dateFormatter2.format(cal.getTime());
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                break;
        }
    }

    /**
     * Opens a date picker preset to queryDate. Its minimum is parsed from a fixed string by
     * dateFormatter and its maximum is the current time. Picking a day updates queryDate, the
     * label and the arrow, then reloads.
     */
    private void selectDate() {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1: month text "03" becomes 2.
        c.set(Integer.parseInt(queryDate.substring(0, 4)), Integer.parseInt(queryDate.substring(5, 7)) - 1, Integer.parseInt(queryDate.substring(8, 10)));

        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                queryDate = Constant.dateFormatter2.format(cal.getTime());
                String dspdateVal = Constant.dateFormatter2.format(cal.getTime());
                // The button label uses dateFormatter3, while queryDate and the request use
                // dateFormatter2.
                btnDate.setText(Constant.dateFormatter3.format(cal.getTime()));
                // The next-day arrow is hidden only when the picked day is today; otherwise it is
                // shown again.
                if (Constant.dateFormatter2.format(new Date()).equals(dspdateVal)) {
                    ibHeartDright.setVisibility(View.GONE);
                } else {
                    ibHeartDright.setVisibility(View.VISIBLE);
                }
                getBloodByDay(dspdateVal);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        try {
            DatePicker datePicker = dpd.getDatePicker();
            datePicker.setMaxDate(new Date().getTime());
            // A ParseException here is only logged, and the dialog still opens without that lower
            // bound.
            datePicker.setMinDate(Constant.dateFormatter.parse("20140101").getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dpd.show();
    }

    /**
     * Maps a tapped chart entry back to its reading. The entry's x is the index used when the
     * series were built, so alldatas.get(x) gives that reading and the header shows its sbp/dbp
     * and time.
     */
    class MyNumChartValueSelectedListenerDate implements OnChartValueSelectedListener {
        public MyNumChartValueSelectedListenerDate() {

        }

        @Override
        public void onValueSelected(Entry e, Highlight h) {
            int val = (int) e.getX();
            try {
                BloodByDay.DataBean dataBean = alldatas.get(val);
                String recvtime = dataBean.getRecvtime();

                int dbp = dataBean.getDbp();
                int sbp = dataBean.getSbp();

                tvBloodNum.setText(sbp + "" + "/" + dbp + "");
                tvTime.setText(recvtime);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected() {

        }
    }
}
