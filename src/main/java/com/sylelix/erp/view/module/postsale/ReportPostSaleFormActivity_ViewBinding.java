/*
 * Connects ReportPostSaleFormActivity's report form to its fields. The form has project, district,
 * school, category and source pickers, feedback person, phone, message fields, target person and
 * action buttons. Ten views get listeners that call onViewClicked(View) with the tapped view.
 * Those views are also kept in private fields, because unbind nulls the activity's fields first
 * and then needs them to remove the listeners. A second unbind throws IllegalStateException.
 */
package com.sylelix.erp.view.module.postsale;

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

/**
 * Binds ReportPostSaleFormActivity's form. btn_revoke_apply_service (2131230822 in the source) is
 * listed in both @OnClick methods, so a tap on it calls onViewClicked(View) and then
 * onViewClicked().
 */
public class ReportPostSaleFormActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null here and throws.
   */
  private ReportPostSaleFormActivity target;

  /**
   * One reference per clickable view; unbind removes the listeners through these after the
   * activity's own fields are already null.
   */
  private View rlProjectView;

  private View rlDistrictView;

  private View rlSchoolView;

  private View rlCategoryView;

  private View rlSourceView;

  private View rlTargetPersonView;

  private View btnRevokeApplyServiceView;

  private View btnApplyServiceView;

  private View ivBackView;

  private View tvRightView;

  @UiThread
  public ReportPostSaleFormActivity_ViewBinding(ReportPostSaleFormActivity target) {
    // Searches the activity's decor view, so the form layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportPostSaleFormActivity_ViewBinding(final ReportPostSaleFormActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each picker row is clickable as a whole and passes the row view to onViewClicked(View); the
    // text and icon views bound beside it have no listener.
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    rlProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // The under-row views are plain View with no cast, so any widget type with these ids is
    // accepted.
    target.rlProjectBelow = Utils.findRequiredView(source, R.id.rl_project_below, "field 'rlProjectBelow'");
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.ivDistrict = Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'ivDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_school id fills the field tvUnitName, and a missing-view error names the field, not
    // the id.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvUnitName'", TextView.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rlCategoryBelow = Utils.findRequiredView(source, R.id.rl_category_below, "field 'rlCategoryBelow'");
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_source, "field 'rlSource' and method 'onViewClicked'");
    target.rlSource = Utils.castView(view, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    rlSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.rlSourceBelow = Utils.findRequiredView(source, R.id.rl_source_below, "field 'rlSourceBelow'");
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    // The feedback-person and phone rows are not clickable; each binds a label TextView and an
    // EditText for input.
    target.rlFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.rl_feedback_person, "field 'rlFeedbackPerson'", RelativeLayout.class);
    target.tvFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.tv_feedback_person, "field 'tvFeedbackPerson'", TextView.class);
    target.etFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.et_feedback_person, "field 'etFeedbackPerson'", EditText.class);
    target.rlFeedbackPersonBelow = Utils.findRequiredView(source, R.id.rl_feedback_person_below, "field 'rlFeedbackPersonBelow'");
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    // The message EditTexts are only bound; no text watchers are attached here.
    target.editRepairContent = Utils.findRequiredViewAsType(source, R.id.edit_repair_content, "field 'editRepairContent'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_target_person, "field 'rlTargetPerson' and method 'onViewClicked'");
    target.rlTargetPerson = Utils.castView(view, R.id.rl_target_person, "field 'rlTargetPerson'", RelativeLayout.class);
    rlTargetPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTargetPerson = Utils.findRequiredViewAsType(source, R.id.tv_target_person, "field 'tvTargetPerson'", TextView.class);
    target.editAssignRemark = Utils.findRequiredViewAsType(source, R.id.edit_assign_remark, "field 'editAssignRemark'", EditText.class);
    // The description names onViewClicked twice because two handler methods are tied to this view;
    // it shows up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_revoke_apply_service, "field 'btnRevokeApplyService', method 'onViewClicked', and method 'onViewClicked'");
    target.btnRevokeApplyService = Utils.castView(view, R.id.btn_revoke_apply_service, "field 'btnRevokeApplyService'", Button.class);
    btnRevokeApplyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked(View) runs first; if it throws, the no-argument version is skipped, and
        // both run within the same debounced click.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_service, "field 'btnApplyService' and method 'onViewClicked'");
    target.btnApplyService = Utils.castView(view, R.id.btn_apply_service, "field 'btnApplyService'", Button.class);
    btnApplyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The project delete icon is bound without a listener, so any tap handling for it has to be
    // set by the activity.
    target.ivDelProject = Utils.findRequiredViewAsType(source, R.id.iv_del_project, "field 'ivDelProject'", ImageView.class);
    // The back icon goes to onViewClicked(View) like the form rows, so closing the screen depends
    // on the activity checking for this view there.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The right title text must be a PressableTextView, and its taps share the form rows' handler.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeat call is rejected even if a later line
    // threw.
    ReportPostSaleFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 43 bound fields so the activity no longer holds the form's views.
    target.rlTitle = null;
    target.tvTitle = null;
    target.rlProject = null;
    target.tvProject = null;
    target.rlProjectBelow = null;
    target.rlDistrict = null;
    target.tvDistrict = null;
    target.rlDistrictBelow = null;
    target.ivDistrict = null;
    target.rlSchool = null;
    target.tvUnitName = null;
    target.ivSchool = null;
    target.rlSchoolBelow = null;
    target.rlCategory = null;
    target.tvCategory = null;
    target.rlCategoryBelow = null;
    target.ivCategory = null;
    target.rlSource = null;
    target.tvSource = null;
    target.rlSourceBelow = null;
    target.ivSource = null;
    target.rlFeedbackPerson = null;
    target.tvFeedbackPerson = null;
    target.etFeedbackPerson = null;
    target.rlFeedbackPersonBelow = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.llDate = null;
    target.llMsg = null;
    target.editRepairContent = null;
    target.editRemark = null;
    target.rlTargetPerson = null;
    target.tvTargetPerson = null;
    target.editAssignRemark = null;
    target.btnRevokeApplyService = null;
    target.btnApplyService = null;
    target.ivDelProject = null;
    target.ivBack = null;
    target.ivRight = null;
    target.llRoot = null;
    target.tvRight = null;
    target.leftBack = null;

    // Listeners are removed in the order the views were bound, ten in all, each reference dropped
    // right after; every listener held the activity, so this breaks those links.
    rlProjectView.setOnClickListener(null);
    rlProjectView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlSourceView.setOnClickListener(null);
    rlSourceView = null;
    rlTargetPersonView.setOnClickListener(null);
    rlTargetPersonView = null;
    btnRevokeApplyServiceView.setOnClickListener(null);
    btnRevokeApplyServiceView = null;
    btnApplyServiceView.setOnClickListener(null);
    btnApplyServiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
