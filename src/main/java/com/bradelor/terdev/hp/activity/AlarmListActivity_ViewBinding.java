/*
 * A ButterKnife binder for AlarmListActivity. The constructor looks up each required view by id,
 * casts it into the activity's field, and sends clicks on ib_left, ib_right and btn_date to the
 * activity's onClick through debouncing listeners. It keeps those three views so unbind can detach
 * their listeners. unbind nulls every field it filled and can run only once.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class AlarmListActivity_ViewBinding implements Unbinder {
  private AlarmListActivity target;

  private View viewIbLeft;

  private View viewIbRight;

  private View viewBtnDate;

  @UiThread
  public AlarmListActivity_ViewBinding(AlarmListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmListActivity_ViewBinding(final AlarmListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, instead of leaving the
    // field null.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'ib_left' and method 'onClick'");
    target.ib_left = Utils.castView(view, R.id.ib_left, "field 'ib_left'", ImageButton.class);
    // Kept only so unbind can remove this listener later.
    viewIbLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'ib_right' and method 'onClick'");
    target.ib_right = Utils.castView(view, R.id.ib_right, "field 'ib_right'", ImageButton.class);
    viewIbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btn_date' and method 'onClick'");
    target.btn_date = Utils.castView(view, R.id.btn_date, "field 'btn_date'", Button.class);
    viewBtnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityAlarmList = Utils.findRequiredViewAsType(source, R.id.activity_alarm_list, "field 'activityAlarmList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then cleared first, so a second unbind hits the check below and throws.
    AlarmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.ib_left = null;
    target.ib_right = null;
    target.btn_date = null;
    target.activityAlarmList = null;

    viewIbLeft.setOnClickListener(null);
    viewIbLeft = null;
    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
    viewBtnDate.setOnClickListener(null);
    viewBtnDate = null;
  }
}
