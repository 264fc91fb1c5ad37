/*
 * Shows one after-sale ticket (售后单) and lets the current employee act on it according to its
 * status. initView reads the list row passed in the launching Intent, then fetches the full ticket
 * by id. The fetch callback fills the fields and sets the step indicator, the buttons and which
 * fields can be edited for the PENDING, PROCESSING, SOLVED and REVOKE states. onViewClicked then
 * handles the actions: picking and submitting an assignee for a pending ticket, marking a ticket
 * handled through a remark dialog, reassigning through another screen, and opening the tracking
 * records. A successful submit or reassignment closes this screen, and onPause flags the
 * application so the previous screen reloads its data.
 */
package com.sylelix.erp.view.module.postsale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppAllListModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后单
 */
public class PostSaleFormActivity extends MySwipeBackActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_feedback_person)
    TextView tvFeedbackPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_report_person)
    TextView tvReportPerson;
    @BindView(R.id.edit_repair_content)
    EditText editRepairContent;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.ll_target_person)
    LinearLayout ll_target_person;
    @BindView(R.id.ll_target_person_title)
    LinearLayout ll_target_person_title;
    @BindView(R.id.ll_assign_remark_title)
    LinearLayout ll_assign_remark_title;
    @BindView(R.id.tv_assign_target_person_title)
    TextView tv_assign_target_person_title;
    @BindView(R.id.tv_target_person)
    TextView tvTargetPerson;
    @BindView(R.id.edit_assign_remark)
    EditText editAssignRemark;

    @BindView(R.id.view_step1)
    View viewStep1;
    @BindView(R.id.view_step2)
    View viewStep2;
    @BindView(R.id.view_step3)
    View viewStep3;
    @BindView(R.id.view_step4)
    View viewStep4;
    @BindView(R.id.iv_step1)
    ImageView ivStep1;
    @BindView(R.id.iv_step2)
    ImageView ivStep2;
    @BindView(R.id.iv_step3)
    ImageView ivStep3;
    @BindView(R.id.tv_report_problem)
    TextView tvReportProblem;
    @BindView(R.id.tv_dealing)
    TextView tvDealing;
    @BindView(R.id.tv_dealed)
    TextView tvDealed;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_target_person)
    RelativeLayout rlTargetPerson;
    @BindView(R.id.btn_apply_service)
    Button btnApplyService;
    @BindView(R.id.btn_assign_other)
    Button btnAssignOther;
    @BindView(R.id.btn_dealed)
    Button btnDealed;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * List row read from the Intent extra "data". Its id drives the fetch and both submit calls,
     * its servicer name is shown for SOLVED tickets, and it is passed on to the tracking and
     * reassignment screens. It stays null when the extra is absent.
     */
    AftermarketTicketAppAllListModel.RowsBean rowsBean;
    /**
     * Full ticket set by the fetch callback. It is null until that asynchronous response arrives,
     * which is why the target-person click checks it before reading the status.
     */
    AftermarketTicketAppGetModel.DataBean dataBean;
    /**
     * Defaults to "-1" but is overwritten in initView by getStringExtra, which yields null when
     * the launching Intent has no "fromIndex" extra.
     */
    String fromIndex = "-1";
    /**
     * Assignee id sent when a pending ticket is submitted. initView seeds it with the row's
     * current servicer id, and picking from the employee dialog replaces it. The submit handler
     * refuses to send while it is empty.
     */
    String empIdentityId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_post_sale_form;
    }

    @Override
    protected void initView() {
        // Sets the defaults shown before the ticket arrives: the assignee and assign-remark rows
        // are visible and all three text areas are locked. The status branch in the fetch callback
        // overrides these once data is loaded.
        tvTitle.setText("售后单");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跟踪记录");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        ll_target_person_title.setVisibility(View.VISIBLE);
        ll_target_person.setVisibility(View.VISIBLE);
        ll_assign_remark_title.setVisibility(View.VISIBLE);
        editAssignRemark.setVisibility(View.VISIBLE);
        // Repair content and remark stay read-only in every status. Only the assign remark can
        // ever become editable, and only for a PENDING ticket that has an assignee and a user with
        // the appoint permission.
        editRepairContent.setEnabled(false);
        editRemark.setEnabled(false);
        editAssignRemark.setEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (AftermarketTicketAppAllListModel.RowsBean) intent.getSerializableExtra("data");
            // The fetch runs only when a row was passed. Otherwise every field stays blank and
            // dataBean stays null.
            if (rowsBean != null) {
                getAftermarketTicketToReView(rowsBean.getId());
                // Preselecting the current servicer lets a pending ticket that already has a
                // servicer be submitted without reopening the picker. The submit also needs
                // tvTargetPerson to be non-empty, and the fetch fills that label with the servicer
                // name.
                empIdentityId = rowsBean.getServicerId();
            }
            fromIndex = intent.getStringExtra("fromIndex");
        }

    }

    /**
     * Posts {"id": id} to the ticket-get endpoint and renders the response in the callback. The
     * callback runs after initView has returned, so everything beyond the defaults comes from
     * here.
     */
    private void getAftermarketTicketToReView(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_get, map, AftermarketTicketAppGetModel.class, new HttpAbstractSub<AftermarketTicketAppGetModel>() {
            @Override
            public void onSuccess(AftermarketTicketAppGetModel model) {
                // A null model or null data leaves the screen as initView set it.
                if (model != null) {
                    dataBean = model.getData();
                    if (dataBean != null) {
                        tvDatetime.setText(dataBean.getCreateDate());
                        tvBianhao.setText(dataBean.getTicketNumber());
                        tvProject.setText(dataBean.getProjectName());
                        tvDistrict.setText(dataBean.getCountyNote());
                        tvSchool.setText(dataBean.getUnitName());
                        tvCategory.setText(dataBean.getTypeNote());
                        tvSource.setText(dataBean.getSourceNote());
                        tvFeedbackPerson.setText(dataBean.getContacterName());
                        tvPhone.setText(dataBean.getContacterPhone());
                        tvReportPerson.setText(dataBean.getSubmitterName());
                        editRepairContent.setText(dataBean.getProblem());
                        editRemark.setText(dataBean.getRemark());
                        tvTargetPerson.setText(dataBean.getServicerName());
                        // The assign remark shows the newest record's remark, taken from the last
                        // list element. For example, with three records it reads index 2. With no
                        // records the field stays empty.
                        List<AftermarketTicketAppGetModel.DataBean.RecordListBean> recordList = dataBean.getRecordList();
                        if (recordList != null && recordList.size() > 0) {
                            editAssignRemark.setText(recordList.get(recordList.size() - 1).getRemark());
                        }
                        // The step bar has three icons joined by four bars. PENDING highlights
                        // only the first icon and first bar and greys the rest. A status matching
                        // none of the four branches keeps the initView defaults.
                        if ("PENDING".equals(dataBean.getStatus())) {//待指派
                            ivStep1.setImageDrawable(UIUtils.getDrawable(R.mipmap.red1));
                            viewStep1.setBackgroundColor(Color.parseColor("#F95D5F"));
                            viewStep2.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            ivStep2.setImageDrawable(UIUtils.getDrawable(R.mipmap.gray1));
                            viewStep3.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            viewStep4.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            ivStep3.setImageDrawable(UIUtils.getDrawable(R.mipmap.gray1));
                            tvReportProblem.setTextColor(Color.parseColor("#F95D5F"));
                            tvDealing.setTextColor(Color.parseColor("#999999"));
                            tvDealed.setTextColor(Color.parseColor("#999999"));
                            // The tracking-record link is hidden while the ticket is pending and
                            // shown in every other branch.
                            tvRight.setVisibility(View.INVISIBLE);
                            btnAssignOther.setVisibility(View.GONE);
                            // In this state the apply button submits the assignment, so its label
                            // becomes 提交.
                            btnApplyService.setText("提交");
                            // The arrow is shown only here, marking the assignee row as tappable.
                            // The click handler likewise opens the picker only for PENDING.
                            ivRightArrow.setVisibility(View.VISIBLE);
                            tv_assign_target_person_title.setText("指派负责人");
                            tv_assign_target_person_title.setTextColor(Color.parseColor("#000000"));
                            tv_assign_target_person_title.setTextSize(13);
                            ll_target_person.setVisibility(View.VISIBLE);
                            ll_assign_remark_title.setVisibility(View.VISIBLE);
                            editAssignRemark.setVisibility(View.VISIBLE);
                            editRepairContent.setEnabled(false);
                            editRemark.setEnabled(false);
                            // The assign remark unlocks only when an assignee name is present.
                            // After the fetch that name is the servicer name, and onEnd applies
                            // the same rule after a new pick.
                            if (!TextUtils.isEmpty(tvTargetPerson.getText().toString().trim())) {
                                editAssignRemark.setEnabled(true);
                            } else {
                                editAssignRemark.setEnabled(false);
                            }
                            // The permission check runs last, so it overrides the rule above.
                            // Without the appoint permission the submit button is hidden and the
                            // remark is locked even when an assignee exists.
                            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_appoin, MyApplication.mPermissions)) {
                                btnApplyService.setVisibility(View.VISIBLE);
                            } else {
                                btnApplyService.setVisibility(View.GONE);
                                editAssignRemark.setEnabled(false);
                            }
                        } else if ("PROCESSING".equals(dataBean.getStatus())) {
                            ivStep1.setImageDrawable(UIUtils.getDrawable(R.mipmap.red1));
                            viewStep1.setBackgroundColor(Color.parseColor("#F95D5F"));
                            viewStep2.setBackgroundColor(Color.parseColor("#F95D5F"));
                            ivStep2.setImageDrawable(UIUtils.getDrawable(R.mipmap.red1));
                            viewStep3.setBackgroundColor(Color.parseColor("#F95D5F"));
                            viewStep4.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            ivStep3.setImageDrawable(UIUtils.getDrawable(R.mipmap.gray1));
                            tvReportProblem.setTextColor(Color.parseColor("#F95D5F"));
                            tvDealing.setTextColor(Color.parseColor("#F95D5F"));
                            tvDealed.setTextColor(Color.parseColor("#999999"));
                            tvRight.setVisibility(View.VISIBLE);
                            // Only the employee whose identity id (read through SpUtils under
                            // "empIdentityId", default empty) equals the ticket's servicer id gets
                            // the reassign and done buttons. Everyone else sees the ticket
                            // read-only. btnDealed is set only in this branch, so other statuses
                            // keep its layout visibility.
                            if (SpUtils.get(mContext, "empIdentityId", "").equals(dataBean.getServicerId())) {//指派人
                                btnAssignOther.setVisibility(View.VISIBLE);
                                btnApplyService.setVisibility(View.GONE);
                                btnDealed.setVisibility(View.VISIBLE);
                            } else {
                                btnAssignOther.setVisibility(View.GONE);
                                btnApplyService.setVisibility(View.GONE);
                                btnDealed.setVisibility(View.GONE);
                            }
                            // The arrow is hidden because a PROCESSING ticket cannot be reassigned
                            // from the assignee row. The click handler returns early for this
                            // status.
                            ivRightArrow.setVisibility(View.INVISIBLE);
                            tv_assign_target_person_title.setText("售后人");
                            tv_assign_target_person_title.setTextColor(Color.parseColor("#000000"));
                            tv_assign_target_person_title.setTextSize(13);
                            ll_target_person.setVisibility(View.VISIBLE);
                            ll_assign_remark_title.setVisibility(View.VISIBLE);
                            editAssignRemark.setVisibility(View.VISIBLE);
                            editRepairContent.setEnabled(false);
                            editRemark.setEnabled(false);
                            editAssignRemark.setEnabled(false);
                        } else if ("SOLVED".equals(dataBean.getStatus())) {//已完成
                            ivStep1.setImageDrawable(UIUtils.getDrawable(R.mipmap.green1));
                            viewStep1.setBackgroundColor(Color.parseColor("#3BD037"));
                            viewStep2.setBackgroundColor(Color.parseColor("#3BD037"));
                            ivStep2.setImageDrawable(UIUtils.getDrawable(R.mipmap.green1));
                            viewStep3.setBackgroundColor(Color.parseColor("#3BD037"));
                            viewStep4.setBackgroundColor(Color.parseColor("#3BD037"));
                            ivStep3.setImageDrawable(UIUtils.getDrawable(R.mipmap.green1));
                            tvReportProblem.setTextColor(Color.parseColor("#3BD037"));
                            tvDealing.setTextColor(Color.parseColor("#3BD037"));
                            tvDealed.setTextColor(Color.parseColor("#3BD037"));
                            tvRight.setVisibility(View.VISIBLE);
                            btnAssignOther.setVisibility(View.GONE);
                            btnApplyService.setVisibility(View.GONE);
                            ivRightArrow.setVisibility(View.INVISIBLE);
                            // The completion name comes from the list row passed in, not from the
                            // fetched ticket.
                            tv_assign_target_person_title.setText("处理完成:" + rowsBean.getServicerName());
                            tv_assign_target_person_title.setTextColor(Color.parseColor("#333333"));
                            tv_assign_target_person_title.setTextSize(16);
                            ll_target_person.setVisibility(View.GONE);
                            ll_assign_remark_title.setVisibility(View.GONE);
                            editAssignRemark.setVisibility(View.GONE);
                            editRepairContent.setEnabled(false);
                            editRemark.setEnabled(false);
                            editAssignRemark.setEnabled(false);
                        } else if ("REVOKE".equals(dataBean.getStatus())) {//已撤销
                            ivStep1.setImageDrawable(UIUtils.getDrawable(R.mipmap.green1));
                            viewStep1.setBackgroundColor(Color.parseColor("#3BD037"));
                            viewStep2.setBackgroundColor(Color.parseColor("#3BD037"));
                            ivStep2.setImageDrawable(UIUtils.getDrawable(R.mipmap.green1));
                            viewStep3.setBackgroundColor(Color.parseColor("#3BD037"));
                            viewStep4.setBackgroundColor(Color.parseColor("#3BD037"));
                            ivStep3.setImageDrawable(UIUtils.getDrawable(R.mipmap.green1));
                            tvReportProblem.setTextColor(Color.parseColor("#3BD037"));
                            tvDealing.setTextColor(Color.parseColor("#3BD037"));
                            tvDealed.setTextColor(Color.parseColor("#3BD037"));
                            tvDealed.setText("已撤销");
                            tvRight.setVisibility(View.VISIBLE);
                            btnAssignOther.setVisibility(View.GONE);
                            btnApplyService.setVisibility(View.GONE);
                            ivRightArrow.setVisibility(View.INVISIBLE);
                            // With no records the title keeps whatever text it already had.
                            if (recordList != null && recordList.size() > 0) {
                                tv_assign_target_person_title.setText("撤销完成:" + recordList.get(recordList.size() - 1).getEmpName());
                            }
                            tv_assign_target_person_title.setTextColor(Color.parseColor("#333333"));
                            tv_assign_target_person_title.setTextSize(16);
                            ll_target_person.setVisibility(View.GONE);
                            ll_assign_remark_title.setVisibility(View.GONE);
                            editAssignRemark.setVisibility(View.GONE);
                            editRepairContent.setEnabled(false);
                            editRemark.setEnabled(false);
                            editAssignRemark.setEnabled(false);
                        }
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Left empty; all loading starts from initView.
     */
    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Requests dark status-bar text from the base activity.
        return true;
    }

    /**
     * One handler serves all six clickable views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.rl_target_person, R.id.tv_right, R.id.btn_apply_service, R.id.btn_assign_other, R.id.btn_dealed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_target_person:
                // Does nothing until the ticket has loaded, and ignores taps that XClickUtil
                // reports as a fast double click. Only a PENDING ticket opens the picker.
                if (dataBean != null && !XClickUtil.isFastDoubleClick(R.id.rl_target_person, 2000)) {
                    if ("PENDING".equals(dataBean.getStatus())) {
                        // The row is clickable in every state, so the appoint permission is
                        // checked again here rather than relying on the arrow being hidden.
                        if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_appoin, MyApplication.mPermissions)) {
                            ToastUtils.showShortToast("您没有指派权限");
                            return;
                        }
                        // The employee-list request is sent with an empty parameter map.
                        Map<String, String> map = new HashMap<>();
                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                            @Override
                            public void onSuccess(GetEmpIdentityListModel model) {
                                if (model != null && model.getData() != null) {
                                    // Copies the returned entries, in order, into a new ArrayList,
                                    // which is what is handed to the dialog.
                                    ArrayList<GetEmpIdentityListModel.DataBean> list = new ArrayList<>();
                                    for (int i = 0; i < model.getData().size(); i++) {
                                        list.add(model.getData().get(i));
                                    }
                                    // tvTargetPerson is passed to the dialog, and its text is read
                                    // again in onEnd to decide whether the assign remark can be
                                    // edited.
                                    DialogUtil.showEmployeeDialog("员工列表", false, mContext, tvTargetPerson, list, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String empIdentityId) {
                                            // The callback parameter shadows the field, so the
                                            // field is qualified with the outer class to store the
                                            // picked id.
                                            PostSaleFormActivity.this.empIdentityId = empIdentityId;
                                            if (!TextUtils.isEmpty(tvTargetPerson.getText().toString().trim())) {
                                                editAssignRemark.setEnabled(true);
                                            } else {
                                                editAssignRemark.setEnabled(false);
                                            }
                                        }
                                    });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                    } else if ("PROCESSING".equals(dataBean.getStatus())) {
                        return;
                    } else if ("SOLVED".equals(dataBean.getStatus())) {
                        return;
                    }
                }
                break;
            case R.id.tv_right:
                if (!XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)) {
                    // The tracking screen receives both the fetched ticket and the list row. The
                    // ticket may still be null if the fetch has not returned.
                    Bundle bdata = new Bundle();
                    bdata.putSerializable("data", dataBean);
                    bdata.putSerializable("parentData", rowsBean);
                    openActivity(TrackingRecordsActivity.class, bdata);
                }
                break;
            case R.id.btn_apply_service:
                // Both the assignee name and the id must be present. Checks run in order —
                // assignee, then remark, then double-click — and the first failure toasts and
                // returns.
                if (TextUtils.isEmpty(tvTargetPerson.getText().toString().trim()) || TextUtils.isEmpty(empIdentityId)) {
                    ToastUtils.showShortToast("请指派负责人");
                    return;
                }
                // A non-empty assign remark is also required for the assignment submit.
                if (TextUtils.isEmpty(editAssignRemark.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写指派说明");
                    return;
                }
                if (!XClickUtil.isFastDoubleClick(R.id.btn_apply_service, 2000)) {
                    Map<String, String> map = new HashMap<>();
                    // Sends the ticket id, the trimmed assign remark and the chosen servicer id to
                    // the appoint endpoint.
                    map.put("aftermarketId", rowsBean.getId());
                    map.put("recordRemark", editAssignRemark.getText().toString().trim());
                    map.put("servicerId", "" + empIdentityId);
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_appoin, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {

                        @Override
                        public void onSuccess(RowsModel model) {
                            // A non-zero data value counts as success. In that case the server
                            // message is shown and the screen closes. For example, data 1 gives a
                            // toast and finish(), while 0 shows the fixed failure toast and the
                            // screen stays open.
                            if ((int) model.getData() != 0) {
                                ToastUtils.showShortToast(model.getMsg());
                                PostSaleFormActivity.this.finish();
                            } else {
                                ToastUtils.showShortToast("指派负责人失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.btn_assign_other:
                // Opens the reassignment screen with the list row, using request code 101.
                // onActivityResult closes this screen when that screen returns RESULT_OK.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_assign_other, 2000)) {
                    Bundle bdata = new Bundle();
                    bdata.putSerializable("data", rowsBean);
                    Intent intent = new Intent(mContext, AssignOtherActivity.class);
                    intent.putExtras(bdata);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.btn_dealed:
                // Unlike the other actions, this one has no double-click guard. Each tap builds a
                // new remark dialog from dialog_input_msg and shows it through the support
                // fragment manager.
                NiceDialog.init().setLayoutId(R.layout.dialog_input_msg).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_remark = holder.getView(R.id.et_remark);
                        TextView tv_title = holder.getView(R.id.message);
                        tv_title.setText("请填写已处理备注");
                        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hides the keyboard before dismissing, so it does not stay open
                                // over the activity once the dialog is gone.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘

                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘
                                // A blank remark keeps the dialog open and shows a toast. The
                                // keyboard has already been hidden at this point.
                                if (BaseActivity.isBlank(et_remark.getText().toString().trim())) {
                                    ToastUtils.showShortToast("已处理备注不能为空");
                                    return;
                                }
                                // Sends the ticket id and the trimmed remark to the processed
                                // endpoint. The result is handled the same way as the assignment
                                // submit: non-zero data shows the server message and closes the
                                // screen.
                                Map<String, String> map = new HashMap<>();
                                map.put("aftermarketId", rowsBean.getId());
                                map.put("recordRemark", et_remark.getText().toString().trim());
                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_processed, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                    @Override
                                    public void onSuccess(RowsModel model) {
                                        if ((int) model.getData() != 0) {
                                            ToastUtils.showShortToast(model.getMsg());
                                            PostSaleFormActivity.this.finish();
                                        } else {
                                            ToastUtils.showShortToast("改为已处理失败");
                                        }
                                    }
                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                                // The dialog is dismissed as soon as the request is started, not
                                // when the response arrives. The outcome appears only as the toast
                                // and possible finish() in the callback.
                                dialog.dismiss();
                            }
                        });
                    }

                }).setMargin(15).setOutCancel(false).show(getSupportFragmentManager());


                break;
        }
    }

    @Override
    protected void onPause() {
        // The reload flag is set on every pause, including when the tracking or reassignment
        // screen opens on top, so the previous screen refreshes whenever this one leaves the
        // foreground.
        MyApplication.getInstance().setPreActivityReLoadData(true);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 101 returning RESULT_OK closes this screen, since the reassignment has
        // already changed the ticket. Every other result is passed to super unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {//刷新外层
                this.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
