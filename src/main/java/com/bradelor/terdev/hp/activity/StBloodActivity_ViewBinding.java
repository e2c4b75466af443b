/*
 * Connects StBloodActivity's view fields to the views in its layout and routes clicks on the two
 * setting rows to onViewClicked; unbind undoes all of it. Every lookup is required, so a missing
 * id or a wrong view type fails at binding time, with the quoted field name in the error message.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class StBloodActivity_ViewBinding implements Unbinder {
  private StBloodActivity target;

  /**
   * Kept so that unbind can detach the click listeners from the same views they were attached to.
   */
  private View setStandardView;
  private View setRangeView;

  @UiThread
  public StBloodActivity_ViewBinding(StBloodActivity target) {
    // With no explicit root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StBloodActivity_ViewBinding(final StBloodActivity target, View source) {
    this.target = target;

    View view;
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.setStandard, "field 'setStandard' and method 'onViewClicked'");
    target.setStandard = Utils.castView(view, R.id.setStandard, "field 'setStandard'", RelativeLayout.class);
    setStandardView = view;
    // The debouncing listener drops clicks that follow one another too closely, so a double tap
    // opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setRange, "field 'setRange' and method 'onViewClicked'");
    target.setRange = Utils.castView(view, R.id.setRange, "field 'setRange'", RelativeLayout.class);
    setRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIsMaster = Utils.findRequiredViewAsType(source, R.id.tvIsMaster, "field 'tvIsMaster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StBloodActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.setStandard = null;
    target.setRange = null;
    target.tvIsMaster = null;

    // Listeners are removed so the row views no longer hold a reference back to the activity.
    setStandardView.setOnClickListener(null);
    setStandardView = null;
    setRangeView.setOnClickListener(null);
    setRangeView = null;
  }
}
