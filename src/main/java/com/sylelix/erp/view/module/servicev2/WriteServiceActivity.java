/*
 * Runs the screen for filling in a service ticket, where the user works through three steps in
 * order: a district, then a school in that district, then one or more service projects. Each list
 * comes from a server request, and the choice is shown in a picker dialog from DialogUtil. The
 * district and school choices are held in countyCode, schoolId and the text of tvDistrict and
 * tvSchool, and every later step checks that text first. The project request also sends the
 * submitter's stored identity and the current location, which it reads from mLocation. Each chosen
 * project becomes one header row, one tab and one ServiceState1Fragment page. The nested model
 * class describes the project-list response.
 */
package com.sylelix.erp.view.module.servicev2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.R;
import com.sylelix.erp.adapter.RiskCorrectionFragmentPagerAdapter;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.servicev2.fragment.ServiceState1Fragment;
import com.sylelix.erp.view.widget.PressableTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WriteServiceActivity extends MySwipeBackActivity implements ServiceState1Fragment.OnFragmentInteractionListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.ll_select_root)
    LinearLayout llSelectRoot;
    @BindView(R.id.tv_add_project_btn)
    TextView tvAddProjectBtn;
    @BindView(R.id.tab_project)
    TabLayout tabProject;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.vp_project)
    ViewPager vpProject;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_titleroot)
    LinearLayout llTitleroot;
    @BindView(R.id.view_title_bottom)
    View viewTitleBottom;

    /**
     * Pager adapter for the project pages. It is replaced, not updated, each time the user
     * confirms a project selection.
     */
    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;
    /**
     * One ServiceState1Fragment per checked project, kept in the same order as tabs, so index i in
     * both lists is the same project.
     */
    private List<Fragment> frags;
    /**
     * Code of the chosen district, set by the district dialog callback. It is sent as countyCode
     * when loading schools and as county when loading projects. It starts empty, and the district
     * text stays the real guard, since the checks look at tvDistrict and not at this field.
     */
    String countyCode = "";
    /**
     * Id of the chosen school, set by the school dialog callback and cleared when a different
     * district is picked. It is sent as unitId and passed to every project fragment.
     */
    String schoolId = "";
    /**
     * Tab titles of the chosen projects. The field is static, so all instances share it, and each
     * confirmed selection replaces it with a new list.
     */
    public static List<String> tabs;
    /**
     * Projects checked at the last confirmation. When the project dialog opens again, these ids
     * are used to pre-check the matching rows, so an earlier choice survives reopening the dialog.
     */
    ArrayList<DialogUtil.DataBean> arrayListSelected = new ArrayList<>();

    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. It needs the activity's
        // layout to be in place by this point, because any bound view read before it is null.
        ButterKnife.bind(this);
    }

    /**
     * Layout resource the base activity uses for this screen.
     */
    @Override    protected int getLayout() {
        return R.layout.activity_write_service;
    }

    @Override    protected void initData() {

    }

    /**
     * Sets the title bar and asks for the position at once. selectProject later refuses to go on
     * while mLocation is null or incomplete, and in that case it asks again.
     */
    @Override    protected void initView() {
        setTitle();
        baiduPosition();
    }

    /**
     * Tells the base activity to use dark status-bar text.
     */
    @Override    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Callback from ServiceState1Fragment. It takes no action here, so fragment interactions have
     * no effect on this activity.
     */
    @Override    public void onFragmentInteraction(String fragID) {

    }


    /**
     * Fills the title bar with the screen title and a visible right-hand label in orange.
     */
    public void setTitle() {
        tvTitle.setText("填写服务单");
        tvRight.setText("记录");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        tvRight.setVisibility(View.VISIBLE);
    }


    /**
     * Single click handler for all listed ids. The switch below picks the action by view id, and
     * an id with no case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.left_back, R.id.rl_district, R.id.rl_school, R.id.tv_add_project, R.id.tv_add_project_btn, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow just closes the screen. Nothing entered is kept or sent.
            case R.id.iv_back:
                finish();
                break;
            // District picker. It loads the areas under a fixed parent code and shows them in a
            // dialog that writes the chosen name into tvDistrict.
            case R.id.rl_district:
                // A repeat tap on rlDistrict within 1000 ms, as judged by XClickUtil, is dropped
                // without any message, unlike the school row.
                if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    HashMap<String, String> maps = new HashMap<>();
                    // The fixed parent code here is the same value later sent as city in
                    // doGetServiceTicketProjects, so districts and projects share one city.
                    maps.put("parentCode", "TJS");
                    // Posts the request and parses the reply into CityInfoModel. The last argument
                    // is a log tag that UIUtils builds from the current stack trace. If the reply
                    // or its data list is null, no dialog opens.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, maps, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                        @Override                        public void onSuccess(CityInfoModel obj) {
                            if (obj != null) {
                                if (obj.getData() != null) {
                                    ArrayList<CityInfoModel.DataBean> dataBean = new ArrayList<>();
                                    for (int i = 0; i < obj.getData().size(); i++) {
                                        CityInfoModel.DataBean cityBean = obj.getData().get(i);
                                        // Only entries whose unit level is 3 reach the dialog. For
                                        // example, a reply with levels 2, 3, 3 and 4 gives a
                                        // two-item list.
                                        if (cityBean.getUnitLevel() == 3) {
                                            dataBean.add(cityBean);
                                        }
                                    }
                                    // Saves the district text before the dialog opens. The
                                    // callback compares it with the text after the choice to see
                                    // whether the district really changed.
                                    final String oldDistrict = tvDistrict.getText().toString().trim();
                                    // The dialog receives tvDistrict and the filtered list. Its
                                    // OnEndListener gets the chosen entry's id as bid.
                                    DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, dataBean, new DialogUtil.OnEndListener() {
                                        @Override                                        public void onEnd(String bid) {
                                            // Stores the chosen code on every confirmation, even
                                            // when the user picks the same district again.
                                            countyCode = bid;
                                            String newDistrict = tvDistrict.getText().toString().trim();
                                            // A school belongs to one district. When the name
                                            // changes, for example from district A to district B,
                                            // a school picked under A must not be kept.
                                            if (!oldDistrict.equals(newDistrict)) {
                                                //重新选择了地区,学校要重新选择
                                                if (!TextUtils.isEmpty(schoolId)) {
                                                    schoolId = "";
                                                    tvSchool.setText("");
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            // School picker for the chosen district. It needs a real district first and limits
            // repeat taps to one per 3000 ms.
            case R.id.rl_school:
                // Unlike the district row, a tap that comes too fast shows a toast, in the else
                // branch below, telling the user to wait three seconds.
                if (!XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                    // An empty district text, or the placeholder "全部" ("all"), counts as no
                    // district. In both cases the user gets a prompt and no request is sent.
                    if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请先选择地区");
                        return;
                    } else {
                        if ("全部".equals(tvDistrict.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择地区");
                            return;
                        }
                    }
                    HashMap<String, String> maps = new HashMap<>();
                    // Uses the code saved by the district callback, not the shown name.
                    maps.put("countyCode", countyCode);
                    // The reply is parsed into SchoolDataModel. If it or its data list is null, no
                    // dialog opens.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData, maps, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                        @Override                        public void onSuccess(SchoolDataModel obj) {
                            if (obj != null) {
                                if (obj.getData() != null) {
                                    // Turns each school record into a DialogUtil.DataBean of id
                                    // and label. Every record is kept, even one with no usable
                                    // name.
                                    ArrayList<DialogUtil.DataBean> dataBean = new ArrayList<>();
                                    for (int i = 0; i < obj.getData().size(); i++) {
                                        SchoolDataModel.DataBean cityBean = obj.getData().get(i);
                                        // The label falls back in order: department name, then
                                        // project name, then "". For example, a record with a
                                        // blank department name and project name "P1" is shown as
                                        // "P1".
                                        if (isNotBlank(cityBean.getDeptName())) {
                                            dataBean.add(new DialogUtil.DataBean(cityBean.getId(), cityBean.getDeptName()));
                                        } else if (isNotBlank(cityBean.getProjectName())) {
                                            dataBean.add(new DialogUtil.DataBean(cityBean.getId(), cityBean.getProjectName()));
                                        } else {
                                            dataBean.add(new DialogUtil.DataBean(cityBean.getId(), ""));
                                        }
                                    }
                                    // The dialog writes the chosen label into tvSchool. That text
                                    // is what selectProject checks and what is sent later as
                                    // unitName.
                                    DialogUtil.showSchoolDialog(false, "学校列表", true, mContext, tvSchool, dataBean, new DialogUtil.OnEndListener() {
                                        @Override                                        public void onEnd(String bid) {
                                            // Saves the id of the chosen school, which is used as
                                            // unitId and as the fragment argument.
                                            schoolId = bid;
                                        }
                                    });
                                }
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                } else {
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                }
                break;
            // The text field and the add button open the same project selection.
            case R.id.tv_add_project:
            case R.id.tv_add_project_btn:
                selectProject();
                break;
            case R.id.btn_next:
                break;
        }
    }

    /**
     * Checks in order that the user is not tapping too fast, that a district and a school are
     * chosen, and that a full location fix exists. Only then does it start the project request.
     * Each failed check shows a toast and stops.
     */
    private void selectProject() {
        // The guard is keyed by the int 1002 instead of a view, so the text field and the button
        // share one 3000 ms window. A blocked tap shows no message.
        if (XClickUtil.isFastDoubleClick(1002, 3000)) {
            return;
        }
        if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择地区");
            return;
        } else {
            if ("全部".equals(tvDistrict.getText().toString().trim())) {
                ToastUtils.showShortToast("请选择地区");
                return;
            }
        }
        // The school is judged by the shown name in tvSchool, not by schoolId.
        if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择服务单位");
            return;
        }
        // With no location yet, it asks for the position again and stops. The user must tap again
        // once a fix arrives.
        if (mLocation == null) {
            ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
            baiduPosition();
            return;
        }
        // Both the address and the location description are needed, because they are joined into
        // submitterAddress. If either is empty, the position is asked for again.
        if (isEmpty(mLocation.getAddrStr()) || isEmpty(mLocation.getLocationDescribe())) {
            ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
            baiduPosition();
            return;
        }
        // A latitude or longitude of exactly 0.0 is taken as a failed fix rather than a real
        // coordinate, and the position is asked for again.
        if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
            baiduPosition();
            return;
        }
        // Starts with an empty map. doGetServiceTicketProjects fills in every field of the
        // request.
        HashMap<String, String> maps = new HashMap<>();
        doGetServiceTicketProjects(maps);

    }

    /**
     * 获取加项目
     *
     * @param maps
     */
    private void doGetServiceTicketProjects(HashMap<String, String> maps) {
        // Checks district and school again, so it can be called on its own. Callers must make sure
        // mLocation is non-null, as selectProject does, because the coordinate and address lines
        // below read it without a check.
        if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择地区");
            return;
        } else {
            if ("全部".equals(tvDistrict.getText().toString().trim())) {
                ToastUtils.showShortToast("请选择地区");
                return;
            }
        }
        if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择服务单位");
            return;
        }
        // The province and city codes and their display names are fixed. Only the district code
        // and its name come from the user's choice.
        maps.put("city", "TJS");
        maps.put("cityNote", "天津市");
        maps.put("county", countyCode);
        maps.put("countyNote", tvDistrict.getText().toString().trim());
        maps.put("province", "TJ");
        maps.put("provinceNote", "天津");
        // Submitter details come from values saved in SpUtils under these keys. Each is "" if the
        // value was never stored.
        maps.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        maps.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
        maps.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
        // Sends longitude first, then latitude, joined by a comma. For example, longitude 10.5 and
        // latitude 20.25 give "10.5,20.25".
        maps.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
        // The submit time is the current time as formatted by DateUtils.getCurrentYMDHMS at the
        // moment of the request.
        maps.put("submitTime", DateUtils.getCurrentYMDHMS());
        // Each part goes through StringUtils.filternull, and the two are then joined with no
        // separator. For example, "Road 1" and "near gate" become "Road 1near gate".
        maps.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
        // The unit is the chosen school, given by its id and shown name, with the unit type fixed
        // as "SCHOOL".
        maps.put("unitId", schoolId);
        maps.put("unitName", tvSchool.getText().toString().trim());
        maps.put("unitType", "SCHOOL");
        // The reply is parsed into the nested GetServiceTicketProjectsModel. A null at any level,
        // or an empty project list, leaves the screen unchanged and shows no message.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.serviceTicketApp_getServiceTicketProjects, maps, GetServiceTicketProjectsModel.class,
                new HttpAbstractSub<GetServiceTicketProjectsModel>() {
                    @Override                    public void onSuccess(GetServiceTicketProjectsModel obj) {
                        if (obj != null) {
                            GetServiceTicketProjectsModel.DataBean dataBean = obj.getData();
                            if (dataBean != null) {
                                List<GetServiceTicketProjectsModel.DataBean.ServiceTicketProjectListBean> serviceTicketProjectList = dataBean.getServiceTicketProjectList();
                                if (serviceTicketProjectList != null) {
                                    if (serviceTicketProjectList.size() > 0) {
                                        ArrayList<DialogUtil.DataBean> arrayList = new ArrayList<>();
                                        for (int i = 0; i < serviceTicketProjectList.size(); i++) {
                                            GetServiceTicketProjectsModel.DataBean.ServiceTicketProjectListBean serviceTicketProjectListBean = serviceTicketProjectList.get(i);
                                            // Projects with a blank name are skipped, so the
                                            // dialog can list fewer rows than the reply holds.
                                            if (isNotBlank(serviceTicketProjectListBean.getProjectName())) {
                                                // Each row keeps id, name and service-type code. The
                                                // id is what matches it against earlier choices and
                                                // what goes to the fragment.
                                                DialogUtil.DataBean dataBean1 = new DialogUtil.DataBean(serviceTicketProjectListBean.getId(), serviceTicketProjectListBean.getProjectName(), serviceTicketProjectListBean.getServiceProjectTypeCode());
                                                // A row starts unchecked and becomes checked if its
                                                // id equals the id of any project in
                                                // arrayListSelected. For example, with earlier
                                                // choices {a, c} and a reply of a, b, c, rows a and
                                                // c open checked.
                                                boolean isCheck = false;
                                                if (arrayListSelected != null) {
                                                    if (arrayListSelected.size() > 0) {
                                                        for (int j = 0; j < arrayListSelected.size(); j++) {
                                                            if (dataBean1.getId().equals(arrayListSelected.get(j).getId())) {
                                                                isCheck = true;
                                                            }
                                                        }
                                                    }
                                                }
                                                dataBean1.setCheck(isCheck);
                                                arrayList.add(dataBean1);
                                            }
                                        }
                                        // Multi-select dialog that also receives tvAddProject. Its
                                        // callback gets the full list of rows with their check
                                        // flags, not only the checked ones.
                                        DialogUtil.showProjectEntityDialogMultipleSelect(false, "项目列表", true, mContext, tvAddProject, arrayList, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityMultipleSelectListener<DialogUtil.DataBean>() {
                                            @Override                                            public void onEnd(ArrayList<DialogUtil.DataBean> mArrayList) {
                                                // Rebuilds the selection from scratch, so a project
                                                // unchecked in the dialog drops out of
                                                // arrayListSelected.
                                                if (arrayListSelected == null) {
                                                    arrayListSelected = new ArrayList<>();
                                                } else {
                                                    arrayListSelected.clear();
                                                }
                                                // Joins checked names with a comma after each one.
                                                // The trailing comma is then cut off, so "A" and "B"
                                                // become "A,B". With nothing checked, the field is
                                                // cleared.
                                                StringBuilder sb = new StringBuilder();
                                                for (int i = 0; i < mArrayList.size(); i++) {
                                                    if (mArrayList.get(i).isCheck()) {
                                                        arrayListSelected.add(mArrayList.get(i));
                                                        sb.append(mArrayList.get(i).getName() + ",");
                                                    }
                                                }
                                                if (sb.toString().length() != 0) {
                                                    String strings = sb.substring(0, sb.toString().length() - 1);
                                                    tvAddProject.setText(strings);
                                                } else {
                                                    tvAddProject.setText("");
                                                }
                                                // New lists for this selection. Pages from an
                                                // earlier selection are dropped when the new adapter
                                                // is set below.
                                                frags = new ArrayList<>();
                                                tabs = new ArrayList<>();
                                                //先清空布局tab,再添加,设置viewpager加载frag
                                                llTitleroot.removeAllViews();
                                                for (int i = 0; i < mArrayList.size(); i++) {
                                                    if (mArrayList.get(i).isCheck()) {
                                                        // One header row per checked project, showing its
                                                        // name. The loop order sets the order of headers,
                                                        // tabs and pages.
                                                        View child = View.inflate(mContext, R.layout.item_service2_title, null);
                                                        TextView titleService2 = (TextView) child.findViewById(R.id.tv_title_service2);
                                                        titleService2.setText(mArrayList.get(i).getName());
                                                        llTitleroot.addView(child);
                                                        tabs.add(mArrayList.get(i).getName());
                                                        // Each page is built from the school id and that
                                                        // project's id, taken from the row.
                                                        frags.add(ServiceState1Fragment.newInstance(schoolId, mArrayList.get(i).getId()));
                                                        // Appends one tab per checked project, in the same
                                                        // order as tabs and frags.
                                                        tabProject.addTab(tabProject.newTab());
                                                    }
                                                }
                                                // The divider under the header rows shows only when
                                                // at least one project is checked.
                                                if (llTitleroot.getChildCount() > 0) {
                                                    viewTitleBottom.setVisibility(View.VISIBLE);
                                                } else {
                                                    viewTitleBottom.setVisibility(View.GONE);
                                                }
                                                // Gives tab i the name tabs.get(i).
                                                for (int i = 0; i < tabs.size(); i++) {
                                                    tabProject.getTabAt(i).setText(tabs.get(i));
                                                }
                                                // A new adapter over the parallel tabs and frags
                                                // lists, using the fm the base activity provides.
                                                // Both lists must keep the same size and order.
                                                riskCorrectionFragmentPagerAdapter = new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
                                                vpProject.setAdapter(riskCorrectionFragmentPagerAdapter);
                                                // Keeps up to two pages on each side of the current
                                                // one alive when the user swipes between projects.
                                                vpProject.setOffscreenPageLimit(2);
                                                // Links the tab strip to the pager, which rebuilds
                                                // the tabs from the adapter's pages and keeps tab
                                                // choice and swiping in step.
                                                tabProject.setupWithViewPager(vpProject);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }

    /**
     * 获取服务单项目的模型类
     */
    public static class GetServiceTicketProjectsModel extends BaseModel {
        /**
         * Renders the whole object as JSON through JsonUtil.
         */
        @Override        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        /**
         * Payload of the project-list reply. It is null when the reply carries none, and the
         * caller then shows nothing.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * The ticket record in the reply. Only its project list is read in this file; the other
         * fields are kept and can be serialized with the record.
         */
        public static class DataBean implements Serializable {
            @Override            public String toString() {
                return JsonUtil.objectToJson(this);
            }

            /**
             * Identity and audit fields of the ticket.
             */
            private String id;
            private String creatorId;
            private String creatorName;
            private String createDeptId;
            private String createDeptNumber;
            private String createDeptName;
            private String createDate;
            private String updater;
            private String updateDate;
            private boolean delFlag;
            /**
             * Ticket number and the unit the ticket is about. These mirror the unit fields sent in
             * the request.
             */
            private String ticketNumber;
            private String unitId;
            private String unitType;
            private String unitName;
            /**
             * Region codes with their display names, in the same pairs the request sends.
             */
            private String province;
            private String provinceNote;
            private String city;
            private String cityNote;
            private String county;
            private String countyNote;
            /**
             * Service details and submitter data, matching the submitter fields the request sends.
             */
            private String serviceContent;
            private String servicePicture;
            private String submitTime;
            private String submitterId;
            private String submitterName;
            private String submitterMobile;
            private String submitterAddress;
            private String submitCoordinate;
            private String serviceStar;
            private String appraiseSchoolEmpId;
            private String appraiseSchoolEmpIdentityId;
            private String appraiseSchoolEmpName;
            private String remark;
            private String status;
            /**
             * Projects offered for this ticket. Null or empty means no dialog is shown.
             */
            private List<ServiceTicketProjectListBean> serviceTicketProjectList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateDeptId() {
                return createDeptId;
            }

            public void setCreateDeptId(String createDeptId) {
                this.createDeptId = createDeptId;
            }

            public String getCreateDeptNumber() {
                return createDeptNumber;
            }

            public void setCreateDeptNumber(String createDeptNumber) {
                this.createDeptNumber = createDeptNumber;
            }

            public String getCreateDeptName() {
                return createDeptName;
            }

            public void setCreateDeptName(String createDeptName) {
                this.createDeptName = createDeptName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public String getTicketNumber() {
                return ticketNumber;
            }

            public void setTicketNumber(String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getUnitType() {
                return unitType;
            }

            public void setUnitType(String unitType) {
                this.unitType = unitType;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvinceNote() {
                return provinceNote;
            }

            public void setProvinceNote(String provinceNote) {
                this.provinceNote = provinceNote;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityNote() {
                return cityNote;
            }

            public void setCityNote(String cityNote) {
                this.cityNote = cityNote;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getCountyNote() {
                return countyNote;
            }

            public void setCountyNote(String countyNote) {
                this.countyNote = countyNote;
            }

            public String getServiceContent() {
                return serviceContent;
            }

            public void setServiceContent(String serviceContent) {
                this.serviceContent = serviceContent;
            }

            public String getServicePicture() {
                return servicePicture;
            }

            public void setServicePicture(String servicePicture) {
                this.servicePicture = servicePicture;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getSubmitterId() {
                return submitterId;
            }

            public void setSubmitterId(String submitterId) {
                this.submitterId = submitterId;
            }

            public String getSubmitterName() {
                return submitterName;
            }

            public void setSubmitterName(String submitterName) {
                this.submitterName = submitterName;
            }

            public String getSubmitterMobile() {
                return submitterMobile;
            }

            public void setSubmitterMobile(String submitterMobile) {
                this.submitterMobile = submitterMobile;
            }

            public String getSubmitterAddress() {
                return submitterAddress;
            }

            public void setSubmitterAddress(String submitterAddress) {
                this.submitterAddress = submitterAddress;
            }

            public String getSubmitCoordinate() {
                return submitCoordinate;
            }

            public void setSubmitCoordinate(String submitCoordinate) {
                this.submitCoordinate = submitCoordinate;
            }

            public String getServiceStar() {
                return serviceStar;
            }

            public void setServiceStar(String serviceStar) {
                this.serviceStar = serviceStar;
            }

            public String getAppraiseSchoolEmpId() {
                return appraiseSchoolEmpId;
            }

            public void setAppraiseSchoolEmpId(String appraiseSchoolEmpId) {
                this.appraiseSchoolEmpId = appraiseSchoolEmpId;
            }

            public String getAppraiseSchoolEmpIdentityId() {
                return appraiseSchoolEmpIdentityId;
            }

            public void setAppraiseSchoolEmpIdentityId(String appraiseSchoolEmpIdentityId) {
                this.appraiseSchoolEmpIdentityId = appraiseSchoolEmpIdentityId;
            }

            public String getAppraiseSchoolEmpName() {
                return appraiseSchoolEmpName;
            }

            public void setAppraiseSchoolEmpName(String appraiseSchoolEmpName) {
                this.appraiseSchoolEmpName = appraiseSchoolEmpName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Read by the project-list callback to build the dialog rows.
             */
            public List<ServiceTicketProjectListBean> getServiceTicketProjectList() {
                return serviceTicketProjectList;
            }

            public void setServiceTicketProjectList(List<ServiceTicketProjectListBean> serviceTicketProjectList) {
                this.serviceTicketProjectList = serviceTicketProjectList;
            }

            /**
             * One offered project. Only id, projectName and serviceProjectTypeCode are read here,
             * to build the dialog row and match it against earlier choices.
             */
            public static class ServiceTicketProjectListBean implements Serializable {
                @Override                public String toString() {
                    return JsonUtil.objectToJson(this);
                }

                private String id;
                private String ticketNumber;
                private String creatorId;
                private String creatorName;
                private String createDeptId;
                private String createDeptNumber;
                private String createDeptName;
                private String createDate;
                private String updater;
                private String updateDate;
                private boolean delFlag;
                /**
                 * A blank value here makes the callback leave this project out of the dialog.
                 */
                private String projectName;
                /**
                 * Passed into the dialog row as its third value, beside id and name.
                 */
                private String serviceProjectTypeCode;
                private String serviceProjectTypeNote;
                private String remark;
                private String status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCreatorId() {
                    return creatorId;
                }

                public void setCreatorId(String creatorId) {
                    this.creatorId = creatorId;
                }

                public String getCreatorName() {
                    return creatorName;
                }

                public void setCreatorName(String creatorName) {
                    this.creatorName = creatorName;
                }

                public String getCreateDeptId() {
                    return createDeptId;
                }

                public void setCreateDeptId(String createDeptId) {
                    this.createDeptId = createDeptId;
                }

                public String getCreateDeptNumber() {
                    return createDeptNumber;
                }

                public void setCreateDeptNumber(String createDeptNumber) {
                    this.createDeptNumber = createDeptNumber;
                }

                public String getCreateDeptName() {
                    return createDeptName;
                }

                public void setCreateDeptName(String createDeptName) {
                    this.createDeptName = createDeptName;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getUpdater() {
                    return updater;
                }

                public void setUpdater(String updater) {
                    this.updater = updater;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public boolean isDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(boolean delFlag) {
                    this.delFlag = delFlag;
                }

                public String getTicketNumber() {
                    return ticketNumber;
                }

                public void setTicketNumber(String ticketNumber) {
                    this.ticketNumber = ticketNumber;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                /**
                 * Supplies the type code stored in each DialogUtil.DataBean row.
                 */
                public String getServiceProjectTypeCode() {
                    return serviceProjectTypeCode;
                }

                public void setServiceProjectTypeCode(String serviceProjectTypeCode) {
                    this.serviceProjectTypeCode = serviceProjectTypeCode;
                }

                public String getServiceProjectTypeNote() {
                    return serviceProjectTypeNote;
                }

                public void setServiceProjectTypeNote(String serviceProjectTypeNote) {
                    this.serviceProjectTypeNote = serviceProjectTypeNote;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }


}
