/*
 * Connects the project-edit screen's views to fields of XiangMuEditActivity and sends their clicks
 * to that activity's handlers. The constructor looks up each id under one root view, checks it
 * against the field's widget type where one is given, and writes it straight into the activity's
 * fields. It also attaches a debouncing click listener to each view that has a handler. Views that
 * get a listener are kept in this object's private fields as well, so that unbind() can detach
 * them later. unbind() may run only once; afterwards the activity's bound fields are null and none
 * of the 21 listened views calls back into it.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

/**
 * Holds the activity it filled in, so unbind() can clear the same fields later. Implementing
 * Unbinder lets the activity keep this object as a plain Unbinder and release everything with one
 * unbind() call.
 */
public class XiangMuEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). That call sets it to null, and unbind()
   * uses the null to refuse a second run.
   */
  private XiangMuEditActivity target;

  /**
   * Each View field below keeps its own reference to a view whose click listener this binder
   * installed. unbind() needs these references because the activity holds no field for some of
   * them (ll_step2 to ll_step5). For the others, unbind() has already nulled the activity's field
   * by the time the listeners are removed.
   */
  private View ivBackView;
  private View ptvOtherMsgView;
  private View tvAddCanyurenView;
  private View tvSignView;
  private View tvDeployView;
  private View tvBillView;
  private View tvPaymentView;
  private View tvCompleteView;
  private View rlHetongdateView;
  private View rlHuikuangdateView;
  private View btnSaveView;
  private View ptvKaipiaoDetailView;
  private View ptvKaipiaoAddView;
  private View ptvHuikuangDetailView;
  private View ptvHuikuangAddView;
  private View btnConfirmCompleteView;
  private View rlYanshoudateView;
  private View llStep2View;
  private View llStep3View;
  private View llStep4View;
  private View llStep5View;

  /**
   * Convenience entry point for an activity. It must run on the main thread, and only after the
   * activity's layout is in its window, because every lookup below must find its id.
   */
  @UiThread
  public XiangMuEditActivity_ViewBinding(XiangMuEditActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the title bar and
    // content alike. If setContentView has not run yet, the first required lookup (iv_back) fails
    // and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the binding work. It takes any root view, so the same activity fields can be filled
   * from a view the caller chooses rather than the window.
   */
  @UiThread
  public XiangMuEditActivity_ViewBinding(final XiangMuEditActivity target, View source) {
    // Stored before any lookup so the binder always knows its target. If a lookup below throws,
    // the constructor fails and no binder is returned at all.
    this.target = target;

    // One scratch variable, reused for every view that needs both a field and a listener. Each
    // such view is copied into its own private field before `view` is overwritten by the next
    // lookup.
    View view;
    // Utils.findRequiredView throws an IllegalStateException if R.id.iv_back is absent under
    // source. The quoted text is used only to build that error message. For example, a layout
    // without iv_back fails here with a message naming field 'ivBack' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view's type, so a layout where iv_back is, say, a TextView throws
    // here rather than failing later with a ClassCastException inside the activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind() can remove the listener even after target.ivBack has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener runs doClick for one click and ignores further clicks until its
    // posted re-enable runs on the main thread. The gate is shared by every such listener, so a
    // fast double tap, or two taps on different bound views, triggers only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are bound in a single call that finds and type-checks together. No
    // private reference is kept for them, since there is no listener to remove.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvXiangmuCategory = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_category, "field 'tvXiangmuCategory'", TextView.class);
    // The other-info text is a PressableTextView. It shares the onViewClicked(View) handler with
    // the back arrow, so the activity must tell the two apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.ptv_other_msg, "field 'ptvOtherMsg' and method 'onViewClicked'");
    target.ptvOtherMsg = Utils.castView(view, R.id.ptv_other_msg, "field 'ptvOtherMsg'", PressableTextView.class);
    ptvOtherMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiangmuName = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_name, "field 'tvXiangmuName'", TextView.class);
    target.tvXiangmuAddress = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_address, "field 'tvXiangmuAddress'", TextView.class);
    target.tvXiangmuStatus = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_status, "field 'tvXiangmuStatus'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvCanyuren = Utils.findRequiredViewAsType(source, R.id.tv_canyuren, "field 'tvCanyuren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_canyuren, "field 'tvAddCanyuren' and method 'onViewClicked'");
    target.tvAddCanyuren = Utils.castView(view, R.id.tv_add_canyuren, "field 'tvAddCanyuren'", TextView.class);
    tvAddCanyurenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The viewStep* and *Below views are bound as plain View with no type check, so any widget
    // type with these ids is accepted. The step views alternate with the ivStep1..ivStep6 icons,
    // which are checked to be ImageView.
    target.viewStep1 = Utils.findRequiredView(source, R.id.view_step1, "field 'viewStep1'");
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    target.viewStep2 = Utils.findRequiredView(source, R.id.view_step2, "field 'viewStep2'");
    target.viewStep3 = Utils.findRequiredView(source, R.id.view_step3, "field 'viewStep3'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.viewStep4 = Utils.findRequiredView(source, R.id.view_step4, "field 'viewStep4'");
    target.viewStep5 = Utils.findRequiredView(source, R.id.view_step5, "field 'viewStep5'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
    target.viewStep6 = Utils.findRequiredView(source, R.id.view_step6, "field 'viewStep6'");
    target.viewStep7 = Utils.findRequiredView(source, R.id.view_step7, "field 'viewStep7'");
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.iv_step4, "field 'ivStep4'", ImageView.class);
    target.viewStep8 = Utils.findRequiredView(source, R.id.view_step8, "field 'viewStep8'");
    target.viewStep9 = Utils.findRequiredView(source, R.id.view_step9, "field 'viewStep9'");
    target.ivStep5 = Utils.findRequiredViewAsType(source, R.id.iv_step5, "field 'ivStep5'", ImageView.class);
    target.viewStep10 = Utils.findRequiredView(source, R.id.view_step10, "field 'viewStep10'");
    target.viewStep11 = Utils.findRequiredView(source, R.id.view_step11, "field 'viewStep11'");
    target.ivStep6 = Utils.findRequiredViewAsType(source, R.id.iv_step6, "field 'ivStep6'", ImageView.class);
    target.viewStep12 = Utils.findRequiredView(source, R.id.view_step12, "field 'viewStep12'");
    // This TextView and the five status texts after it (tv_sign to tv_complete) form a row. Only
    // the five status texts are clickable, and each routes to onViewClicked(View).
    target.tvQiatanzhong = Utils.findRequiredViewAsType(source, R.id.tv_qiatanzhong, "field 'tvQiatanzhong'", TextView.class);
    // Tapping tv_sign passes that TextView to onViewClicked, where the activity's id check decides
    // what happens. This binder adds no logic of its own.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deploy, "field 'tvDeploy' and method 'onViewClicked'");
    target.tvDeploy = Utils.castView(view, R.id.tv_deploy, "field 'tvDeploy'", TextView.class);
    tvDeployView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    tvBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six plain View bindings with no type check and no listener.
    target.viewBottomstep1 = Utils.findRequiredView(source, R.id.view_bottomstep1, "field 'viewBottomstep1'");
    target.viewBottomstep2 = Utils.findRequiredView(source, R.id.view_bottomstep2, "field 'viewBottomstep2'");
    target.viewBottomstep3 = Utils.findRequiredView(source, R.id.view_bottomstep3, "field 'viewBottomstep3'");
    target.viewBottomstep4 = Utils.findRequiredView(source, R.id.view_bottomstep4, "field 'viewBottomstep4'");
    target.viewBottomstep5 = Utils.findRequiredView(source, R.id.view_bottomstep5, "field 'viewBottomstep5'");
    target.viewBottomstep6 = Utils.findRequiredView(source, R.id.view_bottomstep6, "field 'viewBottomstep6'");
    // Each RadioGroup section follows the same pattern. Two RadioButtons and their RadioGroup are
    // bound, followed by the RelativeLayout row that holds them and the plain View bound just
    // after it. No listener is set on any radio button here, so any reaction to a checked change
    // has to be attached elsewhere.
    target.rbSignWait = Utils.findRequiredViewAsType(source, R.id.rb_sign_wait, "field 'rbSignWait'", RadioButton.class);
    target.rbSigned = Utils.findRequiredViewAsType(source, R.id.rb_signed, "field 'rbSigned'", RadioButton.class);
    target.rgSignStatus = Utils.findRequiredViewAsType(source, R.id.rg_sign_status, "field 'rgSignStatus'", RadioGroup.class);
    target.rlSignStatus = Utils.findRequiredViewAsType(source, R.id.rl_sign_status, "field 'rlSignStatus'", RelativeLayout.class);
    target.rlSignStatusBelow = Utils.findRequiredView(source, R.id.rl_sign_status_below, "field 'rlSignStatusBelow'");
    // Contract-number and amount fields are EditText, so castView rejects a layout that uses a
    // read-only TextView for them.
    target.etHetongbianhao = Utils.findRequiredViewAsType(source, R.id.et_hetongbianhao, "field 'etHetongbianhao'", EditText.class);
    target.rlHetongbianhao = Utils.findRequiredViewAsType(source, R.id.rl_hetongbianhao, "field 'rlHetongbianhao'", RelativeLayout.class);
    target.rlHetongbianhaoBelow = Utils.findRequiredView(source, R.id.rl_hetongbianhao_below, "field 'rlHetongbianhaoBelow'");
    target.etHetongamount = Utils.findRequiredViewAsType(source, R.id.et_hetongamount, "field 'etHetongamount'", EditText.class);
    target.rlHetongamount = Utils.findRequiredViewAsType(source, R.id.rl_hetongamount, "field 'rlHetongamount'", RelativeLayout.class);
    target.rlHetongamountBelow = Utils.findRequiredView(source, R.id.rl_hetongamount_below, "field 'rlHetongamountBelow'");
    target.tvHetongdate = Utils.findRequiredViewAsType(source, R.id.tv_hetongdate, "field 'tvHetongdate'", TextView.class);
    // The contract-date row is clickable and goes to onViewClicked(View). The date text shown in
    // it is a separate TextView, bound just above.
    view = Utils.findRequiredView(source, R.id.rl_hetongdate, "field 'rlHetongdate' and method 'onViewClicked'");
    target.rlHetongdate = Utils.castView(view, R.id.rl_hetongdate, "field 'rlHetongdate'", RelativeLayout.class);
    rlHetongdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.rbDeployIng = Utils.findRequiredViewAsType(source, R.id.rb_deploy_ing, "field 'rbDeployIng'", RadioButton.class);
    target.rbDeployed = Utils.findRequiredViewAsType(source, R.id.rb_deployed, "field 'rbDeployed'", RadioButton.class);
    target.rgDeployStatus = Utils.findRequiredViewAsType(source, R.id.rg_deploy_status, "field 'rgDeployStatus'", RadioGroup.class);
    target.rlDeployStatus = Utils.findRequiredViewAsType(source, R.id.rl_deploy_status, "field 'rlDeployStatus'", RelativeLayout.class);
    target.rlDeployStatusBelow = Utils.findRequiredView(source, R.id.rl_deploy_status_below, "field 'rlDeployStatusBelow'");
    target.llDeploy = Utils.findRequiredViewAsType(source, R.id.ll_deploy, "field 'llDeploy'", LinearLayout.class);
    target.rbNotbill = Utils.findRequiredViewAsType(source, R.id.rb_notbill, "field 'rbNotbill'", RadioButton.class);
    target.rbBilled = Utils.findRequiredViewAsType(source, R.id.rb_billed, "field 'rbBilled'", RadioButton.class);
    target.rgBillStatus = Utils.findRequiredViewAsType(source, R.id.rg_bill_status, "field 'rgBillStatus'", RadioGroup.class);
    target.rlBillStatus = Utils.findRequiredViewAsType(source, R.id.rl_bill_status, "field 'rlBillStatus'", RelativeLayout.class);
    target.rlBillStatusBelow = Utils.findRequiredView(source, R.id.rl_bill_status_below, "field 'rlBillStatusBelow'");
    target.llKaipiaorecordcontainer = Utils.findRequiredViewAsType(source, R.id.ll_kaipiaorecordcontainer, "field 'llKaipiaorecordcontainer'", LinearLayout.class);
    target.llKaipiao = Utils.findRequiredViewAsType(source, R.id.ll_kaipiao, "field 'llKaipiao'", LinearLayout.class);
    target.rbHuikuangWait = Utils.findRequiredViewAsType(source, R.id.rb_huikuang_wait, "field 'rbHuikuangWait'", RadioButton.class);
    target.rbHuikuanged = Utils.findRequiredViewAsType(source, R.id.rb_huikuanged, "field 'rbHuikuanged'", RadioButton.class);
    target.rgHuikuangStatus = Utils.findRequiredViewAsType(source, R.id.rg_huikuang_status, "field 'rgHuikuangStatus'", RadioGroup.class);
    target.rlHuikuangStatus = Utils.findRequiredViewAsType(source, R.id.rl_huikuang_status, "field 'rlHuikuangStatus'", RelativeLayout.class);
    target.rlHuikuangStatusBelow = Utils.findRequiredView(source, R.id.rl_huikuang_status_below, "field 'rlHuikuangStatusBelow'");
    target.rbHuikuangOnce = Utils.findRequiredViewAsType(source, R.id.rb_huikuang_once, "field 'rbHuikuangOnce'", RadioButton.class);
    target.rbHuikuangFenqi = Utils.findRequiredViewAsType(source, R.id.rb_huikuang_fenqi, "field 'rbHuikuangFenqi'", RadioButton.class);
    target.rgHuikuangWay = Utils.findRequiredViewAsType(source, R.id.rg_huikuang_way, "field 'rgHuikuangWay'", RadioGroup.class);
    target.rlHuikuangWay = Utils.findRequiredViewAsType(source, R.id.rl_huikuang_way, "field 'rlHuikuangWay'", RelativeLayout.class);
    target.rlHuikuangWayBelow = Utils.findRequiredView(source, R.id.rl_huikuang_way_below, "field 'rlHuikuangWayBelow'");
    target.llHuikuangrecordcontainer = Utils.findRequiredViewAsType(source, R.id.ll_huikuangrecordcontainer, "field 'llHuikuangrecordcontainer'", LinearLayout.class);
    target.llHuikuang = Utils.findRequiredViewAsType(source, R.id.ll_huikuang, "field 'llHuikuang'", LinearLayout.class);
    target.rbZhibaojinWu = Utils.findRequiredViewAsType(source, R.id.rb_zhibaojin_wu, "field 'rbZhibaojinWu'", RadioButton.class);
    target.rbZhibaojinYou = Utils.findRequiredViewAsType(source, R.id.rb_zhibaojin_you, "field 'rbZhibaojinYou'", RadioButton.class);
    target.rgZhibaojin = Utils.findRequiredViewAsType(source, R.id.rg_zhibaojin, "field 'rgZhibaojin'", RadioGroup.class);
    target.rlZhibaojin = Utils.findRequiredViewAsType(source, R.id.rl_zhibaojin, "field 'rlZhibaojin'", RelativeLayout.class);
    target.rlZhibaojinBelow = Utils.findRequiredView(source, R.id.rl_zhibaojin_below, "field 'rlZhibaojinBelow'");
    target.etZhibaojinamount = Utils.findRequiredViewAsType(source, R.id.et_zhibaojinamount, "field 'etZhibaojinamount'", EditText.class);
    target.rlZhibaojinamount = Utils.findRequiredViewAsType(source, R.id.rl_zhibaojinamount, "field 'rlZhibaojinamount'", RelativeLayout.class);
    target.rlZhibaojinamountBelow = Utils.findRequiredView(source, R.id.rl_zhibaojinamount_below, "field 'rlZhibaojinamountBelow'");
    target.tvHuikuangdate = Utils.findRequiredViewAsType(source, R.id.tv_huikuangdate, "field 'tvHuikuangdate'", TextView.class);
    // First view routed to the second handler, onViewClicked1(View). From here on,
    // rl_huikuangdate, the four ptv_kaipiao/ptv_huikuang buttons and btn_confirm_complete use
    // onViewClicked1; rl_yanshoudate uses both handlers.
    view = Utils.findRequiredView(source, R.id.rl_huikuangdate, "field 'rlHuikuangdate' and method 'onViewClicked1'");
    target.rlHuikuangdate = Utils.castView(view, R.id.rl_huikuangdate, "field 'rlHuikuangdate'", RelativeLayout.class);
    rlHuikuangdateView = view;
    // Same debouncing wrapper as the others. Only the target method differs, so changing a view's
    // handler means changing just the call inside doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.llZhibaojin = Utils.findRequiredViewAsType(source, R.id.ll_zhibaojin, "field 'llZhibaojin'", LinearLayout.class);
    // The save button shares onViewClicked(View) with the header and status views.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Detail and add buttons for the two record lists are each PressableTextView and go to
    // onViewClicked1.
    view = Utils.findRequiredView(source, R.id.ptv_kaipiao_detail, "field 'ptvKaipiaoDetail' and method 'onViewClicked1'");
    target.ptvKaipiaoDetail = Utils.castView(view, R.id.ptv_kaipiao_detail, "field 'ptvKaipiaoDetail'", PressableTextView.class);
    ptvKaipiaoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptv_kaipiao_add, "field 'ptvKaipiaoAdd' and method 'onViewClicked1'");
    target.ptvKaipiaoAdd = Utils.castView(view, R.id.ptv_kaipiao_add, "field 'ptvKaipiaoAdd'", PressableTextView.class);
    ptvKaipiaoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptv_huikuang_detail, "field 'ptvHuikuangDetail' and method 'onViewClicked1'");
    target.ptvHuikuangDetail = Utils.castView(view, R.id.ptv_huikuang_detail, "field 'ptvHuikuangDetail'", PressableTextView.class);
    ptvHuikuangDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptv_huikuang_add, "field 'ptvHuikuangAdd' and method 'onViewClicked1'");
    target.ptvHuikuangAdd = Utils.castView(view, R.id.ptv_huikuang_add, "field 'ptvHuikuangAdd'", PressableTextView.class);
    ptvHuikuangAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.tvShengyuhuikuang = Utils.findRequiredViewAsType(source, R.id.tv_shengyuhuikuang, "field 'tvShengyuhuikuang'", TextView.class);
    // Unlike most ids, the field name here keeps the underscores of the id, so the activity field
    // is btn_confirm_complete, not btnConfirmComplete. The private reference below uses the
    // camel-case form.
    view = Utils.findRequiredView(source, R.id.btn_confirm_complete, "field 'btn_confirm_complete' and method 'onViewClicked1'");
    target.btn_confirm_complete = Utils.castView(view, R.id.btn_confirm_complete, "field 'btn_confirm_complete'", Button.class);
    btnConfirmCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Three LinearLayouts with snake-case field names, bound without listeners.
    target.ll_kaipiaorecord_root = Utils.findRequiredViewAsType(source, R.id.ll_kaipiaorecord_root, "field 'll_kaipiaorecord_root'", LinearLayout.class);
    target.ll_huikuang_root = Utils.findRequiredViewAsType(source, R.id.ll_huikuang_root, "field 'll_huikuang_root'", LinearLayout.class);
    target.ll_zhibaojin_root = Utils.findRequiredViewAsType(source, R.id.ll_zhibaojin_root, "field 'll_zhibaojin_root'", LinearLayout.class);
    target.rbYanshoued = Utils.findRequiredViewAsType(source, R.id.rb_yanshoued, "field 'rbYanshoued'", RadioButton.class);
    target.tvYanshoudate = Utils.findRequiredViewAsType(source, R.id.tv_yanshoudate, "field 'tvYanshoudate'", TextView.class);
    // One id bound to a field and to two handlers, so the error text for a missing view names all
    // three.
    view = Utils.findRequiredView(source, R.id.rl_yanshoudate, "field 'rlYanshoudate', method 'onViewClicked1', and method 'onViewClicked'");
    target.rlYanshoudate = Utils.castView(view, R.id.rl_yanshoudate, "field 'rlYanshoudate'", RelativeLayout.class);
    rlYanshoudateView = view;
    // A single listener calls two activity methods in a fixed order, and both run within the same
    // debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs first, receiving the row itself.
        target.onViewClicked1(p0);
        // Runs second and takes no argument, so it cannot tell which view was tapped. Any state it
        // relies on must already be set, possibly by onViewClicked1 just before. For example, one
        // tap on the acceptance-date row gives onViewClicked1(rlYanshoudate) followed by
        // onViewClicked().
        target.onViewClicked();
      }
    });
    // Bound as a field with no listener, so unlike the row above it has no private reference.
    target.llYanshoudateRoot = Utils.findRequiredViewAsType(source, R.id.ll_yanshoudate_root, "field 'llYanshoudateRoot'", LinearLayout.class);
    // The ll_step2 to ll_step5 layouts are bound only for clicks, and the activity gets no field
    // for them. So the private llStep*View fields are the only references this class keeps, and
    // they are what unbind() uses to detach them. Lookup still fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_step2, "method 'onViewClicked'");
    llStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step3, "method 'onViewClicked'");
    llStep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step4, "method 'onViewClicked'");
    llStep4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step5, "method 'onViewClicked'");
    llStep5View = view;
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
    // Copies the field to a local so the rest of the method can keep using the activity after
    // this.target is cleared.
    XiangMuEditActivity target = this.target;
    // A second unbind() finds this.target already null and throws instead of clearing fields
    // twice. For example, if unbind() runs in onDestroy and again elsewhere, the second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the activity is no longer held by this binder and a repeat
    // call fails at the check above.
    this.target = null;

    // Each activity field set in the constructor is nulled, including the viewStep*, *Below and
    // root layouts. After this, any activity code that touches these fields gets null.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvNo = null;
    target.tvXiangmuCategory = null;
    target.ptvOtherMsg = null;
    target.tvXiangmuName = null;
    target.tvXiangmuAddress = null;
    target.tvXiangmuStatus = null;
    target.llTime = null;
    target.tvCanyuren = null;
    target.tvAddCanyuren = null;
    target.viewStep1 = null;
    target.ivStep1 = null;
    target.viewStep2 = null;
    target.viewStep3 = null;
    target.ivStep2 = null;
    target.viewStep4 = null;
    target.viewStep5 = null;
    target.ivStep3 = null;
    target.viewStep6 = null;
    target.viewStep7 = null;
    target.ivStep4 = null;
    target.viewStep8 = null;
    target.viewStep9 = null;
    target.ivStep5 = null;
    target.viewStep10 = null;
    target.viewStep11 = null;
    target.ivStep6 = null;
    target.viewStep12 = null;
    target.tvQiatanzhong = null;
    target.tvSign = null;
    target.tvDeploy = null;
    target.tvBill = null;
    target.tvPayment = null;
    target.tvComplete = null;
    target.viewBottomstep1 = null;
    target.viewBottomstep2 = null;
    target.viewBottomstep3 = null;
    target.viewBottomstep4 = null;
    target.viewBottomstep5 = null;
    target.viewBottomstep6 = null;
    target.rbSignWait = null;
    target.rbSigned = null;
    target.rgSignStatus = null;
    target.rlSignStatus = null;
    target.rlSignStatusBelow = null;
    target.etHetongbianhao = null;
    target.rlHetongbianhao = null;
    target.rlHetongbianhaoBelow = null;
    target.etHetongamount = null;
    target.rlHetongamount = null;
    target.rlHetongamountBelow = null;
    target.tvHetongdate = null;
    target.rlHetongdate = null;
    target.llSign = null;
    target.rbDeployIng = null;
    target.rbDeployed = null;
    target.rgDeployStatus = null;
    target.rlDeployStatus = null;
    target.rlDeployStatusBelow = null;
    target.llDeploy = null;
    target.rbNotbill = null;
    target.rbBilled = null;
    target.rgBillStatus = null;
    target.rlBillStatus = null;
    target.rlBillStatusBelow = null;
    target.llKaipiaorecordcontainer = null;
    target.llKaipiao = null;
    target.rbHuikuangWait = null;
    target.rbHuikuanged = null;
    target.rgHuikuangStatus = null;
    target.rlHuikuangStatus = null;
    target.rlHuikuangStatusBelow = null;
    target.rbHuikuangOnce = null;
    target.rbHuikuangFenqi = null;
    target.rgHuikuangWay = null;
    target.rlHuikuangWay = null;
    target.rlHuikuangWayBelow = null;
    target.llHuikuangrecordcontainer = null;
    target.llHuikuang = null;
    target.rbZhibaojinWu = null;
    target.rbZhibaojinYou = null;
    target.rgZhibaojin = null;
    target.rlZhibaojin = null;
    target.rlZhibaojinBelow = null;
    target.etZhibaojinamount = null;
    target.rlZhibaojinamount = null;
    target.rlZhibaojinamountBelow = null;
    target.tvHuikuangdate = null;
    target.rlHuikuangdate = null;
    target.llZhibaojin = null;
    target.btnSave = null;
    target.ptvKaipiaoDetail = null;
    target.ptvKaipiaoAdd = null;
    target.ptvHuikuangDetail = null;
    target.ptvHuikuangAdd = null;
    target.tvShengyuhuikuang = null;
    target.btn_confirm_complete = null;
    target.ll_kaipiaorecord_root = null;
    target.ll_huikuang_root = null;
    target.ll_zhibaojin_root = null;
    target.rbYanshoued = null;
    target.tvYanshoudate = null;
    target.rlYanshoudate = null;
    target.llYanshoudateRoot = null;

    // Listeners are removed only after the activity fields are nulled, so every listener is
    // reached through this binder's own references. Removing a listener stops its doClick from
    // calling back into an activity that has been released. Each reference is then dropped so the
    // binder keeps no view alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ptvOtherMsgView.setOnClickListener(null);
    ptvOtherMsgView = null;
    tvAddCanyurenView.setOnClickListener(null);
    tvAddCanyurenView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvDeployView.setOnClickListener(null);
    tvDeployView = null;
    tvBillView.setOnClickListener(null);
    tvBillView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlHetongdateView.setOnClickListener(null);
    rlHetongdateView = null;
    rlHuikuangdateView.setOnClickListener(null);
    rlHuikuangdateView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ptvKaipiaoDetailView.setOnClickListener(null);
    ptvKaipiaoDetailView = null;
    ptvKaipiaoAddView.setOnClickListener(null);
    ptvKaipiaoAddView = null;
    ptvHuikuangDetailView.setOnClickListener(null);
    ptvHuikuangDetailView = null;
    ptvHuikuangAddView.setOnClickListener(null);
    ptvHuikuangAddView = null;
    btnConfirmCompleteView.setOnClickListener(null);
    btnConfirmCompleteView = null;
    rlYanshoudateView.setOnClickListener(null);
    rlYanshoudateView = null;
    // The step layouts have no activity field, so this is the only place their listeners are
    // removed. All four must be detached here like the others.
    llStep2View.setOnClickListener(null);
    llStep2View = null;
    llStep3View.setOnClickListener(null);
    llStep3View = null;
    llStep4View.setOnClickListener(null);
    llStep4View = null;
    llStep5View.setOnClickListener(null);
    llStep5View = null;
  }
}
