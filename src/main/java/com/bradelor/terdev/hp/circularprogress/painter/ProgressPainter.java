/*
 * Painter that also takes a value plus its minimum and maximum.
 */
package com.bradelor.terdev.hp.circularprogress.painter;

public interface ProgressPainter extends Painter {

    void setValue(float value);

    void setMax(float maxValue);

    void setMin(float minValue);

}
