/*
 * Shows a post-sale ticket passed in the launching Intent, lets the user pick another employee and
 * write a note, then posts the reassignment. initView fills the read-only summary from the ticket.
 * Tapping rl_target_person fetches the employee list and opens a picker dialog whose callback
 * stores the chosen id in empIdentityId. btn_assign checks the ticket, the chosen person and the
 * remark, in that order, before posting. rowsBean and empIdentityId are the state these steps
 * share.
 */
package com.sylelix.erp.view.module.postsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppAllListModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 指派其他：处理中的售后工单("data")由当前售后人转给另一名员工。成功后 RESULT_OK 返回，工单页随之关闭。
 */
public class AssignOtherActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_servicer)
    TextView tvServicer;
    @BindView(R.id.tv_target_person)
    TextView tvTargetPerson;
    @BindView(R.id.rl_target_person)
    RelativeLayout rlTargetPerson;
    @BindView(R.id.edit_assign_remark)
    EditText editAssignRemark;
    @BindView(R.id.btn_assign)
    Button btnAssign;

    /**
     * Null when the Intent carried no "data" extra; the btn_assign branch then shows a toast and
     * never posts.
     */
    AftermarketTicketAppAllListModel.RowsBean rowsBean;
    /**
     * An empty string means nobody has been chosen yet. Only the dialog callback sets this field,
     * and TextUtils.isEmpty on it blocks the assign request.
     */
    String empIdentityId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_assign_other;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("指派其他");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast directly, so a "data" value of any other Serializable type throws
            // ClassCastException here.
            rowsBean = (AftermarketTicketAppAllListModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                // Each ticket value is passed through checkText before it is displayed.
                tvBianhao.setText(checkText(rowsBean.getTicketNumber()));
                tvProject.setText(checkText(rowsBean.getProjectName()));
                tvSchool.setText(checkText(rowsBean.getUnitName()));
                tvServicer.setText(checkText(rowsBean.getServicerName()));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns, and the @BindView fields stay null
        // until it does.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_target_person, R.id.btn_assign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_target_person:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_target_person, 2000)) {
                    Map<String, String> map = new HashMap<>();
                    // Posts an empty parameter map. The last argument builds the log tag from a
                    // stack trace captured at this call.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                        @Override
                        public void onSuccess(GetEmpIdentityListModel model) {
                            // A null reply or null data leaves the screen unchanged and shows no
                            // message.
                            if (model != null && model.getData() != null) {
                                // The reply's data is copied into an ArrayList, the type the
                                // dialog call takes; tvTargetPerson is handed to the dialog as
                                // well.
                                ArrayList<GetEmpIdentityListModel.DataBean> list = new ArrayList<>(model.getData());
                                DialogUtil.showEmployeeDialog("员工列表", false, mContext, tvTargetPerson, list, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String empIdentityId) {
                                        // Qualified with AssignOtherActivity.this because the
                                        // callback parameter has the same name as the field.
                                        AssignOtherActivity.this.empIdentityId = empIdentityId;
                                    }
                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.btn_assign:
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // Both the label text and the stored id must be present. For example, text shown
                // with empIdentityId still "" is rejected with the same toast.
                if (TextUtils.isEmpty(tvTargetPerson.getText().toString().trim()) || TextUtils.isEmpty(empIdentityId)) {
                    ToastUtils.showShortToast("请指派负责人");
                    return;
                }
                if (TextUtils.isEmpty(editAssignRemark.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写指派说明");
                    return;
                }
                // Validation runs before isFastDoubleClick is consulted, so a rejected tap never
                // reaches it. When it returns true for a tap that passed the checks, nothing is
                // sent and no message appears.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_assign, 2000)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("aftermarketId", rowsBean.getId());
                    // The trimmed remark sent here is the same text that passed the emptiness
                    // check above.
                    map.put("recordRemark", editAssignRemark.getText().toString().trim());
                    map.put("servicerId", empIdentityId);
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_appoin, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel model) {
                            // Only non-null, non-zero data counts as success. A value of 1 shows
                            // the server's msg and closes the screen, while null or 0 shows the
                            // failure toast and leaves the screen open for another try.
                            if (model != null && model.getData() != null && model.getData() != 0) {
                                ToastUtils.showShortToast(model.getMsg());
                                // The ticket screen that started this one closes on RESULT_OK.
                                setResult(RESULT_OK);
                                AssignOtherActivity.this.finish();
                            } else {
                                ToastUtils.showShortToast("指派负责人失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }
}
