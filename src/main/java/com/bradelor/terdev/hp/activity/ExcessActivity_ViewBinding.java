/*
 * Finds ExcessActivity's RecyclerView and noData label by id under the given root and assigns them
 * to its fields. No click listeners are attached, so unbind only nulls the two fields, and it
 * refuses a second call.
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

public class ExcessActivity_ViewBinding implements Unbinder {
  private ExcessActivity target;

  @UiThread
  public ExcessActivity_ViewBinding(ExcessActivity target) {
    // When the activity itself is bound, its window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcessActivity_ViewBinding(ExcessActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcessActivity target = this.target;
    // this.target is cleared just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
