/*
 * Looks up the views of an inspection-writing screen inside a source view, stores them on the
 * activity's fields, and sends clicks on eight of them to the activity's single onViewClicked
 * handler. The one-argument constructor searches the window's decor view, so it can only succeed
 * once the activity's content view is in place. Each clickable view is also kept in a private
 * field of this object so that unbind can later detach its listener. unbind clears every bound
 * field and listener and may run once; a second call throws.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableImageView;
import com.sylelix.erp.view.widget.PressableTextView;

public class InspectionWriteFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private InspectionWriteFormActivity target;

  /**
   * This and the seven fields below each hold one clickable view, so unbind can remove its
   * listener even after the activity's fields are nulled.
   */
  private View view2131231027;

  private View view2131231614;

  private View view2131231357;

  private View view2131231046;

  private View view2131231117;

  private View view2131230827;

  private View view2131231588;

  private View view2131231193;

  @UiThread
  public InspectionWriteFormActivity_ViewBinding(InspectionWriteFormActivity target) {
    // Delegates with the decor view as the root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionWriteFormActivity_ViewBinding(final InspectionWriteFormActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names both the field and the click
    // method, so the error points at what expected the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // The debouncing listener ignores a repeat click that lands before the main thread has
    // re-enabled clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method; the activity tells them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in a private
    // field.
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
    target.tvProblemLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_problem_level3, "field 'tvProblemLevel3'", TextView.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    // Looked up without a type check, so the activity field only needs to be a plain View.
    target.rlPositionBelow = Utils.findRequiredView(source, R.id.rl_position_below, "field 'rlPositionBelow'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_pic, "field 'llServicePic' and method 'onViewClicked'");
    target.llServicePic = Utils.castView(view, R.id.ll_service_pic, "field 'llServicePic'", LinearLayout.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbOtherNormal = Utils.findRequiredViewAsType(source, R.id.cb_other_normal, "field 'cbOtherNormal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save_and_continue, "field 'btnSaveAndContinue' and method 'onViewClicked'");
    target.btnSaveAndContinue = Utils.castView(view, R.id.btn_save_and_continue, "field 'btnSaveAndContinue'", Button.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_normal, "field 'tvOtherNormal' and method 'onViewClicked'");
    target.tvOtherNormal = Utils.castView(view, R.id.tv_other_normal, "field 'tvOtherNormal'", TextView.class);
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.piv_del_position, "field 'pivDelPosition' and method 'onViewClicked'");
    target.pivDelPosition = Utils.castView(view, R.id.piv_del_position, "field 'pivDelPosition'", PressableImageView.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers must invoke the super version when overriding, because the view fields and listeners
   * are released here.
   */
  @Override
  @CallSuper
  public void unbind() {
    InspectionWriteFormActivity target = this.target;
    // Reading target into a local first lets a second call fail fast instead of nulling fields on
    // a cleared object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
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
    target.tvType = null;
    target.rlType = null;
    target.llMsg = null;
    target.editContent = null;
    target.ivPicture = null;
    target.llServicePic = null;
    target.cbOtherNormal = null;
    target.btnSaveAndContinue = null;
    target.tvOtherNormal = null;
    target.llPicTitle = null;
    target.pivDelPosition = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
  }
}
