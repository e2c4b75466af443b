/*
 * Wires the three views of a watch-list row holder: the constructor looks each one up by id in the
 * row and assigns it to the holder, and unbind nulls those fields. Required, typed lookups make a
 * missing id or a wrong view class fail at bind time.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class WatchListAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private WatchListAdapter.MsgViewHolder target;

  @UiThread
  public WatchListAdapter$MsgViewHolder_ViewBinding(WatchListAdapter.MsgViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", TextView.class);
    target.ivImei = Utils.findRequiredViewAsType(source, R.id.ivImei, "field 'ivImei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchListAdapter.MsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.ivAvatar = null;
    target.ivName = null;
    target.ivImei = null;
  }
}
