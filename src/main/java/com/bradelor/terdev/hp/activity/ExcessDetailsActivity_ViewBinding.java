/*
 * Connects ExcessDetailsActivity's annotated fields to views in its layout and routes clicks on
 * the phone icon and the history text to its onClick method. The constructor looks up each view by
 * id and casts it to the field's type. unbind reverses this by clearing every field and detaching
 * both click listeners. A second call to unbind throws instead of clearing again.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class ExcessDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that it can clear the target's fields; once it is null, the binding
   * counts as cleared.
   */
  private ExcessDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener without looking the view up again.
   */
  private View viewShopPhone;

  private View viewHisMor;

  @UiThread
  public ExcessDetailsActivity_ViewBinding(ExcessDetailsActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcessDetailsActivity_ViewBinding(final ExcessDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.showLocationText = Utils.findRequiredViewAsType(source, R.id.showLocationText, "field 'showLocationText'", TextView.class);
    target.shopOtherNum = Utils.findRequiredViewAsType(source, R.id.shopOtherNum, "field 'shopOtherNum'", TextView.class);
    target.shopLocationIcon = Utils.findRequiredViewAsType(source, R.id.shopLocationIcon, "field 'shopLocationIcon'", ImageView.class);
    target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shopLocation, "field 'shopLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopPhone, "field 'shopPhone' and method 'onClick'");
    target.shopPhone = Utils.castView(view, R.id.shopPhone, "field 'shopPhone'", ImageView.class);
    viewShopPhone = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onClick switches on its id to tell the two buttons
        // apart.
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.hisMor, "field 'hisMor' and method 'onClick'");
    target.hisMor = Utils.castView(view, R.id.hisMor, "field 'hisMor'", TextView.class);
    viewHisMor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clearTime = Utils.findRequiredViewAsType(source, R.id.clearTime, "field 'clearTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcessDetailsActivity target = this.target;
    // Guards against a second unbind; this.target is nulled right after, so only the first call
    // gets through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.shopImg = null;
    target.showLocationText = null;
    target.shopOtherNum = null;
    target.shopLocationIcon = null;
    target.shopLocation = null;
    target.shopPhone = null;
    target.tablayout = null;
    target.viewpager = null;
    target.hisMor = null;
    target.clearTime = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // now null.
    viewShopPhone.setOnClickListener(null);
    viewShopPhone = null;
    viewHisMor.setOnClickListener(null);
    viewHisMor = null;
  }
}
