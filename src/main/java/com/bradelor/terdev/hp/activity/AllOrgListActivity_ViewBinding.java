/*
 * Binds AllOrgListActivity's RecyclerView and empty-state TextView by id under a source view. It
 * throws if either view is missing or has the wrong type, and unbind clears both fields. Because
 * the first unbind nulls the target, a second one throws IllegalStateException.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class AllOrgListActivity_ViewBinding implements Unbinder {
  private AllOrgListActivity target;

  @UiThread
  public AllOrgListActivity_ViewBinding(AllOrgListActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrgListActivity_ViewBinding(AllOrgListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
