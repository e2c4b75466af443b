/*
 * Connects a Health_EAdapter.ViewHolder to the three TextViews of its row. The constructor stores
 * each found view in the holder's fields, and unbind drops them again.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class Health_EAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Health_EAdapter.ViewHolder target;

  @UiThread
  public Health_EAdapter$ViewHolder_ViewBinding(Health_EAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so a
    // layout mismatch fails when the holder is built.
    target.tv_eName = Utils.findRequiredViewAsType(source, R.id.tv_eName, "field 'tv_eName'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Health_EAdapter.ViewHolder target = this.target;
    // A binding can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_eName = null;
    target.tv_Content = null;
    target.tv_time = null;
  }
}
