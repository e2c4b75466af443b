/*
 * Connects HeartActivity's view fields to the views of its layout and sends clicks on five of them
 * to onViewClicked. The constructor looks up each view by id under a source view (the window's
 * decor view by default), checks its type and stores it in the target's field. The clickable views
 * also get a debouncing listener and are kept here. unbind reverses this by nulling the target's
 * fields and removing the listeners, and it may run only once per binding.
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
import com.github.mikephil.charting.charts.LineChart;

public class HeartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HeartActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View ivLeftClick;
  private View tvSetClick;
  private View ibHeartDleftClick;
  private View btnDateClick;
  private View ibHeartDrightClick;

  @UiThread
  public HeartActivity_ViewBinding(HeartActivity target) {
    // Binds against the decor view, so views anywhere in the activity's window are found; the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartActivity_ViewBinding(final HeartActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and it appears in the exception thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. The
    // debouncing listener drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
    tvSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeartMeatime = Utils.findRequiredViewAsType(source, R.id.tv_heart_meatime, "field 'tvHeartMeatime'", TextView.class);
    target.tvHeartCurResult = Utils.findRequiredViewAsType(source, R.id.tv_heart_cur_result, "field 'tvHeartCurResult'", TextView.class);
    target.tvHeartBpm = Utils.findRequiredViewAsType(source, R.id.tv_heart_bpm, "field 'tvHeartBpm'", TextView.class);
    target.tvHeartHighline = Utils.findRequiredViewAsType(source, R.id.tv_heart_highline, "field 'tvHeartHighline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_heart_dleft, "field 'ibHeartDleft' and method 'onViewClicked'");
    target.ibHeartDleft = Utils.castView(view, R.id.ib_heart_dleft, "field 'ibHeartDleft'", ImageButton.class);
    ibHeartDleftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnHeartDate' and method 'onViewClicked'");
    target.btnHeartDate = Utils.castView(view, R.id.btnDate, "field 'btnHeartDate'", TextView.class);
    btnDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_heart_dright, "field 'ibHeartDright' and method 'onViewClicked'");
    target.ibHeartDright = Utils.castView(view, R.id.ib_heart_dright, "field 'ibHeartDright'", ImageButton.class);
    ibHeartDrightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeartToolbar = Utils.findRequiredViewAsType(source, R.id.rl_heart_toolbar, "field 'rlHeartToolbar'", RelativeLayout.class);
    target.heartDateHeartview = Utils.findRequiredViewAsType(source, R.id.heart_date_heartview, "field 'heartDateHeartview'", LineChart.class);
    target.activityHeart = Utils.findRequiredViewAsType(source, R.id.activity_heart, "field 'activityHeart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that the activity no longer refers to its views after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvSet = null;
    target.tvHeartMeatime = null;
    target.tvHeartCurResult = null;
    target.tvHeartBpm = null;
    target.tvHeartHighline = null;
    target.ibHeartDleft = null;
    target.btnHeartDate = null;
    target.ibHeartDright = null;
    target.rlHeartToolbar = null;
    target.heartDateHeartview = null;
    target.activityHeart = null;

    // The anonymous listeners capture the target, so removing them stops the views from holding on
    // to the activity.
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    tvSetClick.setOnClickListener(null);
    tvSetClick = null;
    ibHeartDleftClick.setOnClickListener(null);
    ibHeartDleftClick = null;
    btnDateClick.setOnClickListener(null);
    btnDateClick = null;
    ibHeartDrightClick.setOnClickListener(null);
    ibHeartDrightClick = null;
  }
}
