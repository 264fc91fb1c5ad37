/*
 * Finds the fragment's list, refresh layout and two filter labels in the inflated view and stores
 * them in its fields. Clicks on both labels and the approve-all button are sent to onViewClicked
 * through DebouncingOnClickListener. unbind undoes this: it nulls the fields and detaches the
 * listeners, and it throws if called a second time.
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

public class BuKaDealedFragment_ViewBinding implements Unbinder {
  private BuKaDealedFragment target;

  /**
   * These views are kept here so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View tvCreatornameView;
  private View tvCreatedateView;
  private View btnAllagreeOvertimeView;

  @UiThread
  public BuKaDealedFragment_ViewBinding(final BuKaDealedFragment target, View source) {
    this.target = target;

    View view;
    target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_creatorname, "field 'tvCreatorname' and method 'onViewClicked'");
    target.tvCreatorname = Utils.castView(view, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
    tvCreatornameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_createdate, "field 'tvCreatedate' and method 'onViewClicked'");
    target.tvCreatedate = Utils.castView(view, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    tvCreatedateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button has no fragment field, so the reference stored here is the only way to reach it
    // again.
    view = Utils.findRequiredView(source, R.id.btn_allagree_overtime, "method 'onViewClicked'");
    btnAllagreeOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuKaDealedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList = null;
    target.srfFresh = null;
    target.tvCreatorname = null;
    target.tvCreatedate = null;

    // Detaching the listeners releases the click handlers that refer to the fragment.
    tvCreatornameView.setOnClickListener(null);
    tvCreatornameView = null;
    tvCreatedateView.setOnClickListener(null);
    tvCreatedateView = null;
    btnAllagreeOvertimeView.setOnClickListener(null);
    btnAllagreeOvertimeView = null;
  }
}
