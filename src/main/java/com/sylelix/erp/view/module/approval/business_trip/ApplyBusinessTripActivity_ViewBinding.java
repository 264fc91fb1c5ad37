/*
 * Binds the views of the trip application screen to ApplyBusinessTripActivity's fields and sends
 * clicks on six of them to the activity's single onViewClicked method. The two-argument
 * constructor looks up each id under a source view, checks its type and stores it in the matching
 * activity field. For each clickable view it also keeps a private reference, so unbind can detach
 * the listener after the activity fields are cleared. The one-argument constructor uses the
 * window's decor view as the source, so it only works once the activity's content view is in
 * place. unbind may run once; a second call throws.
 */
package com.sylelix.erp.view.module.approval.business_trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class ApplyBusinessTripActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ApplyBusinessTripActivity target;

  /**
   * Views that received a click listener, kept here because unbind nulls the activity's own fields
   * before it removes the listeners.
   */
  private View ivBackView;
  private View ivRightView;
  private View rlStarttimeView;
  private View rlEndtimeView;
  private View rlShengpirenView;
  private View btnSaveTripView;

  /**
   * The decor view is the window's root, so an id anywhere in the activity window can be found
   * from it.
   */
  @UiThread
  public ApplyBusinessTripActivity_ViewBinding(ApplyBusinessTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessTripActivity_ViewBinding(final ApplyBusinessTripActivity target, View source) {
    this.target = target;

    View view;
    // With ButterKnife, findRequiredView throws when the id is absent under source, and the
    // description string becomes part of that error. castView then checks that the view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener in this class forwards to the same onViewClicked, which has to tell the
    // tapped view apart by its id. ButterKnife's debouncing listener ignores a click that arrives
    // before the previous click has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leftBack, tvTitle and tvRight are only looked up and type-checked; clicking them is not
    // routed anywhere.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_starttime, "field 'rlStarttime' and method 'onViewClicked'");
    target.rlStarttime = Utils.castView(view, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
    rlStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDatetimeBelow is bound as a plain View with no type check, so any view class at that id is
    // accepted.
    target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
    target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    rlEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    target.etTripDestination = Utils.findRequiredViewAsType(source, R.id.et_trip_destination, "field 'etTripDestination'", EditText.class);
    target.ivArrowProject = Utils.findRequiredViewAsType(source, R.id.iv_arrow_project, "field 'ivArrowProject'", ImageView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.editTripReason = Utils.findRequiredViewAsType(source, R.id.edit_trip_reason, "field 'editTripReason'", EditText.class);
    target.tvShengpiren = Utils.findRequiredViewAsType(source, R.id.tv_shengpiren, "field 'tvShengpiren'", TextView.class);
    target.ivArrowShengpiren = Utils.findRequiredViewAsType(source, R.id.iv_arrow_shengpiren, "field 'ivArrowShengpiren'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shengpiren, "field 'rlShengpiren' and method 'onViewClicked'");
    target.rlShengpiren = Utils.castView(view, R.id.rl_shengpiren, "field 'rlShengpiren'", RelativeLayout.class);
    rlShengpirenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSaveTrip is the last clickable view bound. Its clicks also reach onViewClicked, so that
    // method must handle btn_save_trip next to the back, right-icon, time and Shengpiren rows.
    view = Utils.findRequiredView(source, R.id.btn_save_trip, "field 'btnSaveTrip' and method 'onViewClicked'");
    target.btnSaveTrip = Utils.castView(view, R.id.btn_save_trip, "field 'btnSaveTrip'", Button.class);
    btnSaveTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBusinessTripActivity target = this.target;
    // A second unbind, or an unbind on a binding whose target was never kept, stops here before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first and the local copy is used for the rest of the method, so any
    // later call fails at the guard above.
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvStartTime = null;
    target.rlStarttime = null;
    target.rlDatetimeBelow = null;
    target.tvEndTime = null;
    target.rlEndtime = null;
    target.llSearchCondition = null;
    target.etTripDestination = null;
    target.ivArrowProject = null;
    target.rlProject = null;
    target.editTripReason = null;
    target.tvShengpiren = null;
    target.ivArrowShengpiren = null;
    target.rlShengpiren = null;
    target.btnSaveTrip = null;

    // Each stored view loses its listener and is then dropped. After this, the six anonymous
    // listeners, which capture target, are no longer reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlStarttimeView.setOnClickListener(null);
    rlStarttimeView = null;
    rlEndtimeView.setOnClickListener(null);
    rlEndtimeView = null;
    rlShengpirenView.setOnClickListener(null);
    rlShengpirenView = null;
    btnSaveTripView.setOnClickListener(null);
    btnSaveTripView = null;
  }
}
