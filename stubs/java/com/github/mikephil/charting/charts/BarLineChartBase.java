/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * the view of the line and bar charts. It keeps its data and settings and draws them plainly on
 * the canvas (axes with the formatter's labels, limit lines, each data set's entries as lines or
 * bars, the legend); with no data it shows the no-data text. A tap passes the nearest entry to
 * the value-selected listener. The x labels always sit below; animations, zoom and bar shadows
 * are only taken, not done.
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
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {
    private T data;
    private String noDataText = "No chart data available";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean scaleYEnabled = true;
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

    public void setDescription(Description description) {
        this.description = description;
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

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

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

    private String format(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    /** The x values to label: forced ones spread evenly, else the entries' x values, thinned out. */
    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        int count = xAxis.getLabelCount();
        if (xAxis.isForceLabelsEnabled() && count > 1) {
            for (int i = 0; i < count; i++) {
                values.add(xMin + (xMax - xMin) * i / (count - 1));
            }
            return values;
        }
        TreeSet<Float> xs = new TreeSet<>();
        for (IDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xs.add(set.getEntryForIndex(i).getX());
            }
        }
        int step = Math.max(1, (int) Math.ceil(xs.size() / (float) Math.max(1, count)));
        int i = 0;
        for (Float x : xs) {
            if (i++ % step == 0) {
                values.add(x);
            }
        }
        return values;
    }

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
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        // the axis along the category (x) values and the one along the values (y)
        AxisBase sideAxis = isHorizontal() ? xAxis : axisLeft;
        AxisBase baseAxis = isHorizontal() ? axisLeft : xAxis;
        List<Float> xLabels = xLabelValues();
        List<Float> yLabels = new ArrayList<>();
        int yCount = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < yCount; i++) {
            yLabels.add(yMin + (yMax - yMin) * i / (yCount - 1));
        }
        List<Float> sideValues = isHorizontal() ? xLabels : yLabels;
        List<Float> baseValues = isHorizontal() ? yLabels : xLabels;

        // room for the labels
        paint.setTextSize(sideAxis.getTextSize() * dp);
        float sideWidth = 0;
        if (sideAxis.isEnabled() && sideAxis.isDrawLabelsEnabled()) {
            for (Float v : sideValues) {
                sideWidth = Math.max(sideWidth, paint.measureText(format(sideAxis, v)));
            }
        }
        paint.setTextSize(baseAxis.getTextSize() * dp);
        float baseHeight = 0;
        float textHeight = paint.getFontSpacing();
        if (baseAxis.isEnabled() && baseAxis.isDrawLabelsEnabled()) {
            baseHeight = textHeight;
            float angle = baseAxis == xAxis ? xAxis.getLabelRotationAngle() : 0;
            if (angle != 0) {
                float widest = 0;
                for (Float v : baseValues) {
                    widest = Math.max(widest, paint.measureText(format(baseAxis, v)));
                }
                baseHeight += Math.abs((float) Math.sin(Math.toRadians(angle))) * widest;
            }
        }
        List<IDataSet> legendSets = new ArrayList<>();
        if (legend.isEnabled()) {
            for (IDataSet set : data.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    legendSets.add(set);
                }
            }
        }
        paint.setTextSize(legend.getTextSize() * dp);
        float legendHeight = legendSets.isEmpty() ? 0 : paint.getFontSpacing() + 4 * dp;
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        left = getPaddingLeft() + 8 * dp + (sideWidth > 0 ? sideWidth + 4 * dp : 0);
        right = getWidth() - getPaddingRight() - 12 * dp;
        top = getPaddingTop() + 8 * dp + (legendTop ? legendHeight : 0);
        bottom = getHeight() - getPaddingBottom() - 6 * dp - baseHeight - (legendTop ? 0 : legendHeight);
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // grid lines, axis lines, zero line
        paint.setStrokeWidth(1);
        for (Float v : yLabels) {
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                if (isHorizontal()) canvas.drawLine(px(0, v), top, px(0, v), bottom, paint);
                else canvas.drawLine(left, py(0, v), right, py(0, v), paint);
            }
        }
        for (Float v : xLabels) {
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                if (isHorizontal()) canvas.drawLine(left, py(v, 0), right, py(v, 0), paint);
                else canvas.drawLine(px(v, 0), top, px(v, 0), bottom, paint);
            }
        }
        if (baseAxis.isEnabled() && baseAxis.isDrawAxisLineEnabled()) {
            paint.setColor(baseAxis.getAxisLineColor());
            paint.setStrokeWidth(baseAxis.getAxisLineWidth() * dp);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (sideAxis.isEnabled() && sideAxis.isDrawAxisLineEnabled()) {
            paint.setColor(sideAxis.getAxisLineColor());
            paint.setStrokeWidth(sideAxis.getAxisLineWidth() * dp);
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(1);
            if (isHorizontal()) canvas.drawLine(px(0, 0), top, px(0, 0), bottom, paint);
            else canvas.drawLine(left, py(0, 0), right, py(0, 0), paint);
        }
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);

        // labels
        if (sideWidth > 0) {
            paint.setColor(sideAxis.getTextColor());
            paint.setTextSize(sideAxis.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (Float v : sideValues) {
                float y = isHorizontal() ? py(v, 0) : py(0, v);
                canvas.drawText(format(sideAxis, v), left - 4 * dp, y + textHeight / 3, paint);
            }
        }
        if (baseHeight > 0) {
            paint.setColor(baseAxis.getTextColor());
            paint.setTextSize(baseAxis.getTextSize() * dp);
            float angle = baseAxis == xAxis ? xAxis.getLabelRotationAngle() : 0;
            paint.setTextAlign(angle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
            for (Float v : baseValues) {
                float x = isHorizontal() ? px(0, v) : px(v, 0);
                float y = bottom + 2 * dp + textHeight * 0.8f;
                canvas.save();
                canvas.rotate(angle, x, y);
                canvas.drawText(format(baseAxis, v), x, y, paint);
                canvas.restore();
            }
        }

        // the data
        paint.setTextAlign(Paint.Align.CENTER);
        for (IDataSet set : data.getDataSets()) {
            if (data instanceof BarData) {
                float half = ((BarData) data).getBarWidth() / 2;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(i));
                    float base = Math.max(yMin, 0);
                    canvas.drawRect(Math.min(px(e.getX() - half, base), px(e.getX() + half, e.getY())),
                            Math.min(py(e.getX() - half, base), py(e.getX() + half, e.getY())),
                            Math.max(px(e.getX() - half, base), px(e.getX() + half, e.getY())),
                            Math.max(py(e.getX() - half, base), py(e.getX() + half, e.getY())), paint);
                }
            } else if (set instanceof ILineDataSet && set.getEntryCount() > 0) {
                ILineDataSet line = (ILineDataSet) set;
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) path.moveTo(px(e.getX(), e.getY()), py(e.getX(), e.getY()));
                    else path.lineTo(px(e.getX(), e.getY()), py(e.getX(), e.getY()));
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.getLineWidth() * dp);
                paint.setColor(set.getColor(0));
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; line.isDrawCirclesEnabled() && i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setColor(line.getCircleColor(i));
                    canvas.drawCircle(px(e.getX(), e.getY()), py(e.getX(), e.getY()), line.getCircleRadius() * dp, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(data.getValueTextSize() * dp);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawText(format(axisLeft, e.getY()), px(e.getX(), e.getY()), py(e.getX(), e.getY()) - 4 * dp, paint);
                }
            }
        }
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);

        // legend and description
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(legend.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getFormSize() * dp;
        float legendWidth = 0;
        for (IDataSet set : legendSets) {
            legendWidth += form + 4 * dp + paint.measureText(set.getLabel()) + 10 * dp;
        }
        float lx = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? right - legendWidth
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - legendWidth) / 2 : left;
        float ly = legendTop ? top - 4 * dp - paint.getFontSpacing() / 3 : getHeight() - getPaddingBottom() - 4 * dp - paint.getFontSpacing() / 3;
        for (IDataSet set : legendSets) {
            paint.setColor(set.getColor(0));
            if (legend.getForm() == Legend.LegendForm.LINE) canvas.drawRect(lx, ly - dp, lx + form, ly + dp, paint);
            else if (legend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(lx + form / 2, ly, form / 2, paint);
            else canvas.drawRect(lx, ly - form / 2, lx + form, ly + form / 2, paint);
            paint.setColor(legend.getTextColor());
            lx += form + 4 * dp;
            canvas.drawText(set.getLabel(), lx, ly + paint.getFontSpacing() / 3, paint);
            lx += paint.measureText(set.getLabel()) + 10 * dp;
        }
        if (description != null && description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - 4 * dp, paint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            float v = line.getLimit();
            if (v < yMin || v > yMax) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * dp);
            paint.setTextSize(line.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (isHorizontal()) {
                canvas.drawLine(px(0, v), top, px(0, v), bottom, paint);
                continue;
            }
            float y = py(0, v);
            canvas.drawLine(left, y, right, y, paint);
            if (line.getLabel() != null) {
                paint.setColor(line.getTextColor());
                boolean above = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                canvas.drawText(line.getLabel(), right, above ? y - 3 * dp : y + paint.getFontSpacing(), paint);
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
