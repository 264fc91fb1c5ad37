/*
 * Fills each view field of SaveKaiPiaoActivity from a root view and gives iv_back, tv_right,
 * rl_kaipiao_unit and btn_save_kaipiao one click listener each. Every listener passes the clicked
 * view to onViewClicked(View), which chooses the action by id. Each clickable view is also kept in
 * its own field so that unbind can detach its listener after nulling the activity's fields.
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

/**
 * Binds SaveKaiPiaoActivity's form and routes its four clickable views to onViewClicked.
 */
public class SaveKaiPiaoActivity_ViewBinding implements Unbinder {
  private SaveKaiPiaoActivity target;

  private View ivBackView;

  private View tvRightView;

  private View rlKaipiaoUnitView;

  private View btnSaveKaipiaoView;

  @UiThread
  public SaveKaiPiaoActivity_ViewBinding(SaveKaiPiaoActivity target) {
    // The activity's window decor view serves as the root that is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveKaiPiaoActivity_ViewBinding(final SaveKaiPiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view has
    // another class; both name the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so that unbind can remove this view's listener.
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has run on the main
    // thread; the activity's XClickUtil check is a second filter on top of this.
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
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // et_kaipiao_unit is bound without a listener; taps reach the picker through the
    // rl_kaipiao_unit row bound below.
    target.etKaipiaoUnit = Utils.findRequiredViewAsType(source, R.id.et_kaipiao_unit, "field 'etKaipiaoUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kaipiao_unit, "field 'rlKaipiaoUnit' and method 'onViewClicked'");
    target.rlKaipiaoUnit = Utils.castView(view, R.id.rl_kaipiao_unit, "field 'rlKaipiaoUnit'", RelativeLayout.class);
    rlKaipiaoUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etKaipiaoShuihao = Utils.findRequiredViewAsType(source, R.id.et_kaipiao_shuihao, "field 'etKaipiaoShuihao'", EditText.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    // The save button is bound the same way, so onViewClicked receives it and runs the
    // required-field checks before posting.
    view = Utils.findRequiredView(source, R.id.btn_save_kaipiao, "field 'btnSaveKaipiao' and method 'onViewClicked'");
    target.btnSaveKaipiao = Utils.castView(view, R.id.btn_save_kaipiao, "field 'btnSaveKaipiao'", Button.class);
    btnSaveKaipiaoView = view;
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
    SaveKaiPiaoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.etKaipiaoUnit = null;
    target.rlKaipiaoUnit = null;
    target.etAddress = null;
    target.etBank = null;
    target.etPhone = null;
    target.etAccount = null;
    target.etKaipiaoShuihao = null;
    target.llMsg = null;
    target.btnSaveKaipiao = null;

    // Each of the four listeners is removed so that no view still refers to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlKaipiaoUnitView.setOnClickListener(null);
    rlKaipiaoUnitView = null;
    btnSaveKaipiaoView.setOnClickListener(null);
    btnSaveKaipiaoView = null;
  }
}
