/*
 * Butter Knife binding for TrackActivity. The constructor finds each required view in the given
 * root, casts it into the activity's field and attaches a debounced click listener. The map calls
 * the no-argument onClick, while tvDate, ibLeft and ibRight call onClick(View). unbind undoes this
 * once, using the saved view references to remove listeners after the activity's fields are
 * nulled.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bradelor.terdev.hp.R;

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  private View viewMMapView;

  private View viewTvDate;

  private View viewIbLeft;

  private View viewIbRight;

  @UiThread
  public TrackActivity_ViewBinding(TrackActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.map, "field 'mMapView' and method 'onClick'");
    target.mMapView = Utils.castView(view, R.id.map, "field 'mMapView'", MapView.class);
    viewMMapView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    viewIbLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    viewIbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvDate = null;
    target.ibLeft = null;
    target.ibRight = null;
    target.listView = null;

    viewMMapView.setOnClickListener(null);
    viewMMapView = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewIbLeft.setOnClickListener(null);
    viewIbLeft = null;
    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
  }
}
