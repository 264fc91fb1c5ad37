/*
 * Connects AddSpecialExplainActivity's bound fields and its onViewClicked handler to the views in
 * its layout, in the form ButterKnife generates. The constructor finds each view by id inside a
 * source view, casts it into the matching target field, and sends clicks on the back arrow and the
 * save button to onViewClicked. unbind undoes all of this. The two clickable views are kept in
 * fields so that their listeners can be detached later.
 */
package com.sylelix.erp.view.module.inspectionmanage;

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

public class AddSpecialExplainActivity_ViewBinding implements Unbinder {
  private AddSpecialExplainActivity target;

  private View ivBackView;

  private View saveButtonView;

  @UiThread
  public AddSpecialExplainActivity_ViewBinding(AddSpecialExplainActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecialExplainActivity_ViewBinding(final AddSpecialExplainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing from the layout. castView fails the same way when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // finished being dispatched.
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
    target.etSpecialExplain = Utils.findRequiredViewAsType(source, R.id.et_special_explain, "field 'etSpecialExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_special_explain, "field 'btnSaveSpecialExplain' and method 'onViewClicked'");
    target.btnSaveSpecialExplain = Utils.castView(view, R.id.btn_save_special_explain, "field 'btnSaveSpecialExplain'", Button.class);
    saveButtonView = view;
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
    AddSpecialExplainActivity target = this.target;
    // The first call clears target, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.etSpecialExplain = null;
    target.btnSaveSpecialExplain = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, after the fields
    // have been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
