/*
 * Collects an after-sales ticket report on one form and posts it to the server. Each picker row
 * fetches its option list over HTTP and shows it in a DialogUtil dialog, which writes the chosen
 * label into that row's TextView; the dialog callback stores the matching id in one of the string
 * fields. Project, district and unit form a dependent chain: a changed project clears district and
 * unit, and a changed district clears the unit. A project whose unit type code is not "SCHOOL"
 * fills in district and unit itself and locks those two pickers. applyService requires a location
 * fix and every required field, posts the map built from the labels and ids, and clears the form
 * on success.
 */
package com.sylelix.erp.view.module.postsale;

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

import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetProjectsListModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.model.globalApi.GetParameterListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 上报售后单
 *
 */
public class ReportPostSaleFormActivity extends MySwipeBackActivity {


    /**
     * Shows the right-hand header text "记录"; tapping it reaches the tv_right case in
     * onViewClicked, which opens PostSaleRecordsActivity.
     */
    public void setTitle() {
        tvTitle.setText("上报售后单");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        tvRight.setText("记录");
    }

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rl_project_below)
    View rlProjectBelow;

    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.iv_district)
    ImageView ivDistrict;

    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_school)
    TextView tvUnitName;

    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;

    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_category_below)
    View rlCategoryBelow;
    @BindView(R.id.iv_category)
    ImageView ivCategory;

    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rl_source_below)
    View rlSourceBelow;
    @BindView(R.id.iv_source)
    ImageView ivSource;

    @BindView(R.id.rl_feedback_person)
    RelativeLayout rlFeedbackPerson;
    @BindView(R.id.tv_feedback_person)
    TextView tvFeedbackPerson;
    @BindView(R.id.et_feedback_person)
    EditText etFeedbackPerson;
    @BindView(R.id.rl_feedback_person_below)
    View rlFeedbackPersonBelow;


    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.ll_date)
    LinearLayout llDate;

    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.edit_repair_content)
    EditText editRepairContent;

    @BindView(R.id.edit_remark)
    EditText editRemark;

    @BindView(R.id.rl_target_person)
    RelativeLayout rlTargetPerson;
    @BindView(R.id.tv_target_person)
    TextView tvTargetPerson;

    @BindView(R.id.edit_assign_remark)
    EditText editAssignRemark;

    @BindView(R.id.btn_revoke_apply_service)
    Button btnRevokeApplyService;
    @BindView(R.id.btn_apply_service)
    Button btnApplyService;

    @BindView(R.id.iv_del_project)
    ImageView ivDelProject;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.left_back)
    ImageView leftBack;

    /**
     * Set either by the district dialog or from a non-school project, and sent as "county". It is
     * cleared when a different project is picked.
     */
    String countyCode = "";//地区区县代码
    /**
     * Set only by the school dialog callback. A non-school project forces it back to "", so the
     * unit then travels by name alone.
     */
    String unitId = ""; //责任单位的id
    /**
     * Starts as "SCHOOL", so the district and school pickers are open before any project is
     * chosen. Each project pick leaves it equal to that project's unit type code. The rl_district
     * and rl_school cases act only while it is "" or "SCHOOL", and applyService sends it as
     * unitType.
     */
    String deptType = "SCHOOL"; //责任单位类型， SCHOOL 学校
    /**
     * Replaced with the picked project's id on every project pick and sent as "projectId".
     */
    String projectId = ""; //项目id
    /**
     * Holds the code from the category dialog and is sent as "typeCode"; validation checks
     * tvCategory's text, not this field.
     */
    String categoryId ="";//类别id
    /**
     * Holds the code from the source dialog and is sent as "sourceCode".
     */
    String sourceId ="";//来源id
    /**
     * Set by the employee dialog. It is sent as both servicerId and successorId, but only while
     * tvTargetPerson shows a name, and it is reset to "" after a successful submit.
     */
    String empIdentityId ="";//指派人员id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_post_sale_form;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle();
        // Starts positioning when the form opens. applyService reads mLocation and calls
        // baiduPosition() again whenever the fix is missing or incomplete.
        baiduPosition();
        btnApplyService.setText("上报");

        // The assignment remark stays locked until an employee is picked. The employee dialog
        // callback enables it, and a successful submit locks it again.
        editAssignRemark.setEnabled(false);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * One handler for all row taps. Each picker case first checks XClickUtil.isFastDoubleClick
     * against its own row (1000 ms, or 3000 ms for the school row), so rapid taps do not start
     * duplicate list requests and stacked dialogs.
     */
    @OnClick({R.id.iv_back, R.id.rl_project, R.id.rl_district, R.id.rl_school, R.id.rl_category, R.id.rl_source, R.id.rl_target_person, R.id.tv_right, 2131230822, R.id.btn_apply_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_service:
                applyService();    //上报
                break;
            case R.id.tv_right:

                //上报记录
                openActivity(PostSaleRecordsActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_project:

                //选择项目
                if (!XClickUtil.isFastDoubleClick(rlProject, 1000)) {
                    Map<String, String> params = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_getProjectsList, params, AftermarketTicketAppGetProjectsListModel.class, new HttpAbstractSub<AftermarketTicketAppGetProjectsListModel>() {
                        @Override
                        public void onSuccess(AftermarketTicketAppGetProjectsListModel response) {
                            if (response != null && response.getData() != null) {
                                ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> projectList = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    projectList.add(response.getData().get(i));
                                }
                                // Both values are captured before the dialog opens, because the
                                // dialog writes the new name straight into tvProject and projectId
                                // is replaced in onEnd. Comparing them afterwards is the only way
                                // to tell whether the pick changed anything.
                                final String oldPROJECT = tvProject.getText().toString().trim();
                                final String oldProjectId = projectId;
                                DialogUtil.showProjectDialogNew("项目列表", false, mContext, tvProject, projectList, AftermarketTicketAppGetProjectsListModel.DataBean.class, new DialogUtil.OnEndEntityListener<AftermarketTicketAppGetProjectsListModel.DataBean>() {
                                    @Override
                                    public void onEnd(AftermarketTicketAppGetProjectsListModel.DataBean bean) {

                                        String PROJECT = tvProject.getText().toString().trim();
                                        //如果新的项目名和原来的项目名不相同 地区和学校需要重置
                                        if (!(oldPROJECT.equals(PROJECT) && oldProjectId.equals(bean.getId()))) {    //为了避免点开dialog却未选择任何item， 也做选择处理
                                            if (!TextUtils.isEmpty(countyCode) || !TextUtils.isEmpty(tvDistrict.getText().toString().trim())) { //地区
                                                countyCode = "";
                                                tvDistrict.setText("");
                                            }
                                            if (!TextUtils.isEmpty(unitId) || !TextUtils.isEmpty(tvUnitName.getText().toString().trim())) {   //单位
                                                unitId = "";
                                                // Emptied together with the unit, then overwritten a
                                                // few lines below with the new project's unit type
                                                // code.
                                                deptType = "";
                                                tvUnitName.setText("");
                                            }
                                        }
                                        projectId = bean.getId();

                                        //非学校类项目直接带出地区和单位
                                        if (!"SCHOOL".equals(bean.getUnitTypeCode())) {
                                            countyCode = bean.getCountyCode();
                                            tvDistrict.setText(bean.getCountyName());

                                            tvUnitName.setText(bean.getUnitName());
                                            unitId = ""; //保证点击上报时不被传递
                                        }
                                        deptType = bean.getUnitTypeCode();  //非学校类单位时地区和学校不可再选
                                    }
                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }

                break;
            case R.id.rl_district:

                // With a non-school project the tap is ignored without any message, because
                // district and unit come from the project.
                if(TextUtils.isEmpty(deptType) || "SCHOOL".equals(deptType)) {
                    //选择地区
                    if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                        // Both an empty project label and the label "全部" count as no project
                        // chosen.
                        if (TextUtils.isEmpty(tvProject.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择项目");
                            return;
                        }
                        if ("全部".equals(tvProject.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择项目");
                            return;
                        }

                        Map<String, String> params = new HashMap<>();
                        // The parent code is the same fixed city code that applyService sends as
                        // "city".
                        params.put("parentCode", "TJS");
                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, params, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                            @Override
                            public void onSuccess(CityInfoModel response) {
                                if (response != null && response.getData() != null) {
                                    ArrayList<CityInfoModel.DataBean> countyList = new ArrayList<>();
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        CityInfoModel.DataBean dataBean = response.getData().get(i);
                                        // Only entries whose unitLevel is 3 are offered; all other
                                        // levels in the response are dropped.
                                        if (dataBean.getUnitLevel() == 3) {
                                            countyList.add(dataBean);
                                        }
                                    }
                                    // Captured before the dialog writes into tvDistrict, so onEnd
                                    // can tell a real change from a dialog closed on the same
                                    // entry.
                                    final String oldDistrict = tvDistrict.getText().toString().trim(); //避免重新选择却未选择任何item的时候，还是处理了，这个时候需要判断文字是否改变
                                    DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, countyList, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String code) {
                                            // countyCode is taken even when the text did not
                                            // change; only the unit reset depends on the
                                            // comparison.
                                            countyCode = code;
                                            String district = tvDistrict.getText().toString().trim();
                                            // A new district clears the unit. deptType stays as it
                                            // is (only "" or "SCHOOL" reach here), since the school
                                            // pick does not set it again and it is sent as unitType.
                                            if (!(oldDistrict.equals(district))) {    //为了避免点开dialog却未选择任何item， 也做选择处理
                                                if (!TextUtils.isEmpty(unitId) || !TextUtils.isEmpty(tvUnitName.getText().toString().trim())) {
                                                    unitId = "";
                                                    tvUnitName.setText("");
                                                }
                                            }
                                        }

                                    });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                    }
                }
                break;
            case R.id.rl_school:

                if(TextUtils.isEmpty(deptType) || "SCHOOL".equals(deptType)) {
                    //选择单位
                    if (!XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                        // Both an empty district label and the label "全部" count as no district
                        // chosen.
                        if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择地区");
                            return;
                        }
                        if ("全部".equals(tvDistrict.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择地区");
                            return;
                        }

                        Map<String, String> params = new HashMap<>();
                        // The unit list is filtered by the countyCode picked in the district
                        // dialog.
                        params.put("countyCode", countyCode);
                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData, params, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                            @Override
                            public void onSuccess(SchoolDataModel response) {
                                if (response != null && response.getData() != null) {
                                    ArrayList<DialogUtil.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        SchoolDataModel.DataBean dataBean = response.getData().get(i);
                                        // The label falls back from deptName to projectName to "".
                                        // Example: a blank deptName with projectName "P" is listed
                                        // as "P".
                                        if (BaseActivity.isNotBlank(dataBean.getDeptName())) {
                                            dataBeans.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getDeptName(), dataBean.getDeptType()));
                                        } else if (BaseActivity.isNotBlank(dataBean.getProjectName())) {
                                            dataBeans.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getProjectName(), dataBean.getDeptType()));
                                        } else {
                                            dataBeans.add(new DialogUtil.DataBean(dataBean.getId(), "", dataBean.getDeptType()));
                                        }
                                    }

                                    DialogUtil.showSchoolEntityDialog(false, "学校列表", true, mContext, tvUnitName, dataBeans, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                        @Override
                                        public void onEnd(DialogUtil.DataBean data) {
                                            // The dialog has already written the label into
                                            // tvUnitName; only the id is kept here.
                                            unitId = data.getId();
                                        }
                                    });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                    }else {
                        ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    }
                }
                break;

            case R.id.rl_category:
                //类别
                if (!XClickUtil.isFastDoubleClick(rlCategory, 1000)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("pCode", "AFTER_MARKET_TYPE");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getParameterList, map, GetParameterListModel.class, new HttpAbstractSub<GetParameterListModel>() {
                        @Override
                        public void onSuccess(GetParameterListModel response) {
                            if (response != null && response.getData() != null) {
                                ArrayList<GetParameterListModel.DataBean> categoryList = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    categoryList.add(response.getData().get(i));
                                }
                                DialogUtil.showCategoryDialog("类别列表", false, mContext, tvCategory, categoryList, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String code) {
                                        categoryId = code;
                                    }

                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.rl_source:
                //来源
                if (!XClickUtil.isFastDoubleClick(rlSource, 1000)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("pCode", "AFTER_MARKET_SOURCE");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getParameterList, map, GetParameterListModel.class, new HttpAbstractSub<GetParameterListModel>() {
                        @Override
                        public void onSuccess(GetParameterListModel response) {
                            if (response != null && response.getData() != null) {
                                ArrayList<GetParameterListModel.DataBean> categoryList = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    categoryList.add(response.getData().get(i));
                                }
                                DialogUtil.showCategoryDialog("来源列表", false, mContext, tvSource, categoryList, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String code) {
                                        sourceId = code;
                                    }
                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.rl_target_person:
                //待指派员工
                if (!XClickUtil.isFastDoubleClick(rlTargetPerson, 1000)) {
                    Map<String, String> params = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, params, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                        @Override
                        public void onSuccess(GetEmpIdentityListModel response) {
                            if (response != null && response.getData() != null) {
                                ArrayList<GetEmpIdentityListModel.DataBean> employeeList = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    employeeList.add(response.getData().get(i));
                                }
                                DialogUtil.showEmployeeDialog("员工列表", false, mContext, tvTargetPerson, employeeList, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String code) {
                                        empIdentityId = code;               //指派人员
                                        // The remark is enabled only if the dialog actually wrote
                                        // a name into tvTargetPerson; otherwise it stays or
                                        // becomes locked.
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

                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. The three
     * location checks come first and each also calls baiduPosition() for a new fix. The field
     * checks follow, then the throttle, then the request.
     */
    private void applyService() {
        if(mLocation == null) {
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }

                // Both parts are required because they are concatenated into submitterAddress
                // below.
                if (BaseActivity.isEmpty(mLocation.getAddrStr()) || BaseActivity.isEmpty(mLocation.getLocationDescribe())) {
                    ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }
                // An exact 0.0 latitude or longitude is treated as having no coordinates.
                if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
                    ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                    baiduPosition();
                    return;
                }

                // The required-field checks look only at the visible labels and texts, never at
                // the stored ids.
                if (TextUtils.isEmpty(tvProject.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择项目");
                    return;
                }

                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择地区");
                    return;
                }
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(tvUnitName.getText().toString().trim())) {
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
                // Rejected attempts return before this call, so only a submission that passes
                // every check is throttled, for 3000 ms.
                if (XClickUtil.isFastDoubleClick(R.id.btn_apply_service,3000)){
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The city and province codes and names are fixed constants, independent of any
                // pick on the form.
                map.put("city", "TJS");
                map.put("cityNote", "天津市");

                map.put("contacterName", etFeedbackPerson.getText().toString().trim());
                map.put("contacterPhone", etPhone.getText().toString().trim());
                map.put("county", countyCode);
                map.put("countyNote", tvDistrict.getText().toString().trim());
                map.put("problem", editRepairContent.getText().toString().trim());
                map.put("projectId", projectId);
                map.put("projectName", tvProject.getText().toString().trim());
                map.put("province", "TJ");
                map.put("provinceNote", "天津");
                map.put("remark", editRemark.getText().toString().trim());//备注
                // Sent even when empty; the field stays disabled until an employee is chosen.
                map.put("recordRemark", editAssignRemark.getText().toString().trim());
                // Without a chosen employee the servicer keys are left out of the map entirely
                // rather than sent empty.
                if (!TextUtils.isEmpty(tvTargetPerson.getText().toString().trim())){

                map.put("servicerId", empIdentityId);
                map.put("servicerName", tvTargetPerson.getText().toString().trim());
                }
                map.put("sourceCode", sourceId);
                map.put("sourceNote", tvSource.getText().toString().trim());
                // Each part goes through filternull before the two are joined into one address
                // string.
                map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                // The submitter identity comes from SpUtils with "" as the default, cast to
                // String.
                map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
                map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
                // Longitude comes first. Example: longitude 117.2 and latitude 39.1 give
                // "117.2,39.1".
                map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
                map.put("submitTime", DateUtils.getCurrentYMDHMS());
                // Same condition and same employee as the servicer keys, sent again under the
                // successor names.
                if (!TextUtils.isEmpty(tvTargetPerson.getText().toString().trim())) {
                    map.put("successorId", empIdentityId);
                    map.put("successorName", tvTargetPerson.getText().toString().trim());
                }
                map.put("typeCode", categoryId);
                map.put("typeNote", tvCategory.getText().toString().trim());
                map.put("unitId", unitId);
                map.put("unitName", tvUnitName.getText().toString().trim());
                // Either "SCHOOL" or the picked project's unit type code.
                map.put("unitType", deptType);

                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_add,
                        map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel response) {
                                // Shows the server's message and clears every visible field. Among
                                // the id fields only empIdentityId is reset here; projectId,
                                // countyCode, unitId, categoryId, sourceId and deptType keep their
                                // values until later picks replace them.
                                ToastUtils.showShortToast(response.getMsg());
                                tvProject.setText("");
                                tvDistrict.setText("");
                                tvUnitName.setText("");
                                tvCategory.setText("");
                                tvSource.setText("");
                                etFeedbackPerson.setText("");
                                etPhone.setText("");
                                editRepairContent.setText("");
                                editRemark.setText("");
                                tvTargetPerson.setText("");
                                editAssignRemark.setText("");
                                empIdentityId = "";
                                // Re-locks the remark to match the now empty target person, as in
                                // initView.
                                editAssignRemark.setEnabled(false);
                            }

                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace())
                );

            }

            @Override
            protected boolean setStatusBarFontColorIsBlack() {
                return true;
            }

            @OnClick(2131230822)
            public void onViewClicked() {
            }
}
