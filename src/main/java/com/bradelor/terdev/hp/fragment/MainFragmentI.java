/*
 * Shows a dashboard of three organisation counts, three device counts, a 24-hour line chart
 * comparing today with yesterday, two top-ten bar charts and a location picker. onCreateView binds
 * the views and calls getDatas, which sends four requests through HttpUtils.okhttpPostHead. Each
 * callback checks the JSON "code" for "SUCCESS", parses the body with Gson and writes only its own
 * views or fields. The line-chart request chains a second request for yesterday before it draws.
 * Each request reads the organisation id from AppConfig ("comOrgId") when it is built, so the
 * picker switches location by saving that key and calling getDatas again. The period and rank tabs
 * set dTime and rank and refetch only the rank charts, and the static loadText sets the progress
 * argument of that rank request.
 */
package com.bradelor.terdev.hp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.activity.ExcessActivity;
import com.bradelor.terdev.hp.activity.MessageActivity;
import com.bradelor.terdev.hp.adapter.CityDialogAdapter;
import com.bradelor.terdev.hp.bean.ExcessBean;
import com.bradelor.terdev.hp.bean.HomeDeviceStatus;
import com.bradelor.terdev.hp.bean.HomeExcessBean;
import com.bradelor.terdev.hp.bean.HomeExcessComparedBean;
import com.bradelor.terdev.hp.bean.HomeLocationListBean;
import com.bradelor.terdev.hp.bean.HomeTop10;
import com.bradelor.terdev.hp.cache.AppConfig;
import com.bradelor.terdev.hp.config.Constant;
import com.bradelor.terdev.hp.http.HttpUtils;
import com.bradelor.terdev.hp.http.MyHttpCallback;
import com.bradelor.terdev.hp.http.URLS;
import com.bradelor.terdev.hp.utils.GsonUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MainFragmentI extends Fragment {


    private View view;
    @BindView(R.id.Excess1)
    TextView Excess1;
    @BindView(R.id.Excess2)
    TextView Excess2;
    @BindView(R.id.Excess3)
    TextView Excess3;
    @BindView(R.id.location)
    TextView location;
    /**
     * The three charts are looked up with findViewById in initView rather than bound by
     * ButterKnife.
     */
    private LineChart linechart;
    private BarChart barChart;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.dateDay)
    TextView dateDay;
    @BindView(R.id.dateWeed)
    TextView dateWeed;
    @BindView(R.id.dateMonth)
    TextView dateMonth;
    @BindView(R.id.onlineDevice)
    TextView onlineDevice;
    @BindView(R.id.offlineDevice)
    TextView offlineDevice;
    @BindView(R.id.clearDevice)
    TextView clearDevice;
    /**
     * Today's hourly rows from the first compare request. apppolluteComparData stores them before
     * it sends the yesterday request, so they are set whenever showExcessLineChart runs.
     */
    List<HomeExcessComparedBean.DataBean.EquNumBean> todayExcessNums;
    /**
     * Persistent key-value config. Each request reads the keys comOrgId and comUserId when it
     * builds its parameters, and initView reads orgName.
     */
    private AppConfig appconfig;
    /**
     * The chosen rank and period. A recreated fragment starts again at the first ones, as its tabs
     * do.
     */
    private String rank = "1";
    private String dTime = "day";
    /**
     * Values that setDateClickBg puts in dTime. They are sent exactly as written, case included,
     * as the dtime parameter.
     */
    private static String MONTH = "MONTH";
    private static String WEEK = "week";
    private static String DAY = "day";
    /**
     * Static, so every instance shares it and it outlives a recreated fragment. Only
     * appregionRankData passes it to HttpUtils; every other request passes "NO_DIALOG". The tab
     * setters reset it to "" and the swipe listener sets "NO_DIALOG". onCreateView calls the tab
     * setters before getDatas, so this initial text is already replaced when the first rank
     * request is sent.
     */
    private static String loadText = "请稍等...";
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created only in apporgOverproofData, and only while isShowDialog is true. The rank and
     * org-list callbacks dismiss it when it exists.
     */
    private ZLoadingDialog dialog;
    private ViewFlipper viewflipper;
    @BindView(R.id.excess_item_i)
    LinearLayout excessItemI;
    @BindView(R.id.excess_item_ii)
    LinearLayout excessItemIi;
    @BindView(R.id.excess_item_iii)
    LinearLayout excessItemIii;
    @BindView(R.id.deviceItemOnline)
    LinearLayout deviceItemOnline;
    @BindView(R.id.deviceItemUnline)
    LinearLayout deviceItemUnline;
    @BindView(R.id.deviceItemClean)
    LinearLayout deviceItemClean;
    @BindView(R.id.message)
    ImageView message;
    /**
     * The picker's last choice. It is also saved to config under comOrgId and orgName, which is
     * what the requests and initView read.
     */
    private String currentLocationName;
    private String currentLocationId;
    private HorizontalBarChart barChartLocation;
    /**
     * Starts false. apporgOverproofData builds and shows the loading dialog only when it is true.
     */
    private boolean isShowDialog;

    /**
     * Order matters here: bind the views, set up the charts and listeners, settle the tab state,
     * then request data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_data, container, false);
        appconfig = AppConfig.getInstance(getContext());
        // The flipper shows its first child after inflation, so the flag starts true to match it.
        // The chartL and chartR listeners rely on this flag to decide whether to flip.
        radioIsLeft = true;
        // Must run before initView and the tab setters, which use bound views such as location,
        // dateDay and radio1.
        ButterKnife.bind(this, view);
        initView(view);
        // currentdTimeIndex and currentRadioIndex already equal 1, so these two calls only reset
        // loadText to "". They change no colors and send no request. The first tab's look comes
        // from the layout, and the first rank request comes from getDatas below.
        setDateClickBg(1);
        setRadioClickBg(1);
        getDatas();
        // The picker's org list is fetched only here. getDatas, which swipe refresh and the picker
        // call, does not reload it.
        orgselectURL();
        return view;

    }

    /**
     * Starts the dashboard requests. Each callback writes to its own views, so they do not depend
     * on one another's results. The line chart is the exception inside this group: its request
     * chains today and then yesterday on its own.
     */
    private void getDatas() {
        apporgOverproofData();
        appequStatData();
        apppolluteComparData();
        appregionRankData();
    }

    /**
     * Horizontal chart with one bar per index. labels must be aligned index for index with values,
     * because IndexAxisValueFormatter labels value i with labels[i].
     */
    private void updateBarChart2(ArrayList<Integer> values, ArrayList<String> labels) {
        barChartLocation.setDrawBarShadow(false);
        barChartLocation.setDrawValueAboveBar(true);
        barChartLocation.setTouchEnabled(false);
        barChartLocation.setDescription(null);
        barChartLocation.setBackgroundColor(Color.WHITE);
        barChartLocation.setPinchZoom(false);// if disabled, scaling can be done on x- and y-axis separately
        barChartLocation.setDrawGridBackground(false);
        barChartLocation.getAxisRight().setEnabled(false);
        barChartLocation.animateY(1000, Easing.Linear);
        barChartLocation.animateX(1000, Easing.Linear);
        Legend l = barChartLocation.getLegend();
        l.setEnabled(false);

        XAxis xAxis = barChartLocation.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // One label per bar. With granularity 1 each integer x gets one label, so ten values label
        // x = 0 to 9.
        xAxis.setLabelCount(values.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setLabelRotationAngle(0f);
        xAxis.setDrawAxisLine(false);

        YAxis axisLeft = barChartLocation.getAxisLeft();
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawAxisLine(false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            BarEntry barEntry = new BarEntry(i, values.get(i));
            yVals1.add(barEntry);
        }

        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setDrawValues(true);

        ArrayList<Integer> colors1 = new ArrayList<>();
        colors1.add(Color.parseColor("#FFB1AC"));

        set1.setColors(colors1);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // This data-level call sets value drawing for every set in data. It therefore overrides
        // set1.setDrawValues(true) above, and no value text is drawn.
        data.setDrawValues(false);
        data.setBarWidth(0.60f);
        data.setValueTextSize(10f);
        barChartLocation.setData(data);

    }

    /**
     * Vertical counterpart of updateBarChart2, used for the organisation ranking. Its labels are
     * tilted to 320 degrees. values and labels must still be aligned index for index, for the same
     * IndexAxisValueFormatter reason.
     */
    private void updateBarChart1(ArrayList<Integer> values, ArrayList<String> labels) {

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setTouchEnabled(false);
        barChart.setDescription(null);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setPinchZoom(false);// if disabled, scaling can be done on x- and y-axis separately
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.animateY(1000, Easing.Linear);
        barChart.animateX(1000, Easing.Linear);
        Legend l = barChart.getLegend();
        l.setEnabled(false);


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(values.size());
        xAxis.setLabelRotationAngle(320);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setDrawAxisLine(false);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawAxisLine(false);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            BarEntry barEntry = new BarEntry(i, (float) values.get(i));
            yVals1.add(barEntry);
        }

        BarDataSet set1 = new BarDataSet(yVals1, "");
        // Ten colors for the ten bars that setBarChart1 always passes. The library picks each
        // bar's color by index, cycling through the list, so each rank position always gets the
        // same color.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#E88D88"));
        colors.add(Color.parseColor("#FFA6A1"));
        colors.add(Color.parseColor("#FCB8A0"));
        colors.add(Color.parseColor("#FFCDB7"));
        colors.add(Color.parseColor("#FFCD97"));
        colors.add(Color.parseColor("#FFE4B4"));
        colors.add(Color.parseColor("#E1E291"));
        colors.add(Color.parseColor("#D2EA89"));
        colors.add(Color.parseColor("#A7EA8F"));
        colors.add(Color.parseColor("#95E49C"));
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setDrawValues(false);
        data.setBarWidth(0.60f);
        data.setValueTextSize(10f);
        barChart.setData(data);
    }


    /**
     * Reads the saved org name for the location label and finds the charts. It then wires swipe
     * refresh and the two-panel switch between chartL and chartR.
     */
    private void initView(View view) {
        // Empty when nothing has been saved yet. The picker callback stores the name under the
        // same key.
        String orgName = appconfig.readConfig("orgName", "");
        location.setText(orgName);
        linechart = (LineChart) view.findViewById(R.id.linechart);
        // Until showExcessLineChart sets data, the chart shows the no-data text set next.
        linechart.clear();
        linechart.setNoDataText("没有数据");
        barChart = (BarChart) view.findViewById(R.id.BarChart);
        barChartLocation = (HorizontalBarChart) view.findViewById(R.id.BarChartLocation);
        // refresh
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        // 顶部刷新的样式
        refreshLayout.setColorSchemeResources(R.color.def_header_color2, R.color.def_header_color2, R.color.colorPrimary, R.color.colorPrimary);
        // 顶部刷新的监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Must be set before getDatas so the rank request triggered by a swipe uses
                // "NO_DIALOG". The spinner is stopped by the rank callback, in onSuccess's
                // finally or in onError.
                loadText = "NO_DIALOG";
                getDatas();

            }
        });

        viewflipper = (ViewFlipper) view.findViewById(R.id.viewflipper);
        final TextView chartL = (TextView) view.findViewById(R.id.chartL);
        final TextView chartR = (TextView) view.findViewById(R.id.chartR);

        chartL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前viewflipper显示的是右边和当前按下的按钮不一致 则动画
                if (!radioIsLeft) {
                    chartL.setTextColor(getResources().getColor(R.color.common_text));
                    chartL.setBackgroundColor(getResources().getColor(R.color.white));

                    chartR.setTextColor(getResources().getColor(R.color.radio_text_l));
                    chartR.setBackgroundColor(getResources().getColor(R.color.radio_btn_select));
                    viewflipper.setInAnimation(getActivity(), R.anim.left_in);
                    viewflipper.setOutAnimation(getActivity(), R.anim.right_out);
                    // showPrevious and showNext wrap around. Without the radioIsLeft guard, a
                    // second tap on the same button would flip to the other panel while the
                    // buttons still marked this one as active.
                    viewflipper.showPrevious();
                    radioIsLeft = true;
                }

            }
        });
        chartR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前viewflipper显示的是左边和当前按下的按钮不一致 则动画
                if (radioIsLeft) {
                    chartL.setTextColor(getResources().getColor(R.color.radio_text_l));
                    chartL.setBackgroundColor(getResources().getColor(R.color.radio_btn_select));

                    chartR.setTextColor(getResources().getColor(R.color.common_text));
                    chartR.setBackgroundColor(getResources().getColor(R.color.white));
                    viewflipper.setInAnimation(getActivity(), R.anim.right_in);
                    viewflipper.setOutAnimation(getActivity(), R.anim.left_out);
                    viewflipper.showNext();
                    radioIsLeft = false;
                }

            }
        });


    }

    private boolean radioIsLeft;
    List<ExcessBean> excessDatas = new ArrayList<>();
    private List<HomeExcessComparedBean.DataBean.EquNumBean> yesterdayExcessNums;
    private List<HomeLocationListBean.DataBean> locationDataList = new ArrayList<>();

    /**
     * Builds 24 rows, one per hour from 0 to 23. For each hour it scans both lists for a row whose
     * hourdata parses to that hour; the last match wins and a missing hour counts as 0. Example:
     * if today holds only {hourdata "3", runFaultdata "5"}, hour 3 gets today 5 and every other
     * hour gets today 0. A non-numeric hourdata or runFaultdata throws NumberFormatException, and
     * the catch in apppolluteComparData1 turns that into the failure toast.
     */
    private void showExcessLineChart() {
        // The list is reused, so clearing it keeps a reload from stacking a second set of 24 rows.
        excessDatas.clear();
        for (int i = 0; i < 24; i++) {
            ExcessBean excessBean = new ExcessBean();
            int yesterdayCount = 0;
            for (HomeExcessComparedBean.DataBean.EquNumBean equNumBean : yesterdayExcessNums) {
                if (i == Integer.parseInt(equNumBean.getHourdata())) {
                    yesterdayCount = Integer.parseInt(equNumBean.getRunFaultdata());
                }
            }
            excessBean.setYesterday(yesterdayCount);
            int todayCount = 0;
            for (HomeExcessComparedBean.DataBean.EquNumBean equNumBean : todayExcessNums) {
                if (i == Integer.parseInt(equNumBean.getHourdata())) {
                    todayCount = Integer.parseInt(equNumBean.getRunFaultdata());
                }
            }
            excessBean.setToday(todayCount);
            excessBean.setTime(i);
            excessDatas.add(excessBean);
        }
        setLineChart(excessDatas);
    }

    /**
     * Hour labels for the line chart's x axis. The list is not cleared between calls, so each
     * setLineChart call appends the same hour-ordered labels again. Index i still maps to the
     * label of hour i.
     */
    ArrayList<String> x = new ArrayList<>();

    /**
     * Plots today and yesterday as two lines over the row index, with x labels "<hour>时". It sizes
     * the y axis from the largest value of either day.
     */
    private void setLineChart(List<ExcessBean> list) {
        linechart.setTouchEnabled(false);
        linechart.animateY(1000);
        linechart.animateX(1000);
        // The axis top is this value plus 1. It starts at 1 and grows to the largest count.
        // Example: a peak of 7 gives an axis from 0 to 8, and all-zero data gives 0 to 2.
        float maxDatas = 1;
        ArrayList<Entry> yescountData = new ArrayList<>();
        ArrayList<Entry> countData = new ArrayList<>();

        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ExcessBean excessBean = list.get(i);
                int today = excessBean.getToday();
                int yesterday = excessBean.getYesterday();
                float todayValue = (float) today;
                if (todayValue > maxDatas)
                    maxDatas = todayValue;
                float yesterdayValue = (float) yesterday;
                if (yesterdayValue > maxDatas)
                    maxDatas = yesterdayValue;
                int time = excessBean.getTime();
                String label = "" + time + "时";
                countData.add(new Entry(i, Float.parseFloat("" + today)));
                yescountData.add(new Entry(i, Float.parseFloat("" + yesterday)));
                x.add(label);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This returns before any styling only while x is still empty, that is, when no call so
        // far has added a row.
        if (x.size() < 1)
            return;
        linechart.setDrawGridBackground(false);Legend legend = linechart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);// 设置折线样式
        legend.setFormSize(10f);// 设置form的大小
        legend.setTextColor(getResources().getColor(R.color.common_text));// 字体颜色
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);



        XAxis xAxis = linechart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(x));
        xAxis.setAxisMinimum(0f);

        linechart.getAxisRight().setEnabled(false);// 右侧不显示

        linechart.animateX(750);
        YAxis leftAxis = linechart.getAxisLeft();
        leftAxis.removeAllLimitLines();    //清除所有限制线
        leftAxis.setAxisMaxValue(maxDatas + 1);
        leftAxis.setAxisMinValue(0f);

        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(getResources().getColor(R.color.chart_x));
        leftAxis.setDrawLimitLinesBehindData(true);// 设置限制线绘制在折线的后面


        ArrayList<ILineDataSet> mAllLineDataSet = new ArrayList<>();

        LineDataSet set1;
        // Today's line is drawn first and is not filled. Yesterday's line below it is filled, in
        // white.
        set1 = new LineDataSet(countData, "今天");
        set1.setDrawValues(false);
        set1.setDrawCircles(false);// 是否绘制点
        set1.setLineWidth(2f);// 折线宽度
        set1.setColor(getResources().getColor(R.color.def_header_color1));// 折线颜色
        set1.setHighLightColor(Color.GRAY);
        set1.setDrawFilled(false);// 是否绘制填充颜色
        set1.setFillColor(getResources().getColor(R.color.white));


        LineDataSet set2;
        set2 = new LineDataSet(yescountData, "昨天");
        set2.setDrawValues(false);
        set2.setLineWidth(2f);// 折线宽度

        set2.setDrawCircles(false);// 是否绘制点
        set2.setColor(getResources().getColor(R.color.def_header_color2));
        set2.setHighLightColor(Color.GRAY);
        set2.setDrawFilled(true);
        set2.setFillColor(getResources().getColor(R.color.white));



        mAllLineDataSet.add(set1); // add the datasets
        mAllLineDataSet.add(set2);

        linechart.invalidate();
        LineData data = new LineData(mAllLineDataSet);
        linechart.setData(data);
        linechart.setDescription(null);

        linechart.setScaleYEnabled(false);
        linechart.setBackgroundColor(Color.WHITE);
    }

    /**
     * Selected period tab and rank tab, each 1 to 3. Starting at 1 matches the defaults dTime
     * "day" and rank "1".
     */
    int currentdTimeIndex = 1;
    int currentRadioIndex = 1;

    /**
     * Routes every ButterKnife-bound click. The location label opens the picker, the date and
     * radio tabs switch period and rank, and the six count tiles and the message icon open other
     * screens. Each tile passes its own Constant under the key "excess", so one activity serves
     * all six lists.
     */
    @OnClick({R.id.location, R.id.dateDay, R.id.dateMonth, R.id.dateWeed, R.id.radio1, R.id.radio2,
            R.id.radio3, R.id.excess_item_i, R.id.excess_item_ii, R.id.excess_item_iii, R.id.deviceItemOnline,
            R.id.deviceItemUnline, R.id.deviceItemClean, R.id.message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location:
                showCityListDialog();
                break;
            case R.id.dateDay:
                setDateClickBg(1);
                break;
            case R.id.dateWeed:
                setDateClickBg(2);
                break;
            case R.id.dateMonth:
                setDateClickBg(3);
                break;

            case R.id.radio1:
                setRadioClickBg(1);
                break;
            case R.id.radio2:
                setRadioClickBg(2);
                break;
            case R.id.radio3:
                setRadioClickBg(3);
                break;
            case R.id.excess_item_i:
                startActivity(new Intent(getContext(), ExcessActivity.class).putExtra("excess",Constant.EXCESS1));
                break;
            case R.id.excess_item_ii:
                startActivity(new Intent(getContext(), ExcessActivity.class).putExtra("excess",Constant.EXCESS2));
                break;
            case R.id.excess_item_iii:
                startActivity(new Intent(getContext(), ExcessActivity.class).putExtra("excess",Constant.EXCESS3));
                break;
            case R.id.deviceItemOnline:
                startActivity(new Intent(getContext(), ExcessActivity.class).putExtra("excess",Constant.ORG_ONLINE));
                break;
            case R.id.deviceItemUnline:
                startActivity(new Intent(getContext(), ExcessActivity.class).putExtra("excess",Constant.ORG_OFFLINE));
                break;
            case R.id.deviceItemClean:
                startActivity(new Intent(getContext(), ExcessActivity.class).putExtra("excess",Constant.ORG_CLEAR));
                break;
            case R.id.message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
        }
    }

    /**
     * Highlights tab i (1 day, 2 week, 3 month), sets dTime and refetches the rank charts, but
     * only when i differs from the current tab. Tapping the selected tab sends nothing. Example:
     * on the day tab, tapping week sets dTime to "week" and sends one rank request, while tapping
     * week again only rewrites currentdTimeIndex. loadText is reset first, so the request passes
     * "" rather than a value left by a swipe refresh.
     */
    private void setDateClickBg(int i) {
        loadText = "";
        if (currentdTimeIndex != i && i == 1) {
            dateDay.setTextColor(getResources().getColor(R.color.colorAccent));
            dateWeed.setTextColor(getResources().getColor(R.color.radio_text_l));
            dateMonth.setTextColor(getResources().getColor(R.color.radio_text_l));
            // Set before the request because appregionRankData reads dTime when it builds its
            // parameters.
            dTime = DAY;
            appregionRankData();
        } else if (currentdTimeIndex != i && i == 2) {
            dateDay.setTextColor(getResources().getColor(R.color.radio_text_l));
            dateWeed.setTextColor(getResources().getColor(R.color.colorAccent));
            dateMonth.setTextColor(getResources().getColor(R.color.radio_text_l));
            dTime = WEEK;
            appregionRankData();
        } else if (currentdTimeIndex != i && i == 3) {
            dateDay.setTextColor(getResources().getColor(R.color.radio_text_l));
            dateWeed.setTextColor(getResources().getColor(R.color.radio_text_l));
            dateMonth.setTextColor(getResources().getColor(R.color.colorAccent));
            dTime = MONTH;
            appregionRankData();
        }
        currentdTimeIndex = i;


    }

    /**
     * Same pattern for the rank radios. When i changes, it checks only radio i, sets rank to "1",
     * "2" or "3" before the request reads it, and refetches the rank charts. Tapping the current
     * radio sends nothing.
     */
    private void setRadioClickBg(int i) {
        loadText = "";
        if (currentRadioIndex != i && i == 1) {
            radio1.setChecked(true);
            radio2.setChecked(false);
            radio3.setChecked(false);
            rank = "1";

            appregionRankData();
        } else if (currentRadioIndex != i && i == 2) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            radio3.setChecked(false);
            rank = "2";
            appregionRankData();
        } else if (currentRadioIndex != i && i == 3) {

            radio1.setChecked(false);
            radio2.setChecked(false);
            radio3.setChecked(true);
            rank = "3";
            appregionRankData();
        }
        currentRadioIndex = i;


    }

    // 超标和监测指数
    private void apporgOverproofData() {
        // When the dialog is shown here, this request's own callback never closes it. Only the
        // rank and org-list callbacks dismiss it.
        if (isShowDialog) {
            dialog = new ZLoadingDialog(getActivity());
            dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                    .setLoadingColor(getResources().getColor(R.color.colorAccent))//颜色
                    .setHintText("加载中...")
                    .show();
        }
        String url = URLS.apporgOverproofURL;
        String orgId = appconfig.readConfig("comOrgId", "");
        // Unlike the other dashboard requests, this one also sends the saved comUserId as
        // useOrgId.
        String useOrgId = appconfig.readConfig("comUserId", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("useOrgId", useOrgId);
        params.put("orgId", orgId);
        params.put("equCode", "");
        params.put("equTime", "");
        params.put("isOverproof", "");
        params.put("dtime", "");
        params.put("rank", "");
        // The progress argument is fixed at "NO_DIALOG" here. Only appregionRankData passes
        // loadText.
        HttpUtils.okhttpPostHead(getActivity(), "NO_DIALOG", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");

                    // Only code "SUCCESS" updates the three counts. Any other code, "-3" included,
                    // and any parse error leave the previous numbers, with no toast from this
                    // request.
                    if (code.equals("SUCCESS")) {
                        HomeExcessBean homeBean = GsonUtil.parseJsonWithGson(json, HomeExcessBean.class);
                        HomeExcessBean.DataBean data = homeBean.getData();
                        HomeExcessBean.DataBean.OrgNumBean orgNum = data.getOrgNum();
                        int orgCount1 = orgNum.getOrgCount1();
                        int orgCount2 = orgNum.getOrgCount2();
                        int orgCount3 = orgNum.getOrgCount3();
                        Excess1.setText("" + orgCount1);
                        Excess2.setText("" + orgCount2);
                        Excess3.setText("" + orgCount3);
                    } else if (code.equals("-3")) {
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onError() {
            }
        });
    }

    // 设备状态指数
    private void appequStatData() {
        String url = URLS.appequStatURL;
        // Read at call time, so a location chosen in the picker applies to the next call.
        String orgId = appconfig.readConfig("comOrgId", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("useOrgId", "");
        params.put("orgId", orgId);
        params.put("equCode", "");
        params.put("equTime", "");
        params.put("isOverproof", "");
        params.put("dtime", "");
        params.put("rank", "");
        HttpUtils.okhttpPostHead(getActivity(), "NO_DIALOG", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");

                    // Fills the online, offline and clear-device counts. Other codes and parse
                    // errors leave the old counts without a toast.
                    if (code.equals("SUCCESS")) {
                        HomeDeviceStatus homeDeviceStatus = GsonUtil.parseJsonWithGson(json, HomeDeviceStatus.class);
                        HomeDeviceStatus.DataBean data = homeDeviceStatus.getData();
                        HomeDeviceStatus.DataBean.EquNumBean equNum = data.getEquNum();
                        int onEqunum = equNum.getOnEqunum();
                        int offEqunum = equNum.getOffEqunum();
                        int dateEqunum = equNum.getDateEqunum();

                        onlineDevice.setText("" + onEqunum);
                        offlineDevice.setText("" + offEqunum);
                        clearDevice.setText("" + dateEqunum);
                    } else if (code.equals("-3")) {
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onError() {
            }
        });
    }

    // 超标趋势
    private void apppolluteComparData() {
        String url = URLS.apppolluteComparURL;
        String orgId = appconfig.readConfig("comOrgId", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equCode", "");
        // First of two chained requests for the line chart. It fetches today's hourly rows by the
        // time from Constant.getTodayDateTime. On failure it shows a toast and never sends the
        // yesterday request, so the chart keeps what it showed before.
        params.put("equTime", Constant.getTodayDateTime());
        params.put("isOverproof", "");
        params.put("useOrgId", "");
        params.put("orgId", orgId);
        params.put("dtime", "");
        params.put("rank", "");
        HttpUtils.okhttpPostHead(getActivity(), "NO_DIALOG", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");

                    if (code.equals("SUCCESS")) {
                        HomeExcessComparedBean homeExcessComparedBean = GsonUtil.parseJsonWithGson(json, HomeExcessComparedBean.class);
                        HomeExcessComparedBean.DataBean excessComparedBeanData = homeExcessComparedBean.getData();
                        todayExcessNums = excessComparedBeanData.getEquNum();
                        // This chaining is what makes sure todayExcessNums is set before
                        // showExcessLineChart reads it.
                        apppolluteComparData1();
                    } else if (code.equals("-3")) {
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    // 超标趋势
    private void apppolluteComparData1() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so on the first day of a month this gives
        // the previous month's last day.
        calendar.add(Calendar.DATE, -1);
        // Formatted with Constant.dateFormatter2, while today's request uses
        // Constant.getTodayDateTime. Both are sent as equTime.
        String yesterday = Constant.dateFormatter2.format(calendar.getTime());
        String url = URLS.apppolluteComparURL;
        String orgId = appconfig.readConfig("comOrgId", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equCode", "");
        params.put("equTime", yesterday);
        params.put("isOverproof", "");
        params.put("useOrgId", "");
        params.put("orgId", orgId);
        params.put("dtime", "");
        params.put("rank", "");
        HttpUtils.okhttpPostHead(getActivity(), "NO_DIALOG", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");

                    if (code.equals("SUCCESS")) {
                        HomeExcessComparedBean homeExcessComparedBean = GsonUtil.parseJsonWithGson(json, HomeExcessComparedBean.class);
                        HomeExcessComparedBean.DataBean excessComparedBeanData = homeExcessComparedBean.getData();
                        yesterdayExcessNums = excessComparedBeanData.getEquNum();
                        // Both lists are set at this point. Any exception while building the chart
                        // is caught below and shown as the failure toast.
                        showExcessLineChart();
                    } else if (code.equals("-3")) {
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches both top-ten lists for the selected period (dTime) and rank. orgId is sent empty, so
     * the picked location is not part of this request. This is the one dashboard request whose
     * progress argument is loadText. Its finally block and onError also dismiss the dialog and end
     * the swipe spinner. The spinner therefore stops when this response arrives, whether or not
     * the other dashboard requests have finished.
     */
    private void appregionRankData() {
        String url = URLS.appregionRankURL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equCode", "");
        params.put("equTime", "");
        params.put("isOverproof", "");
        params.put("useOrgId", "");
        params.put("orgId", "");
        params.put("dtime", dTime);
        params.put("rank", rank);
        HttpUtils.okhttpPostHead(getActivity(), loadText, url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");

                    if (code.equals("SUCCESS")) {
                        HomeTop10 homeTop10 = GsonUtil.parseJsonWithGson(json, HomeTop10.class);
                        HomeTop10.DataBean data = homeTop10.getData();
                        List<HomeTop10.DataBean.OrgNumBean> orgNum = data.getOrgNum();
                        List<HomeTop10.DataBean.EquNumBean> equNum = data.getEquNum();
                        // orgNum fills the vertical chart and equNum fills the horizontal one.
                        setBarChart1(orgNum);
                        setBarChart2(equNum);
                    } else if (code.equals("-3")) {
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                } finally {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Always builds ten bars, and the heights do not come from the response. Entry i gets 110 -
     * 10*i, so the first-ranked name gets the tallest bar, and slots past the end of the list get
     * 0 and an empty label. Example: three names give [110, 100, 90, 0, 0, 0, 0, 0, 0, 0]. A null
     * list throws, and appregionRankData's catch turns that into the failure toast.
     */
    private void setBarChart1(List<HomeTop10.DataBean.OrgNumBean> orgNum) {
        if (orgNum.size() > 0) {

            ArrayList<Integer> values = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            int size = orgNum.size();

            for (int i = 0; i < 10; i++) {
                if (i < size) {
                    values.add(110 - i * 10);
                    names.add(orgNum.get(i).getOrgName());
                } else {
                    values.add(0);
                    names.add("");
                }
            }
            updateBarChart1(values, names);

        } else {
            // setNoDataText only changes the text shown while the chart holds no data. Bars set by
            // an earlier call stay on the chart.
            barChart.setNoDataText("没有数据");
        }
    }

    /**
     * Device ranking, with the same ten fixed heights and empty padding as setBarChart1. It skips
     * to the no-data text when the list is null or empty.
     */
    private void setBarChart2(List<HomeTop10.DataBean.EquNumBean> equNum) {
        if (equNum != null && equNum.size() > 0) {

            ArrayList<Integer> values = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            int size = equNum.size();

            for (int i = 0; i < 10; i++) {
                if (i < size) {
                    values.add(110 - i * 10);
                    names.add(equNum.get(i).getOrgName());
                } else {
                    values.add(0);
                    names.add("");
                }
            }
            // Both lists are reversed together, which keeps each label aligned with its value and
            // moves the first-ranked entry to index 9. Example: names a, b, c give values [0, 0,
            // 0, 0, 0, 0, 0, 90, 100, 110] and labels ending c, b, a.
            Collections.reverse(values);
            Collections.reverse(names);
            updateBarChart2(values, names);

        } else {
            barChartLocation.setNoDataText("没有数据");
        }
    }

    // 查询省份数组
    private void orgselectURL() {

        String url = URLS.appOrgselectURL;

        HashMap<String, String> params = new HashMap<String, String>();

        // Sends no parameters. On "SUCCESS" it replaces locationDataList, which the picker reads
        // when it opens. Until then the field holds the empty list it was declared with, so the
        // picker opens empty.
        HttpUtils.okhttpPostHead(getActivity(), "NO_DIALOG", url, params, new MyHttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");

                    if (code.equals("SUCCESS")) {
                        HomeLocationListBean homeLocationListBean = GsonUtil.parseJsonWithGson(json, HomeLocationListBean.class);
                        locationDataList = homeLocationListBean.getData();
                    } else if (code.equals("-3")) {
                    }

                } catch (Exception e) {
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                } finally {
                    // As in the rank callback, this closes the dialog and the swipe spinner
                    // whatever happened during parsing. onError closes only the dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "获取失败", Toast.LENGTH_LONG).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    View.OnClickListener dadeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Opens a focusable popup below the location label that lists locationDataList. Picking a row
     * saves that location and reloads the dashboard.
     */
    private void showCityListDialog() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.city_item, null);
        RecyclerView select = (RecyclerView) popupView.findViewById(R.id.select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        select.setLayoutManager(layoutManager);// 创建布局管理
        CityDialogAdapter cityDialogAdapter = new CityDialogAdapter(getActivity(), locationDataList);
        select.setAdapter(cityDialogAdapter);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(location);
        cityDialogAdapter.setOnItemCallback(new CityDialogAdapter.OnItemClick() {
            @Override
            public void onItem(int position) {
                currentLocationId = locationDataList.get(position).getId();
                currentLocationName = locationDataList.get(position).getOrgName();
                // Must be saved before getDatas, because each request reads comOrgId from config
                // when it is built. The name is stored with it, as initView reads the label from
                // "orgName".
                appconfig.saveConfig("comOrgId", currentLocationId);
                appconfig.saveConfig("orgName", currentLocationName);
                location.setText(currentLocationName);
                // Reloads the counts and the line chart for the new comOrgId. The rank request
                // sends no orgId and passes whatever loadText holds at this moment.
                getDatas();
                popupWindow.dismiss();
            }
        });
    }


}
