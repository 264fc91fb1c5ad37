/*
 * Wires SignRecordListActivity's fields to views by id. Taps on the back icon and on the date,
 * person and type rows go to the activity's onViewClicked, with the tapped view passed in. The
 * constructor resolves each id from the root view and throws when one is missing or of the wrong
 * type. The list, the refresh layout, the seize text and the two "below" containers are bound as
 * plain fields with no handlers. unbind nulls every field and detaches the four listeners; a
 * second call throws.
 */
package com.sylelix.erp.view.module.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignRecordListActivity_ViewBinding implements Unbinder {
  private SignRecordListActivity target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlSignDateView;

  private View rlSignPersonView;

  private View rlSignTypeView;

  @UiThread
  public SignRecordListActivity_ViewBinding(SignRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRecordListActivity_ViewBinding(final SignRecordListActivity target, View source) {
    this.target = target;

    View view;
    // The back icon passes the tapped view, not a fixed id, to the shared onViewClicked(View)
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    // The date row is bound the same way: it is cast to RelativeLayout and debounced, and it calls
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rl_sign_date, "field 'rlSignDate' and method 'onViewClicked'");
    target.rlSignDate = Utils.castView(view, R.id.rl_sign_date, "field 'rlSignDate'", RelativeLayout.class);
    rlSignDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    target.tvSignDateSeize = Utils.findRequiredViewAsType(source, R.id.tv_sign_date_seize, "field 'tvSignDateSeize'", TextView.class);
    // Looked up without a cast, so the field is assigned as a generic View.
    target.rlSignDateBelow = Utils.findRequiredView(source, R.id.rl_sign_date_below, "field 'rlSignDateBelow'");
    target.tvSignPerson = Utils.findRequiredViewAsType(source, R.id.tv_sign_person, "field 'tvSignPerson'", TextView.class);
    // The person row follows the same pattern as the date row.
    view = Utils.findRequiredView(source, R.id.rl_sign_person, "field 'rlSignPerson' and method 'onViewClicked'");
    target.rlSignPerson = Utils.castView(view, R.id.rl_sign_person, "field 'rlSignPerson'", RelativeLayout.class);
    rlSignPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSignPersonBelow = Utils.findRequiredView(source, R.id.rl_sign_person_below, "field 'rlSignPersonBelow'");
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    // The type row is the only view tied to both overloads. Each tap runs onViewClicked(View) and
    // then the no-argument onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.rl_sign_type, "field 'rlSignType', method 'onViewClicked', and method 'onViewClicked'");
    target.rlSignType = Utils.castView(view, R.id.rl_sign_type, "field 'rlSignType'", RelativeLayout.class);
    rlSignTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordListActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail here instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvSignDate = null;
    target.rlSignDate = null;
    target.rcyInfo = null;
    target.srfInfo = null;
    target.tvSignDateSeize = null;
    target.rlSignDateBelow = null;
    target.tvSignPerson = null;
    target.rlSignPerson = null;
    target.rlSignPersonBelow = null;
    target.tvSignType = null;
    target.rlSignType = null;

    // Each of the four listeners is removed before its reference is dropped, in the same order
    // they were set, so no view keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSignDateView.setOnClickListener(null);
    rlSignDateView = null;
    rlSignPersonView.setOnClickListener(null);
    rlSignPersonView = null;
    rlSignTypeView.setOnClickListener(null);
    rlSignTypeView = null;
  }
}
