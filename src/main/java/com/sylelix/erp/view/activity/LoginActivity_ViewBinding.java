/*
 * Connects LoginActivity's views to its fields and sends clicks on six of them to its
 * onViewClicked method, then undoes that work in unbind. The constructor finds each view by id in
 * the source view, casts it to the field's type, and adds a debouncing click listener where a
 * handler is bound. It also keeps each clickable View in its own field, so unbind can still remove
 * listeners after the activity's fields are cleared. unbind is meant to run once, after
 * construction; a second call throws.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * These click-target fields hold the same View objects as the activity's fields. They are kept
   * here because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View tvTitleClickTarget;

  private View tvWorkerleaderClickTarget;

  private View tvLabourcompanyClickTarget;

  private View tvProjectDeptClickTarget;

  private View btnLoginClickTarget;

  private View btnGoAlibabaRealIdentityClickTarget;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The short form binds against the window's decor view. It must run after the layout is set,
    // because every lookup below is required and fails if the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // A view with both a field and a handler is fetched untyped first, so the same View can be
    // kept for unbinding and also cast for the field. The description string names the field and
    // the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickTarget = view;
    // Rapid repeat clicks are filtered by the debouncing base class before doClick runs. All six
    // views forward to the same onViewClicked, which must tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three input fields get no listener, so they are only looked up and cast to EditText.
    target.etUserName =
        Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPassWord =
        Utils.findRequiredViewAsType(source, R.id.et_passWord, "field 'etPassWord'", EditText.class);
    target.etCode =
        Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_workerleader, "field 'tvWorkerleader' and method 'onViewClicked'");
    target.tvWorkerleader = Utils.castView(view, R.id.tv_workerleader, "field 'tvWorkerleader'", PressableTextView.class);
    tvWorkerleaderClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_labourcompany, "field 'tvLabourcompany' and method 'onViewClicked'");
    target.tvLabourcompany = Utils.castView(view, R.id.tv_labourcompany, "field 'tvLabourcompany'", PressableTextView.class);
    tvLabourcompanyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_dept, "field 'tvProjectDept' and method 'onViewClicked'");
    target.tvProjectDept = Utils.castView(view, R.id.tv_project_dept, "field 'tvProjectDept'", PressableTextView.class);
    tvProjectDeptClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goAlibabaRealIdentity, "field 'btnGoAlibabaRealIdentity' and method 'onViewClicked'");
    target.btnGoAlibabaRealIdentity = Utils.castView(view, R.id.btn_goAlibabaRealIdentity, "field 'btnGoAlibabaRealIdentity'", Button.class);
    btnGoAlibabaRealIdentityClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivLogo = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.etPassWord = null;
    target.etCode = null;
    target.tvWorkerleader = null;
    target.tvLabourcompany = null;
    target.tvProjectDept = null;
    target.btnLogin = null;
    target.btnGoAlibabaRealIdentity = null;

    // Each anonymous listener captures target, so it is removed from its view before the
    // click-target reference is dropped.
    tvTitleClickTarget.setOnClickListener(null);
    tvTitleClickTarget = null;
    tvWorkerleaderClickTarget.setOnClickListener(null);
    tvWorkerleaderClickTarget = null;
    tvLabourcompanyClickTarget.setOnClickListener(null);
    tvLabourcompanyClickTarget = null;
    tvProjectDeptClickTarget.setOnClickListener(null);
    tvProjectDeptClickTarget = null;
    btnLoginClickTarget.setOnClickListener(null);
    btnLoginClickTarget = null;
    btnGoAlibabaRealIdentityClickTarget.setOnClickListener(null);
    btnGoAlibabaRealIdentityClickTarget = null;
  }
}
