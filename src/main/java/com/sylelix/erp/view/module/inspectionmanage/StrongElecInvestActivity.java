/*
 * Runs one school inspection sub-report screen. It reads district, school, stage, check type and
 * report version from the launching Intent and waits for a usable location fix. It then posts a
 * request that returns the sub-report numbers and its check categories. The categories fill a
 * two-level list: TiJianParentAdapter shows each category with an expandable TiJianChildAdapter
 * list, whose rows open InspectionWriteFormActivity for one item. Swipe actions, a long press and
 * the child remark dialog post status changes, and each successful reply calls getBianHao again to
 * reload. Context is saved to preferences in onPause and restored in onResume when the application
 * flags a reload, and the expanded state lives in the static AppData.arrIsExpand array.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.baidu.location.BDLocation;
import com.sylelix.erp.AppData;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.PatrolSubReportAppAddModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All the report context lives in instance fields that getBianHao, the dialogs and the child rows
 * read when they build their request maps, so these fields must be set before any request is
 * posted.
 */
public class StrongElecInvestActivity extends MySwipeBackActivity {

    /**
     * Filled by ButterKnife.bind(this) in onCreate; every field stays null until that call has
     * run.
     */
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    /**
     * The category list; it carries the two-item right swipe menu that setAdapter installs and
     * shows tiJianParentAdapter's rows.
     */
    @BindView(R.id.rcy_info)
    SwipeMenuRecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.ll_srf_info)
    LinearLayout llSrfInfo;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.ll_bianhao)
    LinearLayout llBianhao;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_bianhao)
    EditText etBianhao;
    private TiJianParentAdapter tiJianParentAdapter;
    /**
     * The one list object shared with tiJianParentAdapter. getBianHao clears and refills it in
     * place and onRefresh clears it, so the adapter sees each change without being handed a new
     * list. The swipe handlers and dialogs index into it by adapter position.
     */
    private ArrayList<PatrolSubReportAppAddModel.DataBean.CheckItemBean> datas;
    View ll_nodata;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    /**
     * page starts at 1 and nothing in this screen changes total from 1, so the total == page check
     * in onLoadMore is true whenever page is 1.
     */
    private int page = 1;
    private int total = 1;
    /**
     * Report context with empty defaults; initView replaces these with Intent extras, and
     * getStringExtra returns null for an absent extra.
     */
    String schoolStage = "";
    String stageName = "";
    String schoolId = "";
    String countyCode = "";
    String countyName = "";
    String school = "";
    String schoolReportNumber = "";
    String subReportNumber = "";
    /**
     * Selects the flow. With "3" the number row is hidden and the server's numbers are sent. With
     * "2" the user must type a number that is 13 characters long and ends with the suffix for
     * checkType. Any other value, null included, matches neither branch anywhere.
     */
    String reportVersion = "3";
    /**
     * Set from the reply in getBianHao and sent as "id" by the commit button; it stays empty until
     * a reply with data arrives.
     */
    private String subId = "";
    /**
     * Picks the patrolTypeCode, the labels and the number suffix rule; a value other than QD, RD
     * or XF adds none of those keys and skips the suffix checks.
     */
    String checkType;//强电 QD 弱电 RD 消防 XF

    @Override
    protected int getLayout() {
        return R.layout.activity_strong_elec_invest;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * The extras are read before the list is built. setsrf must run before setAdapter, because it
     * creates the datas list that the adapter keeps a reference to and sizes in getItemCount.
     */
    @Override
    protected void initView() {
        ll_nodata = findViewById(R.id.ll_nodata);
        ivBack.setVisibility(View.INVISIBLE);
        // Only pull-to-refresh is active on the list; load-more is switched off here.
        srfInfo.setEnableLoadMore(false);
        Intent intent = getIntent();
        //学校地址，校园信息
        if (intent != null) {
            countyCode = intent.getStringExtra("countyCode");
            countyName = intent.getStringExtra("countyName");
            school = intent.getStringExtra("school");
            schoolId = intent.getStringExtra("schoolId");
            schoolStage = intent.getStringExtra("schoolStage");
            stageName = intent.getStringExtra("stageName");
            checkType = intent.getStringExtra("checkType");
            // If the caller omits this extra, reportVersion becomes null rather than keeping its
            // "3" default.
            reportVersion = intent.getStringExtra("reportVersion");

        }
        setTitle();
        setsrf();
        setAdapter();
    }

    /**
     * Stores the context under fixed preference keys so that onResume can restore it later. The
     * two stage fields are written as "" when they are null.
     */
    @Override
    protected void onPause() {

        super.onPause();
        SpUtils.put(mContext, "countyCode", countyCode);
        SpUtils.put(mContext, "countyName", countyName);
        SpUtils.put(mContext, "school", school);
        SpUtils.put(mContext, "schoolId", schoolId);
        SpUtils.put(mContext, "checkType", checkType);
        SpUtils.put(mContext, "reportVersion", reportVersion);
        SpUtils.put(mContext, "schoolStage", schoolStage == null ? "" : schoolStage);
        SpUtils.put(mContext, "stageName", stageName == null ? "" : stageName);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only when MyApplication's reload flag is set, for example after another screen has
        // asked for fresh data.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            countyCode = (String) SpUtils.get(mContext, "countyCode", "");
            countyName = (String) SpUtils.get(mContext, "countyName", "");
            school = (String) SpUtils.get(mContext, "school", "");
            schoolId = (String) SpUtils.get(mContext, "schoolId", "");
            checkType = (String) SpUtils.get(mContext, "checkType", "");
            reportVersion = (String) SpUtils.get(mContext, "reportVersion", "");
            schoolStage = (String) SpUtils.get(mContext, "schoolStage", "");
            stageName = (String) SpUtils.get(mContext, "stageName", "");

            // The reload happens only when a county code was restored; an empty code skips the
            // request, but the flag is still cleared.
            if (!TextUtils.isEmpty(countyCode)) {
                getBianHao();
            }

            // Clearing the flag keeps later resumes from reloading again until something sets it
            // once more.
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }

    }

    /**
     * Starts a location request whose callback may fire more than once. The one-element flag array
     * is checked again inside a lock on the class, so only the first fix continues. Each call to
     * initData creates a fresh flag, so a refresh can react to a new fix.
     */
    @Override
    protected void initData() {
        final int[] flag = {0};
        baiduPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                if (flag[0] == 0) {
                    synchronized (StrongElecInvestActivity.class) {
                        if (flag[0] == 0) {
                            flag[0] = 1;
                            // These checks read BaseActivity.mLocation, not the location argument.
                            // A failed check has already set the flag, so later fixes from this
                            // request are ignored.
                            if (BaseActivity.mLocation == null) {
                                ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                                return;
                            }

                            // An address or description that BaseActivity.isEmpty treats as empty
                            // counts as a failed fix.
                            if (BaseActivity.isEmpty(BaseActivity.mLocation.getAddrStr()) || BaseActivity.isEmpty(BaseActivity.mLocation.getLocationDescribe())) {
                                ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                                return;
                            }

                            // Exactly 0.0 on either axis counts as no fix; for example, latitude
                            // 39.1 with longitude 0.0 is rejected.
                            if (0.0 == BaseActivity.mLocation.getLatitude() || 0.0 == BaseActivity.mLocation.getLongitude()) {
                                ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                                return;
                            }

                            // Only a fix that passes all three checks reaches the report request.
                            getBianHao();
                        }
                    }
                }
            }
        }, new ArrayList<String>());

    }

    /**
     * Fetches the sub-report for this school and check type (status NOT_ARCHIVED, subStatus
     * IN_CHECK) and reloads its categories. It is called after the first fix, on resume, and after
     * every successful status change. The labels are set before the location checks, so they
     * update even when the request is dropped.
     */
    protected void getBianHao() {

        final HashMap<String, String> map = new HashMap<>();
        // The province and city codes are fixed; only the county comes from the screen's context.
        map.put("city", "TJS");
        map.put("cityNote", "天津市");
        map.put("county", countyCode);//行政区编号
        map.put("countyNote", countyName);//行政区名称
        // Only QD, RD and XF add patrolTypeCode and patrolTypeNote and change the three labels;
        // any other checkType leaves them unchanged.
        if ("QD".equals(checkType)) {
            map.put("patrolTypeCode", checkType);
            map.put("patrolTypeNote", "强电");
            tvTitle.setText("开始强电排查");
            tvSubtitle.setText("校园安全隐患体检(强电)");
            tvType.setText("强电排查");
        } else if ("RD".equals(checkType)) {
            map.put("patrolTypeCode", checkType);
            map.put("patrolTypeNote", "弱电");
            tvTitle.setText("开始弱电排查");
            tvSubtitle.setText("校园安全隐患体检(弱电)");
            tvType.setText("弱电排查");
        } else if ("XF".equals(checkType)) {
            map.put("patrolTypeCode", checkType);
            map.put("patrolTypeNote", "消防");
            tvTitle.setText("开始消防排查");
            tvSubtitle.setText("校园安全隐患体检(消防)");
            tvType.setText("消防排查");
        }
        // These are the same three checks as in initData. Here each failure shows a toast, asks
        // baiduPosition for a new fix and returns without posting.
        if (mLocation == null) {
            ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
            baiduPosition();
            return;
        }

        if (BaseActivity.isEmpty(BaseActivity.mLocation.getAddrStr()) || BaseActivity.isEmpty(BaseActivity.mLocation.getLocationDescribe())) {
            ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
            baiduPosition();
            return;
        }

        if (0.0 == BaseActivity.mLocation.getLatitude() || 0.0 == BaseActivity.mLocation.getLongitude()) {
            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
            baiduPosition();
            return;
        }
        // Everything from here on is added only after the location checks pass.
        map.put("province", "TJ");
        map.put("provinceNote", "天津");
        map.put("reportVersion", reportVersion);
        map.put("status", "NOT_ARCHIVED");
        map.put("subStatus", "IN_CHECK");
        map.put("unitId", schoolId);
        map.put("unitStageCode", schoolStage);
        map.put("unitStageNote", stageName);
        map.put("unitName", school);
        map.put("unitType", "SCHOOL");
        // The submitter fields come from preferences saved elsewhere and default to "" when a key
        // is absent.
        map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
        map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
        // The coordinate string is longitude first, then latitude; for example, longitude 117.2
        // and latitude 39.1 give "117.2,39.1".
        map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
        map.put("submitTime", DateUtils.getCurrentYMDHMS());
        // The address and the location description are joined with no separator between them.
        map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
        tvDistrict.setText(countyName);
        tvSchool.setText(school);
        // Version 3 hides the whole number row. Version 2 shows the row and hides only the number
        // text, leaving the rest of the row visible.
        if ("3".equals(reportVersion)) {
            llBianhao.setVisibility(View.GONE);
        } else if ("2".equals(reportVersion)) {
            llBianhao.setVisibility(View.VISIBLE);
            tvBianhao.setVisibility(View.GONE);
        }
        // The reply is parsed into PatrolSubReportAppAddModel; only onSuccess is handled here.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_get, map, PatrolSubReportAppAddModel.class, new HttpAbstractSub<PatrolSubReportAppAddModel>() {
            @Override
            public void onSuccess(PatrolSubReportAppAddModel model) {
                if (model != null) {
                    // The label is reset to the bare prefix first, so a reply without data shows
                    // no leftover number.
                    tvBianhao.setText("编号:");
                    if (model.getData() != null) {
                        // These three values are cached for the swipe dialogs, the child rows, the
                        // long-press cancel and the commit button.
                        subId = model.getData().getSubId();
                        subReportNumber = model.getData().getSubReportNumber();
                        schoolReportNumber = model.getData().getSchoolReportNumber();
                        tvBianhao.setText("编号:" + model.getData().getSubReportNumber());
                        // Version 3 shows the server number as plain text. Version 2 hides that
                        // text and puts the number into the editable field instead.
                        if ("3".equals(reportVersion)) {
                            tvBianhao.setVisibility(View.VISIBLE);
                        } else if ("2".equals(reportVersion)) {
                            tvBianhao.setVisibility(View.GONE);
                            // The view is looked up again only if the bound field is null; the
                            // same fallback appears before every later use.
                            if (etBianhao == null) {
                                etBianhao = findViewById(R.id.et_bianhao);
                            }
                            // A server number ending in -Q, -R or -X is copied into the field and
                            // locked. Any other number leaves the field's current text and keeps
                            // it editable.
                            if (subReportNumber.endsWith("-Q")) {
                                etBianhao.setText(subReportNumber);
                                etBianhao.setEnabled(false);
                            } else if (subReportNumber.endsWith("-R")) {
                                etBianhao.setText(subReportNumber);
                                etBianhao.setEnabled(false);
                            } else if (subReportNumber.endsWith("-X")) {
                                etBianhao.setText(subReportNumber);
                                etBianhao.setEnabled(false);
                            } else {
                                etBianhao.setEnabled(true);
                            }
                            // Puts the cursor after the last character of whatever text the field
                            // now holds.
                            etBianhao.setSelection(etBianhao.getText().toString().length());
                        }

                        // A null or empty item list leaves datas and the adapter untouched, so the
                        // previous items stay on screen (none after a pull-to-refresh cleared them).
                        if (model.getData().getCheckItem() != null && model.getData().getCheckItem().size() > 0) {
                            // Cleared and refilled in place rather than replaced, because the
                            // adapter holds this same list object.
                            if (datas != null) {
                                datas.clear();
                            } else {
                                datas = new ArrayList<>();
                            }
                            // Items are copied one by one in server order, so each index in datas
                            // matches the category's row position.
                            for (int i = 0; i < model.getData().getCheckItem().size(); i++) {
                                PatrolSubReportAppAddModel.DataBean.CheckItemBean checkItemBean = model.getData().getCheckItem().get(i);
                                datas.add(checkItemBean);
                            }
                            // This goes through notifyDataSetChanged1 so the saved expanded state
                            // is applied again before the rows rebind.
                            tiJianParentAdapter.notifyDataSetChanged1(datas);
                        }
                    }

                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }

    /**
     * Checks the typed number for version 2. An empty value, or a suffix that does not match
     * checkType, shows a toast and returns. For example, with QD the value "…-R" is refused with
     * the -Q message. The method returns nothing and changes no state, and for other versions it
     * does nothing.
     */
    public void checkBianhao() {
        String trim = etBianhao.getText().toString().trim();
        if ("2".equals(reportVersion)) {
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showShortToast("请输入编号");
                return;
            } else {
                if ("QD".equals(checkType)) {
                    if (!trim.endsWith("-Q")) {
                        ToastUtils.showShortToast("2.0报告的强电排查编号要以-Q结尾");
                        return;
                    }
                } else if ("RD".equals(checkType)) {
                    if (!trim.endsWith("-R")) {
                        ToastUtils.showShortToast("2.0报告的弱电排查编号要以-R结尾");
                        return;
                    }
                } else if ("XF".equals(checkType)) {
                    if (!trim.endsWith("-X")) {
                        ToastUtils.showShortToast("2.0报告的消防排查编号要以-X结尾");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the parent adapter over datas, installs the swipe menu creator and its click handler,
     * and attaches the adapter last.
     */
    private void setAdapter() {
        // datas is still empty at this point, so the constructor skips the expand-state sync.
        tiJianParentAdapter = new TiJianParentAdapter(mContext, datas);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(mContext);

        rcyInfo.setLayoutManager(myLinearLayoutManager);

        // 设置监听器。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(StrongElecInvestActivity.this)
                        .setText("无此项")
                        .setBackground(new ColorDrawable(Color.rgb(0x7F, 0x7F, 0x7F)))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(UIUtils.dp2px(78))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);


                SwipeMenuItem deleteItem2 = new SwipeMenuItem(StrongElecInvestActivity.this)
                        .setText("正常")
                        .setBackground(new ColorDrawable(Color.rgb(0xFF, 0x6B, 0x00)))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(UIUtils.dp2px(51))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                rightMenu.addMenuItem(deleteItem2);

            }
        };
        rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // A tap is ignored when XClickUtil.isFastDoubleClick(113, 1000) reports it as a
                // fast repeat.
                if (!XClickUtil.isFastDoubleClick(113, 1000)) {
                    // The menu is closed before any check, so it also closes when a check below
                    // stops the action.
                    menuBridge.closeMenu();

                    int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                    // This is the row's index into datas; the dialogs below capture it and use it
                    // when OK is pressed.
                    int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                    int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                    // A category already marked no-item must first be cancelled with a long press,
                    // so both menu actions stop here for it.
                    if (datas.get(adapterPosition).getIfNotItem() > 0) {
                        ToastUtils.showShortToast("请先长按取消无此项后再操作");
                        return;
                    }
                    // Index 0 is the no-item action; every other index takes the normal path.
                    if (menuPosition == 0) {

                        // This dialog has a second guard keyed on 112, the same key used by the
                        // child rows' remark dialog.
                        if (!XClickUtil.isFastDoubleClick(112, 1000)) {
                            NiceDialog.init().setLayoutId(R.layout.dialog_input_msg).setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                    // The remark is optional here; an empty one is replaced with a
                                    // default further down.
                                    final EditText et_remark = (EditText) holder.getView(R.id.et_remark);
                                    ((TextView) holder.getView(R.id.message)).setText("请填写内容备注信息");

                                    // Cancel only hides the keyboard and closes the dialog;
                                    // nothing is posted.
                                    holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            dialog.dismiss();
                                        }
                                    });

                                    holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            // Checks run in this order: the location, then the
                                            // version 2 number's length, then its suffix while the
                                            // map is built. Any failure returns with the dialog
                                            // still open, so the user can correct the input.
                                            HashMap<String, String> map = new HashMap<>();
                                            if (mLocation == null) {
                                                ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                                                baiduPosition();
                                                return;
                                            }

                                            if (BaseActivity.isEmpty(BaseActivity.mLocation.getAddrStr()) || BaseActivity.isEmpty(BaseActivity.mLocation.getLocationDescribe())) {
                                                ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                                                baiduPosition();
                                                return;
                                            }

                                            if (0.0 == BaseActivity.mLocation.getLatitude() || 0.0 == BaseActivity.mLocation.getLongitude()) {
                                                ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                                                baiduPosition();
                                                return;
                                            }
                                            if ("2".equals(reportVersion)) {
                                                if (etBianhao == null) {
                                                    etBianhao = findViewById(R.id.et_bianhao);
                                                }
                                                String trim = etBianhao.getText().toString().trim();
                                                if (TextUtils.isEmpty(trim)) {
                                                    ToastUtils.showShortToast("请输入编号");
                                                    return;
                                                } else if (trim.length() != 13) {
                                                    ToastUtils.showShortToast("报告编号错误!请按格式填写!");
                                                    return;
                                                }
                                            }

                                            // The province and city codes are the same fixed
                                            // values that getBianHao sends.
                                            map.put("city", "TJS");
                                            map.put("cityNote", "天津市");
                                            map.put("county", countyCode);//行政区编号
                                            map.put("countyNote", countyName);//行政区名称
                                            // For the three known check types the first-level item
                                            // and the patrol type carry the same code and name.
                                            if ("QD".equals(checkType)) {
                                                map.put("firstItemCode", checkType);
                                                map.put("firstItemName", "强电");
                                                map.put("patrolTypeCode", checkType);
                                                map.put("patrolTypeNote", "强电");
                                            } else if ("RD".equals(checkType)) {
                                                map.put("firstItemCode", checkType);
                                                map.put("firstItemName", "弱电");
                                                map.put("patrolTypeCode", checkType);
                                                map.put("patrolTypeNote", "弱电");
                                            } else if ("XF".equals(checkType)) {
                                                map.put("firstItemCode", checkType);
                                                map.put("firstItemName", "消防");
                                                map.put("patrolTypeCode", checkType);
                                                map.put("patrolTypeNote", "消防");
                                            }
                                            map.put("province", "TJ");
                                            map.put("provinceNote", "天津");
                                            // The server's two numbers are always sent; version 2
                                            // also sends the typed number as subReportNumber2.
                                            map.put("subReportNumber", subReportNumber);
                                            map.put("schoolReportNumber", schoolReportNumber);
                                            // If reportVersion is neither "3" nor "2", no
                                            // reportVersion key is sent.
                                            if ("3".equals(reportVersion)) {
                                                map.put("reportVersion", "3");
                                            } else if ("2".equals(reportVersion)) {
                                                if (etBianhao == null) {
                                                    etBianhao = findViewById(R.id.et_bianhao);
                                                }

                                                // The trimmed field is checked for blank again here,
                                                // after the 13-character check above.
                                                if (isBlank(etBianhao.getText().toString().trim())) {
                                                    ToastUtils.showShortToast("请输入编号");
                                                    return;
                                                }
                                                String trim = etBianhao.getText().toString().trim();
                                                if ("QD".equals(checkType)) {
                                                    if (!trim.endsWith("-Q")) {
                                                        ToastUtils.showShortToast("2.0报告的强电排查编号要以-Q结尾");
                                                        return;
                                                    }
                                                } else if ("RD".equals(checkType)) {
                                                    if (!trim.endsWith("-R")) {
                                                        ToastUtils.showShortToast("2.0报告的弱电排查编号要以-R结尾");
                                                        return;
                                                    }
                                                } else if ("XF".equals(checkType)) {
                                                    if (!trim.endsWith("-X")) {
                                                        ToastUtils.showShortToast("2.0报告的消防排查编号要以-X结尾");
                                                        return;
                                                    }
                                                }

                                                // The typed number is sent only after its suffix
                                                // matches checkType; for example, an XF report needs
                                                // a value ending in -X.
                                                map.put("reportVersion", "2");
                                                map.put("subReportNumber2", etBianhao.getText().toString().trim());
                                            }

                                            // The category is looked up in datas by the position
                                            // captured at swipe time, at the moment OK is pressed.
                                            map.put("secondItemCode2", datas.get(adapterPosition).getId());
                                            map.put("secondItemName2", datas.get(adapterPosition).getTitle());

                                            // NO_ITEM marks the whole category as absent at this
                                            // school.
                                            map.put("status", "NO_ITEM");
                                            map.put("unitId", schoolId);//安检点编号
                                            map.put("unitName", school);
                                            map.put("unitType", "SCHOOL");

                                            // An empty remark is sent as the fixed no-item text
                                            // instead of "".
                                            if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                                                map.put("remark", "无此项");
                                            } else {
                                                map.put("remark", et_remark.getText().toString().trim());
                                            }

                                            map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                                            map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
                                            map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
                                            // The coordinate and address are formatted the same
                                            // way as in getBianHao.
                                            map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
                                            map.put("submitTime", DateUtils.getCurrentYMDHMS());
                                            map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_updateSubReport, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                                                @Override
                                                public void onSuccess(BaseModel model) {
                                                    // On success the reply message is shown with a hint
                                                    // about long-press cancelling, and the screen
                                                    // reloads so the row's no-item state updates.
                                                    ToastUtils.showShortToast(model.getMsg() + ",长按该条记录可取消无此项");
                                                    getBianHao();
                                                }
                                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                            // The dialog closes right after posting, without
                                            // waiting for the reply.
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                                    .setMargin(15)
                                    .setOutCancel(false)
                                    .show(getSupportFragmentManager());
                        }
                    } else {
                        // 普通正常提检


                        NiceDialog.init().setLayoutId(R.layout.dialog_input_msg).setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                // The normal path asks for a location on site, which is sent as
                                // checkPosition instead of a remark.
                                final EditText et_remark = (EditText) holder.getView(R.id.et_remark);
                                ((TextView) holder.getView(R.id.message)).setText("请填写位置");

                                holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                        // Unlike the no-item remark, this text is required, and it
                                        // is checked before the location.
                                        if (isBlank(et_remark.getText().toString().trim())) {
                                            ToastUtils.showShortToast("位置不能为空");
                                            return;
                                        }

                                        // The same three location checks run here, each asking for
                                        // a new fix when it fails.
                                        if (mLocation == null) {
                                            ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                                            baiduPosition();
                                            return;
                                        }

                                        if (BaseActivity.isEmpty(BaseActivity.mLocation.getAddrStr()) || BaseActivity.isEmpty(BaseActivity.mLocation.getLocationDescribe())) {
                                            ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                                            baiduPosition();
                                            return;
                                        }

                                        if (0.0 == BaseActivity.mLocation.getLatitude() || 0.0 == BaseActivity.mLocation.getLongitude()) {
                                            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                                            baiduPosition();
                                            return;
                                        }

                                        // Same version 2 rule as above: a non-empty, 13-character
                                        // number, with its suffix checked while the map is built.
                                        if ("2".equals(reportVersion)) {
                                            if (etBianhao == null) {
                                                etBianhao = findViewById(R.id.et_bianhao);
                                            }
                                            String trim = etBianhao.getText().toString().trim();
                                            if (TextUtils.isEmpty(trim)) {
                                                ToastUtils.showShortToast("请输入编号");
                                                return;
                                            } else if (trim.length() != 13) {
                                                ToastUtils.showShortToast("报告编号错误!请按格式填写!");
                                                return;
                                            }
                                        }

                                        // The map is built only after every check above has
                                        // passed.
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("city", "TJS");
                                        map.put("cityNote", "天津市");
                                        map.put("county", countyCode);//行政区编号
                                        map.put("countyNote", countyName);//行政区名称
                                        if ("QD".equals(checkType)) {
                                            map.put("patrolTypeCode", checkType);
                                            map.put("patrolTypeNote", "强电");

                                            map.put("firstItemCode", checkType);
                                            map.put("firstItemName", "强电");
                                        } else if ("RD".equals(checkType)) {
                                            map.put("patrolTypeCode", checkType);
                                            map.put("patrolTypeNote", "弱电");

                                            map.put("firstItemCode", checkType);
                                            map.put("firstItemName", "弱电");
                                        } else if ("XF".equals(checkType)) {
                                            map.put("patrolTypeCode", checkType);
                                            map.put("patrolTypeNote", "消防");

                                            map.put("firstItemCode", checkType);
                                            map.put("firstItemName", "消防");
                                        }
                                        map.put("province", "TJ");
                                        map.put("provinceNote", "天津");
                                        map.put("unitId", schoolId);//安检点编号
                                        map.put("unitName", school);
                                        map.put("unitType", "SCHOOL");
                                        // NORMAL records the category as inspected with no defect,
                                        // at the position the user typed.
                                        map.put("status", "NORMAL");

                                        map.put("checkPosition", et_remark.getText().toString().trim());
                                        map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                                        map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
                                        map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
                                        map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
                                        map.put("submitTime", DateUtils.getCurrentYMDHMS());
                                        map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                                        // The server's numbers are sent for every version; version
                                        // 2 adds the typed number below.
                                        map.put("subReportNumber", subReportNumber);
                                        map.put("schoolReportNumber", schoolReportNumber);
                                        // If reportVersion is neither "3" nor "2", no
                                        // reportVersion key is sent.
                                        if ("3".equals(reportVersion)) {
                                            map.put("reportVersion", "3");
                                        } else if ("2".equals(reportVersion)) {
                                            if (etBianhao == null) {
                                                etBianhao = findViewById(R.id.et_bianhao);
                                            }

                                            if (isBlank(etBianhao.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请输入编号");
                                                return;
                                            }
                                            String trim = etBianhao.getText().toString().trim();
                                            if ("QD".equals(checkType)) {
                                                if (!trim.endsWith("-Q")) {
                                                    ToastUtils.showShortToast("2.0报告的强电排查编号要以-Q结尾");
                                                    return;
                                                }
                                            } else if ("RD".equals(checkType)) {
                                                if (!trim.endsWith("-R")) {
                                                    ToastUtils.showShortToast("2.0报告的弱电排查编号要以-R结尾");
                                                    return;
                                                }
                                            } else if ("XF".equals(checkType)) {
                                                if (!trim.endsWith("-X")) {
                                                    ToastUtils.showShortToast("2.0报告的消防排查编号要以-X结尾");
                                                    return;
                                                }
                                            }
                                            // Reached only once the typed suffix matches
                                            // checkType.
                                            map.put("reportVersion", "2");
                                            map.put("subReportNumber2", etBianhao.getText().toString().trim());
                                        }


                                        // The category is taken from datas at the position
                                        // captured when the menu was tapped.
                                        map.put("secondItemCode2", datas.get(adapterPosition).getId());
                                        map.put("secondItemName2", datas.get(adapterPosition).getTitle());

                                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_updateSubReport, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                                            @Override
                                            public void onSuccess(BaseModel model) {
                                                // On success the server message is shown and
                                                // getBianHao reloads the categories.
                                                ToastUtils.showShortToast(model.getMsg());
                                                getBianHao();
                                            }
                                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                                        // Closed at once; the reply is handled by the callback
                                        // above.
                                        dialog.dismiss();
                                    }
                                });

                            }
                        })
                                .setMargin(15)
                                .setOutCancel(false)
                                .show(getSupportFragmentManager());
                    }

                }
            }
        };

        // 设置监听器。
        rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter is attached after the swipe creator and the click listener are in place.
        rcyInfo.setAdapter(tiJianParentAdapter);

    }

    private void singleDelete(int position) {

        ToastUtils.showShortToast("" + position);
    }


    /**
     * A generic title that getBianHao replaces with the check-specific one when checkType is QD,
     * RD or XF.
     */
    private void setTitle() {
        tvTitle.setText("开始排查");
    }


    /**
     * Creates the datas list that setAdapter hands to the adapter, resets page, and wires
     * pull-to-refresh.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // The list content is disabled while a refresh or a load is running.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With total fixed at 1, page 1 takes this branch, so a load-more only shows the
                // all-data toast.
                if (total == page) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // Reached only when page differs from total; it advances page and asks for
                // location again.
                page = page + 1;
                initData();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Empties the shared list before reloading and tells the adapter at once.
                datas.clear();
                tiJianParentAdapter.notifyDataSetChanged();
                // page goes back to 1 before a reload starts through a fresh location request.
                page = 1;
                initData();
                // The refresh spinner stops as soon as initData returns, not when the reply
                // arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    /**
     * Views are bound only after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化控件绑定
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.btn_logout, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The back icon and the logout button both just close this screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_logout:
                finish();
                break;
            // Submits the whole report identified by subId, which is empty until getBianHao has
            // received data.
            case R.id.btn_commit:
                //提交报告
                final HashMap<String, String> map = new HashMap<>();
                // The submitter fields come from preferences and default to "".
                map.put("id", subId);
                map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
                map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
                // The location checks run before the double-tap guard, so a failed check shows its
                // toast on every tap.
                if (mLocation == null) {
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }

                if (BaseActivity.isEmpty(BaseActivity.mLocation.getAddrStr()) || BaseActivity.isEmpty(BaseActivity.mLocation.getLocationDescribe())) {
                    ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }

                if (0.0 == BaseActivity.mLocation.getLatitude() || 0.0 == BaseActivity.mLocation.getLongitude()) {
                    ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                    baiduPosition();
                    return;
                }
                // A repeat tap within 1000 ms on this button's id posts nothing.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_commit, 1000)) {
                    map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
                    map.put("submitTime", DateUtils.getCurrentYMDHMS());
                    map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                    // The application-wide checkPosition is cleared before the submit request is
                    // posted.
                    MyApplication.getInstance().setCheckPosition("");
                    mContext.showDialog("提交中", true);
                    // On success only the server message is shown; the screen stays open.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_submitReport, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model) {
                            ToastUtils.showShortToast(model.getMsg());
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }

    //提检条目父适配器
    class TiJianParentAdapter extends RecyclerView.Adapter<TiJianParentAdapter.MyViewHolder> {
        /**
         * The activity, used to inflate rows and passed on to every child adapter.
         */
        private BaseActivity context;
        /**
         * Always the activity's datas list here, so clearing or refilling datas changes what this
         * adapter shows.
         */
        ArrayList<PatrolSubReportAppAddModel.DataBean.CheckItemBean> tiJianItemBeanArrayList;

        /**
         * Copies each item's expanded flag from AppData.arrIsExpand. The array is first recreated
         * as all zeros (collapsed) when it is null or its length differs from the list size. For
         * example, a stored array of 5 with 7 items becomes 7 zeros. An empty list skips all of
         * this.
         */
        public TiJianParentAdapter(BaseActivity context, ArrayList<PatrolSubReportAppAddModel.DataBean.CheckItemBean> tiJianItemBeanArrayList) {
            this.context = context;
            this.tiJianItemBeanArrayList = tiJianItemBeanArrayList;
            if (tiJianItemBeanArrayList != null && tiJianItemBeanArrayList.size() > 0) {
                if (AppData.arrIsExpand == null || AppData.arrIsExpand.length != tiJianItemBeanArrayList.size()) {
                    AppData.arrIsExpand = new int[tiJianItemBeanArrayList.size()];
                    for (int i = 0; i < AppData.arrIsExpand.length; i++) {
                        AppData.arrIsExpand[i] = 0;
                    }
                }
                // Entry 0 means collapsed and any other value means expanded.
                for (int i = 0; i < this.tiJianItemBeanArrayList.size(); i++) {
                    this.tiJianItemBeanArrayList.get(i).setShow(AppData.arrIsExpand[i] == 0 ? false : true);
                }
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_parent, null);

            return new MyViewHolder(view);
        }

        /**
         * Each bind creates a new child adapter over this category's item list. It also passes the
         * category position and the whole category list, so child rows can read the category's
         * no-item state and remark.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            holder.tv1_name.setText(tiJianItemBeanArrayList.get(position).getTitle());
            // A fresh layout manager is set on every bind, because the holder may be reused for
            // another category.
            holder.rcyItem.setLayoutManager(new MyLinearLayoutManager(context));
            TiJianChildAdapter adapter = new TiJianChildAdapter(position, context, tiJianItemBeanArrayList, tiJianItemBeanArrayList.get(position).getList());
            holder.rcyItem.setAdapter(adapter);

            // The arrow image and the child list's visibility both follow isShow.
            if (tiJianItemBeanArrayList.get(position).isShow()) {
                holder.iv_arrow.setImageResource(R.mipmap.list_down);
                holder.rcyItem.setVisibility(View.VISIBLE);
            } else {
                holder.iv_arrow.setImageResource(R.mipmap.list_next);
                holder.rcyItem.setVisibility(View.GONE);
            }

            // Toggles isShow and the array entry at the same index, then rebinds only this row.
            // For example, expanding row 2 sets arrIsExpand[2] to 1, so the next
            // notifyDataSetChanged1 keeps the row open.
            holder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tiJianItemBeanArrayList.get(position).isShow()) {
                        tiJianItemBeanArrayList.get(position).setShow(false);
                        AppData.arrIsExpand[position] = 0;
                        notifyItemChanged(position);
                    } else {
                        tiJianItemBeanArrayList.get(position).setShow(true);
                        AppData.arrIsExpand[position] = 1;
                        notifyItemChanged(position);
                    }
                }
            });

            holder.ll_item_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only categories with getIfNotItem() > 0 open the confirmation; on other rows
                    // the long press does nothing.
                    if (tiJianItemBeanArrayList.get(position).getIfNotItem() > 0) {
                        NiceDialog.init().setLayoutId(R.layout.dialog_tip).setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.message, "您确定取消无此项？");
                                holder.setText(R.id.cancel, "不取消了");
                                holder.setText(R.id.ok, "确定取消");
                                holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                ((TextView) holder.getView(R.id.ok)).setTextColor(Color.parseColor("#FF0000"));
                                holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        HashMap<String, String> map = new HashMap<>();

                                        // datas is the same list as tiJianItemBeanArrayList here,
                                        // so this reads the pressed category's id.
                                        map.put("secondItemCode2", datas.get(position).getId());
                                        map.put("subReportNumber", subReportNumber);
                                        // The cancel request needs only the category id and the
                                        // server's sub-report number.
                                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_cancelNotItem, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                                            @Override
                                            public void onSuccess(BaseModel model) {
                                                // On success the screen reloads, which refreshes the
                                                // row's no-item state.
                                                ToastUtils.showShortToast(model.getMsg());
                                                getBianHao();
                                            }
                                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                                        // Closed without waiting for the reply.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                                .setMargin(50)
                                .setOutCancel(true)
                                .show(getSupportFragmentManager());

                    }
                    // The long press is consumed only on no-item rows, so the row's click does
                    // not also fire and toggle it there.
                    return tiJianItemBeanArrayList.get(position).getIfNotItem() > 0;
                }
            });
        }

        /**
         * Counts the shared list, so the count changes as soon as datas is cleared; this is why
         * onRefresh notifies right after clearing.
         */
        @Override
        public int getItemCount() {
            return tiJianItemBeanArrayList.size();
        }

        /**
         * Fields are filled by ButterKnife.bind through the generated ViewBinding class, which
         * fails if any of the four ids is missing.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv1_name)
            TextView tv1_name;
            @BindView(R.id.iv_arrow)
            ImageView iv_arrow;
            @BindView(R.id.ll_item_parent)
            LinearLayout ll_item_parent;
            @BindView(R.id.rcy_item)
            RecyclerView rcyItem;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Recreates AppData.arrIsExpand as all zeros when its length differs from the new size.
         * For example, growing from 5 to 6 categories collapses all of them. The flags are copied
         * into this adapter's list only when the argument's size matches, which holds when
         * getBianHao passes the shared list itself.
         */
        public void notifyDataSetChanged1(ArrayList<PatrolSubReportAppAddModel.DataBean.CheckItemBean> tiJianItemBeanArrayList) {

            if (tiJianItemBeanArrayList != null && tiJianItemBeanArrayList.size() > 0) {
                if (AppData.arrIsExpand == null || AppData.arrIsExpand.length != tiJianItemBeanArrayList.size()) {
                    AppData.arrIsExpand = new int[tiJianItemBeanArrayList.size()];
                    for (int i = 0; i < AppData.arrIsExpand.length; i++) {
                        AppData.arrIsExpand[i] = 0;
                    }
                }

                if (tiJianItemBeanArrayList.size() == this.tiJianItemBeanArrayList.size()) {
                    for (int i = 0; i < tiJianItemBeanArrayList.size(); i++) {
                        this.tiJianItemBeanArrayList.get(i).setShow(AppData.arrIsExpand[i] == 0 ? false : true);
                    }

                }

            }
            // A full rebind always follows, even when the argument is null or empty.
            notifyDataSetChanged();
        }
    }

    //提检条目子适配器
    class TiJianChildAdapter extends RecyclerView.Adapter<TiJianChildAdapter.MyViewHolder> {
        /**
         * The activity used to inflate rows, received from the parent adapter.
         */
        private BaseActivity context;
        /**
         * This category's position in tiJianItemBeanArrayList; it is used to read the category's
         * no-item state and remark, and as the index into datas for the remark update.
         */
        private int level1;

        /**
         * The items shown in this category, one row each.
         */
        List<PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean> getList;
        ArrayList<PatrolSubReportAppAddModel.DataBean.CheckItemBean> tiJianItemBeanArrayList;

        /**
         * This constructor leaves tiJianItemBeanArrayList null, so the click check below ignores
         * every row click.
         */
        public TiJianChildAdapter(int level1, BaseActivity context, List<PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean> getList) {
            this.level1 = level1;
            this.context = context;
            this.getList = getList;
        }

        /**
         * The parent adapter uses this constructor and passes the shared category list.
         */
        public TiJianChildAdapter(int level1, BaseActivity context, ArrayList<PatrolSubReportAppAddModel.DataBean.CheckItemBean> tiJianItemBeanArrayList, List<PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean> getList) {
            this.level1 = level1;
            this.context = context;
            this.tiJianItemBeanArrayList = tiJianItemBeanArrayList;
            this.getList = getList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each child row is inflated from item_inspection_child without a parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_child, null);
            return new MyViewHolder(view);
        }

        /**
         * The display name is rebuilt from getItemName on every bind, with a 1-based number prefix
         * unless the name already starts with it. For example, position 0 with the name "Wiring"
         * shows "1.Wiring", while "1.Wiring" stays unchanged.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            getList.get(position).setItemShowName(getList.get(position).getItemName());
            // The prefix check uses position + 1 followed by a dot, so position 9 looks for "10.".
            if (!getList.get(position).getItemShowName().startsWith((position + 1) + ".")) {
                getList.get(position).setItemShowName((position + 1) + "." + getList.get(position).getItemShowName());
            }

            holder.tv1_name.setText(getList.get(position).getItemShowName());


            // Clicks are handled on the text view, not on the whole row.
            holder.tv1_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Bundle bundle = new Bundle();

                    // A missing or empty category list means the click does nothing.
                    if (tiJianItemBeanArrayList != null && tiJianItemBeanArrayList.size() > 0) {

                        // Rows in a no-item category open a remark editor instead of the form.
                        if (tiJianItemBeanArrayList.get(level1).getIfNotItem() > 0) {
                            // Repeat taps within 1000 ms for key 112 are ignored; the swipe
                            // no-item dialog uses the same key.
                            if (!XClickUtil.isFastDoubleClick(112, 1000)) {
                                NiceDialog.init().setLayoutId(R.layout.dialog_input_msg).setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                        final EditText et_remark = (EditText) holder.getView(R.id.et_remark);
                                        ((TextView) holder.getView(R.id.message)).setText("修改无此项备注信息");

                                        // The editor is pre-filled with the category's current
                                        // remark.
                                        et_remark.setText(tiJianItemBeanArrayList.get(level1).getRemark());

                                        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                                dialog.dismiss();
                                            }
                                        });

                                        holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);

                                                HashMap<String, String> map = new HashMap<>();

                                                // A blank remark is refused here; unlike the swipe
                                                // dialog, no default text is put in its place.
                                                if (BaseActivity.isBlank(et_remark.getText().toString().trim())) {
                                                    ToastUtils.showShortToast("内容描述不能为空");
                                                    return;
                                                }
                                                // The remark update is keyed by the server
                                                // sub-report number and the category id.
                                                map.put("subReportNumber", subReportNumber);
                                                map.put("secondItemCode2", datas.get(level1).getId());
                                                map.put("remark", et_remark.getText().toString().trim());
                                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_updateNotItemRemark, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                                                    @Override
                                                    public void onSuccess(BaseModel model) {
                                                        ToastUtils.showShortToast(model.getMsg());
                                                        getBianHao();
                                                    }
                                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                                                // The dialog closes right after posting; the reload
                                                // happens in the success callback.
                                                dialog.dismiss();
                                            }
                                        });

                                    }
                                })
                                        .setMargin(15)
                                        .setOutCancel(false)
                                        .show(getSupportFragmentManager());
                            }
                        } else {
                            // In version 2 the typed number must be non-empty and exactly 13
                            // characters before the form opens.
                            if ("2".equals(reportVersion)) {
                                if (etBianhao == null) {
                                    etBianhao = findViewById(R.id.et_bianhao);
                                }
                                String trim = etBianhao.getText().toString().trim();
                                if (TextUtils.isEmpty(trim)) {
                                    ToastUtils.showShortToast("请输入编号");
                                    return;
                                } else if (trim.length() != 13) {
                                    ToastUtils.showShortToast("报告编号错误!请按格式填写!");
                                    return;
                                }
                            }

                            // The child item itself goes into the Bundle as a Serializable.
                            bundle.putSerializable("data", getList.get(position));
                            // Version 3 passes only the server numbers; version 2 also passes the
                            // typed number after its suffix check.
                            if ("3".equals(reportVersion)) {
                                bundle.putString("subReportNumber", subReportNumber);
                                bundle.putString("schoolReportNumber", schoolReportNumber);
                            } else if ("2".equals(reportVersion)) {
                                if (etBianhao == null) {
                                    etBianhao = findViewById(R.id.et_bianhao);
                                }
                                // The blank check repeats here, followed by the suffix rule for
                                // checkType.
                                if (isBlank(etBianhao.getText().toString().trim())) {
                                    ToastUtils.showShortToast("请输入编号");
                                    return;
                                }
                                String trim = etBianhao.getText().toString().trim();
                                if ("QD".equals(checkType)) {
                                    if (!trim.endsWith("-Q")) {
                                        ToastUtils.showShortToast("2.0报告的强电排查编号要以-Q结尾");
                                        return;
                                    }
                                } else if ("RD".equals(checkType)) {
                                    if (!trim.endsWith("-R")) {
                                        ToastUtils.showShortToast("2.0报告的弱电排查编号要以-R结尾");
                                        return;
                                    }
                                } else if ("XF".equals(checkType)) {
                                    if (!trim.endsWith("-X")) {
                                        ToastUtils.showShortToast("2.0报告的消防排查编号要以-X结尾");
                                        return;
                                    }
                                }
                                bundle.putString("subReportNumber", subReportNumber);
                                bundle.putString("schoolReportNumber", schoolReportNumber);
                                // The typed number is stored with putSerializable, which works
                                // because a String is Serializable.
                                bundle.putSerializable("subReportNumber2", etBianhao.getText().toString().trim());
                            }
                            // The context the form needs is passed along: version, check type,
                            // item code, the parent category, district and school.
                            bundle.putString("reportVersion", reportVersion);
                            bundle.putString("checkType", checkType);
                            bundle.putString("itemCode", getList.get(position).getItemCode());
                            // The parent category is serialized along with the child item.
                            bundle.putSerializable("parentData", tiJianItemBeanArrayList.get(level1));
                            bundle.putString("county", countyCode);
                            bundle.putString("countyNote", countyName);
                            bundle.putString("unitId", schoolId);
                            bundle.putString("unitName", school);

                            // openActivity starts the form with this Bundle; any result comes back
                            // through the reload on resume.
                            openActivity(InspectionWriteFormActivity.class, bundle);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per item in this category's list.
            return getList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv1_name)
            TextView tv1_name;

            /**
             * Fills tv1_name through the generated child ViewBinding class.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
