/*
 * Looks up the widgets of the post-sale person form in a root view, stores each one in the
 * matching field of the activity, and sends clicks on five of them (back icon, right title text,
 * target-person row, apply-service button and assign-other button) to the activity's single
 * onViewClicked method. The binding keeps the activity and those five clickable views in its own
 * fields, so that unbind can later clear both the widget fields and the click listeners.
 * Construction must follow setting the layout, because any missing view makes a lookup throw.
 * Unbind is meant to run exactly once.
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
 * Holds the bound activity plus one field per clickable view. These are the only views whose
 * listeners unbind has to remove.
 */
public class PostSalePersonFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. After that it stays null, and unbind uses
   * it to detect a second call.
   */
  private PostSalePersonFormActivity target;

  /**
   * Each view field below keeps a clickable view so that unbind can detach its listener. The other
   * looked-up views are not kept here.
   */
  private View view2131231027;

  private View view2131231614;

  private View view2131231354;

  private View view2131230794;

  private View view2131230795;

  @UiThread
  public PostSalePersonFormActivity_ViewBinding(PostSalePersonFormActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // runs. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSalePersonFormActivity_ViewBinding(final PostSalePersonFormActivity target,
      View source) {
    // The target is stored before any lookup, which lets unbind find it whenever construction has
    // completed.
    this.target = target;

    View view;
    // The quoted description only appears in the exception message when the id is missing from the
    // layout. It names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The cast is done separately from the lookup because the raw view is still needed afterwards
    // to attach the listener. A wrong widget type fails here with the same kind of descriptive
    // message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // A debouncing listener drops further clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler. It has to tell the views apart by the view it
        // receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one step, and only their field on the activity
    // is set.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    // The step divider views are kept as plain View with no cast, so any widget type with this id
    // is accepted.
    target.viewStep1 = Utils.findRequiredView(source, R.id.view_step1, "field 'viewStep1'");
    target.viewStep2 = Utils.findRequiredView(source, R.id.view_step2, "field 'viewStep2'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.viewStep3 = Utils.findRequiredView(source, R.id.view_step3, "field 'viewStep3'");
    target.viewStep4 = Utils.findRequiredView(source, R.id.view_step4, "field 'viewStep4'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
    target.tvReportProblem = Utils.findRequiredViewAsType(source, R.id.tv_report_problem, "field 'tvReportProblem'", TextView.class);
    target.tvDealing = Utils.findRequiredViewAsType(source, R.id.tv_dealing, "field 'tvDealing'", TextView.class);
    target.tvDealed = Utils.findRequiredViewAsType(source, R.id.tv_dealed, "field 'tvDealed'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.tv_feedback_person, "field 'tvFeedbackPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReportPerson = Utils.findRequiredViewAsType(source, R.id.tv_report_person, "field 'tvReportPerson'", TextView.class);
    // The two text inputs are typed EditText so the activity can read what the user typed. A
    // TextView with this id would fail the cast.
    target.editRepairContent = Utils.findRequiredViewAsType(source, R.id.edit_repair_content, "field 'editRepairContent'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvTargetPerson = Utils.findRequiredViewAsType(source, R.id.tv_target_person, "field 'tvTargetPerson'", TextView.class);
    // The whole target-person row is clickable, not just its text. A tap anywhere on the row
    // reaches onViewClicked with the row as the view.
    view = Utils.findRequiredView(source, R.id.rl_target_person, "field 'rlTargetPerson' and method 'onViewClicked'");
    target.rlTargetPerson = Utils.castView(view, R.id.rl_target_person, "field 'rlTargetPerson'", RelativeLayout.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_target_person = Utils.findRequiredViewAsType(source, R.id.ll_target_person, "field 'll_target_person'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_service, "field 'btnApplyService' and method 'onViewClicked'");
    target.btnApplyService = Utils.castView(view, R.id.btn_apply_service, "field 'btnApplyService'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_assign_target_person_title = Utils.findRequiredViewAsType(source, R.id.tv_assign_target_person_title, "field 'tv_assign_target_person_title'", TextView.class);
    target.editAssignRemark = Utils.findRequiredViewAsType(source, R.id.edit_assign_remark, "field 'editAssignRemark'", EditText.class);
    // The assign-other button, like apply-service, is bound together with its remark field and
    // title views. The activity can then show or hide these as a group.
    view = Utils.findRequiredView(source, R.id.btn_assign_other, "field 'btnAssignOther' and method 'onViewClicked'");
    target.btnAssignOther = Utils.castView(view, R.id.btn_assign_other, "field 'btnAssignOther'", Button.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_target_person_title = Utils.findRequiredViewAsType(source, R.id.ll_target_person_title, "field 'll_target_person_title'", LinearLayout.class);
    target.ll_assign_remark_title = Utils.findRequiredViewAsType(source, R.id.ll_assign_remark_title, "field 'll_assign_remark_title'", LinearLayout.class);
  }

  /**
   * CallSuper obliges a subclass that overrides unbind to call this version, otherwise its fields
   * and listeners would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostSalePersonFormActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means even a call that fails partway counts as
    // done.
    this.target = null;

    // Nulling every widget field leaves the activity with no references into a view hierarchy that
    // may already be gone.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ivStep1 = null;
    target.viewStep1 = null;
    target.viewStep2 = null;
    target.ivStep2 = null;
    target.viewStep3 = null;
    target.viewStep4 = null;
    target.ivStep3 = null;
    target.tvReportProblem = null;
    target.tvDealing = null;
    target.tvDealed = null;
    target.tvBianhao = null;
    target.tvDatetime = null;
    target.tvProject = null;
    target.tvDistrict = null;
    target.tvSchool = null;
    target.tvCategory = null;
    target.tvSource = null;
    target.tvFeedbackPerson = null;
    target.tvPhone = null;
    target.tvReportPerson = null;
    target.editRepairContent = null;
    target.editRemark = null;
    target.tvTargetPerson = null;
    target.rlTargetPerson = null;
    target.ll_target_person = null;
    target.btnApplyService = null;
    target.tv_assign_target_person_title = null;
    target.editAssignRemark = null;
    target.btnAssignOther = null;
    target.ll_target_person_title = null;
    target.ll_assign_remark_title = null;

    // Each anonymous listener captured the activity, so removing it breaks the path from the view
    // back to the activity. The stored view is then released as well.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
