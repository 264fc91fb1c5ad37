/*
 * Connects PendingFragment's rcyEngineeringList and srfFresh fields to the views with ids rcy_tp
 * and srf_tp under the given root view, and sets both fields back to null in unbind.
 */
package com.sylelix.erp.view.module.postsale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  @UiThread
  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here.
    target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFragment target = this.target;
    // unbind works only once, because target is already null on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList = null;
    target.srfFresh = null;
  }
}
