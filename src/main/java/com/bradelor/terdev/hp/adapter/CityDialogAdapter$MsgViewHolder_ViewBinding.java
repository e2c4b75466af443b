/*
 * Binds the single Button field of a CityDialogAdapter row holder to the view with id name, and
 * clears it on unbind; a second unbind throws because the target reference is already null.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class CityDialogAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private CityDialogAdapter.MsgViewHolder target;

  @UiThread
  public CityDialogAdapter$MsgViewHolder_ViewBinding(CityDialogAdapter.MsgViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDialogAdapter.MsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
