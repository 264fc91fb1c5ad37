/*
 * Binds the customer-information screen's views to fields on a CustomerInformationActivity and
 * sends clicks on four of them to the activity's onViewClicked method, following ButterKnife's
 * Unbinder contract. The constructor finds each required view by resource id under a source view,
 * casts it to the field's declared type and stores it on the activity. For each clickable view it
 * also keeps its own reference so the listener can be removed later. unbind clears every field on
 * the activity and detaches the listeners; it may succeed only once, and a second call throws.
 */
package com.sylelix.erp.view.module.marketmanagement.customerinformation;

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

public class CustomerInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; unbind sets it to null, and that is how a
   * repeated call is detected.
   */
  private CustomerInformationActivity target;

  /**
   * The four views with click listeners are kept here as well as on the activity, because unbind
   * nulls the activity's fields first and still needs these views to remove their listeners.
   */
  private View ivBackView;
  private View tvRightView;
  private View rlDistrictView;
  private View btnSaveView;

  @UiThread
  public CustomerInformationActivity_ViewBinding(CustomerInformationActivity target) {
    // Searches from the window's decor view, so each id only has to exist somewhere in the
    // activity's full view hierarchy, not under one particular layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInformationActivity_ViewBinding(final CustomerInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description goes into that error so
    // it names both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets only the first of a rapid burst of clicks reach doClick, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The four clickable views share one handler, so the activity has to tell them apart from
        // the clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The "below" views are bound as plain View without a cast, so their layout may use any widget
    // type.
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.rlUnitBelow = Utils.findRequiredView(source, R.id.rl_unit_below, "field 'rlUnitBelow'");
    target.etUniformSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_uniformSocialCreditCode, "field 'etUniformSocialCreditCode'", EditText.class);
    target.rlUniformSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.rl_uniformSocialCreditCode, "field 'rlUniformSocialCreditCode'", RelativeLayout.class);
    target.rlUniformSocialCreditCodeBelow = Utils.findRequiredView(source, R.id.rl_uniformSocialCreditCode_below, "field 'rlUniformSocialCreditCodeBelow'");
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RelativeLayout.class);
    target.rlContactsBelow = Utils.findRequiredView(source, R.id.rl_contacts_below, "field 'rlContactsBelow'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlPhoneBelow = Utils.findRequiredView(source, R.id.rl_phone_below, "field 'rlPhoneBelow'");
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    // The save button is bound like the other clickable views; its listener reference is kept in
    // btnSaveView, the name that unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.btn_save_and_continue, "field 'btnSaveAndContinue' and method 'onViewClicked'");
    target.btnSaveAndContinue = Utils.castView(view, R.id.btn_save_and_continue, "field 'btnSaveAndContinue'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInformationActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here rather than touching
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means the binding refuses later calls even if a step
    // below throws.
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvDistrict = null;
    target.rlDistrict = null;
    target.rlDistrictBelow = null;
    target.etUnit = null;
    target.rlUnit = null;
    target.rlUnitBelow = null;
    target.etUniformSocialCreditCode = null;
    target.rlUniformSocialCreditCode = null;
    target.rlUniformSocialCreditCodeBelow = null;
    target.etContacts = null;
    target.rlContacts = null;
    target.rlContactsBelow = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.rlPhoneBelow = null;
    target.etJob = null;
    target.rlJob = null;
    target.llMsg = null;
    target.btnSaveAndContinue = null;

    // Each listener captured the activity, so removing the listeners stops the views from holding
    // a reference to the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
