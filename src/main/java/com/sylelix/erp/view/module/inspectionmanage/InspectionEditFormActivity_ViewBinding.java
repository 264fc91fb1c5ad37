/*
 * Looks up views in an InspectionEditFormActivity layout, stores them in the activity's fields,
 * and sends clicks on five of them to the activity's onViewClicked; unbind later undoes all of it.
 * The two-argument constructor does the work, searching under a given root view, and the
 * one-argument form passes the activity window's decor view as that root. Each clickable view is
 * also kept in a view2131... field so unbind can detach its listener. Construction must finish
 * before unbind, and unbind may run only once, since a second call throws.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class InspectionEditFormActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private InspectionEditFormActivity target;

  /**
   * Holds the clickable ivBack view so unbind can remove its listener; the other view2131...
   * fields do the same for rlType, ivPicture, llServicePic and btnSave.
   */
  private View view2131231027;

  private View view2131231357;

  private View view2131231046;

  private View view2131231117;

  private View view2131230826;

  @UiThread
  public InspectionEditFormActivity_ViewBinding(InspectionEditFormActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionEditFormActivity_ViewBinding(final InspectionEditFormActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this description naming the field and
    // method, so a layout without iv_back stops binding here instead of leaving ivBack null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the class; a view of another type raises an error naming ivBack.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // Each debounced listener forwards to the same onViewClicked, which must tell the five views
    // apart by the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvProblemLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_problem_level3, "field 'tvProblemLevel3'", TextView.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.rlPositionBelow = Utils.findRequiredView(source, R.id.rl_position_below, "field 'rlPositionBelow'");
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbInnormal = Utils.findRequiredViewAsType(source, R.id.rb_innormal, "field 'rbInnormal'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.rlResultBelow = Utils.findRequiredView(source, R.id.rl_result_below, "field 'rlResultBelow'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_pic, "field 'llServicePic' and method 'onViewClicked'");
    target.llServicePic = Utils.castView(view, R.id.ll_service_pic, "field 'llServicePic'", LinearLayout.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; an exception at any earlier step leaves the fields before it assigned and the
    // later ones untouched.
    target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionEditFormActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views once the screen no
    // longer needs them.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvProblemLevel3 = null;
    target.etPosition = null;
    target.rlPosition = null;
    target.rlPositionBelow = null;
    target.rbNormal = null;
    target.rbInnormal = null;
    target.rgResult = null;
    target.rlResult = null;
    target.rlResultBelow = null;
    target.tvType = null;
    target.rlType = null;
    target.llMsg = null;
    target.editContent = null;
    target.ivPicture = null;
    target.llServicePic = null;
    target.btnSave = null;
    target.llPicTitle = null;

    // Removing each listener breaks the link from the view back to target held by the anonymous
    // listener, and the field is then cleared.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
