/*
 * Connects a NoticeAdapter.MsgViewHolder to its tvName, tvNum and tvTime views and releases them
 * in unbind.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class NoticeAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.MsgViewHolder target;

  @UiThread
  public NoticeAdapter$MsgViewHolder_ViewBinding(NoticeAdapter.MsgViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.MsgViewHolder target = this.target;
    // A binding unbinds once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
