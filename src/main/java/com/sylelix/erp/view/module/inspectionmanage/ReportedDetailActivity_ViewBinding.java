/*
 * Connects ReportedDetailActivity to its layout: each id is looked up under the root view, cast to
 * the field's type and stored in the activity. Four views get debouncing listeners that call the
 * one-argument onViewClicked with the clicked view, and the activity tells them apart by that
 * view. unbind reverses every assignment in the same field order, then removes the four listeners,
 * and may run only once. A missing id or a view of the wrong type throws during binding, with the
 * field named in the message.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds ReportedDetailActivity's views and routes iv_back, btn_previous, btn_next and iv_picture to
 * onViewClicked.
 */
public class ReportedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null here to detect a repeated call.
   */
  private ReportedDetailActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can detach exactly the listeners
   * this class added.
   */
  private View ivBackView;

  private View ivPictureView;

  private View btnPreviousView;

  private View btnNextView;

  @UiThread
  public ReportedDetailActivity_ViewBinding(ReportedDetailActivity target) {
    // Searches the whole window from its decor view; the two-argument form lets a caller pass a
    // different root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportedDetailActivity_ViewBinding(final ReportedDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type, so a different view class under iv_back throws here rather than
    // failing later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so a single handler method can serve all four clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvProblemLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_problem_level3, "field 'tvProblemLevel3'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // rlPositionBelow and rlResultBelow are taken as plain View with no cast, so any view class
    // under those ids binds.
    target.rlPositionBelow = Utils.findRequiredView(source, R.id.rl_position_below, "field 'rlPositionBelow'");
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rlResultBelow = Utils.findRequiredView(source, R.id.rl_result_below, "field 'rlResultBelow'");
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_picture also goes through onViewClicked, which makes the picture a click target like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llServicePic = Utils.findRequiredViewAsType(source, R.id.ll_service_pic, "field 'llServicePic'", LinearLayout.class);
    // The previous and next buttons share onViewClicked too, so how each is handled depends on the
    // id of p0.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSuggestTitle = Utils.findRequiredViewAsType(source, R.id.ll_suggest_title, "field 'llSuggestTitle'", LinearLayout.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportedDetailActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvProblemLevel3 = null;
    target.tvPosition = null;
    target.rlPositionBelow = null;
    target.rlResult = null;
    target.tvResult = null;
    target.rlResultBelow = null;
    target.rlType = null;
    target.tvType = null;
    target.llMsg = null;
    target.tvContent = null;
    target.ivPicture = null;
    target.llServicePic = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.llSuggestTitle = null;
    target.tvSuggest = null;
    target.llPicTitle = null;
    target.rlPosition = null;

    // Detaching each listener drops its reference to the activity; each view field is nulled only
    // after its listener has been removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
