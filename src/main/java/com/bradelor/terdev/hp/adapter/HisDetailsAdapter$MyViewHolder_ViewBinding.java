/*
 * Connects a HisDetailsAdapter.MyViewHolder to the six TextViews of a content row and releases
 * them through unbind.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class HisDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HisDetailsAdapter.MyViewHolder target;

  @UiThread
  public HisDetailsAdapter$MyViewHolder_ViewBinding(HisDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not a TextView, throws in this
    // constructor before the holder is used.
    target.agNum = Utils.findRequiredViewAsType(source, R.id.agNum, "field 'agNum'", TextView.class);
    target.fengJiStatus = Utils.findRequiredViewAsType(source, R.id.fengJiStatus, "field 'fengJiStatus'", TextView.class);
    target.JingHuaQiStatus = Utils.findRequiredViewAsType(source, R.id.JingHuaQiStatus, "field 'JingHuaQiStatus'", TextView.class);
    target.fengJiDian = Utils.findRequiredViewAsType(source, R.id.fengJiDian, "field 'fengJiDian'", TextView.class);
    target.JingHuaQiDian = Utils.findRequiredViewAsType(source, R.id.JingHuaQiDian, "field 'JingHuaQiDian'", TextView.class);
    target.paiWuNum = Utils.findRequiredViewAsType(source, R.id.paiWuNum, "field 'paiWuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisDetailsAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
    target.agNum = null;
    target.fengJiStatus = null;
    target.JingHuaQiStatus = null;
    target.fengJiDian = null;
    target.JingHuaQiDian = null;
    target.paiWuNum = null;
  }
}
