/*
 * Puts the recycler view from the given root into the fragment's field and, on unbind, sets it
 * back to null. Binding must come after a layout with R.id.recyclerView is inflated, since the
 * required lookup throws when the id is absent.
 */
package com.bradelor.terdev.hp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

/**
 * Binds the hourly list to DeviceHistoryFragmentRight.
 */
public class DeviceHistoryFragmentRight_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which makes any later unbind throw.
   */
  private DeviceHistoryFragmentRight target;

  @UiThread
  public DeviceHistoryFragmentRight_ViewBinding(DeviceHistoryFragmentRight target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHistoryFragmentRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
