/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * the view of the line and bar charts. It keeps its data, axes and limit lines and draws them
 * plainly: each data set's entries as lines or bars in its colour, the x labels from the axis's
 * formatter (turned by its rotation angle), the limit lines as plain lines with their labels at
 * the right end; with no data it shows the no-data text. A tap passes the nearest entry to the
 * value-selected listener. Legend, description, grid, animations and zoom are only taken, not done.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {
    private T data;
    private String noDataText = "No chart data available";
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener selectionListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    // the plot area and value ranges of the last draw, for mapping taps back to entries
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dp = context.getResources().getDisplayMetrics().density;
    }

    /** Bars run sideways (the horizontal bar chart). */
    boolean isHorizontal() {
        return false;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /**
     * The description is ignored here, unlike MPAndroidChart, which stores it and draws its text
     * on the chart.
     */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Grid background, pinch zoom and y scaling are ignored here, whereas MPAndroidChart applies
     * each of them.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Every animateX and animateY here only redraws at once, with no animation over the duration,
     * unlike MPAndroidChart.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float px(float x, float y) {
        return isHorizontal() ? left + (y - yMin) / (yMax - yMin) * (right - left)
                : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float x, float y) {
        return isHorizontal() ? top + (x - xMin) / (xMax - xMin) * (bottom - top)
                : bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private String format(float value) {
        return xAxis.getValueFormatter() == null ? String.valueOf(value) : xAxis.getValueFormatter().getFormattedValue(value, xAxis);
    }

    /** The x values to label: the entries' x values, thinned out to about the label count. */
    private List<Float> xLabelValues() {
        TreeSet<Float> xs = new TreeSet<>();
        for (IDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xs.add(set.getEntryForIndex(i).getX());
            }
        }
        int step = Math.max(1, (int) Math.ceil(xs.size() / (float) Math.max(1, xAxis.getLabelCount())));
        List<Float> values = new ArrayList<>();
        int i = 0;
        for (Float x : xs) {
            if (i++ % step == 0) {
                values.add(x);
            }
        }
        return values;
    }

    /**
     * Only the left y axis's minimum and maximum are applied here, whereas MPAndroidChart scales
     * data sets that depend on the right axis by that axis.
     */
    private void computeRanges() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (IDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (data instanceof BarData) {
            float half = ((BarData) data).getBarWidth() / 2;
            xMin -= half;
            xMax += half;
            yMin = Math.min(0, yMin);
        }
        if (xAxis.getAxisMinimum() != null) xMin = xAxis.getAxisMinimum();
        if (xAxis.getAxisMaximum() != null) xMax = xAxis.getAxisMaximum();
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(10 * dp);
        if (!hasEntries()) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        List<Float> labels = xLabelValues();
        float textHeight = paint.getFontSpacing();
        float angle = xAxis.getLabelRotationAngle();
        double radians = Math.toRadians(angle);
        float labelWidth = 0;
        float labelHeight = 0;
        for (Float v : labels) {
            float width = paint.measureText(format(v));
            if (isHorizontal()) labelWidth = Math.max(labelWidth, width + 4 * dp);
            else labelHeight = Math.max(labelHeight,
                    (float) (Math.abs(width * Math.sin(radians)) + Math.abs(textHeight * Math.cos(radians))));
        }
        left = getPaddingLeft() + 16 * dp + labelWidth;
        right = getWidth() - getPaddingRight() - 16 * dp;
        top = getPaddingTop() + 8 * dp;
        bottom = getHeight() - getPaddingBottom() - 6 * dp - (isHorizontal() ? 0 : labelHeight);
        if (right <= left || bottom <= top) {
            return;
        }

        // the x labels, below or (sideways) on the left
        paint.setTextAlign(isHorizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (Float v : labels) {
            if (isHorizontal()) canvas.drawText(format(v), left - 4 * dp, py(v, 0) + textHeight / 3, paint);
            else {
                // turned about the label's centre, which sits in the middle of the room below
                float cy = bottom + 2 * dp + labelHeight / 2;
                canvas.save();
                canvas.rotate(angle, px(v, 0), cy);
                canvas.drawText(format(v), px(v, 0), cy + textHeight * 0.3f, paint);
                canvas.restore();
            }
        }

        // the limit lines, then the data
        paint.setStrokeWidth(dp);
        // Only the left axis's limit lines are drawn here, while MPAndroidChart also draws those
        // of the x axis and the right axis.
        for (LimitLine line : axisLeft.getLimitLines()) {
            float v = line.getLimit();
            if (v >= yMin && v <= yMax) {
                paint.setColor(line.getLineColor());
                canvas.drawLine(px(xMin, v), py(xMin, v), px(xMax, v), py(xMax, v), paint);
                if (line.getLabel() != null) {
                    // the label at the right end, just above or just below the line
                    paint.setColor(line.getTextColor());
                    paint.setTextSize(line.getTextSize() * dp);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    float y = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                            ? py(xMax, v) - 2 * dp : py(xMax, v) + 2 * dp - paint.ascent();
                    canvas.drawText(line.getLabel(), px(xMax, v) - 2 * dp, y, paint);
                    paint.setTextSize(10 * dp);
                }
            }
        }
        for (IDataSet set : data.getDataSets()) {
            if (data instanceof BarData) {
                float half = ((BarData) data).getBarWidth() / 2;
                float base = Math.max(yMin, 0);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(Math.min(px(e.getX() - half, base), px(e.getX() + half, e.getY())),
                            Math.min(py(e.getX() - half, base), py(e.getX() + half, e.getY())),
                            Math.max(px(e.getX() - half, base), px(e.getX() + half, e.getY())),
                            Math.max(py(e.getX() - half, base), py(e.getX() + half, e.getY())), paint);
                }
            } else if (set.getEntryCount() > 0) {
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) path.moveTo(px(e.getX(), e.getY()), py(e.getX(), e.getY()));
                    else path.lineTo(px(e.getX(), e.getY()), py(e.getX(), e.getY()));
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.5f * dp);
                paint.setColor(set.getColor(0));
                canvas.drawPath(path, paint);
            }
        }
    }

    /** A tap selects the entry nearest to it and hands it to the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (selectionListener == null || !hasEntries() || right <= left || bottom <= top) {
                return true;
            }
            Entry nearest = null;
            int nearestSet = -1;
            double best = Double.MAX_VALUE;
            List<? extends IDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                    Entry e = sets.get(s).getEntryForIndex(i);
                    double d = Math.hypot(px(e.getX(), e.getY()) - event.getX(), py(e.getX(), e.getY()) - event.getY());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            if (nearest != null) {
                selectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            } else {
                selectionListener.onNothingSelected();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
