/*
 * Collects one bill-info record in a form and posts it to the add endpoint. The unit is not typed:
 * tapping the unit row fetches customers, limited to the user's own unless the view-all permission
 * is held, and shows them in a picker bound to etKaipiaoUnit. Picking a customer copies its credit
 * code into the tax field. Save requires the unit and tax number, sends every field with status
 * ACTIVITY, and clears the form when the reply reports at least one stored row. The title-bar link
 * opens KaiPiaoListActivity and is shown only with a list permission.
 */
package com.sylelix.erp.view.module.marketmanagement.kaipiao;

import android.graphics.Color;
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
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增开票信息：开票单位从客户列表中选择，单位和税号必填，其余选填。
 */
public class SaveKaiPiaoActivity extends MySwipeBackActivity {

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
    /**
     * Declared as a TextView, not an EditText: its text comes from the unit picker and is cleared
     * after a successful save.
     */
    @BindView(R.id.et_kaipiao_unit)
    TextView etKaipiaoUnit;
    @BindView(R.id.rl_kaipiao_unit)
    RelativeLayout rlKaipiaoUnit;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_kaipiao_shuihao)
    EditText etKaipiaoShuihao;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.btn_save_kaipiao)
    Button btnSaveKaipiao;

    @Override
    protected int getLayout() {
        return R.layout.activity_save_kai_piao;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle();
    }

    public void setTitle() {
        tvTitle.setText("开票信息");
        tvRight.setText("开票记录");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        // The record link is shown only to users who may list their own or all records.
        boolean listOwn = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo, MyApplication.mPermissions);
        boolean viewAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo, MyApplication.mPermissions);
        if (listOwn || viewAll) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing loads up front; the customer list is fetched only when the unit row is tapped.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_kaipiao_unit, R.id.btn_save_kaipiao})
    public void onViewClicked(View view) {
        // All four clickable views arrive here through SaveKaiPiaoActivity_ViewBinding, and the
        // switch chooses the action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Each tap is checked with XClickUtil.isFastDoubleClick and a 1000 ms window; a
                // tap that it flags is dropped.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)) {
                    openActivity(KaiPiaoListActivity.class);
                }
                break;
            case R.id.rl_kaipiao_unit:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_kaipiao_unit, 1000)) {
                    getUnitNameList();
                }
                break;
            case R.id.btn_save_kaipiao:
                // Save uses return, not break, to drop a flagged tap; both leave the method here,
                // since the switch is its last statement.
                if (XClickUtil.isFastDoubleClick(1003, 1000)) {
                    return;
                }
                // The unit is checked before the tax number, so when both are empty only the unit
                // message shows.
                if (isBlank(etKaipiaoUnit.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择开票单位");
                    return;
                }
                if (isBlank(etKaipiaoShuihao.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写开票税号");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("unitName", etKaipiaoUnit.getText().toString().trim());
                // The tax number goes under both keys, as KaiPiaoDetailActivity sends it.
                hashMap.put("uniformSocialCreditCode", etKaipiaoShuihao.getText().toString().trim());
                // Optional fields are trimmed and sent as empty strings when left blank; they are
                // never left out of the map.
                hashMap.put("address", etAddress.getText().toString().trim());
                hashMap.put("bankName", etBank.getText().toString().trim());
                hashMap.put("phoneNumber", etPhone.getText().toString().trim());
                hashMap.put("bankAccount", etAccount.getText().toString().trim());
                hashMap.put("billNumber", etKaipiaoShuihao.getText().toString().trim());
                // Every record is saved with status ACTIVITY; the form has no status field.
                hashMap.put("status", "ACTIVITY");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo, hashMap, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                    @Override
                    public void onSuccess(RowsModel model) {
                        // One or more stored rows counts as saved; the form is then cleared for
                        // the next entry.
                        if (model != null && model.getData() != null && model.getData() >= 1) {
                            ToastUtils.showShortToast("保存成功");
                            etKaipiaoUnit.setText("");
                            etKaipiaoShuihao.setText("");
                            etAddress.setText("");
                            etBank.setText("");
                            etPhone.setText("");
                            etAccount.setText("");
                        } else {
                            // On a null reply, null data or a count below 1, the form keeps its
                            // text so that the user can try again.
                            ToastUtils.showShortToast("保存失败");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
        }
    }

    /**
     * Lists the customers to bill. Picking one sets the unit name and fills the tax number with
     * the customer's credit code.
     */
    private void getUnitNameList() {
        // With no keys added, the request asks for the customer list without a creator filter.
        HashMap<String, String> params = new HashMap<>();
        // Without the view-all permission only the customers the user created are offered.
        if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo, MyApplication.mPermissions)) {
            // creatorId is the stored empIdentityId, or an empty string when none is stored.
            params.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerApp_searchList, params, SerchListBean.class, new HttpAbstractSub<SerchListBean>() {
            @Override
            public void onSuccess(SerchListBean bean) {
                // With a null reply or null data no dialog opens, and the tap shows nothing.
                if (bean != null && bean.getData() != null) {
                    ArrayList<DialogUtil.DataBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SerchListBean.DataBean data = bean.getData().get(i);
                        // The credit code rides in the DataBean's deptType slot.
                        list.add(new DialogUtil.DataBean(data.getId(), checkText(data.getUnitName()), data.getUniformSocialCreditCode()));
                    }
                    DialogUtil.showSchoolEntityDialog(false, "单位列表", true, mContext, etKaipiaoUnit, list, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                        @Override
                        public void onEnd(DialogUtil.DataBean selectEntity) {
                            // A customer without a credit code leaves the tax field as it was, so
                            // text the user typed stays.
                            if (isNotBlank(selectEntity.getDeptType())) {
                                etKaipiaoShuihao.setText(selectEntity.getDeptType());
                            }
                        }
                    });
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Reply of saleCustomerApp/searchList and searchByUnitNameList: customer rows, used for the
     * unit and contact pickers here and on the project screens.
     */
    public static class SerchListBean extends BaseModel {

        /**
         * Customer rows in the order the server sends them; the picker list is built in that same
         * order.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        public static class DataBean {

            private String id;
            private String unitName;
            private String uniformSocialCreditCode;
            private String contacterName;
            private String contacterPhone;
            private String contacterJobPosition;

            public String getId() {
                return id;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getUniformSocialCreditCode() {
                return uniformSocialCreditCode;
            }

            public String getContacterName() {
                return contacterName;
            }

            public String getContacterPhone() {
                return contacterPhone;
            }

            public String getContacterJobPosition() {
                return contacterJobPosition;
            }
        }
    }
}
