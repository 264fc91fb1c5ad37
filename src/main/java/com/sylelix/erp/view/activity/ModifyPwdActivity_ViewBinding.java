/*
 * Connects ModifyPwdActivity's fields to its views when constructed, and disconnects them again in
 * unbind. The constructor resolves each id inside the source view and casts the result to the
 * field's declared type. For the two clickable views it also keeps the view and attaches a
 * debounced listener that forwards to the activity's onViewClicked. unbind may run only once: it
 * nulls the activity fields first, then detaches the listeners through the views this object kept.
 */
package com.sylelix.erp.view.activity;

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
 * Binds ModifyPwdActivity's title bar and password fields, and routes iv_back and btn_save_pwd
 * to onViewClicked. unbind() releases both.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, and that null is how a repeated
   * unbind is detected.
   */
  private ModifyPwdActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener after the activity field has been
   * nulled.
   */
  private View ivBackView;

  private View btnSavePwdView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches the whole window's decor view, so the layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The message names both the field
    // and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick burst of taps calls onViewClicked once.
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
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    // The save button goes through the same onViewClicked as the back icon, so that method must
    // tell the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_save_pwd, "field 'btnSavePwd' and method 'onViewClicked'");
    target.btnSavePwd = Utils.castView(view, R.id.btn_save_pwd, "field 'btnSavePwd'", Button.class);
    btnSavePwdView = view;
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
    ModifyPwdActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnSavePwd = null;

    // The listeners are removed through the saved views because the activity's own fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSavePwdView.setOnClickListener(null);
    btnSavePwdView = null;
  }
}
