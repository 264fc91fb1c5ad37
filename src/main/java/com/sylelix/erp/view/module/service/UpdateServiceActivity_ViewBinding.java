/*
 * Binds the edit form of UpdateServiceActivity. It finds the title bar, district, school,
 * servicer, address, content and picture views under one root view and writes each into a field of
 * the activity. Debounced listeners on the clickable views hand the clicked view to
 * onViewClicked(View). The servicer and address rows are bound for display only. The picture
 * container, the picture, the add-picture text and the submit button each have their own listener.
 * The binder keeps every clickable view so that unbind(), which succeeds once, can clear the
 * fields and then remove the listeners.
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
 * Binds UpdateServiceActivity's form. The source lists tv_right and tv_addpicture by their numbers
 * (2131231614, 2131231509); all eight clickable views go to onViewClicked.
 */
public class UpdateServiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value marks the binding as cleared, and a second unbind() throws.
   */
  private UpdateServiceActivity target;

  private View ivBackView;

  private View tvRightView;

  private View rlDistrictView;

  private View rlSchoolView;

  /**
   * Unlike in the apply form, the picture container is clickable here. A tap on a child of it that
   * has no click handling of its own is delivered to the container's handler.
   */
  private View llServicePicView;

  private View ivPictureView;

  private View tvAddpictureView;

  private View btnApplyServiceView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  @UiThread
  public UpdateServiceActivity_ViewBinding(UpdateServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source has to contain every id used below. A missing id or a wrong type throws
   * IllegalStateException naming the field, before the later views are bound.
   */
  @UiThread
  public UpdateServiceActivity_ViewBinding(final UpdateServiceActivity target, View source) {
    this.target = target;

    // Reused across the clickable views: it is looked up, cast into the activity field, stored for
    // unbind() and given a listener.
    View view;
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind() detaches it. The debouncing base drops a click that arrives while an earlier one is
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // tv_right must be a PressableTextView in this layout, or the cast throws.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The "below" rows are bound as plain View without a cast, so any view type fits.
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
    // Both servicer and address rows are bound without listeners, so taps on them reach no handler
    // from this binding.
    target.rlServicer = Utils.findRequiredViewAsType(source, R.id.rl_servicer, "field 'rlServicer'", RelativeLayout.class);
    target.tvServicer = Utils.findRequiredViewAsType(source, R.id.tv_servicer, "field 'tvServicer'", TextView.class);
    target.rlServicerBelow = Utils.findRequiredView(source, R.id.rl_servicer_below, "field 'rlServicerBelow'");
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddressBelow = Utils.findRequiredView(source, R.id.rl_address_below, "field 'rlAddressBelow'");
    target.rlServiceContent = Utils.findRequiredViewAsType(source, R.id.rl_service_content, "field 'rlServiceContent'", RelativeLayout.class);
    target.editService = Utils.findRequiredViewAsType(source, R.id.edit_service, "field 'editService'", EditText.class);
    // The picture title and the red-star text are bound for display only.
    target.tvPictureTitle = Utils.findRequiredViewAsType(source, R.id.tv_picture_title, "field 'tvPictureTitle'", TextView.class);
    target.tvRedstar = Utils.findRequiredViewAsType(source, R.id.tv_redstar, "field 'tvRedstar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_pic, "field 'llServicePic' and method 'onViewClicked'");
    target.llServicePic = Utils.castView(view, R.id.ll_service_pic, "field 'llServicePic'", LinearLayout.class);
    llServicePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_service_pic, iv_picture and tv_addpicture all call the same handler. onViewClicked has to
    // separate them by the view it receives.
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
    // The submit button is wired last, with the same debounced listener as the other views.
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
    UpdateServiceActivity target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fields the constructor assigned. After unbinding, reads of these fields return
    // null.
    target.leftBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.llMsg = null;
    target.rlDistrict = null;
    target.tvDistrict = null;
    target.rlDistrictBelow = null;
    target.rlSchool = null;
    target.tvSchool = null;
    target.rlSchoolBelow = null;
    target.rlServicer = null;
    target.tvServicer = null;
    target.rlServicerBelow = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.rlAddressBelow = null;
    target.rlServiceContent = null;
    target.editService = null;
    target.tvPictureTitle = null;
    target.tvRedstar = null;
    target.llServicePic = null;
    target.ivPicture = null;
    target.tvAddpicture = null;
    target.btnApplyService = null;

    // Removing each listener breaks the view's reference back to the activity through the captured
    // target. The binder then drops its own view reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    // The container's listener is removed like the rest, so clicks inside the picture area no
    // longer reach the activity.
    llServicePicView.setOnClickListener(null);
    llServicePicView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    tvAddpictureView.setOnClickListener(null);
    tvAddpictureView = null;
    btnApplyServiceView.setOnClickListener(null);
    btnApplyServiceView = null;
  }
}
