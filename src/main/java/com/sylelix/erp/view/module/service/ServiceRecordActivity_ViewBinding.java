/*
 * Finds the record screen's count text, list, refresh layout, title bar and filter rows under one
 * root view, and assigns them to the ServiceRecordActivity fields. Seven views get debounced
 * listeners. Six of them forward the clicked view, and the reset view calls the no-argument
 * handler, so the activity must declare both onViewClicked overloads. The binder keeps every
 * clickable view in its own field. This lets unbind(), which succeeds only once, null the
 * activity's fields first and then detach those listeners.
 */
package com.sylelix.erp.view.module.service;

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
 * Binds ServiceRecordActivity's filter rows and list. ptv_reset goes to onViewClicked(); the other
 * clickable views go to onViewClicked(View).
 */
public class ServiceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). Null afterwards means the bindings have been cleared.
   */
  private ServiceRecordActivity target;

  private View ivBackView;

  private View tvStartTimeView;

  private View tvEndTime1View;

  private View rlDistrictView;

  /**
   * Stored like the other clickable views even though its listener ignores the clicked view,
   * because unbind() still has to remove that listener.
   */
  private View ptvResetView;

  private View rlSchoolView;

  private View rlServicerView;

  /**
   * The decor view is the search root, so setContentView must already have run, or the lookups
   * below throw.
   */
  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all of the ids works as source. A missing id or a wrong view type
   * throws IllegalStateException naming the field, and the constructor stops there.
   */
  @UiThread
  public ServiceRecordActivity_ViewBinding(final ServiceRecordActivity target, View source) {
    this.target = target;

    // Carries each clickable view from its lookup through the cast to the listener setup and the
    // stored field.
    View view;
    // Views without a listener are found and cast in one call. For example, rcy_info must be a
    // RecyclerView and srf_info must be a SmartRefreshLayout.
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener keeps the final target reachable from the view until unbind() clears
    // it. The debouncing base drops a second click that arrives while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here tv_right is only bound and gets no listener. Unlike the two form bindings, this binding
    // gives taps on it no handler.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The start-time text passes itself to the handler, so onViewClicked(View) must tell it apart
    // from the end-time text by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the delete icon here. Any click handling on it has to be set up
    // by the activity itself.
    target.ivDelStarttime = Utils.findRequiredViewAsType(source, R.id.iv_del_starttime, "field 'ivDelStarttime'", ImageView.class);
    target.rlStarttime = Utils.findRequiredViewAsType(source, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
    // tv_end_time1 is the clickable end-time view. tv_end_time, bound near the end, is a different
    // view that gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_end_time1, "field 'tvEndTime1' and method 'onViewClicked'");
    target.tvEndTime1 = Utils.castView(view, R.id.tv_end_time1, "field 'tvEndTime1'", TextView.class);
    tvEndTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDelEndtime = Utils.findRequiredViewAsType(source, R.id.iv_del_endtime, "field 'ivDelEndtime'", ImageView.class);
    target.rlEndtime = Utils.findRequiredViewAsType(source, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.ivDistrict = Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'ivDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptv_reset, "field 'ptvReset' and method 'onViewClicked'");
    target.ptvReset = Utils.castView(view, R.id.ptv_reset, "field 'ptvReset'", PressableTextView.class);
    ptvResetView = view;
    // Same debouncing as the other views, but the handler this listener calls takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the overload without arguments, so the reset handler needs no id check and cannot
        // see which view was tapped.
        target.onViewClicked();
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServicer = Utils.findRequiredViewAsType(source, R.id.tv_servicer, "field 'tvServicer'", TextView.class);
    target.ivServicer = Utils.findRequiredViewAsType(source, R.id.iv_servicer, "field 'ivServicer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_servicer, "field 'rlServicer' and method 'onViewClicked'");
    target.rlServicer = Utils.castView(view, R.id.rl_servicer, "field 'rlServicer'", RelativeLayout.class);
    rlServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Both "below" views are bound as plain View, so any view type is accepted for them.
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRecordActivity target = this.target;
    // A repeated unbind() throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the list and the refresh layout. Code that
    // reads these fields after unbinding gets null.
    target.tvServiceNum = null;
    target.rcyInfo = null;
    target.srfInfo = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.leftBack = null;
    target.tvStartTime = null;
    target.ivDelStarttime = null;
    target.rlStarttime = null;
    target.tvEndTime1 = null;
    target.ivDelEndtime = null;
    target.rlEndtime = null;
    target.tvDistrict = null;
    target.ivDistrict = null;
    target.rlDistrict = null;
    target.ptvReset = null;
    target.llDate = null;
    target.tvSchool = null;
    target.ivSchool = null;
    target.rlSchool = null;
    target.tvServicer = null;
    target.ivServicer = null;
    target.rlServicer = null;
    target.tvEndTime = null;
    target.rlDistrictBelow = null;
    target.rlSchoolBelow = null;

    // Detaching each listener removes the reference from the view back to the activity held by the
    // anonymous class. The binder then drops its own reference to the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTime1View.setOnClickListener(null);
    tvEndTime1View = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    ptvResetView.setOnClickListener(null);
    ptvResetView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlServicerView.setOnClickListener(null);
    rlServicerView = null;
  }
}
