/*
 * Shows one sale-project record passed in through the launching Intent and, when the user's
 * permissions allow, lets them edit it and post it back to the server. initView copies the
 * record's visible values into the bound views and its codes and ids into string fields. Each
 * chooser branch of the click handlers fetches an option list over HTTP, shows a dialog, and on a
 * choice overwrites both the view text and the matching fields. The save branch validates the view
 * text, then sends the stored fields together with the current view text as one JSON map. The save
 * button's visibility, fixed in initView, acts as the edit-permission flag that every editing
 * branch checks first.
 */
package com.sylelix.erp.view.module.marketmanagement.lixiang;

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
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.ListSaleProjectTypeModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.dialog.ChooseProvinceCityCountyFragment;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.SaveKaiPiaoActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base class supplies the getLayout, initData and initView hooks overridden here, and
 * mContext, which is used both as the request context and as the source of the fragment manager
 * for the region dialog.
 */
public class XiangMuDetailActivity extends MySwipeBackActivity {
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_xiangmu_bianhao)
    TextView tvXiangmuBianhao;
    @BindView(R.id.rl_xiangmu_bianhao_below)
    View rlXiangmuBianhaoBelow;
    @BindView(R.id.rl_xiangmu_bianhao)
    RelativeLayout rlXiangmuBianhao;
    @BindView(R.id.tv_xiangmu_category)
    TextView tvXiangmuCategory;
    @BindView(R.id.rl_xiangmu_category_below)
    View rlXiangmuCategoryBelow;
    @BindView(R.id.rl_xiangmu_category)
    RelativeLayout rlXiangmuCategory;
    @BindView(R.id.et_xiangmu_name)
    EditText etXiangmuName;
    @BindView(R.id.rl_xiangmu_name_below)
    View rlXiangmuNameBelow;
    @BindView(R.id.rl_xiangmu_name)
    RelativeLayout rlXiangmuName;
    @BindView(R.id.tv_xiangmu_citycounty)
    TextView tvXiangmuCitycounty;
    @BindView(R.id.rl_xiangmu_citycounty_below)
    View rlXiangmuCitycountyBelow;
    @BindView(R.id.rl_xiangmu_citycounty)
    RelativeLayout rlXiangmuCitycounty;
    @BindView(R.id.et_xiangmu_address)
    EditText etXiangmuAddress;
    @BindView(R.id.rl_xiangmu_address_below)
    View rlXiangmuAddressBelow;
    @BindView(R.id.rl_xiangmu_address)
    RelativeLayout rlXiangmuAddress;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.rl_unit_name_below)
    View rlUnitNameBelow;
    @BindView(R.id.rl_unit_name)
    RelativeLayout rlUnitName;
    @BindView(R.id.tv_jiafangduijieren)
    TextView tvJiafangduijieren;
    @BindView(R.id.rl_jiafangduijieren_below)
    View rlJiafangduijierenBelow;
    @BindView(R.id.rl_jiafangduijieren)
    RelativeLayout rlJiafangduijieren;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_phone_below)
    View rlPhoneBelow;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_xiangmu_director)
    TextView tvXiangmuDirector;
    @BindView(R.id.rl_xiangmu_director_below)
    View rlXiangmuDirectorBelow;
    @BindView(R.id.rl_xiangmu_director)
    RelativeLayout rlXiangmuDirector;
    @BindView(R.id.et_xiangmu_director_phone)
    EditText etXiangmuDirectorPhone;
    @BindView(R.id.rl_xiangmu_director_phone_below)
    View rlXiangmuDirectorPhoneBelow;
    @BindView(R.id.rl_xiangmu_director_phone)
    RelativeLayout rlXiangmuDirectorPhone;
    @BindView(R.id.ll_msg2)
    LinearLayout llMsg2;
    @BindView(R.id.btn_save_update)
    Button btnSaveUpdate;
    /**
     * The record being shown, read from the "data" extra in initView; it stays null when the extra
     * is absent. Save resends its project number, five status values and id unchanged, and the
     * own-project permission check compares against its creator id, so both steps need it to be
     * set.
     */
    MyXiangMuListActivity.ListSaleProjectInfoModel.RowsBean rowsBean = null;
    @BindView(R.id.tv_right2)
    PressableTextView tvRight2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Sent as saleEmpId on save; it starts as the record's sale employee id and is replaced when
     * an employee is picked in the director chooser, which also overwrites the director phone
     * input.
     */
    String empIdentityId = "";//选中的员工的empIdentityId
    /**
     * Sent as unitName on save and posted as the key of the contact search; it starts as the
     * record's unit name and changes only through the unit chooser, never through typing.
     */
    String unitName = "";//选中的单位名称
    /**
     * Assigned only in the unit chooser, from the chosen entry's getDeptType value, which the unit
     * list builds from the unit's uniform social credit code.
     */
    String UniformSocialCreditCode = "";
    /**
     * The six region fields start from the record and are replaced together only when a county is
     * clicked in the region dialog; save sends all six, so a region left untouched is resent
     * exactly as loaded.
     */
    String province = "";//省
    String city = "";//市
    String countyCode = "";//区
    String provinceNote = "";//省
    String cityNote = "";//市
    String countyNote = "";//区
    /**
     * Sent as saleCustomerId; set by the contact chooser and reset to empty when a different unit
     * is chosen.
     */
    String sale_customer_id = "";//访谈人id
    /**
     * Code and display name change as a pair in the category chooser, so the code sent always
     * matches the note sent beside it.
     */
    String saleProjectTypeCode = "";//项目类别的code
    String saleProjectTypeNote = "";//项目类别的code对应的显示名
    @BindView(R.id.tv_xiangmu_technology)
    TextView tvXiangmuTechnology;
    @BindView(R.id.rl_xiangmu_technology_below)
    View rlXiangmuTechnologyBelow;
    @BindView(R.id.rl_xiangmu_technology)
    RelativeLayout rlXiangmuTechnology;
    @BindView(R.id.et_xiangmu_technology_phone)
    EditText etXiangmuTechnologyPhone;
    @BindView(R.id.rl_xiangmu_technology_phone)
    RelativeLayout rlXiangmuTechnologyPhone;
    /**
     * Sent as techSupportEmpId; starts from the record and is replaced by the tech-support
     * chooser, which also overwrites the tech-support phone input.
     */
    String techSupportEmpIdentityId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_xiang_mu_detail;
    }

    /**
     * Left empty: nothing is fetched up front, because each option list is requested only when its
     * row is clicked.
     */
    @Override
    protected void initData() {
    }

    /**
     * Fills the screen from the Intent record, then decides from permissions whether it is
     * editable; that decision is kept only as the save button's visibility plus the enabled state
     * of five text inputs.
     */
    @Override
    protected void initView() {
        setTitle();
        // A null Intent or a missing extra skips all filling, leaving the views with their layout
        // text and every id field as an empty string.
        Intent intent = getIntent();
        if (intent != null) {
            // Cast back from the Serializable extra stored under the key "data".
            rowsBean = (MyXiangMuListActivity.ListSaleProjectInfoModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                tvXiangmuBianhao.setText(rowsBean.getProjectNumber());
                tvXiangmuCategory.setText(rowsBean.getSaleProjectTypeNote());
                etXiangmuName.setText(rowsBean.getProjectName());
                // Region text is the city name followed directly by the county name, with no
                // province and no separator; for example "A" and "B" show as "AB". The region
                // dialog writes the same format, so both paths look alike.
                tvXiangmuCitycounty.setText(rowsBean.getCityNote() + rowsBean.getCountyNote());
                etXiangmuAddress.setText(rowsBean.getAddress());
                tvUnitName.setText(rowsBean.getUnitName());
                tvJiafangduijieren.setText(rowsBean.getContacterName());
                etPhone.setText(rowsBean.getContacterPhone());
                etJob.setText(rowsBean.getContacterJobPosition());
                tvXiangmuDirector.setText(rowsBean.getSaleEmpName());
                etXiangmuDirectorPhone.setText(rowsBean.getSaleEmpPhone());
                // Codes and ids go into fields rather than views, so a save that touches no
                // chooser resends the record's original values.
                province = rowsBean.getProvince();
                city = rowsBean.getCity();
                countyCode = rowsBean.getCounty();
                provinceNote = rowsBean.getProvinceNote();
                cityNote = rowsBean.getCityNote();
                countyNote = rowsBean.getCountyNote();
                unitName = rowsBean.getUnitName();
                empIdentityId = rowsBean.getSaleEmpId();
                sale_customer_id = rowsBean.getSaleCustomerId();
                saleProjectTypeCode = rowsBean.getSaleProjectTypeCode();
                saleProjectTypeNote = rowsBean.getSaleProjectTypeNote();
                techSupportEmpIdentityId=rowsBean.getTechSupportEmpId();
                tvXiangmuTechnology.setText(checkText(rowsBean.getTechSupportName()));
                etXiangmuTechnologyPhone.setText(checkText(rowsBean.getTechSupportPhone()));
            }
        }

        // Both permissions are read from MyApplication.mPermissions; the all-projects one is
        // tested first and wins, so a user holding both gets the unrestricted branch.
        boolean updateSaleProjectInfo=MyApplication.getInstance().isExistPermission(mContext,MyApplication.saleProjectInfoApp_updateSaleProjectInfo,MyApplication.mPermissions);
        boolean updateAllSaleProjectInfo=MyApplication.getInstance().isExistPermission(mContext,MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo,MyApplication.mPermissions);
        // Three outcomes follow: editable for the all-projects permission, editable for the
        // own-project permission only when this user created the record, and read-only in every
        // other case.
        if(updateAllSaleProjectInfo){//更新所有项目的权限
            btnSaveUpdate.setVisibility(View.VISIBLE);
            etXiangmuName.setEnabled(true);
            etXiangmuAddress.setEnabled(true);
            etPhone.setEnabled(true);
            etJob.setEnabled(true);
            etXiangmuDirectorPhone.setEnabled(true);
        }else if(updateSaleProjectInfo){//更新自己创建的权限
            // The empIdentityId saved through SpUtils is compared with the record's creator id;
            // any other user holding just the own-project permission gets the read-only layout.
            if(((String)SpUtils.get(mContext,"empIdentityId","")).equals(rowsBean.getCreatorId())){
                btnSaveUpdate.setVisibility(View.VISIBLE);
                etXiangmuName.setEnabled(true);
                etXiangmuAddress.setEnabled(true);
                etPhone.setEnabled(true);
                etJob.setEnabled(true);
                etXiangmuDirectorPhone.setEnabled(true);
            }else{
                // Hiding the button removes save and also blocks every chooser, since each editing
                // branch returns early unless the button is visible.
                btnSaveUpdate.setVisibility(View.GONE);
                etXiangmuName.setEnabled(false);
                etXiangmuAddress.setEnabled(false);
                etPhone.setEnabled(false);
                etJob.setEnabled(false);
                etXiangmuDirectorPhone.setEnabled(false);
            }
        }else{//没有更新权限
            // Without either update permission the screen is view-only, with the same hidden
            // button and disabled inputs as the non-creator case.
            btnSaveUpdate.setVisibility(View.GONE);
            etXiangmuName.setEnabled(false);
            etXiangmuAddress.setEnabled(false);
            etPhone.setEnabled(false);
            etJob.setEnabled(false);
            etXiangmuDirectorPhone.setEnabled(false);
        }
    }

    /**
     * A no-argument overload, distinct from Activity.setTitle(CharSequence); it writes a fixed
     * caption into the custom title TextView and is called first in initView.
     */
    public void setTitle() {
        tvTitle.setText("详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the back icon, the save button and five chooser rows, dispatched by view id;
     * tech-support clicks go to onViewClicked1 instead. Every branch except back starts with the
     * visibility check on btnSaveUpdate.
     */
    @OnClick({R.id.iv_back, R.id.rl_unit_name, R.id.rl_jiafangduijieren, R.id.btn_save_update,R.id.rl_xiangmu_category, R.id.rl_xiangmu_citycounty, R.id.rl_xiangmu_director})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_update:
                // Permissions are read again at click time because here they choose the endpoint,
                // not whether saving is allowed.
                boolean updateSaleProjectInfo=MyApplication.getInstance().isExistPermission(mContext,MyApplication.saleProjectInfoApp_updateSaleProjectInfo,MyApplication.mPermissions);
                boolean updateAllSaleProjectInfo=MyApplication.getInstance().isExistPermission(mContext,MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo,MyApplication.mPermissions);
                // The visibility set in initView is the gate; the fresh permission values above
                // only pick the URL.
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                }
                String d_url=Api.saleProjectInfoApp_updateSaleProjectInfo;
                // The all-projects permission picks the update-all URL, otherwise the own-project
                // update URL; d_url is that same own-project URL, used when neither permission is
                // found now. Example: holding only the own-project permission gives
                // saleProjectInfoApp_updateSaleProjectInfo.
                String url = updateAllSaleProjectInfo?Api.saleProjectInfoApp_updateAllSaleProjectInfo:updateSaleProjectInfo?Api.saleProjectInfoApp_updateSaleProjectInfo:d_url;
                // Twelve values are checked in screen order; the first blank one shows its message
                // and stops the save, so later gaps are reported one at a time. Each is trimmed
                // first, so input of only spaces reaches isBlank as an empty string. The contact's
                // job is the one sent input that is not required.
                if (isBlank(tvXiangmuBianhao.getText().toString().trim())) {
                    ToastUtils.showShortToast("项目编号不能为空");
                    return;
                }
                if (isBlank(tvXiangmuCategory.getText().toString().trim())) {
                    ToastUtils.showShortToast("项目类别不能为空");
                    return;
                }
                if (isBlank(etXiangmuName.getText().toString().trim())) {
                    ToastUtils.showShortToast("项目名称不能为空");
                    return;
                }
                if (isBlank(tvXiangmuCitycounty.getText().toString().trim())) {
                    ToastUtils.showShortToast("项目地区不能为空");
                    return;
                }
                if (isBlank(etXiangmuAddress.getText().toString().trim())) {
                    ToastUtils.showShortToast("项目详细地址不能为空");
                    return;
                }
                if (isBlank(tvUnitName.getText().toString().trim())) {
                    ToastUtils.showShortToast("单位名称不能为空");
                    return;
                }
                if (isBlank(tvJiafangduijieren.getText().toString().trim())) {
                    ToastUtils.showShortToast("甲方对接人不能为空");
                    return;
                }
                if (isBlank(etPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast("甲方对接人联系方式不能为空");
                    return;
                }
                if (isBlank(tvXiangmuDirector.getText().toString().trim())) {
                    ToastUtils.showShortToast("负责人不能为空");
                    return;
                }
                if (isBlank(etXiangmuDirectorPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast("负责人联系方式不能为空");
                    return;
                }
                if (isBlank(tvXiangmuTechnology.getText().toString().trim())) {
                    ToastUtils.showShortToast("技术支持不能为空");
                    return;
                }
                if (isBlank(etXiangmuTechnologyPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast("技术支持联系方式不能为空");
                    return;
                }
                // The request goes out only when XClickUtil.isFastDoubleClick returns false for
                // this button id with a 1000 ms window, so a quick repeat tap does not post a
                // second update.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save_update, 1000)) {
                    // The body mixes stored fields (codes, ids, unit name) with the current
                    // trimmed text of the views (names and phones), so a value typed into an
                    // enabled input is sent even though no field holds it.
                    HashMap<String, String> map = new HashMap<String, String>();
                    tvXiangmuCategory.getText().toString().trim();
                    map.put("saleProjectTypeCode", saleProjectTypeCode);//项目类别的code
                    map.put("saleProjectTypeNote", saleProjectTypeNote);//项目类别的code对应的显示名
                    map.put("province", province);//省
                    map.put("provinceNote", provinceNote);//省
                    map.put("city", city);//市
                    map.put("cityNote", cityNote);//市
                    map.put("county", countyCode);//区
                    map.put("countyNote", countyNote);//区
                    // Taken from the record rather than the TextView; this screen has no way to
                    // edit the project number.
                    map.put("projectNumber", rowsBean.getProjectNumber());
                    map.put("projectName", etXiangmuName.getText().toString().trim());
                    map.put("address", etXiangmuAddress.getText().toString().trim());
                    map.put("unitName", unitName);
                    map.put("contacterName", tvJiafangduijieren.getText().toString().trim());
                    map.put("contacterPhone", etPhone.getText().toString().trim());
                    map.put("contacterJobPosition", etJob.getText().toString().trim());
                    map.put("saleEmpId", empIdentityId);
                    map.put("saleEmpName", tvXiangmuDirector.getText().toString().trim());
                    map.put("saleEmpPhone", etXiangmuDirectorPhone.getText().toString().trim());
                    // The five status values are copied unchanged from the record; this screen has
                    // no control for any of them.
                    map.put("signStatus", rowsBean.getSignStatus());
                    map.put("deployStatus", rowsBean.getDeployStatus());
                    map.put("billStatus", rowsBean.getBillStatus());
                    map.put("paymentStatus", rowsBean.getPaymentStatus());
                    map.put("completeStatus", rowsBean.getCompleteStatus());
                    map.put("id", rowsBean.getId());
                    map.put("saleCustomerId", sale_customer_id);
                    map.put("techSupportEmpId",techSupportEmpIdentityId);
                    map.put("techSupportName",tvXiangmuTechnology.getText().toString().trim());
                    map.put("techSupportPhone",etXiangmuTechnologyPhone.getText().toString().trim());
                    // Posts the map as JSON with RowsModel as the parsed response type; UIUtils
                    // builds the log tag from a stack trace captured at this call.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel respose) {
                            // Any data value of 1 or more counts as success, so 1 shows the
                            // success toast and 0 the failure toast; either way the screen stays
                            // open and no field is reset.
                            if (respose.getData() >= 1) {
                                ToastUtils.showShortToast("修改成功");
                            } else {
                                ToastUtils.showShortToast("修改失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            // Lists the contacts of the chosen unit; it needs unitName, so a unit must be chosen
            // before a contact.
            case R.id.rl_jiafangduijieren:
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                }
                HashMap<String,String>map=new HashMap<String, String>();
                // A blank unitName stops here with a prompt to choose a unit, before any request
                // is made.
                if(isBlank(unitName)){
                    ToastUtils.showShortToast("请先选择单位");
                    return;
                }
                map.put("unitName",unitName);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerApp_searchByUnitNameList, map, SaveKaiPiaoActivity.SerchListBean.class, new HttpAbstractSub<SaveKaiPiaoActivity.SerchListBean>() {
                    @Override
                    public void onSuccess(SaveKaiPiaoActivity.SerchListBean respose) {
                        // Each result becomes one chooser entry, in server order; a blank contact
                        // name is replaced by "" so the entry is still listed with its phone and
                        // job.
                        if(respose!=null&&respose.getData()!=null){
                            ArrayList<DialogUtil.DataBean>data=new ArrayList<DialogUtil.DataBean>();
                            for(int i=0;i<respose.getData().size();i++){
                                SaveKaiPiaoActivity.SerchListBean.DataBean dataBean = respose.getData().get(i);
                                if(isNotBlank(dataBean.getContacterName())){
                                    data.add(new DialogUtil.DataBean(dataBean.getId(),dataBean.getContacterName(),dataBean.getContacterPhone(),dataBean.getContacterJobPosition(),""));
                                }else{
                                    data.add(new DialogUtil.DataBean(dataBean.getId(),"",dataBean.getContacterPhone(),dataBean.getContacterJobPosition(),""));
                                }
                            }
                            // The contact TextView is handed to the chooser; onEnd here takes only
                            // the entry id and fills the phone and job inputs from the entry's
                            // getDeptType and getSchoolStage values.
                            DialogUtil.showSchoolEntityDialog(false,"甲方对接人列表", true,mContext,tvJiafangduijieren,data,DialogUtil.DataBean.class,new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>(){
                                @Override
                                public void onEnd(DialogUtil.DataBean bean) {
                                    sale_customer_id = bean.getId();
                                    etPhone.setText(bean.getDeptType());
                                    etJob.setText(bean.getSchoolStage());
                                }
                            });
                        }

                    }
                },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            // Loads units for the unit chooser; without the view-all permission the request is
            // filtered by creatorId set to the user's stored empIdentityId, otherwise the map is
            // sent empty.
            case R.id.rl_unit_name:
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                }
                HashMap<String, String> mapss = new HashMap<String, String>();
                boolean saleProjectInfoApp_viewAllSaleProjectInfo = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions);
                if (!saleProjectInfoApp_viewAllSaleProjectInfo) {//没有查看所有的权限
                    mapss.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                }

                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleCustomerApp_searchList, mapss, SaveKaiPiaoActivity.SerchListBean.class, new HttpAbstractSub<SaveKaiPiaoActivity.SerchListBean>() {
                    @Override
                    public void onSuccess(SaveKaiPiaoActivity.SerchListBean respose) {
                        if(respose!=null&&respose.getData()!=null){
                            ArrayList<DialogUtil.DataBean>data=new ArrayList<DialogUtil.DataBean>();
                            for(int i=0;i<respose.getData().size();i++){
                                SaveKaiPiaoActivity.SerchListBean.DataBean dataBean = respose.getData().get(i);
                                // Entries are built as id, unit name and credit code; a blank unit
                                // name becomes "" so the entry is still shown.
                                if(isNotBlank(dataBean.getUnitName())){
                                    data.add(new DialogUtil.DataBean(dataBean.getId(),dataBean.getUnitName(),dataBean.getUniformSocialCreditCode()));
                                }else{
                                    data.add(new DialogUtil.DataBean(dataBean.getId(),"",dataBean.getUniformSocialCreditCode()));
                                }
                            }
                            // The name shown before the chooser opens is captured so onEnd can
                            // tell whether the unit actually changed.
                            String oldUnitName = tvUnitName.getText().toString().trim();
                            DialogUtil.showSchoolEntityDialog(false,"单位列表", true,mContext,tvUnitName,data,DialogUtil.DataBean.class,new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>(){
                                @Override
                                public void onEnd(DialogUtil.DataBean bean) {
                                    unitName = bean.getName();
                                    UniformSocialCreditCode = bean.getDeptType();
                                    // Choosing a different unit clears the contact name, id, phone
                                    // and job; re-picking the same unit keeps them. Example: old
                                    // "X", pick "Y" clears all four; pick "X" again keeps them.
                                    if(!oldUnitName.equals(unitName)){//单位改变了要讲访谈人的信息置空
                                        tvJiafangduijieren.setText("");
                                        sale_customer_id ="";
                                        etPhone.setText("");
                                        etJob.setText("");
                                    }

                                }
                            });
                        }
                    }

                },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            // Loads project types with an empty request body, guarded by this row's own fast-click
            // key with a 1000 ms window.
            case R.id.rl_xiangmu_category:
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                } if (!XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_category, 1000)) {
                    final HashMap<String, String> map2 = new HashMap<String, String>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectType, map2, ListSaleProjectTypeModel.class, new HttpAbstractSub<ListSaleProjectTypeModel>() {
                        @Override
                        public void onSuccess(ListSaleProjectTypeModel respose) {
                            if (respose != null && respose.getData() != null) {
                                List<ListSaleProjectTypeModel.DataBean> data = respose.getData();
                                ArrayList<DialogUtil.DataBean>datas=new ArrayList<DialogUtil.DataBean>();
                                for(int i=0;i<data.size();i++){
                                    ListSaleProjectTypeModel.DataBean dataBean = data.get(i);
                                    // Each type's inner code becomes the entry id and its inner
                                    // name the entry name, which onEnd stores as
                                    // saleProjectTypeCode and saleProjectTypeNote.
                                    datas.add(new DialogUtil.DataBean(dataBean.getPInnerCode(),dataBean.getPInnerName()));
                                }
                                DialogUtil.showSchoolEntityDialog(false, "请选择项目类别", false, mContext,tvXiangmuCategory,datas,DialogUtil.DataBean.class,
                                        new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                            @Override
                                            public void onEnd(DialogUtil.DataBean bean) {
                                                saleProjectTypeCode= bean.getId();
                                                saleProjectTypeNote =bean.getName();
                                            }
                                        });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            // Three-level cascade: provinces load when the row is clicked, cities on a province
            // click, counties on a city click, and only a county click commits the choice to the
            // fields and the region text.
            case R.id.rl_xiangmu_citycounty:
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                }
                if (!XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_citycounty, 1000)) {
                    HashMap<String, String> map3 = new HashMap<String, String>();
                    // The first level is requested with an empty parentCode and unitLevel "1"; the
                    // response is still filtered to items whose level is 1.
                    map3.put("parentCode", "");
                    map3.put("unitLevel", "1");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map3, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                        @Override
                        public void onSuccess(CityInfoModel respose) {
                            if (respose != null && respose.getData() != null) {
                                ArrayList<CityInfoModel.DataBean> dataList = new ArrayList<>();
                                List<CityInfoModel.DataBean> data = respose.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    CityInfoModel.DataBean dataBean = data.get(i);
                                    if (dataBean.getUnitLevel() == 1) {
                                        dataList.add(dataBean);
                                    }
                                }
                                // The convert listener receives the dialog's ViewHolder and wires
                                // the three lists and the confirm button; the settings chained
                                // after it (dim, margin, height, animation, bottom placement, no
                                // outside cancel) apply to the same dialog.
                                ChooseProvinceCityCountyFragment.getInstance("1")
                                        .setConvertListener(new ChooseProvinceCityCountyFragment.ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                // The input box is hidden but kept, because the
                                                // confirm button uses its window token to hide the
                                                // keyboard.
                                                EditText editText = holder.getView(R.id.edit_input);
                                                editText.setVisibility(View.GONE);
                                                ((TextView) holder.getView(R.id.tv_choose_title)).setText("选择省市区");
                                                RecyclerView rcyProvince = holder.getView(R.id.rcy_province);
                                                rcyProvince.setLayoutManager(new MyLinearLayoutManager(mContext));
                                                DialogUtil.CompanyCityAdapter floorAdapter = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, dataList);
                                                RecyclerView rcy_city = holder.getView(R.id.rcy_city);
                                                rcy_city.setLayoutManager(new MyLinearLayoutManager(mContext));
                                                RecyclerView rcy_county = holder.getView(R.id.rcy_county);
                                                rcy_county.setLayoutManager(new MyLinearLayoutManager(mContext));
                                                // The saved province name, when present, is passed
                                                // to setOriginalData, the same call a province click
                                                // makes with the clicked name before
                                                // notifyDataSetChanged.
                                                if(isNotBlank(provinceNote)){//判断省份
                                                    floorAdapter.setOriginalData(provinceNote);
                                                }

                                                floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int provincePosition) {
                                                        // Positions are checked against the list size before
                                                        // use, so a position beyond the list is ignored.
                                                        if (dataList != null && dataList.size() > provincePosition) {
                                                            // The clicked name is set and the list redrawn
                                                            // before cities are requested, so this change shows
                                                            // even if that request never succeeds.
                                                            floorAdapter.setOriginalData(dataList.get(provincePosition).getUnitName());
                                                            floorAdapter.notifyDataSetChanged();
                                                            final HashMap<String, String> map3 = new HashMap<String, String>();
                                                            // Cities are requested with the clicked province's
                                                            // unit code as parent and unitLevel "2", using a new
                                                            // map on each click.
                                                            map3.put("parentCode", dataList.get(provincePosition).getUnitCode());
                                                            map3.put("unitLevel", "2");
                                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map3, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                                @Override
                                                                public void onSuccess(CityInfoModel respose) {
                                                                    if (respose != null && respose.getData() != null) {
                                                                        ArrayList<CityInfoModel.DataBean> dataList1 = new ArrayList<>();
                                                                        List<CityInfoModel.DataBean> data = respose.getData();
                                                                        for (int i = 0; i < data.size(); i++) {
                                                                            CityInfoModel.DataBean dataBean = data.get(i);
                                                                            if (dataBean.getUnitLevel() == 2) {
                                                                                dataList1.add(dataBean);
                                                                            }
                                                                        }
                                                                        // A new city adapter replaces the city list on every
                                                                        // province click; its click handler keeps
                                                                        // provincePosition from the enclosing click for the
                                                                        // final commit.
                                                                        final DialogUtil.CompanyCityAdapter floorAdapter1 = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, dataList1);
                                                                        // The saved city name, when present, is passed as
                                                                        // the reference entry, as with provinces.
                                                                        if(isNotBlank(cityNote)){//判断市
                                                                            floorAdapter1.setOriginalData(cityNote);
                                                                        }
                                                                        floorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                            @Override
                                                                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int cityPosition) {
                                                                                if (dataList1 != null && dataList1.size() > cityPosition) {
                                                                                    floorAdapter1.setOriginalData(dataList1.get(cityPosition).getUnitName());
                                                                                    floorAdapter1.notifyDataSetChanged();
                                                                                    final HashMap<String, String> map3 = new HashMap<String, String>();
                                                                                    // Counties are requested with the clicked city's
                                                                                    // unit code as parent and unitLevel "3".
                                                                                    map3.put("parentCode", dataList1.get(cityPosition).getUnitCode());
                                                                                    map3.put("unitLevel", "3");
                                                                                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoListByParentCodeAndLevel, map3, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                                                                        @Override
                                                                                        public void onSuccess(CityInfoModel respose) {
                                                                                            if (respose != null && respose.getData() != null) {
                                                                                                ArrayList<CityInfoModel.DataBean> dataList2 = new ArrayList<>();
                                                                                                List<CityInfoModel.DataBean> data = respose.getData();
                                                                                                for (int i = 0; i < data.size(); i++) {
                                                                                                    CityInfoModel.DataBean dataBean = data.get(i);
                                                                                                    if (dataBean.getUnitLevel() == 3) {
                                                                                                        dataList2.add(dataBean);
                                                                                                    }
                                                                                                }
                                                                                                // A new county adapter replaces the county list on
                                                                                                // each city click; its handler captures both
                                                                                                // provincePosition and cityPosition.
                                                                                                final DialogUtil.CompanyCityAdapter floorAdapter2 = new DialogUtil.CompanyCityAdapter(R.layout.item_provincecitycounty_list, dataList2);
                                                                                                if(isNotBlank(countyNote)){//判断区
                                                                                                    floorAdapter2.setOriginalData(countyNote);
                                                                                                }
                                                                                                floorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                                                                    @Override
                                                                                                    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, int countyPosition) {
                                                                                                        // Only this click commits: it writes city name plus
                                                                                                        // county name as the region text and stores all six
                                                                                                        // codes and names. Example: city "C" and county "D"
                                                                                                        // show "CD", the city and county codes come from
                                                                                                        // those entries, and the province from the earlier
                                                                                                        // province click.
                                                                                                        if (dataList2 != null && dataList2.size() > countyPosition) {
                                                                                                            floorAdapter2.setOriginalData(dataList2.get(countyPosition).getUnitName());
                                                                                                            floorAdapter2.notifyDataSetChanged();
                                                                                                            // The bound TextView is checked for null before it
                                                                                                            // is written.
                                                                                                            if (tvXiangmuCitycounty != null) {
                                                                                                                tvXiangmuCitycounty.setText(dataList1.get(cityPosition).getUnitName() + dataList2.get(countyPosition).getUnitName());
                                                                                                            }
                                                                                                            province = dataList.get(provincePosition).getUnitCode();//省
                                                                                                            city = dataList1.get(cityPosition).getUnitCode();//市
                                                                                                            countyCode = dataList2.get(countyPosition).getUnitCode();//区
                                                                                                            provinceNote = dataList.get(provincePosition).getUnitName();//省
                                                                                                            cityNote = dataList1.get(cityPosition).getUnitName();//市
                                                                                                            countyNote = dataList2.get(countyPosition).getUnitName();//区
                                                                                                        }
                                                                                                    }
                                                                                                });
                                                                                                rcy_county.setAdapter(floorAdapter2);

                                                                                            }
                                                                                        }
                                                                                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));


                                                                                }
                                                                            }
                                                                        });
                                                                        // Attached after its click handler is set, replacing
                                                                        // whatever city list the previous province click
                                                                        // left.
                                                                        rcy_city.setAdapter(floorAdapter1);

                                                                    }
                                                                }
                                                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));


                                                        }
                                                    }
                                                });
                                                // Confirm only hides the keyboard and closes the
                                                // dialog; it saves nothing, so closing before a
                                                // county click leaves the region fields and text as
                                                // they were.
                                                holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // The province adapter is attached last, after its
                                                // click handler and reference entry are set.
                                                rcyProvince.setAdapter(floorAdapter);

                                            }
                                        })
                                        .setDimAmount(0.4f)
                                        .setMargin(1)
                                        .setHeight(342).setAnimStyle(R.style.EnterExitAnimation).setShowBottom(true)
                                        .setOutCancel(false).show(mContext.getSupportFragmentManager());

                            }

                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            // Loads the employee list with an empty body; onEnd stores the chosen empIdentityId
            // and fills the director phone input.
            case R.id.rl_xiangmu_director:
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                } if (!XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_director, 1000)) {
                    final HashMap<String, String> map2 = new HashMap<String, String>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map2, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                        @Override
                        public void onSuccess(GetEmpIdentityListModel respose) {
                            if (respose != null && respose.getData() != null) {
                                List<GetEmpIdentityListModel.DataBean> data = respose.getData();
                                // The response list is copied element by element into a new
                                // ArrayList before it is passed to the chooser.
                                ArrayList<GetEmpIdentityListModel.DataBean> dataList = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    dataList.add(data.get(i));
                                }
                                DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvXiangmuDirector, dataList, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                    @Override
                                    public void onEnd(GetEmpIdentityListModel.DataBean bean) {
                                        empIdentityId = bean.getEmpIdentityId();
                                        etXiangmuDirectorPhone.setText(bean.getEmpPhone());
                                    }
                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }

    }
    /**
     * Sets the application's reload flag on every pause, whether or not anything was saved, so it
     * is set whenever the user leaves or covers this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }

    /**
     * Reached from both the tech-support row and its TextView. Both share one fast-click key, the
     * row id, with a 2000 ms window, so a tap on the text right after a tap on the row is also
     * ignored.
     */
    @OnClick({R.id.rl_xiangmu_technology, R.id.tv_xiangmu_technology})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.rl_xiangmu_technology:
            case R.id.tv_xiangmu_technology:
                if(btnSaveUpdate.getVisibility()!=View.VISIBLE){
                    ToastUtils.showShortToast("您没有编辑项目的权限");
                    return;
                }
                if (!XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_technology, 2000)) {

                    HashMap<String, String> map = new HashMap<String, String>();
                    // Requests the same employee list as the director chooser, but the choice goes
                    // to the tech-support fields.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                        @Override
                        public void onSuccess(GetEmpIdentityListModel respose) {
                            if (respose != null && respose.getData() != null) {
                                List<GetEmpIdentityListModel.DataBean> data = respose.getData();
                                ArrayList<GetEmpIdentityListModel.DataBean> dataList = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    dataList.add(data.get(i));
                                }
                                DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvXiangmuTechnology, dataList, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                    @Override
                                    public void onEnd(GetEmpIdentityListModel.DataBean bean) {
                                        // Stores the chosen employee's id, later sent as
                                        // techSupportEmpId, and fills the tech-support phone
                                        // input.
                                        techSupportEmpIdentityId = bean.getEmpIdentityId();
                                        etXiangmuTechnologyPhone.setText(bean.getEmpPhone());
                                    }
                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                }
                break;
        }
    }

    /**
     * Returns true to the base class hook for this screen.
     */
    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }
}
