/*
 * Connects the views of InspectionPositionListActivity's layout to its fields with ButterKnife and
 * sends clicks on three of them to onViewClicked. The two-argument constructor looks up each view
 * under a root view, checks its type and stores it on the activity. The back icon, the left back
 * icon and the no-data image also get a debouncing click listener. Those three views are also kept
 * here, so unbind can detach their listeners and null every field in one pass.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InspectionPositionListActivity_ViewBinding implements Unbinder {
  private InspectionPositionListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the
   * activity as ivBack.
   */
  private View ivBackView;

  private View leftBackView;

  private View ivNoDataView;

  @UiThread
  public InspectionPositionListActivity_ViewBinding(InspectionPositionListActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionPositionListActivity_ViewBinding(final InspectionPositionListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener turns a quick burst of taps into one call to onViewClicked. It passes
    // the tapped view through, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step, so no extra reference
    // is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_noData, "field 'ivNoData' and method 'onViewClicked'");
    target.ivNoData = Utils.castView(view, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
    ivNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", SwipeMenuRecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionPositionListActivity target = this.target;
    // A second unbind fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ivNoData = null;
    target.rcyInfo = null;
    target.srfInfo = null;

    // The listeners reach the activity through target, so they are removed before the view
    // references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    ivNoDataView.setOnClickListener(null);
    ivNoDataView = null;
  }
}
