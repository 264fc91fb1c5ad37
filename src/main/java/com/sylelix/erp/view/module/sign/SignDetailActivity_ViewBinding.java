/*
 * Connects SignDetailActivity's annotated fields to views found by id under a root view, and
 * routes back-icon clicks to onViewClicked. The constructor looks up each id and casts it to the
 * field's type, failing at once on a missing or mistyped view. unbind reverses this by nulling
 * every field and detaching the click listener. The instance holds the activity until unbind
 * clears it, and a second unbind throws.
 */
package com.sylelix.erp.view.module.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class SignDetailActivity_ViewBinding implements Unbinder {
  private SignDetailActivity target;

  private View ivBackView;

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailActivity_ViewBinding(final SignDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is the only view here with a click handler, so it is also kept in ivBackView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeated taps that land before it re-enables itself, so a
    // quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSignPerson = Utils.findRequiredViewAsType(source, R.id.tv_sign_person, "field 'tvSignPerson'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignPosition = Utils.findRequiredViewAsType(source, R.id.tv_sign_position, "field 'tvSignPosition'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvNumtotal = Utils.findRequiredViewAsType(source, R.id.tv_numtotal, "field 'tvNumtotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvSignPerson = null;
    target.tvSignDate = null;
    target.tvSignTime = null;
    target.tvSignPosition = null;
    target.tvSubtitle = null;
    target.editRemark = null;
    target.tvNumtotal = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
