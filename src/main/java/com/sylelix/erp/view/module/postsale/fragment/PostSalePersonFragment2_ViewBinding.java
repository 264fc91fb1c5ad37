/*
 * Connects PostSalePersonFragment2's two view fields to their views in an inflated layout and
 * later disconnects them. The constructor looks up each view by ID as a required view of the
 * expected type. unbind clears the stored target first and then both fields.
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

public class PostSalePersonFragment2_ViewBinding implements Unbinder {
  private PostSalePersonFragment2 target;

  @UiThread
  public PostSalePersonFragment2_ViewBinding(PostSalePersonFragment2 target, View source) {
    this.target = target;

    target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
    target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSalePersonFragment2 target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyEngineeringList = null;
    target.srfFresh = null;
  }
}
