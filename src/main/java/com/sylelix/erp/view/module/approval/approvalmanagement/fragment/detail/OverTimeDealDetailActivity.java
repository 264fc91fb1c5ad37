/*
 * Shows one overtime record passed in through the "data" intent extra and lets the assigned
 * approver agree to it or refuse it. initView reads the record into rowsBean, and reViewByEntity
 * fills every field. reViewByEntity also uses the status, the logged-in employee identity and two
 * permissions to decide whether the opinion box is editable and which buttons appear. A button
 * click posts the record id, the new status and any trimmed opinion to the matching endpoint, and
 * it finishes the screen when the server reports a data value of at least 1. onPause flags the
 * previous screen to reload so it picks up the change.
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
import com.sylelix.erp.view.module.approval.overtime.OverTimeRecordActivity;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.HashMap;

/**
 * 加班记录详情，审批人可同意或拒绝
 */
public class OverTimeDealDetailActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_overtimeNumber)
    TextView tvOvertimeNumber;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_createDeptName)
    TextView tvCreateDeptName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_overtimeStartTime)
    TextView tvOvertimeStartTime;
    @BindView(R.id.tv_overtimeEndTime)
    TextView tvOvertimeEndTime;
    @BindView(R.id.tv_overtime_duration)
    TextView tvOvertimeDuration;
    @BindView(R.id.tv_overtime_project)
    TextView tvOvertimeProject;
    @BindView(R.id.tv_overtime_reason)
    TextView tvOvertimeReason;
    @BindView(R.id.tv_leaderName)
    TextView tvLeaderName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shengpi_opinion_title)
    TextView tvShengpiOpinionTitle;
    @BindView(R.id.edit_shengpi_opinion)
    EditText editShengpiOpinion;
    @BindView(R.id.btn_refuse_overtime)
    Button btnRefuseOvertime;
    @BindView(R.id.btn_agree_overtime)
    Button btnAgreeOvertime;

    /**
     * Record being shown. It stays null when the intent has no serializable "data" extra, which is
     * why reViewByEntity and both click branches check it before use.
     */
    OverTimeRecordActivity.OverTimeRecordModel.RowsBean rowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window's decor view, so this call runs after
        // super.onCreate. It fills the @BindView fields and attaches onViewClicked to the back
        // image and to both buttons.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");
        //获取数据
        Intent intent = getIntent();
        if (null != intent) {
            // The cast assumes the sender put an OverTimeRecordModel.RowsBean under "data"; any
            // other Serializable type stored there throws ClassCastException.
            rowsBean = (OverTimeRecordActivity.OverTimeRecordModel.RowsBean) intent.getSerializableExtra("data");
            if (null != rowsBean)
                reViewByEntity();
        }
    }

    /**
     * Copies rowsBean into the views and sets up the approval controls. It is only called from
     * initView after a non-null record was read, so the toast branch acts as a guard.
     */
    private void reViewByEntity() {
        if (null == rowsBean) {
            ToastUtils.showShortToast("数据异常");
            return;
        }
        tvOvertimeNumber.setText(rowsBean.getOvertimeNumber());
        tvCreatorname.setText(rowsBean.getCreatorName());
        tvCreateDate.setText(DateUtils.getYMDHMByPattern(rowsBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tvCreateDeptName.setText(rowsBean.getCreateDeptName());
        String overtimeTypeStr = "";
        String overtimeType = rowsBean.getOvertimeType();
        // Maps the server type code to a label. Any other code, including null, leaves the prefix
        // empty, so the view shows only the overtime suffix.
        if ("WEEKDAY".equals(overtimeType)) {
            overtimeTypeStr = "工作日";
        } else if ("WEEKEND".equals(overtimeType)) {
            overtimeTypeStr = "周末";
        } else if ("HOLIDAY".equals(overtimeType)) {
            overtimeTypeStr = "节假日";
        }
        tvType.setText(overtimeTypeStr + "加班");

        // Keeps only the date part of overtimeDate: the text before the first space when there is
        // one, the whole value otherwise, and empty when it is null.
        String cutDate = "";
        if (null != rowsBean.getOvertimeDate()) {
            if (rowsBean.getOvertimeDate().contains(" ")) {
                cutDate = rowsBean.getOvertimeDate().split(" ")[0];
            } else {
                cutDate = rowsBean.getOvertimeDate();
            }
        }

        // Each timestamp is shown by joining the date part with its own time part. For example, a
        // start value of "… 18:30" that contains a space keeps "18:30", giving "<date> 18:30"
        // before it is formatted with the slash pattern. A blank value clears the view instead.
        if (isNotBlank(rowsBean.getOvertimeStartTime())) {
            String cutTime1 = "";
            if (null != rowsBean.getOvertimeStartTime()) {
                if (rowsBean.getOvertimeStartTime().contains(" ")) {
                    cutTime1 = rowsBean.getOvertimeStartTime().split(" ")[1];
                } else {
                    cutTime1 = rowsBean.getOvertimeStartTime();
                }
            }
            tvOvertimeStartTime.setText(DateUtils.getYMDHMByPattern(cutDate + " " + cutTime1, "yyyy/MM/dd HH:mm"));
        } else {
            tvOvertimeStartTime.setText("");
        }

        // Uses the same split-and-join as the start time, with the same date part, so the end time
        // is always shown on the overtime date.
        if (isNotBlank(rowsBean.getOvertimeEndTime())) {
            String cutTime2 = "";
            if (null != rowsBean.getOvertimeEndTime()) {
                if (rowsBean.getOvertimeEndTime().contains(" ")) {
                    cutTime2 = rowsBean.getOvertimeEndTime().split(" ")[1];
                } else {
                    cutTime2 = rowsBean.getOvertimeEndTime();
                }
            }
            tvOvertimeEndTime.setText(DateUtils.getYMDHMByPattern(cutDate + " " + cutTime2, "yyyy/MM/dd HH:mm"));
        } else {
            tvOvertimeEndTime.setText("");
        }
        tvOvertimeDuration.setText(rowsBean.getDuringHours() + "小时");
        tvOvertimeProject.setText(rowsBean.getProjectName());
        tvOvertimeReason.setText(rowsBean.getReason());
        tvLeaderName.setText(rowsBean.getLeaderName());
        String status = rowsBean.getStatus();
        // These are the defaults before the status checks: opinion title and box visible but
        // read-only, and both buttons hidden. Only the PENDING branch can undo them, so every
        // other status shows a read-only opinion.
        tvShengpiOpinionTitle.setVisibility(View.VISIBLE);
        editShengpiOpinion.setVisibility(View.VISIBLE);
        editShengpiOpinion.setEnabled(false);
        btnRefuseOvertime.setVisibility(View.GONE);
        btnAgreeOvertime.setVisibility(View.GONE);
        if ("PENDING".equals(status)) {
            tvStatus.setText("待处理");
            tvStatus.setTextColor(Color.parseColor("#F22C2C"));
            //待处理状态可以显示审批意见编辑框
            tvShengpiOpinionTitle.setVisibility(View.VISIBLE);
            editShengpiOpinion.setVisibility(View.VISIBLE);
            //在当前登录的身份和数据所属的审批人是一致的情况下，且为待处理状态，才显示审批按钮
            String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
            boolean isExist = empIdentityId.equals(rowsBean.getLeaderIdentityId());
            if (isExist) { //登录的员工身份ID与加班记录的审批人一致，且有对应权限，才能点击同意、拒绝按钮
                // Each permission is checked on its own, so an approver holding only one of them
                // sees only that button. Holding either one makes the opinion box editable.
                boolean btnAgreeOvertimeHasPermission = MyApplication.getInstance()
                        .isExistPermission(mContext, MyApplication.overtimeRecordApp_solved, MyApplication.mPermissions);
                if (btnAgreeOvertimeHasPermission) {
                    btnAgreeOvertime.setVisibility(View.VISIBLE);
                    editShengpiOpinion.setEnabled(true);
                }
                boolean btnRefuseOvertimeHasPermission = MyApplication.getInstance()
                        .isExistPermission(mContext, MyApplication.overtimeRecordApp_refuse, MyApplication.mPermissions);
                if (btnRefuseOvertimeHasPermission) {
                    btnRefuseOvertime.setVisibility(View.VISIBLE);
                    editShengpiOpinion.setEnabled(true);
                }
            } else {
                btnAgreeOvertime.setVisibility(View.GONE);
                btnRefuseOvertime.setVisibility(View.GONE);
                editShengpiOpinion.setEnabled(false);
            }
            editShengpiOpinion.setHint("审批意见");
        } else if ("SOLVED".equals(status)) {
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
            editShengpiOpinion.setHint("");
        } else if ("REVOKE".equals(status)) {
            tvStatus.setText("已撤销");
            editShengpiOpinion.setHint("");
        } else if ("REFUSE".equals(status)) {
            tvStatus.setText("已拒绝");
            editShengpiOpinion.setHint("");
            tvStatus.setTextColor(Color.parseColor("#F71717"));
        }
        // Runs for every status. A decided record therefore shows the saved remark in the
        // read-only box, and a pending one starts from whatever remark the record already has.
        editShengpiOpinion.setText(rowsBean.getLeaderRemark());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_refuse_overtime, R.id.btn_agree_overtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refuse_overtime:
                if (null == rowsBean) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // A request goes out only when XClickUtil does not report a repeat click on this
                // button within its 1000 interval, which keeps quick taps from posting the
                // decision twice.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_refuse_overtime, 1000)) {
                    HashMap<String, String> params = new HashMap<>();
                    // The body holds the record id and the target status. leaderRemark is added
                    // only when the trimmed opinion is not blank, so an empty box leaves the key
                    // out instead of sending an empty value.
                    params.put("id", rowsBean.getId());
                    params.put("status", "REFUSE");
                    if (isNotBlank(editShengpiOpinion.getText().toString().trim())) {
                        params.put("leaderRemark", editShengpiOpinion.getText().toString().trim());
                    }
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_refuse, params,
                            RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                @Override
                                public void onSuccess(RowsModel model) {
                                    // A data value of 1 or more counts as success and closes the
                                    // screen, which runs onPause and sets the reload flag. A value
                                    // of 0 or less shows the failure toast and keeps the screen
                                    // open for another try.
                                    if (model.getData() >= 1) {
                                        ToastUtils.showShortToast("已拒绝");
                                        //跳转到上级页面时重新加载数据
                                        OverTimeDealDetailActivity.this.finish();
                                    } else {
                                        ToastUtils.showShortToast("拒绝失败");
                                    }
                                }

                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.btn_agree_overtime:
                if (null == rowsBean) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // Follows the same flow as the refuse branch but posts status SOLVED to the solved
                // endpoint. That endpoint shares its name with the permission checked before this
                // button was shown.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_agree_overtime, 1000)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", rowsBean.getId());
                    params.put("status", "SOLVED");
                    if (isNotBlank(editShengpiOpinion.getText().toString().trim())) {
                        params.put("leaderRemark", editShengpiOpinion.getText().toString().trim());
                    }
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_solved, params,
                            RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                @Override
                                public void onSuccess(RowsModel model) {
                                    if (model.getData() >= 1) {
                                        ToastUtils.showShortToast("已同意");
                                        //跳转到上级页面时重新加载数据
                                        OverTimeDealDetailActivity.this.finish();
                                    } else {
                                        ToastUtils.showShortToast("同意失败");
                                    }
                                }

                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Runs on every pause, not only on finish. The previous screen is therefore flagged to
        // reload whenever this one leaves the foreground, including after a successful decision
        // closes it.
        super.onPause();
        //跳转到上级页面时重新加载数据
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }

    @Override
    protected int getLayout() {
        // This layout must contain every id bound to this activity, since the binding treats each
        // one as required.
        return R.layout.activity_over_time_deal_detail;
    }
}
