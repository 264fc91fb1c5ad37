/*
 * Each view id is resolved once under the root, type-checked and stored in the activity, and the
 * three clickable views pass themselves to the one-argument onViewClicked so the activity can act
 * on the id. The list is cast to SwipeMenuRecyclerView and its container to SmartRefreshLayout, so
 * the layout must declare those classes. unbind nulls every field in binding order, then removes
 * the three listeners, and throws if it has already run. A layout without one of these ids fails
 * when the binding is created, not when the field is first used.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds StrongElecInvestActivity's own views (its adapters' view holders have their own
 * bindings) and routes iv_back, btn_logout and btn_commit to onViewClicked.
 */
public class StrongElecInvestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind's null check depends on that.
   */
  private StrongElecInvestActivity target;

  /**
   * The three clickable views are held so that unbind can remove exactly the listeners added here.
   */
  private View ivBackView;

  private View btnLogoutView;

  private View btnCommitView;

  @UiThread
  public StrongElecInvestActivity_ViewBinding(StrongElecInvestActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrongElecInvestActivity_ViewBinding(final StrongElecInvestActivity target, View source) {
    this.target = target;

    View view;
    // leftBack binds before iv_back here; each lookup is independent, so the order has no effect.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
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
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.rlDistrict = Utils.findRequiredViewAsType(source, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    // rlDistrictBelow and rlSchoolBelow are plain View lookups with no cast, so any view class
    // under those ids is accepted.
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    // The cast requires rcy_info to be a SwipeMenuRecyclerView, or one of its subclasses, in the
    // layout; any other class throws here.
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", SwipeMenuRecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    target.llSrfInfo = Utils.findRequiredViewAsType(source, R.id.ll_srf_info, "field 'llSrfInfo'", LinearLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.llBianhao = Utils.findRequiredViewAsType(source, R.id.ll_bianhao, "field 'llBianhao'", LinearLayout.class);
    // btn_logout and btn_commit share onViewClicked with iv_back, so the handler must branch on
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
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
    // etBianhao is cast to EditText and tvSubtitle to TextView; a layout with other widget classes
    // under these ids fails the cast.
    target.etBianhao = Utils.findRequiredViewAsType(source, R.id.et_bianhao, "field 'etBianhao'", EditText.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrongElecInvestActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.tvDistrict = null;
    target.rlDistrict = null;
    target.rlDistrictBelow = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.rlSchoolBelow = null;
    target.tvType = null;
    target.rlType = null;
    target.rcyInfo = null;
    target.srfInfo = null;
    target.llSrfInfo = null;
    target.llMsg = null;
    target.ivNoData = null;
    target.tvBianhao = null;
    target.llBianhao = null;
    target.btnLogout = null;
    target.btnCommit = null;
    target.etBianhao = null;
    target.tvSubtitle = null;

    // The listeners are removed after the fields are cleared, and each view reference is dropped
    // only after its listener is detached.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
