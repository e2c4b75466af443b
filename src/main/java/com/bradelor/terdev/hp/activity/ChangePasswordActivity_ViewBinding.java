/*
 * Binds a ChangePasswordActivity's three password EditText fields and its button to views found by
 * id, and routes button clicks to the activity's onClick through a DebouncingOnClickListener. The
 * constructor fills the fields and installs the listener. unbind nulls the fields and detaches
 * that listener, and it may run only once: a second call throws.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewBtnLoginLogin;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // quoted text names the field in that error.
    target.passwordOld = Utils.findRequiredViewAsType(source, R.id.passwordOld, "field 'passwordOld'", EditText.class);
    target.passwordNew1 = Utils.findRequiredViewAsType(source, R.id.passwordNew1, "field 'passwordNew1'", EditText.class);
    target.passwordNew2 = Utils.findRequiredViewAsType(source, R.id.passwordNew2, "field 'passwordNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onClick'");
    target.btnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    // The button is kept in viewBtnLoginLogin so that unbind can detach the same listener later.
    viewBtnLoginLogin = view;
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
    ChangePasswordActivity target = this.target;
    // this.target is nulled just below, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordOld = null;
    target.passwordNew1 = null;
    target.passwordNew2 = null;
    target.btnLoginLogin = null;

    viewBtnLoginLogin.setOnClickListener(null);
    viewBtnLoginLogin = null;
  }
}
