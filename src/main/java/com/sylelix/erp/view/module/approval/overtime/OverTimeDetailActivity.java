/*
 * Shows one overtime request read-only and lets the user revoke it while it is still pending.
 * initView reads the record passed in the launching Intent under the key "data" into rowsBean, and
 * reViewByEntity copies its fields into the bound views, turning type and status codes into
 * display text and joining separate date and time strings. Clicks arrive in onViewClicked: the
 * back icon closes the screen, and the revoke button posts the record id with status REVOKE to the
 * server and closes the screen when the reply's data value is 1 or more. Every pause also flags
 * the application so the previous screen reloads its data.
 */
package com.sylelix.erp.view.module.approval.overtime;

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
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.HashMap;

public class OverTimeDetailActivity extends MySwipeBackActivity {
    /**
     * Fields are package-private so OverTimeDetailActivity_ViewBinding, in the same package, can
     * assign them.
     */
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

    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_createDeptName)
    TextView tvCreateDeptName;
    @BindView(R.id.tv_overtimeNumber)
    TextView tvOvertimeNumber;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_overtimeStartTime)
    TextView tvOvertimeStartTime;// 开始时间
    @BindView(R.id.tv_overtimeEndTime)
    TextView tvOvertimeEndTime;// 结束时间
    @BindView(R.id.tv_overtime_duration)
    TextView tvOvertimeDuration;// 时长
    @BindView(R.id.tv_overtime_project)
    TextView tvOvertimeProject;// 项目
    @BindView(R.id.tv_overtime_reason)
    TextView tvOvertimeReason;// 事由
    @BindView(R.id.tv_leaderName)
    TextView tvLeaderName;// 审批人
    @BindView(R.id.tv_status)
    TextView tvStatus;// 状态
    @BindView(R.id.tv_shengpi_opinion_title)
    TextView tvShengpiOpinionTitle;// 审批意见 title
    @BindView(R.id.edit_shengpi_opinion)
    EditText editShengpiOpinion;// 审批意见
    @BindView(R.id.btn_revoke_overtime)
    Button btnRevokeOvertime;
    /**
     * Record shown on this screen; stays null when the Intent has no "data" extra, which both
     * reViewByEntity and the revoke click check for.
     */
    OverTimeRecordActivity.OverTimeRecordModel.RowsBean rowsBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_over_time_detail;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Sets the title and fills the views only when a record arrived; with no record the detail
     * views keep their layout content.
     */
    @Override
    protected void initView() {
        tvTitle.setText("详情");
        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (OverTimeRecordActivity.OverTimeRecordModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                reViewByEntity();
            }
        }
    }

    /**
     * Copies rowsBean into the views; the null check repeats the caller's guard so the method also
     * holds up when called on its own.
     */
    private void reViewByEntity() {
        if (rowsBean == null) {
            ToastUtils.showShortToast("数据异常");
            return;
        }
        tvOvertimeNumber.setText(rowsBean.getOvertimeNumber());// 加班单号
        tvCreatorname.setText(rowsBean.getCreatorName());// 申请人
        tvCreateDate.setText(DateUtils.getYMDHMByPattern(rowsBean.getCreateDate(),"yyyy-MM-dd HH:mm"));// 申请日期
        tvCreateDeptName.setText(rowsBean.getCreateDeptName());// 申请部门

        // Codes other than WEEKDAY, WEEKEND and HOLIDAY, or a null code, leave type empty, so
        // tvType shows only the overtime suffix.
        String overtimeType = rowsBean.getOvertimeType();
        String type = "";
        if ("WEEKDAY".equals(overtimeType)) {
            type = "工作日";
        } else if ("WEEKEND".equals(overtimeType)) {
            type = "周末";
        } else if ("HOLIDAY".equals(overtimeType)) {
            type = "节假日";
        }

        tvType.setText(type+"加班");// 类型

        // 加班日期时间
        String overtimeDate = "";
        // The date part is the text before the first space, so a value shaped like "yyyy-MM-dd
        // HH:mm:ss" keeps "yyyy-MM-dd"; a value without a space is used whole, and null leaves it
        // empty.
        if(rowsBean.getOvertimeDate() != null){
            if(rowsBean.getOvertimeDate().contains(" ")){
                overtimeDate = rowsBean.getOvertimeDate().split(" ")[0]; //"yyyy-MM-dd";
            }else{
                overtimeDate = rowsBean.getOvertimeDate(); //"yyyy-MM-dd";
            }
        }
        // The time part is the second space-separated token, so "yyyy-MM-dd HH:mm" yields "HH:mm";
        // it is joined to overtimeDate, not to the date inside this value, and if overtimeDate is
        // empty the joined string starts with a space.
        if (BaseActivity.isNotBlank(rowsBean.getOvertimeStartTime())) {
            String overtimeStartTime = "";
            if(rowsBean.getOvertimeStartTime() != null){
                if(rowsBean.getOvertimeStartTime().contains(" ")){
                    overtimeStartTime = rowsBean.getOvertimeStartTime().split(" ")[1]; // HH:mm
                }else{
                    overtimeStartTime = rowsBean.getOvertimeStartTime(); // HH:mm
                }
            }
            String startTime = overtimeDate+" "+overtimeStartTime; //"yyyy-MM-dd HH:mm";

            tvOvertimeStartTime.setText(DateUtils.getYMDHMByPattern(startTime,"yyyy/MM/dd HH:mm"));
        } else {
            tvOvertimeStartTime.setText("");
        }
        // End time is assembled the same way from the shared overtimeDate, so start and end are
        // shown on the same day even if the end value carries a different date.
        if (BaseActivity.isNotBlank(rowsBean.getOvertimeEndTime())) {
            String overtimeEndTime = "";
            if(rowsBean.getOvertimeEndTime() != null){
                if(rowsBean.getOvertimeEndTime().contains(" ")){
                    overtimeEndTime = rowsBean.getOvertimeEndTime().split(" ")[1]; // HH:mm
                }else{
                    overtimeEndTime = rowsBean.getOvertimeEndTime(); // HH:mm
                }
            }
            String endTime = overtimeDate+" "+overtimeEndTime; //"yyyy-MM-dd HH:mm"

            tvOvertimeEndTime.setText(DateUtils.getYMDHMByPattern(endTime,"yyyy/MM/dd HH:mm"));
        } else {
            tvOvertimeEndTime.setText("");
        }
        tvOvertimeDuration.setText(rowsBean.getDuringHours() + "小时");// 时长
        tvOvertimeProject.setText(rowsBean.getProjectName());
        tvOvertimeReason.setText(rowsBean.getReason());// 事由
        tvLeaderName.setText(rowsBean.getLeaderName());// 审批人
        String statusVal = rowsBean.getStatus();
        // Resets the opinion views and hides the revoke button first, so each status branch only
        // changes what differs from this default.
        tvShengpiOpinionTitle.setVisibility(View.VISIBLE);
        editShengpiOpinion.setVisibility(View.VISIBLE);
        editShengpiOpinion.setHint("");
        btnRevokeOvertime.setVisibility(View.GONE);
        // Pending requests hide the opinion field and show revoke only when the user holds
        // overtimeRecordApp_revoke in MyApplication.mPermissions.
        if ("PENDING".equals(statusVal)) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(Color.parseColor("#EDB305"));
            tvShengpiOpinionTitle.setVisibility(View.GONE);
            editShengpiOpinion.setVisibility(View.GONE);

            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_revoke, MyApplication.mPermissions)) {
                btnRevokeOvertime.setVisibility(View.VISIBLE);
            } else {
                btnRevokeOvertime.setVisibility(View.GONE);
            }


        } else if ("SOLVED".equals(statusVal)) {
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
        } else if ("REVOKE".equals(statusVal)) {
            tvStatus.setText("已撤销");
        } else if ("REFUSE".equals(statusVal)) {
            tvStatus.setText("已拒绝");
            tvStatus.setTextColor(Color.parseColor("#F71717"));
        }
        // Set for every status, including PENDING, where the field is hidden.
        editShengpiOpinion.setText(rowsBean.getLeaderRemark());// 审批意见
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles only the two ids wired by the binding; any other id falls through the switch without
     * effect.
     */
    @OnClick({R.id.iv_back, R.id.btn_revoke_overtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_revoke_overtime:
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // The request is skipped when XClickUtil.isFastDoubleClick reports a repeat for
                // this button id with 1000 as its argument; this check is separate from the
                // binding's own debouncing.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_revoke_overtime, 1000)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", rowsBean.getId());
                    map.put("status", "REVOKE");
                    // Posts id and status REVOKE and parses the reply as RowsModel; only onSuccess
                    // is overridden, so other outcomes are left to HttpAbstractSub, and the last
                    // argument is a log tag built from the current stack trace.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_revoke, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel rowsModel) {
                            // A data value of 1 or more counts as revoked and closes the screen; 0
                            // or less shows the failure toast and keeps the screen open.
                            if(rowsModel.getData() >= 1){
                                ToastUtils.showShortToast("已撤销");
                                OverTimeDetailActivity.this.finish();
                            }else{
                                ToastUtils.showShortToast("撤销失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }

    /**
     * Runs on every pause, not only after a revoke, so the flag is set even when the user leaves
     * without changing anything.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 设置上一个页面是否进行数据更新
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
