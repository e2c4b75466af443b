/*
 * Shows one day's hourly readings for a device as a line chart. setData keeps only entries with an
 * hour and hands a fresh list to setLineChart. setLineChart parses each value into a point, labels
 * it with its hour plus 时, and then configures the legend, axes and the single data set. The chart
 * field is bound in onCreateView, so setData must not run before the view exists.
 */
package com.bradelor.terdev.hp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.bean.DeviceDayDatasBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DayExcessFragmentRight extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView; null until then.
     */
    @BindView(R.id.chartInfo)
    TextView chartInfo;
    @BindView(R.id.chartInfoDetails)
    TextView chartInfoDetails;
    @BindView(R.id.linechart)
    LineChart linechart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_excess_right, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * items must be non-null; the copy keeps setLineChart's in-place reverse from changing the
     * list the caller passed in.
     */
    public void setData(List<DeviceDayDatasBean.EqulistBean.ListBean> items) {
        List<DeviceDayDatasBean.EqulistBean.ListBean> list = new ArrayList<>();
        for (DeviceDayDatasBean.EqulistBean.ListBean listBean : items) {
            if (listBean.getHourdata() != null) {
                list.add(listBean);
            }
        }
        setLineChart(list);
    }

    private void setLineChart(List<DeviceDayDatasBean.EqulistBean.ListBean> list) {
        ArrayList<String> xValues = new ArrayList<>();
        // Points plot in reverse input order, and x is the index among the points drawn. e.g. input
        // hours 23, 22, 21 plot left to right as 21, 22, 23.
        Collections.reverse(list);
        linechart.setTouchEnabled(false);// 完全禁止图表滑动事件
        linechart.animateY(1000);
        linechart.animateX(1000);
        ArrayList<Entry> yValues = new ArrayList<>();
        // The axis top is yMax + 1 and yMax never drops below 1, so small readings still get a
        // range of 0 to 2, while a peak of 12 gives 0 to 13.
        float yMax = 1.00f;
        float yMin = 0.00f;
        try {
            String name;
            Float y_value;

            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i).getHourdata() != null) {
                    // getAg must be numeric text. An hour with a null or unparsable value is
                    // skipped, and the hours after it are still drawn.
                    try {
                        y_value = Float.parseFloat(list.get(i).getAg());
                    } catch (NullPointerException | NumberFormatException e) {
                        continue;
                    }
                    if (y_value > yMax)
                        yMax = y_value;

                    name = list.get(i).getHourdata() + "时";
                    // Points stay contiguous across skipped hours: hours 8, 9 and 10 with 9
                    // unparsable become x 0 labelled 8时 and x 1 labelled 10时.
                    yValues.add(new Entry(xValues.size(), y_value));
                    xValues.add(name);
                }
            }
        } catch (Exception e) {
            // Any other exception stops the loop; points gathered before it are still drawn.
            e.printStackTrace();
        }
        // Nothing is configured or set when no point could be parsed.
        if (xValues.size() < 1)
            return;

        linechart.setDrawGridBackground(false);

        // Line-form legend at the top right; the data set label is empty, so the entry has no
        // text.
        Legend rightAxisLegend = linechart.getLegend();
        rightAxisLegend.setForm(Legend.LegendForm.LINE);
        rightAxisLegend.setFormSize(10f);
        rightAxisLegend.setTextColor(getResources().getColor(R.color.common_text));
        rightAxisLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        rightAxisLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        XAxis xAxis = linechart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setDrawGridLines(false);// 不显示网格
        xAxis.setDrawAxisLine(false);// 不显示x轴
        xAxis.setTextColor(Color.GRAY);// 文字颜色
        xAxis.setTextSize(10f);// 文字大小
        // Forces one label per point. IndexAxisValueFormatter maps x index i to xValues[i], which
        // is why each Entry uses its label's index as x.
        xAxis.setLabelCount(xValues.size(), true);

        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xValues);
        xAxis.setValueFormatter(formatter);
        // Starts the x axis at index 0, where the first point sits.
        xAxis.setAxisMinimum(0);

        linechart.getAxisRight().setEnabled(false); // no right axis

        linechart.animateX(750);

        YAxis leftAxis = linechart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // Fixes the y range at 0 to yMax + 1 rather than letting the chart fit it.
        leftAxis.setAxisMaxValue(yMax + 1);
        leftAxis.setAxisMinValue(yMin);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);// 设置Y轴的最小值
        leftAxis.setGridColor(getResources().getColor(R.color.chart_x));// 网格线颜色
        leftAxis.setDrawLimitLinesBehindData(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet set1 = new LineDataSet(yValues, "");
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        // Draws a single thin line without circles, values or fill; with touch disabled the
        // highlight colour is not reached by tapping.
        set1.setColor(getResources().getColor(R.color.def_header_color2));
        set1.setHighLightColor(Color.GRAY);
        set1.setDrawFilled(false);
        set1.setFillColor(getResources().getColor(R.color.white));
        dataSets.add(set1);
        linechart.invalidate();

        // 设置数据
        LineData data = new LineData(dataSets);
        linechart.setData(data);
        linechart.setDescription(null);
        linechart.setScaleYEnabled(false);// 禁止Y轴缩放
        linechart.setBackgroundColor(Color.WHITE);
    }
}
