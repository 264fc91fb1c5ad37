/*
 * Connects PostSaleRecordsActivity's title bar, filter rows, date range, list and refresh layout
 * to its fields. Taps on six views go to onViewClicked(View) with the tapped view as argument: the
 * back icon, the project, district and status rows, and the start and end time. Each lookup is
 * required and typed, so a missing id or a wrong widget type stops binding with an
 * IllegalStateException. unbind nulls the fields, then removes the six listeners, and may run only
 * once.
 */
package com.sylelix.erp.view.module.postsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PostSaleRecordsActivity's filter rows and list; six views go to onViewClicked.
 */
public class PostSaleRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a later unbind throw.
   */
  private PostSaleRecordsActivity target;

  /**
   * These six references stay usable during unbind after the activity's fields are nulled, and
   * unbind uses them to remove the listeners.
   */
  private View ivBackView;

  private View rlProjectView;

  private View rlDistrictView;

  private View rlStatusView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  @UiThread
  public PostSaleRecordsActivity_ViewBinding(PostSaleRecordsActivity target) {
    // Searches the activity's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSaleRecordsActivity_ViewBinding(final PostSaleRecordsActivity target, View source) {
    this.target = target;

    View view;
    // The search-condition container is bound but gets no listener; only the rows and time fields
    // below do.
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler, so the activity tells the six sources apart
        // only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rcyInfo and srfInfo are the list and its pull-to-refresh container; they get no listeners
    // here, so refresh and paging callbacks have to be set by the activity.
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    rlProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The under-row views are bound as plain View, with no type check.
    target.rlProjectBelow = Utils.findRequiredView(source, R.id.rl_project_below, "field 'rlProjectBelow'");
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The date-time row itself has no listener; taps are taken only on tvStartTime and tvEndTime.
    target.rlDatetime = Utils.findRequiredViewAsType(source, R.id.rl_datetime, "field 'rlDatetime'", RelativeLayout.class);
    target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target first so a repeat call fails at once, then nulls the activity's 21 view
   * fields, then detaches and drops the six listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostSaleRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchCondition = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.rcyInfo = null;
    target.srfInfo = null;
    target.leftBack = null;
    target.rlProject = null;
    target.rlProjectBelow = null;
    target.tvProject = null;
    target.rlDistrict = null;
    target.rlDistrictBelow = null;
    target.tvDistrict = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.rlDatetime = null;
    target.rlDatetimeBelow = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlProjectView.setOnClickListener(null);
    rlProjectView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
