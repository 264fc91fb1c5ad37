/*
 * Connects PostSaleFormActivity's layout views to its fields and sends taps on six of them to the
 * activity's onViewClicked(View), which receives the tapped view. The six are the back icon, the
 * right title text, the target-person row and three buttons. The constructor looks up every id
 * under the source view, casts it and writes it into the activity. The six clickable views are
 * also kept here so unbind can detach their listeners. Construction needs the activity's layout
 * already in place, and unbind may run only once: it nulls the fields, removes the listeners, and
 * a second call throws IllegalStateException.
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
 * Binds PostSaleFormActivity's ticket views and routes its six clickable views to onViewClicked.
 */
public class PostSaleFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PostSaleFormActivity target;

  /**
   * Clickable views are held here as well as in the activity because unbind nulls the activity's
   * fields first and still needs these references to clear the listeners.
   */
  private View ivBackView;

  private View tvRightView;

  private View rlTargetPersonView;

  private View btnApplyServiceView;

  private View btnAssignOtherView;

  private View btnDealedView;

  @UiThread
  public PostSaleFormActivity_ViewBinding(PostSaleFormActivity target) {
    // Uses the window's decor view as the search root, so each id below may sit anywhere in the
    // activity's content; running this before the layout is set makes the first required lookup
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSaleFormActivity_ViewBinding(final PostSaleFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and this description
    // string goes into that message, naming both the field and the click method affected.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout holds another
    // type, so changing the widget in XML means changing the field type too.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener uses one flag shared by all such listeners and drops
    // clicks until a re-enable posted to the main thread has run, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onViewClicked must compare it with the bound views
        // to pick an action; all six listeners call this same method.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step; each is required, so a layout missing
    // any of these ids fails the whole binding rather than leaving one field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.editRepairContent = Utils.findRequiredViewAsType(source, R.id.edit_repair_content, "field 'editRepairContent'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.ll_target_person = Utils.findRequiredViewAsType(source, R.id.ll_target_person, "field 'll_target_person'", LinearLayout.class);
    target.ll_target_person_title = Utils.findRequiredViewAsType(source, R.id.ll_target_person_title, "field 'll_target_person_title'", LinearLayout.class);
    target.ll_assign_remark_title = Utils.findRequiredViewAsType(source, R.id.ll_assign_remark_title, "field 'll_assign_remark_title'", LinearLayout.class);
    target.tv_assign_target_person_title = Utils.findRequiredViewAsType(source, R.id.tv_assign_target_person_title, "field 'tv_assign_target_person_title'", TextView.class);
    target.tvTargetPerson = Utils.findRequiredViewAsType(source, R.id.tv_target_person, "field 'tvTargetPerson'", TextView.class);
    target.editAssignRemark = Utils.findRequiredViewAsType(source, R.id.edit_assign_remark, "field 'editAssignRemark'", EditText.class);
    // The four step views are bound as plain View with no cast, so any widget type with these ids
    // is accepted.
    target.viewStep1 = Utils.findRequiredView(source, R.id.view_step1, "field 'viewStep1'");
    target.viewStep2 = Utils.findRequiredView(source, R.id.view_step2, "field 'viewStep2'");
    target.viewStep3 = Utils.findRequiredView(source, R.id.view_step3, "field 'viewStep3'");
    target.viewStep4 = Utils.findRequiredView(source, R.id.view_step4, "field 'viewStep4'");
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
    target.tvReportProblem = Utils.findRequiredViewAsType(source, R.id.tv_report_problem, "field 'tvReportProblem'", TextView.class);
    target.tvDealing = Utils.findRequiredViewAsType(source, R.id.tv_dealing, "field 'tvDealing'", TextView.class);
    target.tvDealed = Utils.findRequiredViewAsType(source, R.id.tv_dealed, "field 'tvDealed'", TextView.class);
    // The right-hand title text must be a PressableTextView; an ordinary TextView with this id
    // would fail the cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    // The whole target-person row takes the tap; tvTargetPerson, bound earlier, has no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.rl_target_person, "field 'rlTargetPerson' and method 'onViewClicked'");
    target.rlTargetPerson = Utils.castView(view, R.id.rl_target_person, "field 'rlTargetPerson'", RelativeLayout.class);
    rlTargetPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three action buttons each get their own listener but share one handler, so which one was
    // pressed is known only from the view argument.
    view = Utils.findRequiredView(source, R.id.btn_apply_service, "field 'btnApplyService' and method 'onViewClicked'");
    target.btnApplyService = Utils.castView(view, R.id.btn_apply_service, "field 'btnApplyService'", Button.class);
    btnApplyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assign_other, "field 'btnAssignOther' and method 'onViewClicked'");
    target.btnAssignOther = Utils.castView(view, R.id.btn_assign_other, "field 'btnAssignOther'", Button.class);
    btnAssignOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dealed, "field 'btnDealed' and method 'onViewClicked'");
    target.btnDealed = Utils.castView(view, R.id.btn_dealed, "field 'btnDealed'", Button.class);
    btnDealedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title-bar views come last; each lookup is independent, so the order of assignments
    // here does not change the result.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before any other work, so a repeat call
    // is rejected even if a later step here threw.
    PostSaleFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 39 view fields so the activity drops its references to the view tree; activity
    // code that touches them after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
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
    target.ll_target_person = null;
    target.ll_target_person_title = null;
    target.ll_assign_remark_title = null;
    target.tv_assign_target_person_title = null;
    target.tvTargetPerson = null;
    target.editAssignRemark = null;
    target.viewStep1 = null;
    target.viewStep2 = null;
    target.viewStep3 = null;
    target.viewStep4 = null;
    target.ivStep1 = null;
    target.ivStep2 = null;
    target.ivStep3 = null;
    target.tvReportProblem = null;
    target.tvDealing = null;
    target.tvDealed = null;
    target.tvRight = null;
    target.ivRightArrow = null;
    target.rlTargetPerson = null;
    target.btnApplyService = null;
    target.btnAssignOther = null;
    target.btnDealed = null;
    target.rlTitle = null;
    target.leftBack = null;
    target.ivRight = null;

    // Each listener captured the activity, so removing it breaks the link from the view back to
    // the activity; the reference kept here is then dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlTargetPersonView.setOnClickListener(null);
    rlTargetPersonView = null;
    btnApplyServiceView.setOnClickListener(null);
    btnApplyServiceView = null;
    btnAssignOtherView.setOnClickListener(null);
    btnAssignOtherView = null;
    btnDealedView.setOnClickListener(null);
    btnDealedView = null;
  }
}
