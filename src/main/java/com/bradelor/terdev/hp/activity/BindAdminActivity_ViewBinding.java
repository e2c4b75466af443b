/*
 * Connects BindAdminActivity's annotated fields to views in its layout. Clicks on the avatar and
 * the next button go to the activity's onClick(View). The constructor looks up each view by id and
 * assigns it, keeping the two clickable views so unbind can remove their listeners. unbind nulls
 * every field it set and detaches both listeners.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class BindAdminActivity_ViewBinding implements Unbinder {
  private BindAdminActivity target;

  private View viewAvatar;

  private View viewBtnNext;

  @UiThread
  public BindAdminActivity_ViewBinding(BindAdminActivity target) {
    // Without an explicit root, the views are searched for in the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAdminActivity_ViewBinding(final BindAdminActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView fails with an error naming this field,
    // rather than leaving avatar null.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    viewAvatar = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.checkMan = Utils.findRequiredViewAsType(source, R.id.checkMan, "field 'checkMan'", CheckBox.class);
    target.checkWoman = Utils.findRequiredViewAsType(source, R.id.checkWoman, "field 'checkWoman'", CheckBox.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.editAge, "field 'editAge'", EditText.class);
    target.editHeight = Utils.findRequiredViewAsType(source, R.id.editHeight, "field 'editHeight'", EditText.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.editWeight, "field 'editWeight'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The submit button uses the same debouncing, which limits duplicate bind requests from rapid
    // taps.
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
    BindAdminActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.editName = null;
    target.checkMan = null;
    target.checkWoman = null;
    target.editAge = null;
    target.editHeight = null;
    target.editWeight = null;
    target.editPhone = null;
    target.btnNext = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
