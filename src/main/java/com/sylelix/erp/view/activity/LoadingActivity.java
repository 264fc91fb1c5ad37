/*
 * A splash screen that shows the app version and then opens either the main tab screen or the
 * login screen, based on the stored "isLogin" flag. If the "agreement" flag in SpUtils2 is true,
 * finishLoading posts a jump delayed by delayMillis. If not, it shows the agreement dialog and
 * schedules nothing. When the agreement flag is true, a tap on the loading image skips the wait:
 * it first removes the posted runnable so only one screen opens. onDestroy removes any pending
 * callbacks.
 */
package com.sylelix.erp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.SpUtils2;
import com.sylelix.erp.view.dialog.AgreementUtil;

public class LoadingActivity extends BaseActivity {
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    /**
     * Splash delay of 1000 ms before the automatic jump.
     */
    private final int delayMillis = 1000;
    Handler handler = null;
    /**
     * Read once in finishLoading; the tap handler reuses that value and does not read it again.
     */
    private boolean isLogin;

    @Override
    protected int getLayout() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        // The handler is created here because initData and onDestroy both use it.
        handler=new Handler();
        String versionCode = String.valueOf(getVersionCode(mContext));
        tvAppVersion.setText("版本V"+versionCode);
    }

    @Override
    protected void statueBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData() {
          // Runs before the listener is set, so the delayed jump is already pending when a tap can
          // arrive.
          finishLoading();
          ivLoading.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Checks the agreement flag at tap time; while it is false, taps do nothing.
                 if ((Boolean)SpUtils2.get(mContext,"agreement",false)) {
                     // Drops the pending delayed jump, so the tap path and the timer never both
                     // open a screen.
                     handler.removeCallbacksAndMessages(null);
                     if (isLogin) {
                         openActivity(MainTabActivity.class);
                     } else
                         openActivity(LoginActivity.class);
                     finish();
                 }
             }
         });
    }


    private void finishLoading(){
        // The login flag defaults to false, which sends a first launch to LoginActivity.
        isLogin = (boolean)SpUtils.get(mContext,"isLogin",false);
        if ((Boolean)SpUtils2.get(mContext,"agreement",false)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (isLogin) {
                        openActivity(MainTabActivity.class);
                    } else
                        openActivity(LoginActivity.class);
                    finish();
                }
            }, delayMillis);
        }else {
            // Without the agreement no jump is scheduled, so the screen stays until something else
            // moves on.
            AgreementUtil.showAgreement(mContext);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed runnable so it cannot open a screen after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
