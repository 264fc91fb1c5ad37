/*
 * Renders a home screen with a greeting, a grid of module tiles and a sign-in flow, and keeps two
 * badge counts on the tiles up to date. initView reads an int array from MyApplication and turns
 * each non-zero entry into a tile, two per row. While doing so it saves the badge TextViews of the
 * after-sale and approval tiles into fields. onResume and homeBtnClick read those fields to fire
 * badge requests; the approval count is summed across up to three chained requests before it is
 * shown. The sign button runs network, GPS and permission checks, then doRealGps, which takes one
 * location result, applies a distance rule for the OFFICE attendance type, and opens a dialog
 * whose confirm button posts the sign record to Api.signRecordApp_add.
 */
package com.sylelix.erp.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.NetworkUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.activity.LocationReviewActivity;
import com.sylelix.erp.view.activity.LoginActivity;
import com.sylelix.erp.view.dialog.CallPhoneFragment;
import com.sylelix.erp.view.module.approval.ApprovalMainActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.BuKaTabFragmentActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity;
import com.sylelix.erp.view.module.approval.overtime.OverTimeRecordActivity;
import com.sylelix.erp.view.module.bookmeal.BookMealMainActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionMainActivity;
import com.sylelix.erp.view.module.marketmanagement.MarketManagementMainActivity;
import com.sylelix.erp.view.module.postsale.PostSaleMainActivity;
import com.sylelix.erp.view.module.service.ApplyServiceActivity;
import com.sylelix.erp.view.module.service.ServiceRecordActivity;
import com.sylelix.erp.view.module.servicev2.WriteServiceActivity;
import com.sylelix.erp.view.module.sign.SignRecordListActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//首页
public class HomeFragment extends BaseFragment {

    Unbinder unbinder;

