/*
 * The constructor finds each required view by id in source, casts it and stores it in the
 * fragment's field, and gives rl_status a debounced listener that calls onViewClicked. unbind
 * nulls those fields and takes the listener off again.
 */
package com.sylelix.erp.view.module.servicev2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires the fragment's view fields and the rl_status click. Each instance can be unbound only
 * once.
 */
public class ServiceState1Fragment_ViewBinding implements Unbinder {
  private ServiceState1Fragment target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View rlStatusView;

  @UiThread
  public ServiceState1Fragment_ViewBinding(final ServiceState1Fragment target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // One lookup serves both the rlStatus field and the click listener, and the error message
    // names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceState1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.rlStatus = null;
    target.rcyInfo = null;
    target.srfInfo = null;

    // The anonymous listener holds the fragment, so removing it stops the view from keeping a
    // reference to the fragment.
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
  }
}
