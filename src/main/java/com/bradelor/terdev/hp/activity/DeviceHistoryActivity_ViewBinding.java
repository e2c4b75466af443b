/*
 * Wires DeviceHistoryActivity's tab layout, view pager and date label to views found by id, and
 * sends date-label clicks to the activity's onClick through a DebouncingOnClickListener. unbind
 * clears the three fields and removes that listener, and it may run only once per binding: the
 * second call throws.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class DeviceHistoryActivity_ViewBinding implements Unbinder {
  private DeviceHistoryActivity target;

  private View viewTvTime;

  @UiThread
  public DeviceHistoryActivity_ViewBinding(DeviceHistoryActivity target) {
    // Searches from the window's decor view, so the ids must lie within the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceHistoryActivity_ViewBinding(final DeviceHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The label is first fetched as a plain View because the listener is attached to it, then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    // tvTime is kept in viewTvTime so that unbind can detach the same click listener.
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHistoryActivity target = this.target;
    // this.target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tvTime = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
