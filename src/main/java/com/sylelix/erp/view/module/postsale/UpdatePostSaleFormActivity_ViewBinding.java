/*
 * Binds an UpdatePostSaleFormActivity to its layout by looking up each required view under a root
 * view, casting it to the widget type the activity field expects, and storing it in that field.
 * Ten of those views also get debounced click listeners that forward to the activity's
 * onViewClicked. The binding keeps the activity and those ten views so that unbind can later null
 * every bound field and detach the listeners. Construct it only after the activity's layout is in
 * place; unbind may then be called once, and a second call throws.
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

public class UpdatePostSaleFormActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind tells that the
   * bindings are already gone.
   */
  private UpdatePostSaleFormActivity target;

  /**
   * Each of the ten View fields declared here keeps one view that received a click listener, so
   * that unbind can remove exactly those listeners and drop the reference.
   */
  private View view2131231027;

  private View view2131231614;

  private View view2131231326;

  private View view2131231293;

  private View view2131231332;

  private View view2131231284;

  private View view2131231347;

  private View view2131231354;

  private View view2131230794;

  private View view2131230822;

  @UiThread
  public UpdatePostSaleFormActivity_ViewBinding(UpdatePostSaleFormActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup fails and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePostSaleFormActivity_ViewBinding(final UpdatePostSaleFormActivity target,
      View source) {
    this.target = target;

    // The local view is reused for each listener-bearing lookup: it is found, cast into the
    // activity field, saved into its own field, then given a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so a layout change of widget type
    // surfaces here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // finishes, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step and is used for every view that
    // needs no listener, so nothing extra is stored for unbind.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // tvRight is typed as the app's PressableTextView, so the layout must declare that class for
    // this cast to pass.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.ivDelProject = Utils.findRequiredViewAsType(source, R.id.iv_del_project, "field 'ivDelProject'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The below-row views are kept as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.rlProjectBelow = Utils.findRequiredView(source, R.id.rl_project_below, "field 'rlProjectBelow'");
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.ivDistrict = Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'ivDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCategoryBelow = Utils.findRequiredView(source, R.id.rl_category_below, "field 'rlCategoryBelow'");
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_source, "field 'rlSource' and method 'onViewClicked'");
    target.rlSource = Utils.castView(view, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSourceBelow = Utils.findRequiredView(source, R.id.rl_source_below, "field 'rlSourceBelow'");
    target.tvFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.tv_feedback_person, "field 'tvFeedbackPerson'", TextView.class);
    // Unlike the project, district, school, category and source rows, the feedback person and
    // phone rows get no listener, so clicks on them never reach onViewClicked.
    target.rlFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.rl_feedback_person, "field 'rlFeedbackPerson'", RelativeLayout.class);
    target.rlFeedbackPersonBelow = Utils.findRequiredView(source, R.id.rl_feedback_person_below, "field 'rlFeedbackPersonBelow'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.editRepairContent = Utils.findRequiredViewAsType(source, R.id.edit_repair_content, "field 'editRepairContent'", EditText.class);
    target.tvTargetPerson = Utils.findRequiredViewAsType(source, R.id.tv_target_person, "field 'tvTargetPerson'", TextView.class);
    // The target person row is the last selectable row bound with a click listener before the two
    // action buttons.
    view = Utils.findRequiredView(source, R.id.rl_target_person, "field 'rlTargetPerson' and method 'onViewClicked'");
    target.rlTargetPerson = Utils.castView(view, R.id.rl_target_person, "field 'rlTargetPerson'", RelativeLayout.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    // The apply button forwards the clicked view, so the shared onViewClicked(View) handler must
    // tell it apart from the rows by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_apply_service, "field 'btnApplyService' and method 'onViewClicked'");
    target.btnApplyService = Utils.castView(view, R.id.btn_apply_service, "field 'btnApplyService'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revoke_apply_service, "field 'btnRevokeApplyService' and method 'onViewClicked'");
    target.btnRevokeApplyService = Utils.castView(view, R.id.btn_revoke_apply_service, "field 'btnRevokeApplyService'", Button.class);
    view2131230822 = view;
    // This listener calls the no-argument onViewClicked overload rather than passing the view, so
    // revoke handling is reached through a different method on the activity than every other
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views are only read or written by the activity, such as the feedback person
    // and phone edit fields, and carry no listeners.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.etFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.et_feedback_person, "field 'etFeedbackPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.editAssignRemark = Utils.findRequiredViewAsType(source, R.id.edit_assign_remark, "field 'editAssignRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the rest of unbind can still clear
    // the activity's views after this binding has released it.
    UpdatePostSaleFormActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat call fails here
    // instead of dereferencing already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity stops holding views
    // from a layout that may be discarded.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvProject = null;
    target.ivDelProject = null;
    target.rlProject = null;
    target.rlProjectBelow = null;
    target.tvDistrict = null;
    target.ivDistrict = null;
    target.rlDistrict = null;
    target.rlDistrictBelow = null;
    target.tvSchool = null;
    target.ivSchool = null;
    target.rlSchool = null;
    target.rlSchoolBelow = null;
    target.tvCategory = null;
    target.ivCategory = null;
    target.rlCategory = null;
    target.rlCategoryBelow = null;
    target.tvSource = null;
    target.ivSource = null;
    target.rlSource = null;
    target.rlSourceBelow = null;
    target.tvFeedbackPerson = null;
    target.rlFeedbackPerson = null;
    target.rlFeedbackPersonBelow = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.llDate = null;
    target.editRepairContent = null;
    target.tvTargetPerson = null;
    target.rlTargetPerson = null;
    target.llMsg = null;
    target.editRemark = null;
    target.btnApplyService = null;
    target.btnRevokeApplyService = null;
    target.llRoot = null;
    target.etFeedbackPerson = null;
    target.etPhone = null;
    target.editAssignRemark = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // listener, then the saved view is dropped; all ten saved views are handled the same way.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
