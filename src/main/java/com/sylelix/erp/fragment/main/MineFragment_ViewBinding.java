/*
 * Binds MineFragment's views in the constructor: each view is looked up by id in the source view
 * and assigned to the fragment's field. Six views get a debouncing click listener that forwards to
 * onViewClicked, which then switches on the view's id. unbind nulls every field, detaches each
 * listener, and throws if it is called a second time.
 */
package com.sylelix.erp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these six views keeps a reference only so that unbind can clear its listener. Two of
   * them, the agreement views, are not assigned to any fragment field.
   */
  private View ivBackView;

  private View btnModifyPwdView;

  private View btnLogoutView;

  private View btnDevicebindingView;

  private View tvAgreement1View;

  private View tvAgreement2View;

  /**
   * Must run with a layout that contains all the listed ids. Any missing or mistyped view makes
   * Butter Knife throw before the binding finishes.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View, cast into the field, and then given the listener. The
    // same three steps repeat for the other clickable views that have fields.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.llUs = Utils.findRequiredViewAsType(source, R.id.ll_us, "field 'llUs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd' and method 'onViewClicked'");
    target.btnModifyPwd = Utils.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'", Button.class);
    btnModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_devicebinding, "field 'btn_devicebinding' and method 'onViewClicked'");
    target.btn_devicebinding = Utils.castView(view, R.id.btn_devicebinding, "field 'btn_devicebinding'", TextView.class);
    btnDevicebindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agreement1 and tv_agreement2 only need a click listener, so they are looked up without a
    // cast and never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onViewClicked'");
    tvAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onViewClicked'");
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once, because the target check below throws on a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after the layout is torn
    // down.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvName = null;
    target.ivHead = null;
    target.llTel = null;
    target.llUs = null;
    target.btnModifyPwd = null;
    target.btnLogout = null;
    target.tvAppVersion = null;
    target.btn_devicebinding = null;

    // Detaching each listener breaks the reference from the view to the fragment that the
    // anonymous listener holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnModifyPwdView.setOnClickListener(null);
    btnModifyPwdView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnDevicebindingView.setOnClickListener(null);
    btnDevicebindingView = null;
    tvAgreement1View.setOnClickListener(null);
    tvAgreement1View = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
  }
}
