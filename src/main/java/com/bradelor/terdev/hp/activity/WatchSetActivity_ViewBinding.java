/*
 * Binds the four view fields of WatchSetActivity by id from a source view, and routes clicks on
 * the rlGpsItem row to target.onClick through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the source. unbind clears the fields and the row's click
 * listener. It may run only once; a second call throws IllegalStateException.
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

public class WatchSetActivity_ViewBinding implements Unbinder {
  private WatchSetActivity target;

  /**
   * Kept so that unbind can remove the click listener from the row after the fields are cleared.
   */
  private View rlGpsItemView;

  @UiThread
  public WatchSetActivity_ViewBinding(WatchSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchSetActivity_ViewBinding(final WatchSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // Lookups fail when an id is missing from source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rlGpsItem, "field 'rlGpsItem' and method 'onClick'");
    target.rlGpsItem = Utils.castView(view, R.id.rlGpsItem, "field 'rlGpsItem'", RelativeLayout.class);
    rlGpsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvIsMaster = Utils.findRequiredViewAsType(source, R.id.tvIsMaster, "field 'tvIsMaster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
    target.rlGpsItem = null;
    target.check = null;
    target.tvIsMaster = null;

    rlGpsItemView.setOnClickListener(null);
    rlGpsItemView = null;
  }
}
