/*
 * Connects KaiPiaoDetailActivity's annotated fields to the views in its layout and routes clicks
 * to its handler. The constructor looks up each required view by id, casts it to the field's
 * declared type, and stores it in the activity. Four of those views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept in fields of this
 * class. unbind nulls the activity's view fields and detaches those four listeners, and it may run
 * only once per binding.
 */
package com.sylelix.erp.view.module.marketmanagement.kaipiao;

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

public class KaiPiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private KaiPiaoDetailActivity target;

  /**
   * The next four fields keep the clickable views (back icon, right title text, unit row, save
   * button) so unbind can remove their listeners.
   */
  private View view2131231027;

  private View view2131231614;

  private View view2131231317;

  private View view2131230836;

  @UiThread
  public KaiPiaoDetailActivity_ViewBinding(KaiPiaoDetailActivity target) {
    // With no view given, the activity window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiPiaoDetailActivity_ViewBinding(final KaiPiaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // The listener passes the clicked view straight to onViewClicked, which tells the four sources
    // apart by id; the debouncing base class filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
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
    // Bound as TextView because the field is declared that way, so the cast succeeds for any
    // TextView subclass placed at this id.
    target.etKaipiaoUnit = Utils.findRequiredViewAsType(source, R.id.et_kaipiao_unit, "field 'etKaipiaoUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kaipiao_unit, "field 'rlKaipiaoUnit' and method 'onViewClicked'");
    target.rlKaipiaoUnit = Utils.castView(view, R.id.rl_kaipiao_unit, "field 'rlKaipiaoUnit'", RelativeLayout.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider views below each row are kept as plain View, so no cast is needed.
    target.rlKaipiaoUnitBelow = Utils.findRequiredView(source, R.id.rl_kaipiao_unit_below, "field 'rlKaipiaoUnitBelow'");
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlAddressBelow = Utils.findRequiredView(source, R.id.rl_address_below, "field 'rlAddressBelow'");
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.rlBankBelow = Utils.findRequiredView(source, R.id.rl_bank_below, "field 'rlBankBelow'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlPhoneBelow = Utils.findRequiredView(source, R.id.rl_phone_below, "field 'rlPhoneBelow'");
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.rlAccountBelow = Utils.findRequiredView(source, R.id.rl_account_below, "field 'rlAccountBelow'");
    target.etKaipiaoShuihao = Utils.findRequiredViewAsType(source, R.id.et_kaipiao_shuihao, "field 'etKaipiaoShuihao'", EditText.class);
    target.rlKaipiaoShuihao = Utils.findRequiredViewAsType(source, R.id.rl_kaipiao_shuihao, "field 'rlKaipiaoShuihao'", RelativeLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    // The save button is bound last; it is the same view whose visibility the activity uses as its
    // edit-permission gate.
    view = Utils.findRequiredView(source, R.id.btn_saveupdate, "field 'btnSaveupdate' and method 'onViewClicked'");
    target.btnSaveupdate = Utils.castView(view, R.id.btn_saveupdate, "field 'btnSaveupdate'", Button.class);
    view2131230836 = view;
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
    KaiPiaoDetailActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree; any later use of these
    // fields in the activity would hit null.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.etKaipiaoUnit = null;
    target.rlKaipiaoUnit = null;
    target.rlKaipiaoUnitBelow = null;
    target.etAddress = null;
    target.rlAddress = null;
    target.rlAddressBelow = null;
    target.etBank = null;
    target.rlBank = null;
    target.rlBankBelow = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.rlPhoneBelow = null;
    target.etAccount = null;
    target.rlAccount = null;
    target.rlAccountBelow = null;
    target.etKaipiaoShuihao = null;
    target.rlKaipiaoShuihao = null;
    target.llMsg = null;
    target.btnSaveupdate = null;

    // Each stored view has its listener removed, so those views no longer call back into the
    // activity, and then the reference is released.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
