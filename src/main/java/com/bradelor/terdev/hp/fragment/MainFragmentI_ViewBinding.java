/*
 * Wires MainFragmentI's views once its layout is inflated: three excess count texts and three
 * device count texts are only stored, while the location text, three radio buttons, three date
 * texts, six tile layouts and the message icon are stored and also send taps to the fragment's one
 * onClick. That gives fourteen click sources sharing one handler, which has to branch on the view
 * it receives. Each clickable view is kept in its own field here so unbind, after nulling the
 * twenty fragment fields, can take the listeners off. Every lookup is required, so the bound
 * layout must contain all these ids.
 */
package com.bradelor.terdev.hp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

/**
 * Binds the dashboard's counts, tabs and tiles to MainFragmentI and their clicks to onClick.
 */
public class MainFragmentI_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding already released.
   */
  private MainFragmentI target;

  /**
   * Held beside the fragment's field so the listener can still be removed after unbind nulls
   * target.location; the other view fields below serve the same purpose for their controls.
   */
  private View viewLocation;

  private View viewDateDay;

  private View viewDateMonth;

  private View viewDateWeed;

  /**
   * Only click listeners are set on the radio buttons here; no checked-change listener is
   * attached.
   */
  private View viewRadio1;

  private View viewRadio2;

  private View viewRadio3;

  private View viewExcessItemI;

  private View viewExcessItemIi;

  private View viewExcessItemIii;

  private View viewDeviceItemOnline;

  private View viewDeviceItemUnline;

  private View viewDeviceItemClean;

  private View viewMessage;

  @UiThread
  public MainFragmentI_ViewBinding(final MainFragmentI target, View source) {
    this.target = target;

    View view;
    // The count texts get no listener, so they need no View field here and unbind only nulls them.
    target.Excess1 = Utils.findRequiredViewAsType(source, R.id.Excess1, "field 'Excess1'", TextView.class);
    target.Excess2 = Utils.findRequiredViewAsType(source, R.id.Excess2, "field 'Excess2'", TextView.class);
    target.Excess3 = Utils.findRequiredViewAsType(source, R.id.Excess3, "field 'Excess3'", TextView.class);
    // The message names both the field and the method, so a missing id reports both in the
    // exception it raises.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    viewLocation = view;
    // Every listener calls the same onClick with the tapped view; the debouncing base ignores
    // another tap until a task it posts on the main looper runs, and that hold is shared across
    // all fourteen views, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView throws with a message naming 'radio1' if the view under this id is not a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onClick'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    viewRadio1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onClick'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    viewRadio2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onClick'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    viewRadio3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date texts are bound in the order dateDay, dateWeed, dateMonth but unbound as dateDay,
    // dateMonth, dateWeed; the order has no effect, since each step touches only its own view.
    view = Utils.findRequiredView(source, R.id.dateDay, "field 'dateDay' and method 'onClick'");
    target.dateDay = Utils.castView(view, R.id.dateDay, "field 'dateDay'", TextView.class);
    viewDateDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateWeed, "field 'dateWeed' and method 'onClick'");
    target.dateWeed = Utils.castView(view, R.id.dateWeed, "field 'dateWeed'", TextView.class);
    viewDateWeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateMonth, "field 'dateMonth' and method 'onClick'");
    target.dateMonth = Utils.castView(view, R.id.dateMonth, "field 'dateMonth'", TextView.class);
    viewDateMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The device counts, like the excess counts, are display only.
    target.onlineDevice = Utils.findRequiredViewAsType(source, R.id.onlineDevice, "field 'onlineDevice'", TextView.class);
    target.offlineDevice = Utils.findRequiredViewAsType(source, R.id.offlineDevice, "field 'offlineDevice'", TextView.class);
    target.clearDevice = Utils.findRequiredViewAsType(source, R.id.clearDevice, "field 'clearDevice'", TextView.class);
    // A whole LinearLayout gets the listener, so a tap on the tile reaches onClick with the tile
    // itself as its view.
    view = Utils.findRequiredView(source, R.id.excess_item_i, "field 'excessItemI' and method 'onClick'");
    target.excessItemI = Utils.castView(view, R.id.excess_item_i, "field 'excessItemI'", LinearLayout.class);
    viewExcessItemI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.excess_item_ii, "field 'excessItemIi' and method 'onClick'");
    target.excessItemIi = Utils.castView(view, R.id.excess_item_ii, "field 'excessItemIi'", LinearLayout.class);
    viewExcessItemIi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.excess_item_iii, "field 'excessItemIii' and method 'onClick'");
    target.excessItemIii = Utils.castView(view, R.id.excess_item_iii, "field 'excessItemIii'", LinearLayout.class);
    viewExcessItemIii = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceItemOnline, "field 'deviceItemOnline' and method 'onClick'");
    target.deviceItemOnline = Utils.castView(view, R.id.deviceItemOnline, "field 'deviceItemOnline'", LinearLayout.class);
    viewDeviceItemOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceItemUnline, "field 'deviceItemUnline' and method 'onClick'");
    target.deviceItemUnline = Utils.castView(view, R.id.deviceItemUnline, "field 'deviceItemUnline'", LinearLayout.class);
    viewDeviceItemUnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceItemClean, "field 'deviceItemClean' and method 'onClick'");
    target.deviceItemClean = Utils.castView(view, R.id.deviceItemClean, "field 'deviceItemClean'", LinearLayout.class);
    viewDeviceItemClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message icon is bound last; if any earlier required lookup throws, the fields after it
    // stay unset and their listeners are never attached.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentI target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding cannot run again, even if a later step throws.
    this.target = null;

    // After these lines every view field of the fragment is null, so fragment code running after
    // unbind must not touch them.
    target.Excess1 = null;
    target.Excess2 = null;
    target.Excess3 = null;
    target.location = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.dateDay = null;
    target.dateWeed = null;
    target.dateMonth = null;
    target.onlineDevice = null;
    target.offlineDevice = null;
    target.clearDevice = null;
    target.excessItemI = null;
    target.excessItemIi = null;
    target.excessItemIii = null;
    target.deviceItemOnline = null;
    target.deviceItemUnline = null;
    target.deviceItemClean = null;
    target.message = null;

    // Each listener captured the fragment as a final local, so removing it breaks the link from
    // the view back to the fragment; the View field is then nulled too.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewDateDay.setOnClickListener(null);
    viewDateDay = null;
    viewDateMonth.setOnClickListener(null);
    viewDateMonth = null;
    viewDateWeed.setOnClickListener(null);
    viewDateWeed = null;
    viewRadio1.setOnClickListener(null);
    viewRadio1 = null;
    viewRadio2.setOnClickListener(null);
    viewRadio2 = null;
    viewRadio3.setOnClickListener(null);
    viewRadio3 = null;
    viewExcessItemI.setOnClickListener(null);
    viewExcessItemI = null;
    viewExcessItemIi.setOnClickListener(null);
    viewExcessItemIi = null;
    viewExcessItemIii.setOnClickListener(null);
    viewExcessItemIii = null;
    viewDeviceItemOnline.setOnClickListener(null);
    viewDeviceItemOnline = null;
    viewDeviceItemUnline.setOnClickListener(null);
    viewDeviceItemUnline = null;
    viewDeviceItemClean.setOnClickListener(null);
    viewDeviceItemClean = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