    /**
     * Views injected by ButterKnife from fragment_home. They hold values only between the bind in
     * onCreateView and the unbind in onDestroyView.
     */
    @BindView(R.id.tv_empName)
    TextView tvEmpName;
    @BindView(R.id.rl_ribao)
    RelativeLayout rlRibao;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.ll_line3)
    LinearLayout llLine3;
    @BindView(R.id.ptv_sign)
    PressableTextView ptvSign;
    @BindView(R.id.btn_post1)
    PressableTextView btnPost1;
    @BindView(R.id.rl_gysgl)
    RelativeLayout rlGysgl;
    @BindView(R.id.btn_post2)
    PressableTextView btnPost2;
    @BindView(R.id.rl_crkgl)
    RelativeLayout rlCrkgl;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;


    /**
     * Badge view of the approval tile. initView sets it only when the user holds
     * signRecordApp_showReviewGlLogo, and leaves it null otherwise. The approval request chain
     * writes its summed count here.
     */
    TextView targetApprovalTextViewTotal;

    /**
     * Layout id for the fragment's content view; the views bound above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Nothing is loaded here; the badge counts are requested from onResume instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * Builds the greeting, sizes the three fixed tiles, and rebuilds the permission-driven module
     * grid. It also picks the badge views that the request methods update later.
     */
    @Override
    protected void initView() {
        // The employee name is read from stored preferences with an empty default, so a missing
        // value shows just the greeting prefix.
        String empName = (String) SpUtils.get(mContext, "empName", "");
        tvEmpName.setText("你好, " + empName);
        // Tapping the name opens WriteServiceActivity only when Api.IP is non-null and contains
        // the text "192"; in every other case the tap does nothing.
        tvEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Api.IP != null) {
                    if (Api.IP.contains("192")) {
                        openActivity(WriteServiceActivity.class);
                    }
                }
            }
        });


        // Caches the screen size on MyApplication's static fields, then derives the tile edge.
        // Example: a 1080 px screen at 3x density, where dp2px(75) = 225, gives (1080 - 225) / 2 =
        // 427 px after integer division.
        MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
        MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
        int width = (MyApplication.screenWidth - DensityUtil.dp2px(75)) / 2;

        // The three fixed tiles only get their height changed to the tile edge; their width stays
        // as the layout defines it.
        ViewGroup.LayoutParams layoutParams1 = rlGysgl.getLayoutParams();
        layoutParams1.height = width;
        rlGysgl.setLayoutParams(layoutParams1);


        ViewGroup.LayoutParams layoutParams = rlRibao.getLayoutParams();
        layoutParams.height = width;
        rlRibao.setLayoutParams(layoutParams);


        ViewGroup.LayoutParams layoutParams2 = rlCrkgl.getLayoutParams();
        layoutParams2.height = width;
        rlCrkgl.setLayoutParams(layoutParams2);


        // Each array index stands for a fixed module (0 to 5, matched below), and a zero entry
        // means the tile is skipped.
        int[] leaderPermissions = MyApplication.getInstance().getMainActivityPermissions(mContext, MyApplication.mPermissions);
        // The rows are emptied first so that calling initView again rebuilds the grid rather than
        // appending duplicate tiles.
        llLine1.removeAllViews();
        llLine2.removeAllViews();
        llLine3.removeAllViews();
        // Index i picks both the label and icon and, through finalI, the click target. An index
        // above 5 would still produce a tile, but it gets no label change and its click does
        // nothing.
        for (int i = 0; i < leaderPermissions.length; i++) {
            if (leaderPermissions[i] != 0) {
                // Each tile is inflated without a parent, so it has no layout params until addView
                // gives it the row's defaults.
                View view = View.inflate(mContext, R.layout.item_main, null);
                RelativeLayout rl_group = view.findViewById(R.id.rl_group);
                TextView tv_msg = view.findViewById(R.id.tv_msg);
                // 消息提示数量
                TextView tv_ms = view.findViewById(R.id.tv_postsale_num);

                // Every badge starts hidden; only the after-sale and approval badges can later be
                // shown by the network callbacks.
                tv_ms.setVisibility(View.INVISIBLE);

                // Each branch sets the label and a top compound drawable. setBounds is required
                // because setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing
                // for a drawable without bounds.
                if (i == 1) {
                    //巡检管理
                    tv_msg.setText("巡检管理");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_inspection_management);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 2) {
                    //服务
                    tv_msg.setText("服务");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_service);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 3) {
                    //市场管理
                    tv_msg.setText("市场管理");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_market);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 4) {
                    //售后
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_getRedDotNumber, MyApplication.mPermissions)) {
                        // The after-sale badge is tracked only when the user may query its red-dot
                        // count. Otherwise the field is reset to null so httpRedDotNumber skips
                        // the request.
                        targetTextView = tv_ms;
                    } else {
                        targetTextView = null;
                    }
                    tv_msg.setText("售后");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_after_sale);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 5) {
                    //审批
                    tv_msg.setText("审批");
                    Drawable drawable = getResources().getDrawable(R.mipmap.shenpi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(null, drawable, null, null);
                    // Same pattern for the approval tile. httpApprovalNumber checks this field
                    // before starting its request chain.
                    if (MyApplication.getInstance().isExistPermission(
                            mContext, MyApplication.signRecordApp_showReviewGlLogo, MyApplication.mPermissions)) {
                        targetApprovalTextViewTotal = tv_ms;
                    } else {
                        targetApprovalTextViewTotal =null;
                    }
                } else if (i == 0) {
                    //预约用餐
                    tv_msg.setText("预约用餐");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_yyyc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(null, drawable, null, null);
                }
                // A final copy of i is captured by the click listener, since the loop variable
                // itself cannot be used inside the anonymous class.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the tile index. The service tile opens the apply screen
                        // when the user holds serviceTicketApp_add. Without it, the tile falls
                        // back to the record list if either list permission is present, and
                        // otherwise shows a no-permission toast.
                        if (finalI == 1) {
                            //巡检管理
                            openActivity(InspectionMainActivity.class);
                        } else if (finalI == 2) {
                            //服务
                            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.serviceTicketApp_add, MyApplication.mPermissions)) {
                                openActivity(ApplyServiceActivity.class);
                            } else {
                                boolean existPermission1 = MyApplication.getInstance().isExistPermission(mContext, MyApplication.serviceTicketApp_list, MyApplication.mPermissions);
                                boolean existPermission2 = MyApplication.getInstance().isExistPermission(mContext, MyApplication.serviceTicketApp_allList, MyApplication.mPermissions);
                                if (!existPermission1 && !existPermission2) {
                                    ToastUtils.showShortToast("无服务权限");
                                } else {
                                    openActivity(ServiceRecordActivity.class);
                                }
                            }

                        } else if (finalI == 3) {
                            //市场管理
                            openActivity(MarketManagementMainActivity.class);
                        } else if (finalI == 4) {
                            //售后
                            openActivity(PostSaleMainActivity.class);
                        } else if (finalI == 5) {
                            //审批
                            openActivity(ApprovalMainActivity.class);
                        } else if (finalI == 0) {
                            openActivity(BookMealMainActivity.class);
                        }
                    }
                });
                // Fills rows left to right, two tiles each. For example, five non-zero entries
                // give rows of 2, 2 and 1. A seventh non-zero entry finds every row full and is
                // not added.
                if (llLine1.getChildCount() < 2) {
                    llLine1.addView(view);
                } else if (llLine2.getChildCount() < 2) {
                    llLine2.addView(view);
                } else if (llLine3.getChildCount() < 2) {
                    llLine3.addView(view);
                }


                // Recomputes the same edge as in the earlier step for each tile, so every tile is
                // a square of (screenWidth - 75dp) / 2.
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                int width1 = (MyApplication.screenWidth - DensityUtil.dp2px(75)) / 2;

                // These are the params LinearLayout assigned during addView; the width and height
                // are overwritten with the square edge.
                ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
                layoutParams3.width = width1;
                layoutParams3.height = width1;
                view.setLayoutParams(layoutParams3);


                // Whenever a row holds two tiles, its second tile gets the edge width and a 25 dp
                // left margin. Example: on a 1080 px, 3x screen, 2 × 427 + 75 = 929 px of width is
                // used. The block reruns on every iteration, which is harmless because it writes
                // the same values each time.
                if (llLine3.getChildCount() == 2) {
                    View childAt = llLine3.getChildAt(1);
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams4.width = width1;
                    layoutParams4.setMargins(UIUtils.dp2px(25), 0, 0, 0);
                    childAt.setLayoutParams(layoutParams4);
                }
                if (llLine1.getChildCount() == 2) {
                    View childAt = llLine1.getChildAt(1);
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams4.width = width1;
                    layoutParams4.setMargins(UIUtils.dp2px(25), 0, 0, 0);
                    childAt.setLayoutParams(layoutParams4);
                }
                if (llLine2.getChildCount() == 2) {
                    View childAt = llLine2.getChildAt(1);
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams4.width = width1;
                    layoutParams4.setMargins(UIUtils.dp2px(25), 0, 0, 0);
                    childAt.setLayoutParams(layoutParams4);
                }


            }
        }


    }

    /**
     * Badge view of the after-sale tile, set by initView when the red-dot permission is present
     * and null otherwise. getRedDotNumber writes the count into it.
     */
    TextView targetTextView;

    /**
     * Both badges are refreshed each time the fragment resumes, so counts changed on other screens
     * show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        httpRedDotNumber();
        httpApprovalNumber();
    }

    /**
     * Starts the approval badge chain, but only if the user has the review logo permission and
     * initView kept a badge view. The first permitted request among overtime, business trip and
     * fill-card is made, and each request forwards its running sum to the next. With none of them
     * permitted, the badge is set to 0, which hides it.
     */
    private void httpApprovalNumber() {
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showReviewGlLogo, MyApplication.mPermissions)) {
            if (targetApprovalTextViewTotal != null) {
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_reviewList, MyApplication.mPermissions)) {
                    getTargetTextView1();
                } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)) {
                    getTargetTextView2(0);
                } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {
                    getTargetTextView3(0);
                } else {
                    showTotalTextView(0);
                }
            }
        }
    }

    /**
     * Requests the after-sale count only when the permission exists and the badge view was kept;
     * otherwise nothing is sent.
     */
    public void httpRedDotNumber() {
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_getRedDotNumber, MyApplication.mPermissions)) {
            if (targetTextView != null) {
                getRedDotNumber(targetTextView);
            }
        }
    }

    /**
     * Sends servicerId (the stored empIdentityId) only when the user lacks
     * aftermarketTicketApp_allList; with that permission the map is sent empty. The response's
     * getData() sets the badge: 0 hides it, 1 to 99 shows the number, and 100 or more shows "99+".
     */
    private void getRedDotNumber(TextView textView) {
        HashMap<String, String> map = new HashMap<>();
        if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_allList, MyApplication.mPermissions)) {
            map.put("servicerId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_getRedDotNumber, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
            @Override
            public void onSuccess(RowsModel rowsModel) {
                if (rowsModel != null) {
                    if (textView != null) {
                        if (rowsModel.getData() < 100) {
                            if (rowsModel.getData() == 0) {
                                textView.setVisibility(View.INVISIBLE);
                                textView.setText(String.valueOf(rowsModel.getData()));
                            } else {
                                textView.setVisibility(View.VISIBLE);
                                textView.setText(String.valueOf(rowsModel.getData()));
                            }
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("99+");
                        }
                    }
                } else {
                    if (textView != null) {
                        textView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Same refresh as onResume. It is public so the hosting screen can trigger a refresh without a
     * lifecycle change.
     */
    public void homeBtnClick() {
        httpRedDotNumber();
        httpApprovalNumber();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after super.onDestroyView clears the bound view references once the view hierarchy
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sign-in entry point. It stops at the first failed precondition in this order: no network,
     * location service off, then missing location permission. Only when all three pass does
     * doRealGps run.
     */
    @OnClick({R.id.ptv_sign})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            //签到
            case R.id.ptv_sign:
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils.showShortToast("网络连接异常,请检查网络！");
                    return;
                } else {
                    if (!UIUtils.isLocServiceEnable(mContext)) {
                        ToastUtils.showShortToast("手机未开启GPS功能,请开启后再试");
                        return;
                    } else {

                        // When the permission is missing, it is requested through XXPermissions
                        // and the method returns at once. doRealGps then runs later from the grant
                        // callback rather than on this path.
                        if (!UIUtils.hasLocationPermission(mContext)) {
                            XXPermissions.with(mContext)
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean allGranted) {
                                            // A full grant proceeds to location. A partial grant
                                            // only shows a toast, and only when fine location is
                                            // still not held.
                                            if (allGranted) {
                                                doRealGps();
                                            } else {
                                                //校验是否已被授予定位权限
                                                if (!XXPermissions.isHasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                                    ToastUtils.showShortToast("未能获取设备定位权限");
                                                }
                                            }
                                        }

                                        // On denial, a bottom dialog with a settings button is
                                        // shown instead of requesting again.
                                        @Override
                                        public void noPermission(List<String> denied, boolean never) {
                                            CallPhoneFragment.getInstance("1")
                                                    .setConvertListener(new CallPhoneFragment.ViewConvertListener() {
                                                        @Override
                                                        public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                                            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                                                            TextView tv_tel = (TextView) holder.getView(R.id.tv_tel);
                                                            tv_title.setText("开启权限!");
                                                            tv_tel.setText("您的定位权限被禁止，请手动开启。");
                                                            ((Button) holder.getView(R.id.btn_call)).setText("去开启");
                                                            holder.getView(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // Opens this app's system details screen, built from
                                                                    // the package name, so the user can enable location
                                                                    // there. NEW_TASK is added and the dialog is
                                                                    // dismissed afterwards.
                                                                    Intent intent = new Intent();
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                                                    intent.setData(uri);
                                                                    startActivity(intent);
                                                                    baseNiceDialog.dismiss();
                                                                }
                                                            });
                                                            holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    baseNiceDialog.dismiss();
                                                                }
                                                            });
                                                        }
                                                    })
                                                    .setDimAmount(0.2f)
                                                    .setMargin(20)
                                                    .setHeight(138)
                                                    .setOutCancel(true)
                                                    .setAnimStyle(R.style.Animation_Design_BottomSheetDialog)
                                                    .show(mContext.getSupportFragmentManager());
                                        }
                                    });
                            // Returning here keeps the else branch from also starting location
                            // while the permission request is pending.
                            return;
                        } else {
                            doRealGps();
                        }


                    }
                }
                break;
        }
    }


    /**
     * Runs one location attempt and shows the sign dialog. Repeat presses within 1000 ms, keyed by
     * the sign button id, are ignored. If the hosting activity is finishing, the app is exited and
     * the login screen opened instead of locating.
     */
    private void doRealGps() {
        if (!XClickUtil.isFastDoubleClick(R.id.ptv_sign, 1000)) {
            if (mContext.isFinishing()) {
                MyApplication.getInstance().exitApp();
                openActivity(LoginActivity.class);
                return;
            }

            // Shows a progress dialog that the location callback hides on every invocation.
            mContext.showDialog("定位中", true);
            // The one-element array is a mutable flag the callback can change. With the double
            // check under a class-level lock, only the first callback run builds the dialog, even
            // if the listener fires more than once. baiduPosition is given an empty ArrayList as
            // its last argument.
            final int[] flag = {0};
            //百度定位监听
            baiduPosition(new MyApplication.OnLocatonListener() {
                @Override
                public void locationSuccess(BDLocation location) {
                    mContext.hideDialog();
                    if (flag[0] == 0) {
                        synchronized (HomeFragment.class) {
                            if (flag[0] == 0) {
                                flag[0] = 1;
                                // All checks below read the mLocation field, not the callback's
                                // location argument. A null mLocation ends the attempt with a GPS
                                // toast.
                                if (null == mLocation) {
                                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                                } else {
                                    // The location must have both an address string and a
                                    // description, and non-zero latitude and longitude. Failing
                                    // either rule returns before any dialog appears.
                                    if (BaseActivity.isEmpty(mLocation.getAddrStr()) || BaseActivity.isEmpty(mLocation.getLocationDescribe())) {
                                        ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                                        return;
                                    }

                                    if (0 == mLocation.getLatitude() || 0 == mLocation.getLongitude()) {
                                        ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                                        return;
                                    }

                                    // Exactly one flag can become true. isOfficeFlag is set when
                                    // an OFFICE user is within range, and isNoOfficeFlag for any
                                    // other attendance type. When both stay false, the dialog
                                    // still opens but signing is refused.
                                    boolean isOfficeFlag = false;
                                    boolean isNoOfficeFlag = false;


                                    // Only the exact value "OFFICE" gets the distance check; an
                                    // empty or different attendance type skips it and always
                                    // passes.
                                    String attendType = (String) SpUtils.get(mContext, "attendType", "");//OFFICE 坐班
                                    if ("OFFICE".equals(attendType)) {
                                        //坐班
                                        double x = 0;
                                        // The stored office coordinates default to 0 when the
                                        // preference is empty. A non-empty value that is not
                                        // numeric would make parseDouble throw.
                                        double y = 0;

                                        if (!BaseActivity.isEmpty(((String) SpUtils.get(mContext, "gpsX", "")))) {
                                            x = Double.parseDouble(((String) SpUtils.get(mContext, "gpsX", "")));
                                        }
                                        if (!BaseActivity.isEmpty(((String) SpUtils.get(mContext, "gpsY", "")))) {
                                            y = Double.parseDouble(((String) SpUtils.get(mContext, "gpsY", "")));
                                        }
                                        // The stored gpsX is paired with the current longitude and
                                        // gpsY with the latitude, in that argument order.
                                        double distance = StringUtils.getDistance(x, y, mLocation.getLongitude(), mLocation.getLatitude());
                                        String empName = (String) SpUtils.get(mContext, "empName", "");
                                        // A distance greater than 150 (in getDistance's units)
                                        // counts as outside the sign area. Exactly 150 still
                                        // passes.
                                        if (distance > 150) {
                                            // Rounds to two decimals for the log text. Example:
                                            // 153.456 → round(15345.6) = 15346 → 153.46.
                                            long round = Math.round(distance * 100);
                                            double distance1 = (double) round / 100;
                                            String errorMessage = empName + "," + "gpsX=" + x + ",gpsY=" + y + ",distance=" + distance1 + ",当前经度:" + mLocation.getLongitude() + ",当前纬度=" + mLocation.getLatitude();
                                            ToastUtils.showShortToast("您不在打卡区域范围内.");
                                            // Both branches upload the same diagnostic text (name,
                                            // office point, rounded distance, current position).
                                            // The key is the current millis followed by the
                                            // current activity's simple class name, so each upload
                                            // is distinct.
                                            ExceptionUploadUtils.uploadSimpleE(BaseActivity.currentActity, System.currentTimeMillis() + BaseActivity.currentActity.getClass().getSimpleName(), errorMessage);
                                        } else {
                                            String empName1 = (String) SpUtils.get(mContext, "empName", "");
                                            long round = Math.round(distance * 100);
                                            double distance1 = (double) round / 100;
                                            String errorMessage = empName1 + "," + "gpsX=" + x + ",gpsY=" + y + ",distance=" + distance1 + ",当前经度:" + mLocation.getLongitude() + ",当前纬度=" + mLocation.getLatitude();
                                            ExceptionUploadUtils.uploadSimpleE(BaseActivity.currentActity, System.currentTimeMillis() + BaseActivity.currentActity.getClass().getSimpleName(), errorMessage);
                                            isOfficeFlag = true;
                                        }
                                    } else {
                                        //非坐班
                                        //验证通过
                                        isNoOfficeFlag = true;
                                    }

                                    // Final copies let the dialog listeners read the verification
                                    // result.
                                    final boolean finalIsOfficeFlag = isOfficeFlag;
                                    final boolean finalIsNoOfficeFlag = isNoOfficeFlag;
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.dialog_sign)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                                    final EditText et_remark = holder.getView(R.id.et_remark);
                                                    // The remark box can be edited only when
                                                    // verification passed.
                                                    et_remark.setEnabled(finalIsOfficeFlag || finalIsNoOfficeFlag);

                                                    PressableTextView ok = (PressableTextView) holder.getView(R.id.ok);


                                                    final TextView message = (TextView) holder.getView(R.id.message);

                                                    // The dialog's address text follows the same
                                                    // selection rules as signPosition in the confirm
                                                    // handler, and the two must be kept identical. When
                                                    // the location description is blank, the text is
                                                    // left unset.
                                                    message.setText("签到说明(选填)");
                                                    TextView tv_sign_address = (TextView) holder.getView(R.id.tv_sign_address);
                                                    if (null != mLocation) {
                                                        String locationDescribe = mLocation.getLocationDescribe();
                                                        if (BaseActivity.isNotBlank(locationDescribe)) {
                                                            final String signLocateName = (String) SpUtils.get(mContext, "signLocateName", "");
                                                            // If verification failed, the raw address plus
                                                            // description is shown. If it passed and
                                                            // signLocateName is stored, OFFICE users see
                                                            // signLocateName. Others see it only when their
                                                            // address matches a keyword group and signLocateName
                                                            // contains that group's marker; otherwise the raw
                                                            // address is shown.
                                                            if (finalIsOfficeFlag || finalIsNoOfficeFlag) {
                                                                if (BaseActivity.isNotBlank(signLocateName)) {
                                                                    if ("OFFICE".equals(attendType)) {
                                                                        tv_sign_address.setText(signLocateName);
                                                                    } else {
                                                                        // The keyword check runs on the address string
                                                                        // joined with the description, so a match in either
                                                                        // part counts.
                                                                        String addresLocation = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                                                        if (addresLocation.contains("启迪协信")) {
                                                                            if (signLocateName.contains("津湖")) {
                                                                                tv_sign_address.setText(signLocateName);
                                                                            } else {
                                                                                tv_sign_address.setText(StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                                            }
                                                                        } else if (addresLocation.contains("港西路") || addresLocation.contains("建设道") || addresLocation.contains("官港湖") || addresLocation.contains("华盛六小区") || addresLocation.contains("湖畔家园") || addresLocation.contains("红霞路") || addresLocation.contains("建民道")) {
                                                                            if (signLocateName.contains("领丰")) {
                                                                                tv_sign_address.setText(signLocateName);
                                                                            } else {
                                                                                tv_sign_address.setText(StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                                            }
                                                                        } else {
                                                                            tv_sign_address.setText(StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                                        }
                                                                    }
                                                                } else {
                                                                    // With no stored signLocateName, a match in the
                                                                    // first keyword group shows one fixed label and a
                                                                    // match in the second shows another. Anything else
                                                                    // shows the raw address.
                                                                    String addresLocation = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                                                    if (addresLocation.contains("启迪协信")) {
                                                                        tv_sign_address.setText("示例甲单位");
                                                                    } else if (addresLocation.contains("港西路") || addresLocation.contains("建设道") || addresLocation.contains("官港湖") || addresLocation.contains("华盛六小区") || addresLocation.contains("湖畔家园") || addresLocation.contains("红霞路") || addresLocation.contains("建民道")) {
                                                                        tv_sign_address.setText("示例乙单位");
                                                                    } else {
                                                                        tv_sign_address.setText(StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                                    }
                                                                }
                                                            } else {
                                                                tv_sign_address.setText(StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                            }
                                                        }


                                                        // Tapping the address opens LocationReviewActivity
                                                        // with mLocation passed as a Parcelable, and closes
                                                        // the dialog.
                                                        tv_sign_address.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putParcelable("mLocation", mLocation);
                                                                openActivity(LocationReviewActivity.class, bundle);
                                                                dialog.dismiss();
                                                            }
                                                        });

                                                    }

                                                    // Each close or navigation handler hides the soft
                                                    // keyboard using the remark box's window token
                                                    // before dismissing. This stops the keyboard from
                                                    // staying open after the dialog is gone.
                                                    holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                            imm1.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                            imm1.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    // Two controls open the sign record list, and both
                                                    // behave the same way.
                                                    holder.setOnClickListener(R.id.tv_sign_list, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            //签到记录
                                                            InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                            imm1.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘
                                                            openActivity(SignRecordListActivity.class);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    holder.setOnClickListener(R.id.ptv_signlist, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            //签到记录
                                                            InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                            imm1.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘
                                                            openActivity(SignRecordListActivity.class);
                                                            dialog.dismiss();
                                                        }
                                                    });

                                                    // Builds the sign request from the remark, the
                                                    // stored employee fields and the current position.
                                                    // The request is sent only when verification passed
                                                    // and the chosen signPosition is not blank.
                                                    holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                            imm1.hideSoftInputFromWindow(et_remark.getWindowToken(), 0); //强制隐藏键盘
                                                            HashMap<String, String> map = new HashMap<>();
                                                            map.put("remark", et_remark.getText().toString().trim());
                                                            map.put("empId", (String) SpUtils.get(mContext, "empId", ""));
                                                            map.put("empIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                                                            map.put("empName", (String) SpUtils.get(mContext, "empName", ""));
                                                            // Repeats the dialog's address selection to fill
                                                            // signPosition. A blank location description stores
                                                            // an empty signPosition, which the blank check below
                                                            // then rejects with a retry toast.
                                                            if (null != mLocation) {
                                                                String locationDescribe = mLocation.getLocationDescribe();
                                                                if (BaseActivity.isNotBlank(locationDescribe)) {
                                                                    final String signLocateName = (String) SpUtils.get(mContext, "signLocateName", "");
                                                                    if (finalIsOfficeFlag || finalIsNoOfficeFlag) {
                                                                        if (BaseActivity.isNotBlank(signLocateName)) {
                                                                            if ("OFFICE".equals(attendType)) {
                                                                                map.put("signPosition", signLocateName);
                                                                            } else {
                                                                                String addresLocation = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                                                                if (addresLocation.contains("启迪协信")) {
                                                                                    if (signLocateName.contains("津湖")) {
                                                                                        map.put("signPosition", signLocateName);
                                                                                    } else {
                                                                                        map.put("signPosition", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                                                    }
                                                                                } else if (addresLocation.contains("港西路") || addresLocation.contains("建设道") || addresLocation.contains("官港湖") || addresLocation.contains("华盛六小区") || addresLocation.contains("湖畔家园") || addresLocation.contains("红霞路") || addresLocation.contains("建民道")) {
                                                                                    if (signLocateName.contains("领丰")) {
                                                                                        map.put("signPosition", signLocateName);
                                                                                    } else {
                                                                                        map.put("signPosition", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));
                                                                                    }
                                                                                } else {
                                                                                    map.put("signPosition", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(locationDescribe));

                                                                                }
                                                                            }
                                                                        } else {
                                                                            String addresLocation = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                                                            if (addresLocation.contains("启迪协信")) {
                                                                                map.put("signPosition", "示例甲单位");
                                                                            } else if (addresLocation.contains("港西路") || addresLocation.contains("建设道") || addresLocation.contains("官港湖") || addresLocation.contains("华盛六小区") || addresLocation.contains("湖畔家园") || addresLocation.contains("红霞路") || addresLocation.contains("建民道")) {
                                                                                map.put("signPosition", "示例乙单位");
                                                                            } else {
                                                                                map.put("signPosition", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                                                                            }

                                                                        }
                                                                    } else {
                                                                        map.put("signPosition", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                                                                    }
                                                                } else {
                                                                    map.put("signPosition", "");
                                                                }
                                                            }
                                                            // Coordinates are sent as strings: positionX is the
                                                            // longitude and positionY the latitude, matching the
                                                            // order used in the distance check.
                                                            map.put("positionX", "" + mLocation.getLongitude());
                                                            map.put("positionY", "" + mLocation.getLatitude());
                                                            map.put("status", "ACTIVITY");

                                                            map.put("attendType", (String) SpUtils.get(mContext, "attendType", ""));
                                                            // When verification passed, the dialog closes right
                                                            // after the request is started or rejected, without
                                                            // waiting for the response. When it failed, the
                                                            // dialog stays open and only the out-of-area toast
                                                            // is shown.
                                                            if (finalIsOfficeFlag || finalIsNoOfficeFlag) {
                                                                //验证通过
                                                                if (BaseActivity.isNotBlank(map.get("signPosition"))) {
                                                                    //签到
                                                                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.signRecordApp_add, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                                                        // A non-zero getData() is reported as success, and
                                                                        // zero or a null model as failure, each with its own
                                                                        // toast text.
                                                                        @Override
                                                                        public void onSuccess(RowsModel rowsModel) {
                                                                            if (null != rowsModel) {
                                                                                if (rowsModel.getData() != 0) {
                                                                                    ToastUtils.showShortToast("打卡成功!");
                                                                                } else {
                                                                                    ToastUtils.showShortToast("打卡失败。");
                                                                                }
                                                                            } else {
                                                                                ToastUtils.showShortToast("打卡失败！");
                                                                            }
                                                                        }
                                                                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                                                } else {
                                                                    ToastUtils.showShortToast("获取定位信息失败，请重试!");
                                                                }

                                                                dialog.dismiss();
                                                            } else {
                                                                ToastUtils.showShortToast("您不在打卡区域范围内.");
                                                            }
                                                        }
                                                    });
                                                }
                                            })
                                            .setMargin(15)
                                            .setOutCancel(true)
                                            .show(mContext.getSupportFragmentManager());
                                }
                            }
                        }
                    }
                }
            }, new ArrayList<String>());
        }
    }


    /**
     * First step of the approval chain: pending overtime records, page 1 of 10 rows, filtered by
     * the user's identity id as leader. Holding overtimeRecordApp_showAll switches to the show-all
     * endpoint.
     */
    private void getTargetTextView1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("status", "PENDING");//PENDING 待审核
        String url = Api.overtimeRecordApp_reviewList;
        boolean existPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_showAll, MyApplication.mPermissions);
        if (existPermission) {
            //审批所有人
            url = Api.overtimeRecordApp_showAll;
        }
        String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
        map.put("leaderIdentityId", empIdentityId);

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, OverTimeRecordActivity.OverTimeRecordModel.class, new HttpAbstractSub<OverTimeRecordActivity.OverTimeRecordModel>() {
            @Override
            public void onSuccess(OverTimeRecordActivity.OverTimeRecordModel overTimeRecordModel) {
                // getRecords() from the response is taken as the overtime count and passed to the
                // next permitted step, or shown directly if none remains. A null model passes 0
                // forward, so a later step's count can still appear.
                if (overTimeRecordModel != null) {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)) {
                        getTargetTextView2(overTimeRecordModel.getRecords());
                    } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {
                        getTargetTextView3(overTimeRecordModel.getRecords());
                    } else {
                        showTotalTextView(overTimeRecordModel.getRecords());
                    }
                } else {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)) {
                        getTargetTextView2(0);
                    } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {
                        getTargetTextView3(0);
                    } else {
                        showTotalTextView(0);
                    }

                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Second step: pending business-trip records, built the same way as the overtime request. Its
     * getRecords() is added to the carried count. Example: 3 overtime plus 5 trips passes 8
     * forward.
     */
    private void getTargetTextView2(int overTimeRecords) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("status", "PENDING");//PENDING 待审核
        String url = Api.businessTripReportApp_reviewList;
        boolean existPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_showAll, MyApplication.mPermissions);
        if (existPermission) {
            //审批所有人
            url = Api.businessTripReportApp_showAll;
        }
        String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
        map.put("leaderIdentityId", empIdentityId);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, BusinessTripRecordActivity.BusinessTripRecordModel.class, new HttpAbstractSub<BusinessTripRecordActivity.BusinessTripRecordModel>() {
            @Override
            public void onSuccess(BusinessTripRecordActivity.BusinessTripRecordModel businessTripRecordModel) {
                if (businessTripRecordModel != null) {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {
                        getTargetTextView3(businessTripRecordModel.getRecords() + overTimeRecords);
                    } else {
                        showTotalTextView(businessTripRecordModel.getRecords() + overTimeRecords);
                    }
                } else {
                    // On a null response, only the carried count moves forward, so the earlier
                    // total is kept.
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {
                        getTargetTextView3(overTimeRecords);
                    } else {
                        showTotalTextView(overTimeRecords);
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    /**
     * Last step: pending fill-card records. Unlike the other steps, the page number comes from
     * BuKaTabFragmentActivity.unDealPage instead of a fixed 1. Holding
     * signRecordApp_showAllFillCard switches to the show-all endpoint.
     */
    private void getTargetTextView3(int overTimeRecords1) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", BuKaTabFragmentActivity.unDealPage + "");
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("status", "PENDING");//PENDING 待审核
        String url = Api.signRecordApp_listAuditFillCard;
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllFillCard, MyApplication.mPermissions)) {
            //审批所有人
            url = Api.signRecordApp_showAllFillCard;
        }
        String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
        map.put("leaderIdentityId", empIdentityId);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, BuKaRecordActivity.ListFillCardModel.class, new HttpAbstractSub<BuKaRecordActivity.ListFillCardModel>() {
            @Override
            public void onSuccess(BuKaRecordActivity.ListFillCardModel listFillCardModel) {
                // The final sum is written only if the approval badge view is still set. Example:
                // 8 carried plus 4 fill-card records displays 12.
                if (listFillCardModel != null) {
                    if (targetApprovalTextViewTotal != null) {
                        showTotalTextView(listFillCardModel.getRecords() + overTimeRecords1);
                    }
                } else {
                    if (targetApprovalTextViewTotal != null) {
                        showTotalTextView(overTimeRecords1);
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    /**
     * Writes the approval total using the same rules as the after-sale badge: 0 hides it, 1 to 99
     * shows the number, and 100 or more shows "99+". It does not null-check
     * targetApprovalTextViewTotal, so callers must only reach it when initView has set that field.
     */
    private void showTotalTextView(int totalNum) {
        {
            if (totalNum < 100) {
                if (totalNum == 0) {
                    targetApprovalTextViewTotal.setVisibility(View.INVISIBLE);
                    targetApprovalTextViewTotal.setText(String.valueOf(totalNum));
                } else {
                    targetApprovalTextViewTotal.setVisibility(View.VISIBLE);
                    targetApprovalTextViewTotal.setText(String.valueOf(totalNum));
                }
            } else {
                targetApprovalTextViewTotal.setVisibility(View.VISIBLE);
                targetApprovalTextViewTotal.setText("99+");
            }
        }
    }


}
