/*
 * Looks up the views of the customer detail screen, stores them in fields of
 * CustomerInformationDetailActivity, and routes taps on the back icon, the right title text, the
 * district row and the save-and-continue button to the activity's onViewClicked(View). The
 * one-argument constructor searches under the window's decor view, so it only works once the
 * activity's content is set. The two-argument constructor can search under any root view. Each
 * clickable view is also kept in a field here so that unbind can detach its listener, and unbind
 * may run only once.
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

public class CustomerInformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, so a
   * second unbind call throws.
   */
  private CustomerInformationDetailActivity target;

  /**
   * The four View fields keep the clickable views so unbind can remove their listeners without
   * looking each id up again.
   */
  private View view2131231027;

  private View view2131231614;

  private View view2131231293;

  private View view2131230827;

  @UiThread
  public CustomerInformationDetailActivity_ViewBinding(CustomerInformationDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInformationDetailActivity_ViewBinding(final CustomerInformationDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast, because the same instance also gets a click
    // listener; the description string is used only in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, and the tapped view
    // is passed on so the activity's single handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "below" rows are bound as plain View with no cast, so any view type in the layout fits
    // these fields.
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
    view = Utils.findRequiredView(source, R.id.btn_save_and_continue, "field 'btnSaveAndContinue' and method 'onViewClicked'");
    target.btnSaveAndContinue = Utils.castView(view, R.id.btn_save_and_continue, "field 'btnSaveAndContinue'", Button.class);
    view2131230827 = view;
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
    CustomerInformationDetailActivity target = this.target;
    // Reading the field into a local and nulling it first makes every later call fail fast instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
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

    // The listeners capture the final target, so removing them stops the views from keeping the
    // activity reachable.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
