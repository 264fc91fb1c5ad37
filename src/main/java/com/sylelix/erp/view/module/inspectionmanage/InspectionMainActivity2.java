/*
 * Lets the user pick a district, a school, one of four inspection categories and a report version,
 * then opens the matching inspection screen. District and school lists are fetched over HTTP on
 * each tap and shown in selection dialogs. The dialog callbacks store the chosen values in
 * countyCode and schoolId, while the labels tvDistrict and tvSchool hold what the user sees. The
 * chosen category is kept only as which cb* check image is visible, and after any card tap exactly
 * one of them is visible. btn_enter checks the labels, then reads that visibility to pick the
 * target activity and fill its Bundle.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc: 巡检管理
 */
public class InspectionMainActivity2 extends MySwipeBackActivity {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    /**
     * Each category card is a quartet of iv_, tv_, cb_ and card_ views. The click handler only
     * listens on the card_ views and only changes the cb_ views' visibility, so the cb_ visibility
     * is the sole record of the chosen category.
     */
    @BindView(R.id.iv_qiangdian)
    ImageView ivQiangdian;
    @BindView(R.id.tv_qiangdian)
    TextView tvQiangdian;
    @BindView(R.id.cb_qiangdian)
    ImageView cbQiangdian;
    @BindView(R.id.card_qiangdian)
    CardView cardQiangdian;
    @BindView(R.id.iv_ruodian)
    ImageView ivRuodian;
    @BindView(R.id.tv_ruodian)
    TextView tvRuodian;
    @BindView(R.id.cb_ruodian)
    ImageView cbRuodian;
    @BindView(R.id.card_ruodian)
    CardView cardRuodian;
    @BindView(R.id.iv_xiaofang)
    ImageView ivXiaofang;
    @BindView(R.id.tv_xiaofang)
    TextView tvXiaofang;
    @BindView(R.id.cb_xiaofang)
    ImageView cbXiaofang;
    @BindView(R.id.card_xiaofang)
    CardView cardXiaofang;
    @BindView(R.id.iv_xunjianguanli)
    ImageView ivXunjianguanli;
    @BindView(R.id.tv_xunjianguanli1)
    TextView tvXunjianguanli1;
    @BindView(R.id.cb_xunjianguanli1)
    ImageView cbXunjianguanli1;
    @BindView(R.id.card_xunjianguanli)
    CardView cardXunjianguanli;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    /**
     * The text of these two labels, not the stored codes, is what btn_enter checks when deciding
     * whether a district and a school have been chosen.
     */
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    /**
     * Holds "2.0" or "3.0" once the version dialog is used, and btn_enter sends only its first
     * character as reportVersion.
     */
    @BindView(R.id.tv_report_version)
    TextView tvReportVersion;
    LinearLayout ll_inspecmain_root;
    //存储地区code
    String countyCode = "";
    /**
     * Filled only by the school dialog callback, reset to empty when the district label changes,
     * and sent unchanged in every Bundle btn_enter builds.
     */
    String schoolId = "";//存学校Id

    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_main2;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are only usable once this
        // line has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle();
        ll_inspecmain_root = findViewById(R.id.ll_inspecmain_root);
    }

    private void setTitle() {

        tvTitle.setText("巡检");
    }


    @Override
    protected void initData() {

    }

    /**
     * One handler serves every clickable view listed here and dispatches on the view id in the
     * switch below. Any id without a matching case does nothing.
     */
    @OnClick({R.id.card_qiangdian, R.id.card_ruodian, R.id.card_xiaofang, R.id.card_xunjianguanli,
            R.id.left_back, R.id.rl_district, R.id.rl_school, R.id.btn_enter, R.id.iv_back, R.id.rl_version,
            2131231645})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                // Bottom sheet with two choices. Each choice writes its version text into
                // tvReportVersion and closes the dialog, and tapping outside the dialog cancels it
                // without changing the label.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_select_version)     //设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(com.othershe.nicedialog.ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Example: after this choice, btn_enter computes strReport
                                        // as "2", the first character of "2.0".
                                        tvReportVersion.setText("2.0");
                                        baseNiceDialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tvReportVersion.setText("3.0");
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)     //调节灰色背景透明度[0-1]
                        .setMargin(1)
                        .setHeight(342)     //dialog高度
                        .setAnimStyle(R.style.EnterExitAnimation)
                        .setShowBottom(true)     //是否在底部显示dialog
                        .setOutCancel(true)     //点击dialog外是否取消显示
                        .show(mContext.getSupportFragmentManager());
                break;
            // The two back views behave the same and simply close this screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.left_back:
                finish();
                break;
            case R.id.btn_enter:
                // The district check comes first, so with both labels empty the user is only told
                // about the district.
                if (isBlank(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择地区");
                    return;
                }
                // A school is required only for the three categories other than cbXunjianguanli1;
                // with that category's check showing, an empty school label still passes.
                if (isBlank(tvSchool.getText().toString().trim()) && cbXunjianguanli1.getVisibility() != View.VISIBLE) {
                    ToastUtils.showShortToast("请选择学校");
                    return;
                }
                // Takes the first character of the trimmed version label. For example, "3.0" gives
                // "3", which goes into the Bundle as reportVersion.
                String strReport = tvReportVersion.getText().toString().trim().substring(0, 1);

                // Checked in a fixed order: QD, then RD, then XF, then the management category. If
                // no cb_ image is visible, none of the branches run and nothing opens.
                if (cbQiangdian.getVisibility() == View.VISIBLE) {
                    // The three category branches differ only in checkType ("QD", "RD" or "XF")
                    // and all open StrongElecInvestActivity.
                    Bundle bundleQD = new Bundle();
                    bundleQD.putString("countyCode", countyCode);
                    bundleQD.putString("countyName", tvDistrict.getText().toString().trim());
                    bundleQD.putString("school", tvSchool.getText().toString().trim());
                    bundleQD.putString("schoolId", schoolId);
                    bundleQD.putString("reportVersion", strReport);
                    bundleQD.putString("checkType", "QD");

                    openActivity(StrongElecInvestActivity.class, bundleQD);
                } else if (cbRuodian.getVisibility() == View.VISIBLE) {
                    Bundle bundleRD = new Bundle();
                    bundleRD.putString("countyCode", countyCode);
                    bundleRD.putString("countyName", tvDistrict.getText().toString().trim());
                    bundleRD.putString("school", tvSchool.getText().toString().trim());
                    bundleRD.putString("schoolId", schoolId);
                    bundleRD.putString("reportVersion", strReport);
                    bundleRD.putString("checkType", "RD");

                    openActivity(StrongElecInvestActivity.class, bundleRD);
                } else if (cbXiaofang.getVisibility() == View.VISIBLE) {
                    Bundle bundleXF = new Bundle();
                    bundleXF.putString("countyCode", countyCode);
                    bundleXF.putString("countyName", tvDistrict.getText().toString().trim());
                    bundleXF.putString("school", tvSchool.getText().toString().trim());
                    bundleXF.putString("schoolId", schoolId);
                    bundleXF.putString("reportVersion", strReport);
                    bundleXF.putString("checkType", "XF");
                    openActivity(StrongElecInvestActivity.class, bundleXF);

                } else if (cbXunjianguanli1.getVisibility() == View.VISIBLE) {//巡检管理
                    // Unlike the other branches, this Bundle carries no reportVersion or
                    // checkType, and it opens InspectionManageActivity instead.
                    Bundle bundle = new Bundle();
                    bundle.putString("countyCode", countyCode);
                    bundle.putString("countyName", tvDistrict.getText().toString().trim());
                    bundle.putString("school", tvSchool.getText().toString().trim());
                    bundle.putString("schoolId", schoolId);
                    openActivity(InspectionManageActivity.class, bundle);
                }
                break;
            case R.id.rl_school:
                //多次点击
                if (XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    return;
                }
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                // The label "全部" is treated the same as an empty district, so a school list is
                // never requested for it.
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                //获取学校数据
                HashMap<String, String> mapSchool = new HashMap<>();
                // The school request is filtered only by countyCode, the value stored by the last
                // district dialog callback.
                mapSchool.put("countyCode", countyCode);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData, mapSchool, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                    @Override
                    public void onSuccess(SchoolDataModel o) {
                        // If the response or its data list is null, no dialog is shown and
                        // tvSchool stays as it was.
                        if (o != null && o.getData() != null) {//说明有数据
                            ArrayList<DialogUtil.DataBean> list = new ArrayList<>();
                            for (int i = 0; i < o.getData().size(); i++) {
                                SchoolDataModel.DataBean dataBean = o.getData().get(i);
                                // The display name falls back in order: deptName, then
                                // projectName, then an empty string. Every entry is kept with its
                                // id, even when it has no name.
                                if (isNotBlank(dataBean.getDeptName())) {
                                    list.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getDeptName()));
                                } else if (isNotBlank(dataBean.getProjectName())) {
                                    list.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getProjectName()));
                                } else {
                                    list.add(new DialogUtil.DataBean(dataBean.getId(), ""));
                                }
                            }
                            DialogUtil.showSchoolDialog(false, "学校列表", true, mContext, tvSchool, list,
                                    new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String countyCode) {
                                            // The callback parameter is named countyCode, but the
                                            // value it brings is stored as schoolId; the district
                                            // field is not touched here.
                                            schoolId = countyCode;
                                        }
                                    });

                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_district:
                //多次点击
                if (XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                // The city list is always requested under the fixed parentCode "TJS", whatever is
                // currently selected.
                params.put("parentCode", "TJS");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList,
                        params, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                            @Override
                            public void onSuccess(CityInfoModel cityInfoModel) {
                                if (cityInfoModel != null && cityInfoModel.getData() != null) {//说明有数据
                                    ArrayList<CityInfoModel.DataBean> cityData = new ArrayList<>();
                                    for (int i = 0; i < cityInfoModel.getData().size(); i++) {
                                        CityInfoModel.DataBean dataBean = cityInfoModel.getData().get(i);
                                        // Only entries whose unitLevel is 3 are offered in the
                                        // district dialog; entries at any other level are dropped.
                                        if (dataBean.getUnitLevel() == 3) {
                                            cityData.add(dataBean);
                                        }
                                    }
                                    // The district label is captured when the list arrives, so
                                    // onEnd can later tell whether the user's pick changed it.
                                    final String oldDistrict = tvDistrict.getText().toString().trim();
                                    DialogUtil.showCityDialog("地区列表", false, mContext,
                                            tvDistrict, cityData, new DialogUtil.OnEndListener() {
                                                @Override
                                                public void onEnd(String countyCode) {
                                                    // The qualified this is needed because the callback
                                                    // parameter shadows the countyCode field.
                                                    InspectionMainActivity2.this.countyCode = countyCode;
                                                    String newDistrict = tvDistrict.getText().toString().trim();
                                                    // 地区变化后清空已选学校
                                                    if (!oldDistrict.equals(newDistrict)) {
                                                        // The school label is cleared only when a schoolId
                                                        // was stored, so school text shown without a stored
                                                        // id survives a district change.
                                                        if (!TextUtils.isEmpty(schoolId)) {
                                                            schoolId = "";
                                                            tvSchool.setText("");
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.card_qiangdian:
                // hideAll runs before the new check is shown, which keeps exactly one cb_ image
                // visible for btn_enter's if-else chain.
                hideAll();
                cbQiangdian.setVisibility(View.VISIBLE);
                break;
            case R.id.card_ruodian:
                hideAll();
                cbRuodian.setVisibility(View.VISIBLE);
                break;
            case R.id.card_xiaofang:
                hideAll();
                cbXiaofang.setVisibility(View.VISIBLE);
                break;
            case R.id.card_xunjianguanli:
                hideAll();
                cbXunjianguanli1.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Sets all four category checks to GONE. Callers then make one visible, so a category
     * selection is defined purely by visibility.
     */
    private void hideAll() {
        cbQiangdian.setVisibility(View.GONE);
        cbRuodian.setVisibility(View.GONE);
        cbXiaofang.setVisibility(View.GONE);
        cbXunjianguanli1.setVisibility(View.GONE);
    }
}
