/*
 * Screen for filing a request to go out during work hours. The user picks start and end times,
 * types a destination and a reason, and chooses an approver, and the request is then posted to the
 * server. initData asks the server for the user's leader and, when that leader is someone other
 * than the user, fills in and locks the approver row. The two time pickers snap the chosen minutes
 * to half-hour steps and keep the dash-formatted value in the startTime and endTime fields, while
 * the text views show it with slashes. Saving checks the displayed texts, then sends the stored
 * fields together with employee values read from SpUtils.
 */
package com.sylelix.erp.view.module.approval.business_trip;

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
import com.sylelix.erp.model.OvertimeRecordAppGetLeaderModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.lvfq.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyBusinessTripActivity extends MySwipeBackActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_starttime)
    RelativeLayout rlStarttime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    @BindView(R.id.edit_trip_reason)
    EditText editTripReason;
    @BindView(R.id.et_trip_destination)
    EditText etTripDestination;
    @BindView(R.id.iv_arrow_shengpiren)
    ImageView ivArrowShengpiren;
    @BindView(R.id.rl_shengpiren)
    RelativeLayout rlShengpiren;
    @BindView(R.id.iv_arrow_project)
    ImageView ivArrowProject;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.btn_save_trip)
    Button btnSaveTrip;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.tv_shengpiren)
    TextView tvShengpiren;


    /**
     * startTime and endTime hold the picker results in yyyy-MM-dd HH:mm form, and these are what
     * gets submitted. leaderIdentityId and leaderName are filled either by the leader lookup in
     * initData or by the approver dialog, and an empty leaderName blocks saving. currentDateTime
     * is only assigned just before a save request.
     */
    String startTime = "", endTime = "", leaderIdentityId = "", leaderName = "", currentDateTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity; until this runs
        // the view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("外出");
        // The record icon is shown only when the permission list grants the business-trip record
        // entry. INVISIBLE rather than GONE keeps its space in the title bar, and the same image
        // is set in both branches.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_list, MyApplication.mPermissions)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.jilu);
        } else {
            ivRight.setVisibility(View.INVISIBLE);
            ivRight.setImageResource(R.mipmap.jilu);
        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_business_trip;
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Posts an empty body to fetch the current user's leader, so the approver can be preset
        // without the user picking one.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_getLeader, map, OvertimeRecordAppGetLeaderModel.class, new HttpAbstractSub<OvertimeRecordAppGetLeaderModel>() {
            @Override
            public void onSuccess(OvertimeRecordAppGetLeaderModel model) {
                // Re-enabled first so the approver row stays selectable whenever the response has
                // no leader, or the leader is the user themself.
                rlShengpiren.setEnabled(true);
                if (model != null) {
                    OvertimeRecordAppGetLeaderModel.DataBean dataBean = model.getData();
                    if (dataBean != null) {
                        OvertimeRecordAppGetLeaderModel.DataBean.IdentifyBean identifyBean = dataBean.getIdentify();
                        if (identifyBean != null) {
                            // A leader whose identity equals the logged-in user's stored
                            // empIdentityId is ignored, matching the self-filter applied to the
                            // approver list below.
                            if (!((String) SpUtils.get(mContext, "empIdentityId", "")).equals(identifyBean.getId())) {
                                tvShengpiren.setText(dataBean.getRealName());
                                leaderIdentityId = identifyBean.getId();
                                leaderName = dataBean.getRealName();
                                // Disabled so the automatically chosen leader cannot be replaced
                                // through the approver dialog.
                                rlShengpiren.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.rl_starttime, R.id.rl_endtime, R.id.rl_shengpiren, R.id.btn_save_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                openActivity(BusinessTripRecordActivity.class);
                break;
            case R.id.btn_save_trip://保存外出
                // Fields are checked in screen order, and the first empty one shows its toast and
                // stops the save. The approver is checked through leaderName, not the text view.
                if (isBlank(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择开始时间");
                    return;
                }
                if (isBlank(tvEndTime.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择结束时间");
                    return;
                }
                if (isBlank(etTripDestination.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写外出地点");
                    return;
                }
                if (isBlank(editTripReason.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写外出事由");
                    return;
                }
                if (isBlank(leaderName)) {
                    ToastUtils.showShortToast("请选择审批人");
                    return;
                }
                // These locals shadow the fields. They are the displayed texts with '/' turned
                // back into '-' and are used only for validation; the request body is built from
                // the fields.
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                startTime = startTime.replaceAll("/", "-");
                endTime = endTime.replaceAll("/", "-");
                if (isNotEmpty(endTime)) {
                    // Plain string comparison orders the times correctly because the format is
                    // fixed-width and zero-padded, for example "… 09:30" < "… 10:00".
                    if (startTime.compareTo(endTime) > 0) {
                        ToastUtils.showShortToast("开始时间不能大于结束时间");
                        return;
                    }

                    // Despite the names, startTime0 holds the end time's date part and startTime1
                    // the start time's date part.
                    String startTime0 = endTime.split(" ")[0];
                    String startTime1 = startTime.split(" ")[0];

                    if (!(startTime1.contains("-") && startTime0.contains("-"))) {
                        ToastUtils.showShortToast("日期数据异常");
                        return;
                    }
                    String[] split = startTime1.split("-");
                    String[] split1 = startTime0.split("-");
                    if (split == null || split1 == null) {
                        ToastUtils.showShortToast("日期数据异常");
                        return;
                    }
                    if (!(split.length == 3 && split1.length == 3)) {
                        ToastUtils.showShortToast("日期数据异常");
                        return;
                    }
                    // Only the year and month components must match, so the day may differ. A
                    // start with month "05" and an end with month "06" is rejected, while days 03
                    // and 28 of the same month pass.
                    if (!(split[0].equals(split1[0]) && split[1].equals(split1[1]))) {
                        ToastUtils.showShortToast("外出日期不能跨月");
                        return;
                    }
                }

                //结束时间
                if (isNotEmpty(startTime)) {
                    if (startTime.compareTo(endTime) > 0) {
                        ToastUtils.showShortToast("结束时间不能小于于开始时间");
                        return;
                    }

                    // Repeats the ordering and same-month checks, this time guarded on the start
                    // time being present.
                    String startTime0 = startTime.split(" ")[0];
                    String startTime1 = endTime.split(" ")[0];


                    if (!(startTime0.contains("-") && startTime1.contains("-"))) {
                        ToastUtils.showShortToast("日期数据异常");
                        return;
                    }
                    String[] split = startTime0.split("-");
                    String[] split1 = startTime1.split("-");
                    if (split == null || split1 == null) {
                        ToastUtils.showShortToast("日期数据异常");
                        return;
                    }
                    if (!(split.length == 3 && split1.length == 3)) {
                        ToastUtils.showShortToast("日期数据异常");
                        return;
                    }
                    if (!(split[0].equals(split1[0]) && split[1].equals(split1[1]))) {
                        ToastUtils.showShortToast("外出日期不能跨月");
                        return;
                    }

                }
                // Equal times can arise from rounding. A start picked at 09:10 becomes 09:30, and
                // an end picked at 09:40 is rounded down to 09:30, so the request is refused.
                if (startTime.equals(endTime)) {
                    ToastUtils.showShortToast("开始结束时间不能相同");
                    return;
                }

                // Builds "<start date> 17:00" and compares it with the start. 17:00 itself passes,
                // and 17:30 is rejected.
                if (startTime.compareTo(startTime.split(" ")[0] + " 17:00") > 0) {
                    ToastUtils.showShortToast("开始时间不能超过17:00");
                    return;
                }
                // The 5-second guard applies only after validation passes, so a request that fails
                // validation does not start the window.
                if (XClickUtil.isFastDoubleClick(R.id.btn_save_trip, 5000)) {
                    return;
                }
                // Assigned here but not placed into the request body.
                currentDateTime = DateUtils.getCurrentYMDHMS();
                HashMap<String, String> map = new HashMap<>();
                map.put("address", etTripDestination.getText().toString().trim());
                // Employee identity values come from SpUtils, and "" is sent when a key is absent.
                map.put("empId", (String) SpUtils.get(mContext, "empId", ""));
                map.put("empIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                map.put("empNo", (String) SpUtils.get(mContext, "empNo", ""));
                map.put("empName", (String) SpUtils.get(mContext, "empName", ""));
                // tripDate is the date part of the stored start time, taken before the space.
                map.put("tripDate", this.startTime.split(" ")[0]);
                map.put("tripStartTime", this.startTime);
                map.put("tripEndTime", this.endTime);
                map.put("leaderIdentityId", leaderIdentityId);
                map.put("leaderName", leaderName);
                map.put("reason", editTripReason.getText().toString().trim());

                // A progress dialog is shown while the add request runs.
                mContext.showDialog("请求中", true);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.businessTripReportApp_add, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                    @Override
                    public void onSuccess(RowsModel model) {
                        // The server's data count signals success when it is 1 or more. On success
                        // the time texts, destination and reason are cleared, but the approver and
                        // the startTime/endTime fields are kept. A further save therefore needs
                        // new picks, because the blank-text checks fail first.
                        if (model.getData() >= 1) {
                            ToastUtils.showShortToast("添加外出成功");
                            tvStartTime.setText("");
                            tvEndTime.setText("");
                            etTripDestination.setText("");
                            editTripReason.setText("");
                        } else {
                            ToastUtils.showShortToast("添加外出失败");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_starttime://开始时间
                // Ignores repeat taps within 1 second so only one picker opens.
                if (XClickUtil.isFastDoubleClick(R.id.rl_starttime, 1000)) {
                    return;
                }
                // The picker returns "yyyy-MM-dd HH:mm". Its callback parameter shadows the field,
                // which is why the field is written through ApplyBusinessTripActivity.this.
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String startTime) {
                        String[] ss = startTime.split(" ");
                        // Only a value splitting into a date and an hh:mm part is used. Anything
                        // else leaves the previous start unchanged without a message.
                        if (ss != null && ss.length == 2) {
                            String[] split = ss[1].split(":");
                            if (split != null && split.length == 2) {
                                if ("00".equals(split[1]) || "30".equals(split[1])) {
                                    ApplyBusinessTripActivity.this.startTime = startTime;
                                    tvStartTime.setText(startTime.replaceAll("-", "/"));
                                } else {
                                    // Start minutes round up to the next half hour. For example,
                                    // 09:10 becomes 09:30 and 09:45 becomes 10:00.
                                    if (Integer.parseInt(split[1]) < 30) {
                                        ApplyBusinessTripActivity.this.startTime = ss[0] + " " + split[0] + ":30";
                                        tvStartTime.setText(ApplyBusinessTripActivity.this.startTime.replaceAll("-", "/"));
                                    } else {
                                        // Rounding 23:31–23:59 up would produce hour 24, so those
                                        // picks are refused and the previous start is kept.
                                        if ("23".equals(split[0])) {
                                            ToastUtils.showShortToast("开始加班时间不能是23点30分之后的时间");
                                            return;
                                        }
                                        // keep the two-digit hour so string comparisons stay valid
                                        int hour = Integer.parseInt(split[0]) + 1;
                                        ApplyBusinessTripActivity.this.startTime = ss[0] + " " + (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
                                        tvStartTime.setText(ApplyBusinessTripActivity.this.startTime.replaceAll("-", "/"));
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.rl_endtime://结束时间
                if (XClickUtil.isFastDoubleClick(R.id.rl_endtime, 1000)) {
                    return;
                }
                // The end picker uses the same format, but it rounds down instead of up.
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String endTime) {
                        String[] ss = endTime.split(" ");
                        if (ss != null && ss.length == 2) {
                            String[] split = ss[1].split(":");
                            if (split != null && split.length == 2) {
                                // Minutes that are exactly 00 or 30 are stored unchanged.
                                if ("00".equals(split[1]) || "30".equals(split[1])) {
                                    ApplyBusinessTripActivity.this.endTime = endTime;
                                    tvEndTime.setText(endTime.replaceAll("-", "/"));
                                } else {
                                    // End minutes below 30 drop to :00 and the rest drop to :30.
                                    // For example, 18:20 becomes 18:00 and 18:50 becomes 18:30, so
                                    // the hour never changes and no 23 guard is needed.
                                    if (Integer.parseInt(split[1]) < 30) {
                                        ApplyBusinessTripActivity.this.endTime = ss[0] + " " + split[0] + ":00";
                                        tvEndTime.setText(ApplyBusinessTripActivity.this.endTime.replaceAll("-", "/"));
                                    } else {
                                        ApplyBusinessTripActivity.this.endTime = ss[0] + " " + split[0] + ":30";
                                        tvEndTime.setText(ApplyBusinessTripActivity.this.endTime.replaceAll("-", "/"));
                                    }
                                }
                            }
                        }

                    }
                });
                break;
            case R.id.rl_shengpiren: //审批人
                // Ignores repeat taps within 1 second so only one employee list request and dialog
                // are started.
                if (XClickUtil.isFastDoubleClick(R.id.rl_shengpiren, 1000)) {
                    return;
                }
                // The employee list is requested with an empty body.
                HashMap<String, String> map2 = new HashMap<>();

                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map2, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                    @Override
                    public void onSuccess(GetEmpIdentityListModel model) {
                        if (model == null || model.getData() == null) {
                            return;
                        }
                        ArrayList<GetEmpIdentityListModel.DataBean> list = new ArrayList<>();
                        for (int i = 0; i < model.getData().size(); i++) {
                            GetEmpIdentityListModel.DataBean dataBean = model.getData().get(i);
                            // Removes the logged-in user from the candidates by comparing against
                            // the stored empIdentityId, so nobody can approve their own request.
                            if (!((String) SpUtils.get(mContext, "empIdentityId", "")).equals(dataBean.getEmpIdentityId()))
                                list.add(dataBean);
                        }
                        // The dialog is handed tvShengpiren together with the filtered list. The
                        // callback receives the chosen employee.
                        DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvShengpiren, list, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                            @Override
                            public void onEnd(GetEmpIdentityListModel.DataBean employee) {
                                // The chosen employee replaces any leader set by initData, and
                                // leaderName becomes non-empty so saving can pass the approver
                                // check.
                                leaderIdentityId = employee.getEmpIdentityId();
                                leaderName = employee.getEmpName();
                            }
                        });
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
        }
    }
}
