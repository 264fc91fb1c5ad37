/*
 * Lets an employee fill in and submit an overtime request made of a start and end time snapped to
 * half-hour marks, a project, a reason and an approver. When data loads it asks the server for a
 * default leader; if that leader is not the current user, it fills in the approver and locks that
 * row, otherwise the user picks from the employee list with themself removed. Tapping the title
 * offers last month or this month, loads that month's sign records, and turns a chosen sign time
 * at or after 18:30 into an 18:00 start and a rounded-down end. The startTime, endTime and leader
 * fields are shared by all these paths, and the submit request sends them after it validates the
 * displayed times.
 */
package com.sylelix.erp.view.module.approval.overtime;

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
import com.sylelix.erp.view.module.sign.SignRecordListActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.lvfq.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ApplyOvertimeActivity extends MySwipeBackActivity {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_starttime)
    RelativeLayout rlStarttime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    @BindView(R.id.et_overtime_project)
    EditText etOvertimeProject;
    @BindView(R.id.edit_overtime_reason)
    EditText editOvertimeReason;
    @BindView(R.id.iv_arrow_project)
    ImageView ivArrowProject;
    @BindView(R.id.iv_arrow_shengpiren)
    ImageView ivArrowShengpiren;
    @BindView(R.id.tv_shengpiren)
    TextView tvShengpiren;
    @BindView(R.id.rl_shengpiren)
    RelativeLayout rlShengpiren;
    @BindView(R.id.btn_save_overtime)
    Button btnSaveOvertime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Chosen start as "yyyy-MM-dd HH:mm" with dashes, while tvStartTime shows the same value with
     * slashes. It is set only together with that text view, by the start picker or the sign-record
     * dialog, and it is the value the submit request sends.
     */
    String startTime = "";

    /**
     * Chosen end in the same dash format, set together with tvEndTime by the end picker or the
     * sign-record dialog.
     */
    String endTime = "";

    /**
     * Approver identity and name, filled either by the getLeader response or by the employee
     * dialog. Submission is refused while leaderName is blank.
     */
    String leaderIdentityId = "";

    String leaderName = "";

    /**
     * Set in initView and refreshed just before each submit; currentDate is set only at submit.
     */
    String currentDateTime = "";

    String currentDate = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_overtime;
    }

    @Override
    protected void initView() {
        currentDateTime = DateUtils.getCurrentYMDHMS();
        tvTitle.setText("加班");

        // The record icon is shown only when the user holds the overtime record list permission.
        // Both branches set the same image.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_list, MyApplication.mPermissions)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.jilu);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the title bar.
            ivRight.setVisibility(View.INVISIBLE);
            ivRight.setImageResource(R.mipmap.jilu);
        }
    }

    @Override
    protected void initData() {
        // The leader lookup sends an empty body.
        HashMap<String, String> map = new HashMap<>();
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_getLeader, map, OvertimeRecordAppGetLeaderModel.class, new HttpAbstractSub<OvertimeRecordAppGetLeaderModel>() {
            @Override
            public void onSuccess(OvertimeRecordAppGetLeaderModel model) {
                // Enable the approver row first so it stays selectable unless a leader other than
                // the user is filled in below.
                rlShengpiren.setEnabled(true);
                if (model != null) {
                    OvertimeRecordAppGetLeaderModel.DataBean data = model.getData();
                    if (data != null) {
                        OvertimeRecordAppGetLeaderModel.DataBean.IdentifyBean identify = data.getIdentify();
                        if (identify != null) {
                            String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
                            // When the returned leader is the user's own stored identity, nothing
                            // is filled and the row stays enabled, so the user must pick an
                            // approver by hand.
                            if (!empIdentityId.equals(identify.getId())) {//审批人不是自己
                                tvShengpiren.setText(data.getRealName());
                                leaderIdentityId = identify.getId();
                                leaderName = data.getRealName();
                                rlShengpiren.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the fields
        // are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.rl_starttime, R.id.rl_endtime, R.id.rl_shengpiren, R.id.iv_right, R.id.btn_save_overtime, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_starttime:
                // The picker opens only when XClickUtil.isFastDoubleClick returns false for this
                // view id with a 1000 ms window. The picker starts from the shown text converted
                // back to dashes.
                if (!XClickUtil.isFastDoubleClick(R.id.rl_starttime, 1000)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", tvStartTime.getText().toString().trim().replaceAll("/", "-"),
                            new PickerUtil.TimerPickerCallBack() {
                                @Override
                                public void onTimeSelect(String startTime) {
                                    // The picked value is parsed as date, space, then hour and
                                    // minute; any other shape is ignored and leaves the field and
                                    // text unchanged.
                                    String[] ss = startTime.split(" ");
                                    if (ss != null && ss.length == 2) {
                                        String[] ss1 = ss[1].split(":");
                                        if (ss1 != null && ss1.length == 2) {
                                            // A minute of exactly 00 or 30 is kept as picked.
                                            if ("00".equals(ss1[1]) || "30".equals(ss1[1])) {
                                                ApplyOvertimeActivity.this.startTime = startTime;
                                                tvStartTime.setText(startTime.replaceAll("-", "/"));
                                            } else {
                                                // Start times round up to the next half hour, so
                                                // 19:10 becomes 19:30.
                                                if (Integer.parseInt(ss1[1]) < 30) {
                                                    ApplyOvertimeActivity.this.startTime = ss[0] + " " + ss1[0] + ":30";
                                                    tvStartTime.setText(ApplyOvertimeActivity.this.startTime.replaceAll("-", "/"));
                                                } else {
                                                    // Rounding a minute past 30 up from hour 23 would
                                                    // give 24:00, so it is rejected with a toast and
                                                    // neither the field nor the text changes.
                                                    if ("23".equals(ss1[0])) {
                                                        ToastUtils.showShortToast("开始加班时间不能是23点30分之后的时间");
                                                        return;
                                                    } else {
                                                        // Past the half hour the start goes to the next full
                                                        // hour, with %02d keeping two digits: 08:40 becomes
                                                        // 09:00 and 19:45 becomes 20:00. Fixed-width hours
                                                        // keep the later string comparisons correct.
                                                        ApplyOvertimeActivity.this.startTime = ss[0] + " " + String.format("%02d", Integer.parseInt(ss1[0]) + 1) + ":00";
                                                        tvStartTime.setText(ApplyOvertimeActivity.this.startTime.replaceAll("-", "/"));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.rl_endtime:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_endtime, 1000)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", tvEndTime.getText().toString().trim().replaceAll("/", "-"),
                            new PickerUtil.TimerPickerCallBack() {
                                @Override
                                public void onTimeSelect(String endTime) {
                                    // End times are parsed the same way but round down instead.
                                    String[] ss = endTime.split(" ");
                                    if (ss != null && ss.length == 2) {
                                        String[] ss1 = ss[1].split(":");
                                        if (ss1 != null && ss1.length == 2) {
                                            if ("00".equals(ss1[1]) || "30".equals(ss1[1])) {
                                                ApplyOvertimeActivity.this.endTime = endTime;
                                                tvEndTime.setText(endTime.replaceAll("-", "/"));
                                            } else {
                                                // Round down: 20:10 becomes 20:00 and 20:45 becomes
                                                // 20:30.
                                                if (Integer.parseInt(ss1[1]) < 30) {
                                                    ApplyOvertimeActivity.this.endTime = ss[0] + " " + ss1[0] + ":00";
                                                    tvEndTime.setText(ApplyOvertimeActivity.this.endTime.replaceAll("-", "/"));
                                                } else {
                                                    ApplyOvertimeActivity.this.endTime = ss[0] + " " + ss1[0] + ":30";
                                                    tvEndTime.setText(ApplyOvertimeActivity.this.endTime.replaceAll("-", "/"));
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.rl_shengpiren:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_shengpiren, 1000)) {
                    // Loads the full employee identity list each time the row is tapped.
                    HashMap<String, String> map = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList,
                            map, GetEmpIdentityListModel.class,
                            new HttpAbstractSub<GetEmpIdentityListModel>() {

                                @Override
                                public void onSuccess(GetEmpIdentityListModel model) {
                                    if (model != null && model.getData() != null) {
                                        ArrayList<GetEmpIdentityListModel.DataBean> list = new ArrayList<>();
                                        for (int i = 0; i < model.getData().size(); i++) {
                                            GetEmpIdentityListModel.DataBean dataBean = model.getData().get(i);
                                            // Removes the current user, matched by the stored
                                            // empIdentityId, so a user cannot pick themself as
                                            // approver.
                                            if (!((String) SpUtils.get(mContext, "empIdentityId", "")).equals(dataBean.getEmpIdentityId())) {
                                                list.add(dataBean);
                                            }
                                        }
                                        DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvShengpiren,
                                                list, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                                    @Override
                                                    public void onEnd(GetEmpIdentityListModel.DataBean data) {
                                                        // Records the picked approver's identity and name
                                                        // for the submit request.
                                                        leaderIdentityId = data.getEmpIdentityId();
                                                        leaderName = data.getEmpName();
                                                    }
                                                });
                                    }
                                }

                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }

                break;
            case R.id.iv_right:
                // Opens the overtime record list.
                openActivity(OverTimeRecordActivity.class);
                break;
            case R.id.btn_save_overtime:
                //验证数据合法性
                if (isBlank(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择开始时间");
                    return;
                }
                if (isBlank(tvEndTime.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择结束时间");
                    return;
                }
                if (isBlank(etOvertimeProject.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写加班项目");
                    return;
                }
                if (isBlank(editOvertimeReason.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写加班事由");
                    return;
                }
                // The approver check reads leaderName, not the text view, because only the field
                // is guaranteed to be set by a real selection.
                if (isBlank(leaderName)) {
                    ToastUtils.showShortToast("请选择审批人");
                    return;
                }

                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();

                // Converts the displayed slashes back to dashes so both values use the same format
                // as the fields.
                startTime = startTime.replaceAll("/", "-");
                endTime = endTime.replaceAll("/", "-");

                String currentYMD = DateUtils.getCurrentYMD();
                //开始时间不能大于结束时间，且不能跨天
                if (isNotEmpty(endTime)) {
                    // Plain string comparison orders these times correctly because every part is
                    // zero-padded and fixed-width; for example "09:00" sorts before "18:30" since
                    // '0' comes before '1'.
                    if (startTime.compareTo(endTime) > 0) {
                        ToastUtils.showShortToast("开始时间不能大于结束时间");
                        return;
                    }
                    // The date part, before the space, must match for start and end, so a request
                    // never covers two days.
                    String startYMD = endTime.split(" ")[0];
                    if (!startTime.split(" ")[0].equals(startYMD)) {
                        ToastUtils.showShortToast("加班日期不能跨天");
                        return;
                    }
                }

                String currentYMDHMS = DateUtils.getCurrentYMDHMS();
                //判断结束时间不能小于开始时间
                if (isNotEmpty(startTime)) {
                    if (startTime.compareTo(endTime) > 0) {
                        ToastUtils.showShortToast("结束时间不能小于开始时间");
                        return;
                    }
                    if (!startTime.split(" ")[0].equals(endTime.split(" ")[0])) {
                        ToastUtils.showShortToast("加班日期不能跨天");
                        return;
                    }
                }

                // Equal times are rejected, so a valid request has its start strictly before its
                // end.
                if (startTime.equals(endTime)) {
                    ToastUtils.showShortToast("开始结束时间不能相同");
                    return;
                }

                // Sending goes ahead only when XClickUtil.isFastDoubleClick returns false for the
                // save button with a 5000 ms window.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save_overtime, 5000)){
                    currentDateTime = DateUtils.getCurrentYMDHMS();
                    currentDate = DateUtils.getCurrentYMD();

                    HashMap<String, String> map = new HashMap<>();

                    map.put("projectName", etOvertimeProject.getText().toString().trim());
                    // Employee details come from values stored in SpUtils, defaulting to empty
                    // strings.
                    map.put("empId", (String) SpUtils.get(mContext, "empId", ""));
                    map.put("empIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                    map.put("empNo", (String) SpUtils.get(mContext, "empNo", ""));
                    map.put("empName", (String) SpUtils.get(mContext, "empName", ""));
                    // overtimeDate is the start's date part, which the same-day check has matched
                    // to the end's.
                    map.put("overtimeDate", this.startTime.split(" ")[0]);
                    // The request sends the startTime and endTime fields rather than the local
                    // copies checked above; the picker and sign-record paths always set each field
                    // together with its text view.
                    map.put("overtimeStartTime", this.startTime);
                    map.put("overtimeEndTime", this.endTime);
                    map.put("leaderIdentityId", leaderIdentityId);
                    map.put("leaderName", leaderName);
                    map.put("reason", editOvertimeReason.getText().toString().trim());

                    String applyDate = this.startTime.split(" ")[0];
                    mContext.showDialog("请求中", true);
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_add, map,
                            RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                @Override
                                public void onSuccess(RowsModel model) {
                                    // A data count of at least one counts as success, and then the
                                    // time, project and reason inputs are cleared; the approver is
                                    // kept.
                                    if (model.getData() >= 1) {
                                        ToastUtils.showShortToast("添加加班成功");
                                        tvStartTime.setText("");
                                        tvEndTime.setText("");
                                        etOvertimeProject.setText("");
                                        editOvertimeReason.setText("");
                                    } else {
                                        ToastUtils.showShortToast("添加加班失败");
                                    }
                                }
                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }

                break;
            case R.id.tv_title:
                //上个月和本月供选择
                ArrayList<DialogUtil.DataBean> dataBeanList = new ArrayList<>();
                // Calendar.MONTH is zero-based, so 1 is added to get 1 through 12.
                int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                // In January the previous month wraps to 12, giving the choices 12 and 1.
                int lastMonth = currentMonth == 1 ? 12 : currentMonth - 1;
                // Each choice uses the month number as both its id and its label.
                dataBeanList.add(new DialogUtil.DataBean(lastMonth, "" + lastMonth));
                dataBeanList.add(new DialogUtil.DataBean(currentMonth, "" + currentMonth));
                DialogUtil.showDialog("请选择加班月份", false, mContext, null, dataBeanList, new DialogUtil.OnEndListener() {
                    @Override
                    public void onEnd(String data) {
                        //根据选择的月份获取打卡记录
                        getSignRecordByMonth(data);
                    }
                });

                break;
        }
    }

    private void getSignRecordByMonth(String month) {
        HashMap<String, String> map = new HashMap<>();

        // Asks for the first page of up to 200 rows with no sort field or order.
        map.put("page", "1");
        map.put("rows", "200");
        map.put("sidx", "");
        map.put("sord", "");
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        //一月份时选择的12月属于去年
        if (Calendar.getInstance().get(Calendar.MONTH) == Calendar.JANUARY && "12".equals(month)) {
            currentYear--;
        }
        map.put("signYear", "" + currentYear);
        map.put("signMonth", month);
        String url = Api.signRecordApp_list;
        // Users with the show-all permission query the show-all endpoint, and everyone else uses
        // the personal list endpoint.
        boolean existPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllList, MyApplication.mPermissions);

        if (existPermission) {
            url = Api.signRecordApp_showAllList;
        } else {
            url = Api.signRecordApp_list;
        }

        // The identity filter is added only when a non-blank empIdentityId is stored.
        String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
        if (!isBlank(empIdentityId)) {
            map.put("empIdentityId", empIdentityId);
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, SignRecordListActivity.SignRecordAppListModel.class, new HttpAbstractSub<SignRecordListActivity.SignRecordAppListModel>() {
            @Override
            public void onSuccess(SignRecordListActivity.SignRecordAppListModel model) {
                ArrayList<DialogUtil.DataBean> list = new ArrayList<>();
                if (model != null) {
                    List<SignRecordListActivity.SignRecordAppListModel.RowsBean> rows = model.getRows();
                    if (rows != null && rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            SignRecordListActivity.SignRecordAppListModel.RowsBean rowsBean = rows.get(i);
                            String signTime = rowsBean.getSignTime();
                            if (signTime != null) {
                                // A sign time that carries a date keeps only the part after the
                                // space, which must then be hours, minutes and seconds.
                                if (signTime.contains(" ")) {
                                    signTime = signTime.split(" ")[1];
                                }
                                String[] ss = signTime.split(":");
                                if (ss != null && ss.length == 3) {
                                    // Despite its name, this value is minutes since midnight:
                                    // 19:42:10 gives 19*60+42 = 1182.
                                    int hour = Integer.parseInt(ss[0]) * 60 + Integer.parseInt(ss[1]);
                                    // Only sign times at or after 18:30, which is 1110 minutes,
                                    // count as overtime, so 19:42 qualifies and 18:10 does not.
                                    if (hour >= 18 * 60 + 30) {
                                        String[] ss1 = signTime.split(":");
                                        // Each entry uses the row index as its id and the sign
                                        // date plus HH:mm as its label, dropping the seconds;
                                        // 19:42:10 becomes "<date> 19:42".
                                        list.add(new DialogUtil.DataBean(i, rowsBean.getSignDate().split(" ")[0] + " " + ss1[0] + ":" + ss1[1]));
                                    }
                                }
                            }
                        }
                    }

                    if (list.size() > 0) {
                        // Lets the user choose one qualifying sign time, which then sets both
                        // start and end.
                        DialogUtil.showSchoolEntityDialog(false, "根据下班时间选择加班日期", false,
                                mContext, null, list, DialogUtil.DataBean.class,
                                new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                    @Override
                                    public void onEnd(DialogUtil.DataBean data) {
                                        // Overtime from a sign record always starts at 18:00 on
                                        // that record's date.
                                        ApplyOvertimeActivity.this.startTime = data.getName().split(" ")[0] + " 18:00";
                                        tvStartTime.setText(ApplyOvertimeActivity.this.startTime.replaceAll("-", "/"));
                                        String[] ss = data.getName().split(" ");
                                        if (ss != null && ss.length == 2) {
                                            String[] ss1 = ss[1].split(":");
                                            if (ss1 != null && ss1.length == 2) {
                                                // The end rounds down to the half hour, as in the
                                                // end picker, so 19:42 gives 19:30 and 19:10 gives
                                                // 19:00.
                                                if (Integer.parseInt(ss1[1]) < 30) {
                                                    ApplyOvertimeActivity.this.endTime = ss[0] + " " + ss1[0] + ":00";
                                                    tvEndTime.setText(ApplyOvertimeActivity.this.endTime.replaceAll("-", "/"));
                                                } else {
                                                    ApplyOvertimeActivity.this.endTime = ss[0] + " " + ss1[0] + ":30";
                                                    tvEndTime.setText(ApplyOvertimeActivity.this.endTime.replaceAll("-", "/"));
                                                }
                                            }
                                        }
                                    }
                                });
                    } else {
                        // No row at or after 18:30 in that month shows this toast and changes
                        // nothing.
                        ToastUtils.showShortToast(month + "月无符合加班条件的打卡记录");
                    }

                }
            }

        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }
}
