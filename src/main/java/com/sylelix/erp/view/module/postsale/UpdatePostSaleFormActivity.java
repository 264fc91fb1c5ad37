/*
 * Loads one after-sales ticket by id and fills the edit form with it. It lets the user change the
 * category, source and assigned employee through server-backed pick lists, then submit the edited
 * ticket or revoke it. initView reads the list row passed in the intent under "data", and
 * getAftermarketTicketToReView fetches the detail; the returned dataBean drives both the form
 * contents and which inputs stay editable. The code fields (projectId, countyCode, schoolId,
 * categoryId, sourceId, empIdentityId) pair with the names shown in their TextViews, and
 * applyService sends both halves. Edit handlers, submit and revoke check dataBean's status once it
 * is loaded, and a successful update runs the detail load again.
 */
package com.sylelix.erp.view.module.postsale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetModel;
import com.sylelix.erp.model.aftermarketTicketApp.SubmitterListModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.model.globalApi.GetParameterListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdatePostSaleFormActivity extends MySwipeBackActivity {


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
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.iv_del_project)
    ImageView ivDelProject;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_project_below)
    View rlProjectBelow;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.iv_district)
    ImageView ivDistrict;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.rl_category_below)
    View rlCategoryBelow;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.iv_source)
    ImageView ivSource;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.rl_source_below)
    View rlSourceBelow;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.btn_apply_service)
    Button btnApplyService;
    @BindView(R.id.btn_revoke_apply_service)
    Button btnRevokeApplyService;
    @BindView(R.id.edit_repair_content)
    EditText editRepairContent;
    @BindView(R.id.edit_assign_remark)
    EditText editAssignRemark;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_feedback_person)
    EditText etFeedbackPerson;
    @BindView(R.id.tv_feedback_person)
    TextView tvFeedbackPerson;
    @BindView(R.id.rl_feedback_person)
    RelativeLayout rlFeedbackPerson;
    @BindView(R.id.rl_feedback_person_below)
    View rlFeedbackPersonBelow;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_target_person)
    TextView tvTargetPerson;
    @BindView(R.id.rl_target_person)
    RelativeLayout rlTargetPerson;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_date)
    LinearLayout llDate;


    /**
     * Server-side codes for the chosen project, district, unit, category and source. They start
     * empty and are filled from the loaded ticket or from a pick-list choice, while the matching
     * TextViews hold the display names that applyService sends alongside them.
     */
    String projectId = "";//项目
    String countyCode = "";//地区
    String schoolId = "";//单位
    String categoryId = "";//类别
    String sourceId = "";//来源

    String deptType = "";

    /**
     * Id of the assigned employee. It is set from the ticket's servicer id and replaced when a new
     * employee is picked, and it is sent as both servicerId and successorId when a target person
     * name is shown.
     */
    String empIdentityId = "";//目标人编号

    /**
     * Row passed in by the list screen; its id is the key for the detail load, the update and the
     * revoke.
     */
    SubmitterListModel.RowsBean rowsBean;
    /**
     * Detail returned by the server, or null until the first load succeeds; its status gates the
     * editing actions.
     */
    AftermarketTicketAppGetModel.DataBean dataBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_report_post_sale_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle();

        // The row arrives as a Serializable extra under "data". Without it no detail is loaded and
        // dataBean stays null, so the edit handlers skip their status checks and revoke only shows
        // an error toast.
        Intent intent = getIntent();
        if (null != intent) {
            rowsBean = (SubmitterListModel.RowsBean) intent.getSerializableExtra("data");
            if (null != rowsBean) {
                getAftermarketTicketToReView(rowsBean.getId());
                deptType = rowsBean.getUnitType();
            }
        }
        // Requests a location now; applyService refuses to submit while mLocation is missing and
        // calls this again in that case.
        baiduPosition();

        btnApplyService.setText("修改报修");

        // Stays disabled until the loaded ticket has a servicer name or is PENDING, or a target
        // employee is picked.
        editAssignRemark.setEnabled(false);//默认指派备注不可编辑

        // This runs before the detail response arrives; getAftermarketTicketToReView later sets
        // the revoke button visible for statuses other than SOLVED and REVOKE.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_revoke, MyApplication.mPermissions)) {
            //有撤销权限
            btnRevokeApplyService.setVisibility(View.VISIBLE);

        } else {
            //没有撤销权限
            btnRevokeApplyService.setVisibility(View.GONE);

        }


    }


    /**
     * @描述 获取售后单详情，回填界面并按状态设置可编辑性
     */

    private void getAftermarketTicketToReView(String id) {
        // Posts only the ticket id. Only onSuccess is overridden, so on failure the form keeps
        // whatever initView left in it.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_get, params, AftermarketTicketAppGetModel.class, new HttpAbstractSub<AftermarketTicketAppGetModel>() {
            @Override
            public void onSuccess(AftermarketTicketAppGetModel data) {
                if (null != data) {
                    dataBean = data.getData();//单据信息
                    if (null != dataBean) {
                        // Each code is stored in its field and its name is shown in the paired
                        // view, the same pairing that applyService reads back when submitting.
                        projectId = dataBean.getProjectId();
                        tvProject.setText(dataBean.getProjectName());

                        countyCode = dataBean.getCounty();
                        tvDistrict.setText(dataBean.getCountyNote());

                        schoolId = dataBean.getUnitId();//单位Id
                        tvSchool.setText(dataBean.getUnitName());//单位名称

                        categoryId = dataBean.getTypeCode();//类别编号
                        tvCategory.setText(dataBean.getTypeNote());//类别名称
                        sourceId = dataBean.getSourceCode();//来源编号
                        tvSource.setText(dataBean.getSourceNote());//来源名称
                        etFeedbackPerson.setText(dataBean.getContacterName());//反馈人
                        etPhone.setText(dataBean.getContacterPhone());//反馈人电话
                        editRepairContent.setText(dataBean.getProblem());//报修内容
                        editRemark.setText(dataBean.getRemark());//补充说明
                        empIdentityId = dataBean.getServicerId();//目标人编号
                        tvTargetPerson.setText(dataBean.getServicerName());

                        // A ticket that already has a servicer name allows editing the assignment
                        // remark; the status branches below run afterward and override this for
                        // the four known statuses.
                        if (!TextUtils.isEmpty(dataBean.getServicerName())) {
                            editAssignRemark.setEnabled(true);
                        } else {
                            editAssignRemark.setEnabled(false);
                        }

                        // The assignment remark shown is the one from the last record, e.g. with
                        // three records the one at index 2; a null or empty list leaves the field
                        // unchanged.
                        List<AftermarketTicketAppGetModel.DataBean.RecordListBean> recordList = dataBean.getRecordList();
                        if (null != recordList && recordList.size() > 0) {
                            editAssignRemark.setText(recordList.get(recordList.size() - 1).getRemark());//指派备注
                        }


                        // Both buttons are made visible first and then hidden for closed tickets,
                        // so a reload after a status change restores them.
                        btnApplyService.setVisibility(View.VISIBLE);
                        btnRevokeApplyService.setVisibility(View.VISIBLE);

                        String status = dataBean.getStatus();

                        // PENDING unlocks the assignment remark and PROCESSING locks only that
                        // field. SOLVED and REVOKE lock the repair content, remark and assignment
                        // remark and hide both buttons. Any other status keeps the servicer-based
                        // setting above.
                        if ("PENDING".equals(status)) {//待处理
                            editAssignRemark.setEnabled(true);

                        } else if ("PROCESSING".equals(status)) {//处理中
                            editAssignRemark.setEnabled(false);

                        } else if ("SOLVED".equals(status)) {//已完成
                            editRepairContent.setEnabled(false);
                            editRemark.setEnabled(false);
                            editAssignRemark.setEnabled(false);

                            btnApplyService.setVisibility(View.GONE);
                            btnRevokeApplyService.setVisibility(View.GONE);

                        } else if ("REVOKE".equals(status)) {//已撤销
                            editRepairContent.setEnabled(false);
                            editRemark.setEnabled(false);
                            editAssignRemark.setEnabled(false);

                            btnApplyService.setVisibility(View.GONE);
                            btnRevokeApplyService.setVisibility(View.GONE);
                        }
                    }
                }


            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * tvRight is given a color and text but hidden with INVISIBLE, which still keeps its space in
     * the title bar.
     */
    public void setTitle() {
        tvTitle.setText("修改售后单");
        tvRight.setVisibility(View.INVISIBLE);
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        tvRight.setText("记录");
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @OnClick({2131231027, 2131231614, 2131231326, 2131231293, 2131231332, 2131231284, 2131231347, 2131231354,
            2131230794})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // Closing pauses the activity, and onPause then sets the reload flag for the
                // previous screen.
                finish();

                break;

            case R.id.rl_category:
                // The status is checked only once the detail has loaded; before that, the pick
                // list opens without a check.
                if (null != dataBean) {
                    String status = dataBean.getStatus();
                    if ("SOLVED".equals(status)) {
                        ToastUtils.showShortToast("该售后单已处理,不可编辑");
                        return;

                    } else if ("REVOKE".equals(status)) {
                        ToastUtils.showShortToast("该售后单已撤销,不可编辑");
                        return;

                    }
                }
                // Repeated taps on rlCategory inside the 1000 ms window of XClickUtil are skipped,
                // so a quick double tap starts one request.
                if (!XClickUtil.isFastDoubleClick(rlCategory, 1000)) {// 防止重复点击按钮

                    HashMap<String, String> params = new HashMap<>();
                    // AFTER_MARKET_TYPE selects the category parameter list; the same endpoint
                    // with AFTER_MARKET_SOURCE serves the source list further down.
                    params.put("pCode", "AFTER_MARKET_TYPE");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getParameterList, params, GetParameterListModel.class, new HttpAbstractSub<GetParameterListModel>() {
                        @Override
                        public void onSuccess(GetParameterListModel data) {
                            if (null != data) {
                                if (null != data.getData()) {
                                    // Copies the returned list into an ArrayList, the type the
                                    // dialog takes; when the data list is null no dialog opens.
                                    ArrayList<GetParameterListModel.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        dataBeans.add(data.getData().get(i));
                                    }

                                    // The dialog is handed tvCategory for the chosen name, and
                                    // onEnd stores the chosen code in categoryId, which
                                    // applyService sends as typeCode.
                                    DialogUtil.showCategoryDialog("类别列表", false, mContext, tvCategory, dataBeans, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String code) {
                                            categoryId = code;
                                        }
                                    });
                                }
                            }

                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;

            case R.id.rl_source:
                if (null != dataBean) {
                    String status = dataBean.getStatus();
                    if ("SOLVED".equals(status)) {
                        ToastUtils.showShortToast("该售后单已处理,不可编辑");
                        return;

                    } else if ("REVOKE".equals(status)) {
                        ToastUtils.showShortToast("该售后单已撤销,不可编辑");
                        return;

                    }
                }
                if (!XClickUtil.isFastDoubleClick(rlSource, 1000)) {// 防止重复点击按钮

                    HashMap<String, String> params = new HashMap<>();
                    params.put("pCode", "AFTER_MARKET_SOURCE");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getParameterList, params, GetParameterListModel.class, new HttpAbstractSub<GetParameterListModel>() {
                        @Override
                        public void onSuccess(GetParameterListModel data) {
                            if (null != data) {
                                if (null != data.getData()) {
                                    ArrayList<GetParameterListModel.DataBean> dataBeans = new ArrayList<>();

                                    for (int i = 0; i < data.getData().size(); i++) {
                                        dataBeans.add(data.getData().get(i));
                                    }

                                    // onEnd stores the chosen code in sourceId, which is sent as
                                    // sourceCode together with the tvSource text.
                                    DialogUtil.showCategoryDialog("来源列表", false, mContext, tvSource, dataBeans, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String code) {
                                            sourceId = code;
                                        }
                                    });
                                }
                            }

                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;


            case R.id.rl_target_person:
                // Reassignment is blocked for PROCESSING as well as SOLVED and REVOKE. A new
                // employee can therefore be picked only for PENDING or other statuses, or before
                // the detail loads.
                if (null != dataBean) {
                    //判断状态
                    String status = dataBean.getStatus();
                    if ("SOLVED".equals(status)) {
                        ToastUtils.showShortToast("该售后单已处理,不可编辑");
                        return;

                    } else if ("REVOKE".equals(status)) {
                        ToastUtils.showShortToast("该售后单已撤销,不可编辑");
                        return;

                    } else if ("PROCESSING".equals(dataBean.getStatus())) {//处理中
                        ToastUtils.showShortToast("该售后单处理中,不可编辑");
                        return;

                    }
                }

                if (!XClickUtil.isFastDoubleClick(rlTargetPerson, 1000)) {// 防止重复点击按钮
                    // The employee list request sends an empty parameter map.
                    HashMap<String, String> params = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, params, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                        @Override
                        public void onSuccess(GetEmpIdentityListModel data) {
                            if (null != data) {
                                if (null != data.getData()) {
                                    ArrayList<GetEmpIdentityListModel.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        dataBeans.add(data.getData().get(i));
                                    }
                                    DialogUtil.showEmployeeDialog("员工列表", false, mContext, tvTargetPerson, dataBeans, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String code) {
                                            // Picking an employee stores its id and unlocks the
                                            // assignment remark, even if a status branch had
                                            // disabled it.
                                            empIdentityId = code;

                                            editAssignRemark.setEnabled(true);
                                        }
                                    });
                                }
                            }

                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;

            // Submit goes through applyService, which runs its own status, location and field
            // checks.
            case R.id.btn_apply_service:
                applyService();
                break;

            default:
                break;
        }
    }

    /**
     * @描述 提交修改前校验状态、定位和必填项
     */
    private void applyService() {

        // SOLVED and REVOKE tickets cannot be updated, while PENDING and PROCESSING can; with no
        // loaded detail the check is skipped.
        if (null != dataBean) {//判断状态
            String status = dataBean.getStatus();
            if ("SOLVED".equals(status)) {
                ToastUtils.showShortToast("该售后单已处理,不可修改");
                return;

            } else if ("REVOKE".equals(status)) {
                ToastUtils.showShortToast("该售后单已撤销,不可修改");
                return;

            }
        }

        // A location fix is required. Each failure below shows a toast, calls baiduPosition()
        // again and returns, so the user must tap submit once more after a fix arrives.
        if (null == mLocation) {
            ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
            baiduPosition();
            return;
        }
        if (BaseActivity.isEmpty(mLocation.getAddrStr()) || BaseActivity.isEmpty(mLocation.getLocationDescribe())) {
            ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
            baiduPosition();
            return;
        }
        // A latitude or longitude of exactly 0.0 is treated as having no fix.
        if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
            baiduPosition();
            return;
        }
        // Required fields are checked in form order, and the first empty one stops the submit with
        // its own toast; values are trimmed, so spaces alone count as empty.
        if (TextUtils.isEmpty(tvProject.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择地区");
            return;
        }
        // The district text "全部" is treated as not chosen, the same as empty.
        if ("全部".equals(tvDistrict.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择单位");
            return;
        }
        if (TextUtils.isEmpty(tvCategory.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择类别");
            return;
        }
        if (TextUtils.isEmpty(tvSource.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择来源");
            return;
        }

        if (TextUtils.isEmpty(etFeedbackPerson.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写反馈人");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(editRepairContent.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写报修内容");
            return;
        }

        // This 3000 ms repeat-tap guard is keyed by the button id rather than by a view.
        if (!XClickUtil.isFastDoubleClick(R.id.btn_apply_service, 3000)) {
            HashMap<String, String> params = new HashMap<>();
            // Province and city are sent as fixed codes and names and are not taken from the form.
            params.put("city", "TJS");//城市编号
            params.put("cityNote", "天津市");//城市名称
            params.put("contacterName", etFeedbackPerson.getText().toString().trim());//联系人名称
            params.put("contacterPhone", etPhone.getText().toString().trim());//联系人电话
            params.put("county", countyCode);//地区编号
            params.put("countyNote", tvDistrict.getText().toString().trim());//地区名称

            params.put("problem", editRepairContent.getText().toString().trim());//问题描述
            params.put("projectId", projectId);//项目编号
            params.put("projectName", tvProject.getText().toString().trim());//项目名称


            params.put("province", "TJ");//省份编号
            params.put("provinceNote", "天津");//省份名称

            // remark carries the supplementary note and recordRemark the assignment remark; both
            // are sent even when empty.
            params.put("remark", editRemark.getText().toString().trim());

            params.put("recordRemark", editAssignRemark.getText().toString().trim());

            // The servicer fields here and the successor fields below carry the same id and name.
            // Both pairs are left out when no target person name is shown.
            if (!TextUtils.isEmpty(tvTargetPerson.getText().toString().trim())) {
                params.put("servicerId", empIdentityId);//服务人编号
                params.put("servicerName", tvTargetPerson.getText().toString().trim());//服务人名称
            }

            params.put("sourceCode", sourceId);//来源编号
            params.put("sourceNote", tvSource.getText().toString().trim());//来源名称
            // The address joins the location's address string and its description, with filternull
            // applied to each part.
            params.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
            // Submitter id, mobile and name come from SpUtils storage and default to empty
            // strings.
            params.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));//提交人编号
            params.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));//提交人电话
            params.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));//提交人名称
            // Longitude comes first: longitude 10.5 and latitude 20.25 give "10.5,20.25".
            params.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());

            if (!TextUtils.isEmpty(tvTargetPerson.getText().toString().trim())) {
                params.put("successorId", empIdentityId);//服务人编号
                params.put("successorName", tvTargetPerson.getText().toString().trim());//服务人名称
            }

            params.put("typeCode", categoryId);//类别编号
            params.put("typeNote", tvCategory.getText().toString().trim());//类别名称
            params.put("unitId", schoolId);//单位编号
            params.put("unitName", tvSchool.getText().toString().trim());//单位名称


            // The row id identifies which ticket the update applies to.
            params.put("id", rowsBean.getId());//售后ID

            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_update, params, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                @Override
                public void onSuccess(BaseModel data) {
                    // After a successful update the detail is loaded again, so the status-based
                    // locking and the assignment remark match the server.
                    ToastUtils.showShortToast(data.getMsg());
                    if (null!=rowsBean){
                        getAftermarketTicketToReView(rowsBean.getId());
                    }

                }
            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Runs on every pause, not only after a change, so the previous screen is flagged to
        // reload whenever this one leaves the foreground.
        MyApplication.getInstance().setPreActivityReLoadData(true);

    }


    @OnClick(R.id.btn_revoke_apply_service)
    public void onViewClicked() {

        // Revoke needs the detail loaded; with dataBean null it only shows an error toast.
        if (null != dataBean) {//判断状态
            String status = dataBean.getStatus();
            if ("SOLVED".equals(status)) {
                ToastUtils.showShortToast("已处理的售后单不能修改");
                return;

            } else if ("REVOKE".equals(status)) {
                ToastUtils.showShortToast("已撤销的售后单不能修改");
                return;

            }

            // 防止重复点击按钮
            if (!XClickUtil.isFastDoubleClick(R.id.btn_revoke_apply_service, 3000)) {
                // Revoke sends just the ticket id. On a non-null response the message is shown and
                // the screen closes, so no reload happens here.
                HashMap<String, String> params = new HashMap<>();
                params.put("id", rowsBean.getId());
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_revoke, params, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        if (null != data) {
                            ToastUtils.showShortToast(data.getMsg());
                            finish();
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
            }
        }else {
            ToastUtils.showShortToast("数据为空,不可操作");
        }


    }
}
