/*
 * Fades and slides ViewPager pages by their distance from the current page, after removing the
 * pager's right padding.
 */
package com.bradelor.terdev.hp.circularprogress.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerTransformer implements ViewPager.PageTransformer {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View view, float position) {
        // e.g. position 0.5 with padding 100 and page width 400 gives 0.25.
        float realPosition = position - (float) ((ViewPager) view.getParent()).getPaddingRight() / (float) view.getWidth();

        // Pages one page or more away are hidden.
        if (realPosition <= -1 || realPosition >= 1) {
            view.setAlpha(0);
            view.setTranslationX(0);
        } else if (realPosition < 0.0001f && realPosition > -0.0001f) {
            view.setAlpha(1);
            view.setTranslationX(1);

        } else if (realPosition <= 0 || realPosition <= 1) {
            // Alpha is 1 minus |realPosition| / (1 + margin / width); with no margin, 0.5 gives
            // alpha 0.5 and a shift of -width / 3.
            float scaleFactor = realPosition
                    / (1 - -(float) ((ViewPager) view.getParent()).getPageMargin() / (float) view.getWidth());

            view.setAlpha(scaleFactor <= 0 ? scaleFactor + 1 : 1 - scaleFactor);
            view.setTranslationX(-realPosition * (view.getWidth() / 1.5f));

        }
    }
}
