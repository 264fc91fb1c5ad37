/*
 * Connects an OverTimeDealedFragment to its inflated layout. The constructor finds the list, the
 * refresh layout and both filter text views by id and writes them into the fragment's fields. It
 * routes clicks on both filter views to onViewClicked through debouncing listeners. unbind undoes
 * all of this and may run only once.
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

public class OverTimeDealedFragment_ViewBinding implements Unbinder {
  private OverTimeDealedFragment target;

  private View viewCreatorname;

  private View viewCreatedate;

  @UiThread
  public OverTimeDealedFragment_ViewBinding(final OverTimeDealedFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id or view type is absent from
    // the layout.
    target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_creatorname, "field 'tvCreatorname' and method 'onViewClicked'");
    target.tvCreatorname = Utils.castView(view, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
    // Kept so that unbind can detach the click listener.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OverTimeDealedFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList = null;
    target.srfFresh = null;
    target.tvCreatorname = null;
    target.tvCreatedate = null;

    // Removes the click listeners so the views no longer call back into the fragment.
    viewCreatorname.setOnClickListener(null);
    viewCreatorname = null;
    viewCreatedate.setOnClickListener(null);
    viewCreatedate = null;
  }
}
