/*
 * Connects BuKaDealDetailActivity's annotated fields to views found under a root view, and routes
 * taps on five of them to onViewClicked. The constructor looks up each view by id and casts it to
 * its field's type. For a clickable view it also keeps the View in a field of its own, so unbind
 * can later detach the listener. unbind nulls the activity's view fields, removes those listeners,
 * and may run only once.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail;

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

public class BuKaDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private BuKaDealDetailActivity target;

  /**
   * These five View fields let unbind remove each listener after the activity's matching fields
   * have been nulled.
   */
  private View ivBackView;

  private View ivPictureView;

  private View llBukaPicView;

  private View btnAgreeBukaView;

  private View btnRefuseBukaView;

  @UiThread
  public BuKaDealDetailActivity_ViewBinding(BuKaDealDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuKaDealDetailActivity_ViewBinding(final BuKaDealDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener wraps each click so quick repeat taps are dropped before they
    // reach onViewClicked; all five clickable views follow this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBukaNumber = Utils.findRequiredViewAsType(source, R.id.tv_bukaNumber, "field 'tvBukaNumber'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.tvCreateDeptName = Utils.findRequiredViewAsType(source, R.id.tv_createDeptName, "field 'tvCreateDeptName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBukaStartTime = Utils.findRequiredViewAsType(source, R.id.tv_bukaStartTime, "field 'tvBukaStartTime'", TextView.class);
    target.tvBukaReason = Utils.findRequiredViewAsType(source, R.id.tv_buka_reason, "field 'tvBukaReason'", TextView.class);
    target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buka_pic, "field 'llBukaPic' and method 'onViewClicked'");
    target.llBukaPic = Utils.castView(view, R.id.ll_buka_pic, "field 'llBukaPic'", LinearLayout.class);
    llBukaPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leaderName, "field 'tvLeaderName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShengpiOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_shengpi_opinion_title, "field 'tvShengpiOpinionTitle'", TextView.class);
    target.editShengpiOpinion = Utils.findRequiredViewAsType(source, R.id.edit_shengpi_opinion, "field 'editShengpiOpinion'", EditText.class);
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse_buka, "field 'btnRefuseBuka' and method 'onViewClicked'");
    target.btnRefuseBuka = Utils.castView(view, R.id.btn_refuse_buka, "field 'btnRefuseBuka'", Button.class);
    btnRefuseBukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_buka, "field 'btnAgreeBuka' and method 'onViewClicked'");
    target.btnAgreeBuka = Utils.castView(view, R.id.btn_agree_buka, "field 'btnAgreeBuka'", Button.class);
    btnAgreeBukaView = view;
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
    BuKaDealDetailActivity target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; the activity's posted picture loader handles
    // a null ivPicture by calling findViewById.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvBukaNumber = null;
    target.tvCreateDate = null;
    target.tvCreateDeptName = null;
    target.tvType = null;
    target.tvBukaStartTime = null;
    target.tvBukaReason = null;
    target.llPicTitle = null;
    target.ivPicture = null;
    target.llBukaPic = null;
    target.tvLeaderName = null;
    target.tvStatus = null;
    target.tvShengpiOpinionTitle = null;
    target.editShengpiOpinion = null;
    target.tvCreatorname = null;
    target.btnRefuseBuka = null;
    target.btnAgreeBuka = null;

    // Listeners are removed through the kept View references, because the target's fields no
    // longer point to these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    llBukaPicView.setOnClickListener(null);
    llBukaPicView = null;
    btnRefuseBukaView.setOnClickListener(null);
    btnRefuseBukaView = null;
    btnAgreeBukaView.setOnClickListener(null);
    btnAgreeBukaView = null;
  }
}
