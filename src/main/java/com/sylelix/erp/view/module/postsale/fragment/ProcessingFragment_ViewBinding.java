/*
 * Fills ProcessingFragment's list and refresh-layout fields by id from the inflated view, and
 * nulls them again in unbind.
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

public class ProcessingFragment_ViewBinding implements Unbinder {
  private ProcessingFragment target;

  @UiThread
  public ProcessingFragment_ViewBinding(ProcessingFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is absent or the view has another type.
    target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList = null;
    target.srfFresh = null;
  }
}
