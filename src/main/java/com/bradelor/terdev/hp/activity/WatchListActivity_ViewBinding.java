/*
 * Binds WatchListActivity's recyclerView field to the view with id recyclerView and clears it
 * again on unbind. The lookup fails with an exception if no such view of that type exists.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class WatchListActivity_ViewBinding implements Unbinder {
  private WatchListActivity target;

  @UiThread
  public WatchListActivity_ViewBinding(WatchListActivity target) {
    // Without an explicit source, the lookup runs in the activity window's decor view, which holds
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchListActivity_ViewBinding(WatchListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
