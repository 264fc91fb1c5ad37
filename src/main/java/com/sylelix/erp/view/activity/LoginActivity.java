/*
 * Shows a login screen prefilled from saved credentials and posts the trimmed user name and
 * password to Api.login. A successful reply has its user profile, server URLs, clock-in
 * coordinates, permission list and token stored in preferences before MainTabActivity opens and
 * this screen finishes. initView starts the crash reporting, location, map and push libraries and
 * uploads pending crash records, but only while the stored "agreement" flag is true; onResume
 * checks the same flag before fetching a control record. Three logo taps within 3000 ms, when
 * Api.IP contains "192", open a dialog that rewrites Api.IP. setPermissions requests storage,
 * phone-state and location permissions and explains any that were permanently refused.
 */
package com.sylelix.erp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.db.CrashDAO;
import com.sylelix.erp.db.CrashDAOImpl;
import com.sylelix.erp.db.CrashHolder;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpInterfaceSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.location.LocationService;
import com.sylelix.erp.model.LoginModel;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.PreferenceUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.SpUtils2;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.sylelix.erp.vo.ERPKzVo;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.btn_goAlibabaRealIdentity)
    Button btnGoAlibabaRealIdentity;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_project_dept)
    PressableTextView tvProjectDept;
    @BindView(R.id.tv_labourcompany)
    PressableTextView tvLabourcompany;
    @BindView(R.id.tv_workerleader)
    PressableTextView tvWorkerleader;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Sliding window of the three most recent logo-tap times in uptime milliseconds, oldest at
     * index 0 and newest at index 2; slots start at 0, so a full window normally needs three real
     * taps.
     */
    private long[] mHits = new long[3];
    /**
     * Server-setting dialog, reused while non-null and set back to null when OK is pressed, so the
     * next triple tap builds a new one.
     */
    AlertDialog alertDialog;
    /**
     * Holds the permanently denied permissions from the last noPermission callback that had never
     * set.
     */
    List<String> deniedPermiss = new ArrayList<>();
    /**
     * Set to true just before the app-details settings page is opened from the permission dialog.
     */
    boolean isSettingBack = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        MyApplication.index = 0;

        // ADJUST_PAN pans the window instead of resizing it, so the soft keyboard does not squeeze
        // the login form and the focused field stays visible.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // These keys are written by onSuccess after a good login and read back here with "" as the
        // default, so a first run shows empty fields.
        String etUName = (String) SpUtils.get(mContext, "userName", "");
        String etPWord = (String) SpUtils.get(mContext, "passWord", "");
        String shiBieCode = PreferenceUtils.getPrefString(mContext, "shiBieCode", "");
        etCode.setText(shiBieCode);
        etUserName.setText(checkText(etUName));
        etPassWord.setText(checkText(etPWord));
        // Places the cursor after the prefilled text; an empty field gives position 0.
        etUserName.setSelection(etUserName.getText().toString().length());
        etPassWord.setSelection(etPassWord.getText().toString().length());

        /**
         * 只有内网地址才可以更换
         */
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Api.IP != null && Api.IP.contains("192")) {
                    ShowServerSetting();
                }
            }
        });

        // Everything below, including every SDK start-up and the crash upload, is skipped until
        // SpUtils2 holds agreement = true; the default is false.
        Boolean agreement = (Boolean) SpUtils2.get(mContext, "agreement", false);
        if (agreement) {
            Context context = getApplicationContext();
            String packageName = context.getPackageName();
            String processName = MyApplication.getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Crash reports are uploaded only from the main process, i.e. when the current process
            // name equals the package name, or when the name could not be found (null).
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);

            MyApplication.locationService = new LocationService(getApplicationContext());
            MyApplication.mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

            // The map SDK is initialized first and then set to BD09LL coordinates.
            SDKInitializer.initialize(getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            SpUtils2.put(mContext, "doInit", false);

            try {
                //上传尚未上传的崩溃记录
                CrashDAO crashDAO = new CrashDAOImpl(mContext);
                // Loads crash records whose isuploaded property is the string "false" and passes
                // them together with the same DAO to the uploader.
                List<CrashHolder> holders = crashDAO.getByProperty("isuploaded", "false");
                ExceptionUploadUtils.uploadSimpleE(mContext, holders, crashDAO, 0, true);
            } catch (OutOfMemoryError e) {

            }
        }
    }

    /**
     * Opens the server dialog only on the third tap of a quick burst: taps at 10000, 11000 and
     * 12500 ms leave mHits = [10000, 11000, 12500], and 10000 >= 12500 - 3000 passes; taps at
     * 10000, 12000 and 14000 fail because 10000 < 11000.
     */
    private void ShowServerSetting() {
        // Shifts the window left by one, dropping the oldest time so the newest can go in the last
        // slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (mHits[mHits.length - 1] - 3000)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting, null);
            Button btn_ok = (Button) inflate.findViewById(R.id.btn_ok);
            EditText et_ip = (EditText) inflate.findViewById(R.id.et_ip);
            et_ip.setText(Api.IP);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed input replaces Api.IP before Api.refresh() runs, so refresh sees
                    // the new address.
                    Api.IP = et_ip.getText().toString().trim();
                    Api.refresh();
                    // The dialog is closed and the field is cleared to null, so the next triple
                    // tap creates a fresh dialog whose edit box shows the current Api.IP.
                    if (null != alertDialog && alertDialog.isShowing()) {
                        alertDialog.hide();
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                }
            });
            builder.setView(inflate);
            // A new builder is made on every trigger but used only when no dialog exists; a dialog
            // closed with Back stays non-null and is shown again with the text it had.
            if (alertDialog == null) {
                alertDialog = builder.setCancelable(true).create();
            }
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same agreement gate as initView; once it is set, every return to this screen requests
        // the ERPKzVo control record, and the listener leaves the result and any error unhandled.
        Boolean agreement = (Boolean) SpUtils2.get(mContext, "agreement", false);
        if (agreement) {
            ExceptionUploadUtils.getErpKzVo(new ExceptionUploadUtils.ERPKzEndListener() {
                @Override
                public void onRequestControlEnd(ERPKzVo erpKzVo, BmobException e) {
                }
            });
        }
    }


    private void setPermissions() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (!all) {
                            XXPermissions.isHasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XXPermissions.isHasPermission(mContext, Manifest.permission.READ_PHONE_STATE);
                            XXPermissions.isHasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // Only a permanent refusal ("never") leads to the explanation dialog; an
                        // ordinary denial returns without prompting.
                        if (never) {
                            deniedPermiss = denied;
                            StringBuilder permissionStr = new StringBuilder();
                            // Each of the three requested permissions found in the denied list
                            // adds one explanatory line in list order; the location line has no
                            // trailing newline.
                            for (String permissions : denied) {
                                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions)) {
                                    permissionStr.append("存储功能已关闭，开启后以便您存储服务相片到手机本地" + "\n");
                                }
                                if (Manifest.permission.READ_PHONE_STATE.equals(permissions)) {
                                    permissionStr.append("获取设备信息功能已关闭，开启后以便更好为您提供登录设备绑定功能" + "\n");
                                }
                                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions)) {
                                    permissionStr.append("位置权限已关闭，开启后以便您能上下班打卡");
                                }
                            }
                            new AlertDialog.Builder(mContext)
                                    .setTitle("请授权以下权限")
                                    .setMessage(permissionStr.toString())
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // NEW_TASK plus a "package:" URI for this app opens
                                            // the system app-details page, where the user can
                                            // grant the permissions by hand.
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                            isSettingBack = true;
                                            startActivity(intent);
                                            if (null != dialog)
                                                dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (null != dialog)
                                                dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

    }


    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Several view ids are bound here, but the switch acts only on btn_login; clicks on the other
     * bound views match no case and do nothing.
     */
    @OnClick({R.id.btn_login,  R.id.tv_project_dept,  R.id.tv_workerleader, R.id.tv_labourcompany,R.id.btn_goAlibabaRealIdentity, 2131231645})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Taps on the login button within 1000 ms of the previous one are dropped, so one
                // burst of taps sends at most one request.
                if (XClickUtil.isFastDoubleClick(R.id.btn_login, 1000))
                    return;
                // GPS service state and location permission are read at click time, and onSuccess
                // later uses these snapshots rather than fresh values.
                boolean locServiceEnable = UIUtils.isLocServiceEnable(mContext);
                boolean hasLocationPermission = UIUtils.hasLocationPermission(mContext);
                // Checks the trimmed text, so input made only of spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    ToastUtils.showShortToast("用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
                    ToastUtils.showShortToast("密码不能为空");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("userName", etUserName.getText().toString().trim());
                params.put("password", etPassWord.getText().toString().trim());
                showDialog("正在进行登录", true);
                // The last argument is a log tag built from the current stack trace, so logs name
                // this calling method.
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.login, params, LoginModel.class,
                        new HttpInterfaceSub<LoginModel>() {
                            @Override
                            public void onResponse(String result) {

                            }

                            @Override
                            public void onCatch(String result, Exception e) {

                            }

                            @Override
                            public void onError(Exception e) {

                            }

                            @Override
                            public void onFailure(String errorMsg) {

                            }

                            @Override
                            public void onSuccess(LoginModel result) {
                                // A null parsed result stops processing, and nothing is stored.
                                if (result == null)
                                    return;
                                // Device binding: if the server returns a bound id and the local
                                // device id is also non-blank but different (e.g. "A1" vs "B2"),
                                // login stops before any preference is written; a blank value on
                                // either side lets login go on.
                                String deviceUniqueIdentifier = result.getDeviceUniqueIdentifier();
                                if (isNotBlank(deviceUniqueIdentifier)){
                                    String deviceId=UIUtils.getDeviceId(mContext);
                                    if (isNotBlank(deviceId)&&!deviceUniqueIdentifier.equals(deviceId)){
                                        ToastUtils.showShortToast("非绑定设备,不能登录");
                                        return;
                                    }
                                }
                                // The trimmed credentials are saved so initView can prefill them
                                // next time.
                                SpUtils.put(mContext, "userName", etUserName.getText().toString().trim());
                                SpUtils.put(mContext, "passWord", etPassWord.getText().toString().trim());
                                if (TextUtils.isEmpty(result.getDOMAIN_URL())) {
                                    SpUtils.put(mContext, "DOMAIN_URL", "");
                                } else {
                                    SpUtils.put(mContext, "DOMAIN_URL", result.getDOMAIN_URL() + "/");
                                }
                                if (TextUtils.isEmpty(result.getPHOTO_URL())) {
                                    SpUtils.put(mContext, "PHOTO_URL", "");
                                } else {
                                    SpUtils.put(mContext, "PHOTO_URL", result.getPHOTO_URL());//图片服务器
                                }
                                SpUtils.put(mContext, "gpsFlag",result.getGpsFlag());
                                // The top-level coordinates are the default clock-in point, and a
                                // blank value becomes "0"; a non-blank user coordinate below
                                // overwrites them.
                                SpUtils.put(mContext, "gpsX", isBlank(result.getGpsX())?"0":result.getGpsX());//默认上下班打卡点
                                SpUtils.put(mContext, "gpsY", isBlank(result.getGpsY())?"0":result.getGpsY());
                                if (result.getLOGIN_USER() != null) {///用户信息
                                    SpUtils.put(mContext, "empId", result.getLOGIN_USER().getEmpId() == null ? "" : result.getLOGIN_USER().getEmpId());
                                    SpUtils.put(mContext, "empIdentityId", result.getLOGIN_USER().getEmpIdentityId() == null ? "" : result.getLOGIN_USER().getEmpIdentityId());
                                    SpUtils.put(mContext, "empName", result.getLOGIN_USER().getEmpName() == null ? "" : result.getLOGIN_USER().getEmpName());//用工姓名
                                    SpUtils.put(mContext, "empNo", result.getLOGIN_USER().getEmpNo() == null ? "" : result.getLOGIN_USER().getEmpNo());//用工工号
                                    SpUtils.put(mContext, "mobile", result.getLOGIN_USER().getMobile() == null ? "" : result.getLOGIN_USER().getMobile());//用工电话
                                    SpUtils.put(mContext, "attendType", result.getLOGIN_USER().getAttendType() == null ? "" : result.getLOGIN_USER().getAttendType());
                                    SpUtils.put(mContext, "signLocateName", result.getLOGIN_USER().getSignLocateName() == null ? "" : result.getLOGIN_USER().getSignLocateName());//上下班打卡点
                                    // The isNotBlank guard means the user's sign-in coordinate
                                    // replaces the top-level value only when it is present, so the
                                    // inner "0" fallback is never reached.
                                    if (isNotBlank(result.getLOGIN_USER().getSignLocateX())){
                                        SpUtils.put(mContext, "gpsX", isBlank(result.getLOGIN_USER().getSignLocateX())?"0":result.getLOGIN_USER().getSignLocateX());//上下班打卡点
                                    }
                                    if (isNotBlank(result.getLOGIN_USER().getSignLocateY())){
                                        SpUtils.put(mContext, "gpsY", isBlank(result.getLOGIN_USER().getSignLocateY())?"0":result.getLOGIN_USER().getSignLocateY());//上下班打卡点
                                    }
                                } else {
                                    // With no LOGIN_USER the profile keys are reset to "", so
                                    // values from a previous account do not carry over; gpsX and
                                    // gpsY keep the top-level values written above.
                                    SpUtils.put(mContext, "empId", "");
                                    SpUtils.put(mContext, "empIdentityId", "");
                                    SpUtils.put(mContext, "empName", "");
                                    SpUtils.put(mContext, "empNo", "");
                                    SpUtils.put(mContext, "mobile", "");
                                    SpUtils.put(mContext, "attendType", "");
                                    SpUtils.put(mContext, "signLocateName", "");
                                }

                                StringBuilder builder = new StringBuilder();//拼接权限列表
                                // A list holding only "JHADMIN" is replaced by the full
                                // MyApplication.allPermissions list before it is joined.
                                if (result.getPermissions() != null && result.getPermissions().size() == 1 && "JHADMIN".equals(result.getPermissions().get(0))) {
                                    result.setPermissions(Arrays.asList(MyApplication.allPermissions));
                                }
                                // Joins the permissions with a trailing comma, e.g. ["a", "b"]
                                // gives "a,b,"; a null or empty list becomes the single clerk
                                // permission, stored as "clerk,".
                                if ((result.getPermissions() != null) && (result.getPermissions().size() >= 1)) {
                                    for (int i = 0; i < result.getPermissions().size(); i++) {
                                        builder.append(result.getPermissions().get(i) + ",");
                                    }
                                } else {
                                    List<String> list = new ArrayList<>();
                                    list.add(MyApplication.employeeController_clerk);
                                    result.setPermissions(list);
                                    builder.append(MyApplication.employeeController_clerk + ",");
                                }
                                // The same permission list is kept in the application instance for
                                // the current run and in preferences as the joined string.
                                MyApplication.getInstance().setUserPermissionList(result.getPermissions());
                                SpUtils.put(mContext, "permissList", builder.toString());
                                // The token goes to the "CONFIG" preferences with commit(), which
                                // writes synchronously, so it is saved before the home screen can
                                // start.
                                MyApplication.getInstance().getSharedPreferences("CONFIG", MyApplication.getInstance().MODE_PRIVATE).edit().putString("token", result.getToken()).commit();
                                SpUtils.put(mContext, "isFromLoginAty", "1");
                                // When gpsFlag is "1", the location snapshots must pass or the
                                // method returns with a toast; the profile and token are already
                                // saved at that point, but isLogin is not set.
                                if ("1".equals(result.getGpsFlag())) {
                                    if (!locServiceEnable) {
                                        ToastUtils.showShortToast("手机未开启GPS功能,请开启后再试");
                                        return;
                                    }
                                    if (!hasLocationPermission) {
                                        ToastUtils.showShortToast("应用没有被授予定位权限,请到设置页面手动开启定位权限");
                                        return;
                                    }
                                    // Logged in only once past the location checks, so a refused start does not open home next time.
                                    SpUtils.put(mContext, "isLogin", true);
                                    // finish() removes the login screen, so Back from the home
                                    // screen does not return here.
                                    openActivity(MainTabActivity.class);
                                    finish();
                                } else {
                                    // Any gpsFlag other than "1", including null, skips the
                                    // location checks and logs in directly.
                                    SpUtils.put(mContext, "isLogin", true);
                                    openActivity(MainTabActivity.class);
                                    finish();
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
        }
    }
}
