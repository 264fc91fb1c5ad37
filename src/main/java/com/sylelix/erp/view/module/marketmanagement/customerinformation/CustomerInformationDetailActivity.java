/*
 * Shows one existing sales customer record, passed in the launching intent under "data", and lets
 * a user with update rights edit and resubmit it. initView copies the record into the edit fields
 * and into six region fields (three codes, three names), then setTitle decides from permissions
 * and the stored employee id whether the save button is visible and the fields editable. Both
 * click handlers later treat that button's visibility as the permission gate. Tapping the district
 * row loads provinces, then cities, then counties into a bottom dialog through three chained
 * requests, and saving validates the form and posts it with the record id to one of two update
 * endpoints.
 */
package com.sylelix.erp.view.module.marketmanagement.customerinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.marketmanage.SaleCustomerAppListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.dialog.ChooseProvinceCityCountyFragment;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerInformationDetailActivity extends MySwipeBackActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.et_uniformSocialCreditCode)
    EditText etUniformSocialCreditCode;
    @BindView(R.id.rl_uniformSocialCreditCode)
    RelativeLayout rlUniformSocialCreditCode;
    @BindView(R.id.rl_uniformSocialCreditCode_below)
    View rlUniformSocialCreditCodeBelow;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.rl_unit_below)
    View rlUnitBelow;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.rl_contacts)
    RelativeLayout rlContacts;
    @BindView(R.id.rl_contacts_below)
    View rlContactsBelow;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_phone_below)
    View rlPhoneBelow;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.btn_save_and_continue)
    Button btnSaveAndContinue;
    /**
     * Null until initView reads the intent, and stays null when there is no "data" extra; setTitle
     * then leaves editing off unless the user has update-all permission, and save stops with the
     * "数据异常" (data error) toast.
     */
    SaleCustomerAppListModel.RowsBean rowsBean = null;
    /**
     * These six region fields start empty, are seeded from the record in initView, and are
     * replaced as one set only when a county is tapped in the picker; save sends whatever they
     * hold at that moment.
     */
    String province = "";
    String city = "";
    String countyCode = "";
    String provinceNote = "";
    String cityNote = "";
    String countyNote = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_information;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        // Sets the title to "详情" (Details) and relabels the layout's button "保存修改" (Save changes).
        tvTitle.setText("详情");
        btnSaveAndContinue.setText("保存修改");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be a SaleCustomerAppListModel.RowsBean; a different Serializable
            // under "data" would make this cast throw ClassCastException.
            rowsBean = (SaleCustomerAppListModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                province = rowsBean.getProvince();
                city = rowsBean.getCity();
                countyCode = rowsBean.getCounty();
                provinceNote = rowsBean.getProvinceNote();
                cityNote = rowsBean.getCityNote();
                countyNote = rowsBean.getCountyNote();
                // The label joins city name and county name with no separator and leaves out the
                // province, e.g. city "A" and county "B" show as "AB"; the county picker builds
                // the label the same way.
                tvDistrict.setText(cityNote + countyNote);
                etUnit.setText(rowsBean.getUnitName());
                etContacts.setText(rowsBean.getContacterName());
                etPhone.setText(rowsBean.getContacterPhone());
                // An empty job position is shown as an empty field instead of the raw value.
                if (isEmpty(rowsBean.getContacterJobPosition())) {
                    etJob.setText("");
                } else {
                    etJob.setText(rowsBean.getContacterJobPosition());
                }
            }
        }
        // Must run after rowsBean is read, because the own-record check inside setTitle compares
        // against the record's creator id.
        setTitle();
    }

    /**
     * Sets no title text; it only decides editing. With update-all permission, everything is
     * editable for any record; with plain update permission, only when the record's creator id
     * equals the stored employee id; otherwise the save button is hidden and the four text fields
     * are disabled. The district row is not disabled here, so its click handler checks the
     * button's visibility instead.
     */
    public void setTitle() {
        boolean isExist = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_update, MyApplication.mPermissions);
        boolean isExistAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_updateAllCustomer, MyApplication.mPermissions);
        if (isExistAll) {
            btnSaveAndContinue.setVisibility(View.VISIBLE);
            etUnit.setEnabled(true);
            etContacts.setEnabled(true);
            etPhone.setEnabled(true);
            etJob.setEnabled(true);
        } else {
            if (isExist) {
                // Reads the logged-in employee id from shared preferences; the "" default keeps
                // the equals call below from being made on null.
                String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
                // This branch reads rowsBean; a missing record is treated as not the user's own.
                if (rowsBean != null && empIdentityId.equals(rowsBean.getCreatorId())) {
                    btnSaveAndContinue.setVisibility(View.VISIBLE);
                    etUnit.setEnabled(true);
                    etContacts.setEnabled(true);
                    etPhone.setEnabled(true);
                    etJob.setEnabled(true);
                } else {
                    btnSaveAndContinue.setVisibility(View.GONE);
                    etUnit.setEnabled(false);
                    etContacts.setEnabled(false);
                    etPhone.setEnabled(false);
                    etJob.setEnabled(false);
                }
            } else {
                btnSaveAndContinue.setVisibility(View.GONE);
                etUnit.setEnabled(false);
                etContacts.setEnabled(false);
                etPhone.setEnabled(false);
                etJob.setEnabled(false);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate; the @BindView fields are null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_district, R.id.btn_save_and_continue, R.id.iv_back, 2131231614})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_district: //区域
                // The save button's visibility, set by setTitle, serves as the edit permission
                // check here, so a read-only user gets the "您没有修改客户信息的权限" (no permission to modify
                // customer information) toast instead of the picker.
                if (btnSaveAndContinue.getVisibility() != View.VISIBLE) {
                    ToastUtils.showShortToast("您没有修改客户信息的权限");
                    return;
                } else {
                    // Repeat taps on the row inside the 1000 window are ignored, so one tap burst
                    // yields one request and one dialog.
                    if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                        HashMap<String, String> map = new HashMap<>();
                        // An empty parent code with level "1" asks the server for the top-level
                        // regions.
                        map.put("parentCode", "");
                        map.put("unitLevel", "1");
                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                            @Override
                            public void onSuccess(final CityInfoModel cityInfoModel) {
                                if (cityInfoModel != null && cityInfoModel.getData() != null) {
                                    final List<CityInfoModel.DataBean> provinceDataList = new ArrayList<>();
                                    // Only entries whose level is exactly 1 are kept, so any other
                                    // levels in the response never reach the province list.
                                    for (int i = 0; i < cityInfoModel.getData().size(); i++) {
                                        if (cityInfoModel.getData().get(i).getUnitLevel() == 1) {
                                            provinceDataList.add(cityInfoModel.getData().get(i));
                                        }
                                    }
                                    // The dialog is shown after this listener is set, with dim
                                    // 0.4, bottom placement, height 342 and outside taps not
                                    // closing it; convertView wires the province, city and county
                                    // lists into its view.
                                    ChooseProvinceCityCountyFragment.getInstance("1").setConvertListener(new ChooseProvinceCityCountyFragment.ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                                            final EditText editText = viewHolder.getView(R.id.edit_input);
                                            // The dialog's text input is hidden, so it acts only
                                            // as a picker; the confirm handler still uses this
                                            // view's window token to close the keyboard.
                                            editText.setVisibility(View.GONE);
                                            ((TextView) viewHolder.getView(R.id.tv_choose_title)).setText("选择省市区");
                                            final RecyclerView rcy_province = viewHolder.getView(R.id.rcy_province);
                                            rcy_province.setLayoutManager(new MyLinearLayoutManager(mContext));
                                            final DialogUtil.CompanyCityAdapter floorAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, provinceDataList);
                                            final RecyclerView rcy_city = viewHolder.getView(R.id.rcy_city);
                                            rcy_city.setLayoutManager(new MyLinearLayoutManager(mContext));
                                            final RecyclerView rcy_county = viewHolder.getView(R.id.rcy_county);
                                            rcy_county.setLayoutManager(new MyLinearLayoutManager(mContext));
                                            // Passes the committed province name to the adapter
                                            // when one exists, so the list can mark the current
                                            // choice on open.
                                            if (isNotBlank(provinceNote)) {
                                                floorAdapter.setOriginalData(provinceNote);
                                            }
                                            floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, final int i) {
                                                    // A fresh city list is made for each province tap
                                                    // and captured by the nested callbacks, so the
                                                    // county handler later reads cities from the same
                                                    // tap chain as index j.
                                                    final List<CityInfoModel.DataBean> cityDataList = new ArrayList<>();
                                                    // The bounds check skips taps whose index is not
                                                    // inside the province list.
                                                    if (provinceDataList != null && provinceDataList.size() > i) {
                                                        // The tapped province is marked and the list redrawn
                                                        // right away, before the city request returns.
                                                        floorAdapter.setOriginalData(provinceDataList.get(i).getUnitName());
                                                        floorAdapter.notifyDataSetChanged();
                                                        HashMap<String, String> map = new HashMap<>();
                                                        // Cities are requested as children of the tapped
                                                        // province's code at level "2".
                                                        map.put("parentCode", provinceDataList.get(i).getUnitCode());
                                                        map.put("unitLevel", "2");
                                                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                            @Override
                                                            public void onSuccess(final CityInfoModel cityInfoModel) {
                                                                if (cityInfoModel != null && cityInfoModel.getData() != null) {
                                                                    for (int i = 0; i < cityInfoModel.getData().size(); i++) {
                                                                        if (cityInfoModel.getData().get(i).getUnitLevel() == 2) {
                                                                            cityDataList.add(cityInfoModel.getData().get(i));
                                                                        }
                                                                    }
                                                                    // Each province tap builds a new city adapter and
                                                                    // swaps it into the city list once the response
                                                                    // arrives.
                                                                    final DialogUtil.CompanyCityAdapter cityAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, cityDataList);
                                                                    // cityNote still holds the committed city, since it
                                                                    // changes only on a county tap, so while browsing
                                                                    // another province this passes the earlier choice's
                                                                    // name.
                                                                    if (isNotBlank(cityNote)) {
                                                                        cityAdapter.setOriginalData(cityNote);
                                                                    }
                                                                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                        @Override
                                                                        public void onItemClick(BaseQuickAdapter adapter, View view, final int j) {
                                                                            // Like the city list, a new county list is made per
                                                                            // city tap and captured for the county handler.
                                                                            final List<CityInfoModel.DataBean> countyDataList = new ArrayList<>();
                                                                            if (cityDataList != null && cityDataList.size() > j) {
                                                                                // The tapped city is marked and redrawn before the
                                                                                // county request returns.
                                                                                cityAdapter.setOriginalData(cityDataList.get(j).getUnitName());
                                                                                cityAdapter.notifyDataSetChanged();
                                                                                HashMap<String, String> map = new HashMap<>();
                                                                                // Counties are requested as children of the tapped
                                                                                // city's code at level "3".
                                                                                map.put("parentCode", cityDataList.get(j).getUnitCode());
                                                                                map.put("unitLevel", "3");
                                                                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                                                    @Override
                                                                                    public void onSuccess(final CityInfoModel cityInfoModel) {
                                                                                        if (cityInfoModel != null && cityInfoModel.getData() != null) {
                                                                                            for (int i = 0; i < cityInfoModel.getData().size(); i++) {
                                                                                                // Only level 3 entries are kept, mirroring the
                                                                                                // province and city filters.
                                                                                                if (cityInfoModel.getData().get(i).getUnitLevel() == 3) {
                                                                                                    countyDataList.add(cityInfoModel.getData().get(i));
                                                                                                }
                                                                                            }
                                                                                            // A new county adapter per city tap replaces the
                                                                                            // previous one in the county list when the response
                                                                                            // arrives.
                                                                                            final DialogUtil.CompanyCityAdapter countyAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, countyDataList);
                                                                                            // countyNote is the committed county name, passed so
                                                                                            // the adapter can mark it if present.
                                                                                            if (isNotBlank(countyNote)) {
                                                                                                countyAdapter.setOriginalData(countyNote);
                                                                                            }
                                                                                            countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                                                @Override
                                                                                                public void onItemClick(BaseQuickAdapter adapter, View view, int k) {
                                                                                                    // Indices i, j and k are captured from the three
                                                                                                    // taps in this chain; only k is bounds-checked here,
                                                                                                    // while i and j were checked in the earlier taps.
                                                                                                    if (countyDataList != null && countyDataList.size() > k) {
                                                                                                        countyAdapter.setOriginalData(countyDataList.get(k).getUnitName());
                                                                                                        countyAdapter.notifyDataSetChanged();
                                                                                                        if (tvDistrict != null) {
                                                                                                            // Same city-plus-county format as initView, e.g.
                                                                                                            // city "A" and county "B" give "AB".
                                                                                                            tvDistrict.setText(cityDataList.get(j).getUnitName() + countyDataList.get(k).getUnitName());
                                                                                                        }
                                                                                                        // All six region fields are written together from
                                                                                                        // the same chain, e.g. province index 2, city 0,
                                                                                                        // county 5 take the codes and names from
                                                                                                        // provinceDataList[2], cityDataList[0] and
                                                                                                        // countyDataList[5]. Tapping only a province or a
                                                                                                        // city changes nothing that save sends.
                                                                                                        province = provinceDataList.get(i).getUnitCode();
                                                                                                        city = cityDataList.get(j).getUnitCode();
                                                                                                        countyCode = countyDataList.get(k).getUnitCode();
                                                                                                        provinceNote = provinceDataList.get(i).getUnitName();
                                                                                                        cityNote = cityDataList.get(j).getUnitName();
                                                                                                        countyNote = countyDataList.get(k).getUnitName();
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                                            rcy_county.setAdapter(countyAdapter);
                                                                                        }
                                                                                    }
                                                                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                                                            }
                                                                        }
                                                                    });
                                                                    rcy_city.setAdapter(cityAdapter);
                                                                }
                                                            }
                                                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                                    }
                                                }
                                            });
                                            // Confirm only hides the keyboard and closes the
                                            // dialog; the choice was already applied on the county
                                            // tap, so confirming without one keeps the previous
                                            // region.
                                            viewHolder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                                    baseNiceDialog.dismiss();
                                                }
                                            });
                                            // The province list gets its adapter last, after all
                                            // listeners are attached.
                                            rcy_province.setAdapter(floorAdapter);
                                        }
                                    }).setDimAmount(0.4f).setMargin(1).setHeight(342).setAnimStyle(R.style.EnterExitAnimation).setShowBottom(true).setOutCancel(false).show(mContext.getSupportFragmentManager());
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_and_continue:
                // Permissions are read again at click time to pick the endpoint: update-all
                // permission selects the update-all URL, and every other case uses the plain
                // update URL.
                boolean isUpdateAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_updateAllCustomer, MyApplication.mPermissions);
                boolean isUpdate = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_update, MyApplication.mPermissions);
                // Same visibility gate as the district row, so a hidden button's click still
                // cannot submit.
                if (btnSaveAndContinue.getVisibility() != View.VISIBLE) {
                    ToastUtils.showShortToast("您没有修改客户信息的权限");
                    return;
                }
                String url;
                if (isUpdateAll) {
                    url = Api.saleCustomerApp_updateAllCustomer;
                } else if (isUpdate) {
                    url = Api.saleCustomerApp_update;
                } else {
                    url = Api.saleCustomerApp_update;
                }
                // A repeat save tap inside the interval is ignored, so one tap burst sends one
                // request.
                if (!XClickUtil.isFastDoubleClick(1003, 1000)) {
                    // Checks run in order: record present, district, unit name, contact, phone;
                    // the first failure shows its toast and stops, and the job position is
                    // optional.
                    if (this.rowsBean == null) {
                        ToastUtils.showShortToast("数据异常");
                        return;
                    }
                    // The district check reads the label text, not the region codes, so a record
                    // loaded with a non-blank label passes even if the picker was never opened.
                    if (isBlank(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请选择地区");
                        return;
                    }
                    if (isBlank(etUnit.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写单位名称");
                        return;
                    }
                    if (isBlank(etContacts.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写联系人");
                        return;
                    }
                    if (isBlank(etPhone.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写电话");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("unitName", etUnit.getText().toString().trim());
                    map.put("contacterName", etContacts.getText().toString().trim());
                    map.put("contacterPhone", etPhone.getText().toString().trim());
                    // After trimming, an empty or whitespace-only job position is sent as a single
                    // space rather than an empty string.
                    if (isEmpty(etJob.getText().toString().trim())) {
                        map.put("contacterJobPosition", " ");
                    } else {
                        map.put("contacterJobPosition", etJob.getText().toString().trim());
                    }
                    // The region values are the record's originals unless a county was tapped in
                    // the picker, in which case they are that chain's codes and names.
                    map.put("province", province);
                    map.put("provinceNote", provinceNote);
                    map.put("city", city);
                    map.put("cityNote", cityNote);
                    map.put("county", countyCode);
                    map.put("countyNote", countyNote);
                    // The record's id tells the server which customer to update.
                    map.put("id", this.rowsBean.getId());
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel intentionData) {
                            // The response's data value is read as a count: 1 or more shows "修改成功"
                            // (modified successfully), anything else "修改失败" (modification failed).
                            // The screen stays open and its fields are not reloaded from the
                            // server.
                            if (intentionData.getData() >= 1) {
                                ToastUtils.showShortToast("修改成功");
                            } else {
                                ToastUtils.showShortToast("修改失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the application's pre-activity reload flag on every pause, including the one before
        // finish, whether or not a save happened.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
