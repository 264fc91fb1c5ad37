/*
 * Connects BuKaUnDealFragment to its inflated layout: the constructor looks up each view by id,
 * assigns it to the fragment's fields, and routes taps on three views to onViewClicked through
 * DebouncingOnClickListener. The click views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuKaUnDealFragment_ViewBinding implements Unbinder {
  private BuKaUnDealFragment target;

  /**
   * Held only so that unbind can remove the click listeners it attached.
   */
  private View viewCreatorname;
  private View viewCreatedate;
  private View viewAllagreeOvertime;

  @UiThread
  public BuKaUnDealFragment_ViewBinding(final BuKaUnDealFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has the wrong type, naming the
    // field in the message.
    target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_creatorname, "field 'tvCreatorname' and method 'onViewClicked'");
    target.tvCreatorname = Utils.castView(view, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
    viewCreatorname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_createdate, "field 'tvCreatedate' and method 'onViewClicked'");
    target.tvCreatedate = Utils.castView(view, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    viewCreatedate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bulk-agree button has no field in the fragment; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.btn_allagree_overtime, "method 'onViewClicked'");
    viewAllagreeOvertime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuKaUnDealFragment target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList = null;
    target.srfFresh = null;
    target.tvCreatorname = null;
    target.tvCreatedate = null;

    // Detaching the listeners stops later taps from calling into the fragment after unbinding.
    viewCreatorname.setOnClickListener(null);
    viewCreatorname = null;
    viewCreatedate.setOnClickListener(null);
    viewCreatedate = null;
    viewAllagreeOvertime.setOnClickListener(null);
    viewAllagreeOvertime = null;
  }
}
