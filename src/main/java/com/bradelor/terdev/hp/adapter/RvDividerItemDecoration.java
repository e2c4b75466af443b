/*
 * Draws a divider after each child of a linear-layout RecyclerView, using the theme's
 * android.R.attr.listDivider drawable. getItemOffsets reserves space after every item: below it
 * for a vertical list, or to its right for a horizontal one. That space is sized by the drawable's
 * intrinsic height or width, and onDraw then paints the drawable into it. The orientation given at
 * construction or through setOrientation drives both steps, so the reserved space and the drawing
 * stay matched.
 */
package com.bradelor.terdev.hp.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RvDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final String TAG = this.getClass().getSimpleName();

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    /**
     * Single theme attribute, read back at index 0 in the constructor.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    private int orientation;

    public RvDividerItemDecoration(Context context, int orientation) {
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        // The drawable is taken out before recycle, after which the TypedArray must not be read.
        ta.recycle();
        setOrientation(orientation);
    }

    /**
     * @param orientation 区分水平带你和垂直带你
     * @desc 设置方向
     */
    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws,
        // including when passed to the constructor.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than vertical draws horizontally; setOrientation guarantees that
        // orientation is the horizontal constant.
        if (orientation == VERTICAL_LIST) {
            //画垂直方向间隔
            drawForVertical(c, parent);
        } else {
            //画水平方向间隔
            drawForHorizontal(c, parent);
        }
    }


    /**
     * @param canvas 绘制的画布
     * @param parent 绘制的容器
     * @desc 垂直方向绘制
     */
    private void drawForVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the padded width: a width of 1080 with 16px padding on each side gives
        // left 16 and right 1064.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin, where the inset from getItemOffsets
            // begins. A child with bottom 200, margin 8 and a 2px drawable gets a divider from 208
            // to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * @param canvas 绘制的画布
     * @param parent 绘制的容器
     * @desc 水平方向绘制
     */
    private void drawForHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same rule turned sideways: the divider starts at the child's right edge plus its
            // right margin and is the drawable's intrinsic width wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            // Only the bottom inset, or the right inset for a horizontal list, is set. The first
            // item therefore has no divider before it, and the last item has one after it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

}
