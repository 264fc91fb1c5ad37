/*
 * Wires the overtime application screen's views into ApplyOvertimeActivity's fields and sends
 * clicks on seven of them to the activity's single onViewClicked handler, which has to tell them
 * apart by view id. The constructor looks up every view under a root view, casts it to the field's
 * declared type and keeps each clickable view in a private field. unbind later uses those fields
 * to detach the listeners, then nulls every activity field. Construction must come before unbind,
 * and unbind may run only once per instance.
 */
package com.sylelix.erp.view.module.approval.overtime;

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

public class ApplyOvertimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ApplyOvertimeActivity target;

  /**
   * Each of these seven fields keeps one view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131231027;

  private View view2131231645;

  private View view2131231049;

  private View view2131231349;

  private View view2131231295;

  private View view2131231339;

  private View view2131230830;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout;
   * the content view must already be set or the required lookups below fail.
   */
  @UiThread
  public ApplyOvertimeActivity_ViewBinding(ApplyOvertimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw an IllegalStateException when an id is
   * missing under source, and castView throws when the view is not of the requested class, with
   * the quoted field description in the message.
   */
  @UiThread
  public ApplyOvertimeActivity_ViewBinding(final ApplyOvertimeActivity target, View source) {
    this.target = target;

    View view;
    // Pattern repeated for each clickable view: find it, cast it into the activity field, remember
    // it in a private field, then attach a debouncing listener that forwards to
    // target.onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // DebouncingOnClickListener ignores a click that comes right after another debounced click,
    // which keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only found and cast; no reference is kept for them because
    // unbind has no listener to remove.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_starttime, "field 'rlStarttime' and method 'onViewClicked'");
    target.rlStarttime = Utils.castView(view, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
    view2131231349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a cast, so the activity field must be declared as View or a supertype of
    // it.
    target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
    target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    target.etOvertimeProject = Utils.findRequiredViewAsType(source, R.id.et_overtime_project, "field 'etOvertimeProject'", EditText.class);
    target.ivArrowProject = Utils.findRequiredViewAsType(source, R.id.iv_arrow_project, "field 'ivArrowProject'", ImageView.class);
    // rlProject and etOvertimeProject get no listener here, so any click handling for them lies
    // outside this binding.
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.editOvertimeReason = Utils.findRequiredViewAsType(source, R.id.edit_overtime_reason, "field 'editOvertimeReason'", EditText.class);
    target.tvShengpiren = Utils.findRequiredViewAsType(source, R.id.tv_shengpiren, "field 'tvShengpiren'", TextView.class);
    target.ivArrowShengpiren = Utils.findRequiredViewAsType(source, R.id.iv_arrow_shengpiren, "field 'ivArrowShengpiren'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shengpiren, "field 'rlShengpiren' and method 'onViewClicked'");
    target.rlShengpiren = Utils.castView(view, R.id.rl_shengpiren, "field 'rlShengpiren'", RelativeLayout.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save button is the last clickable view; its click reaches the same onViewClicked as the
    // other six.
    view = Utils.findRequiredView(source, R.id.btn_save_overtime, "field 'btnSaveOvertime' and method 'onViewClicked'");
    target.btnSaveOvertime = Utils.castView(view, R.id.btn_save_overtime, "field 'btnSaveOvertime'", Button.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: fails fast on a second call, clears the target reference, nulls
   * every bound field, then detaches each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyOvertimeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target is what marks the binding as unbound, so a later call stops at the exception
    // above.
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvStartTime = null;
    target.rlStarttime = null;
    target.rlDatetimeBelow = null;
    target.tvEndTime = null;
    target.rlEndtime = null;
    target.llSearchCondition = null;
    target.etOvertimeProject = null;
    target.ivArrowProject = null;
    target.rlProject = null;
    target.editOvertimeReason = null;
    target.tvShengpiren = null;
    target.ivArrowShengpiren = null;
    target.rlShengpiren = null;
    target.btnSaveOvertime = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // stop referencing it; the stored field is then nulled so the binding holds no views either.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
