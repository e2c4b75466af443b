/*
 * Connects an AllOrgDetailsActivity to the views in its layout. The constructor looks up each
 * required view by id under a source view and stores it in the activity's fields. It also gives
 * the phone and history views debounced click listeners that forward to the activity's onClick.
 * unbind reverses all of this, and the target field acts as the bound flag, so unbind can succeed
 * only once per binding.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class AllOrgDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which marks the binding as cleared.
   */
  private AllOrgDetailsActivity target;

  /**
   * Kept apart from target.shopPhone so its click listener can still be removed after the
   * activity's field is nulled.
   */
  private View viewShopPhone;

  private View viewHisMor;

  /**
   * Searches the whole window through its decor view, so the activity's content must already be
   * set.
   */
  @UiThread
  public AllOrgDetailsActivity_ViewBinding(AllOrgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is absent or the view has the wrong type, and the quoted
   * text names the field in the message. A layout that drops one of these ids therefore fails
   * here, not later on a null field.
   */
  @UiThread
  public AllOrgDetailsActivity_ViewBinding(final AllOrgDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.showLocationText = Utils.findRequiredViewAsType(source, R.id.showLocationText, "field 'showLocationText'", TextView.class);
    target.shopOtherNum = Utils.findRequiredViewAsType(source, R.id.shopOtherNum, "field 'shopOtherNum'", TextView.class);
    target.shopLocationIcon = Utils.findRequiredViewAsType(source, R.id.shopLocationIcon, "field 'shopLocationIcon'", ImageView.class);
    target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shopLocation, "field 'shopLocation'", TextView.class);
    // Fetched first as a plain View because the same object is cast for the field, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.shopPhone, "field 'shopPhone' and method 'onClick'");
    target.shopPhone = Utils.castView(view, R.id.shopPhone, "field 'shopPhone'", ImageView.class);
    viewShopPhone = view;
    // DebouncingOnClickListener ignores clicks that come too close after an earlier one and passes
    // the rest to doClick. Both clickable views share the activity's single onClick, which has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvPwk1 = Utils.findRequiredViewAsType(source, R.id.tvPwk1, "field 'tvPwk1'", TextView.class);
    target.tvAgNum = Utils.findRequiredViewAsType(source, R.id.tvAgNum, "field 'tvAgNum'", TextView.class);
    target.ivChaoBiaoIcon = Utils.findRequiredViewAsType(source, R.id.ivChaoBiaoIcon, "field 'ivChaoBiaoIcon'", ImageView.class);
    target.tvPwk2 = Utils.findRequiredViewAsType(source, R.id.tvPwk2, "field 'tvPwk2'", TextView.class);
    target.tvAgNum1 = Utils.findRequiredViewAsType(source, R.id.tvAgNum1, "field 'tvAgNum1'", TextView.class);
    target.ivChaoBiaoIcon1 = Utils.findRequiredViewAsType(source, R.id.ivChaoBiaoIcon1, "field 'ivChaoBiaoIcon1'", ImageView.class);
    target.rlPwk2 = Utils.findRequiredViewAsType(source, R.id.rlPwk2, "field 'rlPwk2'", RelativeLayout.class);
    target.rlPwk1 = Utils.findRequiredViewAsType(source, R.id.rlPwk1, "field 'rlPwk1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second call finds null
    // and throws IllegalStateException instead of running again.
    AllOrgDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.shopImg = null;
    target.showLocationText = null;
    target.shopOtherNum = null;
    target.shopLocationIcon = null;
    target.shopLocation = null;
    target.shopPhone = null;
    target.hisMor = null;
    target.clearTime = null;
    target.tvPwk1 = null;
    target.tvAgNum = null;
    target.ivChaoBiaoIcon = null;
    target.tvPwk2 = null;
    target.tvAgNum1 = null;
    target.ivChaoBiaoIcon1 = null;
    target.rlPwk2 = null;
    target.rlPwk1 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the old activity.
    viewShopPhone.setOnClickListener(null);
    viewShopPhone = null;
    viewHisMor.setOnClickListener(null);
    viewHisMor = null;
  }
}
