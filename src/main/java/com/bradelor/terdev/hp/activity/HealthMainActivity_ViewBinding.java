/*
 * Connects the health dashboard's layout to HealthMainActivity. The constructor looks up each id
 * in the given root, which defaults to the window's decor view, and stores typed views in the
 * activity's fields. It attaches a debouncing click listener to the twelve clickable views, each
 * forwarding to the activity's single onClick. Every clickable view is also kept in a field of
 * this class so unbind can remove its listener. unbind clears all twenty activity fields and those
 * listener references, and may run only once.
 */
package com.bradelor.terdev.hp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.terdev.hp.R;

public class HealthMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private HealthMainActivity target;

  /**
   * Each view* field holds a clicked view so unbind can detach its listener; unbind is the only
   * other place that reads them.
   */
  private View viewIvLeft;

  private View viewAvatar;

  private View viewLlQhyh;

  private View viewRlHearh;

  private View viewRlStep;

  private View viewCenterItemI;

  private View viewCenterItemIi;

  private View viewCenterItemIii;

  private View viewCenterItemIiii;

  private View viewCenterItemV;

  private View viewRlSleep;

  private View viewRlBlood;

  @UiThread
  public HealthMainActivity_ViewBinding(HealthMainActivity target) {
    // Binds against the whole window, so ids are searched across the activity's full view tree.
    // The layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMainActivity_ViewBinding(final HealthMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description, when the id is
    // missing. castView then checks the view against the field's declared class.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables clicks after this one. It then calls doClick, which hands the view to onClick,
    // where the view's id selects the action.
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
    // Views that only display data are fetched and typed in one step with findRequiredViewAsType
    // and get no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llQhyh, "field 'llQhyh' and method 'onClick'");
    target.llQhyh = Utils.castView(view, R.id.llQhyh, "field 'llQhyh'", TextView.class);
    viewLlQhyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeartNum = Utils.findRequiredViewAsType(source, R.id.tvHeartNum, "field 'tvHeartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHearh, "field 'rlHearh' and method 'onClick'");
    target.rlHearh = Utils.castView(view, R.id.rlHearh, "field 'rlHearh'", RelativeLayout.class);
    viewRlHearh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tvStepNum, "field 'tvStepNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlStep, "field 'rlStep' and method 'onClick'");
    target.rlStep = Utils.castView(view, R.id.rlStep, "field 'rlStep'", RelativeLayout.class);
    viewRlStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_item_i, "field 'centerItemI' and method 'onClick'");
    target.centerItemI = Utils.castView(view, R.id.center_item_i, "field 'centerItemI'", RelativeLayout.class);
    viewCenterItemI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_item_ii, "field 'centerItemIi' and method 'onClick'");
    target.centerItemIi = Utils.castView(view, R.id.center_item_ii, "field 'centerItemIi'", RelativeLayout.class);
    viewCenterItemIi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_item_iii, "field 'centerItemIii' and method 'onClick'");
    target.centerItemIii = Utils.castView(view, R.id.center_item_iii, "field 'centerItemIii'", RelativeLayout.class);
    viewCenterItemIii = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_item_iiii, "field 'centerItemIiii' and method 'onClick'");
    target.centerItemIiii = Utils.castView(view, R.id.center_item_iiii, "field 'centerItemIiii'", RelativeLayout.class);
    viewCenterItemIiii = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_item_v, "field 'centerItemV' and method 'onClick'");
    target.centerItemV = Utils.castView(view, R.id.center_item_v, "field 'centerItemV'", RelativeLayout.class);
    viewCenterItemV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.electricity = Utils.findRequiredViewAsType(source, R.id.electricity, "field 'electricity'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvUpdataTime = Utils.findRequiredViewAsType(source, R.id.tvUpdataTime, "field 'tvUpdataTime'", TextView.class);
    target.tvSportTimes = Utils.findRequiredViewAsType(source, R.id.tvSportTimes, "field 'tvSportTimes'", TextView.class);
    target.tvSitTimes = Utils.findRequiredViewAsType(source, R.id.tvSitTimes, "field 'tvSitTimes'", TextView.class);
    target.tvBloodNum = Utils.findRequiredViewAsType(source, R.id.tvBloodNum, "field 'tvBloodNum'", TextView.class);
    target.tvSleepNum = Utils.findRequiredViewAsType(source, R.id.tvSleepNum, "field 'tvSleepNum'", TextView.class);
    // rlSleep and rlBlood have no activity field, so they are looked up only to attach the
    // listener, and their description names just the method.
    view = Utils.findRequiredView(source, R.id.rlSleep, "method 'onClick'");
    viewRlSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlood, "method 'onClick'");
    viewRlBlood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMainActivity target = this.target;
    // A second unbind call throws here instead of repeating the cleanup on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any later read of
    // these fields in the activity sees null.
    target.ivLeft = null;
    target.avatar = null;
    target.name = null;
    target.llQhyh = null;
    target.tvHeartNum = null;
    target.rlHearh = null;
    target.tvStepNum = null;
    target.rlStep = null;
    target.centerItemI = null;
    target.centerItemIi = null;
    target.centerItemIii = null;
    target.centerItemIiii = null;
    target.centerItemV = null;
    target.electricity = null;
    target.swipeRefreshLayout = null;
    target.tvUpdataTime = null;
    target.tvSportTimes = null;
    target.tvSitTimes = null;
    target.tvBloodNum = null;
    target.tvSleepNum = null;

    // Listeners are removed from the kept views so a later click cannot reach onClick on an
    // activity whose fields are now null.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewLlQhyh.setOnClickListener(null);
    viewLlQhyh = null;
    viewRlHearh.setOnClickListener(null);
    viewRlHearh = null;
    viewRlStep.setOnClickListener(null);
    viewRlStep = null;
    viewCenterItemI.setOnClickListener(null);
    viewCenterItemI = null;
    viewCenterItemIi.setOnClickListener(null);
    viewCenterItemIi = null;
    viewCenterItemIii.setOnClickListener(null);
    viewCenterItemIii = null;
    viewCenterItemIiii.setOnClickListener(null);
    viewCenterItemIiii = null;
    viewCenterItemV.setOnClickListener(null);
    viewCenterItemV = null;
    viewRlSleep.setOnClickListener(null);
    viewRlSleep = null;
    viewRlBlood.setOnClickListener(null);
    viewRlBlood = null;
  }
}
