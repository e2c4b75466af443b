/*
 * Assigns BindListActivity's recycler view and administrator label from the layout. It sets no
 * click listeners, so item taps are handled only by the adapter callback set in the activity.
 * unbind nulls both fields and throws if called twice.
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

public class BindListActivity_ViewBinding implements Unbinder {
  private BindListActivity target;

  @UiThread
  public BindListActivity_ViewBinding(BindListActivity target) {
    // Without a given root, the ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindListActivity_ViewBinding(BindListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvIsMaster = Utils.findRequiredViewAsType(source, R.id.tvIsMaster, "field 'tvIsMaster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvIsMaster = null;
  }
}
