/*
 * Connects a DayExcessFragmentRight to its views. The constructor looks up two TextViews and a
 * LineChart in the given root view by id and stores them in the fragment's fields, and unbind
 * clears those fields again, once only.
 */
package com.bradelor.terdev.hp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;
import com.github.mikephil.charting.charts.LineChart;

public class DayExcessFragmentRight_ViewBinding implements Unbinder {
  private DayExcessFragmentRight target;

  @UiThread
  public DayExcessFragmentRight_ViewBinding(DayExcessFragmentRight target, View source) {
    this.target = target;

    target.chartInfo = Utils.findRequiredViewAsType(source, R.id.chartInfo, "field 'chartInfo'", TextView.class);
    target.chartInfoDetails = Utils.findRequiredViewAsType(source, R.id.chartInfoDetails, "field 'chartInfoDetails'", TextView.class);
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayExcessFragmentRight target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so a second unbind
    // finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartInfo = null;
    target.chartInfoDetails = null;
    target.linechart = null;
  }
}
