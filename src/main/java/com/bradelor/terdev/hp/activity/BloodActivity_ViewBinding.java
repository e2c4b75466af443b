/*
 * Connects BloodActivity's fields to views found under a source view, and sends clicks on five of
 * those views to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the source. Clickable views are also kept in the view* fields so that unbind can
 * still detach their listeners after the activity's fields are nulled.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;
import com.github.mikephil.charting.charts.LineChart;

public class BloodActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which makes a second unbind throw.
   */
  private BloodActivity target;

  /**
   * Kept only so that unbind can remove click listeners; the activity's own fields are nulled
   * before that step.
   */
  private View viewIvLeft;
  private View viewTvSet;
  private View viewIbHeartDleft;
  private View viewBtnDate;
  private View viewIbHeartDright;

  @UiThread
  public BloodActivity_ViewBinding(BloodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodActivity_ViewBinding(final BloodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent under source, so every
    // bound id must exist in that hierarchy.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener passes the tap on through doClick. All five clickable views share
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvBloodNum = Utils.findRequiredViewAsType(source, R.id.tvBloodNum, "field 'tvBloodNum'", TextView.class);
    target.tvHeartBpm = Utils.findRequiredViewAsType(source, R.id.tv_heart_bpm, "field 'tvHeartBpm'", TextView.class);
    target.tvHeartHighline = Utils.findRequiredViewAsType(source, R.id.tv_heart_highline, "field 'tvHeartHighline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_heart_dleft, "field 'ibHeartDleft' and method 'onViewClicked'");
    target.ibHeartDleft = Utils.castView(view, R.id.ib_heart_dleft, "field 'ibHeartDleft'", ImageButton.class);
    viewIbHeartDleft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", TextView.class);
    viewBtnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_heart_dright, "field 'ibHeartDright' and method 'onViewClicked'");
    target.ibHeartDright = Utils.castView(view, R.id.ib_heart_dright, "field 'ibHeartDright'", ImageButton.class);
    viewIbHeartDright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvSet = null;
    target.tvTime = null;
    target.tvBloodNum = null;
    target.tvHeartBpm = null;
    target.tvHeartHighline = null;
    target.ibHeartDleft = null;
    target.btnDate = null;
    target.ibHeartDright = null;
    target.lineChart = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewIbHeartDleft.setOnClickListener(null);
    viewIbHeartDleft = null;
    viewBtnDate.setOnClickListener(null);
    viewBtnDate = null;
    viewIbHeartDright.setOnClickListener(null);
    viewIbHeartDright = null;
  }
}
