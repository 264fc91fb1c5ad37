/*
 * Binds OverTimeDealDetailActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id under a source view and stores it in the activity's matching field. It also
 * attaches a DebouncingOnClickListener to the back image and to both decision buttons, and each
 * listener forwards to onViewClicked. The three clickable views are kept here so unbind can detach
 * their listeners. unbind then nulls every field in the activity and may run only once per
 * binding.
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

public class OverTimeDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OverTimeDealDetailActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;

  private View btnRefuseOvertimeView;

  private View btnAgreeOvertimeView;

  @UiThread
  public OverTimeDealDetailActivity_ViewBinding(OverTimeDealDetailActivity target) {
    // The activity form uses the window's decor view as the lookup root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverTimeDealDetailActivity_ViewBinding(final OverTimeDealDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // missing under source. A layout without iv_back therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread handles a
    // posted re-enable, so a quick second tap is dropped before onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, and it throws if the view is
    // absent or of another type. Fields without a click method need no local copy.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOvertimeNumber = Utils.findRequiredViewAsType(source, R.id.tv_overtimeNumber, "field 'tvOvertimeNumber'", TextView.class);
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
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
    // The refuse and agree buttons are bound like iv_back. Each is cast to Button, kept for unbind
    // and routed to onViewClicked, where the view id selects the branch.
    view = Utils.findRequiredView(source, R.id.btn_refuse_overtime, "field 'btnRefuseOvertime' and method 'onViewClicked'");
    target.btnRefuseOvertime = Utils.castView(view, R.id.btn_refuse_overtime, "field 'btnRefuseOvertime'", Button.class);
    btnRefuseOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_overtime, "field 'btnAgreeOvertime' and method 'onViewClicked'");
    target.btnAgreeOvertime = Utils.castView(view, R.id.btn_agree_overtime, "field 'btnAgreeOvertime'", Button.class);
    btnAgreeOvertimeView = view;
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
    OverTimeDealDetailActivity target = this.target;
    // A second call throws because the first one nulled target. The local copy lets the fields be
    // cleared after that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the view references held by the activity.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvOvertimeNumber = null;
    target.tvCreatorname = null;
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
    target.btnRefuseOvertime = null;
    target.btnAgreeOvertime = null;

    // Detaching the listeners drops the anonymous listeners' reference to target before the views
    // themselves are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRefuseOvertimeView.setOnClickListener(null);
    btnRefuseOvertimeView = null;
    btnAgreeOvertimeView.setOnClickListener(null);
    btnAgreeOvertimeView = null;
  }
}
