/*
 * Collects a new sales customer's details and posts them to the server, with the region picked
 * through a three-level province, city and county dialog. Tapping the district row loads level-1
 * regions. Picking a province loads its cities, and picking a city loads its counties, each
 * through a nested network callback. Only a county pick writes the six shared region fields and
 * the district text. The save button checks the required inputs, sends those fields with the typed
 * text, and on success clears the form and region fields so the next customer can be entered.
 */
package com.sylelix.erp.view.module.marketmanagement.customerinformation;

import android.content.Context;
import android.graphics.Color;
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
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.dialog.ChooseProvinceCityCountyFragment;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for entering one customer at a time; the region codes and names chosen in the dialog live
 * in instance fields between the dialog and the save request.
 */
public class CustomerInformationActivity extends MySwipeBackActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of them can be used before
     * that call has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.rl_uniformSocialCreditCode_below)
    View rlUniformSocialCreditCodeBelow;
    @BindView(R.id.rl_unit_below)
    View rlUnitBelow;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.btn_save_and_continue)
    Button btnSaveAndContinue;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.rl_uniformSocialCreditCode)
    RelativeLayout rlUniformSocialCreditCode;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.rl_contacts_below)
    View rlContactsBelow;
    @BindView(R.id.rl_contacts)
    RelativeLayout rlContacts;
    @BindView(R.id.rl_phone_below)
    View rlPhoneBelow;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.et_uniformSocialCreditCode)
    EditText etUniformSocialCreditCode;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_job)
    EditText etJob;

    /**
     * Region codes and display names from the last complete county pick. They start empty, are all
     * set together in the county click handler, and are all reset to empty after a successful
     * save.
     */
    String province = "";
    String city = "";
    String countyCode = "";
    String provinceNote = "";
    String cityNote = "";
    String countyNote = "";

    /**
     * Sets the title and the right-hand "my customers" link. The link stays visible only when at
     * least one of the two customer permissions is present.
     */
    public void setTitle() {
        tvTitle.setText("客户信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的客户");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        // Each flag asks MyApplication whether the permission key is in the stored permission set.
        // If neither is granted, the link is hidden with GONE and takes no space.
        boolean saleCustomerApp_list = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_list, MyApplication.mPermissions);
        boolean saleCustomerApp_viewAllCustomer = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_viewAllCustomer, MyApplication.mPermissions);
        if (saleCustomerApp_list || saleCustomerApp_viewAllCustomer) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Only the title bar needs setting up here; the form starts empty.
     */
    @Override
    protected void initView() {
        setTitle();
    }

    /**
     * Left empty because nothing is loaded on entry: region data is fetched only when the district
     * row is tapped.
     */
    @Override
    protected void initData() {

    }

    /**
     * Binds the annotated views and click handlers after the base activity's own creation has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this binding, every @BindView field stays null and none of the @OnClick cases
        // fire.
        ButterKnife.bind(this);
    }

    /**
     * Layout resource that supplies every view ID bound above.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_customer_information;
    }

    /**
     * Single click handler for the four bound views, dispatched on the clicked view's ID.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_district, R.id.btn_save_and_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes this screen without saving, and unsaved input is discarded.
            case R.id.iv_back:
                finish();
                break;
            // Opens the customer list unless XClickUtil reports a repeat tap on this ID within the
            // 1000 window.
            case R.id.tv_right:
                if(!XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)){

                    openActivity(MyCustomerListActivity.class);
                }

                break;
            // Validates the form, then posts the new customer. The double-click key here is the
            // literal 1003 rather than a view, so it is tracked apart from the other buttons.
            case R.id.btn_save_and_continue:
                if(!XClickUtil.isFastDoubleClick(1003, 1000)){
                    // Checks run in order district, unit name, contact, phone, and the first blank
                    // one shows its prompt and returns. For example, an empty unit name with an
                    // empty phone only reports the unit name. Job position and the credit-code
                    // field are not checked.
                    if (isBlank(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请选择地区");
                        return;
                    } else if (isBlank(etUnit.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写单位名称");
                        return;
                    } else if (isBlank(etContacts.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写联系人");
                        return;
                    } else if (isBlank(etPhone.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写电话");
                        return;
                    }
                    // Builds the request body from the trimmed inputs and the region fields. Those
                    // fields are non-empty here, because the district text is only filled by a
                    // county pick that also sets them.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("unitName", etUnit.getText().toString().trim());
                    map.put("contacterName", etContacts.getText().toString().trim());
                    map.put("contacterPhone", etPhone.getText().toString().trim());
                    // Job position is optional and is sent as an empty string when left blank.
                    map.put("contacterJobPosition", etJob.getText().toString().trim());
                    map.put("province", province);
                    map.put("provinceNote", provinceNote);
                    map.put("city", city);
                    map.put("cityNote", cityNote);
                    map.put("county", countyCode);
                    map.put("countyNote", countyNote);
                    // Posts to the add-customer endpoint. The last argument uses the current stack
                    // trace to make a log tag from the calling method.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerApp_add, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel o) {
                            // A data value of 1 or more counts as saved, for example 1 leads to
                            // clearing the form, while 0 leaves every input in place so the user
                            // can retry.
                            if (o.getData() >= 1) {
                                ToastUtils.showShortToast("保存成功");
                                // Clears both the visible inputs and the hidden region state.
                                // Otherwise the next customer could be sent with the previous
                                // codes.
                                tvDistrict.setText("");
                                etUnit.setText("");
                                etContacts.setText("");
                                etPhone.setText("");
                                etJob.setText("");
                                province = "";
                                city = "";
                                countyCode = "";
                                provinceNote = "";
                                cityNote = "";
                                countyNote = "";
                            } else {
                                ToastUtils.showShortToast("保存失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }

                break;
            // Opens the region picker after fetching the top level. Each repeated tap inside the
            // window is ignored, so no second request or dialog is started.
            case R.id.rl_district:
                //省市区
                if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    // An empty parentCode with unitLevel 1 asks for the provinces.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("parentCode", "");
                    map.put("unitLevel", "1");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                        @Override
                        public void onSuccess(CityInfoModel result) {
                            // A null response or null data list shows no dialog at all, so the tap
                            // has no visible effect.
                            if (result != null && result.getData() != null) {
                                ArrayList<CityInfoModel.DataBean> provinceDataList = new ArrayList<>();
                                for (int i = 0; i < result.getData().size(); i++) {
                                    CityInfoModel.DataBean dataBean = result.getData().get(i);
                                    // Keeps only entries whose level equals the requested level.
                                    // For example, a reply with three level-1 items and one
                                    // level-2 item yields a list of three.
                                    if (dataBean.getUnitLevel() == 1) {
                                        provinceDataList.add(dataBean);
                                    }
                                }
                                // Builds the bottom-sheet picker. All list wiring happens in
                                // convertView, which receives the dialog's view holder.
                                ChooseProvinceCityCountyFragment.getInstance("1")
                                        .setConvertListener(new ChooseProvinceCityCountyFragment.ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                // The picker's text input is hidden, but this
                                                // reference is still kept for the confirm button's
                                                // keyboard call.
                                                EditText editText = holder.getView(R.id.edit_input);
                                                editText.setVisibility(View.GONE);
                                                TextView tv_choose_title = holder.getView(R.id.tv_choose_title);
                                                tv_choose_title.setText("选择省市区");
                                                RecyclerView rcy_province = holder.getView(R.id.rcy_province);
                                                rcy_province.setLayoutManager(new MyLinearLayoutManager(mContext));
                                                // The province list is fixed for the dialog's
                                                // lifetime. The city and county lists are attached
                                                // later, as their requests return.
                                                DialogUtil.CompanyCityAdapter floorAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, provinceDataList);
                                                RecyclerView rcy_city = holder.getView(R.id.rcy_city);
                                                rcy_city.setLayoutManager(new MyLinearLayoutManager(mContext));
                                                RecyclerView rcy_county = holder.getView(R.id.rcy_county);
                                                rcy_county.setLayoutManager(new MyLinearLayoutManager(mContext));

                                                // When a province was saved from an earlier complete
                                                // pick, its name is passed to the adapter so
                                                // reopening the dialog starts from that province.
                                                if (isNotBlank(provinceNote)) {
                                                    floorAdapter.setOriginalData(provinceNote);
                                                }

                                                // Tapping a province records its name in the
                                                // adapter, redraws the list, and requests that
                                                // province's cities by its unit code.
                                                floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                                        if (provinceDataList != null && provinceDataList.size() > position) {
                                                            floorAdapter.setOriginalData(provinceDataList.get(position).getUnitName());
                                                            floorAdapter.notifyDataSetChanged();

                                                            // The city request uses the tapped province's code
                                                            // as parentCode with unitLevel 2.
                                                            HashMap<String, String> map = new HashMap<>();
                                                            map.put("parentCode", provinceDataList.get(position).getUnitCode());
                                                            map.put("unitLevel", "2");
                                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                                @Override
                                                                public void onSuccess(CityInfoModel cityResult) {
                                                                    // Builds a fresh city adapter for each reply.
                                                                    // Selecting another province therefore replaces the
                                                                    // whole city list rather than adding to it.
                                                                    if (cityResult != null && cityResult.getData() != null) {
                                                                        ArrayList<CityInfoModel.DataBean> cityDataList = new ArrayList<>();
                                                                        for (int i = 0; i < cityResult.getData().size(); i++) {
                                                                            CityInfoModel.DataBean dataBean = cityResult.getData().get(i);
                                                                            if (dataBean.getUnitLevel() == 2) {
                                                                                cityDataList.add(dataBean);
                                                                            }
                                                                        }
                                                                        // The adapter gets the last saved city name, if any,
                                                                        // so an earlier complete pick is passed back in.
                                                                        DialogUtil.CompanyCityAdapter cityAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, cityDataList);
                                                                        if (isNotBlank(cityNote)) {
                                                                            cityAdapter.setOriginalData(cityNote);
                                                                        }
                                                                        // Tapping a city records it and fetches its counties
                                                                        // with the city's code and unitLevel 3. The captured
                                                                        // position2 is kept for use when a county is later
                                                                        // picked.
                                                                        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                            @Override
                                                                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position2) {
                                                                                if (cityDataList != null && cityDataList.size() > position2) {
                                                                                    cityAdapter.setOriginalData(cityDataList.get(position2).getUnitName());
                                                                                    cityAdapter.notifyDataSetChanged();
                                                                                    HashMap<String, String> map = new HashMap<>();
                                                                                    map.put("parentCode", cityDataList.get(position2).getUnitCode());
                                                                                    map.put("unitLevel", "3");
                                                                                    // Third nested request. Its reply builds the county
                                                                                    // list only for the city tapped at the time the
                                                                                    // request was made.
                                                                                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                                                        @Override
                                                                                        public void onSuccess(CityInfoModel countyResult) {
                                                                                            if (countyResult != null && countyResult.getData() != null) {
                                                                                                ArrayList<CityInfoModel.DataBean> countyDataList = new ArrayList<>();
                                                                                                for (int i = 0; i < countyResult.getData().size(); i++) {
                                                                                                    CityInfoModel.DataBean dataBean = countyResult.getData().get(i);
                                                                                                    if (dataBean.getUnitLevel() == 3) {
                                                                                                        countyDataList.add(dataBean);
                                                                                                    }
                                                                                                }
                                                                                                // Holds only the level-3 entries. As with the other
                                                                                                // levels, the last saved name is passed to the
                                                                                                // adapter if present.
                                                                                                DialogUtil.CompanyCityAdapter countyAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, countyDataList);
                                                                                                if (isNotBlank(countyNote)) {
                                                                                                    countyAdapter.setOriginalData(countyNote);
                                                                                                }
                                                                                                // A county tap is the only place the selection is
                                                                                                // committed. It reads the province, city and county
                                                                                                // lists through the positions captured by the
                                                                                                // enclosing handlers.
                                                                                                countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                                                    @Override
                                                                                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position3) {
                                                                                                        if (countyDataList != null && countyDataList.size() > position3) {
                                                                                                            countyAdapter.setOriginalData(countyDataList.get(position3).getUnitName());
                                                                                                            countyAdapter.notifyDataSetChanged();

                                                                                                            // The district text joins only the city and county
                                                                                                            // names, with no separator. For example, city "X"
                                                                                                            // and county "Y" show as "XY", and the province name
                                                                                                            // is not shown.
                                                                                                            if (tvDistrict != null) {
                                                                                                                tvDistrict.setText(cityDataList.get(position2).getUnitName() + countyDataList.get(position3).getUnitName());
                                                                                                            }
                                                                                                            // Stores the codes sent as province, city and
                                                                                                            // county, and the names sent as the matching notes.
                                                                                                            // All six are set together, so a save never mixes
                                                                                                            // levels from different picks.
                                                                                                            province = provinceDataList.get(position).getUnitCode();
                                                                                                            city = cityDataList.get(position2).getUnitCode();
                                                                                                            countyCode = countyDataList.get(position3).getUnitCode();
                                                                                                            provinceNote = provinceDataList.get(position).getUnitName();
                                                                                                            cityNote = cityDataList.get(position2).getUnitName();
                                                                                                            countyNote = countyDataList.get(position3).getUnitName();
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
                                                // dialog. The selection was already stored on the
                                                // county tap, and closing after choosing only a
                                                // province or city leaves the previous region fields
                                                // unchanged.
                                                holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                        // Uses the hidden input's window token, which
                                                        // belongs to the dialog's window, to dismiss any
                                                        // open soft keyboard.
                                                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // Attaching the province adapter last means its
                                                // click listener is already in place when the first
                                                // rows are shown.
                                                rcy_province.setAdapter(floorAdapter);
                                            }
                                        })
                                        .setDimAmount(0.4f)
                                        .setMargin(1)
                                        .setHeight(342)
                                        .setAnimStyle(R.style.EnterExitAnimation)
                                        .setShowBottom(true)
                                        .setOutCancel(false)
                                        .show(mContext.getSupportFragmentManager());
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                }
                break;
        }
    }


    /**
     * Asks the base activity for dark status-bar text over this screen's light title bar.
     */
    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }
}
