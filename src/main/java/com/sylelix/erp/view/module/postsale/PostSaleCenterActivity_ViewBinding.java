/*
 * Finds PostSaleCenterActivity's title bar, tabs, pager, date range views, district and school
 * filter rows and search container under a root view and stores each in the activity's fields. Six
 * of these views get debounced listeners that all forward the tapped view to onViewClicked(View),
 * so the activity must tell them apart by id. Each clickable view is also cached in a field here
 * so that unbind can still reach it after the activity's fields are cleared. A missing id or a
 * mismatched widget class throws IllegalStateException at that lookup, and a second unbind throws
 * too.
 */
package com.sylelix.erp.view.module.postsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

/**
 * Binds PostSaleCenterActivity's filter rows, tabs and pager; six views go to onViewClicked.
 */
public class PostSaleCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on its null state to reject a second
   * call.
   */
  private PostSaleCenterActivity target;

  private View ivBackView;

  /**
   * On this screen iv_right is clickable, so it has a cached view here and unbind has a listener
   * to detach from it.
   */
  private View ivRightView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View rlDistrictView;

  private View rlSchoolView;

  @UiThread
  public PostSaleCenterActivity_ViewBinding(PostSaleCenterActivity target) {
    // The decor view is searched, so the tabs, pager and filter rows must all be in the activity's
    // content view by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSaleCenterActivity_ViewBinding(final PostSaleCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    // findRequiredView, castView and then caching means a wrong widget class under iv_right throws
    // before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TabLayout and ViewPager are only looked up; no listener is attached to them here.
    target.tabPostSaleCenter = Utils.findRequiredViewAsType(source, R.id.tab_post_sale_center, "field 'tabPostSaleCenter'", TabLayout.class);
    target.vpPostSaleCenter = Utils.findRequiredViewAsType(source, R.id.vp_post_sale_center, "field 'vpPostSaleCenter'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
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
    // rl_datetime_below is fetched untyped, so any View class in the layout satisfies it.
    target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_district_below, like rl_datetime_below, is untyped and gets no listener; only rl_district
    // and rl_school are wired.
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    // ll_root is looked up last, so a layout missing it throws after all six listeners are already
    // attached; this constructor does not undo them.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSaleCenterActivity target = this.target;
    // A repeat call fails here before any field is touched, because the first unbind already set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is cleared here; a field added to the
    // constructor needs a matching line in this list.
    target.ivBack = null;
    target.tvTitle = null;
    target.leftBack = null;
    target.ivRight = null;
    target.tabPostSaleCenter = null;
    target.vpPostSaleCenter = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlDatetime = null;
    target.rlDatetimeBelow = null;
    target.tvDistrict = null;
    target.rlDistrict = null;
    target.rlDistrictBelow = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.llSearchCondition = null;
    target.llRoot = null;

    // Listener removal uses the six cached views, because the activity's own references to them
    // were nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
  }
}
