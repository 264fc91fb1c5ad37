/*
 * Drives the home screen: it greets the employee, builds a grid of module tiles from a permission
 * array, shows an after-sale badge count, runs location-checked attendance sign-in through a
 * dialog, and keeps push tags and crash uploads current. initView builds the views, creates the
 * crash DAO and registers the local push receiver. onResume uses that DAO and the badge view
 * chosen in initView, then refreshes push tags, uploads pending crash records and reloads the
 * badge. The sign button checks mLocation and posts a sign record from a dialog. The back key
 * needs two presses within two seconds to exit.
 */
package com.sylelix.erp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.TagAliasOperatorHelper;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.db.CrashDAO;
import com.sylelix.erp.db.CrashDAOImpl;
import com.sylelix.erp.db.CrashHolder;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.ExampleUtil;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.inspectionmanage.InspectionMainActivity;
import com.sylelix.erp.view.module.marketmanagement.MarketManagementMainActivity;
import com.sylelix.erp.view.module.postsale.PostSaleMainActivity;
import com.sylelix.erp.view.module.service.ApplyServiceActivity;
import com.sylelix.erp.view.module.service.ServiceRecordActivity;
import com.sylelix.erp.view.module.sign.SignRecordListActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.sylelix.erp.vo.ERPKzVo;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseActivity {
    /**
     * Set true in onResume and false in onPause; public and static so other code can tell whether
     * this screen is showing.
     */
    public static boolean isForeground = false;
    /**
     * Action of the local broadcast that MessageReceiver listens for; the receiver ignores intents
     * with any other action.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_empName)
    TextView tvEmpName;
    @BindView(R.id.ptv_sign)
    PressableTextView ptvSign;
    @BindView(R.id.rl_gysgl)
    RelativeLayout rlGysgl;
    @BindView(R.id.rl_ribao)
    RelativeLayout rlRibao;
    @BindView(R.id.rl_crkgl)
    RelativeLayout rlCrkgl;
    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    /**
     * Created in initView and shared with MyApplication; onResume queries it, so initView must
     * have run before the first onResume.
     */
    CrashDAO crashDAO;
    @BindView(R.id.btn_post1)
    PressableTextView btnPost1;
    @BindView(R.id.btn_post2)
    PressableTextView btnPost2;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;

    /**
     * Registered with LocalBroadcastManager in initView and unregistered in onDestroy.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long firstTime = 0;
    /**
     * Badge view of the after-sale tile, set in initView only when that tile is built and the
     * red-dot permission exists, otherwise null; onResume skips the badge request while it is
     * null.
     */
    TextView targetTextView;

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Push tags are set again on every resume, not only at startup.
        setJpushJiGuanCode();

        // Steps on each resume: fetch control data, upload the last stored exception, then
        // batch-upload crash rows not yet marked uploaded.
        ExceptionUploadUtils.getErpKzVo(new ExceptionUploadUtils.ERPKzEndListener() {
            @Override
            public void onRequestControlEnd(ERPKzVo erpKzVo, BmobException e) {

            }
        });

        ExceptionUploadUtils.uploadLastException(mContext, new ExceptionUploadUtils.EndListener() {
            @Override
            public void onEnd() {

            }
        }, 0);

        // The isuploaded column is matched against the text "false"; a null or empty result skips
        // the batch upload.
        List<CrashHolder> data = crashDAO.getByProperty("isuploaded", "false");
        if(null!=data&&0<data.size()){
            ExceptionUploadUtils.uploadSimpleE(mContext,data,crashDAO,0,true);
        }
        //判断权限
        MyApplication myApplication = MyApplication.getInstance();
        // The badge is refreshed on every resume only if the user has the red-dot permission and
        // initView picked a badge view.
        boolean flag = myApplication.isExistPermission(mContext,
                MyApplication.aftermarketTicketApp_getRedDotNumber, MyApplication.mPermissions);
        if (flag) {
            if (targetTextView != null)
                getRedDotNumber(targetTextView);
        }
    }

    /**
     * Requests the after-sale ticket count and shows it on textView. Without the list-all
     * permission the request is narrowed to this employee by sending the cached empIdentityId as
     * servicerId; with it, no filter is sent.
     */
    private void getRedDotNumber(final TextView textView) {
        HashMap<String, String> params = new HashMap<String, String>();
        //判断权限
        MyApplication myApplication = MyApplication.getInstance();
        boolean flag = myApplication.isExistPermission(mContext,
                MyApplication.aftermarketTicketApp_allList, MyApplication.mPermissions);
        if (!flag) {
            params.put("servicerId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_getRedDotNumber,
                params, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                    @Override
                    public void onSuccess(RowsModel model) {
                        // Count display: 0 hides the badge, 1 to 99 show the number, and 100 or
                        // more show a capped label; e.g. 7 shows "7" and 150 shows "99+". A null
                        // model hides the badge.
                        if (null != model) {
                            if (null != textView) {
                                if (model.getData() < 100) {
                                    if (0 == model.getData()) {
                                        textView.setVisibility(View.INVISIBLE);
                                        textView.setText(String.valueOf(model.getData()));
                                    } else {
                                        textView.setVisibility(View.VISIBLE);
                                        textView.setText(String.valueOf(model.getData()));
                                    }


                                } else {
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setText("99+");
                                }
                            }
                        } else {
                            if (null != textView) {
                                textView.setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, the reverse of the order used in onResume.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver, which initView calls; the receiver must have been
        // registered by then.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    // 推送
    public void registerMessageReceiver() {
        // Registers the receiver with the app-local broadcast manager, so only broadcasts sent
        // inside this process reach it. Called once from initView.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // The greeting uses the employee name cached in shared preferences.
        String empName = (String) SpUtils.get(mContext, "empName", "");
        tvEmpName.setText("你好, " + empName);
        // Starts a location request so mLocation can be filled before the sign button is pressed.
        baiduPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation bdLocation) {
                if (null != mLocation) {
                    String locationDescribe = mLocation.getLocationDescribe();
                    if (isNotBlank(locationDescribe) && locationDescribe.contains("启迪协信")) {
                    }
                }
            }
        });
        tvEmpName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name opens market management only when Api.IP is set and contains
                // "192"; otherwise the tap does nothing.
                if (null != Api.IP) {
                    if (Api.IP.contains("192")) {
                        openActivity(MarketManagementMainActivity.class);
                    }
                }
            }
        });
        //以下用于设置主页3个子条目大小相等
        MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
        MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
        // Tile side is half of the screen width minus 75dp. E.g. a 1080px screen at density 3
        // gives (1080 - 225) / 2 = 427px, the integer division dropping the half pixel.
        int rlGysglWidth = (MyApplication.screenWidth - DensityUtil.dp2px(75)) / 2;
        // The crash DAO is created here, before onResume needs it, and shared through
        // MyApplication.
        crashDAO = new CrashDAOImpl(mContext);
        MyApplication.getInstance().setCrashDao(crashDAO);

        // The three fixed tiles get the computed size as height only; their widths stay as the
        // layout defines them.
        ViewGroup.LayoutParams lp = rlGysgl.getLayoutParams();
        lp.height = rlGysglWidth;
        rlGysgl.setLayoutParams(lp);

        ViewGroup.LayoutParams lp1 = rlRibao.getLayoutParams();
        lp1.height = rlGysglWidth;
        rlRibao.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = rlCrkgl.getLayoutParams();
        lp2.height = rlGysglWidth;
        rlCrkgl.setLayoutParams(lp2);

        //初始化推送
        registerMessageReceiver();

        // One entry per module tile, indexed 0 to 3 as inspection, service, market and after-sale;
        // a nonzero entry shows the tile. Both rows are cleared first so a repeat call does not
        // add duplicate tiles.
        int[] permissions = MyApplication.getInstance().getMainActivityPermissions(mContext, MyApplication.mPermissions);
        llLine1.removeAllViews();
        llLine2.removeAllViews();
        for (int i = 0; i < permissions.length; i++) {
            if (0 != permissions[i]) {
                // Inflated with a null parent, the view has no layout params until it is added to
                // a row, which is why its size is set only after addView.
                View view = View.inflate(mContext, R.layout.item_main, null);
                RelativeLayout rlGroup = view.findViewById(R.id.rl_group);
                TextView tvMsg = view.findViewById(R.id.tv_msg);
                TextView tvPostSaleNum = view.findViewById(R.id.tv_postsale_num);
                // Badges start hidden; only the after-sale one may be shown later by
                // getRedDotNumber.
                tvPostSaleNum.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    tvMsg.setText("巡检管理");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_inspection_management);
                    // setCompoundDrawables needs bounds set first, so each icon is bounded at its
                    // minimum size and placed above the label.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMsg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 1) {
                    tvMsg.setText("服务");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_service);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMsg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 2) {
                    tvMsg.setText("市场管理");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_market);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMsg.setCompoundDrawables(null, drawable, null, null);
                } else if (i == 3) {
                    boolean aftermarketTicketApp_getRedDotNumber = MyApplication.getInstance().isExistPermission(mContext,
                            MyApplication.aftermarketTicketApp_getRedDotNumber, MyApplication.mPermissions);

                    // The after-sale badge becomes the refresh target only with the red-dot
                    // permission; otherwise any earlier target is dropped.
                    if (aftermarketTicketApp_getRedDotNumber) targetTextView = tvPostSaleNum;
                    else targetTextView = null;
                    tvMsg.setText("售后");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_after_sale);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMsg.setCompoundDrawables(null, drawable, null, null);
                }

                // Final copy of the loop index for the listener; each tile's click is routed by
                // this index.
                int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (0 == finalI) {
                            openActivity(InspectionMainActivity.class);
                        } else if (1 == finalI) {
                            //判断权限
                            boolean aftermarketTicketApp_add = MyApplication.getInstance().isExistPermission(mContext,
                                    MyApplication.serviceTicketApp_add, MyApplication.mPermissions);
                            // Users who may add service tickets open the apply screen; all others
                            // open the record list.
                            if (aftermarketTicketApp_add) {
                                openActivity(ApplyServiceActivity.class);
                            } else {
                                openActivity(ServiceRecordActivity.class);
                            }
                        } else if (2 == finalI) {
                            openActivity(MarketManagementMainActivity.class);
                        } else if (3 == finalI) {
                            openActivity(PostSaleMainActivity.class);
                        }
                    }
                });

                // The first two tiles built go in the first row and all later ones in the second;
                // e.g. with permissions {1,0,1,1}, inspection and market fill row one and
                // after-sale starts row two.
                if (llLine1.getChildCount() < 2) {
                    llLine1.addView(view);
                } else {
                    llLine2.addView(view);
                }

                // Screen size and tile side are recomputed for each tile, giving the same value as
                // before the loop.
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                rlGysglWidth = (MyApplication.screenWidth - DensityUtil.dp2px(75)) / 2;
                // Each module tile is made square at the computed side.
                ViewGroup.LayoutParams lp3 = view.getLayoutParams();
                lp3.width = rlGysglWidth;
                lp3.height = rlGysglWidth;
                view.setLayoutParams(lp3);
                // Once a row holds two tiles, its second tile gets a 25dp left margin to separate
                // it from the first; later iterations set the same values again.
                if (2 == llLine1.getChildCount()) {
                    View view1 = llLine1.getChildAt(1);
                    LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) view1.getLayoutParams();
                    lp4.width = rlGysglWidth;
                    lp4.setMargins(UIUtils.dp2px(25), 0, 0, 0);
                    view1.setLayoutParams(lp4);
                }
                if (2 == llLine2.getChildCount()) {
                    View view1 = llLine2.getChildAt(1);
                    LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) view1.getLayoutParams();
                    lp5.width = rlGysglWidth;
                    lp5.setMargins(UIUtils.dp2px(25), 0, 0, 0);
                    view1.setLayoutParams(lp5);
                }
            }
        }
    }

    @Override
    protected void initData() {

        checkVersion();
    }

    @OnClick(R.id.ptv_sign)
    public void onViewClicked1(View view) {
        // Sign-in needs three location checks to pass: a location exists, its address and
        // description are non-empty, and neither coordinate is exactly 0.0. Each failure shows a
        // toast, starts a fresh location request and returns, so the user must press again once a
        // new fix arrives.
        switch (view.getId()) {
            case R.id.ptv_sign:
                if (null == mLocation) {
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    baiduPosition(new MyApplication.OnLocatonListener() {
                        @Override
                        public void locationSuccess(BDLocation bdLocation) {
                            if (null != mLocation) {
                                String locationDescribe = mLocation.getLocationDescribe();
                                if (isNotBlank(locationDescribe) && locationDescribe.contains("启迪协信")) {
                                }
                            }
                        }
                    });
                    return;
                }
                if (isEmpty(mLocation.getAddrStr()) || isEmpty(mLocation.getLocationDescribe())) {
                    ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                    baiduPosition(new MyApplication.OnLocatonListener() {
                        @Override
                        public void locationSuccess(BDLocation bdLocation) {
                            if (null != mLocation) {
                                String locationDescribe = mLocation.getLocationDescribe();
                                if (isNotBlank(locationDescribe) && locationDescribe.contains("启迪协信")) {
                                }
                            }
                        }
                    });
                    return;
                }

                // Exactly 0.0 counts as a failed fix, so a point on the equator or prime meridian
                // is rejected as well.
                if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
                    ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                    baiduPosition(new MyApplication.OnLocatonListener() {
                        @Override
                        public void locationSuccess(BDLocation bdLocation) {
                            if (null != mLocation) {
                                String locationDescribe = mLocation.getLocationDescribe();
                                if (isNotBlank(locationDescribe) && locationDescribe.contains("启迪协信")) {
                                }
                            }
                        }
                    });
                    return;
                }

                // A second press within 1000ms is ignored for opening the dialog; the location
                // refresh after this block still runs.
                if (!XClickUtil.isFastDoubleClick(R.id.ptv_sign, 1000)) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_sign)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    // The dialog views are wired each time NiceDialog converts its
                                    // layout.
                                    final EditText et_remark = (EditText) holder.getView(R.id.et_remark);
                                    TextView tvMessage = (TextView) holder.getView(R.id.message);
                                    tvMessage.setText("签到说明(选填)");
                                    TextView textView = (TextView) holder.getView(R.id.tv_sign_address);
                                    // If the description contains a fixed substring, a fixed
                                    // company label is shown instead; otherwise the address and
                                    // description are joined through filternull. A blank
                                    // description leaves the text as the layout sets it.
                                    if (null != mLocation) {
                                        String locationDescribe = mLocation.getLocationDescribe();
                                        if (isNotBlank(locationDescribe)) {
                                            if (locationDescribe.contains("启迪协信")) {
                                                locationDescribe = "示例科技有限公司";
                                                textView.setText(locationDescribe);
                                            } else {
                                                textView.setText(StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                                            }
                                        }
                                    }
                                    // Every dialog button first hides the soft keyboard from the
                                    // remark field. Cancel and close then dismiss; the two
                                    // sign-list buttons open the record list and leave the dialog
                                    // open.
                                    holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 隐藏软键盘
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 隐藏软键盘
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_sign_list, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 隐藏软键盘
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            openActivity(SignRecordListActivity.class);
                                        }
                                    });
                                    holder.setOnClickListener(R.id.ptv_signlist, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 隐藏软键盘
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            openActivity(SignRecordListActivity.class);
                                        }
                                    });
                                    holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 隐藏软键盘
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                            // Builds the sign request from the trimmed remark, the
                                            // employee ids and name cached in preferences, the
                                            // position text, the coordinates and the cached
                                            // attendance type.
                                            HashMap<String, String> params = new HashMap<String, String>();
                                            String remark = et_remark.getText().toString().trim();
                                            params.put("remark", remark);
                                            params.put("empId", (String) SpUtils.get(mContext, "empId", ""));
                                            params.put("empIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                                            params.put("empName", (String) SpUtils.get(mContext, "empName", ""));
                                            // signPosition follows the same rule as the address
                                            // shown in the dialog and is left out when the
                                            // description is blank.
                                            if (null != mLocation) {
                                                String locationDescribe = mLocation.getLocationDescribe();
                                                if (isNotBlank(locationDescribe)) {
                                                    if (locationDescribe.contains("启迪协信")) {
                                                        locationDescribe = "示例科技有限公司";
                                                        params.put("signPosition", locationDescribe);
                                                    } else {
                                                        String string = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                                        params.put("signPosition", string);
                                                    }
                                                }
                                            }
                                            // Longitude goes in positionX and latitude in
                                            // positionY, the same order as gpsX and gpsY for the
                                            // office point below.
                                            params.put("positionX", "" + mLocation.getLongitude());
                                            params.put("positionY", "" + mLocation.getLatitude());
                                            params.put("status", "ACTIVITY");
                                            String type = (String) SpUtils.get(mContext, "attendType", "");
                                            params.put("attendType", type);

                                            // OFFICE attendance must be within 50m of the office
                                            // point stored as gpsX (longitude) and gpsY
                                            // (latitude); other types skip this check. The toast
                                            // rounds to two decimals, e.g. 63.456m gives
                                            // round(6345.6) / 100.0 = 63.46.
                                            if ("OFFICE".equals(type)) {
                                                double lngDest = Double.parseDouble((String) SpUtils.get(mContext, "gpsX", ""));
                                                double latDest = Double.parseDouble((String) SpUtils.get(mContext, "gpsY", ""));
                                                final double distance = StringUtils.getDistance(lngDest, latDest, mLocation.getLongitude(), mLocation.getLatitude());
                                                if (distance > 50) {
                                                    ToastUtils.showShortToast("您不在打卡区域范围内" + "." + "距公司" + Math.round(distance * 100) / 100.0 + "米");
                                                    baiduPosition(new MyApplication.OnLocatonListener() {
                                                        @Override
                                                        public void locationSuccess(BDLocation bdLocation) {
                                                            if (null != mLocation) {
                                                                String locationDescribe = mLocation.getLocationDescribe();
                                                                if (isNotBlank(locationDescribe) && locationDescribe.contains("启迪协信")) {
                                                                }
                                                            }
                                                        }
                                                    });
                                                    // Returning here sends nothing and keeps the dialog
                                                    // open for another attempt once the new location
                                                    // request completes.
                                                    return;
                                                } else {
                                                    ToastUtils.showShortToast("距示例科技公司" + Math.round(distance * 100) / 100.0 + "米" + "," + "可以打卡");
                                                }
                                            }
                                            // The request is sent and the dialog dismissed at
                                            // once; the result arrives later as a toast, and any
                                            // nonzero data value counts as success.
                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.signRecordApp_add,
                                                    params, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                                        @Override
                                                        public void onSuccess(RowsModel model) {
                                                            if (null != model) {
                                                                if (0 != model.getData()) {
                                                                    ToastUtils.showShortToast("打卡成功");
                                                                } else {
                                                                    ToastUtils.showShortToast("打卡失败。");
                                                                }
                                                            } else {
                                                                ToastUtils.showShortToast("打卡失败！");
                                                            }
                                                        }
                                                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setMargin(15)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }
                // Any press that passes the three location checks requests a fresh location,
                // whether or not the dialog opened.
                baiduPosition(new MyApplication.OnLocatonListener() {
                    @Override
                    public void locationSuccess(BDLocation bdLocation) {
                        if (null != mLocation) {
                            String locationDescribe = mLocation.getLocationDescribe();
                            if (isNotBlank(locationDescribe) && locationDescribe.contains("启迪协信")) {
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Handles the other bound views; btn_post2 is bound here but has no case and falls to default.
     */
    @OnClick({R.id.iv_logout, R.id.btn_post2, R.id.rl_gysgl, R.id.rl_ribao, R.id.rl_crkgl, R.id.btn_post1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logout:
                openActivity(MineActivity.class);
                break;
            // Each of the three fixed tiles shows the same short toast and opens nothing.
            case R.id.rl_gysgl://供应商管理
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.rl_ribao://ERP日报
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.rl_crkgl://出入库管理
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.btn_post1:
                List<String> data2 = new ArrayList<String>();
                String s = data2.get(0);
                ToastUtils.showDebugShortToast(s);
                break;
            default:
                break;
        }
    }

    //设置极光推送机构码
    private void setJpushJiGuanCode() {
        // initPush runs before the tags are set, and the tag set is rebuilt on every call.
        MyApplication.getInstance().initPush();

        // LinkedHashSet keeps the insertion order, "ERP" then identityId, and keeps only one copy
        // of a repeated value.
        Set<String> tagSet = new LinkedHashSet<String>();
        tagSet.add("ERP");
        //业务可带上从用户信息接口获取到的identityId
        String identityId = (String) SpUtils.get(mContext, "empIdentityId", "");
        tagSet.add(identityId);
        // TagAliasOperatorHelper.sequence is passed as the sequence number of this tag operation.
        JPushInterface.setTags(mContext, TagAliasOperatorHelper.sequence, tagSet);
    }

    //监听手机按键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000ms. E.g. presses at t=10000 and t=11500 differ by
        // 1500, so the second clears isLogin, runs initPush again and exits. A second press at
        // t=12500 differs by 2500, so it shows the hint again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                showToast("再按一次退出程序");
                firstTime = secondTime;
                // Consuming the first press stops the default back handling from closing the
                // screen.
                return true;
            } else {
                SpUtils.put(mContext, "isLogin", false);
                MyApplication.getInstance().initPush();
                MyApplication.getInstance().exitApp();
            }
        }
        // Other keys, and a back press on the exit path, fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Turns a matching local broadcast into a debug toast of the message and, when present, the
     * extras, one per line.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception while reading the intent or showing the toast is caught and dropped,
            // so one bad broadcast cannot crash the screen.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    ToastUtils.showDebugShortToast(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
