/*
 * Drives a menu screen. It sizes seven tiles to the screen width, turns tile and button clicks
 * into screen changes, toasts or a test request, and handles logout through a confirmation dialog
 * and a double-press back exit. Views and click wiring come from MainActivity2_ViewBinding, which
 * forwards every bound click to onViewClicked. The BaseActivity hooks initView and initData size
 * the tiles, register a local message receiver that onDestroy unregisters, start a control-data
 * request and set push tags. isForeground follows onResume and onPause.
 */
package com.sylelix.erp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;

import com.sylelix.erp.AppData;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.TagAliasOperatorHelper;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.schoolPatrolReportApp.SchoolPatrolReportAppAdd;
import com.sylelix.erp.utils.ExampleUtil;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.module.inspectionmanage.InspectionMainActivity;
import com.sylelix.erp.view.module.postsale.PostSaleMainActivity;
import com.sylelix.erp.view.module.service.ApplyServiceActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.sylelix.erp.vo.ERPKzVo;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class MainActivity2 extends BaseActivity {

    /**
     * These views are filled in by MainActivity2_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.btn_post1)
    PressableTextView btnPost1;
    @BindView(R.id.btn_post2)
    PressableTextView btnPost2;
    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    @BindView(R.id.rl_xjgl)
    RelativeLayout rlXjgl;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * is always more than 2000 ms after it and always shows the prompt.
     */
    private long firstTime = 0;

    /**
     * A static flag that reads true only between onResume and onPause. It can be read without an
     * instance of this activity.
     */
    public static boolean isForeground = false;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_gysgl)
    RelativeLayout rlGysgl;
    @BindView(R.id.rl_ribao)
    RelativeLayout rlRibao;
    @BindView(R.id.rl_crkgl)
    RelativeLayout rlCrkgl;
    @BindView(R.id.rl_scgl)
    RelativeLayout rlScgl;
    @BindView(R.id.rl_sh)
    RelativeLayout rlSh;

    public MainActivity2() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, so it already reads false while the base pause
        // logic runs.
        isForeground = false;
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // 与注册广播对应的注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        // Pairs with registerMessageReceiver in initView. It unregisters whatever receiver object
        // mMessageReceiver holds at this point.
        super.onDestroy();
    }

    /**
     * 双击返回键退出：第一次按返回键时提示并记录时间，2秒内再次按下则退出登录并关闭程序。
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the prompt and stores t. A press at t+1500 takes the
            // exit path, but a press at t+2500 shows the prompt again and stores t+2500. A gap of
            // exactly 2000 ms exits.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                showToast("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {// 两次按键小于2秒时，退出应用
                // On exit, the logged-in flag is cleared in preferences before initPush and
                // exitApp run.
                SpUtils.put(mContext, "isLogin", false);
                MyApplication.getInstance().initPush();
                MyApplication.getInstance().exitApp();
            }
        }
        // Keys other than back, and the back press that exits, still reach the base class.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 注册广播
     */
    private MessageReceiver mMessageReceiver;
    /**
     * The action string the receiver filters on, and the names of the intent extras it reads. A
     * sender must use these exact strings.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Called from initView. Through LocalBroadcastManager, the receiver only gets broadcasts sent
     * through the same manager inside this process.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * An inner class, so each instance holds a reference to this activity until it is unregistered
     * in onDestroy.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Intents with any other action are ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    // Extras are appended only when not empty. Example: message "hi" with no
                    // extras gives "message : hi\n".
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    ToastUtils.showDebugShortToast(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView() {
        // The screen size is stored in static MyApplication fields before it is used for the tile
        // height below.
        MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
        MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
        // Tile height is half the width left after 75 dp. Example: width 1080 px at 3x density
        // leaves 1080 - 225 = 855, and integer division gives 427 px.
        int width = (MyApplication.screenWidth - DensityUtil.dp2px(55 + 10 * 2)) / 2;

        // Each of the seven tiles gets the same height. The changed params are set back on the
        // view so the new height is applied.
        ViewGroup.LayoutParams layoutParams = rlXjgl.getLayoutParams();
        layoutParams.height = width;
        rlXjgl.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = rlService.getLayoutParams();
        layoutParams2.height = width;
        rlService.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = rlScgl.getLayoutParams();
        layoutParams3.height = width;
        rlScgl.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = rlSh.getLayoutParams();
        layoutParams4.height = width;
        rlSh.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = rlGysgl.getLayoutParams();
        layoutParams5.height = width;
        rlGysgl.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = rlRibao.getLayoutParams();
        layoutParams6.height = width;
        rlRibao.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = rlCrkgl.getLayoutParams();
        layoutParams7.height = width;
        rlCrkgl.setLayoutParams(layoutParams7);

        baiduPosition();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // activity.
        registerMessageReceiver();
    }

    @Override
    protected void initData() {
        //操作权限的控制文本
        ExceptionUploadUtils.getErpKzVo(new ExceptionUploadUtils.ERPKzEndListener() {
            @Override
            public void onRequestControlEnd(ERPKzVo erpKzVo, BmobException e) {
            }
        });
        // Push tags are set again each time initData runs, after the control-data request has been
        // started.
        setJpushJiGuanCode();
    }

    @OnClick({R.id.btn_post1, R.id.btn_post2, R.id.iv_logout, R.id.rl_xjgl, R.id.rl_service, R.id.rl_gysgl, R.id.rl_ribao, R.id.rl_scgl, R.id.rl_crkgl, R.id.rl_sh})
    public void onViewClicked(View view) {
        // Every case matches one id listed in @OnClick, so each bound click has a branch.
        switch (view.getId()) {
            case R.id.btn_post1:
                // A fixed set of string parameters is posted as a test report.
                final HashMap<String, String> param1 = new HashMap<>();
                param1.put("city", "天津");
                param1.put("county", "东丽区");
                param1.put("unitId", "2");
                param1.put("unitName", "学校2");
                param1.put("unitStageCode", "阶段1");
                param1.put("unitStageNote", "阶段1");
                param1.put("unitType", "校园");

                // Only onSuccess is overridden, so a failed request gets whatever HttpAbstractSub
                // does by default. The stack trace of a new Throwable is passed so UIUtils can
                // build the log tag from the calling frame.
                OkhttpGsonUtils.getInstance()
                        .postJsonDataWithLog(mContext,
                                Api.schoolPatrolReportApp_add, param1, SchoolPatrolReportAppAdd.class,
                                new HttpAbstractSub<SchoolPatrolReportAppAdd>() {

                                    @Override
                                    public void onSuccess(SchoolPatrolReportAppAdd schoolPatrolReportAppAdd) {
                                        Toast.makeText(MainActivity2.this, "请求成功", Toast.LENGTH_SHORT).show();
                                    }
                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.btn_post2:
                openActivity(TestUploadOssActivity.class);
                break;
            case R.id.iv_logout:
                // The dialog is built from dialog_tip: cancel only dismisses it, while ok logs
                // out.
                NiceDialog.init().setLayoutId(R.layout.dialog_tip).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.message, "您是否退出登录？");
                        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        TextView ok = holder.getView(R.id.ok);
                        ok.setTextColor(Color.parseColor("#FF0000"));
                        holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout clears the logged-in flag, calls initPush, closes the
                                // other activities and starts LoginActivity. Only then does it
                                // dismiss the dialog and finish this activity.
                                SpUtils.put(mContext, "isLogin", false);
                                MyApplication.getInstance().initPush();
                                MyApplication.getInstance().closeOtherActivity();
                                Intent intent = new Intent(MainActivity2.this, LoginActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }
                }).setMargin(50).setOutCancel(true).show(getSupportFragmentManager());
                break;
            case R.id.rl_xjgl:
                openActivity(InspectionMainActivity.class);
                break;
            case R.id.rl_service:
                openActivity(ApplyServiceActivity.class);
                break;
            case R.id.rl_gysgl:
                // These four tiles only show a toast and open nothing.
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.rl_ribao:
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.rl_crkgl:
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.rl_scgl:
                ToastUtils.showShortToast("开发中，请耐心等待");
                break;
            case R.id.rl_sh:
                openActivity(PostSaleMainActivity.class);
                break;
        }
    }

    /**
     * Calls initPush, then builds a tag request with action 2 and the single tag "STRANGER", with
     * isAliasAction false. The request is kept in the static AppData.mTagAliasBean and passed to
     * handleAction with TagAliasOperatorHelper.sequence.
     */
    private void setJpushJiGuanCode() {
        MyApplication.getInstance().initPush();
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;

        Set<String> tags = new LinkedHashSet<>();
        tags.add("STRANGER");
        bean.tags = tags;
        bean.isAliasAction = false;
        AppData.mTagAliasBean = bean;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, bean);
    }

    @Override
    protected int getLayout() {
        // Every id that the binding class requires must exist in this layout, or binding throws.
        return R.layout.activity_main2;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Overrides the BaseActivity hook with true.
        return true;
    }
}
