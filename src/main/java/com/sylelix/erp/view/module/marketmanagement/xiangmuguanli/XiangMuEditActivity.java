/*
 * Shows one sales project on an editing screen with a six-step status bar and a detail panel for
 * each stage: sign, deploy, bill and payment. The screen is filled from the project passed in the
 * "data" extra. reViewByEntity renders the project into the form, colors the steps, picks the
 * first unfinished stage and applies the edit permissions. bottomstep switches panels and records
 * the chosen stage in the static currentIndex, which the save and confirm handlers read to decide
 * what to validate and send. Saving posts a parameter map to one of two update endpoints chosen by
 * permission, then re-fetches the project by id, copies it into rowsBean and renders again.
 * listSaleProjectPaymentRecord keeps paymentedAmount as the sum of all payment records; contract
 * and payment checks compare against it, and the callback also decides whether the save and
 * confirm-complete buttons show.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.utils.DialogUtil.OnEndListener;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.SaleProjectInfoAppListSaleProjectBillRecordModel;
import com.sylelix.erp.model.SaleProjectInfoAppListSaleProjectPaymentRecordModel;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.lvfq.pickerview.TimePickerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class XiangMuEditActivity extends MySwipeBackActivity {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_xiangmu_category)
    TextView tvXiangmuCategory;
    @BindView(R.id.tv_xiangmu_name)
    TextView tvXiangmuName;
    @BindView(R.id.tv_xiangmu_address)
    TextView tvXiangmuAddress;
    @BindView(R.id.tv_xiangmu_status)
    TextView tvXiangmuStatus;
    /**
     * The six step icons are gathered into ivStepList in initView, in step order, so index 0 is
     * the first step and indexes 1 to 5 follow sign, deploy, bill, payment and complete.
     * reViewByEntity sets icons 2 to 6 directly by field rather than through the list.
     */
    @BindView(R.id.iv_step1)
    ImageView ivStep1;
    @BindView(R.id.iv_step2)
    ImageView ivStep2;
    @BindView(R.id.iv_step3)
    ImageView ivStep3;
    @BindView(R.id.iv_step4)
    ImageView ivStep4;
    @BindView(R.id.iv_step5)
    ImageView ivStep5;
    @BindView(R.id.iv_step6)
    ImageView ivStep6;
    /**
     * Step labels, collected in the same order into tvXiangMuStatusList. bottomstep turns every
     * label back to the default text color and then highlights only the one at the chosen stage
     * index, so index 1 is tvSign and index 4 is tvPayment.
     */
    @BindView(R.id.tv_qiatanzhong)
    TextView tvQiatanzhong;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_deploy)
    TextView tvDeploy;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Connector views between the step icons. reViewByEntity colors them in pairs: viewStep3/4
     * after sign, 5/6 after deploy, 7/8 after bill, 9/10 after payment and 11/12 after complete.
     * viewStep2 is always given the same color as a completed pair, and viewStep1 is not changed
     * by this class.
     */
    @BindView(R.id.view_step1)
    View viewStep1;
    @BindView(R.id.view_step2)
    View viewStep2;
    @BindView(R.id.view_step3)
    View viewStep3;
    @BindView(R.id.view_step4)
    View viewStep4;
    @BindView(R.id.view_step5)
    View viewStep5;
    @BindView(R.id.view_step6)
    View viewStep6;
    @BindView(R.id.view_step7)
    View viewStep7;
    @BindView(R.id.view_step8)
    View viewStep8;
    @BindView(R.id.view_step9)
    View viewStep9;
    @BindView(R.id.view_step10)
    View viewStep10;
    @BindView(R.id.view_step11)
    View viewStep11;
    @BindView(R.id.view_step12)
    View viewStep12;
    /**
     * Underline markers under the six labels. bottomstep makes all of them INVISIBLE, which keeps
     * their space, and then shows only the one at the selected stage index.
     */
    @BindView(R.id.view_bottomstep1)
    View viewBottomstep1;
    @BindView(R.id.view_bottomstep2)
    View viewBottomstep2;
    @BindView(R.id.view_bottomstep3)
    View viewBottomstep3;
    @BindView(R.id.view_bottomstep4)
    View viewBottomstep4;
    @BindView(R.id.view_bottomstep5)
    View viewBottomstep5;
    @BindView(R.id.view_bottomstep6)
    View viewBottomstep6;
    /**
     * Sign-stage panel. Checking rb_signed reveals the contract number, amount and date rows
     * together with their divider views. Checking rb_sign_wait hides all six, both in the initView
     * listener and in reViewByEntity.
     */
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.rb_sign_wait)
    RadioButton rbSignWait;
    @BindView(R.id.rb_signed)
    RadioButton rbSigned;
    @BindView(R.id.rg_sign_status)
    RadioGroup rgSignStatus;
    @BindView(R.id.rl_sign_status)
    RelativeLayout rlSignStatus;
    @BindView(R.id.rl_sign_status_below)
    View rlSignStatusBelow;
    @BindView(R.id.rl_hetongbianhao)
    RelativeLayout rlHetongbianhao;
    @BindView(R.id.rl_hetongbianhao_below)
    View rlHetongbianhaoBelow;
    @BindView(R.id.et_hetongbianhao)
    EditText etHetongbianhao;
    @BindView(R.id.rl_hetongamount)
    RelativeLayout rlHetongamount;
    @BindView(R.id.rl_hetongamount_below)
    View rlHetongamountBelow;
    @BindView(R.id.et_hetongamount)
    EditText etHetongamount;
    @BindView(R.id.rl_hetongdate)
    RelativeLayout rlHetongdate;
    /**
     * Deploy-stage panel. Its three choices map to deployStatus WAIT, NO_CHECK and COMPLETE, and
     * only the last one (rb_yanshoued) shows the acceptance-date block llYanshoudateRoot.
     */
    @BindView(R.id.ll_deploy)
    LinearLayout llDeploy;
    @BindView(R.id.rb_deploy_ing)
    RadioButton rbDeployIng;
    @BindView(R.id.rb_deployed)
    RadioButton rbDeployed;
    @BindView(R.id.rb_yanshoued)
    RadioButton rbYanshoued;
    @BindView(R.id.rg_deploy_status)
    RadioGroup rgDeployStatus;
    @BindView(R.id.rl_deploy_status)
    RelativeLayout rlDeployStatus;
    @BindView(R.id.rl_deploy_status_below)
    View rlDeployStatusBelow;
    /**
     * Bill-stage panel. rb_billed maps to billStatus COMPLETE and shows the bill record block;
     * rb_notbill maps to WAIT and hides it.
     */
    @BindView(R.id.ll_kaipiao)
    LinearLayout llKaipiao;
    @BindView(R.id.rb_notbill)
    RadioButton rbNotbill;
    @BindView(R.id.rb_billed)
    RadioButton rbBilled;
    @BindView(R.id.rg_bill_status)
    RadioGroup rgBillStatus;
    @BindView(R.id.rl_bill_status)
    RelativeLayout rlBillStatus;
    @BindView(R.id.rl_bill_status_below)
    View rlBillStatusBelow;
    /**
     * Payment-stage panel, shown together with llZhibaojin when bottomstep selects stage 4.
     * rb_huikuanged maps to paymentStatus COMPLETE and reveals ll_huikuang_root.
     */
    @BindView(R.id.ll_huikuang)
    LinearLayout llHuikuang;
    @BindView(R.id.rb_huikuang_wait)
    RadioButton rbHuikuangWait;
    @BindView(R.id.rb_huikuanged)
    RadioButton rbHuikuanged;
    @BindView(R.id.rg_huikuang_status)
    RadioGroup rgHuikuangStatus;
    @BindView(R.id.rl_huikuang_status)
    RelativeLayout rlHuikuangStatus;
    @BindView(R.id.rl_huikuang_status_below)
    View rlHuikuangStatusBelow;
    /**
     * Acceptance date text. Both the picker in onViewClicked1 and the server value fill it. The
     * deploy save splits it on "-" and, when there are exactly three parts, sends a
     * retentionMoneyDate one year later.
     */
    @BindView(R.id.tv_yanshoudate)
    TextView tvYanshoudate;
    @BindView(R.id.rl_yanshoudate)
    RelativeLayout rlYanshoudate;
    /**
     * Due date for the retention money. It is filled only from rowsBean.getRetentionMoneyDate and
     * is sent back as is by the payment and confirm paths. Tapping its row shows a toast instead
     * of a picker.
     */
    @BindView(R.id.tv_huikuangdate)
    TextView tvHuikuangdate;
    @BindView(R.id.rl_huikuangdate)
    RelativeLayout rlHuikuangdate;
    /**
     * Contract date shown with "/" separators. The dash form the picker returns is kept in the
     * hetongdate field, and that field, not this label, is what gets saved as contractDate.
     */
    @BindView(R.id.tv_hetongdate)
    TextView tvHetongdate;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.ll_yanshoudate_root)
    LinearLayout llYanshoudateRoot;
    @BindView(R.id.tv_add_canyuren)
    TextView tvAddCanyuren;
    /**
     * Block holding the bill record list and its add/detail links. It is visible only while
     * rb_billed is checked.
     */
    @BindView(R.id.ll_kaipiaorecord_root)
    LinearLayout ll_kaipiaorecord_root;
    /**
     * Filled by listSaleProjectBillRecord, which clears it and then inflates one item row per
     * record on the first page of three.
     */
    @BindView(R.id.ll_kaipiaorecordcontainer)
    LinearLayout llKaipiaorecordcontainer;
    /**
     * Payment way row. rb_huikuang_once maps to paymentType ONCE and rb_huikuang_fenqi to PERIOD;
     * having neither checked leaves paymentType out of the saved map.
     */
    @BindView(R.id.rl_huikuang_way)
    RelativeLayout rlHuikuangWay;
    @BindView(R.id.rb_huikuang_once)
    RadioButton rbHuikuangOnce;
    @BindView(R.id.rb_huikuang_fenqi)
    RadioButton rbHuikuangFenqi;
    @BindView(R.id.rg_huikuang_way)
    RadioGroup rgHuikuangWay;
    @BindView(R.id.rl_huikuang_way_below)
    View rlHuikuangWayBelow;
    /**
     * Retention money choice. rb_zhibaojin_wu sends "0", and rb_zhibaojin_you requires a positive
     * number in etZhibaojinamount before saving.
     */
    @BindView(R.id.rl_zhibaojin)
    RelativeLayout rlZhibaojin;
    @BindView(R.id.rl_zhibaojin_below)
    View rlZhibaojinBelow;
    @BindView(R.id.rb_zhibaojin_you)
    RadioButton rbZhibaojinYou;
    @BindView(R.id.rb_zhibaojin_wu)
    RadioButton rbZhibaojinWu;
    @BindView(R.id.rl_zhibaojinamount)
    RelativeLayout rlZhibaojinamount;
    @BindView(R.id.rl_zhibaojinamount_below)
    View rlZhibaojinamountBelow;
    @BindView(R.id.et_zhibaojinamount)
    EditText etZhibaojinamount;
    /**
     * Holds at most three payment rows, because listSaleProjectPaymentRecord inflates only indexes
     * 0 to 2 while still summing every record. The once-payment checks count these child views,
     * not the full record count.
     */
    @BindView(R.id.ll_huikuangrecordcontainer)
    LinearLayout llHuikuangrecordcontainer;
    @BindView(R.id.ll_zhibaojin)
    LinearLayout llZhibaojin;
    @BindView(R.id.rg_zhibaojin)
    RadioGroup rgZhibaojin;
    /**
     * Marks the whole project COMPLETE. It is shown only from the payment-list callback, and only
     * when the contract is fully paid (or has no numeric amount), all four stage statuses are
     * COMPLETE, the project is not yet complete and the permission rule allows it.
     */
    @BindView(R.id.btn_confirm_complete)
    Button btn_confirm_complete;
    /**
     * Participant names joined with ", ", filled by getCanYuRenList on every resume.
     */
    @BindView(R.id.tv_canyuren)
    TextView tvCanyuren;
    @BindView(R.id.ptv_other_msg)
    PressableTextView ptvOtherMsg;
    @BindView(R.id.ptv_kaipiao_add)
    PressableTextView ptvKaipiaoAdd;
    @BindView(R.id.ptv_kaipiao_detail)
    PressableTextView ptvKaipiaoDetail;
    @BindView(R.id.ptv_huikuang_add)
    PressableTextView ptvHuikuangAdd;
    @BindView(R.id.ptv_huikuang_detail)
    PressableTextView ptvHuikuangDetail;
    /**
     * Stage number of the panel now shown: 1 sign, 2 deploy, 3 bill, 4 payment. It is -1 until a
     * stage is picked, and within this class only bottomstep sets it. Being static, it outlives
     * this activity instance and is shared by every instance. btn_save, btn_confirm_complete,
     * onResume and the payment-list callback all branch on it.
     */
    public static int currentIndex = -1;
    /**
     * Parallel lists of step icons, labels and underlines, indexed by stage number. They must be
     * built before reViewByEntity runs, because it ends in bottomstep, which indexes two of them.
     */
    ArrayList<ImageView> ivStepList;
    ArrayList<TextView> tvXiangMuStatusList;
    ArrayList<View> viewBottomList;
    /**
     * Project record from the "data" extra. While it is null, reViewByEntity is not run and the
     * save, detail and add handlers show an error toast. getSaleProjectInfoById overwrites its
     * fields in place after a successful save, and it is also handed unchanged to the detail and
     * participant screens.
     */
    XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean rowsBean = null;
    /**
     * Set from rowsBean.getSaleEmpId and sent as saleEmpId on every update.
     */
    String empIdentityId = "";//销售员Id
    String unitName = "";
    String UniformSocialCreditCode = "";

    /**
     * Location codes and their display notes, copied from rowsBean in reViewByEntity and sent back
     * on each update under the keys province, city, county and their *Note forms.
     */
    String province = "";
    String city = "";
    String countyCode = "";
    String provinceNote = "";
    String cityNote = "";
    String countyNote = "";

    /**
     * Contract date in dash form, either from the server or from the yyyy-MM-dd picker. It is sent
     * as contractDate when the sign stage is saved as signed.
     */
    String hetongdate = "";
    /**
     * Shows either the remaining amount to be paid or a status message, set in the payment-list
     * callback from the contract amount minus paymentedAmount.
     */
    @BindView(R.id.tv_shengyuhuikuang)
    TextView tvShengyuhuikuang;
    /**
     * Icons for the three stage states. noSetMipmapId is used for NO_SET, waitMipmapId for WAIT
     * (and for deploy NO_CHECK), and completeMipmapId for COMPLETE.
     */
    int noSetMipmapId = R.mipmap.gray1;
    int waitMipmapId = R.mipmap.orange;
    int completeMipmapId = R.mipmap.green1;
    /**
     * Sum of paymentAmount over every payment record from the last listSaleProjectPaymentRecord
     * reply. It is reset to 0 at the start of each reply, so it stays 0 until the first listing
     * returns.
     */
    double paymentedAmount = 0.0;

    /**
     * Builds the three step lists, loads rowsBean from the intent and renders it, then wires the
     * radio groups so that switching a choice shows or hides its detail rows. The listeners are
     * attached after the first render, so the check calls inside reViewByEntity on open do not
     * reach them, although they do on later re-renders.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();


        ivStepList = new ArrayList<>();
        ivStepList.add(ivStep1);
        ivStepList.add(ivStep2);
        ivStepList.add(ivStep3);
        ivStepList.add(ivStep4);
        ivStepList.add(ivStep5);
        ivStepList.add(ivStep6);

        tvXiangMuStatusList = new ArrayList<>();
        tvXiangMuStatusList.add(tvQiatanzhong);
        tvXiangMuStatusList.add(tvSign);
        tvXiangMuStatusList.add(tvDeploy);
        tvXiangMuStatusList.add(tvBill);
        tvXiangMuStatusList.add(tvPayment);
        tvXiangMuStatusList.add(tvComplete);

        viewBottomList = new ArrayList<>();
        viewBottomList.add(viewBottomstep1);
        viewBottomList.add(viewBottomstep2);
        viewBottomList.add(viewBottomstep3);
        viewBottomList.add(viewBottomstep4);
        viewBottomList.add(viewBottomstep5);
        viewBottomList.add(viewBottomstep6);

        if (intent != null) {
            // The extra is cast straight to RowsBean, so the caller must pass that exact
            // serializable type under "data".
            Object data = intent.getSerializableExtra("data");
            if (data != null) {
                rowsBean = (XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean) data;
                reViewByEntity();
            }
        }
        //签约状态
        rgSignStatus.setOnCheckedChangeListener((group, checkedId) -> {
            // A user tap or a later check call can trigger this listener. clearCheck delivers -1,
            // which matches no case, so visibility then stays as reViewByEntity set it.
            switch (checkedId) {
                case R.id.rb_sign_wait:
                    rlSignStatusBelow.setVisibility(View.GONE);
                    rlHetongbianhao.setVisibility(View.GONE);
                    rlHetongbianhaoBelow.setVisibility(View.GONE);
                    rlHetongamount.setVisibility(View.GONE);
                    rlHetongamountBelow.setVisibility(View.GONE);
                    rlHetongdate.setVisibility(View.GONE);
                    break;
                case R.id.rb_signed:
                    rlSignStatusBelow.setVisibility(View.VISIBLE);
                    rlHetongbianhao.setVisibility(View.VISIBLE);
                    rlHetongbianhaoBelow.setVisibility(View.VISIBLE);
                    rlHetongamount.setVisibility(View.VISIBLE);
                    rlHetongamountBelow.setVisibility(View.VISIBLE);
                    rlHetongdate.setVisibility(View.VISIBLE);
                    break;
            }
        });
        //布署状态
        rgDeployStatus.setOnCheckedChangeListener((group, checkedId) -> {
            // Both in-progress and deployed-but-unchecked hide the acceptance-date block; only the
            // accepted choice shows it.
            switch (checkedId) {
                case R.id.rb_deploy_ing:
                    llYanshoudateRoot.setVisibility(View.GONE);
                    break;
                case R.id.rb_deployed:
                    llYanshoudateRoot.setVisibility(View.GONE);
                    break;
                case R.id.rb_yanshoued:
                    llYanshoudateRoot.setVisibility(View.VISIBLE);
                    break;
            }
        });
        //开票状态
        rgBillStatus.setOnCheckedChangeListener((group, checkedId) -> {
            // The bill record block is only reachable while billed is checked.
            switch (checkedId) {
                case R.id.rb_notbill:
                    ll_kaipiaorecord_root.setVisibility(View.GONE);
                    break;
                case R.id.rb_billed:
                    ll_kaipiaorecord_root.setVisibility(View.VISIBLE);
                    break;
            }
        });
        //回款状态
        rgHuikuangStatus.setOnCheckedChangeListener((group, checkedId) -> {
            // The payment record block appears only for the paid choice; choosing wait hides it
            // without clearing the listed rows.
            switch (checkedId) {
                case R.id.rb_huikuang_wait:
                    ll_huikuang_root.setVisibility(View.GONE);
                    break;
                case R.id.rb_huikuanged:
                    ll_huikuang_root.setVisibility(View.VISIBLE);
                    break;
            }
        });
        //质保金情况
        rgZhibaojin.setOnCheckedChangeListener((group, checkedId) -> {
            // The amount row follows the has/none choice. Its text is kept, so switching back
            // shows the previous amount.
            switch (checkedId) {
                case R.id.rb_zhibaojin_wu:
                    ll_zhibaojin_root.setVisibility(View.GONE);
                    break;
                case R.id.rb_zhibaojin_you:
                    ll_zhibaojin_root.setVisibility(View.VISIBLE);
                    break;
            }
        });


    }

    /**
     * Pushes every field of rowsBean into the form, the step bar and the edit permissions. It runs
     * on open and again after each successful save and re-fetch, so each status branch sets both
     * the radio choice and the visibility it implies instead of relying on earlier screen state.
     * It ends by opening the first unfinished stage through bottomstep.
     */
    private void reViewByEntity() {
        tvTitle.setText(rowsBean.getProjectName());
        tvNo.setText(rowsBean.getProjectNumber());
        tvXiangmuCategory.setText(rowsBean.getSaleProjectTypeNote());
        tvXiangmuName.setText(rowsBean.getProjectName());
        tvXiangmuAddress.setText(rowsBean.getAddress());
        // Only COMPLETE gets the Chinese "completed" label; any other status code is shown as the
        // raw string.
        if ("COMPLETE".equals(rowsBean.getStatus())) {
            tvXiangmuStatus.setText("已完成");
        } else {
            tvXiangmuStatus.setText(rowsBean.getStatus());
        }
        //--------------其他信息---------
        this.province = rowsBean.getProvince();
        // Location, unit and salesperson values are cached in fields because the save paths send
        // these fields rather than reading rowsBean again.
        this.city = rowsBean.getCity();
        this.countyCode = rowsBean.getCounty();
        this.provinceNote = rowsBean.getProvinceNote();
        this.cityNote = rowsBean.getCityNote();
        this.countyNote = rowsBean.getCountyNote();
        this.unitName = rowsBean.getUnitName();

        this.empIdentityId = rowsBean.getSaleEmpId();
        //--------------各个状态的参数----
        String signStatus = rowsBean.getSignStatus();
        // signStatus has four outcomes. WAIT checks the wait button and hides the contract rows,
        // COMPLETE checks signed and shows them, and NO_SET as well as any other value, including
        // null, clears the group and hides them.
        if ("WAIT".equals(signStatus)) {
            rgSignStatus.check(R.id.rb_sign_wait);
            rlSignStatusBelow.setVisibility(View.GONE);
            rlHetongbianhao.setVisibility(View.GONE);
            rlHetongbianhaoBelow.setVisibility(View.GONE);
            rlHetongamount.setVisibility(View.GONE);
            rlHetongamountBelow.setVisibility(View.GONE);
            rlHetongdate.setVisibility(View.GONE);
        } else if ("COMPLETE".equals(signStatus)) {
            rgSignStatus.check(R.id.rb_signed);
            rlSignStatusBelow.setVisibility(View.VISIBLE);
            rlHetongbianhao.setVisibility(View.VISIBLE);
            rlHetongbianhaoBelow.setVisibility(View.VISIBLE);
            rlHetongamount.setVisibility(View.VISIBLE);
            rlHetongamountBelow.setVisibility(View.VISIBLE);
            rlHetongdate.setVisibility(View.VISIBLE);
        } else if ("NO_SET".equals(signStatus)) {
            rgSignStatus.clearCheck();
            rlSignStatusBelow.setVisibility(View.GONE);
            rlHetongbianhao.setVisibility(View.GONE);
            rlHetongbianhaoBelow.setVisibility(View.GONE);
            rlHetongamount.setVisibility(View.GONE);
            rlHetongamountBelow.setVisibility(View.GONE);
            rlHetongdate.setVisibility(View.GONE);
        } else {
            rgSignStatus.clearCheck();
            rlSignStatusBelow.setVisibility(View.GONE);
            rlHetongbianhao.setVisibility(View.GONE);
            rlHetongbianhaoBelow.setVisibility(View.GONE);
            rlHetongamount.setVisibility(View.GONE);
            rlHetongamountBelow.setVisibility(View.GONE);
            rlHetongdate.setVisibility(View.GONE);
        }
        // Contract number and amount are filled even while their rows are hidden, so switching to
        // signed later shows the stored values ready to edit.
        etHetongbianhao.setText(rowsBean.getContractNumber());
        etHetongamount.setText(rowsBean.getContractAmount());
        hetongdate = rowsBean.getContractDate();
        // A server value with a time part keeps only the date, and dashes become slashes; for
        // example "yyyy-MM-dd HH:mm:ss" is shown as "yyyy/MM/dd". The hetongdate field keeps the
        // original string with its time part.
        if (isNotBlank(hetongdate)) {
            if (hetongdate.contains(" ")) {
                tvHetongdate.setText(rowsBean.getContractDate().split(" ")[0].replaceAll("-", "/"));
            } else {
                tvHetongdate.setText(rowsBean.getContractDate().replaceAll("-", "/"));
            }
        } else {
            tvHetongdate.setText(hetongdate);
        }

        String deployStatus = rowsBean.getDeployStatus();
        //保存验收日期
        tvYanshoudate.setText(rowsBean.getCheckDate());
        // Deploy has four known codes: NO_SET clears, WAIT and NO_CHECK check the first two
        // buttons, and COMPLETE checks accepted and is the only one that shows the date block.
        if ("NO_SET".equals(deployStatus)) {
            rgDeployStatus.clearCheck();
            llYanshoudateRoot.setVisibility(View.GONE);
        } else if ("WAIT".equals(deployStatus)) {
            rgDeployStatus.check(R.id.rb_deploy_ing);
            llYanshoudateRoot.setVisibility(View.GONE);
        } else if ("NO_CHECK".equals(deployStatus)) {
            rgDeployStatus.check(R.id.rb_deployed);
            llYanshoudateRoot.setVisibility(View.GONE);
        } else if ("COMPLETE".equals(deployStatus)) {
            rgDeployStatus.check(R.id.rb_yanshoued);
            llYanshoudateRoot.setVisibility(View.VISIBLE);
        } else {
            rgDeployStatus.clearCheck();
            llYanshoudateRoot.setVisibility(View.GONE);
        }

        String billStatus = rowsBean.getBillStatus();
        // WAIT checks not-billed, COMPLETE checks billed and shows the record block, and NO_SET or
        // any unknown value clears the group and hides the block.
        if ("WAIT".equals(billStatus)) {
            rgBillStatus.check(R.id.rb_notbill);
            ll_kaipiaorecord_root.setVisibility(View.GONE);
        } else if ("COMPLETE".equals(billStatus)) {
            rgBillStatus.check(R.id.rb_billed);
            ll_kaipiaorecord_root.setVisibility(View.VISIBLE);
        } else if ("NO_SET".equals(billStatus)) {
            rgBillStatus.clearCheck();
            ll_kaipiaorecord_root.setVisibility(View.GONE);
        } else {
            rgBillStatus.clearCheck();
            ll_kaipiaorecord_root.setVisibility(View.GONE);
        }

        String paymentStatus = rowsBean.getPaymentStatus();
        // Same mapping as bill: WAIT is waiting, COMPLETE is paid and shows the payment record
        // block, and anything else clears the group.
        if ("WAIT".equals(paymentStatus)) {
            rgHuikuangStatus.check(R.id.rb_huikuang_wait);
            ll_huikuang_root.setVisibility(View.GONE);
        } else if ("COMPLETE".equals(paymentStatus)) {
            rgHuikuangStatus.check(R.id.rb_huikuanged);
            ll_huikuang_root.setVisibility(View.VISIBLE);
        } else if ("NO_SET".equals(paymentStatus)) {
            rgHuikuangStatus.clearCheck();
            ll_huikuang_root.setVisibility(View.GONE);
        } else {
            rgHuikuangStatus.clearCheck();
            ll_huikuang_root.setVisibility(View.GONE);
        }

        String paymentType = rowsBean.getPaymentType();//回款方式
        // Only ONCE and PERIOD select a button; any other value, including null, leaves no payment
        // way checked.
        if ("ONCE".equals(paymentType)) {
            rgHuikuangWay.check(R.id.rb_huikuang_once);
        } else if ("PERIOD".equals(paymentType)) {
            rgHuikuangWay.check(R.id.rb_huikuang_fenqi);
        } else {
            rgHuikuangWay.clearCheck();
        }

        String retentionMoney = rowsBean.getRetentionMoney();//质保金
        // Only a value that passes the numeric check drives the radio. A positive number checks
        // "has retention" and shows the amount row, while zero or less checks "none". A non-blank
        // value that fails the check leaves the group and the amount text unchanged. The amount
        // text receives the parsed double, so "5000" is shown as "5000.0".
        if (StringUtils.isNotBlank(retentionMoney)) {
            if (StringUtils.isNumericzidai(retentionMoney)) {
                try {
                    double retentionMoneyNum = Double.parseDouble(retentionMoney);
                    if (retentionMoneyNum > 0) {
                        rgZhibaojin.check(R.id.rb_zhibaojin_you);
                        ll_zhibaojin_root.setVisibility(View.VISIBLE);
                    } else {
                        rgZhibaojin.check(R.id.rb_zhibaojin_wu);
                        ll_zhibaojin_root.setVisibility(View.GONE);
                    }
                    etZhibaojinamount.setText("" + retentionMoneyNum);
                } catch (Exception e) {
                }
            }
        } else {
            // A blank retention value counts as none and hides the amount row.
            rgZhibaojin.check(R.id.rb_zhibaojin_wu);
            ll_zhibaojin_root.setVisibility(View.GONE);
        }

        // The due date is copied only when it contains a space, and only the part before the first
        // space is shown; a value without a time part leaves the label as it was.
        if (isNotBlank(rowsBean.getRetentionMoneyDate())) {
            if (rowsBean.getRetentionMoneyDate().contains(" ")) {
                tvHuikuangdate.setText(rowsBean.getRetentionMoneyDate().split(" ")[0]);
            }
        }

        String completeStatus = rowsBean.getCompleteStatus();
        // currentStep ends as the first stage, in sign, deploy, bill, payment order, whose status
        // is NO_SET or WAIT (or NO_CHECK for deploy), numbered 1 to 4. The complete step also maps
        // to 4. Example: sign COMPLETE, deploy NO_CHECK and bill WAIT give 2, because deploy is
        // the first unfinished stage and later stages keep the value already set.
        int currentStep = -1;
        // viewStep2 always takes the color used for completed connectors, whatever the statuses
        // are.
        viewStep2.setBackgroundColor(Color.parseColor("#4BDC48"));
        // Each stage block sets its icon and the two connectors after it to the color paired with
        // the state. A status outside the listed codes leaves that icon and those connectors as
        // they were.
        if ("NO_SET".equals(signStatus)) {
            ivStep2.setImageResource(noSetMipmapId);
            viewStep3.setBackgroundColor(Color.parseColor("#E6E6E6"));
            viewStep4.setBackgroundColor(Color.parseColor("#E6E6E6"));
            currentStep = 1;
        } else if ("WAIT".equals(signStatus)) {
            ivStep2.setImageResource(waitMipmapId);
            viewStep3.setBackgroundColor(Color.parseColor("#F8A362"));
            viewStep4.setBackgroundColor(Color.parseColor("#F8A362"));
            currentStep = 1;
        } else if ("COMPLETE".equals(signStatus)) {
            ivStep2.setImageResource(completeMipmapId);
            viewStep3.setBackgroundColor(Color.parseColor("#4BDC48"));
            viewStep4.setBackgroundColor(Color.parseColor("#4BDC48"));
        }

        if ("NO_SET".equals(deployStatus)) {
            ivStep3.setImageResource(noSetMipmapId);
            viewStep5.setBackgroundColor(Color.parseColor("#E6E6E6"));
            viewStep6.setBackgroundColor(Color.parseColor("#E6E6E6"));
            if (currentStep == -1) {
                currentStep = 2;
            }
        } else if ("WAIT".equals(deployStatus)) {
            ivStep3.setImageResource(waitMipmapId);
            viewStep5.setBackgroundColor(Color.parseColor("#F8A362"));
            viewStep6.setBackgroundColor(Color.parseColor("#F8A362"));
            if (currentStep == -1) {
                currentStep = 2;
            }
        } else if ("NO_CHECK".equals(deployStatus)) {
            // Deployed-but-unchecked is styled like WAIT, so it counts as unfinished.
            ivStep3.setImageResource(waitMipmapId);
            viewStep5.setBackgroundColor(Color.parseColor("#F8A362"));
            viewStep6.setBackgroundColor(Color.parseColor("#F8A362"));
            if (currentStep == -1) {
                currentStep = 2;
            }
        } else if ("COMPLETE".equals(deployStatus)) {
            ivStep3.setImageResource(completeMipmapId);
            viewStep5.setBackgroundColor(Color.parseColor("#4BDC48"));
            viewStep6.setBackgroundColor(Color.parseColor("#4BDC48"));
        }

        if ("NO_SET".equals(billStatus)) {
            ivStep4.setImageResource(noSetMipmapId);
            viewStep7.setBackgroundColor(Color.parseColor("#E6E6E6"));
            viewStep8.setBackgroundColor(Color.parseColor("#E6E6E6"));
            if (currentStep == -1) {
                currentStep = 3;
            }
        } else if ("WAIT".equals(billStatus)) {
            ivStep4.setImageResource(waitMipmapId);
            viewStep7.setBackgroundColor(Color.parseColor("#F8A362"));
            viewStep8.setBackgroundColor(Color.parseColor("#F8A362"));
            if (currentStep == -1) {
                currentStep = 3;
            }
        } else if ("COMPLETE".equals(billStatus)) {
            ivStep4.setImageResource(completeMipmapId);
            viewStep7.setBackgroundColor(Color.parseColor("#4BDC48"));
            viewStep8.setBackgroundColor(Color.parseColor("#4BDC48"));
        }

        if ("NO_SET".equals(paymentStatus)) {
            ivStep5.setImageResource(noSetMipmapId);
            viewStep9.setBackgroundColor(Color.parseColor("#E6E6E6"));
            viewStep10.setBackgroundColor(Color.parseColor("#E6E6E6"));
            if (currentStep == -1) {
                currentStep = 4;
            }
        } else if ("WAIT".equals(paymentStatus)) {
            ivStep5.setImageResource(waitMipmapId);
            viewStep9.setBackgroundColor(Color.parseColor("#F8A362"));
            viewStep10.setBackgroundColor(Color.parseColor("#F8A362"));
            if (currentStep == -1) {
                currentStep = 4;
            }
        } else if ("COMPLETE".equals(paymentStatus)) {
            ivStep5.setImageResource(completeMipmapId);
            viewStep9.setBackgroundColor(Color.parseColor("#4BDC48"));
            viewStep10.setBackgroundColor(Color.parseColor("#4BDC48"));
        }

        // The complete step also resolves to 4. With all four stages COMPLETE, any of the three
        // completeStatus codes opens the payment panel, where the confirm-complete button can
        // appear.
        if ("NO_SET".equals(completeStatus)) {
            ivStep6.setImageResource(noSetMipmapId);
            viewStep11.setBackgroundColor(Color.parseColor("#E6E6E6"));
            viewStep12.setBackgroundColor(Color.parseColor("#E6E6E6"));
            if (currentStep == -1) {
                currentStep = 4;
            }
        } else if ("WAIT".equals(completeStatus)) {
            ivStep6.setImageResource(waitMipmapId);
            viewStep11.setBackgroundColor(Color.parseColor("#F8A362"));
            viewStep12.setBackgroundColor(Color.parseColor("#F8A362"));
            if (currentStep == -1) {
                currentStep = 4;
            }
        } else if ("COMPLETE".equals(completeStatus)) {
            ivStep6.setImageResource(completeMipmapId);
            viewStep11.setBackgroundColor(Color.parseColor("#4BDC48"));
            viewStep12.setBackgroundColor(Color.parseColor("#4BDC48"));
            if (currentStep == -1) {
                currentStep = 4;
            }
        }
        //细节栏
        if (currentStep == 1 || currentStep == 2 || currentStep == 3 || currentStep == 4) {
            bottomstep(currentStep);
        }
        // Only the three known completeStatus codes change the enabled state. Any other value
        // keeps whatever enabled state the inputs already had.
        if ("NO_SET".equals(completeStatus)) {
            enableAllView();
        } else if ("WAIT".equals(completeStatus)) {
            enableAllView();
        } else if ("COMPLETE".equals(completeStatus)) {
            disableAllView();
        }

        //-----处理业务表的增加权限
        boolean isHasUpdateSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-普通权限
        boolean isHasUpdateAllSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-全部权限(业务高级表)
        if (isHasUpdateAllSaleProjectInfoPermission){
            if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                tvAddCanyuren.setText("详情");
            } else {
                tvAddCanyuren.setText("添加");
            }
        } else if (isHasUpdateSaleProjectInfoPermission) {
            // The current user's id comes from shared preferences with "" as the default, so a
            // user with no stored id never matches a salesperson id that is not blank.
            String curUserId = (String) SpUtils.get(mContext, "empIdentityId", "");
            if (curUserId.equals(rowsBean.getSaleEmpId())) {
                if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                    tvAddCanyuren.setText("详情");
                } else {
                    tvAddCanyuren.setText("添加");
                }
            } else {
                tvAddCanyuren.setText("详情");
                // disableAllView runs after the completeStatus branch, so a user without rights to
                // this project ends up read-only even when the project is still open.
                disableAllView();
            }
        } else {
            tvAddCanyuren.setText("详情");
            disableAllView();
        }
    }

    /**
     * Locks every stage input and hides both add-record links. The radio groups stay enabled, but
     * their buttons cannot be tapped. The contract-date, acceptance-date and due-date rows are
     * disabled as well, so their click handlers do not fire.
     */
    private void disableAllView() {
        rbSignWait.setEnabled(false);
        rbSigned.setEnabled(false);
        etHetongbianhao.setEnabled(false);
        etHetongamount.setEnabled(false);
        rlHetongdate.setEnabled(false);

        rbDeployIng.setEnabled(false);
        rbDeployed.setEnabled(false);
        rbYanshoued.setEnabled(false);
        rlYanshoudate.setEnabled(false);

        rbNotbill.setEnabled(false);
        rbBilled.setEnabled(false);
        ptvKaipiaoAdd.setEnabled(false);
        ptvKaipiaoAdd.setVisibility(View.GONE);

        rbHuikuangWait.setEnabled(false);
        rbHuikuanged.setEnabled(false);
        rbHuikuangOnce.setEnabled(false);
        rbHuikuangFenqi.setEnabled(false);
        ptvHuikuangAdd.setEnabled(false);
        ptvHuikuangAdd.setVisibility(View.GONE);

        rbZhibaojinWu.setEnabled(false);
        rbZhibaojinYou.setEnabled(false);
        etZhibaojinamount.setEnabled(false);
        rlHuikuangdate.setEnabled(false);
    }

    /**
     * Re-enables every input that disableAllView locks. The add-record links are decided
     * separately below with the same permission rule, so an open project can still hide them from
     * a user who may not edit it.
     */
    private void enableAllView() {
        rbSignWait.setEnabled(true);
        rbSigned.setEnabled(true);
        etHetongbianhao.setEnabled(true);
        etHetongamount.setEnabled(true);
        rlHetongdate.setEnabled(true);

        rbDeployIng.setEnabled(true);
        rbDeployed.setEnabled(true);
        rbYanshoued.setEnabled(true);
        rlYanshoudate.setEnabled(true);

        rbNotbill.setEnabled(true);
        rbBilled.setEnabled(true);


        rbHuikuangWait.setEnabled(true);
        rbHuikuanged.setEnabled(true);
        rbHuikuangOnce.setEnabled(true);
        rbHuikuangFenqi.setEnabled(true);

        rbZhibaojinWu.setEnabled(true);
        rbZhibaojinYou.setEnabled(true);
        etZhibaojinamount.setEnabled(true);
        rlHuikuangdate.setEnabled(true);

        //-----处理 新增开票记录和新增回款记录 的权限
        boolean isHasUpdateSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-普通权限
        boolean isHasUpdateAllSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-全部权限(业务高级表)
        // Full permission shows both add links; normal permission shows them only to the project's
        // salesperson; everyone else gets them hidden and disabled.
        if (isHasUpdateAllSaleProjectInfoPermission){
            ptvKaipiaoAdd.setEnabled(true);
            ptvKaipiaoAdd.setVisibility(View.VISIBLE);
            ptvHuikuangAdd.setEnabled(true);
            ptvHuikuangAdd.setVisibility(View.VISIBLE);
        } else if (isHasUpdateSaleProjectInfoPermission) {
            String curUserId = (String) SpUtils.get(mContext, "empIdentityId", "");
            if (curUserId.equals(rowsBean.getSaleEmpId())) {
                ptvKaipiaoAdd.setEnabled(true);
                ptvKaipiaoAdd.setVisibility(View.VISIBLE);
                ptvHuikuangAdd.setEnabled(true);
                ptvHuikuangAdd.setVisibility(View.VISIBLE);
            } else {
                ptvKaipiaoAdd.setEnabled(false);
                ptvKaipiaoAdd.setVisibility(View.GONE);
                ptvHuikuangAdd.setEnabled(false);
                ptvHuikuangAdd.setVisibility(View.GONE);
            }
        } else {
            ptvKaipiaoAdd.setEnabled(false);
            ptvKaipiaoAdd.setVisibility(View.GONE);
            ptvHuikuangAdd.setEnabled(false);
            ptvHuikuangAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and every @OnClick method of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // Layout inflated for this screen.
        return R.layout.activity_xiang_mu_edit;
    }



    @Override
    protected void initData() {

    }
    @BindView(R.id.ll_zhibaojin_root)
    LinearLayout ll_zhibaojin_root;
    @BindView(R.id.ll_huikuang_root)
    LinearLayout ll_huikuang_root;

    /**
     * Has an empty body; the picker for this row is opened by the rl_yanshoudate case in
     * onViewClicked1.
     */
    @OnClick(R.id.rl_yanshoudate)
    public void onViewClicked() {
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Requests dark status bar text.
        return true;
    }

    /**
     * Handles the confirm-complete button, the acceptance-date picker, the due-date row, and the
     * add and detail links for bill and payment records.
     */
    @OnClick({R.id.rl_yanshoudate, R.id.btn_confirm_complete, R.id.ptv_kaipiao_detail, R.id.ptv_kaipiao_add, R.id.ptv_huikuang_detail, R.id.ptv_huikuang_add, R.id.rl_huikuangdate})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_complete:
                // Confirm-complete is accepted only while the payment panel (currentIndex 4) is
                // showing. It sends the whole record with completeStatus COMPLETE after
                // re-checking the payment inputs the same way the stage-4 save does, except that
                // waiting for payment is rejected here.
                if (currentIndex == 4) {
                    if (rowsBean == null) {
                        ToastUtils.showShortToast("数据异常");
                    } else {
                        // Repeated taps on this button within 1000 ms are ignored, so only one
                        // update request goes out for a double tap.
                        if (!XClickUtil.isFastDoubleClick(R.id.btn_confirm_complete, 1000)) {
                            // The base map resends every stored status from rowsBean, so stages
                            // not edited here reach the server unchanged.
                            HashMap<String, String> paramMap = new HashMap<>();
                            paramMap.put("saleProjectTypeCode", rowsBean.getSaleProjectTypeCode());
                            paramMap.put("saleProjectTypeNote", rowsBean.getSaleProjectTypeNote());
                            paramMap.put("province", province);
                            paramMap.put("provinceNote", provinceNote);
                            paramMap.put("city", city);
                            paramMap.put("cityNote", cityNote);
                            paramMap.put("county", countyCode);
                            paramMap.put("countyNote", countyNote);
                            paramMap.put("projectNumber", rowsBean.getProjectNumber());
                            paramMap.put("projectName", rowsBean.getProjectName());
                            paramMap.put("address", rowsBean.getAddress());
                            paramMap.put("unitName", unitName);
                            paramMap.put("contacterName", rowsBean.getContacterName());
                            paramMap.put("contacterPhone", rowsBean.getContacterPhone());
                            paramMap.put("contacterJobPosition", rowsBean.getContacterJobPosition());
                            paramMap.put("saleEmpId", empIdentityId);
                            paramMap.put("saleEmpName", rowsBean.getSaleEmpName());
                            paramMap.put("saleEmpPhone", rowsBean.getSaleEmpPhone());
                            paramMap.put("deployStatus", rowsBean.getDeployStatus());
                            paramMap.put("billStatus", rowsBean.getBillStatus());
                            paramMap.put("paymentStatus", rowsBean.getPaymentStatus());
                            paramMap.put("id", rowsBean.getId());
                            paramMap.put("signStatus", rowsBean.getSignStatus());
                            paramMap.put("completeStatus", "COMPLETE");

                            boolean isChecked4 = rbHuikuangWait.isChecked() || rbHuikuanged.isChecked();
                            if (!isChecked4) {
                                ToastUtils.showShortToast("请选择回款状态");
                                return;
                            }
                            // Completion requires the paid choice; with the wait choice the
                            // handler shows a toast and returns without sending anything.
                            if (rbHuikuangWait.isChecked()) {
                                paramMap.put("paymentStatus", "WAIT");
                                ToastUtils.showShortToast("此时回款状态不能选择待回款,请核查");
                                return;
                            } else if (rbHuikuanged.isChecked()) {
                                paramMap.put("paymentStatus", "COMPLETE");
                            }

                            // The none choice sends "0". The has choice needs text that parses as
                            // a number above 0, and the trimmed text is then sent as typed. For
                            // example, "abc" and "0" each show a toast, while "1500" is sent as
                            // "1500". With neither button checked, no retentionMoney key is sent.
                            if(this.rbZhibaojinWu.isChecked()){
                                paramMap.put("retentionMoney","0");
                            }else if(this.rbZhibaojinYou.isChecked()){
                                if (isBlank(etZhibaojinamount.getText().toString().trim())){
                                    ToastUtils.showShortToast("请输入质保金额");
                                    return;
                                }else{
                                    double retentionAmount;
                                    try {
                                        retentionAmount = Double.parseDouble(etZhibaojinamount.getText().toString().trim());
                                    } catch (NumberFormatException e) {
                                        ToastUtils.showShortToast("请输入正确的质保金额");
                                        return;
                                    }
                                    if(retentionAmount<=0){
                                        ToastUtils.showShortToast("质保金额要大于0");
                                        return;
                                    }else{
                                        paramMap.put("retentionMoney",etZhibaojinamount.getText().toString().trim());
                                    }
                                }
                            }
                            // The due date is sent as shown; its row cannot be edited here, so it
                            // is the value loaded from the server or left from the last refresh.
                            paramMap.put("retentionMoneyDate",this.tvHuikuangdate.getText().toString().trim());

                            // 0 means no payment way chosen, 1 once, 2 period.
                            int paymentType = 0;
                            if (rbHuikuangOnce.isChecked()) {
                                paramMap.put("paymentType", "ONCE");
                                paymentType = 1;
                                // The child count is the number of displayed rows, which is capped
                                // at three. With once, two or more rows block the request.
                                if (llHuikuangrecordcontainer.getChildCount() > 1) {
                                    ToastUtils.showShortToast("一次性回款只能有一条回款记录");
                                    return;
                                }
                            } else if (rbHuikuangFenqi.isChecked()) {
                                paymentType = 2;
                                paramMap.put("paymentType", "PERIOD");
                            }
                            // Paid requires a payment way and at least one payment record. The
                            // record count comes from a fresh listing, and the update is sent only
                            // from inside that listing's callback, after the reply arrives. The
                            // listing also refreshes paymentedAmount and the record rows.
                            if (rbHuikuanged.isChecked()) {
                                if (paymentType == 0) {
                                    ToastUtils.showShortToast("请选择回款方式");
                                    return;
                                }
                                listSaleProjectPaymentRecord(new OnEndListener() {
                                    @Override
                                    public void onEnd(String count) {
                                        if ("0".equals(count)) {
                                            ToastUtils.showShortToast("至少要有一条回款记录");
                                            return;
                                        } else {
                                            updateSaleProjectInfo(paramMap);
                                        }
                                    }
                                });
                            } else {
                                updateSaleProjectInfo(paramMap);
                            }

                        }
                    }
                } else {
                    ToastUtils.showShortToast("回款页面才可点击");
                }
                break;

            // Opens an AlertDialog around a DatePicker that starts on today's date. The
            // one-element arrays let the anonymous listeners write the chosen date back, since
            // captured locals must be effectively final.
            case R.id.rl_yanshoudate:

                String[] yanshoudateTime = {""};

                Calendar now = Calendar.getInstance();
                int nowYear = now.get(Calendar.YEAR);
                // Calendar months are zero-based, so 1 is added here for display and subtracted
                // again when seeding the DatePicker.
                int nowMonth = now.get(Calendar.MONTH) + 1;
                int nowDay = now.get(Calendar.DAY_OF_MONTH);
                int nowHour = now.get(Calendar.HOUR);
                int nowMiniuteOfHour = now.get(Calendar.MINUTE);
                boolean[] isSetDate = {false};

                // The label text at the moment the dialog opens, kept so that cancel can restore
                // it.
                String tvYanshoudateText = tvYanshoudate.getText().toString().trim();
                String[] fTime = {tvYanshoudateText};

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // If the picker was never scrolled, Set writes today's date padded to
                        // yyyy-MM-dd; for example month 3, day 7 becomes "-03-07" after the year.
                        if (!isSetDate[0]) {//没剧中滚动 点击 设置 时 走这里
                            if (nowMonth < 10) {
                                if (nowDay < 10) {
                                    fTime[0] = nowYear + "-0" + nowMonth + "-0" + nowDay;
                                } else {
                                    fTime[0] = nowYear + "-0" + nowMonth + "-" + nowDay;
                                }
                            } else {
                                if (nowDay < 10) {
                                    fTime[0] = nowYear + "-" + nowMonth + "-0" + nowDay;
                                } else {
                                    fTime[0] = nowYear + "-" + nowMonth + "-" + nowDay;
                                }
                            }
                        }
                        yanshoudateTime[0] = fTime[0];
                        tvYanshoudate.setText(fTime[0]);
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel restores the label text captured when the dialog opened, undoing
                        // the live updates made by onDateChanged.
                        fTime[0] = tvYanshoudateText;
                        yanshoudateTime[0] = fTime[0];
                        tvYanshoudate.setText(fTime[0]);
                        dialogInterface.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                View customView = View.inflate(mContext, R.layout.layout_datepicker, null);
                DatePicker datePicker = customView.findViewById(R.id.datePicker);
                alertDialog.setTitle("");
                alertDialog.setView(customView);
                // The dialog is shown before init attaches the listener, so only changes made by
                // the user reach onDateChanged.
                alertDialog.show();
                datePicker.init(nowYear, nowMonth - 1, nowDay, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                        // The label is updated on every scroll, so it changes live while the
                        // dialog is open; Set keeps the value and cancel reverts it. Month and day
                        // are zero-padded below 10.
                        int newMonth = month + 1;
                        if (newMonth < 10) {
                            if (day < 10) {
                                fTime[0] = year + "-0" + newMonth + "-0" + day;
                            } else {
                                fTime[0] = year + "-0" + newMonth + "-" + day;
                            }
                        } else {
                            if (day < 10) {
                                fTime[0] = year + "-" + newMonth + "-0" + day;
                            } else {
                                fTime[0] = year + "-" + newMonth + "-" + day;
                            }
                        }
                        isSetDate[0] = true;
                        yanshoudateTime[0] = fTime[0];
                        tvYanshoudate.setText(fTime[0]);
                    }
                });
                break;
            case R.id.rl_huikuangdate:
                // The due date is derived from the acceptance date when deploy is saved, so this
                // row only explains that it cannot be edited by hand.
                ToastUtils.showShortToast("应回款日期不支持手动修改");
                break;
            case R.id.ptv_kaipiao_add:
                if (!XClickUtil.isFastDoubleClick(R.id.ptv_kaipiao_add, 1000)) {
                    // Dialog for adding one bill record. The same dialog layout is reused below
                    // for payment records with relabelled titles and hints.
                    NiceDialog.init().setLayoutId(R.layout.dialog_add_kaipiaoitem)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    LinearLayout ll_kaipiao_date = (LinearLayout) holder.getView(R.id.ll_kaipiao_date);
                                    String[] startTime = {""};
                                    TextView tvStartTime = (TextView) holder.getView(R.id.tv_kaipiao_date);
                                    EditText edit_kaipiao_amount = (EditText) holder.getView(R.id.edit_kaipiao_amount);
                                    // The date row opens the same DatePicker dialog as the
                                    // acceptance date and writes the chosen date into both
                                    // tvStartTime and startTime.
                                    ll_kaipiao_date.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Calendar now = Calendar.getInstance();
                                            int nowYear = now.get(Calendar.YEAR);
                                            int nowMonth = now.get(Calendar.MONTH) + 1;
                                            int nowDay = now.get(Calendar.DAY_OF_MONTH);
                                            int nowHour = now.get(Calendar.HOUR);
                                            int nowMiniuteOfHour = now.get(Calendar.MINUTE);
                                            boolean[] isSetDate = {false};

                                            String tvStartTimeText = tvStartTime.getText().toString().trim();
                                            String[] fTime = {tvStartTimeText};

                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    if (!isSetDate[0]) {//没剧中滚动 点击 设置 时 走这里
                                                        ToastUtils.debugShortToast("isSetDate false");
                                                        if (nowMonth < 10) {
                                                            if (nowDay < 10) {
                                                                fTime[0] = nowYear + "-0" + nowMonth + "-0" + nowDay;
                                                            } else {
                                                                fTime[0] = nowYear + "-0" + nowMonth + "-" + nowDay;
                                                            }
                                                        } else {
                                                            if (nowDay < 10) {
                                                                fTime[0] = nowYear + "-" + nowMonth + "-0" + nowDay;
                                                            } else {
                                                                fTime[0] = nowYear + "-" + nowMonth + "-" + nowDay;
                                                            }
                                                        }
                                                    } else {
                                                        ToastUtils.debugShortToast("isSetDate true");
                                                    }
                                                    startTime[0] = fTime[0];
                                                    tvStartTime.setText(fTime[0]);
                                                    dialogInterface.dismiss();
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    fTime[0] = tvStartTimeText;
                                                    startTime[0] = fTime[0];
                                                    tvStartTime.setText(startTime[0]);
                                                    dialogInterface.dismiss();
                                                }
                                            });

                                            AlertDialog alertDialog = builder.create();
                                            View customView = View.inflate(mContext, R.layout.layout_datepicker, null);
                                            DatePicker datePicker = customView.findViewById(R.id.datePicker);
                                            alertDialog.setTitle("");
                                            alertDialog.setView(customView);
                                            alertDialog.show();
                                            datePicker.init(nowYear, nowMonth - 1, nowDay, new DatePicker.OnDateChangedListener() {
                                                @Override
                                                public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                                                    int newMonth = month + 1;
                                                    if (newMonth < 10) {
                                                        if (day < 10) {
                                                            fTime[0] = year + "-0" + newMonth + "-0" + day;
                                                        } else {
                                                            fTime[0] = year + "-0" + newMonth + "-" + day;
                                                        }
                                                    } else {
                                                        if (day < 10) {
                                                            fTime[0] = year + "-" + newMonth + "-0" + day;
                                                        } else {
                                                            fTime[0] = year + "-" + newMonth + "-" + day;
                                                        }
                                                    }
                                                    isSetDate[0] = true;
                                                    ToastUtils.debugShortToast("datePicker.init");
                                                    startTime[0] = fTime[0];
                                                    tvStartTime.setText(startTime[0]);
                                                }
                                            });
                                        }
                                    });
                                    //取消
                                    holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //隐藏输入法
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Closing the dialog also hides the soft keyboard,
                                            // using the date row's window token.
                                            imm.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);

                                            dialog.dismiss();
                                        }
                                    });
                                    //确定
                                    holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Both the date and the amount must be non-blank. The
                                            // amount is not parsed here, so whatever text was
                                            // typed is sent as billAmount.
                                            if (isBlank(tvStartTime.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请选择开票日期");
                                                return;
                                            }
                                            if (isBlank(edit_kaipiao_amount.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请输入开票金额");
                                                return;
                                            }

                                            //隐藏输入法
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);
                                            // A bill record is tied to its project by
                                            // projectNumber and projectName and is created with
                                            // status "ACTIVITY".
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("projectNumber", rowsBean.getProjectNumber());
                                            map.put("projectName", rowsBean.getProjectName());
                                            map.put("billAmount", edit_kaipiao_amount.getText().toString().trim());
                                            map.put("billDate", startTime[0]);
                                            map.put("status", "ACTIVITY");
                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_addSaleProjectBillRecord, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                                @Override
                                                public void onSuccess(RowsModel data) {
                                                    // A result count of at least 1 means the record was
                                                    // stored; the bill list is then reloaded without a
                                                    // listener, which just redraws the rows.
                                                    if (data.getData() >= 1) {
                                                        ToastUtils.showShortToast("添加开票记录成功");
                                                        listSaleProjectBillRecord(null);
                                                    } else {
                                                        ToastUtils.showShortToast("添加开票记录失败");
                                                    }
                                                }
                                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                            // The dialog closes right after the request is sent,
                                            // without waiting for the reply.
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setMargin(15).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
                }


                break;
            case R.id.ptv_kaipiao_detail:
                // Opens the full bill record list for this project, passing rowsBean under "data".
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常，请重新进入本页面");
                } else {
                    if (!XClickUtil.isFastDoubleClick(R.id.ptv_kaipiao_detail, 1000)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", rowsBean);
                        openActivity(KaiPiaoRecordListActivity.class, bundle);
                    }
                }
                break;

            case R.id.ptv_huikuang_add:
                // Payment records can be added only to a signed project. With a null rowsBean this
                // check passes, and the outer else further down shows the error toast instead.
                if (rowsBean != null && !"COMPLETE".equals(rowsBean.getSignStatus())) {
                    ToastUtils.showShortToast("未签约的项目不能添加回款");
                    return;
                }
                if (rowsBean != null) {
                    if (StringUtils.isNotBlank(rowsBean.getContractAmount()) && StringUtils.isNumericzidai(rowsBean.getContractAmount())) {
                        // Remaining is the contract amount minus paymentedAmount from the last
                        // listing. For example, a contract of 10000 with 10000 already paid leaves
                        // 0, so adding is refused as already fully paid. A blank or non-numeric
                        // contract amount skips this check.
                        double shenyuhuikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount;
                        if (shenyuhuikuang <= 0) {
                            ToastUtils.showShortToast("已完成回款");
                            return;
                        }
                    }

                    // A payment status and a payment way must both be chosen before the dialog
                    // opens.
                    boolean isChecked4 = rbHuikuangWait.isChecked() || rbHuikuanged.isChecked();
                    if (!isChecked4) {
                        ToastUtils.showShortToast("请选择回款状态");
                        return;
                    }
                    boolean isChecked5 = rbHuikuangOnce.isChecked() || rbHuikuangFenqi.isChecked();
                    if (!isChecked5) {
                        ToastUtils.showShortToast("请选择回款方式");
                        return;
                    }
                    if (rbHuikuangOnce.isChecked()) {
                        // With once, any displayed row blocks adding a second one, while the save
                        // path blocks only when there are two or more rows.
                        if (llHuikuangrecordcontainer.getChildCount() >= 1) {
                            ToastUtils.showShortToast("一次性回款只能有一条回款记录，您不能再添加");
                            return;
                        }
                    }
                    if (!XClickUtil.isFastDoubleClick(R.id.ptv_huikuang_add, 1000)) {
                        NiceDialog.init().setLayoutId(R.layout.dialog_add_kaipiaoitem)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        LinearLayout ll_kaipiao_date = (LinearLayout) holder.getView(R.id.ll_kaipiao_date);
                                        String[] startTime = {""};
                                        TextView tvKaipiaoDateLefttitle = (TextView) holder.getView(R.id.tv_kaipiao_date_lefttitle);
                                        TextView tvKaipiaoAmountLefttitle = (TextView) holder.getView(R.id.edit_kaipiao_amount_lefttitle);
                                        TextView tvStartTime = (TextView) holder.getView(R.id.tv_kaipiao_date);
                                        EditText edit_kaipiao_amount = (EditText) holder.getView(R.id.edit_kaipiao_amount);
                                        // Relabels the bill dialog's date and amount titles and
                                        // hints for payment use.
                                        tvKaipiaoDateLefttitle.setText("回款日期");
                                        tvStartTime.setHint("回款日期");
                                        tvKaipiaoAmountLefttitle.setText("回款金额(元)");
                                        edit_kaipiao_amount.setHint("回款金额");
                                        ll_kaipiao_date.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Calendar now = Calendar.getInstance();
                                                int nowYear = now.get(Calendar.YEAR);
                                                int nowMonth = now.get(Calendar.MONTH) + 1;
                                                int nowDay = now.get(Calendar.DAY_OF_MONTH);
                                                int nowHour = now.get(Calendar.HOUR);
                                                int nowMiniuteOfHour = now.get(Calendar.MINUTE);
                                                boolean[] isSetDate = {false};

                                                String tvStartTimeText = tvStartTime.getText().toString().trim();
                                                String[] fTime = {tvStartTimeText};

                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        if (!isSetDate[0]) {//没剧中滚动 点击 设置 时 走这里
                                                            ToastUtils.debugShortToast("isSetDate false");
                                                            if (nowMonth < 10) {
                                                                if (nowDay < 10) {
                                                                    fTime[0] = nowYear + "-0" + nowMonth + "-0" + nowDay;
                                                                } else {
                                                                    fTime[0] = nowYear + "-0" + nowMonth + "-" + nowDay;
                                                                }
                                                            } else {
                                                                if (nowDay < 10) {
                                                                    fTime[0] = nowYear + "-" + nowMonth + "-0" + nowDay;
                                                                } else {
                                                                    fTime[0] = nowYear + "-" + nowMonth + "-" + nowDay;
                                                                }
                                                            }
                                                        } else {
                                                            ToastUtils.debugShortToast("isSetDate true");
                                                        }
                                                        startTime[0] = fTime[0];
                                                        tvStartTime.setText(fTime[0]);
                                                        dialogInterface.dismiss();
                                                    }
                                                });
                                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        fTime[0] = tvStartTimeText;
                                                        startTime[0] = fTime[0];
                                                        tvStartTime.setText(startTime[0]);
                                                        dialogInterface.dismiss();
                                                    }
                                                });

                                                AlertDialog alertDialog = builder.create();
                                                View customView = View.inflate(mContext, R.layout.layout_datepicker, null);
                                                DatePicker datePicker = customView.findViewById(R.id.datePicker);
                                                alertDialog.setTitle("");
                                                alertDialog.setView(customView);
                                                alertDialog.show();
                                                datePicker.init(nowYear, nowMonth - 1, nowDay, new DatePicker.OnDateChangedListener() {
                                                    @Override
                                                    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                                                        int newMonth = month + 1;
                                                        if (newMonth < 10) {
                                                            if (day < 10) {
                                                                fTime[0] = year + "-0" + newMonth + "-0" + day;
                                                            } else {
                                                                fTime[0] = year + "-0" + newMonth + "-" + day;
                                                            }
                                                        } else {
                                                            if (day < 10) {
                                                                fTime[0] = year + "-" + newMonth + "-0" + day;
                                                            } else {
                                                                fTime[0] = year + "-" + newMonth + "-" + day;
                                                            }
                                                        }
                                                        isSetDate[0] = true;
                                                        ToastUtils.debugShortToast("datePicker.init");
                                                        startTime[0] = fTime[0];
                                                        tvStartTime.setText(startTime[0]);
                                                    }
                                                });
                                            }
                                        });
                                        //取消
                                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                //隐藏输入法
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);

                                                dialog.dismiss();
                                            }
                                        });
                                        //确定
                                        holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (isBlank(tvStartTime.getText().toString().trim())) {
                                                    ToastUtils.showShortToast("请选择回款日期");
                                                    return;
                                                }
                                                if (isBlank(edit_kaipiao_amount.getText().toString().trim())) {
                                                    ToastUtils.showShortToast("请输入回款金额");
                                                    return;
                                                }


                                                HashMap<String, String> map = new HashMap<>();
                                                //如果有合同金额且 是数值类型 才进行下面的计算
                                                if (rowsBean != null && StringUtils.isNotBlank(rowsBean.getContractAmount()) && StringUtils.isNumericzidai(rowsBean.getContractAmount())) {
                                                    double remain_huikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount;
                                                    double inputMoney;
                                                    try {
                                                        inputMoney = Double.parseDouble(edit_kaipiao_amount.getText().toString().trim());
                                                    } catch (NumberFormatException e) {
                                                        ToastUtils.showShortToast("请输入正确的回款金额");
                                                        return;
                                                    }
                                                    if (inputMoney > remain_huikuang) {
                                                        ToastUtils.showShortToast("您输入的金额超过了剩余回款金额(" + df.format(remain_huikuang) + "),请重新输入");
                                                        edit_kaipiao_amount.setText("");
                                                        return;
                                                    }
                                                }


                                                //隐藏输入法
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);

                                                // A payment record carries the project number and
                                                // name, the amount as typed and the picked date,
                                                // with status "ACTIVITY".
                                                map.put("projectNumber", rowsBean.getProjectNumber());
                                                map.put("projectName", rowsBean.getProjectName());
                                                map.put("paymentAmount", edit_kaipiao_amount.getText().toString().trim());
                                                map.put("paymentDate", startTime[0]);
                                                map.put("status", "ACTIVITY");
                                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_addSaleProjectPaymentRecord, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                                    @Override
                                                    public void onSuccess(RowsModel data) {
                                                        if (data.getData() >= 1) {
                                                            ToastUtils.showShortToast("添加回款记录成功");
                                                            // Reloading the payment list re-sums paymentedAmount
                                                            // and re-evaluates the remaining text and the button
                                                            // visibility.
                                                            listSaleProjectPaymentRecord(null);
                                                        } else {
                                                            ToastUtils.showShortToast("添加回款记录失败");
                                                        }
                                                    }
                                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setMargin(15).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
                    }
                } else {
                    ToastUtils.showShortToast("数据异常，请重新进入本页面");
                }
                break;
            case R.id.ptv_huikuang_detail:
                // Opens the payment record list, passing the current payment way as "ONCE",
                // "PERIOD" or "" when neither is checked.
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常，请重新进入本页面");
                } else {
                    String paymentType = "";
                    if (rbHuikuangOnce.isChecked()) {
                        paymentType = "ONCE";
                    } else if (rbHuikuangFenqi.isChecked()) {
                        paymentType = "PERIOD";
                    }
                    if (!XClickUtil.isFastDoubleClick(R.id.ptv_huikuang_detail, 1000)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", rowsBean);

                        bundle.putSerializable("paymentType", paymentType);
                        openActivity(HuiKuanRecordListActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Handles stage selection, save, back, the contract date, participants and the
     * other-information dialog.
     */
    @OnClick({R.id.iv_back, R.id.ptv_other_msg, R.id.tv_add_canyuren, R.id.rl_hetongdate, R.id.btn_save, 2131231623, 2131231541, R.id.tv_bill, 2131231595, 2131231527, R.id.ll_step2, R.id.ll_step3, R.id.ll_step4, R.id.ll_step5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each step container and its label open the same panel: step 2 is sign (1), 3 is
            // deploy (2), 4 is bill (3) and 5 is payment (4).
            case R.id.ll_step2:
            case R.id.tv_sign:
                bottomstep(1);
                break;
            case R.id.ll_step3:
            case R.id.tv_deploy:
                bottomstep(2);
                break;
            case R.id.ll_step4:
            case R.id.tv_bill:
                bottomstep(3);
                break;
            case R.id.ll_step5:
            case R.id.tv_payment:
                bottomstep(4);
                break;

            case R.id.btn_save:
                // Save builds the same base map as confirm-complete and then validates and
                // overrides only the fields of the stage shown, chosen by currentIndex. A
                // currentIndex outside 1 to 5 sends nothing.
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                } else {
                    if (!XClickUtil.isFastDoubleClick(R.id.btn_save, 1000)) {
                        HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("saleProjectTypeCode", rowsBean.getSaleProjectTypeCode());
                        paramMap.put("saleProjectTypeNote", rowsBean.getSaleProjectTypeNote());
                        paramMap.put("province", province);
                        paramMap.put("provinceNote", provinceNote);
                        paramMap.put("city", city);
                        paramMap.put("cityNote", cityNote);
                        paramMap.put("county", countyCode);
                        paramMap.put("countyNote", countyNote);
                        paramMap.put("projectNumber", rowsBean.getProjectNumber());
                        paramMap.put("projectName", rowsBean.getProjectName());
                        paramMap.put("address", rowsBean.getAddress());
                        paramMap.put("unitName", unitName);
                        paramMap.put("contacterName", rowsBean.getContacterName());
                        paramMap.put("contacterPhone", rowsBean.getContacterPhone());
                        paramMap.put("contacterJobPosition", rowsBean.getContacterJobPosition());
                        paramMap.put("saleEmpId", empIdentityId);
                        paramMap.put("saleEmpName", rowsBean.getSaleEmpName());
                        paramMap.put("saleEmpPhone", rowsBean.getSaleEmpPhone());
                        paramMap.put("deployStatus", rowsBean.getDeployStatus());
                        paramMap.put("billStatus", rowsBean.getBillStatus());
                        paramMap.put("paymentStatus", rowsBean.getPaymentStatus());
                        paramMap.put("id", rowsBean.getId());
                        paramMap.put("signStatus", rowsBean.getSignStatus());

                        // Sign stage. Waiting is refused once payment is COMPLETE. Signed requires
                        // a contract number, amount and date, and the amount is checked against a
                        // fresh payment total before it is added to the map.
                        if (currentIndex == 1) {//签约状态
                            boolean isChecked1 = rbSignWait.isChecked() || rbSigned.isChecked();
                            if (!isChecked1) {
                                ToastUtils.showShortToast("请选择签约状态");
                                return;
                            }
                            if (rbSignWait.isChecked()) {
                                // With the wait choice, contract fields are not added to the map,
                                // so only signStatus changes.
                                paramMap.put("signStatus", "WAIT");
                                if ("COMPLETE".equals(rowsBean.getPaymentStatus())) {
                                    ToastUtils.showShortToast("项目已回款不能改为待签约");
                                    return;
                                }
                                updateSaleProjectInfo(paramMap);
                            } else if (rbSigned.isChecked()) {//已签约跳转填写合同信息
                                paramMap.put("signStatus", "COMPLETE");
                                if (isBlank(etHetongbianhao.getText().toString().trim())) {
                                    ToastUtils.showShortToast("请输入合同编号");
                                    return;
                                }
                                if (isBlank(etHetongamount.getText().toString().trim())) {
                                    ToastUtils.showShortToast("请输入合同金额");
                                    return;
                                }
                                if (isBlank(tvHetongdate.getText().toString().trim())) {
                                    ToastUtils.showShortToast("请选择合同日期");
                                    return;
                                }
                                paramMap.put("contractNumber", etHetongbianhao.getText().toString().trim());
                                // contractDate comes from the hetongdate field in dash form, not
                                // from the slash-formatted label.
                                paramMap.put("contractDate", hetongdate);
                                // Payments are listed again so the comparison uses a fresh
                                // paymentedAmount. The record count passed back is not used here.
                                listSaleProjectPaymentRecord(new OnEndListener() {
                                    @Override
                                    public void onEnd(String count) {
                                        // With payments on record, the contract amount must parse
                                        // and be at least the paid total. For example, with 5000
                                        // paid, an input of 4000 shows a toast with the raw total
                                        // (5000.0) and clears the field. With nothing paid, the
                                        // text is sent without parsing.
                                        if(paymentedAmount>0){
                                            double contractAmount;
                                            try {
                                                contractAmount = Double.parseDouble(etHetongamount.getText().toString().trim());
                                            } catch (NumberFormatException e) {
                                                ToastUtils.showShortToast("请输入正确的合同金额");
                                                return;
                                            }
                                            if(contractAmount<paymentedAmount){
                                                ToastUtils.showShortToast("合同金额不能小于已回款金额("+paymentedAmount+")");
                                                etHetongamount.setText("");
                                                return;
                                            }else{
                                                paramMap.put("contractAmount", etHetongamount.getText().toString().trim());
                                                updateSaleProjectInfo(paramMap);
                                                return;
                                            }
                                        }else{
                                            paramMap.put("contractAmount", etHetongamount.getText().toString().trim());
                                            updateSaleProjectInfo(paramMap);
                                            return;
                                        }
                                    }
                                });
                            }
                        } else if (currentIndex == 2) {//布署状态
                            // Deploy stage. In progress and deployed-but-unchecked send a blank
                            // checkDate and retentionMoneyDate. Accepted requires a date and
                            // derives the due date from it.
                            boolean isChecked2 = rbDeployIng.isChecked() || rbDeployed.isChecked() || rbYanshoued.isChecked();
                            if (!isChecked2) {
                                ToastUtils.showShortToast("请选择布署状态");
                                return;
                            }
                            if (rbDeployIng.isChecked()) {
                                paramMap.put("deployStatus", "WAIT");
                                paramMap.put("checkDate", "");
                                paramMap.put("retentionMoneyDate", "");
                            } else if (rbDeployed.isChecked()) {
                                paramMap.put("deployStatus", "NO_CHECK");
                                paramMap.put("checkDate", "");
                                paramMap.put("retentionMoneyDate", "");
                            } else if (rbYanshoued.isChecked()) {
                                paramMap.put("deployStatus", "COMPLETE");
                                if (isBlank(tvYanshoudate.getText().toString().trim())) {
                                    ToastUtils.showShortToast("请选择验收日期");
                                    return;
                                } else {
                                    paramMap.put("checkDate", tvYanshoudate.getText().toString().trim());
                                    // The due date is one year after acceptance. For a label of
                                    // the form Y-MM-DD the result is (Y+1)-MM-DD, with month and
                                    // day copied as text. A label that does not split into exactly
                                    // three parts sends a blank due date.
                                    String[] split = tvYanshoudate.getText().toString().trim().split("-");
                                    String dateTime = "";
                                    if (split != null && split.length == 3) {
                                        dateTime = (Integer.parseInt(split[0]) + 1) + "";
                                        dateTime += "-" + split[1] + "-" + split[2];
                                    }
                                    paramMap.put("retentionMoneyDate", dateTime);
                                }
                            }
                            updateSaleProjectInfo(paramMap);
                        } else if (currentIndex == 3) {//开票状态
                            // Bill stage. Not billed is saved directly. Billed needs the bill
                            // listing to return at least one record, and that listing asks for a
                            // page of three.
                            boolean isChecked3 = rbBilled.isChecked() || rbNotbill.isChecked();
                            if (!isChecked3) {
                                ToastUtils.showShortToast("请选择开票状态");
                                return;
                            }
                            if (rbNotbill.isChecked()) {
                                paramMap.put("billStatus", "WAIT");
                                updateSaleProjectInfo(paramMap);
                            } else if (rbBilled.isChecked()) {
                                paramMap.put("billStatus", "COMPLETE");
                                listSaleProjectBillRecord(new OnEndListener() {
                                    @Override
                                    public void onEnd(String count) {
                                        if ("0".equals(count)) {
                                            ToastUtils.showShortToast("至少要有一条开票记录");
                                            return;
                                        } else {
                                            updateSaleProjectInfo(paramMap);
                                        }
                                    }
                                });
                            }
                        } else if (currentIndex == 4) {//回款状态
                            // Payment stage. It follows the confirm-complete checks, except that
                            // waiting is allowed and paid is refused unless the stored signStatus
                            // is COMPLETE.
                            boolean isChecked4 = rbHuikuangWait.isChecked() || rbHuikuanged.isChecked();
                            if (!isChecked4) {
                                ToastUtils.showShortToast("请选择回款状态");
                                return;
                            }
                            if (rbHuikuangWait.isChecked()) {
                                paramMap.put("paymentStatus", "WAIT");
                            } else if (rbHuikuanged.isChecked()) {
                                paramMap.put("paymentStatus", "COMPLETE");
                                //添加了合同信息 才能 设置已回款
                                if (!"COMPLETE".equals(rowsBean.getSignStatus())) {
                                    ToastUtils.showShortToast("项目未签约不能设置已回款");
                                    return;
                                }
                            }

                            if(this.rbZhibaojinWu.isChecked()){
                                paramMap.put("retentionMoney","0");
                            }else if(this.rbZhibaojinYou.isChecked()){
                                if (isBlank(etZhibaojinamount.getText().toString().trim())){
                                    ToastUtils.showShortToast("请输入质保金额");
                                    return;
                                }else{
                                    double retentionAmount;
                                    try {
                                        retentionAmount = Double.parseDouble(etZhibaojinamount.getText().toString().trim());
                                    } catch (NumberFormatException e) {
                                        ToastUtils.showShortToast("请输入正确的质保金额");
                                        return;
                                    }
                                    if(retentionAmount<=0){
                                        ToastUtils.showShortToast("质保金额要大于0");
                                        return;
                                    }else{
                                        paramMap.put("retentionMoney",etZhibaojinamount.getText().toString().trim());
                                    }
                                }
                            }
                            paramMap.put("retentionMoneyDate",this.tvHuikuangdate.getText().toString().trim());

                            int paymentType = 0;
                            if (rbHuikuangOnce.isChecked()) {
                                paymentType = 1;
                                paramMap.put("paymentType", "ONCE");
                                if (llHuikuangrecordcontainer.getChildCount() > 1) {
                                    ToastUtils.showShortToast("一次性回款只能有一条回款记录");
                                    return;
                                }
                            } else if (rbHuikuangFenqi.isChecked()) {
                                paymentType = 2;
                                paramMap.put("paymentType", "PERIOD");
                            }
                            if (rbHuikuanged.isChecked()) {
                                if (paymentType == 0) {
                                    ToastUtils.showShortToast("请选择回款方式");
                                    return;
                                }
                                listSaleProjectPaymentRecord(new OnEndListener() {
                                    @Override
                                    public void onEnd(String count) {
                                        if ("0".equals(count)) {
                                            ToastUtils.showShortToast("至少要有一条回款记录");
                                            return;
                                        } else {
                                            updateSaleProjectInfo(paramMap);
                                        }
                                    }
                                });
                            } else {
                                updateSaleProjectInfo(paramMap);
                            }
                        } else if (currentIndex == 5) {
                            // Stage 5 resends the base map with no changes.
                            updateSaleProjectInfo(paramMap);

                        }
                    }
                }
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_hetongdate:
                // The contract date cannot be changed once the project is complete. The picker
                // returns yyyy-MM-dd, which is kept in hetongdate and shown with slashes.
                if (rowsBean != null && "COMPLETE".equals(rowsBean.getCompleteStatus())) {
                    ToastUtils.showShortToast("项目已完成，不可修改");
                    return;
                }
                if (!XClickUtil.isFastDoubleClick(R.id.rl_hetongdate, 1000)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String time) {
                            hetongdate = time;
                            tvHetongdate.setText(time.replaceAll("-", "/"));
                        }
                    });
                }
                break;
            case R.id.tv_add_canyuren:
                // Follows the same permission rule as the label set in reViewByEntity. Users who
                // may edit an open project get the add-participant screen; a completed project or
                // a user without rights gets the participant list.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_add_canyuren, 1000) && rowsBean != null) {
                    boolean isHasUpdateSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-普通权限
                    boolean isHasUpdateAllSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-全部权限(业务高级表)

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", rowsBean);
                    if (isHasUpdateAllSaleProjectInfoPermission) {
                        if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                            openActivity(CanYuRenYuanListActivity.class, bundle);
                        } else {
                            openActivity(AddCanyurenActivity.class, bundle);
                        }
                    } else if (isHasUpdateSaleProjectInfoPermission) {
                        String curUserId = (String) SpUtils.get(mContext, "empIdentityId", "");
                        if (curUserId.equals(rowsBean.getSaleEmpId())) {
                            if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                                openActivity(CanYuRenYuanListActivity.class, bundle);
                            } else {
                                openActivity(AddCanyurenActivity.class, bundle);
                            }
                        } else {
                            openActivity(CanYuRenYuanListActivity.class, bundle);
                        }
                    } else {
                        openActivity(CanYuRenYuanListActivity.class, bundle);
                    }
                }
                break;
            case R.id.ptv_other_msg:
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常，请重新进入本页面");
                } else {
                    if (!XClickUtil.isFastDoubleClick(R.id.ptv_other_msg, 1000)) {
                        // Read-only dialog of creator, customer, contact and salesperson details
                        // taken from rowsBean. A job position that passes the inherited empty
                        // check is shown as "", and the tech support name and phone go through
                        // checkText.
                        NiceDialog.init().setLayoutId(R.layout.dialog_other_msg)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        holder.setText(R.id.tv_xiangmu_creator, rowsBean.getCreatorName());
                                        holder.setText(R.id.tv_jiafangunit, rowsBean.getUnitName());
                                        holder.setText(R.id.tv_jiafangduijieren, rowsBean.getContacterName());
                                        holder.setText(R.id.tv_duijierenphone, rowsBean.getContacterPhone());
                                        if (isEmpty(rowsBean.getContacterJobPosition())) {
                                            holder.setText(R.id.tv_job, "");
                                        } else {
                                            holder.setText(R.id.tv_job, rowsBean.getContacterJobPosition());
                                        }
                                        holder.setText(R.id.tv_xiangmu_director, rowsBean.getSaleEmpName());
                                        holder.setText(R.id.tv_xiangmu_director_phone, rowsBean.getSaleEmpPhone());
                                        holder.setText(R.id.tv_xiangmu_technology, checkText(rowsBean.getTechSupportName()));
                                        holder.setText(R.id.tv_xiangmu_technology_phone, checkText(rowsBean.getTechSupportPhone()));
                                        //关闭窗口
                                        holder.setOnClickListener(R.id.ptv_closedialog, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setMargin(15).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
                    }
                }
                break;
        }
    }

    /**
     * Posts the map to the full-update endpoint when that permission is present, and otherwise to
     * the normal endpoint; the normal-permission and no-permission branches pick the same URL. A
     * result count of at least 1 counts as saved and triggers a re-fetch that re-renders the
     * screen.
     */
    public void updateSaleProjectInfo(HashMap<String, String> paramMap) {
        String urlNormal = Api.saleProjectInfoApp_updateSaleProjectInfo;

        //-----处理不同权限下使用的接口(普通权限 和 高级(业务吧高级)权限)
        boolean isHasUpdateAllSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-全部权限(业务高级表)
        boolean isHasUpdateSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-普通权限

        //当前使用的接口
        String curUseUrl = urlNormal;//默认


        if (isHasUpdateAllSaleProjectInfoPermission) {//业务高级权限
            //使用业务高级接口
            curUseUrl = Api.saleProjectInfoApp_updateAllSaleProjectInfo;
        } else if (isHasUpdateSaleProjectInfoPermission) {//普通权限
            //使用普通接口
            curUseUrl = Api.saleProjectInfoApp_updateSaleProjectInfo;
        } else {
            //使用普通接口
            curUseUrl = urlNormal;
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, curUseUrl, paramMap, RowsModel.class, new HttpAbstractSub<RowsModel>() {
            @Override
            public void onSuccess(RowsModel data) {
                if (data.getData() >= 1) {
                    //这里要重新查询 项目信息 给rowsBean赋值
                    ToastUtils.showShortToast("保存成功");
                    // rowsBean is non-null here because every caller checks it before building the
                    // map.
                    getSaleProjectInfoById(rowsBean.getId());
                } else {
                    ToastUtils.showShortToast("保存失败");
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Fetches the project by id and copies each field into the existing rowsBean rather than
     * replacing it, then reruns reViewByEntity. updater, updateDate, delFlag and the three
     * record-list objects are not copied. A null body or null data leaves the screen showing the
     * pre-save values.
     */
    private void getSaleProjectInfoById(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_getSaleProjectInfo, map, GetSaleProjectInfo.class, new HttpAbstractSub<GetSaleProjectInfo>() {
            @Override
            public void onSuccess(GetSaleProjectInfo data) {
                if (data != null) {
                    GetSaleProjectInfo.DataBean innerData = data.getData();
                    if (innerData != null) {
                        rowsBean.setId(innerData.getId());//ID
                        rowsBean.setCreatorId(innerData.getCreatorId());//创建人
                        rowsBean.setCreatorName(innerData.getCreatorName());//创建人名称
                        rowsBean.setCreateDeptId(innerData.getCreateDeptId());
                        rowsBean.setCreateDeptNumber(innerData.getCreateDeptNumber());
                        rowsBean.setCreateDeptName(innerData.getCreateDeptName());
                        rowsBean.setCreateDate(innerData.getCreateDate());//创建日期
                        rowsBean.setProjectNumber(innerData.getProjectNumber());//项目编码
                        rowsBean.setProjectName(innerData.getProjectName());//项目名称
                        rowsBean.setSaleProjectTypeCode(innerData.getSaleProjectTypeCode());//销售项目-项目类别CODE
                        rowsBean.setSaleProjectTypeNote(innerData.getSaleProjectTypeNote());//销售项目-项目类别备注
                        rowsBean.setSaleCustomerId(innerData.getSaleCustomerId());//关联销售客户ID
                        rowsBean.setUnitName(innerData.getUnitName());//单位名称
                        rowsBean.setContacterName(innerData.getContacterName());//单位联系人
                        rowsBean.setContacterPhone(innerData.getContacterPhone());//联系人电话
                        rowsBean.setContacterJobPosition(innerData.getContacterJobPosition());//联系人职务

                        rowsBean.setProvince(innerData.getProvince());//省份CODE
                        rowsBean.setCity(innerData.getCity());//城市CODE
                        rowsBean.setCounty(innerData.getCounty());//区/县CODE
                        rowsBean.setProvinceNote(innerData.getProvinceNote());//省份note
                        rowsBean.setCityNote(innerData.getCityNote());//城市note
                        rowsBean.setCountyNote(innerData.getCountyNote());//区/县note
                        rowsBean.setAddress(innerData.getAddress());//项目地址

                        rowsBean.setJobPosition(innerData.getJobPosition());//岗位编码
                        //销售员:
                        rowsBean.setSaleEmpId(innerData.getSaleEmpId());//销售员ID
                        rowsBean.setSaleEmpName(innerData.getSaleEmpName());//销售员姓名
                        rowsBean.setSaleEmpPhone(innerData.getSaleEmpPhone());//销售员电话
                        //合同信息：
                        rowsBean.setContractNumber(innerData.getContractNumber());//合同编码
                        rowsBean.setContractDate(innerData.getContractDate());//合同日期
                        rowsBean.setContractAmount(innerData.getContractAmount());//合同金额
                        rowsBean.setRetentionMoney(innerData.getRetentionMoney());//质保金
                        rowsBean.setRetentionMoneyDate(innerData.getRetentionMoneyDate());//应回款日期
                        rowsBean.setRemark(innerData.getRemark());//备注
                        rowsBean.setPaymentType(innerData.getPaymentType());//回款方式（ONCE:一次性；PERIOD:分期回款）
                        rowsBean.setSignStatus(innerData.getSignStatus());//签约状态（NO_SET:未设置；WAIT:待签约；COMPLETE:已签约）
                        rowsBean.setDeployStatus(innerData.getDeployStatus());//布署情况（NO_SET:未设置；WAIT:进行中；NO_CHECK:已布署，未验收；COMPLETE:已验收）
                        rowsBean.setBillStatus(innerData.getBillStatus());//开票情况（NO_SET:未设置；WAIT:未开票；COMPLETE:已开票）
                        rowsBean.setPaymentStatus(innerData.getPaymentStatus());//回款情况（NO_SET:未设置；WAIT:待回款；COMPLETE:已回款）
                        rowsBean.setCompleteStatus(innerData.getCompleteStatus());//项目完成情况（NO_SET:未设置；WAIT:进行中；COMPLETE:已完成）
                        rowsBean.setStatus(innerData.getStatus());

                        rowsBean.setCheckDate(innerData.getCheckDate());
                        reViewByEntity();
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Records the stage in currentIndex, resets all underlines and label colors, hides every
     * panel, and then shows the one for this stage. Sign, deploy and bill set the save button
     * here. Payment leaves both buttons to the payment-list callback, which also reads
     * currentIndex, so currentIndex must be set before that listing is started.
     */
    private void bottomstep(int position) {
        currentIndex = position;
        for (int i = 0; i < viewBottomList.size(); i++) {
            viewBottomList.get(i).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < tvXiangMuStatusList.size(); i++) {
            tvXiangMuStatusList.get(i).setTextColor(Color.parseColor("#FF000000"));
        }
        viewBottomList.get(position).setVisibility(View.VISIBLE);
        llSign.setVisibility(View.GONE);
        llDeploy.setVisibility(View.GONE);
        // The acceptance-date block is hidden with the panels and shown again under deploy only if
        // accepted is checked, so it never appears over another stage's panel.
        llYanshoudateRoot.setVisibility(View.GONE);
        llKaipiao.setVisibility(View.GONE);
        llHuikuang.setVisibility(View.GONE);
        llZhibaojin.setVisibility(View.GONE);
        tvXiangMuStatusList.get(position).setTextColor(Color.parseColor("#FF6B00"));
        switch (position) {
            case 1:
                llSign.setVisibility(View.VISIBLE);
                btn_confirm_complete.setVisibility(View.GONE);
                if (rowsBean != null) {
                    // A completed project hides save. Otherwise setBtnSaveVisiable applies the
                    // permission rule; with a null rowsBean the button keeps its previous
                    // visibility.
                    if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                        btnSave.setVisibility(View.GONE);
                    } else {
                        setBtnSaveVisiable();
                    }
                }
                break;
            case 2:
                llDeploy.setVisibility(View.VISIBLE);
                //如果保存过验收日期 再显示出来
                if (rbYanshoued.isChecked()) {
                    llYanshoudateRoot.setVisibility(View.VISIBLE);
                } else {
                    llYanshoudateRoot.setVisibility(View.GONE);
                }
                btn_confirm_complete.setVisibility(View.GONE);
                if (rowsBean != null) {
                    if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                        btnSave.setVisibility(View.GONE);
                    } else {
                        setBtnSaveVisiable();
                    }
                }
                break;
            case 3:
                llKaipiao.setVisibility(View.VISIBLE);
                // Opening the bill panel reloads its record rows each time.
                listSaleProjectBillRecord(null);
                if (rowsBean != null) {
                    if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {
                        btnSave.setVisibility(View.GONE);
                    } else {
                        setBtnSaveVisiable();
                    }
                }
                btn_confirm_complete.setVisibility(View.GONE);
                break;
            case 4:
                llHuikuang.setVisibility(View.VISIBLE);
                llZhibaojin.setVisibility(View.VISIBLE);
                // Opening the payment panel reloads the records, paymentedAmount, the remaining
                // text and both buttons.
                listSaleProjectPaymentRecord(null);
                break;
        }
    }

    /**
     * Shows confirm-complete for full permission, or for normal permission when the stored user id
     * equals the project's salesperson id, and hides it otherwise. The normal branch reads
     * rowsBean, so it must not be null.
     */
    private void setConfirmCompleteVisiable() {
        boolean isHasUpdateSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-普通权限
        boolean isHasUpdateAllSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-全部权限(业务高级表)
        if (isHasUpdateAllSaleProjectInfoPermission){
            //对所有项目都可点击
            btn_confirm_complete.setVisibility(View.VISIBLE);
        }else if (isHasUpdateSaleProjectInfoPermission) {
            //1.查询当前用户的编码
            String curUserId = (String) SpUtils.get(mContext, "empIdentityId", "");
            if (curUserId.equals(rowsBean.getSaleEmpId())){//2.相等 就可以点击
                btn_confirm_complete.setVisibility(View.VISIBLE);
            }else{
                btn_confirm_complete.setVisibility(View.GONE);
            }
        } else {
            //不显示
            btn_confirm_complete.setVisibility(View.GONE);
        }
    }

    /**
     * Same permission rule as setConfirmCompleteVisiable, applied to the save button.
     */
    private void setBtnSaveVisiable() {
        boolean isHasUpdateSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-普通权限
        boolean isHasUpdateAllSaleProjectInfoPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);//修改销售项目-全部权限(业务高级表)
        if (isHasUpdateAllSaleProjectInfoPermission){
            //对所有项目都可点击
            btnSave.setVisibility(View.VISIBLE);
        }else if (isHasUpdateSaleProjectInfoPermission) {
            //1.查询当前用户的编码
            String curUserId = (String) SpUtils.get(mContext, "empIdentityId", "");
            if (curUserId.equals(rowsBean.getSaleEmpId())){//2.相等 就可以点击
                btnSave.setVisibility(View.VISIBLE);
            }else{
                btnSave.setVisibility(View.GONE);
            }
        } else {
            //不显示
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * Requests page 1 with up to 1000 payment records for the project. The container and
     * paymentedAmount are cleared before refilling, so repeated calls do not stack rows or double
     * the total. onEnd receives the number of rows returned as a string, or "0" for an empty or
     * null reply, and is called before the button logic below runs.
     */
    private void listSaleProjectPaymentRecord(OnEndListener onEndListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("projectNumber", rowsBean.getProjectNumber());
        map.put("page", "1");
        map.put("rows", "1000");
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectPaymentRecord, map, SaleProjectInfoAppListSaleProjectPaymentRecordModel.class, new HttpAbstractSub<SaleProjectInfoAppListSaleProjectPaymentRecordModel>() {
            @Override
            public void onSuccess(SaleProjectInfoAppListSaleProjectPaymentRecordModel data) {
                llHuikuangrecordcontainer.removeAllViews();
                paymentedAmount = 0;
                if (data != null) {
                    List<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean> rows = data.getRows();
                    if (rows != null && rows.size() > 0) {
                        int length = rows.size();
                        for (int i = 0; i < length; i++) {
                            // only the first three records are shown, all are summed
                            if(i<=2) {
                                View itemView = View.inflate(mContext, R.layout.item_kaipiaolist, null);
                                TextView tv_kaipiao_amount = itemView.findViewById(R.id.tv_kaipiao_amount);
                                TextView tv_kaipiao_date = itemView.findViewById(R.id.tv_kaipiao_date);
                                tv_kaipiao_amount.setText("" + rows.get(i).getPaymentAmount());
                                tv_kaipiao_date.setText(rows.get(i).getPaymentDate().split(" ")[0]);
                                llHuikuangrecordcontainer.addView(itemView);
                            }
                            paymentedAmount += rows.get(i).getPaymentAmount();
                        }
                        if (onEndListener != null) {
                            onEndListener.onEnd(length + "");
                        }
                    } else {
                        if (onEndListener != null) {
                            onEndListener.onEnd("0");
                        }
                    }
                } else {
                    if (onEndListener != null) {
                        onEndListener.onEnd("0");
                    }
                }

                //展示剩余回款金额
                if (rowsBean != null) {
                    if (StringUtils.isNotBlank(rowsBean.getContractAmount())) {
                        if (StringUtils.isNumericzidai(rowsBean.getContractAmount())) {
                            double remain_huikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount;
                            if (remain_huikuang > 0) {
                                btn_confirm_complete.setVisibility(View.GONE);
                                if ("COMPLETE".equals(rowsBean.getSignStatus())) {
                                    tvShengyuhuikuang.setText("剩余回款:" + df.format(remain_huikuang));
                                    tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));
                                } else {
                                    tvShengyuhuikuang.setText("项目未签约");
                                    tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));
                                }

                                if (currentIndex == 4 || currentIndex == 5) {
                                    String signStatus = rowsBean.getSignStatus();
                                    String deployStatus = rowsBean.getDeployStatus();
                                    String billStatus = rowsBean.getBillStatus();
                                    String paymentStatus = rowsBean.getPaymentStatus();
                                    String completeStatus = rowsBean.getCompleteStatus();
                                    if ("COMPLETE".equals(completeStatus)) {
                                        btnSave.setVisibility(View.GONE);
                                    } else {
                                        setBtnSaveVisiable();
                                    }
                                } else {
                                    btn_confirm_complete.setVisibility(View.GONE);
                                }
                            } else {
                                // Fully paid: a signed project shows "完成回款!" (payment completed).
                                // On stages 4 and 5 confirm-complete is offered only when sign,
                                // deploy, bill and payment are all COMPLETE and the project itself
                                // is not.
                                if ("COMPLETE".equals(rowsBean.getSignStatus())) {
                                    tvShengyuhuikuang.setText("完成回款!");
                                    tvShengyuhuikuang.setTextColor(Color.parseColor("#2BBF1F"));
                                } else {
                                    tvShengyuhuikuang.setText("项目未签约");
                                    tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));
                                }
                                if (currentIndex == 4 || currentIndex == 5) {
                                    String signStatus = rowsBean.getSignStatus();
                                    String deployStatus = rowsBean.getDeployStatus();
                                    String billStatus = rowsBean.getBillStatus();
                                    String paymentStatus = rowsBean.getPaymentStatus();
                                    String completeStatus = rowsBean.getCompleteStatus();
                                    if ("COMPLETE".equals(completeStatus)) {
                                        btnSave.setVisibility(View.GONE);
                                    } else {
                                        setBtnSaveVisiable();
                                    }
                                    if ("COMPLETE".equals(signStatus)
                                            && "COMPLETE".equals(deployStatus)
                                            && "COMPLETE".equals(billStatus)
                                            && "COMPLETE".equals(paymentStatus)) {
                                        if ("COMPLETE".equals(completeStatus)) {
                                            btn_confirm_complete.setVisibility(View.GONE);
                                        } else {
                                            setConfirmCompleteVisiable();
                                        }
                                    } else {
                                        btn_confirm_complete.setVisibility(View.GONE);
                                    }

                                } else {
                                    btn_confirm_complete.setVisibility(View.GONE);
                                }
                            }//end 计算剩余回款
                        }else {//不是数字的异常情况
                            // A contract amount that is not numeric skips the remaining-amount
                            // text and applies the same button rules as the fully paid case.
                            if (currentIndex == 4 || currentIndex == 5) {
                                String signStatus = rowsBean.getSignStatus();
                                String deployStatus = rowsBean.getDeployStatus();
                                String billStatus = rowsBean.getBillStatus();
                                String paymentStatus = rowsBean.getPaymentStatus();
                                String completeStatus = rowsBean.getCompleteStatus();

                                if ("COMPLETE".equals(completeStatus)) {
                                    btnSave.setVisibility(View.GONE);
                                } else {
                                    setBtnSaveVisiable();
                                }
                                if ("COMPLETE".equals(signStatus)
                                        && "COMPLETE".equals(deployStatus)
                                        && "COMPLETE".equals(billStatus)
                                        && "COMPLETE".equals(paymentStatus)) {
                                    if ("COMPLETE".equals(completeStatus)) {
                                        btn_confirm_complete.setVisibility(View.GONE);
                                    } else {
                                        setConfirmCompleteVisiable();
                                    }
                                } else {
                                    btn_confirm_complete.setVisibility(View.GONE);
                                }

                            } else {
                                btn_confirm_complete.setVisibility(View.GONE);
                            }
                        }
                    } else {//无合同金额时的情况
                        // With no contract amount at all, the remaining text is left as it was and
                        // the same button rules apply.
                        if (currentIndex == 4 || currentIndex == 5) {
                            String signStatus = rowsBean.getSignStatus();
                            String deployStatus = rowsBean.getDeployStatus();
                            String billStatus = rowsBean.getBillStatus();
                            String paymentStatus = rowsBean.getPaymentStatus();
                            String completeStatus = rowsBean.getCompleteStatus();

                            if ("COMPLETE".equals(completeStatus)) {
                                btnSave.setVisibility(View.GONE);
                            } else {
                                setBtnSaveVisiable();
                            }
                            if ("COMPLETE".equals(signStatus)
                                    && "COMPLETE".equals(deployStatus)
                                    && "COMPLETE".equals(billStatus)
                                    && "COMPLETE".equals(paymentStatus)) {
                                if ("COMPLETE".equals(completeStatus)) {
                                    btn_confirm_complete.setVisibility(View.GONE);
                                } else {
                                    setConfirmCompleteVisiable();
                                }
                            } else {
                                btn_confirm_complete.setVisibility(View.GONE);
                            }

                        } else {
                            btn_confirm_complete.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Requests only page 1 with 3 bill records, so at most three rows are shown and the count
     * passed to onEnd is the number on that page, not the total. The billed check in the save path
     * only needs it to be non-zero.
     */
    private void listSaleProjectBillRecord(OnEndListener onEndListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("projectNumber", rowsBean.getProjectNumber());
        map.put("page", "1");
        map.put("rows", "3");
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectBillRecord, map, SaleProjectInfoAppListSaleProjectBillRecordModel.class, new HttpAbstractSub<SaleProjectInfoAppListSaleProjectBillRecordModel>() {
            @Override
            public void onSuccess(SaleProjectInfoAppListSaleProjectBillRecordModel data) {
                // Rows are cleared before refilling so repeated calls do not duplicate them.
                llKaipiaorecordcontainer.removeAllViews();
                if (data != null) {
                    List<SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean> rows = data.getRows();
                    if (rows != null && rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            View itemView = View.inflate(mContext, R.layout.item_kaipiaolist, null);
                            TextView tv_kaipiao_amount = itemView.findViewById(R.id.tv_kaipiao_amount);
                            TextView tv_kaipiao_date = itemView.findViewById(R.id.tv_kaipiao_date);
                            tv_kaipiao_amount.setText("" + rows.get(i).getBillAmount());
                            tv_kaipiao_date.setText(rows.get(i).getBillDate().split(" ")[0]);
                            llKaipiaorecordcontainer.addView(itemView);
                        }
                        if (onEndListener != null) {
                            onEndListener.onEnd(rows.size() + "");
                        }
                    } else {
                        if (onEndListener != null) {
                            onEndListener.onEnd("0");
                        }
                    }
                } else {
                    if (onEndListener != null) {
                        onEndListener.onEnd("0");
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * onPause sets the reload flag, so after any pause the bill or payment panel is refreshed if
     * one is showing. The flag is not reset in this class. The participant list is reloaded on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            if (currentIndex == 3) {
                bottomstep(3);
            } else if (currentIndex == 4) {
                //刷新下回款记录
                bottomstep(4);
            }
        }
        getCanYuRenList();
    }

    /**
     * Loads up to 200 participants for the project. The label is cleared first, so an empty or
     * null reply leaves it blank.
     */
    private void getCanYuRenList() {
        if (rowsBean == null)
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "" + 200);
        map.put("sidx", "");
        map.put("sord", "");
        map.put("projectNumber", rowsBean.getProjectNumber());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectPlayer, map, CanYuRenYuanListActivity.CanYuRenListModel.class, new HttpAbstractSub<CanYuRenYuanListActivity.CanYuRenListModel>() {
            @Override
            public void onSuccess(CanYuRenYuanListActivity.CanYuRenListModel data) {
                tvCanyuren.setText("");
                if (data != null) {
                    List<CanYuRenYuanListActivity.CanYuRenListModel.RowsBean> rows = data.getRows();
                    if (rows != null && rows.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < rows.size(); i++) {
                            stringBuilder.append(rows.get(i).getPlayerName() + ", ");
                        }
                        String substring = stringBuilder.toString();
                        // Names are joined with ", " and the trailing separator is cut off; for
                        // example "A, B, " becomes "A, B".
                        tvCanyuren.setText(stringBuilder.substring(0, substring.length() - 2));
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that data may have changed while this screen was away, which onResume reads to
        // refresh the bill or payment panel.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }

    /**
     * Response wrapper for the get-by-id request; data holds the project, and toString renders the
     * object as JSON through JsonUtil.
     */
    public static class GetSaleProjectInfo extends BaseModel {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        /**
         * Serializable project body returned by the get-by-id request. Every value is a string
         * except delFlag. The three record lists are typed Object and are not read by this
         * activity.
         */
        public static class DataBean implements Serializable {

            private String id;
            private String creatorId;
            private String creatorName;
            private String createDeptId;
            private String createDeptNumber;
            private String createDeptName;
            private String createDate;
            private String updater;
            private String updateDate;
            private boolean delFlag;
            private String projectNumber;
            private String projectName;
            private String saleProjectTypeCode;
            private String saleProjectTypeNote;
            private String saleCustomerId;
            private String unitName;
            private String contacterName;
            private String contacterPhone;
            private String contacterJobPosition;
            private String province;
            private String city;
            private String county;
            private String provinceNote;
            private String cityNote;
            private String countyNote;
            private String address;
            private String jobPosition;
            private String saleEmpId;
            private String saleEmpName;
            private String saleEmpPhone;
            private String contractNumber;
            private String contractDate;
            private String contractAmount;
            private String retentionMoney;
            private String retentionMoneyDate;
            private String remark;
            private String paymentType;
            private String signStatus;
            private String deployStatus;
            private String billStatus;
            private String paymentStatus;
            private String completeStatus;
            private String status;
            private Object saleProjectPlayerList;
            private Object saleProjectPaymentRecordList;
            private Object saleProjectBillRecordList;
            private String checkDate;

            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateDeptId() {
                return createDeptId;
            }

            public void setCreateDeptId(String createDeptId) {
                this.createDeptId = createDeptId;
            }

            public String getCreateDeptNumber() {
                return createDeptNumber;
            }

            public void setCreateDeptNumber(String createDeptNumber) {
                this.createDeptNumber = createDeptNumber;
            }

            public String getCreateDeptName() {
                return createDeptName;
            }

            public void setCreateDeptName(String createDeptName) {
                this.createDeptName = createDeptName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public void setProjectNumber(String projectNumber) {
                this.projectNumber = projectNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getSaleProjectTypeCode() {
                return saleProjectTypeCode;
            }

            public void setSaleProjectTypeCode(String saleProjectTypeCode) {
                this.saleProjectTypeCode = saleProjectTypeCode;
            }

            public String getSaleProjectTypeNote() {
                return saleProjectTypeNote;
            }

            public void setSaleProjectTypeNote(String saleProjectTypeNote) {
                this.saleProjectTypeNote = saleProjectTypeNote;
            }

            public String getSaleCustomerId() {
                return saleCustomerId;
            }

            public void setSaleCustomerId(String saleCustomerId) {
                this.saleCustomerId = saleCustomerId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getContacterName() {
                return contacterName;
            }

            public void setContacterName(String contacterName) {
                this.contacterName = contacterName;
            }

            public String getContacterPhone() {
                return contacterPhone;
            }

            public void setContacterPhone(String contacterPhone) {
                this.contacterPhone = contacterPhone;
            }

            public String getContacterJobPosition() {
                return contacterJobPosition;
            }

            public void setContacterJobPosition(String contacterJobPosition) {
                this.contacterJobPosition = contacterJobPosition;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getProvinceNote() {
                return provinceNote;
            }

            public void setProvinceNote(String provinceNote) {
                this.provinceNote = provinceNote;
            }

            public String getCityNote() {
                return cityNote;
            }

            public void setCityNote(String cityNote) {
                this.cityNote = cityNote;
            }

            public String getCountyNote() {
                return countyNote;
            }

            public void setCountyNote(String countyNote) {
                this.countyNote = countyNote;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getSaleEmpId() {
                return saleEmpId;
            }

            public void setSaleEmpId(String saleEmpId) {
                this.saleEmpId = saleEmpId;
            }

            public String getSaleEmpName() {
                return saleEmpName;
            }

            public void setSaleEmpName(String saleEmpName) {
                this.saleEmpName = saleEmpName;
            }

            public String getSaleEmpPhone() {
                return saleEmpPhone;
            }

            public void setSaleEmpPhone(String saleEmpPhone) {
                this.saleEmpPhone = saleEmpPhone;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public String getContractDate() {
                return contractDate;
            }

            public void setContractDate(String contractDate) {
                this.contractDate = contractDate;
            }

            public String getContractAmount() {
                return contractAmount;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            public String getRetentionMoney() {
                return retentionMoney;
            }

            public void setRetentionMoney(String retentionMoney) {
                this.retentionMoney = retentionMoney;
            }

            public String getRetentionMoneyDate() {
                return retentionMoneyDate;
            }

            public void setRetentionMoneyDate(String retentionMoneyDate) {
                this.retentionMoneyDate = retentionMoneyDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getDeployStatus() {
                return deployStatus;
            }

            public void setDeployStatus(String deployStatus) {
                this.deployStatus = deployStatus;
            }

            public String getBillStatus() {
                return billStatus;
            }

            public void setBillStatus(String billStatus) {
                this.billStatus = billStatus;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getSaleProjectPlayerList() {
                return saleProjectPlayerList;
            }

            public void setSaleProjectPlayerList(Object saleProjectPlayerList) {
                this.saleProjectPlayerList = saleProjectPlayerList;
            }

            public Object getSaleProjectPaymentRecordList() {
                return saleProjectPaymentRecordList;
            }

            public void setSaleProjectPaymentRecordList(Object saleProjectPaymentRecordList) {
                this.saleProjectPaymentRecordList = saleProjectPaymentRecordList;
            }

            public Object getSaleProjectBillRecordList() {
                return saleProjectBillRecordList;
            }

            public void setSaleProjectBillRecordList(Object saleProjectBillRecordList) {
                this.saleProjectBillRecordList = saleProjectBillRecordList;
            }

            @Override
            public String toString() {
                return JsonUtil.objectToJson(this);
            }
        }
    }
}
