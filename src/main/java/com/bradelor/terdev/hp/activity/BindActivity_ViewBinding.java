/*
 * Binds BindActivity's IMEI field, submit button and scan icon by id under a source view. The
 * button and icon get debounced click listeners that both call the activity's onClick. Those two
 * views are also kept here, so unbind can remove their listeners after nulling the activity's
 * fields. A second unbind throws IllegalStateException.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View viewLoginOut;

  private View viewScan;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Uses the window's decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.editImei = Utils.findRequiredViewAsType(source, R.id.editImei, "field 'editImei'", EditText.class);
    // Fetched as a plain View so one object serves the field, the saved reference and the
    // listener. castView then fails, naming the field, if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", Button.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editImei = null;
    target.loginOut = null;
    target.scan = null;

    // Clearing the listeners releases the anonymous classes' hold on the unbound activity.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
