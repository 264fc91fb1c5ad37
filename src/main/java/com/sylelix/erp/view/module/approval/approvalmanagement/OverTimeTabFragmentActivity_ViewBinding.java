/*
 * Wires the overtime approval activity to its layout: the constructor finds each required view by
 * id under the given root, casts it, stores it in the activity's field, and hooks the back icon's
 * click to onViewClicked. unbind reverses this by nulling every field and detaching that click
 * listener, and may run only once per binding.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class OverTimeTabFragmentActivity_ViewBinding implements Unbinder {
  private OverTimeTabFragmentActivity target;

  /**
   * Kept so unbind can remove the click listener installed on the back icon.
   */
  private View view7f080133;

  @UiThread
  public OverTimeTabFragmentActivity_ViewBinding(OverTimeTabFragmentActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverTimeTabFragmentActivity_ViewBinding(final OverTimeTabFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080133 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // does not call finish twice.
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
    target.tabPostSaleCenter = Utils.findRequiredViewAsType(source, R.id.tab_post_sale_center, "field 'tabPostSaleCenter'", TabLayout.class);
    target.vpPostSaleCenter = Utils.findRequiredViewAsType(source, R.id.vp_post_sale_center, "field 'vpPostSaleCenter'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverTimeTabFragmentActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tabPostSaleCenter = null;
    target.vpPostSaleCenter = null;
    target.llRoot = null;

    // Detaching the listener stops its reference to the activity from keeping the activity alive
    // through the view.
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
  }
}
