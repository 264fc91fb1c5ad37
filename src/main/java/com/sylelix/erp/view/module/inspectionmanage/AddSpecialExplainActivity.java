/*
 * Loads and saves a free-text special note for one patrol report, identified by the "id" intent
 * extra. initData fetches any existing note from the server and puts it in the text box. Tapping
 * save checks the text and the id, copies the trimmed text into MyApplication.specialExplainMap
 * under that id, and posts it to the add-note endpoint. The screen closes once the server replies
 * with success, and the back arrow simply finishes it. ButterKnife.bind in onCreate fills the view
 * fields and hooks both click targets through the matching binding class.
 */
package com.sylelix.erp.view.module.inspectionmanage;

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

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.SchoolPatrolReportAppgetSpecialNoteModel;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.HashMap;

/**
 * 添加特殊说明
 */
public class AddSpecialExplainActivity extends MySwipeBackActivity {

    /**
     * Both values come from intent extras in initData. id is used for the fetch, the save request
     * and the shared map key, and an empty id blocks saving.
     */
    String subReportNumber = "";
    String id = "";
    /**
     * Bound fields are package-private so the binding class in the same package can assign them
     * directly.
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
    @BindView(R.id.et_special_explain)
    EditText etSpecialExplain;
    @BindView(R.id.btn_save_special_explain)
    Button btnSaveSpecialExplain;

    @Override
    protected void initView() {
        tvTitle.setText("添加特殊说明");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when an extra is absent, so the empty-string defaults
            // are then replaced by null.
            subReportNumber = intent.getStringExtra("subReportNumber");
            id = intent.getStringExtra("id");
            HashMap hashMap = new HashMap();
            hashMap.put("id", id);

            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_getSpecialNote, hashMap, SchoolPatrolReportAppgetSpecialNoteModel.class, new HttpAbstractSub<SchoolPatrolReportAppgetSpecialNoteModel>() {
                @Override
                public void onSuccess(SchoolPatrolReportAppgetSpecialNoteModel model) {
                    etSpecialExplain.setText(model.getData());
                    // Puts the caret after the loaded note so typing appends to it; for example, a
                    // 12-character note leaves the caret at position 12.
                    etSpecialExplain.setSelection(etSpecialExplain.getText().toString().length());
                }
            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_special_explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.btn_save_special_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_special_explain:
                // The save branch runs only when XClickUtil.isFastDoubleClick, given the button id
                // and a 1000 ms window, returns false.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save_special_explain, 1000)) {
                    // Whitespace-only input counts as empty because the text is trimmed before the
                    // check.
                    if (TextUtils.isEmpty(etSpecialExplain.getText().toString().trim())) {
                        ToastUtils.showShortToast("特殊说明不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(id)) {
                        ToastUtils.showShortToast("该报告异常,请联系示例公司技术支持");
                        return;
                    }
                    // The map entry is written before the request is sent, so it holds the new
                    // text even if the post never succeeds.
                    MyApplication.specialExplainMap.put(id, etSpecialExplain.getText().toString().trim());

                    HashMap hashMap = new HashMap();
                    hashMap.put("specialNote", etSpecialExplain.getText().toString().trim());
                    hashMap.put("id", id);
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_addSpecialNote, hashMap, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model) {
                            // The screen closes only from this success callback, after showing
                            // whatever message the server returned.
                            ToastUtils.showShortToast(model.getMsg());
                            finish();
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }
}
