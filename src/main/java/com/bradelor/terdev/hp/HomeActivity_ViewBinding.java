/*
 * Connects HomeActivity's fields to its layout and forwards twelve click targets to the activity's
 * single onClick(View), which tells them apart by id. The constructor finds each view and checks
 * its type, then attaches a debouncing click listener where a method is bound. unbind undoes all
 * of this once: it clears the activity's fields, then removes the listeners through the references
 * kept in the view* fields.
 */
package com.bradelor.terdev.hp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

/**
 * Looks up every bound view of HomeActivity, type-checks it and sends the twelve click targets to
 * the single onClick switch.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;
  /**
   * These hold the clickable views only, so unbind can remove their listeners even after the
   * activity's own fields have been set to null.
   */
  private View viewPersonCenter;
  private View viewMessage;
  private View viewAvatar;
  private View viewAddWatchBtn;
  private View viewTvWatch1;
  private View viewTvWatch2;
  private View viewTvWatch3;
  private View viewTvWatch4;
  private View viewTvWatch5;
  private View viewSevice;
  private View viewRlLocationInfo;
  private View viewTvRefresh;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit source, views are looked up from the whole window, which includes the
    // base title bar as well as the screen's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is absent or the view has another type. A layout change therefore fails at bind time, not
    // later on use.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // For clickable views the lookup and the cast are separate steps, because the untyped View is
    // also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.personCenter, "field 'personCenter' and method 'onClick'");
    target.personCenter = Utils.castView(view, R.id.personCenter, "field 'personCenter'", ImageView.class);
    viewPersonCenter = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread has
    // run its posted re-enable, so a fast double tap opens at most one screen or request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addWatchBtn, "field 'addWatchBtn' and method 'onClick'");
    target.addWatchBtn = Utils.castView(view, R.id.addWatchBtn, "field 'addWatchBtn'", ImageView.class);
    viewAddWatchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five watch tabs share the same handler; HomeActivity decides by id which watch was
    // picked.
    view = Utils.findRequiredView(source, R.id.tvWatch1, "field 'tvWatch1' and method 'onClick'");
    target.tvWatch1 = Utils.castView(view, R.id.tvWatch1, "field 'tvWatch1'", TextView.class);
    viewTvWatch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWatch2, "field 'tvWatch2' and method 'onClick'");
    target.tvWatch2 = Utils.castView(view, R.id.tvWatch2, "field 'tvWatch2'", TextView.class);
    viewTvWatch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWatch3, "field 'tvWatch3' and method 'onClick'");
    target.tvWatch3 = Utils.castView(view, R.id.tvWatch3, "field 'tvWatch3'", TextView.class);
    viewTvWatch3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWatch4, "field 'tvWatch4' and method 'onClick'");
    target.tvWatch4 = Utils.castView(view, R.id.tvWatch4, "field 'tvWatch4'", TextView.class);
    viewTvWatch4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWatch5, "field 'tvWatch5' and method 'onClick'");
    target.tvWatch5 = Utils.castView(view, R.id.tvWatch5, "field 'tvWatch5'", TextView.class);
    viewTvWatch5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and no kept reference, so unbind only nulls their fields.
    target.llWatchList = Utils.findRequiredViewAsType(source, R.id.llWatchList, "field 'llWatchList'", LinearLayout.class);
    target.locationType = Utils.findRequiredViewAsType(source, R.id.locationType, "field 'locationType'", TextView.class);
    target.ivIsOnline = Utils.findRequiredViewAsType(source, R.id.ivIsOnline, "field 'ivIsOnline'", ImageView.class);
    target.startGps = Utils.findRequiredViewAsType(source, R.id.startGps, "field 'startGps'", ImageView.class);
    // The id and field keep the spelling "sevice"; renaming one needs the layout, this binding and
    // HomeActivity changed together.
    view = Utils.findRequiredView(source, R.id.sevice, "field 'sevice' and method 'onClick'");
    target.sevice = Utils.castView(view, R.id.sevice, "field 'sevice'", ImageView.class);
    viewSevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNobind = Utils.findRequiredViewAsType(source, R.id.tvNobind, "field 'tvNobind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLocationInfo, "field 'rlLocationInfo' and method 'onClick'");
    target.rlLocationInfo = Utils.castView(view, R.id.rlLocationInfo, "field 'rlLocationInfo'", RelativeLayout.class);
    viewRlLocationInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    viewTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locationTimes = Utils.findRequiredViewAsType(source, R.id.locationTimes, "field 'locationTimes'", TextView.class);
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.locationAddress, "field 'locationAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tvImei, "field 'tvImei'", TextView.class);
    target.alarmIcon = Utils.findRequiredViewAsType(source, R.id.alarmIcon, "field 'alarmIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of doing nothing. Nulling target first also marks the binding
    // as cleared for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the binding from keeping views reachable through the activity
    // after unbind.
    target.mMapView = null;
    target.personCenter = null;
    target.message = null;
    target.avatar = null;
    target.addWatchBtn = null;
    target.tvWatch1 = null;
    target.tvWatch2 = null;
    target.tvWatch3 = null;
    target.tvWatch4 = null;
    target.tvWatch5 = null;
    target.llWatchList = null;
    target.locationType = null;
    target.ivIsOnline = null;
    target.startGps = null;
    target.sevice = null;
    target.tvNobind = null;
    target.rlLocationInfo = null;
    target.tvRefresh = null;
    target.locationTimes = null;
    target.locationAddress = null;
    target.tvPhone = null;
    target.tvImei = null;
    target.alarmIcon = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    viewPersonCenter.setOnClickListener(null);
    viewPersonCenter = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAddWatchBtn.setOnClickListener(null);
    viewAddWatchBtn = null;
    viewTvWatch1.setOnClickListener(null);
    viewTvWatch1 = null;
    viewTvWatch2.setOnClickListener(null);
    viewTvWatch2 = null;
    viewTvWatch3.setOnClickListener(null);
    viewTvWatch3 = null;
    viewTvWatch4.setOnClickListener(null);
    viewTvWatch4 = null;
    viewTvWatch5.setOnClickListener(null);
    viewTvWatch5 = null;
    viewSevice.setOnClickListener(null);
    viewSevice = null;
    viewRlLocationInfo.setOnClickListener(null);
    viewRlLocationInfo = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
