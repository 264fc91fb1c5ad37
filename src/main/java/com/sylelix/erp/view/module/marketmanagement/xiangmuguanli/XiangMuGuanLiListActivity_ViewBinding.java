/*
 * Finds XiangMuGuanLiListActivity's title bar, filter rows, date range views, refresh layout and
 * RecyclerView under a root view and stores each in the activity's fields. Eight of these views
 * get debounced click listeners. Each of the eight is cached in a field of its own so unbind can
 * detach it after the activity's fields are cleared. Views fetched with plain findRequiredView,
 * which are the *Below fields and rlDatetimeBelow, accept any View class; every other lookup must
 * match the declared widget class or it throws. unbind nulls all activity fields, removes the
 * eight listeners and throws if called twice.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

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
 * Binds XiangMuGuanLiListActivity's filter rows and list. rl_xiangmu_jiafangdanwei is listed in
 * both @OnClick methods, so a tap on it calls onViewClicked(View) and then onViewClicked().
 */
public class XiangMuGuanLiListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; the check in unbind reads it to refuse a second
   * call.
   */
  private XiangMuGuanLiListActivity target;

  /**
   * This View field and the seven after it correspond one to one with the clickable views. Each
   * one is the handle unbind uses to detach that view's listener.
   */
  private View ivBackView;

  private View rlXiangmuCategoryView;

  private View rlXiangmuJiafangdanweiView;

  private View rlXiangmuNameView;

  private View rlXiangmuFuzherenView;

  private View rlStatusView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  @UiThread
  public XiangMuGuanLiListActivity_ViewBinding(XiangMuGuanLiListActivity target) {
    // Binding against the decor view means the activity's content view must already be set, since
    // every id below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiangMuGuanLiListActivity_ViewBinding(final XiangMuGuanLiListActivity target,
      View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup's exception message
    // says which binding needed the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_back is only looked up, not wired, so taps on it never reach onViewClicked from this
    // class.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_category, "field 'rlXiangmuCategory' and method 'onViewClicked'");
    target.rlXiangmuCategory = Utils.castView(view, R.id.rl_xiangmu_category, "field 'rlXiangmuCategory'", RelativeLayout.class);
    rlXiangmuCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiangmuCategory = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_category, "field 'tvXiangmuCategory'", TextView.class);
    // Plain findRequiredView returns a View without casting, so these *Below fields fit whatever
    // widget the layout uses under that id.
    target.rlXiangmuCategoryBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_category_below, "field 'rlXiangmuCategoryBelow'");
    // The description lists onViewClicked twice because two click bindings on the activity share
    // this id.
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_jiafangdanwei, "field 'rlXiangmuJiafangdanwei', method 'onViewClicked', and method 'onViewClicked'");
    target.rlXiangmuJiafangdanwei = Utils.castView(view, R.id.rl_xiangmu_jiafangdanwei, "field 'rlXiangmuJiafangdanwei'", RelativeLayout.class);
    rlXiangmuJiafangdanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // If onViewClicked(View) throws, the no-argument call below never runs.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvXiangmuJiafangdanwei = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_jiafangdanwei, "field 'tvXiangmuJiafangdanwei'", TextView.class);
    target.rlXiangmuJiafangdanweiBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_jiafangdanwei_below, "field 'rlXiangmuJiafangdanweiBelow'");
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_name, "field 'rlXiangmuName' and method 'onViewClicked'");
    target.rlXiangmuName = Utils.castView(view, R.id.rl_xiangmu_name, "field 'rlXiangmuName'", RelativeLayout.class);
    rlXiangmuNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiangmuName = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_name, "field 'tvXiangmuName'", TextView.class);
    target.rlXiangmuNameBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_name_below, "field 'rlXiangmuNameBelow'");
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_fuzheren, "field 'rlXiangmuFuzheren' and method 'onViewClicked'");
    target.rlXiangmuFuzheren = Utils.castView(view, R.id.rl_xiangmu_fuzheren, "field 'rlXiangmuFuzheren'", RelativeLayout.class);
    rlXiangmuFuzherenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFuzheren = Utils.findRequiredViewAsType(source, R.id.tv_fuzheren, "field 'tvFuzheren'", TextView.class);
    target.rlXiangmuFuzherenBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_fuzheren_below, "field 'rlXiangmuFuzherenBelow'");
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
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    // All eight listeners call the same onViewClicked(View); the View passed in, and so its id, is
    // the only thing that tells the start time, end time and filter rows apart.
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
    target.rlDatetime = Utils.findRequiredViewAsType(source, R.id.rl_datetime, "field 'rlDatetime'", RelativeLayout.class);
    // rl_datetime and rl_datetime_below are only looked up, with no listener; in this class, taps
    // on the date range reach the activity only through tv_start_time and tv_end_time.
    target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    // Cast to plain RecyclerView, so any RecyclerView subclass placed under rcy_info in the layout
    // still passes the type check.
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangMuGuanLiListActivity target = this.target;
    // A second unbind fails here, before touching any field, because the first call already set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; the order carries no meaning, but
    // every field assigned in the constructor must appear here or the activity keeps that view
    // reference.
    target.llRoot = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.leftBack = null;
    target.rlXiangmuCategory = null;
    target.tvXiangmuCategory = null;
    target.rlXiangmuCategoryBelow = null;
    target.rlXiangmuJiafangdanwei = null;
    target.tvXiangmuJiafangdanwei = null;
    target.rlXiangmuJiafangdanweiBelow = null;
    target.rlXiangmuName = null;
    target.tvXiangmuName = null;
    target.rlXiangmuNameBelow = null;
    target.rlXiangmuFuzheren = null;
    target.tvFuzheren = null;
    target.rlXiangmuFuzherenBelow = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.llSearchCondition = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlDatetime = null;
    target.rlDatetimeBelow = null;
    target.srfInfo = null;
    target.rcyInfo = null;

    // These removals need the cached View fields, because the activity fields that pointed to the
    // same views were nulled above. The listener removed for rl_xiangmu_jiafangdanwei is the one
    // that makes both method calls.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlXiangmuCategoryView.setOnClickListener(null);
    rlXiangmuCategoryView = null;
    rlXiangmuJiafangdanweiView.setOnClickListener(null);
    rlXiangmuJiafangdanweiView = null;
    rlXiangmuNameView.setOnClickListener(null);
    rlXiangmuNameView = null;
    rlXiangmuFuzherenView.setOnClickListener(null);
    rlXiangmuFuzherenView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
