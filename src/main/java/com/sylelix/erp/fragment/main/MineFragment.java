/*
 * Shows the "my" page for the logged-in employee and handles its buttons. initView sets the title
 * and the version label. initData reads the employee name and photo URL from SpUtils preferences.
 * onViewClicked dispatches by view id: bind the device through a POST, open one of two bundled
 * agreement pages, open password change, or log out. Logout clears stored preferences, resets push
 * tags, closes activities and opens LoginActivity. It does this both when the logout request
 * returns and when it fails.
 */
package com.sylelix.erp.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.TagAliasOperatorHelper;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.activity.LoginActivity;
import com.sylelix.erp.view.activity.ModifyPwdActivity;
import com.sylelix.erp.view.activity.WebViewActivity;
import com.sylelix.erp.view.widget.PressableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 我的页面
 */

public class MineFragment extends BaseFragment {
    /**
     * These fields are filled by MineFragment_ViewBinding from the layout and are set back to null
     * when the binding is unbound.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.ll_us)
    LinearLayout llUs;
    @BindView(R.id.btn_modify_pwd)
    Button btnModifyPwd;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.btn_devicebinding)
    TextView btn_devicebinding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("我的");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The integer version code is shown with a prefix, so a code of 23 displays as "版本V23".
        String versionCode = String.valueOf(BaseActivity.getVersionCode(mContext));
        tvAppVersion.setText("版本V" + versionCode);
        // The binding button starts hidden, so the btn_devicebinding case in onViewClicked only
        // runs if the view is later made visible.
        btn_devicebinding.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Falls back to "用户名" when no name is stored or the stored name is empty, according to
        // BaseActivity.isEmpty.
        String name = (String) SpUtils.get(mContext, "empName", "");
        if (BaseActivity.isEmpty(name)) {
            name = "用户名";
        }

        tvName.setText(name);
        // An empty URL skips loading and leaves the layout's default image. The prefix test
        // ignores case and also matches "https". A relative path such as "/img/a.png" is loaded as
        // DOMAIN_URL + "/img/a.png".
        String urlTemp= (String) SpUtils.get(mContext,"PHOTO_URL","");
        if(!TextUtils.isEmpty(urlTemp)){
            if(urlTemp.toLowerCase().startsWith("http")){
                GlideUtils.load(urlTemp,ivHead);
            }else{
                GlideUtils.load(BaseActivity.DOMAIN_URL+urlTemp,ivHead);
            }
        }
    }


    /**
     * One handler serves all six ids. iv_back has no case below, so a click on it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.btn_modify_pwd, R.id.btn_logout, R.id.btn_devicebinding, R.id.tv_agreement1, R.id.tv_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_devicebinding:
                // When no usable device id is available, no request is sent and a toast explains
                // that binding failed.
                String uniqueIdentifier=UIUtils.getDeviceId(mContext);
                if(BaseActivity.isNotBlank(uniqueIdentifier)){
                    HashMap<String, String> params = new HashMap<>();
                    // The employee id comes from the "empIdentityId" preference and is sent as an
                    // empty string if it was never saved.
                    params.put("empId",(String) SpUtils.get(mContext,"empIdentityId",""));
                    params.put("deviceUniqueIdentifier",uniqueIdentifier);
                    // The final argument is a log tag built from the current stack trace, so
                    // request logs name the calling method.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.bindingDevice, params, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model) {
                            ToastUtils.showShortToast(model.getMESSAGE());
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }else {
                    ToastUtils.showShortToast("获取设备唯一标识失败，无法绑定设备");
                }
                break;
            case R.id.tv_agreement1:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("agreement", "file:///android_asset/agreement1.html");
                mContext.startActivity(intent);
                break;
            case R.id.tv_agreement2:
                // This reuses the intent variable declared in the tv_agreement1 case, which Java
                // allows because every case shares the switch block's scope.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("agreement", "file:///android_asset/agreement2.html");
                mContext.startActivity(intent);
                break;
            case R.id.btn_modify_pwd:
                openActivity(ModifyPwdActivity.class);
                break;
            case R.id.btn_logout:
                // A second tap within 1000 ms of the first is ignored, which stops two logout
                // requests from being sent.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_logout, 1000L)) {
                    // The logout request carries no parameters of its own.
                    HashMap<String, String> params = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.doEmpLogout, params, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model) {
                            ToastUtils.showShortToast(model.getMESSAGE());
                        }

                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            // SpUtils.clear wipes every stored value, including empName and
                            // PHOTO_URL, so the next login starts with no saved profile.
                            SpUtils.clear(MineFragment.this.mContext);
                            HashSet<String> set = new HashSet<>();
                            set.add("logout");
                            // This replaces the device's push tags with the single tag "logout".
                            JPushInterface.setTags(MineFragment.this.mContext, TagAliasOperatorHelper.sequence, set);
                            MyApplication.getInstance().initPush();
                            // Other activities are closed first and LoginActivity is started
                            // before the main tab activity closes, so a screen is still showing
                            // while LoginActivity starts.
                            MyApplication.getInstance().closeAllWithoutMainTabActivity();
                            MineFragment.this.openActivity(LoginActivity.class);
                            MyApplication.getInstance().closeMainTabActivity();
                        }

                        @Override
                        public void onError(Exception e) {
                            // This repeats the onResponse sequence, so the user is logged out
                            // locally even when the server cannot be reached.
                            super.onError(e);
                            SpUtils.clear(MineFragment.this.mContext);
                            HashSet<String> set = new HashSet<>();
                            set.add("logout");
                            JPushInterface.setTags(MineFragment.this.mContext, TagAliasOperatorHelper.sequence, set);
                            MyApplication.getInstance().initPush();
                            MyApplication.getInstance().closeAllWithoutMainTabActivity();
                            MineFragment.this.openActivity(LoginActivity.class);
                            MyApplication.getInstance().closeMainTabActivity();
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }
}
