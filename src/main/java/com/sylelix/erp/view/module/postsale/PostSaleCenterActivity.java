/*
 * Runs the after-sales center screen: three tabs on a ViewPager, plus filters for start date, end
 * date, district, school, project and submitter. Filters are set from the header row or from a
 * multi-condition dialog, and their values live in public static fields that initView resets.
 * Every filter change ends in fragmentLoadData, which calls initDataWithDate on each of the three
 * pager fragments. Picker lists come from network calls through OkhttpGsonUtils, and after a
 * DialogUtil picker ends, the code reads the chosen label back from the TextView it handed to that
 * picker. While the screen is alive, its tab layout, tabs and pager adapter are also published on
 * MyApplication. The three OnFragmentInteractionListener callbacks rewrite tab titles with counts.
 */
package com.sylelix.erp.view.module.postsale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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
import com.sylelix.erp.adapter.RiskCorrectionFragmentPagerAdapter;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetProjectsListModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.TabUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.postsale.fragment.PendingFragment;
import com.sylelix.erp.view.module.postsale.fragment.ProcessedFragment;
import com.sylelix.erp.view.module.postsale.fragment.ProcessingFragment;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * @title: PostSaleCenterActivity
 * @description: 售后中心
 */
public class PostSaleCenterActivity extends MySwipeBackActivity implements PendingFragment.OnFragmentInteractionListener, ProcessingFragment.OnFragmentInteractionListener, ProcessedFragment.OnFragmentInteractionListener {

