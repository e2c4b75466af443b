/*
 * Draws a bitmap scaled to 64 by 64 pixels at the top of the canvas, centred horizontally.
 * onSizeChanged must run first to set that offset, and the colour methods do nothing.
 */
package com.bradelor.terdev.hp.circularprogress.painter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class IconPainter implements Painter {

    private Bitmap image;
    private int width, height;
    private int centreX;
    private int centreY;

    public IconPainter(Bitmap image) {
        this.image = image;
    }

    /**
     * Runs on every draw, replacing image with its scaled copy.
     */
    private void initBitmap() {
        image = Bitmap.createScaledBitmap(image, 64, 64, false);
    }

    @Override
    public void draw(Canvas canvas) {
        initBitmap();
        canvas.drawBitmap(image, centreX, 0, new Paint());
    }

    /**
     * Height comes first; e.g. width 200 gives centreX (200 - 64) / 2 = 68.
     */
    @Override
    public void onSizeChanged(int h, int w) {
        width = w;
        height = h;

        centreX = (w - 64) / 2;
        centreY = (h - 64) / 2;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public void setColor(int color) {

    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }
}
