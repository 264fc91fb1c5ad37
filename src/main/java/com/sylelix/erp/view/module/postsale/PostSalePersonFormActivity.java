/*
 * Shows one after-sales ticket to the person handling it and lets them act on it. The list row
 * passed in the intent supplies the ticket id, and the full ticket is then fetched and written
 * into the form. The ticket's status colours a three-step progress bar and decides which fields
 * and buttons are shown; the logged-in user's permission and stored employee id also gate the
 * buttons. Clicks either post an accept or processed request, open the tracking records, or open
 * the assign screen. A RESULT_OK from the assign screen closes this one, and every pause flags the
 * previous screen to reload its data.
 */
package com.sylelix.erp.view.module.postsale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppAllListModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetModel;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后单处理人详情
 */
public class PostSalePersonFormActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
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
    @BindView(R.id.tv_target_person)
    TextView tvTargetPerson;
    @BindView(R.id.edit_assign_remark)
    EditText editAssignRemark;
    @BindView(R.id.btn_assign_other)
    Button btnAssignOther;
    @BindView(R.id.btn_apply_service)
    Button btnApplyService;
    @BindView(R.id.rl_target_person)
    RelativeLayout rlTargetPerson;

    @BindView(R.id.iv_step1)
    ImageView ivStep1;
    @BindView(R.id.view_step1)
    View viewStep1;
    @BindView(R.id.view_step2)
    View viewStep2;
    @BindView(R.id.iv_step2)
    ImageView ivStep2;
    @BindView(R.id.view_step3)
    View viewStep3;
    @BindView(R.id.view_step4)
    View viewStep4;
    @BindView(R.id.iv_step3)
    ImageView ivStep3;
    @BindView(R.id.tv_report_problem)
    TextView tvReportProblem;
    @BindView(R.id.tv_dealing)
    TextView tvDealing;
    @BindView(R.id.tv_dealed)
    TextView tvDealed;

    @BindView(R.id.ll_target_person_title)
    LinearLayout ll_target_person_title;
    @BindView(R.id.ll_target_person)
    LinearLayout ll_target_person;
    @BindView(R.id.ll_assign_remark_title)
    LinearLayout ll_assign_remark_title;
    @BindView(R.id.tv_assign_target_person_title)
    TextView tv_assign_target_person_title;


    /**
     * List row received through the "data" extra; its id drives the fetch and both action
     * requests, and it is null when the extra is missing, in which case nothing is fetched.
     */
    AftermarketTicketAppAllListModel.RowsBean rowsBean;
    /**
     * Full ticket from the fetch; it stays null until the fetch succeeds, so anything that reads
     * it before the response sees null.
     */
    AftermarketTicketAppGetModel.DataBean dataBean;
    /**
     * Picks which request the main button sends ("0" accept, "1" processed); getStringExtra can
     * replace the default with null, and the constant-first equals checks below tolerate that.
     */
    String fromIndex = "-1";
    String empIdentityId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_post_sale_person_form;
    }

    @Override
    protected void initView() {
        // The right-hand title text opens the tracking records; PENDING hides it again once the
        // ticket is loaded.
        tvTitle.setText("售后单处理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跟踪记录");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));

        // The assign-target and assign-remark sections start hidden; only SOLVED and REVOKE later
        // re-show the title row, reusing it for a completion line.
        ll_target_person_title.setVisibility(View.GONE);
        ll_target_person.setVisibility(View.GONE);
        ll_assign_remark_title.setVisibility(View.GONE);
        editAssignRemark.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (AftermarketTicketAppAllListModel.RowsBean) intent.getSerializableExtra("data");
            fromIndex = intent.getStringExtra("fromIndex");
            if (rowsBean != null) {
                // The fetch is asynchronous, so the form stays as laid out until onSuccess fills
                // it.
                getAftermarketTicketToReView(rowsBean.getId());
                empIdentityId = rowsBean.getServicerId();
            }

            if ("0".equals(fromIndex) || "1".equals(fromIndex)) {
            } else if ("2".equals(fromIndex)) {
            }
        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * 获取报修单
     */
    private void getAftermarketTicketToReView(String id) {
        // Request body carries only the ticket id, for example {"id": "<row id>"}.
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        // The last argument is a log tag built from the current stack trace, so log lines name
        // this method.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_get, param,
                AftermarketTicketAppGetModel.class, new HttpAbstractSub<AftermarketTicketAppGetModel>() {
                    @Override
                    public void onSuccess(AftermarketTicketAppGetModel mAftermarketTicketAppGetModel) {
                        if (mAftermarketTicketAppGetModel != null) {
                            dataBean = mAftermarketTicketAppGetModel.getData();
                            if (dataBean != null) {
                                // Each server field is written straight into its view; a null
                                // field only blanks that view.
                                tvDatetime.setText(dataBean.getCreateDate());//创建时间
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

                                // The tracking records are read here so that the assign remark and
                                // the revoke line can use the newest one.
                                List<AftermarketTicketAppGetModel.DataBean.RecordListBean> RecordListBeanList = dataBean
                                        .getRecordList();
                                // The last element is treated as the newest record; with an empty
                                // or null list the assign remark stays blank.
                                if (RecordListBeanList != null && RecordListBeanList.size() > 0) {
                                    editAssignRemark.setText(RecordListBeanList.get(RecordListBeanList.size() - 1).getRemark());
                                }

                                // Branches on the status string. Any status other than these four
                                // leaves the views, including the enabled edit fields, as the
                                // layout and initView set them.
                                if ("PENDING".equals(dataBean.getStatus())) {//待接单
                                    // Step colours: red marks reached steps and grey pending ones.
                                    // PENDING reaches only the first step, PROCESSING the first
                                    // two, and SOLVED and REVOKE paint all three green.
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

                                    // The ticket can't be edited from this screen in any known
                                    // status, so all three text fields are disabled in every
                                    // branch.
                                    editRepairContent.setEnabled(false);
                                    editRemark.setEnabled(false);
                                    editAssignRemark.setEnabled(false);

                                    // A ticket nobody has accepted yet has no tracking to show, so
                                    // the link is hidden.
                                    tvRight.setVisibility(View.INVISIBLE);

                                    // Only accepting makes sense here, so the assign button is
                                    // hidden and the main button is relabelled.
                                    btnAssignOther.setVisibility(View.GONE);
                                    btnApplyService.setText("接单");
                                    // The accept button appears only if the user holds the
                                    // order-taking permission in the application's permission
                                    // list.
                                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication
                                                    .aftermarketTicketApp_orderTaking,
                                            MyApplication.mPermissions)) {
                                        btnApplyService.setVisibility(View.VISIBLE);
                                    } else {
                                        btnApplyService.setVisibility(View.GONE);
                                    }
                                } else if ("PROCESSING".equals(dataBean.getStatus())) {//已接单（可指派或者已处理）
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

                                    editRepairContent.setEnabled(false);
                                    editRemark.setEnabled(false);
                                    editAssignRemark.setEnabled(false);

                                    // The tracking link is shown again in PROCESSING, SOLVED and
                                    // REVOKE.
                                    tvRight.setVisibility(View.VISIBLE);

                                    // In PROCESSING the user can either hand the ticket on or mark
                                    // it done.
                                    btnAssignOther.setText("指派其他人员");
                                    btnApplyService.setText("已处理");

                                    // This local shadows the field of the same name and holds the
                                    // logged-in employee id from preferences. The default "" keeps
                                    // it non-null for equals.
                                    String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
                                    // Only the assigned servicer sees the two action buttons. If
                                    // the ticket's servicer id is null or differs, for example
                                    // "E2" stored against "E7", both stay hidden.
                                    if (empIdentityId.equals(dataBean.getServicerId())) {
                                        btnApplyService.setVisibility(View.VISIBLE);
                                        btnAssignOther.setVisibility(View.VISIBLE);
                                    } else {
                                        btnApplyService.setVisibility(View.GONE);
                                        btnAssignOther.setVisibility(View.GONE);
                                    }
                                } else if ("SOLVED".equals(dataBean.getStatus())) {//已处理（可查看详情）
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

                                    editRepairContent.setEnabled(false);
                                    editRemark.setEnabled(false);
                                    editAssignRemark.setEnabled(false);

                                    tvRight.setVisibility(View.VISIBLE);

                                    // A solved ticket allows no further action, so both buttons
                                    // are hidden.
                                    btnAssignOther.setVisibility(View.GONE);
                                    btnApplyService.setVisibility(View.GONE);
                                    // The completion line takes its name from the list row passed
                                    // in, not from the fetched ticket, so it shows whatever name
                                    // that row held.
                                    tv_assign_target_person_title.setText("处理完成:" + rowsBean.getServicerName());
                                    tv_assign_target_person_title.setTextColor(Color.parseColor("#333333"));
                                    tv_assign_target_person_title.setTextSize(16);

                                    // Only the title row is re-shown, now carrying the completion
                                    // line; the target-person row and the assign remark stay
                                    // hidden.
                                    ll_target_person_title.setVisibility(View.VISIBLE);
                                    ll_target_person.setVisibility(View.GONE);
                                    ll_assign_remark_title.setVisibility(View.GONE);
                                    editAssignRemark.setVisibility(View.GONE);
                                } else if ("REVOKE".equals(dataBean.getStatus())) {//已撤销（可查看详情）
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
                                    // A revoked ticket reuses the all-green bar but relabels the
                                    // third step, so the bar alone doesn't separate solved from
                                    // revoked.
                                    tvDealed.setText("已撤销");

                                    tvRight.setVisibility(View.VISIBLE);

                                    btnAssignOther.setVisibility(View.GONE);
                                    btnApplyService.setVisibility(View.GONE);
                                    // The revoker is taken to be the employee on the newest
                                    // tracking record. With no records, the title row keeps its
                                    // layout text.
                                    if (RecordListBeanList != null && RecordListBeanList.size() > 0) {
                                        tv_assign_target_person_title.setText("撤销完成:" + RecordListBeanList.get(RecordListBeanList.size() - 1)
                                                .getEmpName());
                                        tv_assign_target_person_title.setTextColor(Color.parseColor("#333333"));
                                    }
                                    ll_target_person_title.setVisibility(View.VISIBLE);
                                    // The colour and size are set whether or not records exist, so
                                    // the title row always shows in this style.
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

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the click
        // handler depends on it.
        ButterKnife.bind(this);
    }

    /**
     * Single click handler for the back arrow, the target-person row, both buttons and the
     * tracking link, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_target_person, R.id.btn_assign_other, R.id.btn_apply_service, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_target_person:
                // The toast shows before the repeat-tap check, so every tap shows it. After the
                // check the branch only breaks, so this row opens nothing.
                ToastUtils.showShortToast("指派负责人");
                if (XClickUtil.isFastDoubleClick(R.id.rl_target_person, 2000)) {
                    return;
                }
                break;
            case R.id.tv_right:
                // Returns early when the util reports a repeat tap on this id inside the 1000 ms
                // window, so one tap opens one tracking screen.
                if (XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                // Passes both the fetched ticket and the list row; if the fetch hasn't returned
                // yet, "data" carries null.
                bundle1.putSerializable("data", dataBean);
                bundle1.putSerializable("parentData", rowsBean);
                openActivity(TrackingRecordsActivity.class, bundle1);
                break;
            case R.id.btn_assign_other:
                // A 2000 ms repeat-tap window stops the assign screen from opening twice.
                if (XClickUtil.isFastDoubleClick(R.id.btn_assign_other, 2000)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The assign screen gets the list row, not the fetched ticket.
                bundle.putSerializable("data", rowsBean);
                Intent intent = new Intent(mContext, AssignOtherActivity.class);
                intent.putExtras(bundle);
                // Request code 101 is matched in onActivityResult, which closes this screen once
                // the assignment is confirmed.
                startActivityForResult(intent, 101);
                break;
            case R.id.btn_apply_service:
                // The request is chosen by fromIndex, the list tab that opened this screen, not by
                // the status that set the button's label. Any other value makes the button do
                // nothing.
                if ("0".equals(fromIndex)) {//待接单
                    if (XClickUtil.isFastDoubleClick(R.id.btn_apply_service, 2000)) {
                        return;
                    }
                    Map<String, String> param = new HashMap<>();
                    // Accepting binds the ticket to the logged-in employee, whose id comes from
                    // preferences with "" as the default.
                    param.put("aftermarketId", rowsBean.getId());
                    param.put("servicerId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_orderTaking,
                            param, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                @Override
                                public void onSuccess(RowsModel rowsModel) {
                                    // A non-zero data value counts as success: the server message
                                    // is shown and the screen closes, so the list reloads through
                                    // the onPause flag. A zero value keeps the screen open with a
                                    // failure toast.
                                    if (rowsModel.getData() != 0) {
                                        ToastUtils.showShortToast(rowsModel.getMsg());
                                        finish();
                                    } else {
                                        ToastUtils.showShortToast("接单失败");
                                    }
                                }
                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                } else if ("1".equals(fromIndex)) {//已接单-已处理
                    // Marking a ticket processed needs a remark, so a dialog collects it before
                    // the request is sent.
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_input_msg)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                    final EditText mEditText = holder.getView(R.id.et_remark);
                                    TextView message = (TextView) holder.getView(R.id.message);
                                    message.setText("请填写已处理备注");
                                    holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The keyboard is hidden before dismissing, otherwise
                                            // it can stay open over the activity.
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                                    .INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                                    .INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                                            // The trimmed text is checked, so input made only of
                                            // spaces counts as blank.
                                            String remark = mEditText.getText().toString().trim();
                                            // A blank remark keeps the dialog open and sends
                                            // nothing.
                                            if (isBlank(remark)) {
                                                ToastUtils.showShortToast("已处理备注不能为空");
                                                return;
                                            }
                                            Map<String, String> param = new HashMap<>();
                                            // The body pairs the ticket id with the remark, for
                                            // example {"aftermarketId": "<row id>",
                                            // "recordRemark": "fixed"}.
                                            param.put("aftermarketId", rowsBean.getId());
                                            param.put("recordRemark", remark);
                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api
                                                            .aftermarketTicketApp_processed, param, RowsModel.class,
                                                    new HttpAbstractSub<RowsModel>() {
                                                        @Override
                                                        public void onSuccess(RowsModel rowsModel) {
                                                            // Same success rule as accepting: non-zero data
                                                            // shows the server message and finishes.
                                                            if (rowsModel.getData() != 0) {
                                                                ToastUtils.showShortToast(rowsModel.getMsg());
                                                                finish();
                                                            } else {
                                                                ToastUtils.showShortToast("改为已处理失败");
                                                            }
                                                        }
                                                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace()
                                                            .getStackTrace()));
                                            // The dialog closes as soon as the request is sent,
                                            // before any response. A failure is then reported only
                                            // by toast, and the user must reopen the dialog to
                                            // retry.
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setMargin(15)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Set on every pause, including when tracking or assign opens on top, so the previous
        // screen reloads its data whenever this one loses focus.
        MyApplication.getInstance().setPreActivityReLoadData(true);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a confirmed result for request 101 closes this screen; a cancelled assignment
        // leaves it open with the old data.
        if (resultCode == RESULT_OK && requestCode == 101) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
