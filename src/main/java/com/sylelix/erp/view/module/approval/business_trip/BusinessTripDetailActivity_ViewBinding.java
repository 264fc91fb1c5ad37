/*
 * Binds the detail screen's views to BusinessTripDetailActivity's fields and sends clicks on the
 * back icon and the revoke button to its onViewClicked method. The two-argument constructor looks
 * up each id under a source view, checks its type and stores it in the matching field. Only the
 * two clickable views are also kept privately, so unbind can remove their listeners after the
 * fields are nulled. The one-argument constructor searches from the window's decor view. unbind
 * may run once; a second call throws.
 */
package com.sylelix.erp.view.module.approval.business_trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class BusinessTripDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Nulled in unbind, which makes a second unbind fail.
   */
  private BusinessTripDetailActivity target;

  /**
   * The only two views given listeners, matching the two ids handled by onViewClicked's switch.
   */
  private View ivBackView;
  private View btnRevokeTripView;

  @UiThread
  public BusinessTripDetailActivity_ViewBinding(BusinessTripDetailActivity target) {
    // The decor view is the window's root, so it can only be used after the activity's content
    // view is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTripDetailActivity_ViewBinding(final BusinessTripDetailActivity target, View source) {
    this.target = target;

    View view;
    // With ButterKnife, findRequiredView throws when the id is missing, and the description string
    // becomes part of that error. castView then enforces ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    // On this screen ivRight is only bound and type-checked; no click on it reaches the activity.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTripNumber = Utils.findRequiredViewAsType(source, R.id.tv_tripNumber, "field 'tvTripNumber'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.tvCreateDeptName = Utils.findRequiredViewAsType(source, R.id.tv_createDeptName, "field 'tvCreateDeptName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTripStartTime = Utils.findRequiredViewAsType(source, R.id.tv_tripStartTime, "field 'tvTripStartTime'", TextView.class);
    target.tvTripEndTime = Utils.findRequiredViewAsType(source, R.id.tv_tripEndTime, "field 'tvTripEndTime'", TextView.class);
    target.tvTripDuration = Utils.findRequiredViewAsType(source, R.id.tv_trip_duration, "field 'tvTripDuration'", TextView.class);
    target.tvTripAddress = Utils.findRequiredViewAsType(source, R.id.tv_trip_address, "field 'tvTripAddress'", TextView.class);
    target.tvTripReason = Utils.findRequiredViewAsType(source, R.id.tv_trip_reason, "field 'tvTripReason'", TextView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leaderName, "field 'tvLeaderName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShengpiOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_shengpi_opinion_title, "field 'tvShengpiOpinionTitle'", TextView.class);
    target.editShengpiOpinion = Utils.findRequiredViewAsType(source, R.id.edit_shengpi_opinion, "field 'editShengpiOpinion'", EditText.class);
    // The revoke button's clicks go to onViewClicked, which guards against a null record and
    // repeated taps before it sends the revoke request.
    view = Utils.findRequiredView(source, R.id.btn_revoke_trip, "field 'btnRevokeTrip' and method 'onViewClicked'");
    target.btnRevokeTrip = Utils.castView(view, R.id.btn_revoke_trip, "field 'btnRevokeTrip'", Button.class);
    btnRevokeTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCreatorname is bound last, after the button, and is also among the fields cleared in
    // unbind.
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTripDetailActivity target = this.target;
    // The guard stops a second unbind before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvTripNumber = null;
    target.tvCreateDate = null;
    target.tvCreateDeptName = null;
    target.tvType = null;
    target.tvTripStartTime = null;
    target.tvTripEndTime = null;
    target.tvTripDuration = null;
    target.tvTripAddress = null;
    target.tvTripReason = null;
    target.tvLeaderName = null;
    target.tvStatus = null;
    target.tvShengpiOpinionTitle = null;
    target.editShengpiOpinion = null;
    target.btnRevokeTrip = null;
    target.tvCreatorname = null;

    // Listeners are removed through the private copies, because the activity fields were already
    // set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRevokeTripView.setOnClickListener(null);
    btnRevokeTripView = null;
  }
}
