/*
 * Connects the views of the inspection detail-list activity's layout to that activity's fields,
 * and sends clicks on six of those views to its onViewClicked method. The constructor looks up
 * each view by id under a root view, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps its own reference, so that unbind can later detach the
 * listener. unbind reverses the binding and may run only once; a second call throws.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class InspectionManageDetailListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private InspectionManageDetailListActivity target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners. There
   * is one field for each setOnClickListener call in the constructor.
   */
  private View view7f080133;

  private View view7f080239;

  private View view7f080264;

  private View view7f08027d;

  private View view7f080277;

  private View view7f080056;

  @UiThread
  public InspectionManageDetailListActivity_ViewBinding(
      InspectionManageDetailListActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionManageDetailListActivity_ViewBinding(
      final InspectionManageDetailListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception whose message includes this
    // description, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080133 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method, so the activity must tell them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single step, without keeping a
    // separate listener reference.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_datetime, "field 'rlDatetime' and method 'onViewClicked'");
    target.rlDatetime = Utils.castView(view, R.id.rl_datetime, "field 'rlDatetime'", RelativeLayout.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "below" views are bound as plain View with no cast, so they can be of any widget type in
    // the layout.
    target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTypeBelow = Utils.findRequiredView(source, R.id.rl_type_below, "field 'rlTypeBelow'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    view7f080277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If a view in the layout has a different class than the field expects, these typed lookups
    // throw instead of returning a mismatched view.
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionManageDetailListActivity target = this.target;
    // The target was cleared by the first call, so calling unbind a second time fails here before
    // any other step runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the activity no
    // longer uses them.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvDatetime = null;
    target.rlDatetime = null;
    target.rlDatetimeBelow = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.rlSchoolBelow = null;
    target.tvType = null;
    target.rlType = null;
    target.rlTypeBelow = null;
    target.tvStatus = null;
    target.rlStatus = null;
    target.llSearchCondition = null;
    target.rcyInfo = null;
    target.srfInfo = null;
    target.btnExit = null;

    // Removing each listener also releases the anonymous listener that holds the target, so the
    // views no longer reach the activity through their listeners.
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
