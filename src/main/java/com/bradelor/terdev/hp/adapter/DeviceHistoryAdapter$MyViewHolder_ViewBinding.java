/*
 * Binds the four TextView fields of a DeviceHistoryAdapter row holder by id, and clears them on
 * unbind, which may run only once before it throws.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class DeviceHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeviceHistoryAdapter.MyViewHolder target;

  @UiThread
  public DeviceHistoryAdapter$MyViewHolder_ViewBinding(DeviceHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row layout, or the lookup throws with the field's name in its
    // message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ag = Utils.findRequiredViewAsType(source, R.id.ag, "field 'ag'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.date = null;
    target.ag = null;
    target.nums = null;
  }
}
