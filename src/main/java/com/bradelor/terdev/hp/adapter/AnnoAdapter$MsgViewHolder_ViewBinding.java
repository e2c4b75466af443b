/*
 * Binds the three text fields of MsgViewHolder by id from the row view, and clears them again in
 * unbind. A lookup fails when an id is missing from the row or the view is not a TextView. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class AnnoAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private AnnoAdapter.MsgViewHolder target;

  @UiThread
  public AnnoAdapter$MsgViewHolder_ViewBinding(AnnoAdapter.MsgViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnoAdapter.MsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
