/*
 * Links the activity's annotated fields to views in its layout through ButterKnife's Utils
 * lookups, and routes clicks on iv_back and tv_title to onViewClicked. Each lookup is required, so
 * a missing id or a view of the wrong type makes Utils throw while binding. unbind then clears the
 * fields and click listeners, and a second call throws.
 */
package com.sylelix.erp.view.module.postsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class TrackingRecordsActivity_ViewBinding implements Unbinder {
  private TrackingRecordsActivity target;

  /**
   * The back view, kept so unbind can detach its click listener.
   */
  private View view2131231027;

  /**
   * The title view, kept for the same reason.
   */
  private View view2131231645;

  @UiThread
  public TrackingRecordsActivity_ViewBinding(TrackingRecordsActivity target) {
    // Searches the whole window from the decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackingRecordsActivity_ViewBinding(final TrackingRecordsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap on back
    // triggers finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'tvConsumeTime'", TextView.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingRecordsActivity target = this.target;
    // A null target means the bindings were already cleared; it is set to null before the fields,
    // so a repeated unbind fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvConsumeTime = null;
    target.rcyInfo = null;
    target.srfInfo = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
  }
}
