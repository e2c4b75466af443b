/*
 * Binds the three fields of DayExcessFragmentLeft to views looked up by id in a root view, and
 * nulls them again on unbind. Utils.findRequiredViewAsType throws IllegalStateException naming the
 * field when a view is missing or of another type.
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

public class DayExcessFragmentLeft_ViewBinding implements Unbinder {
  private DayExcessFragmentLeft target;

  @UiThread
  public DayExcessFragmentLeft_ViewBinding(DayExcessFragmentLeft target, View source) {
    this.target = target;

    target.chartInfo = Utils.findRequiredViewAsType(source, R.id.chartInfo, "field 'chartInfo'", TextView.class);
    target.chartInfoDetails = Utils.findRequiredViewAsType(source, R.id.chartInfoDetails, "field 'chartInfoDetails'", TextView.class);
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayExcessFragmentLeft target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartInfo = null;
    target.chartInfoDetails = null;
    target.linechart = null;
  }
}
