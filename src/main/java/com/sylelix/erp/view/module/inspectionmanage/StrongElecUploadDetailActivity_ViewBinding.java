/*
 * Binds StrongElecUploadDetailActivity's district, school, status, time and result views, its list
 * and refresh container, and its title bar. It wires btn_add_tssm, btn_commit and iv_back to the
 * one-argument onViewClicked, which receives the clicked view. Each lookup is independent, so the
 * order here, with iv_back bound last, has no effect on the result. unbind nulls every field, then
 * detaches the three listeners, and a second call throws; a missing id or a view of the wrong type
 * makes the constructor throw, with the field named in the message.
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

/**
 * Binds StrongElecUploadDetailActivity's views and routes iv_back, btn_commit and btn_add_tssm to
 * onViewClicked.
 */
public class StrongElecUploadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind.
   */
  private StrongElecUploadDetailActivity target;

  /**
   * Kept so that unbind can clear the listener on each clickable view.
   */
  private View btnAddTssmView;

  private View btnCommitView;

  private View ivBackView;

  @UiThread
  public StrongElecUploadDetailActivity_ViewBinding(StrongElecUploadDetailActivity target) {
    // Decor view as root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrongElecUploadDetailActivity_ViewBinding(final StrongElecUploadDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds the view and checks its class, so a mismatch is
    // reported with the field name.
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // rcyInfo is cast to RecyclerView, so any RecyclerView subclass declared in the layout also
    // passes the check.
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    // btn_add_tssm, btn_commit and iv_back all call onViewClicked with the clicked view, and the
    // activity picks the action from its id.
    view = Utils.findRequiredView(source, R.id.btn_add_tssm, "field 'btnAddTssm' and method 'onViewClicked'");
    target.btnAddTssm = Utils.castView(view, R.id.btn_add_tssm, "field 'btnAddTssm'", Button.class);
    btnAddTssmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
    target.llSrfInfo = Utils.findRequiredViewAsType(source, R.id.ll_srf_info, "field 'llSrfInfo'", LinearLayout.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // iv_back binds last; its position among the lookups does not change behaviour.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    StrongElecUploadDetailActivity target = this.target;
    // Throws if unbind has already run, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistrict = null;
    target.tvSchool = null;
    target.tvStatus = null;
    target.llTime = null;
    target.llResult = null;
    target.tvTime = null;
    target.tvResult = null;
    target.rcyInfo = null;
    target.btnAddTssm = null;
    target.btnCommit = null;
    target.ivNoData = null;
    target.llSrfInfo = null;
    target.srfInfo = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvNo = null;
    target.ivBack = null;

    // The listeners are removed after all fields are nulled, and each view reference is released
    // only once its listener is gone.
    btnAddTssmView.setOnClickListener(null);
    btnAddTssmView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
