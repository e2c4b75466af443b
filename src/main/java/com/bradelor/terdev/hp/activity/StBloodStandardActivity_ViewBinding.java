/*
 * Binds StBloodStandardActivity's two input fields, its unit label and its master notice from the
 * layout, with no click handlers; unbind clears the same four fields.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class StBloodStandardActivity_ViewBinding implements Unbinder {
  private StBloodStandardActivity target;

  @UiThread
  public StBloodStandardActivity_ViewBinding(StBloodStandardActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StBloodStandardActivity_ViewBinding(StBloodStandardActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here and names the field
    // in its message.
    target.etDdp = Utils.findRequiredViewAsType(source, R.id.etDdp, "field 'etDdp'", EditText.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", TextView.class);
    target.etSdp = Utils.findRequiredViewAsType(source, R.id.etSdp, "field 'etSdp'", EditText.class);
    target.tvIsMaster = Utils.findRequiredViewAsType(source, R.id.tvIsMaster, "field 'tvIsMaster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StBloodStandardActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDdp = null;
    target.tvUnit1 = null;
    target.etSdp = null;
    target.tvIsMaster = null;
  }
}
