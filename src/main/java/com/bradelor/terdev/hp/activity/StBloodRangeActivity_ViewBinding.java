/*
 * Binds StBloodRangeActivity's four input fields and its master notice, and sends taps on iv_left
 * to onViewClicked; unbind clears those fields and removes the listener. The save action is not
 * bound here, because the activity wires tv_right itself.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class StBloodRangeActivity_ViewBinding implements Unbinder {
  private StBloodRangeActivity target;

  /**
   * Held only so that unbind can remove the listener it set.
   */
  private View ivLeftView;

  @UiThread
  public StBloodRangeActivity_ViewBinding(StBloodRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StBloodRangeActivity_ViewBinding(final StBloodRangeActivity target, View source) {
    this.target = target;

    View view;
    target.etDdpMax = Utils.findRequiredViewAsType(source, R.id.etDdpMax, "field 'etDdpMax'", EditText.class);
    target.etDdpMin = Utils.findRequiredViewAsType(source, R.id.etDdpMin, "field 'etDdpMin'", EditText.class);
    target.etSdpMax = Utils.findRequiredViewAsType(source, R.id.etSdpMax, "field 'etSdpMax'", EditText.class);
    target.etSdpMin = Utils.findRequiredViewAsType(source, R.id.etSdpMin, "field 'etSdpMin'", EditText.class);
    target.tvIsMaster = Utils.findRequiredViewAsType(source, R.id.tvIsMaster, "field 'tvIsMaster'", TextView.class);
    // iv_left has no matching field in the activity and is looked up only to attach the click
    // handler. Binding still fails if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StBloodRangeActivity target = this.target;
    // Unbinding twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDdpMax = null;
    target.etDdpMin = null;
    target.etSdpMax = null;
    target.etSdpMin = null;
    target.tvIsMaster = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
