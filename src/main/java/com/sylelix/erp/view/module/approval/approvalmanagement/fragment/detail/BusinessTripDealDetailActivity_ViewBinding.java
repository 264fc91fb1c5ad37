/*
 * Connects BusinessTripDealDetailActivity's view fields and its onViewClicked handler to views in
 * the layout. The constructor looks up each required view by id under a source view and casts it
 * to the field's type. The back button and the two action buttons also get a debouncing click
 * listener that forwards to onViewClicked, and those three views are kept so unbind can detach the
 * listeners. unbind nulls every field and listener and may run only once per binding.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail;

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

public class BusinessTripDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private BusinessTripDealDetailActivity target;

  /**
   * Held only so unbind can remove the listeners set on these three views.
   */
  private View ivBackClickView;
  private View btnRefuseTripClickView;
  private View btnAgreeTripClickView;

  @UiThread
  public BusinessTripDealDetailActivity_ViewBinding(BusinessTripDealDetailActivity target) {
    // Uses the activity window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTripDealDetailActivity_ViewBinding(final BusinessTripDealDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, and the message string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one call, with no listener attached.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTripNumber = Utils.findRequiredViewAsType(source, R.id.tv_tripNumber, "field 'tvTripNumber'", TextView.class);
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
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
    // Refuse and agree share the back button's pattern: lookup, cast, remember the view, then
    // forward clicks to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_refuse_trip, "field 'btnRefuseTrip' and method 'onViewClicked'");
    target.btnRefuseTrip = Utils.castView(view, R.id.btn_refuse_trip, "field 'btnRefuseTrip'", Button.class);
    btnRefuseTripClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_trip, "field 'btnAgreeTrip' and method 'onViewClicked'");
    target.btnAgreeTrip = Utils.castView(view, R.id.btn_agree_trip, "field 'btnAgreeTrip'", Button.class);
    btnAgreeTripClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTripDealDetailActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the cleared state holds even though the work below uses
    // the local copy.
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvTripNumber = null;
    target.tvCreatorname = null;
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
    target.btnRefuseTrip = null;
    target.btnAgreeTrip = null;

    // Removing the listeners breaks the view-to-activity link held through each captured target,
    // and the saved views are nulled afterwards.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnRefuseTripClickView.setOnClickListener(null);
    btnRefuseTripClickView = null;
    btnAgreeTripClickView.setOnClickListener(null);
    btnAgreeTripClickView = null;
  }
}
