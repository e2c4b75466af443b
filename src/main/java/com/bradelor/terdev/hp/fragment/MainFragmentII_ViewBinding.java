/*
 * Wires MainFragmentII's views once its layout is inflated: it fills the fragment's fields with
 * the map, the layout containers and the text views, and sends taps on the more, search,
 * description and phone controls to the fragment's single onClick, which must tell them apart by
 * the view it gets. Each tappable view is also kept here so unbind can remove its listener after
 * nulling the fragment's fields. Every lookup is required, so a layout lacking any of these ids
 * fails at bind time.
 */
package com.bradelor.terdev.hp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

/**
 * Binds the map, its search and list buttons and the details strip to MainFragmentII.
 */
public class MainFragmentII_ViewBinding implements Unbinder {
  private MainFragmentII target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view and clear its listener
   * after that field is set to null.
   */
  private View viewIvSearch;

  private View viewIvMore;

  private View viewBtnDes;

  private View viewBtnPhone;

  @UiThread
  public MainFragmentII_ViewBinding(final MainFragmentII target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // One lookup serves both the field and the listener: findRequiredView returns a plain View,
    // and castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // ButterKnife's debouncing listener ignores further taps on any debounced view until a task it
    // posts to the main looper runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDes, "field 'btnDes' and method 'onClick'");
    target.btnDes = Utils.castView(view, R.id.btnDes, "field 'btnDes'", TextView.class);
    viewBtnDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPhone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btnPhone, "field 'btnPhone'", TextView.class);
    viewBtnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDes = Utils.findRequiredViewAsType(source, R.id.rlDes, "field 'rlDes'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentII target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the null check rather than running
    // again.
    this.target = null;

    target.mMapView = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.mainLinearLayout = null;
    target.btnDes = null;
    target.tvName = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.btnPhone = null;
    target.rlDes = null;

    // Each listener holds the fragment through the final target captured in the constructor, so
    // removing them drops that reference from the views.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewBtnDes.setOnClickListener(null);
    viewBtnDes = null;
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
  }
}
