/*
 * Gives every screen shared helpers on top of the lifecycle: a reusable progress dialog, toasts,
 * dialogs built from initDialogView, string checks, Baidu location fixes and a server version
 * check. Several statics are shared by all screens: the last created and last resumed activity,
 * DOMAIN_URL reread from SpUtils at each onCreate, and the last location fix. Every location call
 * clears that fix and then writes it together with BaseFragment.mLocation. The progress dialog is
 * created once per activity and dismissed in onDestroy before the activity unregisters from
 * MyApplication.
 */
package com.sylelix.erp.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base for activities: sets the content view from getLayout, binds views with ButterKnife, then
 * calls initView and initData in that order. Every instance is registered with MyApplication
 * while it lives, so exitApp and the close* methods can finish it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; asynchronous callbacks such as the checkVersion reply use it as
     * their Context.
     */
    protected BaseActivity mContext;
    /**
     * Last usable fix; each baiduPosition call sets it to null first, and only a network or GPS
     * fix fills it again. Always written together with BaseFragment.mLocation.
     */
    public static BDLocation mLocation;//百度定位
    /**
     * The activity created last and the one resumed last.
     */
    public static BaseActivity currentActity;
    public static BaseActivity resumeCurrentActity;
    /**
     * Prefix for relative picture paths, as stored by login under "DOMAIN_URL" (already ending
     * in "/").
     */
    public static String DOMAIN_URL = "";
    /**
     * Support fragment manager, assigned in onCreate before the layout is set.
     */
    public FragmentManager fm;
    /**
     * 金额格式,两位小数
     */
    protected DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Created by the first showDialog call and reused by every later one.
     */
    private ProgressDialog progressDialog;
    /**
     * The last toast from showToastSingle, kept so the next call can cancel it.
     */
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        currentActity = this;
        fm = getSupportFragmentManager();
        // Paired with removeActivity in onDestroy.
        MyApplication.getInstance().addActivity(this);
        // Reread on every create, so screens created after a login pick up the stored prefix; it
        // falls back to an empty prefix when nothing is stored.
        DOMAIN_URL = (String) SpUtils.get(this, "DOMAIN_URL", "");
        setContentView(getLayout());
        statueBar();
        // Views are bound before initView and initData run, so both can use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updated on every resume, so it follows the screen in front even when the user returns to
        // an older screen; currentActity changes only on create.
        resumeCurrentActity = this;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before unregistering so a showing progress dialog is not left attached to a
        // destroyed window.
        hideDialog();
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 加载布局
     */
    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 状态栏字体是否为黑色
     */
    protected boolean setStatusBarFontColorIsBlack() {
        // The default false leaves the system status bar untouched; light screens override this to
        // return true.
        return false;
    }

    /**
     * 设置状态栏: a white bar with dark text when setStatusBarFontColorIsBlack returns true.
     */
    protected void statueBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android M (API 23), so older devices
        // keep the default bar even when black text is requested.
        if (setStatusBarFontColorIsBlack() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void openActivity(Class<?> targetActivity) {
        openActivity(targetActivity, null);
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        // A null bundle starts the target without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog(String msg, boolean isCancelable) {
        // Returns without showing anything once the activity is finishing, because a dialog cannot
        // be shown on a finishing activity's window.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The message and cancelable flag are updated on every call, even while the dialog is
        // showing; touches outside never cancel it.
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(isCancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        // A second call while the dialog is showing only changes its text, so repeated calls do
        // not stack dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideDialog() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtils.showShortToast(text);
    }

    /**
     * Replaces this screen's previous toast instead of queueing behind it.
     */
    public void showToastSingle(String text) {
        // Cancelling first means rapid calls show only the newest text.
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the toast from holding a reference to this activity.
        toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Builds a dialog whose content comes from initDialogView for the given style.
     */
    public Dialog getDialog(int style, boolean isCancelable, boolean isCanceledOnTouchOutside,
                            boolean isMatchWidth, boolean isBottom, HashMap<String, String> dialogParams) {
        Dialog dialog = new Dialog(this);
        // Must come before setContentView, because Android rejects requestWindowFeature once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = initDialogView(dialog, style, dialogParams);
        // A null view, which the default initDialogView returns, leaves the dialog without
        // content.
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Without isMatchWidth or isBottom, the window keeps the width and gravity it already
            // has.
            if (isMatchWidth) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (isBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            // The attributes are written back so the changed width and gravity take effect.
            window.setAttributes(lp);
        }
        // Returned without being shown; the caller shows it.
        return dialog;
    }

    /**
     * Content of the dialog for a style; subclasses return their view for the styles they know.
     */
    protected View initDialogView(Dialog dialog, int style, HashMap<String, String> dialogParams) {
        // The default returns no content for any style.
        return null;
    }

    /**
     * A variant that also receives list data; it too returns null by default, and getDialog uses
     * only the three-argument form.
     */
    protected <T> View initDialogView(Dialog dialog, int style, HashMap<String, String> dialogParams, ArrayList<T> dialogData) {
        return null;
    }

    /**
     * @param recycler    列表
     * @param srfInfo     刷新布局对象
     * @describe 刷新时禁止列表滑动
     */
    public void setTouchListener(RecyclerView recycler,
                                 final SmartRefreshLayout srfInfo) {
        recycler.setOnTouchListener(new View.OnTouchListener() {//禁止刷新时列表滑动
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the list ignores drags while the layout is
                // refreshing and scrolls normally in every other state.
                return srfInfo.getState() == RefreshState.Refreshing;
            }
        });
    }

    public void baiduPosition() {
        // Equivalent to passing no listener: a usable fix is stored and nobody is notified.
        baiduPosition(null);
    }

    /**
     * One fix, stored as by baiduPosition(); ojb is then told of every result, so it reads a
     * null mLocation when no usable fix came.
     */
    public void baiduPosition(final MyApplication.OnLocatonListener ojb) {
        // Both fields are cleared first, so readers see null until this request yields a network
        // or GPS fix.
        mLocation = null;
        BaseFragment.mLocation = null;
        MyApplication.getPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // Any other fix type, or a server error, leaves both fields null but is still
                // passed to ojb.
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    int type = location.getLocType();
                    if (type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeGpsLocation) {
                        mLocation = location;
                        BaseFragment.mLocation = location;
                    }
                }
                if (ojb != null) {
                    ojb.locationSuccess(location);
                }
            }
        });
    }

    /**
     * 定位
     *
     * @param ojb 定位成功后的回调，可为空
     * @param out 已尝试定位的时间记录，满5次后接受低精度结果
     */
    public void baiduPosition(final MyApplication.OnLocatonListener ojb, final ArrayList<String> out) {
        // Each attempt adds one timestamp, so out.size() counts the attempts so far, including
        // this one.
        out.add(System.currentTimeMillis() + "");
        mLocation = null;
        BaseFragment.mLocation = null;
        MyApplication.getPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // A server error, or a type other than network or GPS, ends the attempt without
                // storing a fix, calling ojb or retrying.
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    int type = location.getLocType();
                    if (type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeGpsLocation) {
                        // A radius under 148 is accepted at once; a coarse fix only once out holds
                        // 5 entries, otherwise it asks again.
                        if (location.getRadius() < 148) {
                            mLocation = location;
                            BaseFragment.mLocation = location;
                            if (ojb != null) {
                                ojb.locationSuccess(location);
                            }
                        } else {
                            // For example, with an empty list passed in, radii of 200 on the first
                            // four requests each trigger a retry, and a radius of 200 on the fifth
                            // is accepted with the warning toast.
                            if (out.size() >= 5) {
                                mLocation = location;
                                BaseFragment.mLocation = location;
                                ToastUtils.showShortToast("本次定位精度可能不太高，请仔细核对后再操作!");
                                if (ojb != null) {
                                    ojb.locationSuccess(location);
                                }
                            } else {
                                // The recursive call clears both location fields again and adds
                                // another entry to out.
                                baiduPosition(ojb, out);
                            }
                        }
                    }
                }
            }
        });
    }

    public static String checkText(String text) {
        // Maps null to an empty string so the result can go straight into setText or into
        // concatenation.
        return text == null ? "" : text;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Unlike isEmpty, a whitespace-only string such as "  " counts as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 获取程序版本code
     */
    public static int getVersionCode(Context context) {
        return UIUtils.getVersionCode(context);
    }

    /**
     * 版本更新: asks the server for the listed app versions and tells the user when one is newer
     * than the installed version code.
     */
    public void checkVersion() {
        // The version-list request is sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        // The last argument builds a log tag from the current stack trace, naming checkVersion.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.APPMANAGERLEVAEL, params, AppManagerModel.class, new HttpAbstractSub<AppManagerModel>() {
            @Override
            public void onSuccess(AppManagerModel model) {
                // A null reply or a missing list produces no prompt.
                if (model == null || model.getData() == null) {
                    return;
                }
                // Picks the entry with the highest versionCode above the installed one; for
                // example, installed 5 with listed 4, 7 and 6 chooses 7. Null entries and equal or
                // lower codes are skipped.
                int versionCode = getVersionCode(mContext);
                AppManagerModel.DataBean newest = null;
                for (AppManagerModel.DataBean bean : model.getData()) {
                    if (bean != null && bean.getVersionCode() > versionCode
                            && (newest == null || bean.getVersionCode() > newest.getVersionCode())) {
                        newest = bean;
                    }
                }
                // No dialog appears when nothing is newer or when the activity is already
                // finishing, since the reply can arrive after the screen has closed.
                if (newest != null && !isFinishing()) {
                    // The single button only dismisses the dialog; nothing is downloaded or
                    // enforced here.
                    new AlertDialog.Builder(mContext)
                            .setTitle("发现新版本")
                            .setMessage("最新版本V" + newest.getVersionCode() + " " + checkText(newest.getVersionName()) + ",请更新后使用")
                            .setPositiveButton("确定", null)
                            .show();
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Reply of appManagerController/listAppManager: data[]{versionCode, versionName}.
     */
    public static class AppManagerModel extends BaseModel {
        /**
         * Gson fills this from the reply's data array; it stays null when the reply has none.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int versionCode;
            private String versionName;

            /**
             * checkVersion compares this against the installed version code.
             */
            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }
        }
    }
}
