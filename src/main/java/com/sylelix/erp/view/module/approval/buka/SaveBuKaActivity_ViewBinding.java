/*
 * Binds the views of a SaveBuKaActivity layout to the activity's fields and sends clicks on seven
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id under a root view and casts it to the field's declared type. It also keeps every
 * clickable view in a field of its own so that unbind can detach the listeners later. Binding must
 * run after the activity's content view exists, because lookups of missing ids throw. unbind
 * clears everything and can succeed only once.
 */
package com.sylelix.erp.view.module.approval.buka;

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

public class SaveBuKaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to tell whether the bindings have already been cleared.
   */
  private SaveBuKaActivity target;

  /**
   * These click-view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View backClickView;
  private View rightClickView;
  private View bukaTimeClickView;
  private View pictureClickView;
  private View bukaPicClickView;
  private View shengpirenClickView;
  private View saveBukaClickView;

  @UiThread
  public SaveBuKaActivity_ViewBinding(SaveBuKaActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content and not one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveBuKaActivity_ViewBinding(final SaveBuKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id is under source; the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout type change fails at bind
    // time and not on first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views share this one handler, so the activity must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does lookup and cast in one
    // call and keeps no extra reference.
    target.leftBack = Utils.findRequiredViewAsType(source,
        R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source,
        R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source,
        R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBukaTime = Utils.findRequiredViewAsType(source,
        R.id.tv_buka_time, "field 'tvBukaTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bukatime, "field 'rlBukatime' and method 'onViewClicked'");
    target.rlBukatime = Utils.castView(view, R.id.rl_bukatime, "field 'rlBukatime'", RelativeLayout.class);
    bukaTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearchCondition = Utils.findRequiredViewAsType(source,
        R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    target.editBukaReason = Utils.findRequiredViewAsType(source,
        R.id.edit_buka_reason, "field 'editBukaReason'", EditText.class);
    target.llPicTitle = Utils.findRequiredViewAsType(source,
        R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buka_pic, "field 'llBukaPic' and method 'onViewClicked'");
    target.llBukaPic = Utils.castView(view, R.id.ll_buka_pic, "field 'llBukaPic'", LinearLayout.class);
    bukaPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShengpiren = Utils.findRequiredViewAsType(source,
        R.id.tv_shengpiren, "field 'tvShengpiren'", TextView.class);
    target.ivArrowShengpiren = Utils.findRequiredViewAsType(source,
        R.id.iv_arrow_shengpiren, "field 'ivArrowShengpiren'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shengpiren, "field 'rlShengpiren' and method 'onViewClicked'");
    target.rlShengpiren = Utils.castView(view, R.id.rl_shengpiren, "field 'rlShengpiren'", RelativeLayout.class);
    shengpirenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The save button is bound last, and its clicks reach the same onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.btn_save_buka, "field 'btnSaveBuka' and method 'onViewClicked'");
    target.btnSaveBuka = Utils.castView(view, R.id.btn_save_buka, "field 'btnSaveBuka'", Button.class);
    saveBukaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy because the field is cleared before the activity's view fields are
    // released.
    SaveBuKaActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the click-view fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvBukaTime = null;
    target.rlBukatime = null;
    target.llSearchCondition = null;
    target.editBukaReason = null;
    target.llPicTitle = null;
    target.ivPicture = null;
    target.llBukaPic = null;
    target.tvShengpiren = null;
    target.ivArrowShengpiren = null;
    target.rlShengpiren = null;
    target.btnSaveBuka = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the activity
    // reachable through that view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    bukaTimeClickView.setOnClickListener(null);
    bukaTimeClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    bukaPicClickView.setOnClickListener(null);
    bukaPicClickView = null;
    shengpirenClickView.setOnClickListener(null);
    shengpirenClickView = null;
    saveBukaClickView.setOnClickListener(null);
    saveBukaClickView = null;
  }
}
