/*
 * Connects SportActivity's view fields to its layout by id, including text views, a toolbar
 * layout, a root layout and a bar chart. Clicks on the back icon, the date label and both arrow
 * buttons are forwarded to the activity's onViewClicked. The constructor finds every view at once
 * and fails if any required id is missing or has the wrong type. unbind must be called only once:
 * it clears the target, nulls every bound field and detaches the four click listeners.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Follows the same pattern as SleepActivity's binding, with extra non-clickable fields that are
 * only assigned in the constructor and nulled in unbind.
 */
public class SportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the guard against unbinding twice.
   */
  private SportActivity target;

  /**
   * Only views that received a click listener are kept, because unbind needs them to detach the
   * listener.
   */
  private View ivLeftClickView;
  private View ibHeartDleftClickView;
  private View btnDateClickView;
  private View ibHeartDrightClickView;

  @UiThread
  public SportActivity_ViewBinding(SportActivity target) {
    // Looks up views from the window's decor view, so the activity's content must be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportActivity_ViewBinding(final SportActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to the field's type, stored for unbind and given a
    // forwarding listener, in that order.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // All four listeners call the same onViewClicked; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup both finds and type-checks the view. The description string appears in the error
    // if the id is absent or the type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.stepNum = Utils.findRequiredViewAsType(source, R.id.stepNum, "field 'stepNum'", TextView.class);
    target.viewTitle1 = Utils.findRequiredViewAsType(source, R.id.viewTitle1, "field 'viewTitle1'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tvDis, "field 'tvDis'", TextView.class);
    target.viewTitle2 = Utils.findRequiredViewAsType(source, R.id.viewTitle2, "field 'viewTitle2'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.viewTitle3 = Utils.findRequiredViewAsType(source, R.id.viewTitle3, "field 'viewTitle3'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tvCal, "field 'tvCal'", TextView.class);
    target.tvHeartHighline = Utils.findRequiredViewAsType(source, R.id.tv_heart_highline, "field 'tvHeartHighline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_heart_dleft, "field 'ibHeartDleft' and method 'onViewClicked'");
    target.ibHeartDleft = Utils.castView(view, R.id.ib_heart_dleft, "field 'ibHeartDleft'", ImageButton.class);
    ibHeartDleftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", TextView.class);
    btnDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_heart_dright, "field 'ibHeartDright' and method 'onViewClicked'");
    target.ibHeartDright = Utils.castView(view, R.id.ib_heart_dright, "field 'ibHeartDright'", ImageButton.class);
    ibHeartDrightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar, chart and root layout are bound only as fields, with no click handling.
    target.rlHeartToolbar = Utils.findRequiredViewAsType(source, R.id.rl_heart_toolbar, "field 'rlHeartToolbar'", RelativeLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.BarChart, "field 'barChart'", BarChart.class);
    target.activitySport = Utils.findRequiredViewAsType(source, R.id.activity_sport, "field 'activitySport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportActivity target = this.target;
    // Throws on a second call rather than clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding. Using them
    // afterwards would fail with a null pointer.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.stepNum = null;
    target.viewTitle1 = null;
    target.tvDis = null;
    target.viewTitle2 = null;
    target.tvTimes = null;
    target.viewTitle3 = null;
    target.tvCal = null;
    target.tvHeartHighline = null;
    target.ibHeartDleft = null;
    target.btnDate = null;
    target.ibHeartDright = null;
    target.rlHeartToolbar = null;
    target.barChart = null;
    target.activitySport = null;

    // Detaching each listener before dropping the stored view stops later clicks from reaching the
    // released activity.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ibHeartDleftClickView.setOnClickListener(null);
    ibHeartDleftClickView = null;
    btnDateClickView.setOnClickListener(null);
    btnDateClickView = null;
    ibHeartDrightClickView.setOnClickListener(null);
    ibHeartDrightClickView = null;
  }
}
