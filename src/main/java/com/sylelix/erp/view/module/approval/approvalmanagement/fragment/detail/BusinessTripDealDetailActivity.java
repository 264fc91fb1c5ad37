/*
 * Shows one outing approval record that arrives as the serialized intent extra "data", and lets
 * the assigned leader approve or refuse it while it is pending. initView reads the record into
 * rowsBean and calls reViewByEntity. reViewByEntity fills the text fields and decides, from the
 * status string, the stored "empIdentityId" and two permission checks, whether the opinion box is
 * editable and which action buttons show. onViewClicked posts the record id, a target status and
 * an optional trimmed opinion to the refuse or solved endpoint, and closes the screen when the
 * response data is at least 1. onPause raises an application-wide flag so the previous screen
 * reloads its data.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.HashMap;

public class BusinessTripDealDetailActivity extends MySwipeBackActivity {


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
    @BindView(R.id.tv_tripNumber)
    TextView tvTripNumber;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_createDeptName)
    TextView tvCreateDeptName;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Set only in initView from the intent; if the extra is absent it stays null, and both action
     * branches of onViewClicked then toast and return without posting.
     */
    BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean rowsBean;
    @BindView(R.id.tv_tripStartTime)
    TextView tvTripStartTime;
    @BindView(R.id.tv_tripEndTime)
    TextView tvTripEndTime;
    @BindView(R.id.tv_trip_duration)
    TextView tvTripDuration;
    @BindView(R.id.tv_trip_address)
    TextView tvTripAddress;
    @BindView(R.id.tv_trip_reason)
    TextView tvTripReason;
    @BindView(R.id.tv_leaderName)
    TextView tvLeaderName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shengpi_opinion_title)
    TextView tvShengpiOpinionTitle;
    @BindView(R.id.edit_shengpi_opinion)
    EditText editShengpiOpinion;
    @BindView(R.id.btn_refuse_trip)
    Button btnRefuseTrip;
    @BindView(R.id.btn_agree_trip)
    Button btnAgreeTrip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and wires the @OnClick handler through
        // BusinessTripDealDetailActivity_ViewBinding, whose one-argument constructor searches this
        // window's decor view, so the layout must already be attached.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_trip_deal_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The cast fails with a ClassCastException if "data" holds a Serializable of another
            // type; a missing extra yields null.
            rowsBean = (BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean!=null) {
                // Without a record, the fields are left as the layout defines them and no toast is
                // shown here, unlike the null check inside reViewByEntity.
                reViewByEntity();
            }
        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Copies the record into the views, formatting the create date as "yyyy-MM-dd HH:mm" and the
     * trip times as "yyyy/MM/dd HH:mm", then derives the status text, colour, hint and button
     * visibility from the status string.
     */
    private void reViewByEntity() {
        if (rowsBean == null) {
            ToastUtils.showShortToast("数据异常");
            return;
        }
        //单号
        tvTripNumber.setText(rowsBean.getTripNumber());
        //申请人
        tvCreatorname.setText(rowsBean.getCreatorName());
        //创建时间
        tvCreateDate.setText(DateUtils.getYMDHMByPattern(rowsBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
        //创建人部门
        tvCreateDeptName.setText(rowsBean.getCreateDeptName());
        //外出公出类别
        tvType.setText("外出");
        //外出开始日期
        tvTripStartTime.setText(DateUtils.getYMDHMByPattern(rowsBean.getTripStartTime(), "yyyy/MM/dd HH:mm"));
        //外出结束日期
        tvTripEndTime.setText(DateUtils.getYMDHMByPattern(rowsBean.getTripEndTime(), "yyyy/MM/dd HH:mm"));
        //外出总时长
        tvTripDuration.setText((isEmpty(rowsBean.getDuringHours()) ? "0" : rowsBean.getDuringHours() + "小时"));
        //外出地址
        tvTripAddress.setText(rowsBean.getAddress());
        //外出事由
        tvTripReason.setText(rowsBean.getReason());
        //上级领导名字
        tvLeaderName.setText(rowsBean.getLeaderName());
        //审批状态
        String statusStr = rowsBean.getStatus();
        // Baseline before the status branches: the opinion box is shown read-only and both buttons
        // are hidden. Only the PENDING branch turns them back on, so a status of null or any
        // unlisted value leaves a read-only view and keeps tvStatus's previous text.
        tvShengpiOpinionTitle.setVisibility(View.VISIBLE);
        editShengpiOpinion.setVisibility(View.VISIBLE);
        editShengpiOpinion.setEnabled(false);
       btnRefuseTrip.setVisibility(View.GONE);
       btnAgreeTrip.setVisibility(View.GONE);
        if ("PENDING".equals(statusStr)) {
            tvStatus.setText("待处理");
            tvStatus.setTextColor(Color.parseColor("#F22C2C"));
            tvShengpiOpinionTitle.setVisibility(View.VISIBLE);
            editShengpiOpinion.setVisibility(View.VISIBLE);
            editShengpiOpinion.setHint("审批意见");
            //需要判断当前的登录工号是否为该申请的审批人
            if (((String) SpUtils.get(mContext, "empIdentityId", "")).equals(rowsBean.getLeaderIdentityId())) {
                //外出审批权限
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_solved, MyApplication.mPermissions)){
                    // Each permission is checked on its own, and either one unlocks the opinion
                    // box. For example, a leader with only the refuse permission sees the refuse
                    // button and can type an opinion, but the agree button stays hidden.
                    btnAgreeTrip.setVisibility(View.VISIBLE);
                    editShengpiOpinion.setEnabled(true);
                }
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_refuse, MyApplication.mPermissions)){
                    btnRefuseTrip.setVisibility(View.VISIBLE);
                    editShengpiOpinion.setEnabled(true);
                }
            }else {
                // Someone who is not the record's leader gets the same read-only state as the
                // baseline above, even while the record is pending.
                btnAgreeTrip.setVisibility(View.GONE);
                btnRefuseTrip.setVisibility(View.GONE);
                editShengpiOpinion.setEnabled(false);
            }
        } else if ("SOLVED".equals(statusStr)) {
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
            // Finished records get no hint; the box still shows any stored leaderRemark set after
            // the branches.
            editShengpiOpinion.setHint("");
        } else if ("REVOKE".equals(statusStr)) {
            // No text colour is set for REVOKE, so the view keeps whatever colour it already had.
            tvStatus.setText("已撤销");
            editShengpiOpinion.setHint("");
        } else if ("REFUSE".equals(statusStr)) {
            tvStatus.setText("已拒绝");
            tvStatus.setTextColor(Color.parseColor("#F71717"));
            editShengpiOpinion.setHint("");
        }
        //审批意见
        editShengpiOpinion.setText(rowsBean.getLeaderRemark());
    }

    @OnClick({R.id.iv_back, R.id.btn_refuse_trip, R.id.btn_agree_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refuse_trip:
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // Skips the request when XClickUtil reports a repeat tap on this button id within
                // 1000 ms, on top of the debouncing listener installed by the binding class.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_refuse_trip, 1000)) {
                    HashMap<String,String> paramesMap = new HashMap<>();
                    paramesMap.put("id", rowsBean.getId());
                    paramesMap.put("status", "REFUSE");
                    //审批意见
                    if (isNotBlank(editShengpiOpinion.getText().toString().trim())){
                        paramesMap.put("leaderRemark", editShengpiOpinion.getText().toString().trim());
                    }
                    // The log tag is built from the current stack trace, so it names this method.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.businessTripReportApp_refuse, paramesMap,
                            RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                @Override
                                public void onSuccess(RowsModel model) {
                                    // A data value of 1 or more counts as success, showing the
                                    // toast and closing the screen. For example, 0 shows the
                                    // failure toast and keeps the screen open so the user can
                                    // retry.
                                    if (model.getData() >= 1) {
                                        ToastUtils.showShortToast("已拒绝");
                                        finish();
                                    } else {
                                        ToastUtils.showShortToast("拒绝失败");
                                    }
                                }
                            }, UIUtils.getLogTagWithMethod( new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.btn_agree_trip:
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                if (!XClickUtil.isFastDoubleClick(R.id.btn_agree_trip, 1000)) {
                    HashMap<String,String> paramesMap = new HashMap<>();
                    paramesMap.put("id", rowsBean.getId());
                    // Same flow as refuse, but with status "SOLVED" and the solved endpoint.
                    paramesMap.put("status", "SOLVED");
                    //审批意见
                    if (isNotBlank(editShengpiOpinion.getText().toString().trim())){
                        paramesMap.put("leaderRemark", editShengpiOpinion.getText().toString().trim());
                    }
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.businessTripReportApp_solved, paramesMap,
                            RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                @Override
                                public void onSuccess(RowsModel model) {
                                    if (model.getData() >= 1) {
                                        ToastUtils.showShortToast("已同意");
                                        finish();
                                    } else {
                                        ToastUtils.showShortToast("同意失败");
                                    }
                                }
                            }, UIUtils.getLogTagWithMethod( new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Runs on every pause, not only after an approve or refuse, so backing out or leaving the
        // app also makes the previous activity reload.
        super.onPause();
        //通知上一个activity刷新数据
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
