/*
 * Shows one invoicing record passed in through the intent and lets the user edit and save it when
 * permissions allow. initView copies the record into the fields, then checks two permissions and
 * the stored employee id to decide whether the save button is shown and the fields are enabled.
 * onViewClicked reuses that button visibility as its permission gate. It then checks that the unit
 * and tax-number fields are filled and posts the edited values as JSON to the update endpoint
 * matching the broader permission held. The outcome is reported only through toasts, and pausing
 * the screen raises a reload flag on MyApplication.
 */
package com.sylelix.erp.view.module.marketmanagement.kaipiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Detail screen for a single record of KaiPiaoListActivity.KaiPiaoListBean.RowsBean; the view
 * fields below are filled by ButterKnife.bind in onCreate.
 */
public class KaiPiaoDetailActivity extends MySwipeBackActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_kaipiao_unit)
    TextView etKaipiaoUnit;
    @BindView(R.id.rl_kaipiao_unit)
    RelativeLayout rlKaipiaoUnit;
    @BindView(R.id.rl_kaipiao_unit_below)
    View rlKaipiaoUnitBelow;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_address_below)
    View rlAddressBelow;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.rl_bank_below)
    View rlBankBelow;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_phone_below)
    View rlPhoneBelow;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_account_below)
    View rlAccountBelow;
    @BindView(R.id.et_kaipiao_shuihao)
    EditText etKaipiaoShuihao;
    @BindView(R.id.rl_kaipiao_shuihao)
    RelativeLayout rlKaipiaoShuihao;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.btn_saveupdate)
    Button btnSaveupdate;

    /**
     * The record being shown, taken from the "data" extra in initView; it stays null if the extra
     * is absent, and the save path then stops with a toast instead of building a request.
     */
    KaiPiaoListActivity.KaiPiaoListBean.RowsBean rowsBean = null;


    @Override
    protected int getLayout() {
        return R.layout.activity_kai_piao_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle();
        Intent intent = getIntent();
        // With no intent or no record the fields stay empty, but the permission checks below still
        // run.
        if (intent != null){
            Serializable serializable = intent.getSerializableExtra("data");
            rowsBean = (KaiPiaoListActivity.KaiPiaoListBean.RowsBean) serializable;
            // Each of the six fields is filled from the matching getter, so the user edits the
            // values already stored.
            if (rowsBean != null){
                etKaipiaoUnit.setText(rowsBean.getUnitName());
                etAddress.setText(rowsBean.getAddress());
                etBank.setText(rowsBean.getBankName());
                etPhone.setText(rowsBean.getPhoneNumber());
                etAccount.setText(rowsBean.getBankAccount());
                etKaipiaoShuihao.setText(rowsBean.getBillNumber());
            }
        }
        //判断权限
        boolean billUpdateAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo,
                MyApplication.mPermissions);
        // Two separate permissions are checked: one for updating every record and one for updating
        // only records the user created.
        boolean billUpdateOwn = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo,
                MyApplication.mPermissions);
        // Update-all wins over update-own; with update-own, the record must belong to the user;
        // otherwise everything is read-only and the save button is hidden.
        if (billUpdateAll){
            //可以修改所有
            btnSaveupdate.setVisibility(View.VISIBLE);
            etKaipiaoUnit.setEnabled(true);
            etKaipiaoShuihao.setEnabled(true);
            etAddress.setEnabled(true);
            etBank.setEnabled(true);
            etPhone.setEnabled(true);
            etAccount.setEnabled(true);
        } else if (billUpdateOwn){
            //判断是不是自己的
            String empId = (String)SpUtils.get(mContext, "empIdentityId", "");
            // Compares the employee id stored in SpUtils with the record's creatorId; a missing
            // record also counts as not the user's own.
            if (rowsBean != null && empId.equals(rowsBean.getCreatorId())){
                //是自己的
                btnSaveupdate.setVisibility(View.VISIBLE);
                etKaipiaoUnit.setEnabled(true);
                etKaipiaoShuihao.setEnabled(true);
                etAddress.setEnabled(true);
                etBank.setEnabled(true);
                etPhone.setEnabled(true);
                etAccount.setEnabled(true);
            } else {
                //不是自己的
                btnSaveupdate.setVisibility(View.GONE);
                //不是自己的，不可编辑栏目
                etKaipiaoUnit.setEnabled(false);
                etKaipiaoShuihao.setEnabled(false);
                etAddress.setEnabled(false);
                etBank.setEnabled(false);
                etPhone.setEnabled(false);
                etAccount.setEnabled(false);
            }
        } else {
            //不能修改
            btnSaveupdate.setVisibility(View.GONE);
            //信息栏目不可编辑
            etKaipiaoUnit.setEnabled(false);
            etKaipiaoShuihao.setEnabled(false);
            etAddress.setEnabled(false);
            etBank.setEnabled(false);
            etPhone.setEnabled(false);
            etAccount.setEnabled(false);
        }
    }

    /**
     * Sets the fixed header and button texts; called first in initView, before any field is
     * filled.
     */
    public void setTitle() {
        tvTitle.setText("详情");
        btnSaveupdate.setText("保存修改");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler; the view fields are null
        // until this runs.
        ButterKnife.bind(this);
    }


    /**
     * One handler for four views, dispatched by view id; only back and save do any work.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_kaipiao_unit, R.id.btn_saveupdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                break;
            case R.id.rl_kaipiao_unit:
                break;
            case R.id.btn_saveupdate:
                //判断权限
                boolean billUpdateAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo,
                        MyApplication.mPermissions);
                // Permissions are read again here so that the endpoint chosen below matches what
                // the user holds now.
                boolean billUpdateOwn = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo,
                        MyApplication.mPermissions);

                if (rowsBean == null){
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                //按钮可见才有修改权限
                if (btnSaveupdate.getVisibility() != View.VISIBLE){
                    ToastUtils.showShortToast("您没有修改开票信息的权限");
                    return;
                }
                // Example: update-all held gives the update-all endpoint; only update-own held
                // (and the button visible, so the record is the user's own) keeps the update-own
                // endpoint.
                String updateUrl = Api.saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo;
                if (billUpdateAll){
                    updateUrl = Api.saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo;
                } else if (billUpdateOwn){
                    updateUrl = Api.saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo;
                }

                // A rapid repeated tap, as judged by XClickUtil, is ignored, which keeps one tap
                // from sending two update requests.
                if (!XClickUtil.isFastDoubleClick(1003,1000)){
                    // Only the unit and tax number are required; address, bank, phone and account
                    // may be sent empty.
                    if (BaseActivity.isBlank(etKaipiaoUnit.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写开票单位");
                        return;
                    }
                    if (BaseActivity.isBlank(etKaipiaoShuihao.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写开票税号");
                        return;
                    }
                    //保存开票信息
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id",rowsBean.getId());
                    hashMap.put("unitName",etKaipiaoUnit.getText().toString().trim());
                    hashMap.put("uniformSocialCreditCode",etKaipiaoShuihao.getText().toString().trim());
                    hashMap.put("address",etAddress.getText().toString().trim());
                    hashMap.put("bankName",etBank.getText().toString().trim());
                    hashMap.put("phoneNumber",etPhone.getText().toString().trim());
                    hashMap.put("bankAccount",etAccount.getText().toString().trim());
                    hashMap.put("billNumber",etKaipiaoShuihao.getText().toString().trim());
                    // The status is always sent as "ACTIVITY", whatever the record held before.
                    hashMap.put("status","ACTIVITY");
                    // The log tag is built from the current stack trace so logs name this method;
                    // only onSuccess is overridden here.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, updateUrl, hashMap, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel model) {
                            int rows = model.getData();
                            // The response data is a count of affected rows: 1 or more shows
                            // success, 0 shows failure, and the local record is not refreshed
                            // either way.
                            if (rows >= 1){
                                ToastUtils.showShortToast("修改成功");
                            } else {
                                ToastUtils.showShortToast("修改失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;

        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause, not only after a successful save, so the flag is raised even when
        // nothing changed.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
