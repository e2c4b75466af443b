/*
 * Assigns BindAndUnbindActivity's logo, caption, IMEI text and unbind button from the layout.
 * Clicks on the unbind button go to the activity's no-argument onClick through a debouncing
 * listener. Only the button is kept separately, so that unbind can detach its listener. unbind
 * then nulls the four fields, and it throws if called a second time.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class BindAndUnbindActivity_ViewBinding implements Unbinder {
  private BindAndUnbindActivity target;

  private View viewUnbind;

  @UiThread
  public BindAndUnbindActivity_ViewBinding(BindAndUnbindActivity target) {
    // The one-argument form searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAndUnbindActivity_ViewBinding(final BindAndUnbindActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.whoEwm = Utils.findRequiredViewAsType(source, R.id.whoEwm, "field 'whoEwm'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tvImei, "field 'tvImei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'onClick'");
    target.unbind = Utils.castView(view, R.id.unbind, "field 'unbind'", Button.class);
    viewUnbind = view;
    // The clicked view p0 is dropped because the target method takes no arguments.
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
    BindAndUnbindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.whoEwm = null;
    target.tvImei = null;
    target.unbind = null;

    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}
