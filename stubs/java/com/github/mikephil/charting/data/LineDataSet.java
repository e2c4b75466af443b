/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * the entries of one line, with its width and points (the fill settings are kept, not drawn).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private int[] circleColors;
    private boolean drawFilled;
    private int fillColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** Old name of the circle radius setter. */
    @Deprecated
    public void setCircleSize(float size) {
        circleRadius = size;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColors(int... colors) {
        circleColors = colors;
    }

    /** The colour of point index: from setCircleColors, else the line's. */
    @Override
    public int getCircleColor(int index) {
        return circleColors == null || circleColors.length == 0 ? getColor(index) : circleColors[index % circleColors.length];
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }
}
