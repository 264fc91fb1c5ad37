/*
 * Builds the inspection home screen and hands the user's choices on to the next screen. It draws
 * up to four inspection-type cards from a permission array. At most one card shows a check mark,
 * and the first card is checked by default. The user picks a district, then a school, from lists
 * fetched from the server, and can choose a report version. countyCode, schoolId, schoolStage and
 * stageName hold these picks and are set by the dialog callbacks. The enter button finds the
 * checked card by scanning both card rows. For the first three types it checks that the school has
 * no unarchived report and opens the inspection screen; for the management type it opens the
 * management screen directly.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.model.SchoolPatrolReportAppListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.NetworkUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.marketmanagement.MarketManagementMainActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 巡检主页
 */
public class InspectionMainActivity extends MySwipeBackActivity {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;

    /**
     * Found by hand in initView using the same id that llInspecmainRoot is bound to.
     */
    LinearLayout ll_inspecmain_root;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.ll_inspecmain_root)
    LinearLayout llInspecmainRoot;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_report_version)
    TextView tvReportVersion;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    /**
     * Check-mark views, one per inflated card, in the order the cards were added; hideAllListView
     * clears them all before one is shown again.
     */
    ArrayList<ImageView> cb_qiangdianList;
    /**
     * Type codes in the same order as cb_qiangdianList and as the cards across the two rows, so
     * the index built in the enter handler picks the matching code.
     */
    ArrayList<String> checkTypeList;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * The four codes below are sent to the next screen as checkType. The enter handler compares
     * checkType with XJGL by reference, which works because checkTypeList stores these very field
     * values.
     */
    String QD = "QD";//强电
    String RD = "RD";//弱电
    String XF = "XF";//消防
    String XJGL = "XJGL";//巡检管理
    /**
     * Set by the district dialog callback and sent as county/countyCode in the report query and
     * the bundles.
     */
    String countyCode = "";
    /**
     * schoolId, schoolStage and stageName are set together by the school dialog, and all three are
     * cleared when the district text changes after a school was picked.
     */
    String schoolId = "";//学校id
    String schoolStage = "";
    String stageName = "";

    @Override
    protected void initView() {
        setTitle();
        ll_inspecmain_root = findViewById(R.id.ll_inspecmain_root);
        //0为强电角标,1为弱电,2为消防,3为巡检管理
        int[] images = MyApplication.getInstance().getInspectionMainPermissions(mContext, MyApplication.mPermissions);
        // Both rows are emptied first, so running initView again does not duplicate cards; the two
        // lists are rebuilt to match.
        llLine1.removeAllViews();
        llLine2.removeAllViews();
        cb_qiangdianList = new ArrayList<>();
        checkTypeList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            if (images[i] != 0) {
                View view = View.inflate(mContext, R.layout.item_inspection_main, null);
                CardView card_qiangdian = view.findViewById(R.id.card_qiangdian);
                ImageView iv_qiangdian = view.findViewById(R.id.iv_qiangdian);
                TextView tv_qiangdian = view.findViewById(R.id.tv_qiangdian);
                final ImageView cb_qiangdian = view.findViewById(R.id.cb_qiangdian);
                // Copied into a final local so the click listener below can read this card's
                // index.
                final int position = i;
                if (i == 0) {
                    iv_qiangdian.setImageDrawable(UIUtils.getDrawable(R.mipmap.qiandian));
                    tv_qiangdian.setText("强电");
                    // Every check mark starts hidden; the loop's end makes the first card's check
                    // mark visible as the default choice.
                    cb_qiangdian.setVisibility(View.GONE);
                    checkTypeList.add(QD);
                } else if (i == 1) {
                    iv_qiangdian.setImageDrawable(UIUtils.getDrawable(R.mipmap.ruodian));
                    tv_qiangdian.setText("弱电");
                    cb_qiangdian.setVisibility(View.GONE);
                    checkTypeList.add(RD);
                } else if (i == 2) {
                    iv_qiangdian.setImageDrawable(UIUtils.getDrawable(R.mipmap.xiaofang));
                    tv_qiangdian.setText("消防");
                    cb_qiangdian.setVisibility(View.GONE);
                    checkTypeList.add(XF);
                }else if (i == 3) {
                    iv_qiangdian.setImageDrawable(UIUtils.getDrawable(R.mipmap.xunjianguanli));
                    tv_qiangdian.setText("巡检管理");
                    cb_qiangdian.setVisibility(View.GONE);
                    checkTypeList.add(XJGL);
                }
                card_qiangdian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same fixed key is passed for every card, with a 1000 ms window.
                        if (XClickUtil.isFastDoubleClick(2001, 1000)) {
                            return;
                        }
                        // All four branches do the same thing: hide every check mark, then show
                        // this card's own, so at most one card is checked at a time.
                        if (position == 0) {
                            hideAllListView(cb_qiangdianList);
                            cb_qiangdian.setVisibility(View.VISIBLE);
                        } else if (position == 1) {
                            hideAllListView(cb_qiangdianList);
                            cb_qiangdian.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            hideAllListView(cb_qiangdianList);
                            cb_qiangdian.setVisibility(View.VISIBLE);
                        } else if (position == 3) {
                            hideAllListView(cb_qiangdianList);
                            cb_qiangdian.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // The first two permitted cards fill the first row and any later ones go to the
                // second. For example, permissions at indexes 1, 2 and 3 put RD and XF in row one
                // and XJGL in row two.
                if (llLine1.getChildCount() < 2) {
                    llLine1.addView(view);
                } else {
                    llLine2.addView(view);
                }
                cb_qiangdianList.add(cb_qiangdian);
                // The screen size is stored on the shared application object on each pass, so
                // other code reading these fields sees the current values.
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                // Two cards share the row width minus 31dp of padding and gap. For a 1080px screen
                // at density 3, 31dp is 93px, so each card is (1080 − 93) / 2 = 493px wide, after
                // integer division.
                int width = (MyApplication.screenWidth - DensityUtil.dp2px(31)) / 2;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
                // Once a row holds two cards, its second card gets the same width plus a 7dp left
                // margin, which forms the gap between the pair.
                if (llLine1.getChildCount() == 2) {
                    View childAt = llLine1.getChildAt(1);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams1.width = width;
                    layoutParams1.setMargins(UIUtils.dp2px(7), 0, 0, 0);
                    childAt.setLayoutParams(layoutParams1);
                }
                if (llLine2.getChildCount() == 2) {
                    View childAt = llLine2.getChildAt(1);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams1.width = width;
                    layoutParams1.setMargins(UIUtils.dp2px(7), 0, 0, 0);
                    childAt.setLayoutParams(layoutParams1);
                }
            }
        }
        // Checks the first card by default; if no type is permitted the list is empty and nothing
        // is shown.
        if (cb_qiangdianList != null && cb_qiangdianList.size() > 0) {
            ImageView cb_qiangdian = cb_qiangdianList.get(0);
            cb_qiangdian.setVisibility(View.VISIBLE);
        }
    }

    private void setTitle() {
        tvTitle.setText("巡检");
    }

    @OnClick({R.id.btn_enter, R.id.tv_title, R.id.left_back, R.id.rl_district, R.id.rl_school, R.id.rl_version,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title://IP含192时进入市场管理模块
                if (Api.IP != null && Api.IP.contains("192")) {
                    openActivity(MarketManagementMainActivity.class);
                }
                break;
            case R.id.rl_district://选择地区
                if (XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    return;
                }
                // Requests the city list for a fixed parent code and keeps only entries whose
                // unitLevel is 3 for the district dialog.
                HashMap<String, String> requestMap = new HashMap<>();
                requestMap.put("parentCode", "TJS");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext
                        , Api.getCityInfoList, requestMap, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                            @Override
                            public void onSuccess(CityInfoModel result) {
                                if (result != null && result.getData() != null && result.getData() != null) {
                                    ArrayList<CityInfoModel.DataBean> list = new ArrayList<>();
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        CityInfoModel.DataBean dataBean = result.getData().get(i);
                                        if (dataBean.getUnitLevel() == 3) {
                                            list.add(dataBean);
                                        }
                                    }
                                    // The district text is read before the dialog opens. The
                                    // dialog is given tvDistrict, and the callback reads it again
                                    // to tell whether the choice changed.
                                    final String oldDistrict = tvDistrict.getText().toString().trim();
                                    DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, list, new DialogUtil.OnEndListener() {

                                        @Override
                                        public void onEnd(String id) {
                                            countyCode = id;
                                            String newDistrict = tvDistrict.getText().toString().trim();
                                            // A school belongs to one district, so a new district
                                            // with a school already picked clears the school id,
                                            // stage, stage name and label. Picking the same
                                            // district again keeps them.
                                            if (!oldDistrict.equals(newDistrict) && !TextUtils.isEmpty(schoolId)) {
                                                schoolId = "";
                                                schoolStage = "";
                                                stageName = "";
                                                tvSchool.setText("");
                                            }
                                        }
                                    });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_school:
                // Uses a longer 3000 ms window and, unlike the other throttled clicks, tells the
                // user to wait.
                if (XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    return;
                }
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                // An empty district or the "全部" entry has no single county code to query schools
                // by, so both are refused with the same message.
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                HashMap<String, String> requestMap2 = new HashMap<>();
                requestMap2.put("countyCode", countyCode);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext
                        , Api.schoolData, requestMap2, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                            @Override
                            public void onSuccess(SchoolDataModel result) {
                                if (result != null && result.getData() != null && result.getData() != null) {
                                    ArrayList<DialogUtil.DataBean> list = new ArrayList<>();
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        SchoolDataModel.DataBean dataBean = result.getData().get(i);
                                        // The display name falls back from deptName to projectName
                                        // to an empty string, so every school row still enters the
                                        // list with its id, type and stage.
                                        if (isNotBlank(dataBean.getDeptName())) {
                                            list.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getDeptName(), dataBean.getDeptType(), dataBean.getSchoolStage(), dataBean.getStageName()));
                                        } else if (isNotBlank(dataBean.getProjectName())) {
                                            list.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getProjectName(), dataBean.getDeptType(), dataBean.getSchoolStage(), dataBean.getStageName()));
                                        } else {
                                            list.add(new DialogUtil.DataBean(dataBean.getId(), "", dataBean.getDeptType(), dataBean.getSchoolStage(), dataBean.getStageName()));
                                        }
                                    }
                                    boolean isContainLabel = true;
                                    DialogUtil.showSchoolEntityDialog(false, "学校列表", isContainLabel, mContext, tvSchool, list, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                        @Override
                                        public void onEnd(DialogUtil.DataBean entity) {
                                            // Stores the picked school's id and stage data; the
                                            // enter handler reads them for the report query and
                                            // the bundle.
                                            schoolId = entity.getId();
                                            schoolStage = entity.getSchoolStage();
                                            stageName = entity.getStageName();
                                        }
                                    });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_version://点击选择版本
                if (XClickUtil.isFastDoubleClick(R.id.rl_version, 1000)) {
                    return;
                }
                // Bottom sheet with two choices that write "2.0" or "3.0" into tvReportVersion;
                // the enter handler later keeps only the first character.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_select_version)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tvReportVersion.setText("2.0");
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tvReportVersion.setText("3.0");
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f) //灰度深浅
                        .setMargin(1)
                        .setHeight(342)
                        .setAnimStyle(R.style.EnterExitAnimation)
                        .setShowBottom(true)//显示在底部
                        .setOutCancel(true)
                        .show(mContext.getSupportFragmentManager());
                break;
            case R.id.btn_enter://点击进入项目
            {
                // Finds the checked card. Row one can hold only two cards, so a row-two child j is
                // card j + 2 in card order, which is also its index in checkTypeList. Example:
                // with all four permitted, the second card in row two gives 1 + 2 = 3, which is
                // XJGL.
                int checkCount = llLine1.getChildCount();//第一行checkbox
                int checkIndex = -1;
                if (checkCount != 0) {
                    for (int j = 0; j < checkCount; j++) {
                        CardView childAt = (CardView) llLine1.getChildAt(j);
                        ImageView imageView = childAt.findViewById(R.id.cb_qiangdian);
                        if (imageView.getVisibility() == View.VISIBLE) {
                            checkIndex = j;
                        }
                    }
                }
                checkCount = llLine2.getChildCount();//第二行checkbox
                if (checkCount != 0) {
                    for (int j = 0; j < checkCount; j++) {
                        CardView childAt = (CardView) llLine2.getChildAt(j);
                        ImageView imageView = childAt.findViewById(R.id.cb_qiangdian);
                        if (imageView.getVisibility() == View.VISIBLE) {
                            checkIndex = j + 2;
                        }
                    }
                }
                // Stays -1 only when neither row has a visible check mark, which happens when no
                // type is permitted and no card was added.
                if (checkIndex == -1) {
                    ToastUtils.showShortToast("您不能进行任何操作");
                    return;
                }
                String checkType = checkTypeList.get(checkIndex);
                // A district is always required, but the management type may go on without a
                // school.
                if (BaseActivity.isBlank(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择地区");
                    return;
                }
                if (BaseActivity.isBlank(tvSchool.getText().toString().trim()) && checkType != XJGL) {
                    ToastUtils.showShortToast("请选择学校");
                    return;
                }
                // The throttle is checked only after the field checks, so the warning toasts above
                // still show on repeated taps.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_enter, 1000)) {
                    if (checkType != XJGL) {
                        // Only the three field-inspection types need a network, GPS turned on and
                        // the location permission; each failure stops with its own message.
                        if (!NetworkUtils.isAvailable(mContext)) {
                            ToastUtils.showShortToast("网络连接异常,请检查网络！");
                            return;
                        }
                        if (!UIUtils.isLocServiceEnable(mContext)) {
                            ToastUtils.showShortToast("手机未开启GPS功能,请开启后再试");
                            return;
                        }
                        if (!UIUtils.hasLocationPermission(mContext)) {
                            ToastUtils.showShortToast("应用没有被授予定位权限,请到设置页面手动开启定位权限");
                            return;
                        }
                        // Confirmation dialog that cannot be closed by tapping outside; only its
                        // OK button starts the report query.
                        NiceDialog.init()
                                .setLayoutId(R.layout.confirm_layout)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                        holder.setText(R.id.title, "提示");
                                        holder.setText(R.id.message, "是否开始巡检?");
                                        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                // Asks for page 1 with ten rows of the selected
                                                // school's reports in the county, with empty start
                                                // and end times.
                                                HashMap<String, String> requestMap = new HashMap<>();
                                                requestMap.put("county", countyCode + "");
                                                requestMap.put("endTime", "");
                                                requestMap.put("page", "1");
                                                requestMap.put("rows", "10");
                                                requestMap.put("startTime", "");
                                                requestMap.put("unitId", schoolId);
                                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext
                                                        , Api.schoolPatrolReportApp_list, requestMap, SchoolPatrolReportAppListModel.class, new HttpAbstractSub<SchoolPatrolReportAppListModel>() {
                                                            @Override
                                                            public void onSuccess(SchoolPatrolReportAppListModel result) {
                                                                // Starts true, so a null result, a null row list or
                                                                // an empty row list all count as no unarchived
                                                                // reports and let the user in.
                                                                boolean isFinishAll = true;
                                                                if (result != null && result.getRows() != null) {
                                                                    List<SchoolPatrolReportAppListModel.RowsBean> rows = result.getRows();
                                                                    if (rows != null && rows.size() > 0) {
                                                                        for (int i = 0; i < rows.size(); i++) {
                                                                            SchoolPatrolReportAppListModel.RowsBean rowsBean = rows.get(i);
                                                                            // Any one row with status NOT_ARCHIVED among the
                                                                            // returned rows blocks entry.
                                                                            if ("NOT_ARCHIVED".equals(rowsBean.getStatus())) {
                                                                                isFinishAll = false;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                if (isFinishAll) {
                                                                    //该学校没有未归档的报告,进入巡检页面
                                                                    String reportVersion = tvReportVersion.getText().toString().trim().substring(0, 1);
                                                                    // Carries the district, school, stage, version and
                                                                    // inspection type into the inspection screen.
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("countyCode", countyCode);
                                                                    bundle.putString("countyName", tvDistrict.getText().toString().trim());
                                                                    bundle.putString("school", tvSchool.getText().toString().trim());
                                                                    bundle.putString("schoolId", schoolId);
                                                                    bundle.putString("schoolStage", schoolStage);
                                                                    bundle.putString("stageName", stageName);
                                                                    bundle.putString("reportVersion", reportVersion);
                                                                    bundle.putString("checkType", checkType);
                                                                    openActivity(StrongElecInvestActivity.class, bundle);
                                                                } else {
                                                                    ToastUtils.showShortToast("该学校有未归档的报告，请先处理");
                                                                }
                                                            }
                                                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                            }
                                        });
                                    }
                                })
                                .setMargin(60)
                                .setOutCancel(false)
                                .show(mContext.getSupportFragmentManager());
                    } else {//巡检管理
                        // The management screen gets only the district and school fields; the
                        // school fields may be empty here.
                        Bundle bundle = new Bundle();
                        bundle.putString("countyCode", countyCode);
                        bundle.putString("countyName", tvDistrict.getText().toString().trim());
                        bundle.putString("school", tvSchool.getText().toString().trim());
                        bundle.putString("schoolId", schoolId);
                        openActivity(InspectionManageActivity.class, bundle);
                    }
                }
            }
            break;
        }
    }

    /**
     * Hides every check mark in the list; the caller then shows the one it wants.
     */
    private void hideAllListView(ArrayList<ImageView> list) {
        for (ImageView imageView : list) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        // Layout that supplies the views bound by ButterKnife above.
        return R.layout.activity_inspection_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Returning true asks the base class for dark status bar text.
        return true;
    }
}