    /**
     * Back arrow in the title bar. It is bound by ButterKnife in onCreate, and a click on it
     * finishes the activity through onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.left_back)
    ImageView leftBack;
    /**
     * Made visible with the filter icon in initView. A click opens the multi-condition dialog, at
     * most once per second.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Holds the three tabs built in setFragment. It is linked to the pager through
     * setupWithViewPager and is also stored on MyApplication while this screen lives.
     */
    @BindView(R.id.tab_post_sale_center)
    TabLayout tabPostSaleCenter;
    /**
     * Pager with three fragment pages. Its selected page drives currentIndex, which the filter
     * dialog uses to pick its person label.
     */
    @BindView(R.id.vp_post_sale_center)
    ViewPager vpPostSaleCenter;
    /* 多条件筛选弹框 **/
    public static final int moreSearchdialog = 1;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Header start-date label. Its text, not the static startTime, is read as the old value that
     * the date pickers put back on cancel.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Header end-date label. It works like tvStartTime: each picker reads it as the old value and
     * restores it when dismissed without 设置.
     */
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_datetime)
    RelativeLayout rlDatetime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    /**
     * Header district label. The dialog's district picker copies its result here, and choosing a
     * different project empties it.
     */
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    /**
     * Header school label. It is emptied whenever the district or project changes, and it is
     * filled from the project itself when that project is not a school.
     */
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /* tab 内容 */
    public static List<String> tabs;
    /**
     * The three tab fragments in tab order, handed to the pager adapter. fragmentLoadData reads
     * them back through the adapter by index 0, 1 and 2.
     */
    private List<Fragment> frags;
    /**
     * Also stored on MyApplication. onDestroy clears that reference only if it still points at
     * this instance.
     */
    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;
    /**
     * County code of the chosen district, sent as countyCode in the school-list request. An empty
     * value means no district is chosen. It is static, so it outlives the activity, and initView
     * resets it.
     */
    public static String countyCode = "";
    /**
     * Id of the chosen school. It is cleared when the district changes, when the project changes,
     * when a non-school project is picked, or by the clean button.
     */
    public static String unitId = "";
    /**
     * Set from the employee picker in the filter dialog; the clean button and initView empty it.
     */
    public static String empIdentityId = "";//提交者id
    /**
     * Id of the project chosen in the dialog. The next project pick compares against it to decide
     * whether district and school must be cleared.
     */
    public static String projectId = "";
    /**
     * Unit type code of the chosen project. When it is non-empty and not SCHOOL, every district
     * and school picker refuses to open, because the project has already filled those values.
     */
    public static String deptType = "";
    /**
     * Kept in a static field because the filter dialog is rebuilt each time it opens. The new view
     * shows the last chosen project from here.
     */
    public static String projectName = "";
    /**
     * Shown in the rebuilt dialog's submitter field. It is set together with empIdentityId and
     * cleared with it.
     */
    public static String empIdentityName = "";

    /**
     * Start date as year, then month and day each padded to two digits and joined by hyphens. An
     * empty value means no start date is set.
     */
    public static String startTime = "";
    /**
     * End date, in the same format as startTime. Wheel changes write to it at once, and the cancel
     * paths restore it.
     */
    public static String endTime = "";
    /**
     * Style code that makes the list-taking overload of initDialogView build the project list
     * layout.
     */
    public static final int projectdialog = 2;//项目选择

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_post_sale_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. Every view
        // field used below depends on this call.
        ButterKnife.bind(this);

    }

    /**
     * Sets the title and the filter icon, then clears every static filter and the tab index before
     * building the tabs. Without the reset, values left from an earlier visit to this screen would
     * carry into the new fragments.
     */
    @Override
    protected void initView() {
        tvTitle.setText("售后中心");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(UIUtils.getDrawable(R.mipmap.shaixuan));
        startTime = "";
        endTime = "";
        countyCode = "";
        unitId = "";
        empIdentityId = "";
        projectId = "";
        deptType = "";
        projectName = "";
        empIdentityName = "";
        currentIndex = 0;
        setFragment();
    }

    /**
     * Builds the tab titles, the three fragments, the tabs and the pager adapter, then links the
     * tabs to the pager. It also installs the listener that tracks the visible page.
     */
    private void setFragment() {
        //初始化fragment和tab标题
        frags = new ArrayList<>();
        // tabs is static, and its three base titles are reused by the count callbacks, which
        // append the count in parentheses.
        tabs = new ArrayList<>();
        tabs.add("待处理");
        tabs.add("处理中");
        tabs.add("已处理");
        //初始化所有fragment
        frags.add(FragmentFactory.getFragment(2));
        frags.add(FragmentFactory.getFragment(3));
        frags.add(FragmentFactory.getFragment(4));
        //初始化所有tab
        MyApplication.pendingTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.pendingTabLayout);
        MyApplication.processingTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.processingTabLayout);
        MyApplication.processedTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.processedTabLayout);
        // Runs after all three tabs exist, so index i of tabs titles tab i; getTabAt would return
        // null for a tab not yet added.
        for (int i = 0; i < tabs.size(); i++) {
            tabPostSaleCenter.getTabAt(i).setText(tabs.get(i));
        }
        MyApplication.tabPostSaleCenter = tabPostSaleCenter;
        // The adapter receives the same tabs and frags lists built above, so page i shows fragment
        // i under title i.
        riskCorrectionFragmentPagerAdapter = new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
        MyApplication.riskCorrectionFragmentPagerAdapter = riskCorrectionFragmentPagerAdapter;
        //设置pager适配器
        vpPostSaleCenter.setAdapter(riskCorrectionFragmentPagerAdapter);
        //设置缓存个数
        vpPostSaleCenter.setOffscreenPageLimit(2);
        //TabLayout与ViewPager建立关联
        tabPostSaleCenter.setupWithViewPager(vpPostSaleCenter);
        // Deferred with post so TabUtils.setIndicator runs after the current setup work has
        // finished on the main thread, rather than in the middle of it.
        tabPostSaleCenter.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(tabPostSaleCenter, 1, 1);
            }
        });
        // Only onPageSelected acts. It records the visible tab so the filter dialog labels its
        // person field 上报人 on tab 0 and 售后人 on tabs 1 and 2.
        vpPostSaleCenter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the app-wide reload flag is set, all three lists reload once. The flag is then
        // cleared so later resumes skip the reload until it is set again.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            fragmentLoadData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The references are compared by identity before clearing. If a newer instance of this
        // screen has already published its own tab layout, that instance keeps them.
        if (MyApplication.tabPostSaleCenter == tabPostSaleCenter) {
            MyApplication.tabPostSaleCenter = null;
            MyApplication.pendingTabLayout = null;
            MyApplication.processingTabLayout = null;
            MyApplication.processedTabLayout = null;
        }
        // Same identity check for the adapter, for the same reason.
        if (MyApplication.riskCorrectionFragmentPagerAdapter == riskCorrectionFragmentPagerAdapter) {
            MyApplication.riskCorrectionFragmentPagerAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Applies the current static filters by asking each of the three fragments to reload through
     * initDataWithDate. The casts rely on the factory order in setFragment, and each null check
     * skips a slot the adapter returns as null.
     */
    private void fragmentLoadData() {
        PendingFragment pendingFragment = (PendingFragment) riskCorrectionFragmentPagerAdapter.getItem(0);
        ProcessingFragment processingFragment = (ProcessingFragment) riskCorrectionFragmentPagerAdapter.getItem(1);
        ProcessedFragment processedFragment = (ProcessedFragment) riskCorrectionFragmentPagerAdapter.getItem(2);
        if (pendingFragment != null) {
            pendingFragment.initDataWithDate();
        }
        if (processingFragment != null) {
            processingFragment.initDataWithDate();
        }
        if (processedFragment != null) {
            processedFragment.initDataWithDate();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Index of the visible tab, 0 to 2. The pager listener sets it and initView resets it to 0.
     */
    int currentIndex = 0;

    /**
     * Handles the header row: back, the filter icon, district, school and both dates. Each branch
     * first checks XClickUtil so that a fast repeat tap opens no second dialog or request.
     */
    @OnClick({R.id.iv_back, R.id.rl_school, R.id.iv_right, R.id.rl_district, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The current header labels are packed under fixed keys. moreSearchdialog is the
                // style that initDialogView below matches to build the multi-condition layout.
                if (!XClickUtil.isFastDoubleClick(R.id.iv_right, 1000)) {
                    HashMap<String, String> dialogParams = new HashMap<>();
                    dialogParams.put("starttime", tvStartTime.getText().toString().trim());
                    dialogParams.put("endtime", tvEndTime.getText().toString().trim());
                    dialogParams.put("district", tvDistrict.getText().toString().trim());
                    dialogParams.put("unitname", tvSchool.getText().toString().trim());
                    Dialog dialog = getDialog(moreSearchdialog, true, true, true, true, dialogParams);
                    dialog.show();
                }
                break;
            case R.id.rl_district:
                // District and school apply only to school projects. Once a project of another
                // unit type is chosen, these header pickers show a toast instead, because that
                // project already filled both values.
                if (!TextUtils.isEmpty(deptType) && !"SCHOOL".equals(deptType)) {
                    ToastUtils.showShortToast("非校园项目请用右上角更多筛选");
                    return;
                }
                // One-second guard: a second tap within that window is dropped without a message.
                if (XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    return;
                }
                HashMap<String, String> paramsMap = new HashMap<>();
                // Requests the areas under a fixed parent code. Only entries whose unit level is 3
                // are offered in the picker.
                paramsMap.put("parentCode", "TJS");
                // The last argument is a log tag built from this call site's stack trace.
                // onSuccess receives the parsed CityInfoModel as passKZRModel.
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, paramsMap, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                    @Override
                    public void onSuccess(CityInfoModel passKZRModel) {
                        // A null model, or a model with null data, ends here without opening any
                        // picker.
                        if (passKZRModel == null) {
                            return;
                        }
                        if (passKZRModel.getData() != null) {
                            ArrayList<CityInfoModel.DataBean> list = new ArrayList<>();
                            for (int i = 0; i < passKZRModel.getData().size(); i++) {
                                CityInfoModel.DataBean dataBean = passKZRModel.getData().get(i);
                                if (dataBean.getUnitLevel() == 3) {
                                    list.add(dataBean);
                                }
                            }
                            // The label is read before the picker opens, so onEnd can tell whether
                            // the district really changed.
                            String oldDistrict = tvDistrict.getText().toString().trim();
                            DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, list, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String countyCodeStr) {
                                    // onEnd receives the county code of the chosen entry. The
                                    // comparison below reads tvDistrict, the view given to
                                    // showCityDialog, to get the new label.
                                    countyCode = countyCodeStr;
                                    String newDistrict = tvDistrict.getText().toString().trim();
                                    // A different district drops the school chosen under the old
                                    // one. Re-picking the same district keeps the school. The
                                    // lists reload in both cases.
                                    if (!oldDistrict.equals(newDistrict)) {
                                        if (!TextUtils.isEmpty(unitId)) {
                                            unitId = "";
                                            tvSchool.setText("");
                                        }
                                    }
                                    fragmentLoadData();
                                }
                            });
                        }
                    }
                },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_school:
                // Same non-school project lock as the district branch.
                if (!TextUtils.isEmpty(deptType) && !"SCHOOL".equals(deptType)) {
                    ToastUtils.showShortToast("非校园项目请用右上角更多筛选");
                    return;
                }
                // School lookups use a 3-second guard and show a toast when a tap is blocked,
                // unlike the silent 1-second guard on district.
                if (XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    return;
                }

                // A district must be chosen first, because the request sends countyCode. An empty
                // label counts as no district.
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                // The 全部 entry also counts as no district, so the same toast is shown.
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("countyCode", countyCode);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData, params, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {

                    @Override
                    public void onSuccess(SchoolDataModel passKZRModel) {
                        if (passKZRModel == null) {
                            return;
                        }
                        if (passKZRModel.getData() != null) {
                            ArrayList<DialogUtil.DataBean> list = new ArrayList<>();
                            for (int i = 0; i < passKZRModel.getData().size(); i++) {
                                SchoolDataModel.DataBean parkBean = passKZRModel.getData().get(i);
                                // The display name falls back from dept name to project name to an
                                // empty string. Each returned entry is listed with its id even
                                // when both names are blank.
                                if (isNotBlank(parkBean.getDeptName())) {
                                    list.add(new DialogUtil.DataBean(parkBean.getId(), parkBean.getDeptName()));
                                } else if (isNotBlank(parkBean.getProjectName())) {
                                    list.add(new DialogUtil.DataBean(parkBean.getId(), parkBean.getProjectName()));
                                } else {
                                    list.add(new DialogUtil.DataBean(parkBean.getId(), ""));
                                }
                            }
                            // The picker is given tvSchool as its label view; onEnd receives the
                            // chosen school id.
                            DialogUtil.showSchoolDialog(false, "学校列表", true, mContext, tvSchool, list, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String unitIdStr) {
                                    // Stores the chosen school id and reloads. This header path
                                    // leaves deptType as it is.
                                    unitId = unitIdStr;
                                    fragmentLoadData();
                                }
                            });
                        }
                    }
                },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.tv_end_time:
                // Opens a DatePicker in an AlertDialog, set to today's date. dateStr and isSetDate
                // are one-element arrays so the anonymous listeners can write to them. dateStr
                // starts as the old label, and isSetDate records whether the wheel was moved.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_end_time, 1000)) {
                    Calendar instance = Calendar.getInstance();
                    final int year = instance.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so one is added here for display. It is
                    // subtracted again when the picker is initialised.
                    final int month = instance.get(Calendar.MONTH) + 1;
                    final int day = instance.get(Calendar.DAY_OF_MONTH);
                    final int hh = instance.get(Calendar.HOUR);
                    final int mm = instance.get(Calendar.MINUTE);
                    // Captured before the dialog opens. onDateChanged writes every wheel change
                    // straight into endTime and the label, so both cancel paths need this value to
                    // undo them.
                    String oldEndTime = tvEndTime.getText().toString().trim();
                    final String[] dateStr = {oldEndTime};
                    final boolean[] isSetDate = {false};
                    AlertDialog.Builder builderPickDate = new AlertDialog.Builder(mContext);
                    builderPickDate.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If the wheel never moved, today's preset date is formatted and
                            // applied. A month or day below 10 gets a leading 0, so month 3
                            // becomes "03" while 11 stays "11".
                            if (!isSetDate[0]) {
                                if (month < 10) {
                                    if (day < 10) {
                                        dateStr[0] = year + "-0" + month + "-0" + day;
                                    } else {
                                        dateStr[0] = year + "-0" + month + "-" + day;
                                    }
                                } else {
                                    if (day < 10) {
                                        dateStr[0] = year + "-" + month + "-0" + day;
                                    } else {
                                        dateStr[0] = year + "-" + month + "-" + day;
                                    }
                                }
                            }
                            // Only the 设置 button reloads the lists. Wheel changes update the value
                            // and label at once but reach the fragments only here.
                            endTime = dateStr[0];
                            tvEndTime.setText(dateStr[0]);
                            fragmentLoadData();
                            dialog.dismiss();
                        }
                    });
                    builderPickDate.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // 取消 restores the value and label saved before opening and does not
                            // reload.
                            endTime = oldEndTime;
                            tvEndTime.setText(oldEndTime);
                            dialogInterface.dismiss();
                        }
                    });
                    builderPickDate.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // Back key or outside tap: put back the value read before it opened.
                            endTime = oldEndTime;
                            tvEndTime.setText(oldEndTime);
                        }
                    });
                    // The dialog is created from the builder, given the inflated DatePicker
                    // layout, and shown.
                    AlertDialog alertDialogDate = builderPickDate.create();
                    View viewDate = View.inflate(mContext, R.layout.layout_datepicker, null);
                    DatePicker datePicker = (DatePicker) viewDate.findViewById(R.id.datePicker);
                    alertDialogDate.setTitle("");
                    alertDialogDate.setView(viewDate);
                    alertDialogDate.show();
                    // month - 1 returns to Calendar's zero-based month, which the picker expects.
                    datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // 日期改变时触发事件
                            int i = monthOfYear + 1;
                            // Same zero padding as the 设置 button, applied to the picked values.
                            // monthOfYear counts from 0, so i is the calendar month, 1 to 12.
                            if (i < 10) {
                                if (dayOfMonth < 10) {
                                    dateStr[0] = year + "-0" + i + "-0" + dayOfMonth;
                                } else {
                                    dateStr[0] = year + "-0" + i + "-" + dayOfMonth;
                                }
                            } else {
                                if (dayOfMonth < 10) {
                                    dateStr[0] = year + "-" + i + "-0" + dayOfMonth;
                                } else {
                                    dateStr[0] = year + "-" + i + "-" + dayOfMonth;
                                }
                            }
                            // Marks that a pick was made, so 设置 keeps dateStr instead of replacing
                            // it with today's date.
                            isSetDate[0] = true;
                            endTime = dateStr[0];
                            tvEndTime.setText(dateStr[0]);
                        }
                    });
                }
                break;
            case R.id.tv_start_time:
                // Mirror of the end-date branch. It writes startTime and tvStartTime and uses the
                // same padding, restore and reload rules.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000)) {
                    Calendar instance = Calendar.getInstance();
                    final int year = instance.get(Calendar.YEAR);
                    final int month = instance.get(Calendar.MONTH) + 1;
                    final int day = instance.get(Calendar.DAY_OF_MONTH);
                    final int hh = instance.get(Calendar.HOUR);
                    final int mm = instance.get(Calendar.MINUTE);
                    final boolean[] isSetDate = {false};
                    // Old start label, saved for the 取消 button and the cancel listener to restore.
                    String oldStartTime = tvStartTime.getText().toString().trim();
                    final String[] dateStr = {oldStartTime};
                    AlertDialog.Builder builderPickDate = new AlertDialog.Builder(mContext);
                    builderPickDate.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An unmoved wheel means today's date is applied, padded the same way
                            // as in the end-date branch.
                            if (!isSetDate[0]) {
                                if (month < 10) {
                                    if (day < 10) {
                                        dateStr[0] = year + "-0" + month + "-0" + day;
                                    } else {
                                        dateStr[0] = year + "-0" + month + "-" + day;
                                    }
                                } else {
                                    if (day < 10) {
                                        dateStr[0] = year + "-" + month + "-0" + day;
                                    } else {
                                        dateStr[0] = year + "-" + month + "-" + day;
                                    }
                                }
                            }
                            startTime = dateStr[0];
                            tvStartTime.setText(dateStr[0]);
                            // As with the end date, the lists reload only when 设置 is pressed.
                            fragmentLoadData();
                            dialog.dismiss();
                        }
                    });
                    builderPickDate.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Restores the pre-dialog start date without reloading.
                            startTime = oldStartTime;
                            tvStartTime.setText(startTime);
                            dialogInterface.dismiss();
                        }
                    });
                    builderPickDate.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // Back key or outside tap: put back the value read before it opened.
                            startTime = oldStartTime;
                            tvStartTime.setText(oldStartTime);
                        }
                    });
                    AlertDialog alertDialogDate = builderPickDate.create();
                    View viewDate = View.inflate(mContext, R.layout.layout_datepicker, null);
                    DatePicker datePicker = (DatePicker) viewDate.findViewById(R.id.datePicker);
                    alertDialogDate.setTitle("");
                    alertDialogDate.setView(viewDate);
                    alertDialogDate.show();
                    // Zero-based month for the picker, as in the end-date branch.
                    datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // 日期改变时触发事件
                            int i = monthOfYear + 1;
                            if (i < 10) {
                                if (dayOfMonth < 10) {
                                    dateStr[0] = year + "-0" + i + "-0" + dayOfMonth;
                                } else {
                                    dateStr[0] = year + "-0" + i + "-" + dayOfMonth;
                                }
                            } else {
                                if (dayOfMonth < 10) {
                                    dateStr[0] = year + "-" + i + "-0" + dayOfMonth;
                                } else {
                                    dateStr[0] = year + "-" + i + "-" + dayOfMonth;
                                }
                            }
                            // Records that the wheel moved, so 设置 keeps the picked start date.
                            isSetDate[0] = true;
                            startTime = dateStr[0];
                            tvStartTime.setText(dateStr[0]);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onFragmentPending(String num) {
        tabPostSaleCenter.getTabAt(0).setText(tabs.get(0) + "(" + num + ")");
    }

    @Override
    public void onFragmentProcessed(String num) {
        tabPostSaleCenter.getTabAt(2).setText(tabs.get(2) + "(" + num + ")");
    }

    @Override
    public void onFragmentProcessing(String num) {
        tabPostSaleCenter.getTabAt(1).setText(tabs.get(1) + "(" + num + ")");
    }

    @Override
    protected View initDialogView(Dialog dialog, int style, HashMap<String, String> dialogParams) {
        if (style == moreSearchdialog) {
            String startTimeStr = dialogParams.get("starttime");
            String endTimeStr = dialogParams.get("endtime");
            String districtName = dialogParams.get("district");
            String UNITName = dialogParams.get("unitname");
            View view = View.inflate(mContext, R.layout.dialog_multi_select, null);
            TextView tvClean = view.findViewById(R.id.tv_clean);
            TextView tvDialogStartTime = view.findViewById(R.id.tv_start_time);
            TextView tvDialogEndTime = view.findViewById(R.id.tv_end_time);
            TextView tvDialogProject = view.findViewById(R.id.tv_project);
            TextView tvDialogDistrict = view.findViewById(R.id.tv_district);
            TextView tvDialogSchool = view.findViewById(R.id.tv_unit);
            TextView tvSubmitter = view.findViewById(R.id.tv_submitter);
            TextView tvSubmitTitle = view.findViewById(R.id.tv_submit_title);
            PressableTextView btnClose = view.findViewById(R.id.btn_close);

            /* 上报人 / 售后人 */
            if (currentIndex == 0) {
                // The label follows the visible tab: 上报人 on tab 0, 售后人 on tabs 1 and 2. The same
                // employee picker and empIdentityId serve both.
                tvSubmitTitle.setText("上报人");
                tvSubmitter.setHint("请选择上报人");
            } else if (currentIndex == 1) {
                tvSubmitTitle.setText("售后人");
                tvSubmitter.setHint("请选择售后人");
            } else if (currentIndex == 2) {
                tvSubmitTitle.setText("售后人");
                tvSubmitter.setHint("请选择售后人");
            }

            // Header and dialog each hold their own labels. The handlers below write to both, so
            // they keep showing the same values.
            tvDialogStartTime.setText(tvStartTime.getText().toString().trim());
            tvDialogEndTime.setText(tvEndTime.getText().toString().trim());
            tvDialogDistrict.setText(tvDistrict.getText().toString().trim());
            tvDialogSchool.setText(tvSchool.getText().toString().trim());
            // Project and submitter have no header label, so their last choice is restored from
            // the static names when non-empty.
            if (!TextUtils.isEmpty(projectName)) {
                tvDialogProject.setText(projectName);
            }
            if (!TextUtils.isEmpty(empIdentityName)) {
                tvSubmitter.setText(empIdentityName);
            }

            // One listener serves every clickable view in the dialog and dispatches on view id.
            // The tv_start_time and tv_end_time cases here match the dialog's own views, not the
            // header views with the same ids.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_close:
                            // Closes the filter dialog. Filters already applied stay in effect.
                            dialog.dismiss();
                            break;
                        case R.id.tv_project:
                            // One-second guard against repeated project requests.
                            if (XClickUtil.isFastDoubleClick(tvDialogProject, 1000)) {
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            // Fetches the project list with an empty parameter map. The list is
                            // copied entry by entry into the picker.
                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_getProjectsList, map, AftermarketTicketAppGetProjectsListModel.class, new HttpAbstractSub<AftermarketTicketAppGetProjectsListModel>() {
                                @Override
                                public void onSuccess(AftermarketTicketAppGetProjectsListModel model) {
                                    if (model == null) {
                                        return;
                                    }
                                    if (model.getData() != null) {
                                        ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> list = new ArrayList<>();
                                        for (int i = 0; i < model.getData().size(); i++) {
                                            list.add(model.getData().get(i));
                                        }

                                        // The old label and id are captured before the picker
                                        // opens, so onEnd can detect a different project.
                                        String oldPROJECT = tvDialogProject.getText().toString().trim();
                                        String oldprojectId = projectId;
                                        DialogUtil.showProjectDialogNew("项目列表", false, mContext, tvDialogProject, list, AftermarketTicketAppGetProjectsListModel.DataBean.class, new DialogUtil.OnEndEntityListener<AftermarketTicketAppGetProjectsListModel.DataBean>() {
                                            @Override
                                            public void onEnd(AftermarketTicketAppGetProjectsListModel.DataBean bean) {
                                                // projectName is taken from tvDialogProject, the
                                                // view handed to showProjectDialogNew.
                                                projectName = tvDialogProject.getText().toString().trim();
                                                String newPROJECT = tvDialogProject.getText().toString().trim();
                                                // A change of label or id clears district and school
                                                // in both header and dialog, since they belonged to
                                                // the earlier project. deptType is cleared with the
                                                // school. Picking the same project again clears
                                                // nothing.
                                                if (!oldPROJECT.equals(newPROJECT) || !oldprojectId.equals(bean.getId())) {
                                                    if (!TextUtils.isEmpty(countyCode) || !TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                                                        countyCode = "";
                                                        tvDistrict.setText("");
                                                        tvDialogDistrict.setText("");
                                                    }
                                                    if (!TextUtils.isEmpty(unitId) || !TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
                                                        unitId = "";
                                                        deptType = "";
                                                        tvSchool.setText("");
                                                        tvDialogSchool.setText("");
                                                    }
                                                }
                                                projectId = bean.getId();
                                                // A non-school project fills district and school
                                                // from its own county and unit names, and unitId
                                                // stays empty. A SCHOOL project leaves district and
                                                // school for the user to pick.
                                                if (!"SCHOOL".equals(bean.getUnitTypeCode())) {
                                                    countyCode = bean.getCountyCode();
                                                    tvDistrict.setText(bean.getCountyName());
                                                    tvSchool.setText(bean.getUnitName());
                                                    tvDialogDistrict.setText(bean.getCountyName());
                                                    tvDialogSchool.setText(bean.getUnitName());

                                                    unitId = "";
                                                }
                                                // deptType is set last, after the clearing above may
                                                // have emptied it. The district and school pickers
                                                // are therefore locked exactly when the chosen
                                                // project is not SCHOOL.
                                                deptType = bean.getUnitTypeCode();
                                                fragmentLoadData();
                                            }
                                        });
                                    }
                                }
                            },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                            break;
                        case R.id.tv_start_time:
                            // Start-date picker opened from the dialog. Each write also updates
                            // tvDialogStartTime, so the open filter dialog matches the header.
                            if (!XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000)) {
                                Calendar instance = Calendar.getInstance();
                                final int year = instance.get(Calendar.YEAR);
                                final int month = instance.get(Calendar.MONTH) + 1;
                                final int day = instance.get(Calendar.DAY_OF_MONTH);
                                final int hh = instance.get(Calendar.HOUR);
                                final int mm = instance.get(Calendar.MINUTE);
                                final boolean[] isSetDate = {false};
                                // The old value is read from the header label, which the dialog
                                // label copied when the dialog was built.
                                String oldStartTime = tvStartTime.getText().toString().trim();
                                final String[] dateStr = {oldStartTime};
                                AlertDialog.Builder builderPickDate = new AlertDialog.Builder(mContext);
                                builderPickDate.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    // Inside this listener the parameter dialog hides the filter
                                    // dialog, so dismiss closes only the date picker.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!isSetDate[0]) {
                                            if (month < 10) {
                                                if (day < 10) {
                                                    dateStr[0] = year + "-0" + month + "-0" + day;
                                                } else {
                                                    dateStr[0] = year + "-0" + month + "-" + day;
                                                }
                                            } else {
                                                if (day < 10) {
                                                    dateStr[0] = year + "-" + month + "-0" + day;
                                                } else {
                                                    dateStr[0] = year + "-" + month + "-" + day;
                                                }
                                            }
                                        }
                                        startTime = dateStr[0];
                                        tvStartTime.setText(dateStr[0]);
                                        tvDialogStartTime.setText(dateStr[0]);
                                        fragmentLoadData();
                                        dialog.dismiss();
                                    }
                                });
                                // Restores the saved start date in both labels and the static
                                // field, without reloading.
                                builderPickDate.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        startTime = oldStartTime;
                                        tvStartTime.setText(startTime);
                                        tvDialogStartTime.setText(startTime);
                                        dialogInterface.dismiss();
                                    }
                                });
                                builderPickDate.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        // Back key or outside tap: put back the value read before it opened.
                                        startTime = oldStartTime;
                                        tvStartTime.setText(oldStartTime);
                                        tvDialogStartTime.setText(oldStartTime);
                                    }
                                });
                                AlertDialog alertDialogDate = builderPickDate.create();
                                View viewDate = View.inflate(mContext, R.layout.layout_datepicker, null);
                                DatePicker datePicker = (DatePicker) viewDate.findViewById(R.id.datePicker);
                                alertDialogDate.setTitle("");
                                alertDialogDate.setView(viewDate);
                                alertDialogDate.show();
                                // Zero-based month for the picker, as in the header branches.
                                datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                                    @Override
                                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // 日期改变时触发事件
                                        int i = monthOfYear + 1;
                                        if (i < 10) {
                                            if (dayOfMonth < 10) {
                                                dateStr[0] = year + "-0" + i + "-0" + dayOfMonth;
                                            } else {
                                                dateStr[0] = year + "-0" + i + "-" + dayOfMonth;
                                            }
                                        } else {
                                            if (dayOfMonth < 10) {
                                                dateStr[0] = year + "-" + i + "-0" + dayOfMonth;
                                            } else {
                                                dateStr[0] = year + "-" + i + "-" + dayOfMonth;
                                            }
                                        }
                                        isSetDate[0] = true;
                                        startTime = dateStr[0];
                                        tvStartTime.setText(dateStr[0]);
                                        tvDialogStartTime.setText(dateStr[0]);
                                    }
                                });
                            }
                            break;
                        case R.id.tv_end_time:
                            // End-date picker opened from the dialog. It follows the start-date
                            // case and also writes tvDialogEndTime.
                            if (!XClickUtil.isFastDoubleClick(R.id.tv_end_time, 1000)) {
                                Calendar instance = Calendar.getInstance();
                                final int year = instance.get(Calendar.YEAR);
                                final int month = instance.get(Calendar.MONTH) + 1;
                                final int day = instance.get(Calendar.DAY_OF_MONTH);
                                final int hh = instance.get(Calendar.HOUR);
                                final int mm = instance.get(Calendar.MINUTE);
                                final boolean[] isSetDate = {false};
                                // Old end label from the header, restored by 取消 and by the cancel
                                // listener.
                                String oldEndTime = tvEndTime.getText().toString().trim();
                                final String[] dateStr = {oldEndTime};
                                AlertDialog.Builder builderPickDate = new AlertDialog.Builder(mContext);
                                builderPickDate.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!isSetDate[0]) {
                                            if (month < 10) {
                                                if (day < 10) {
                                                    dateStr[0] = year + "-0" + month + "-0" + day;
                                                } else {
                                                    dateStr[0] = year + "-0" + month + "-" + day;
                                                }
                                            } else {
                                                if (day < 10) {
                                                    dateStr[0] = year + "-" + month + "-0" + day;
                                                } else {
                                                    dateStr[0] = year + "-" + month + "-" + day;
                                                }
                                            }
                                        }
                                        // Applies the end date to the field, the header and the
                                        // dialog, then reloads the lists.
                                        endTime = dateStr[0];
                                        tvEndTime.setText(dateStr[0]);
                                        tvDialogEndTime.setText(dateStr[0]);
                                        fragmentLoadData();
                                        dialog.dismiss();
                                    }
                                });
                                builderPickDate.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        endTime = oldEndTime;
                                        tvEndTime.setText(oldEndTime);
                                        tvDialogEndTime.setText(oldEndTime);
                                        dialogInterface.dismiss();
                                    }
                                });
                                builderPickDate.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        // Back key or outside tap: put back the value read before it opened.
                                        endTime = oldEndTime;
                                        tvEndTime.setText(oldEndTime);
                                        tvDialogEndTime.setText(oldEndTime);
                                    }
                                });
                                AlertDialog alertDialogDate = builderPickDate.create();
                                View viewDate = View.inflate(mContext, R.layout.layout_datepicker, null);
                                DatePicker datePicker = (DatePicker) viewDate.findViewById(R.id.datePicker);
                                alertDialogDate.setTitle("");
                                alertDialogDate.setView(viewDate);
                                alertDialogDate.show();
                                // The picker starts on today's date, with month converted back to
                                // zero-based.
                                datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                                    @Override
                                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // 日期改变时触发事件
                                        int i = monthOfYear + 1;
                                        if (i < 10) {
                                            if (dayOfMonth < 10) {
                                                dateStr[0] = year + "-0" + i + "-0" + dayOfMonth;
                                            } else {
                                                dateStr[0] = year + "-0" + i + "-" + dayOfMonth;
                                            }
                                        } else {
                                            if (dayOfMonth < 10) {
                                                dateStr[0] = year + "-" + i + "-0" + dayOfMonth;
                                            } else {
                                                dateStr[0] = year + "-" + i + "-" + dayOfMonth;
                                            }
                                        }
                                        isSetDate[0] = true;
                                        endTime = dateStr[0];
                                        tvEndTime.setText(dateStr[0]);
                                        tvDialogEndTime.setText(dateStr[0]);
                                    }
                                });
                            }
                            break;
                        case R.id.tv_district:
                            // Unlike the header, the dialog ignores this tap without a toast when
                            // a non-school project is chosen.
                            if (!TextUtils.isEmpty(deptType) && !"SCHOOL".equals(deptType)) {
                                return;
                            }
                            if (XClickUtil.isFastDoubleClick(tvDialogDistrict, 1000)) {
                                return;
                            }
                            // The dialog requires a project before a district. An empty project
                            // label counts as no project.
                            if (TextUtils.isEmpty(tvDialogProject.getText().toString().trim())) {
                                ToastUtils.showShortToast("请先选择项目");
                                return;
                            }
                            // The 全部 project label also counts as no project.
                            if ("全部".equals(tvDialogProject.getText().toString().trim())) {
                                ToastUtils.showShortToast("请先选择项目");
                                return;
                            }
                            HashMap<String, String> paramsMap = new HashMap<>();
                            // Same area request and level-3 filter as the header district picker.
                            paramsMap.put("parentCode", "TJS");
                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, paramsMap, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                @Override
                                public void onSuccess(CityInfoModel passKZRModel) {
                                    if (passKZRModel == null) {
                                        return;
                                    }
                                    if (passKZRModel.getData() != null) {
                                        ArrayList<CityInfoModel.DataBean> list = new ArrayList<>();
                                        for (int i = 0; i < passKZRModel.getData().size(); i++) {
                                            CityInfoModel.DataBean dataBean = passKZRModel.getData().get(i);
                                            if (dataBean.getUnitLevel() == 3) {
                                                list.add(dataBean);
                                            }
                                        }
                                        // Old label from the dialog, the view this picker writes
                                        // into.
                                        String oldDistrict = tvDialogDistrict.getText().toString().trim();
                                        DialogUtil.showCityDialog("地区列表", false, mContext, tvDialogDistrict, list, new DialogUtil.OnEndListener() {
                                            @Override
                                            public void onEnd(String countyCodeStr) {
                                                // The chosen code is stored and the new dialog label
                                                // is copied to the header. A different district then
                                                // clears the school and deptType in both places.
                                                countyCode = countyCodeStr;
                                                String newDistrict = tvDialogDistrict.getText().toString().trim();
                                                tvDistrict.setText(newDistrict);
                                                if (!oldDistrict.equals(newDistrict)) {
                                                    if (!TextUtils.isEmpty(unitId) || !TextUtils.isEmpty(tvDialogSchool.getText().toString().trim())) {
                                                        unitId = "";
                                                        deptType = "";
                                                        tvSchool.setText("");
                                                        tvDialogSchool.setText("");
                                                    }
                                                }
                                                fragmentLoadData();
                                            }
                                        });
                                    }
                                }
                            },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                            break;
                        case R.id.tv_unit:
                            // Same silent lock for non-school projects.
                            if (!TextUtils.isEmpty(deptType) && !"SCHOOL".equals(deptType)) {
                                return;
                            }
                            // Three-second guard with a toast, matching the header school picker.
                            if (XClickUtil.isFastDoubleClick(tvDialogSchool, 3000)) {
                                ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                                return;
                            }
                            // A district is required first, because the request sends countyCode.
                            // An empty label or 全部 counts as none.
                            if (TextUtils.isEmpty(tvDialogDistrict.getText().toString().trim())) {
                                ToastUtils.showShortToast("请先选择地区");
                                return;
                            }
                            if ("全部".equals(tvDialogDistrict.getText().toString().trim())) {
                                ToastUtils.showShortToast("请先选择地区");
                                return;
                            }
                            HashMap<String, String> params = new HashMap<>();
                            params.put("countyCode", countyCode);
                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData, params, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {

                                @Override
                                public void onSuccess(SchoolDataModel passKZRModel) {
                                    if (passKZRModel == null) {
                                        return;
                                    }
                                    if (passKZRModel.getData() != null) {
                                        ArrayList<DialogUtil.DataBean> list = new ArrayList<>();
                                        for (int i = 0; i < passKZRModel.getData().size(); i++) {
                                            SchoolDataModel.DataBean parkBean = passKZRModel.getData().get(i);
                                            // Same name fallback as the header school list: dept
                                            // name, then project name, then empty.
                                            if (isNotBlank(parkBean.getDeptName())) {
                                                list.add(new DialogUtil.DataBean(parkBean.getId(), parkBean.getDeptName()));
                                            } else if (isNotBlank(parkBean.getProjectName())) {
                                                list.add(new DialogUtil.DataBean(parkBean.getId(), parkBean.getProjectName()));
                                            } else {
                                                list.add(new DialogUtil.DataBean(parkBean.getId(), ""));
                                            }
                                        }
                                        // This picker returns the whole entry. The id comes from
                                        // the bean, and the dialog label is copied to the header.
                                        DialogUtil.showSchoolEntityDialog(false, "学校列表", true, mContext, tvDialogSchool, list, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                            @Override
                                            public void onEnd(DialogUtil.DataBean dataBean) {
                                                unitId = dataBean.getId();
                                                tvSchool.setText(tvDialogSchool.getText().toString().trim());
                                                fragmentLoadData();
                                            }
                                        });
                                    }
                                }
                            },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                            break;
                        case R.id.tv_clean:
                            // Resets every filter, both the static values and the labels in header
                            // and dialog, then reloads once. The filter dialog stays open.
                            startTime = "";
                            tvStartTime.setText("");
                            tvDialogStartTime.setText("");
                            endTime = "";
                            tvEndTime.setText("");
                            tvDialogEndTime.setText("");
                            tvDialogProject.setText("");
                            projectId = "";
                            tvDialogDistrict.setText("");
                            tvDistrict.setText("");
                            countyCode = "";
                            tvSchool.setText("");
                            tvDialogSchool.setText("");
                            unitId = "";
                            deptType = "";
                            tvSubmitter.setText("");
                            empIdentityId = "";
                            projectName = "";
                            empIdentityName = "";
                            fragmentLoadData();
                            break;
                        case R.id.tv_submitter:
                            // Two-second guard against repeated employee requests.
                            if (XClickUtil.isFastDoubleClick(R.id.tv_submitter, 2000)) {
                                return;
                            }
                            HashMap<String, String> getEmpIdentityListParams = new HashMap<>();
                            // Fetches the employee list with empty parameters. The entries are
                            // copied into the picker, which writes the chosen name into
                            // tvSubmitter.
                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, getEmpIdentityListParams, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                                @Override
                                public void onSuccess(GetEmpIdentityListModel passKZRModel) {
                                    if (passKZRModel == null) {
                                        return;
                                    }
                                    if (passKZRModel.getData() != null) {
                                        ArrayList<GetEmpIdentityListModel.DataBean> list = new ArrayList<>();
                                        for (int i = 0; i < passKZRModel.getData().size(); i++) {
                                            list.add(passKZRModel.getData().get(i));
                                        }
                                        DialogUtil.showEmployeeDialog("员工列表", false, mContext, tvSubmitter, list, new DialogUtil.OnEndListener() {
                                            @Override
                                            public void onEnd(String empIdentityId) {
                                                // The parameter has the same name as the static
                                                // field, so the class name is needed to assign the
                                                // field.
                                                PostSaleCenterActivity.empIdentityId = empIdentityId;
                                                // The name is read back from tvSubmitter so the next
                                                // dialog can show it.
                                                empIdentityName = tvSubmitter.getText().toString().trim();
                                                fragmentLoadData();
                                            }
                                        });
                                    }
                                }
                            },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                            break;

                    }
                }
            };
            // Every clickable dialog view shares the one listener above.
            tvClean.setOnClickListener(listener);
            tvDialogStartTime.setOnClickListener(listener);
            tvDialogEndTime.setOnClickListener(listener);
            tvDialogProject.setOnClickListener(listener);
            tvDialogDistrict.setOnClickListener(listener);
            tvDialogSchool.setOnClickListener(listener);
            tvSubmitter.setOnClickListener(listener);
            btnClose.setOnClickListener(listener);
            return view;
        } else {
            return super.initDialogView(dialog, style, dialogParams);
        }
    }

    @Override
    protected <T> View initDialogView(Dialog dialog, int style, HashMap<String, String> dialogParams, ArrayList<T> dialogData) {
        if (style == projectdialog) {
            View dialogView = View.inflate(mContext, R.layout.dialog_choose_floor, null);
            EditText edit_input = dialogView.findViewById(R.id.edit_input);
            edit_input.setVisibility(View.GONE);
            TextView tv_choose_title = dialogView.findViewById(R.id.tv_choose_title);
            tv_choose_title.setText("项目列表");
            RecyclerView rcy_floor = dialogView.findViewById(R.id.rcy_floor);
            rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
            // The items are handed to DialogUtil.ProjectAdapter through a raw List cast, so no
            // element conversion happens here.
            DialogUtil.ProjectAdapter adapter = new DialogUtil.ProjectAdapter(R.layout.item_floor_list, (List) dialogData);
            rcy_floor.setAdapter(adapter);
            return dialogView;
        } else {
            return super.initDialogView(dialog, style, dialogParams, dialogData);
        }
    }


}
