/*
 * Shows a form for creating a sales project, fills several of its fields through server-backed
 * pickers, and submits it. Each picker posts to an Api endpoint through OkhttpGsonUtils and turns
 * the reply into a list for a DialogUtil dialog or a three-column region dialog. On selection it
 * writes the visible text and also a hidden id or code kept in this activity's String fields.
 * saveLiXiang sends those hidden fields together with the visible texts, so the pickers must run
 * before saving, and the contact picker needs a unit to have been chosen first. A successful save
 * clears every text view and every hidden field so the next project starts empty.
 */
package com.sylelix.erp.view.module.marketmanagement.lixiang;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.sylelix.erp.model.ListSaleProjectTypeModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.DialogUtil.DataBean;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.dialog.ChooseProvinceCityCountyFragment;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.SaveKaiPiaoActivity.SerchListBean;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for entering one new project; the tv_right link opens MyXiangMuListActivity, and all
 * other work stays on this screen.
 */
public class SaveXiangMuActivity extends MySwipeBackActivity {


    /**
     * Views bound by ButterKnife from activity_save_xiang_mu. The tv_ fields filled by pickers
     * hold display text only; the ids and codes the server needs live in the String fields further
     * down.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_xiangmu_category)
    RelativeLayout rlXiangmuCategory;
    @BindView(R.id.rl_xiangmu_category_below)
    View rlXiangmuCategoryBelow;
    @BindView(R.id.rl_xiangmu_name)
    RelativeLayout rlXiangmuName;
    @BindView(R.id.rl_xiangmu_name_below)
    View rlXiangmuNameBelow;
    @BindView(R.id.rl_xiangmu_citycounty)
    RelativeLayout rlXiangmuCitycounty;
    @BindView(R.id.rl_xiangmu_citycounty_below)
    View rlXiangmuCitycountyBelow;
    @BindView(R.id.rl_xiangmu_address)
    RelativeLayout rlXiangmuAddress;
    @BindView(R.id.rl_xiangmu_address_below)
    View rlXiangmuAddressBelow;
    @BindView(R.id.rl_unit_name)
    RelativeLayout rlUnitName;
    @BindView(R.id.rl_unit_name_below)
    View rlUnitNameBelow;
    @BindView(R.id.rl_jiafangduijieren)
    RelativeLayout rlJiafangduijieren;
    @BindView(R.id.rl_jiafangduijieren_below)
    View rlJiafangduijierenBelow;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_phone_below)
    View rlPhoneBelow;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.btn_save_and_continue)
    Button btnSaveAndContinue;
    @BindView(R.id.left_back)
    ImageView leftBack;
    /**
     * Filled by the category dialog; validation checks only its text, while the code sent to the
     * server comes from saleProjectTypeCode.
     */
    @BindView(R.id.tv_xiangmu_category)
    TextView tvXiangmuCategory;
    @BindView(R.id.et_xiangmu_name)
    EditText etXiangmuName;
    @BindView(R.id.tv_xiangmu_citycounty)
    TextView tvXiangmuCitycounty;
    @BindView(R.id.et_xiangmu_address)
    EditText etXiangmuAddress;
    /**
     * Filled by the unit dialog; its previous text is compared with the new choice to decide
     * whether the contact fields must be cleared.
     */
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    /**
     * Filled by the contact dialog; getDuiJieRenList refuses to open that dialog until unitName is
     * set.
     */
    @BindView(R.id.tv_jiafangduijieren)
    TextView tvJiafangduijieren;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.rl_xiangmu_director)
    RelativeLayout rlXiangmuDirector;
    @BindView(R.id.rl_xiangmu_director_below)
    View rlXiangmuDirectorBelow;
    @BindView(R.id.tv_xiangmu_director)
    TextView tvXiangmuDirector;
    @BindView(R.id.rl_xiangmu_director_phone)
    RelativeLayout rlXiangmuDirectorPhone;
    @BindView(R.id.rl_xiangmu_director_phone_below)
    View rlXiangmuDirectorPhoneBelow;
    @BindView(R.id.et_xiangmu_director_phone)
    EditText etXiangmuDirectorPhone;
    @BindView(R.id.rl_xiangmu_number)
    RelativeLayout rlXiangmuNumber;
    @BindView(R.id.rl_xiangmu_number_below)
    View rlXiangmuNumberBelow;
    @BindView(R.id.et_xiangmu_number)
    EditText etXiangmuNumber;
    @BindView(R.id.rl_xiangmu_technology)
    RelativeLayout rlXiangmuTechnology;
    @BindView(R.id.rl_xiangmu_technology_below)
    View rlXiangmuTechnologyBelow;
    @BindView(R.id.tv_xiangmu_technology)
    TextView tvXiangmuTechnology;
    @BindView(R.id.rl_xiangmu_technology_phone)
    RelativeLayout rlXiangmuTechnologyPhone;
    @BindView(R.id.et_xiangmu_technology_phone)
    EditText etXiangmuTechnologyPhone;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_msg2)
    LinearLayout llMsg2;
    @BindView(R.id.tv_right2)
    PressableTextView tvRight2;


    /**
     * Employee identity id of the chosen technical-support person, set in onViewClicked1 and sent
     * as techSupportEmpId; stays empty until a choice is made.
     */
    String techSupportEmpIdentityId="";
    /**
     * Employee identity id of the chosen project director, set by the director picker and sent as
     * saleEmpId.
     */
    String empIdentityId="";
    /**
     * Unit chosen in getUnitNameList; getDuiJieRenList shows a toast and returns while it is
     * blank, and otherwise sends it as the search key.
     */
    String unitName = "";
    /**
     * Credit code of the chosen unit, read from the picked entry through getDeptType and sent as
     * uniformSocialCreditCode.
     */
    String UniformSocialCreditCode = "";
    /**
     * Region codes, written only when a county is tapped in the region dialog, all three at the
     * same moment.
     */
    String province = "";
    String city = "";
    String countyCode = "";
    /**
     * Region names, written together with the codes; a non-blank name is also handed to
     * setOriginalData so the matching column marks the earlier choice when the dialog is reopened.
     */
    String provinceNote = "";
    String cityNote = "";
    String countyNote = "";
    /**
     * Id of the chosen contact entry, sent as saleCustomerId; reset whenever a different unit is
     * picked.
     */
    String sale_customer_id = "";
    /**
     * Category code and name from the category dialog, sent as saleProjectTypeCode and
     * saleProjectTypeNote.
     */
    String saleProjectTypeCode = "";
    String saleProjectTypeNote = "";

    /**
     * Only sets up the header and the number field; no list is loaded here, because each picker
     * fetches its data when its row is tapped.
     */
    @Override
    protected void initView() {

        setTitle();
    }

    /**
     * Sets the header texts, attaches the filter to the project-number field, and decides whether
     * the my-projects link is visible.
     */
    public void setTitle() {
        tvTitle.setText("创建项目");
        tvRight.setText("我的项目");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));

        // 项目编号中不允许输入汉字
        etXiangmuNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit. Deleting from the Editable inside afterTextChanged makes
            // Android call the watcher again with the shortened text, so the filter reruns on its
            // own output.
            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        // U+4E00 to U+9FFF is the CJK Unified Ideographs block; digits, letters
                        // and CJK punctuation fall outside it and are kept. Example: typing "A中1"
                        // deletes index 1 and leaves "A1", and the loop then ends because the
                        // length has dropped to 2.
                        if (c >= '\u4E00' && c <= '\u9FFF') {
                            editable.delete(i, i + 1);
                        }
                    }
                }
            }
        });






        // Holding either permission is enough to show the link; with neither it is set to GONE, so
        // it takes no space in the header.
        boolean oneexistPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_listMySaleProjectInfo, MyApplication.mPermissions);
        boolean twoexistPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions);
        if (oneexistPermission||twoexistPermission) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty on purpose: each picker loads its own data when it is tapped.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_save_xiang_mu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.btn_save_and_continue, R.id.tv_right, R.id.rl_xiangmu_citycounty, R.id.rl_unit_name,
            R.id.rl_xiangmu_category,R.id.rl_jiafangduijieren,R.id.rl_xiangmu_director,R.id.iv_back})
    public void onViewClicked(View view) {
        // Dispatch for the save button, the header links and the picker rows; the
        // technical-support row is handled separately in onViewClicked1.
        switch (view.getId()) {
            // Validation runs top to bottom and stops at the first blank field, showing a toast
            // that names that field, so the user gets one message per tap. etJob is not checked,
            // so the job position may be left empty.
            case R.id.btn_save_and_continue:
                String param = etXiangmuNumber.getText().toString().trim();
                if( isBlank(param))
                    {
                    ToastUtils.showShortToast("项目编号不能为空");
                    return;
                    }

                String paramllx = tvXiangmuCategory.getText().toString().trim();
                if( isBlank(paramllx))
                {
                    ToastUtils.showShortToast("项目类别不能为空");
                    return;
                }

                String paramlx = etXiangmuName.getText().toString().trim();
                if( isBlank(paramlx))
                {
                    ToastUtils.showShortToast("项目名称不能为空");
                    return;
                }

                String parambfx= tvXiangmuCitycounty.getText().toString().trim();
                if( isBlank(parambfx))
                {
                    ToastUtils.showShortToast("项目地区不能为空");
                    return;
                }

                String parambx = etXiangmuAddress.getText().toString().trim();
                if( isBlank(parambx))
                {
                    ToastUtils.showShortToast("项目详细地址不能为空");
                    return;
                }

                String paramb = tvUnitName.getText().toString().trim();
                if( isBlank(paramb))
                {
                    ToastUtils.showShortToast("单位名称不能为空");
                    return;
                }

                String paramf = tvJiafangduijieren.getText().toString().trim();
                if( isBlank(paramf))
                {
                    ToastUtils.showShortToast("甲方对接人不能为空");
                    return;
                }

                String paramc = etPhone.getText().toString().trim();
                if( isBlank(paramc))
                {
                    ToastUtils.showShortToast("甲方对接人联系方式不能为空");
                    return;
                }

                String paramy = tvXiangmuDirector.getText().toString().trim();
                if( isBlank(paramy))
                {
                    ToastUtils.showShortToast("负责人不能为空");
                    return;
                }

                String paramu = etXiangmuDirectorPhone.getText().toString().trim();
                if( isBlank(paramu))
                {
                    ToastUtils.showShortToast("负责人联系方式不能为空");
                    return;
                }
                String paramz = tvXiangmuTechnology.getText().toString().trim();
                if( isBlank(paramz))
                {
                    ToastUtils.showShortToast("技术支持不能为空");
                    return;
                }

                String paramq = etXiangmuTechnologyPhone.getText().toString().trim();
                if( isBlank(paramq))
                {
                    ToastUtils.showShortToast("技术支持联系方式不能为空");
                    return;
                }



                // The double-tap guard sits after validation, so it only sees taps that would
                // actually submit; a second submitting tap inside the 2000 window is dropped
                // instead of posting the project twice.
                if (XClickUtil.isFastDoubleClick(R.id.btn_save_and_continue, 2000)) {
                    return;
                }
                saveLiXiang();

                break;
            case R.id.iv_back:
                finish();
                break;
            // Category list, guarded against repeat taps within a 1000 window.
            case R.id.rl_xiangmu_category:
                if (XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_category, 1000)) {
                    return;
                }

                getSaleProjectType();
                break;
            case R.id.rl_unit_name:
                /*
                 * 单位列表
                 * */
                getUnitNameList();
                break;
            // Opens the three-level region picker; the 1000 guard keeps rapid taps from stacking
            // several dialogs.
            case R.id.rl_xiangmu_citycounty:
                if (XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_citycounty, 1000)) {
                    return;
                }

                getProvinceCityCountyList();
                break;
            case R.id.tv_right://项目列表
                if (XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)) {
                    return;
                }
                openActivity(MyXiangMuListActivity.class);
                break;
            // Contacts depend on the chosen unit; getDuiJieRenList checks for that itself.
            case R.id.rl_jiafangduijieren:
                getDuiJieRenList();
                break;
            // Posts an empty parameter map to fetch the employee identity list. The chosen entry's
            // id goes to empIdentityId, and its phone is pre-filled into the director phone field,
            // which stays editable.
            case R.id.rl_xiangmu_director:
                if (XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_director, 2000)) {
                    return;
                }
                HashMap<String, String> paramsd = new HashMap<>();
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, paramsd, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                    @Override
                    public void onSuccess(GetEmpIdentityListModel model) {
                        if(null!=model&&null!=model.getData()){
                            // Copies the reply entries one by one into a new ArrayList that is
                            // passed to the employee dialog.
                            ArrayList<GetEmpIdentityListModel.DataBean> selectList = new ArrayList<>();
                            for(int i= 0;i<model.getData().size();i++){
                                selectList.add(model.getData().get(i));
                            }
                            // tvXiangmuDirector is passed as the target view; its text is what
                            // validation checks and what saveLiXiang sends as saleEmpName. The
                            // callback itself records only the id and the phone.
                            DialogUtil.showEmployeeDialogEntity("员工列表", false,mContext, tvXiangmuDirector, selectList, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                @Override
                                public void onEnd(GetEmpIdentityListModel.DataBean dataBean) {
                                    empIdentityId = dataBean.getEmpIdentityId();

                                     etXiangmuDirectorPhone.setText(dataBean.getEmpPhone());
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                break;
        }
    }
    /**
     * The row and its text view share one case and one guard key, rl_xiangmu_technology, so taps
     * on either count toward the same 2000 window. Otherwise this mirrors the director picker but
     * fills techSupportEmpIdentityId and the technical-support phone.
     */
    @OnClick({R.id.rl_xiangmu_technology,R.id.tv_xiangmu_technology})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
           case R.id.rl_xiangmu_technology:
            case R.id.tv_xiangmu_technology:
        if (XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_technology, 2000)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, params, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
            @Override
            public void onSuccess(GetEmpIdentityListModel model) {
                if(null!=model&&null!=model.getData()){
                    ArrayList<GetEmpIdentityListModel.DataBean> selectList = new ArrayList<>();
                    for(int i= 0;i<model.getData().size();i++){
                        selectList.add(model.getData().get(i));
                    }
                    DialogUtil.showEmployeeDialogEntity("员工列表", false,mContext, tvXiangmuTechnology, selectList, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                        @Override
                        public void onEnd(GetEmpIdentityListModel.DataBean dataBean) {
                            techSupportEmpIdentityId = dataBean.getEmpIdentityId();

                            etXiangmuTechnologyPhone.setText(dataBean.getEmpPhone());
                        }
                    });
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }}


    /**
     * Lists the contacts recorded for the currently chosen unit. The picked entry's id becomes
     * sale_customer_id, and its phone and job position pre-fill etPhone and etJob.
     */
    private void getDuiJieRenList(){
        // unitName is filled only by the unit picker, so the unit has to be chosen first;
        // otherwise a toast asks for it and no request is sent.
        if(isBlank(unitName)){
            ToastUtils.showShortToast("请先选择单位");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("unitName", unitName);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerApp_searchByUnitNameList, params, SerchListBean.class, new HttpAbstractSub<SerchListBean>() {
            @Override
            public void onSuccess(SerchListBean bean) {
                if (bean != null && bean.getData() != null) {
                    ArrayList<DataBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SerchListBean.DataBean data = bean.getData().get(i);
                        // A missing contact name becomes an empty string rather than null. Phone
                        // and job position go into the extra DataBean constructor arguments and
                        // are read back in onEnd through getDeptType and getSchoolStage.
                        if (isNotBlank(data.getContacterName())) {
                            list.add(new DataBean(data.getId(), data.getContacterName(), data.getContacterPhone(), data.getContacterJobPosition(), ""));
                        } else {
                            list.add(new DataBean(data.getId(), "", data.getContacterPhone(), data.getContacterJobPosition(), ""));
                        }


                    }
                    DialogUtil.showSchoolEntityDialog(false,"甲方对接人列表", true, mContext, tvJiafangduijieren, list, DataBean.class, new DialogUtil.OnEndEntityListener<DataBean>() {
                        @Override
                        public void onEnd(DataBean selectEntity) {
                            sale_customer_id = selectEntity.getId();
                            etPhone.setText(selectEntity.getDeptType());
                            etJob.setText(selectEntity.getSchoolStage());
                        }
                    });
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }





    /**
     * Builds a cascading province, city and county picker. It first fetches level 1 with an empty
     * parentCode. Each province tap then fetches that province's level 2, and each city tap
     * fetches that city's level 3, replacing the adapter of the next column. Nothing is stored
     * until a county is tapped.
     */
    private void getProvinceCityCountyList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("parentCode","");
        params.put("unitLevel","1");
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, params, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {

            @Override
            public void onSuccess(CityInfoModel model) {
                if (model != null && model.getData() != null) {
                    final ArrayList<CityInfoModel.DataBean> provinceDataList = new ArrayList<>();

                    for (int i = 0; i < model.getData().size(); i++) {
                        CityInfoModel.DataBean data = model.getData().get(i);
                        // Only entries whose unitLevel equals the requested level are kept, so any
                        // other levels in the reply never reach the column; the same filter
                        // repeats for cities and counties.
                        if (data.getUnitLevel() == 1) {//省
                            provinceDataList.add(data);
                        }
                    }

                    ChooseProvinceCityCountyFragment.getInstance("1").setConvertListener(new ChooseProvinceCityCountyFragment.ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                            // The input box is hidden for this picker, but the confirm handler
                            // still uses it for the window token when hiding the keyboard.
                            final EditText editText = holder.getView(R.id.edit_input);
                            editText.setVisibility(View.GONE);

                            TextView tvTitle = holder.getView(R.id.tv_choose_title);
                            tvTitle.setText("选择省市区");

                            final RecyclerView rcyProvince = (RecyclerView) holder.getView(R.id.rcy_province);
                            rcyProvince.setLayoutManager(new MyLinearLayoutManager(mContext));
                            final DialogUtil.CompanyCityAdapter floorAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, provinceDataList);


                            final RecyclerView rcyCity = (RecyclerView) holder.getView(R.id.rcy_city);
                            rcyCity.setLayoutManager(new MyLinearLayoutManager(mContext));
                            final RecyclerView rcyCounty = (RecyclerView) holder.getView(R.id.rcy_county);
                            rcyCounty.setLayoutManager(new MyLinearLayoutManager(mContext));
                            // Only the province column can show an earlier choice when the dialog
                            // opens; the city and county adapters exist only after a tap, so those
                            // columns start empty.
                            if (isNotBlank(provinceNote)) {
                                floorAdapter.setOriginalData(provinceNote);
                            }
                            floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, final int provincePosition) {
                                    // The position is checked against the list size before
                                    // indexing, so a stale position after a list change reads
                                    // nothing.
                                    if (provinceDataList != null && provinceDataList.size() > provincePosition) {
                                        // Records the tapped name in the adapter and redraws it,
                                        // then requests that province's cities using its unitCode
                                        // as parentCode.
                                        floorAdapter.setOriginalData(provinceDataList.get(provincePosition).getUnitName());
                                        floorAdapter.notifyDataSetChanged();

                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("parentCode",provinceDataList.get(provincePosition).getUnitCode());
                                        params.put("unitLevel","2");
                                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, params, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                            @Override
                                            public void onSuccess(CityInfoModel model) {
                                                if (model != null && model.getData() != null) {
                                                    final ArrayList<CityInfoModel.DataBean> cityDataList = new ArrayList<>();


                                                    for (int i = 0; i < model.getData().size(); i++) {
                                                        CityInfoModel.DataBean data = model.getData().get(i);
                                                        if (data.getUnitLevel() == 2) {
                                                            cityDataList.add(data);
                                                        }
                                                    }
                                                    // A new adapter is built for each province tap and
                                                    // replaces the previous city list. The county column
                                                    // keeps its old adapter until a city is tapped.
                                                    final DialogUtil.CompanyCityAdapter cityAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, cityDataList);
                                                    if (isNotBlank(cityNote)) {
                                                        cityAdapter.setOriginalData(cityNote);
                                                    }
                                                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, final int cityPosition) {
                                                            if (cityDataList != null && cityDataList.size() > cityPosition) {
                                                                cityAdapter.setOriginalData(cityDataList.get(cityPosition).getUnitName());
                                                                cityAdapter.notifyDataSetChanged();

                                                                HashMap<String, String> params = new HashMap<>();
                                                                params.put("parentCode",cityDataList.get(cityPosition).getUnitCode());
                                                                params.put("unitLevel","3");
                                                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, params, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                                    @Override
                                                                    public void onSuccess(CityInfoModel model) {
                                                                        if (model != null && model.getData() != null) {
                                                                            final ArrayList<CityInfoModel.DataBean> countyDataList = new ArrayList<>();


                                                                            for (int i = 0; i < model.getData().size(); i++) {
                                                                                CityInfoModel.DataBean data = model.getData().get(i);
                                                                                if (data.getUnitLevel() == 3) {
                                                                                    countyDataList.add(data);
                                                                                }
                                                                            }
                                                                            final DialogUtil.CompanyCityAdapter countyAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, countyDataList);
                                                                            if (isNotBlank(countyNote)) {
                                                                                countyAdapter.setOriginalData(countyNote);
                                                                            }
                                                                            countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                                @Override
                                                                                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                                                                    // The county tap is the only place the region fields
                                                                                    // are written. Tapping a province or city alone
                                                                                    // changes none of them.
                                                                                    if (countyDataList != null && countyDataList.size() > i) {
                                                                                        countyAdapter.setOriginalData(countyDataList.get(i).getUnitName());
                                                                                        countyAdapter.notifyDataSetChanged();

                                                                                        if (null != tvXiangmuCitycounty) {
                                                                                            // Only the city and county names are shown, joined
                                                                                            // with no separator: city "X" and county "Y" display
                                                                                            // as "XY". The province name is stored but not
                                                                                            // displayed.
                                                                                            tvXiangmuCitycounty.setText(cityDataList.get(cityPosition).getUnitName() + countyDataList.get(i).getUnitName());
                                                                                        }
                                                                                        // All six region fields are set from the three
                                                                                        // captured positions in one step, so the codes and
                                                                                        // names that saveLiXiang sends always describe the
                                                                                        // same path.
                                                                                        province=provinceDataList.get(provincePosition).getUnitCode();
                                                                                        city=cityDataList.get(cityPosition).getUnitCode();
                                                                                        countyCode=countyDataList.get(i).getUnitCode();
                                                                                        provinceNote=provinceDataList.get(provincePosition).getUnitName();
                                                                                        cityNote=cityDataList.get(cityPosition).getUnitName();
                                                                                        countyNote=countyDataList.get(i).getUnitName();

                                                                                    }
                                                                                }
                                                                            });
                                                                            rcyCounty.setAdapter(countyAdapter);
                                                                        }
                                                                    }
                                                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                                            }
                                                        }
                                                    });
                                                    rcyCity.setAdapter(cityAdapter);
                                                }
                                            }
                                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                    }
                                }
                            });

                            // Confirm only hides the keyboard and dismisses the dialog. The
                            // selection was already stored on the county tap, so confirming
                            // without one keeps whatever region was set before.
                            holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                    dialog.dismiss();
                                }
                            });

                            // The province adapter is attached last, after its click listener and
                            // any earlier choice have been set on it.
                            rcyProvince.setAdapter(floorAdapter);

                        }
                    }).setDimAmount(.4f).setMargin(1).setHeight(342).setAnimStyle(R.style.EnterExitAnimation).setShowBottom(true).setOutCancel(false).show(mContext.getSupportFragmentManager());
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }


    /**
     * Sends the form. Codes and ids come from the fields the pickers filled; names, phones,
     * address and number come from the trimmed visible texts.
     */
    private void saveLiXiang() {
        HashMap<String, String> params = new HashMap<>();
        String category = tvXiangmuCategory.getText().toString().trim();

        params.put("saleProjectTypeCode", saleProjectTypeCode);//项目类别编码
        params.put("saleProjectTypeNote", saleProjectTypeNote);//项目类别
        params.put("province", province);//省编码
        params.put("provinceNote", provinceNote);//省
        params.put("city", city);//市编码
        params.put("cityNote", cityNote);//市
        params.put("county", countyCode);//区
        params.put("countyNote", countyNote);
        params.put("projectName", etXiangmuName.getText().toString().trim());
        params.put("address", etXiangmuAddress.getText().toString().trim());
        params.put("uniformSocialCreditCode", UniformSocialCreditCode);//社会信用码
        params.put("unitName", unitName);//单位名称
        params.put("contacterName", tvJiafangduijieren.getText().toString().trim());//甲方对接人
        params.put("contacterPhone", etPhone.getText().toString().trim());//甲方对接人电话
        params.put("contacterJobPosition", etJob.getText().toString().trim());//职务
        params.put("saleCustomerId", sale_customer_id);//甲方对接人id
        params.put("saleEmpId", empIdentityId);//负责人id
        params.put("saleEmpName", tvXiangmuDirector.getText().toString().trim());//负责人姓名
        params.put("saleEmpPhone", etXiangmuDirectorPhone.getText().toString().trim());//负责人电话
        params.put("projectNumber", etXiangmuNumber.getText().toString().trim());//项目编号
        params.put("techSupportEmpId", techSupportEmpIdentityId);//技术支持负责人id
        params.put("techSupportName", tvXiangmuTechnology.getText().toString().trim());//技术支持负责人姓名
        params.put("techSupportPhone", etXiangmuTechnologyPhone.getText().toString().trim());//技术支持负责人电话
        // Posts to the add-project endpoint and reads the reply as a RowsModel whose data is a
        // count.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_addSaleProjectInfo, params, RowsModel.class, new HttpAbstractSub<RowsModel>() {

            @Override
            public void onSuccess(RowsModel model) {
                // A data value of 1 or more counts as success, for example 1 when one project is
                // added. A value of 0 shows the failure toast and keeps every field so the user
                // can retry.
                if (model.getData() >= 1) {
                    ToastUtils.showShortToast("保存成功");
                    // Clears all thirteen visible fields so the form can take the next project.
                    tvXiangmuCategory.setText("");
                    etXiangmuName.setText("");
                    tvXiangmuCitycounty.setText("");
                    etXiangmuAddress.setText("");
                    tvUnitName.setText("");
                    tvJiafangduijieren.setText("");
                    etPhone.setText("");
                    etJob.setText("");
                    tvXiangmuDirector.setText("");
                    etXiangmuDirectorPhone.setText("");
                    etXiangmuNumber.setText("");
                    tvXiangmuTechnology.setText("");
                    etXiangmuTechnologyPhone.setText("");


                    // The hidden fields are reset too, so a following project cannot send the
                    // previous ids. With provinceNote, cityNote and countyNote empty, the region
                    // picker also reopens with nothing marked.
                    province="";
                    city="";
                    countyCode="";
                     provinceNote="";
                     cityNote="";
                     countyNote="";
                     unitName = "";
                     UniformSocialCreditCode = "";
                     empIdentityId="";
                     sale_customer_id = "";
                     saleProjectTypeCode = "";
                     saleProjectTypeNote = "";
                     techSupportEmpIdentityId="";




                } else {
                    ToastUtils.showShortToast("保存失败");
                }

            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Fetches the project categories and maps each one to a DataBean of inner code and inner name.
     * The chosen entry's id and name become saleProjectTypeCode and saleProjectTypeNote.
     */
    private void getSaleProjectType() {
        HashMap<String, String> params = new HashMap<>();
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectType, params, ListSaleProjectTypeModel.class, new HttpAbstractSub<ListSaleProjectTypeModel>() {

            @Override
            public void onSuccess(ListSaleProjectTypeModel model) {
                if (model != null && model.getData() != null) {
                    List<ListSaleProjectTypeModel.DataBean> data = model.getData();
                    ArrayList<DataBean> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ListSaleProjectTypeModel.DataBean data1 = data.get(i);
                        // The two-argument DataBean carries only the code as id and the name;
                        // onEnd reads them back with getId and getName.
                        list.add(new DataBean(data1.getPInnerCode(), data1.getPInnerName()));
                    }
                    DialogUtil.showSchoolEntityDialog(false,"请选择项目类别", false, mContext, tvXiangmuCategory, list, DataBean.class, new DialogUtil.OnEndEntityListener<DataBean>() {
                        @Override
                        public void onEnd(DataBean selectEntity) {
                            saleProjectTypeCode = selectEntity.getId();
                            saleProjectTypeNote = selectEntity.getName();
                        }
                    });

                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }


    /**
     * Lists the units the user may pick. Without the view-all permission, the request adds
     * creatorId, which is the current employee's identity id from SpUtils (empty if none is
     * stored), so only that employee's units are returned.
     */
    private void getUnitNameList() {
        HashMap<String, String> params = new HashMap<>();
        if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)) {
            params.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerApp_searchList, params, SerchListBean.class, new HttpAbstractSub<SerchListBean>() {

            @Override
            public void onSuccess(SerchListBean bean) {
                if (bean != null && bean.getData() != null) {
                    ArrayList<DataBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SerchListBean.DataBean data = bean.getData().get(i);
                        if (isNotBlank(data.getUnitName())) {
                            // A blank unit name becomes an empty string. The credit code goes into
                            // the third DataBean argument and is read back in onEnd with
                            // getDeptType.
                            list.add(new DataBean(data.getId(), data.getUnitName(), data.getUniformSocialCreditCode()));
                        } else {
                            list.add(new DataBean(data.getId(), "", data.getUniformSocialCreditCode()));
                        }
                    }
                    // The current unit text is captured before the dialog opens, so onEnd can
                    // compare it with the new choice.
                    final String oldUnitName = tvUnitName.getText().toString().trim();
                    DialogUtil.showSchoolEntityDialog(false,"单位列表", true, mContext, tvUnitName, list, DataBean.class, new DialogUtil.OnEndEntityListener<DataBean>() {
                        @Override
                        public void onEnd(DataBean selectEntity) {
                            unitName = selectEntity.getName();
                            UniformSocialCreditCode = selectEntity.getDeptType();
                            // Picking a different unit clears the contact, its id, phone and job,
                            // because they belonged to the old unit; picking the same unit keeps
                            // them. Example: if the old text is "A", choosing "B" clears the
                            // contact and choosing "A" leaves it.
                            if (!oldUnitName.equals(unitName)) {
                                tvJiafangduijieren.setText("");
                                sale_customer_id = "";
                                etPhone.setText("");
                                etJob.setText("");
                            }
                        }
                    });
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }
}
