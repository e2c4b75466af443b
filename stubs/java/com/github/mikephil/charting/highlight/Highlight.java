/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * which entry a tap selected (its x, y and data set), handed to the listener with the entry.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
