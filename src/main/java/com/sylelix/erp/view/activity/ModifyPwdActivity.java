/*
 * Collects the old password and the new one typed twice, checks them on the device, then posts the
 * old and new values as JSON to the password endpoint. Everything runs in onViewClicked: the back
 * icon finishes the screen, while the save button is debounced, checked field by field and then
 * sent. The data count in the reply decides success, and on success the stored password is updated
 * before the screen closes.
 */
package com.sylelix.erp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.HashMap;

/**
 * 修改密码：原密码、新密码、确认新密码，提交到 updatePassword。
 */
public class ModifyPwdActivity extends MySwipeBackActivity {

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
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_save_pwd)
    Button btnSavePwd;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_save_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_pwd:
                // Uses a 1000 ms window keyed on the button id; a second tap within that second
                // returns with no toast and no request.
                if (XClickUtil.isFastDoubleClick(R.id.btn_save_pwd, 1000)) {
                    return;
                }
                // Values are trimmed before both checking and sending, so a spaces-only entry
                // reaches isBlank as an empty string.
                final String oldPwd = etOldPwd.getText().toString().trim();
                final String newPwd = etNewPwd.getText().toString().trim();
                String confirmPwd = etConfirmPwd.getText().toString().trim();
                // Checks stop at the first failure, so only one toast shows, in field order.
                if (isBlank(oldPwd)) {
                    ToastUtils.showShortToast("请输入原密码");
                    return;
                }
                if (isBlank(newPwd)) {
                    ToastUtils.showShortToast("请输入新密码");
                    return;
                }
                if (isBlank(confirmPwd)) {
                    ToastUtils.showShortToast("请再次输入新密码");
                    return;
                }
                // The comparison uses the trimmed values, so "abc " and "abc" match.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showShortToast("两次输入的新密码不一致");
                    return;
                }
                // The confirmation value is not sent; the server receives only oldPassword and
                // newPassword.
                HashMap<String, String> map = new HashMap<>();
                map.put("oldPassword", oldPwd);
                map.put("newPassword", newPwd);
                // The last argument is a log tag built from this call site's stack trace.
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.updatePassword, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                    @Override
                    public void onSuccess(RowsModel model) {
                        // Success needs a non-null model whose data count is at least 1; a null
                        // model, null data or 0 all give the failure toast.
                        if (model != null && model.getData() != null && model.getData() >= 1) {
                            ToastUtils.showShortToast("修改密码成功");
                            // The login screen fills the password from here, so it must follow the
                            // change.
                            SpUtils.put(mContext, "passWord", newPwd);
                            // Only success closes the screen; on failure the fields stay filled
                            // for another try.
                            ModifyPwdActivity.this.finish();
                        } else {
                            ToastUtils.showShortToast("修改密码失败");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
        }
    }
}
