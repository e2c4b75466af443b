package com.bradelor.terdev.hp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Helpers of the organisation screens' tests: list rows and debounced clicks. */
public final class OrgScreens {
    private OrgScreens() {
    }

    /** The row at a position, after the list has laid out its latest data. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A click on a ButterKnife-bound view; its debouncing drops the next click until the looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number a value text like "2.53mg/m²" starts with. */
    public static double value(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.].*$", ""));
    }
}
