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
  private MainFragmentI target;

  private View view7f0800e0;

  private View view7f0800f0;

  private View view7f0800f2;

  private View view7f0800f1;

  private View view7f0800f3;

  private View view7f0800f4;

  private View view7f0800f5;

  private View view7f0800e1;

  private View view7f0800e3;

  private View view7f0800e5;

  private View view7f0800e7;

  private View view7f0800e9;

  private View view7f0800eb;

  private View view7f08009e;

  @UiThread
  public MainFragmentI_ViewBinding(final MainFragmentI target, View source) {
    this.target = target;

    View view;
    target.Excess1 = Utils.findRequiredViewAsType(source, R.id.Excess1, "field 'Excess1'", TextView.class);
    target.Excess2 = Utils.findRequiredViewAsType(source, R.id.Excess2, "field 'Excess2'", TextView.class);
    target.Excess3 = Utils.findRequiredViewAsType(source, R.id.Excess3, "field 'Excess3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onClick'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onClick'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onClick'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateDay, "field 'dateDay' and method 'onClick'");
    target.dateDay = Utils.castView(view, R.id.dateDay, "field 'dateDay'", TextView.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateWeed, "field 'dateWeed' and method 'onClick'");
    target.dateWeed = Utils.castView(view, R.id.dateWeed, "field 'dateWeed'", TextView.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateMonth, "field 'dateMonth' and method 'onClick'");
    target.dateMonth = Utils.castView(view, R.id.dateMonth, "field 'dateMonth'", TextView.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onlineDevice = Utils.findRequiredViewAsType(source, R.id.onlineDevice, "field 'onlineDevice'", TextView.class);
    target.offlineDevice = Utils.findRequiredViewAsType(source, R.id.offlineDevice, "field 'offlineDevice'", TextView.class);
    target.clearDevice = Utils.findRequiredViewAsType(source, R.id.clearDevice, "field 'clearDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.excess_item_i, "field 'excessItemI' and method 'onClick'");
    target.excessItemI = Utils.castView(view, R.id.excess_item_i, "field 'excessItemI'", LinearLayout.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.excess_item_ii, "field 'excessItemIi' and method 'onClick'");
    target.excessItemIi = Utils.castView(view, R.id.excess_item_ii, "field 'excessItemIi'", LinearLayout.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.excess_item_iii, "field 'excessItemIii' and method 'onClick'");
    target.excessItemIii = Utils.castView(view, R.id.excess_item_iii, "field 'excessItemIii'", LinearLayout.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceItemOnline, "field 'deviceItemOnline' and method 'onClick'");
    target.deviceItemOnline = Utils.castView(view, R.id.deviceItemOnline, "field 'deviceItemOnline'", LinearLayout.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceItemUnline, "field 'deviceItemUnline' and method 'onClick'");
    target.deviceItemUnline = Utils.castView(view, R.id.deviceItemUnline, "field 'deviceItemUnline'", LinearLayout.class);
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceItemClean, "field 'deviceItemClean' and method 'onClick'");
    target.deviceItemClean = Utils.castView(view, R.id.deviceItemClean, "field 'deviceItemClean'", LinearLayout.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view7f08009e = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
  }
}
