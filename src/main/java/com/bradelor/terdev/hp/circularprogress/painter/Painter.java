/*
 * Drawable layer contract: draw, resize with height first, and colour access.
 */
package com.bradelor.terdev.hp.circularprogress.painter;

import android.graphics.Canvas;

public interface Painter {

    void draw(Canvas canvas);

    void onSizeChanged(int h, int w);

    int getColor();

    void setColor(int color);

}
