/*
 * Binds the five view fields of a BindListAdapter row holder to views looked up by id in the row,
 * and clears them again on unbind. The constructor finds each id in the source view and casts it
 * to the field's type. unbind may run only once: it drops the target reference, so a second call
 * finds it null and throws.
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

public class BindListAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private BindListAdapter.MsgViewHolder target;

  @UiThread
  public BindListAdapter$MsgViewHolder_ViewBinding(BindListAdapter.MsgViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row view, so
    // each of these five ids must be present in item_bind_list.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.zhuanRang = Utils.findRequiredViewAsType(source, R.id.zhuanRang, "field 'zhuanRang'", ImageView.class);
    target.ivNickName = Utils.findRequiredViewAsType(source, R.id.ivNickName, "field 'ivNickName'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", TextView.class);
    target.tvZr = Utils.findRequiredViewAsType(source, R.id.tvZr, "field 'tvZr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindListAdapter.MsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.zhuanRang = null;
    target.ivNickName = null;
    target.ivName = null;
    target.tvZr = null;
  }
}
