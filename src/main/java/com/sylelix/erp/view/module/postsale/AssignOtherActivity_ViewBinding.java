/*
 * Finds AssignOtherActivity's title bar, ticket summary labels, target person row, remark field
 * and assign button under a root view and stores each in the activity's fields. Three views get
 * debounced listeners that all call the same onViewClicked(View), which switches on the view's id.
 * Every lookup is required, so a layout that is missing an id or uses another widget class throws
 * IllegalStateException during construction. unbind clears the activity fields, detaches the three
 * listeners, and throws on a second call.
 */
package com.sylelix.erp.view.module.postsale;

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

/**
 * Binds AssignOtherActivity's views and routes iv_back, rl_target_person and btn_assign to
 * onViewClicked.
 */
public class AssignOtherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; clearing it there is what lets a later unbind call detect that it is a
   * repeat.
   */
  private AssignOtherActivity target;

  private View ivBackView;

  /**
   * Cached so unbind can detach the row's listener once target.rlTargetPerson has been nulled.
   */
  private View rlTargetPersonView;

  private View btnAssignView;

  @UiThread
  public AssignOtherActivity_ViewBinding(AssignOtherActivity target) {
    // The decor view is the search root, so this form of the constructor works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignOtherActivity_ViewBinding(final AssignOtherActivity target, View source) {
    this.target = target;

    View view;
    // The lookup, the cast and the caching happen before the listener is attached, so a failed
    // cast leaves iv_back without a listener.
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
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvServicer = Utils.findRequiredViewAsType(source, R.id.tv_servicer, "field 'tvServicer'", TextView.class);
    // tv_target_person gets no listener; only its row, rl_target_person, reacts to taps.
    target.tvTargetPerson = Utils.findRequiredViewAsType(source, R.id.tv_target_person, "field 'tvTargetPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_target_person, "field 'rlTargetPerson' and method 'onViewClicked'");
    target.rlTargetPerson = Utils.castView(view, R.id.rl_target_person, "field 'rlTargetPerson'", RelativeLayout.class);
    rlTargetPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be an EditText in the layout, because the activity reads and trims its text for the
    // assign request.
    target.editAssignRemark = Utils.findRequiredViewAsType(source, R.id.edit_assign_remark, "field 'editAssignRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btnAssign' and method 'onViewClicked'");
    target.btnAssign = Utils.castView(view, R.id.btn_assign, "field 'btnAssign'", Button.class);
    btnAssignView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, on top of
    // the XClickUtil check the activity applies to this button.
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
    AssignOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is held in a local so the nulling below can proceed after the field itself is
    // cleared.
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvBianhao = null;
    target.tvProject = null;
    target.tvSchool = null;
    target.tvServicer = null;
    target.tvTargetPerson = null;
    target.rlTargetPerson = null;
    target.editAssignRemark = null;
    target.btnAssign = null;

    // Each listener is removed through its cached View, because the activity fields that pointed
    // to these views were nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTargetPersonView.setOnClickListener(null);
    rlTargetPersonView = null;
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
  }
}
