/*
 * Wires the password-reset code screen's views to its activity. The constructor looks up each view
 * by id in the given root, which defaults to the window's decor view, casts it, and stores it in
 * the activity's fields. It also routes clicks on the get-code and confirm buttons to the
 * activity's single onClick. The two clickable views are kept so that unbind can detach their
 * listeners and clear every field, and unbind may run only once per binding.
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

public class ForgetPwd_Code_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that it has already run
   * and throws.
   */
  private ForgetPwd_Code_Activity target;

  private View viewBtnGetCode;

  private View viewBtnOk;

  @UiThread
  public ForgetPwd_Code_Activity_ViewBinding(ForgetPwd_Code_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwd_Code_Activity_ViewBinding(final ForgetPwd_Code_Activity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.etForgetCode, "field 'etForgetCode'", EditText.class);
    // findRequiredView throws when the id is absent from the layout and quotes this description in
    // the error. The view is also kept in viewBtnGetCode so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwd_Code_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etForgetCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnOk = null;

    // Removing the listeners stops the retained views from calling onClick on the released
    // activity, whose fields have just been nulled.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
