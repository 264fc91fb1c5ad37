/*
 * Connects OverTimeDetailActivity's @BindView fields to views found under a root view and routes
 * clicks on the back icon and the revoke button to the activity's onViewClicked. The constructor
 * fills every field and keeps the two clicked views in private fields; unbind nulls the activity
 * fields and uses those two fields to take the listeners off again. unbind may be called only once
 * per instance, since a second call throws.
 */
package com.sylelix.erp.view.module.approval.overtime;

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

public class OverTimeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private OverTimeDetailActivity target;

  /**
   * The two views that carry listeners, kept so unbind can detach them.
   */
  private View view2131231027;

  private View view2131230824;

  /**
   * Uses the decor view as root, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public OverTimeDetailActivity_ViewBinding(OverTimeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field when its id is absent,
   * and castView throws when the view has another type, so a layout that drops or changes any of
   * these views fails here rather than at first use.
   */
  @UiThread
  public OverTimeDetailActivity_ViewBinding(final OverTimeDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // Debouncing listener passes the click to onViewClicked, which switches on the view id to
    // choose between finishing and revoking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast without listeners; unlike the apply screen, tvTitle
    // gets no click handler here.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOvertimeNumber = Utils.findRequiredViewAsType(source, R.id.tv_overtimeNumber, "field 'tvOvertimeNumber'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.tvCreateDeptName = Utils.findRequiredViewAsType(source, R.id.tv_createDeptName, "field 'tvCreateDeptName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOvertimeStartTime = Utils.findRequiredViewAsType(source, R.id.tv_overtimeStartTime, "field 'tvOvertimeStartTime'", TextView.class);
    target.tvOvertimeEndTime = Utils.findRequiredViewAsType(source, R.id.tv_overtimeEndTime, "field 'tvOvertimeEndTime'", TextView.class);
    target.tvOvertimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_overtime_duration, "field 'tvOvertimeDuration'", TextView.class);
    target.tvOvertimeProject = Utils.findRequiredViewAsType(source, R.id.tv_overtime_project, "field 'tvOvertimeProject'", TextView.class);
    target.tvOvertimeReason = Utils.findRequiredViewAsType(source, R.id.tv_overtime_reason, "field 'tvOvertimeReason'", TextView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leaderName, "field 'tvLeaderName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShengpiOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_shengpi_opinion_title, "field 'tvShengpiOpinionTitle'", TextView.class);
    target.editShengpiOpinion = Utils.findRequiredViewAsType(source, R.id.edit_shengpi_opinion, "field 'editShengpiOpinion'", EditText.class);
    // The revoke button is always found and wired, even though the activity may hide it; hiding it
    // does not remove this listener.
    view = Utils.findRequiredView(source, R.id.btn_revoke_overtime, "field 'btnRevokeOvertime' and method 'onViewClicked'");
    target.btnRevokeOvertime = Utils.castView(view, R.id.btn_revoke_overtime, "field 'btnRevokeOvertime'", Button.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the revoke button; each lookup is independent, so the order of these lookups
    // does not change the result.
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
  }

  /**
   * Clears the target first so a repeated call throws, then nulls all fields and removes both
   * listeners, so neither the views nor this binding still point at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OverTimeDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvOvertimeNumber = null;
    target.tvCreateDate = null;
    target.tvCreateDeptName = null;
    target.tvType = null;
    target.tvOvertimeStartTime = null;
    target.tvOvertimeEndTime = null;
    target.tvOvertimeDuration = null;
    target.tvOvertimeProject = null;
    target.tvOvertimeReason = null;
    target.tvLeaderName = null;
    target.tvStatus = null;
    target.tvShengpiOpinionTitle = null;
    target.editShengpiOpinion = null;
    target.btnRevokeOvertime = null;
    target.tvCreatorname = null;

    // Removing the listener releases the anonymous listener that captured target.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
