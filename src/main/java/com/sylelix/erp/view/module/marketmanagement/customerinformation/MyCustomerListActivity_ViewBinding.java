/*
 * Looks up the views of the customer list screen under a given root, stores them in eleven fields
 * of MyCustomerListActivity, and routes taps on the back icon to the activity's no-argument
 * onViewClicked, which finishes it. Because that is the only view given a listener, it is the only
 * one kept here so that unbind can detach it. unbind nulls every field and may be called only
 * once.
 */
package com.sylelix.erp.view.module.marketmanagement.customerinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, and unbind uses it to detect a second call.
   */
  private MyCustomerListActivity target;

  /**
   * The back icon is kept so unbind can remove its click listener.
   */
  private View view2131231027;

  @UiThread
  public MyCustomerListActivity_ViewBinding(MyCustomerListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerListActivity_ViewBinding(final MyCustomerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is ignored because this handler takes no arguments and only finishes the
        // activity.
        target.onViewClicked();
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etSearchcontent = Utils.findRequiredViewAsType(source, R.id.et_searchcontent, "field 'etSearchcontent'", EditText.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    // The search field, list and refresh layout bound here are the ones initView and loadDataList
    // use.
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.etSearchcontent = null;
    target.rlPosition = null;
    target.llSearchCondition = null;
    target.rcyInfo = null;
    target.srfInfo = null;

    // Removing the listener drops the anonymous class that captures the activity.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
  }
}
