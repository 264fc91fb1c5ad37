/*
 * Finds the views of the ApplyServiceActivity form under one root view and writes each into a
 * field of the activity. Seven of the views also get debounced click listeners. Each listener
 * passes the clicked view to onViewClicked(View). The binder keeps its own reference to the
 * activity and to every clickable view, so that unbind() can later null the activity's fields and
 * then detach the listeners. The constructors expect the form's layout to be in place already, and
 * unbind() can succeed only once per binder.
 */
package com.sylelix.erp.view.module.service;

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

/**
 * Binds ApplyServiceActivity's form and routes its seven clickable views to onViewClicked.
 */
public class ApplyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null value here marks the binding as already cleared.
   */
  private ApplyServiceActivity target;

  /**
   * Kept apart from target.ivBack because unbind() nulls the activity field before it removes this
   * view's listener.
   */
  private View ivBackView;

  private View tvRightView;

  private View rlDistrictView;

  private View rlSchoolView;

  private View ivPictureView;

  private View tvAddpictureView;

  private View btnApplyServiceView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup fails.
   */
  @UiThread
  public ApplyServiceActivity_ViewBinding(ApplyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the form's views. Each lookup throws IllegalStateException
   * naming the field when an id is absent or the view has the wrong type, so a layout mismatch
   * shows up here instead of as a later null field.
   */
  @UiThread
  public ApplyServiceActivity_ViewBinding(final ApplyServiceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view long enough to cast it into the
    // field and to store it for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind() removes the listener. The debouncing base class drops a click that arrives
    // while an earlier debounced click is still pending, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the view is passed on, so onViewClicked has to tell the seven sources apart by the
        // view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // In the layout, tv_right must be a PressableTextView and not a plain TextView, or the cast
    // throws.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    // Bound as a plain View with no cast, so rl_district_below may be of any view type.
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
    target.rlServiceContent = Utils.findRequiredViewAsType(source, R.id.rl_service_content, "field 'rlServiceContent'", RelativeLayout.class);
    target.editService = Utils.findRequiredViewAsType(source, R.id.edit_service, "field 'editService'", EditText.class);
    target.llServicePic = Utils.findRequiredViewAsType(source, R.id.ll_service_pic, "field 'llServicePic'", LinearLayout.class);
    // The picture and the add-picture text get separate listeners, and both reach the same
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addpicture, "field 'tvAddpicture' and method 'onViewClicked'");
    target.tvAddpicture = Utils.castView(view, R.id.tv_addpicture, "field 'tvAddpicture'", TextView.class);
    tvAddpictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_service, "field 'btnApplyService' and method 'onViewClicked'");
    target.btnApplyService = Utils.castView(view, R.id.btn_apply_service, "field 'btnApplyService'", Button.class);
    btnApplyServiceView = view;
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
    ApplyServiceActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds the views. Any
    // read of these fields after unbinding yields null.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.llMsg = null;
    target.rlDistrict = null;
    target.tvDistrict = null;
    target.rlDistrictBelow = null;
    target.rlSchool = null;
    target.tvSchool = null;
    target.rlSchoolBelow = null;
    target.rlServiceContent = null;
    target.editService = null;
    target.llServicePic = null;
    target.ivPicture = null;
    target.tvAddpicture = null;
    target.btnApplyService = null;

    // Clearing each listener breaks the view's path back to the activity through the captured
    // target. After that the binder drops its own view reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    tvAddpictureView.setOnClickListener(null);
    tvAddpictureView = null;
    btnApplyServiceView.setOnClickListener(null);
    btnApplyServiceView = null;
  }
}
