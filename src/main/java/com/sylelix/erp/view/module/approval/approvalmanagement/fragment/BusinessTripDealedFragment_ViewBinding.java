/*
 * Binds the fragment's list, refresh layout and two filter text views by id, and routes clicks on
 * both filter views to onViewClicked. unbind undoes all of it, clearing the fields and the
 * listeners.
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

public class BusinessTripDealedFragment_ViewBinding implements Unbinder {
  private BusinessTripDealedFragment target;

  private View viewTvCreatorname;

  private View viewTvCreatedate;

  @UiThread
  public BusinessTripDealedFragment_ViewBinding(final BusinessTripDealedFragment target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes binding fail, with the quoted
    // field name in the message.
    target.rcyEngineeringList=Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh=Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_creatorname, "field 'tvCreatorname' and method 'onViewClicked'");
    target.tvCreatorname=Utils.castView(view, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
    // The clicked views are kept here so unbind can remove their listeners.
    viewTvCreatorname=view;
    // A debouncing listener drops further clicks until the one in progress has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_createdate, "field 'tvCreatedate' and method 'onViewClicked'");
    target.tvCreatedate=Utils.castView(view, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    viewTvCreatedate=view;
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
    BusinessTripDealedFragment target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList=null;
    target.srfFresh=null;
    target.tvCreatorname=null;
    target.tvCreatedate=null;

    // Removing the listeners stops the views from holding the fragment.
    viewTvCreatorname.setOnClickListener(null);
    viewTvCreatorname=null;
    viewTvCreatedate.setOnClickListener(null);
    viewTvCreatedate=null;
  }
}
