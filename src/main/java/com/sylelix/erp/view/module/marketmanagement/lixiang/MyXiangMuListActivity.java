/*
 * Shows a paged, searchable list of sales projects, lets a user with delete permission swipe a row
 * to remove it, and opens a detail screen when a row is tapped. initView sets up the refresh
 * layout, which creates the shared row list, then the adapter that wraps that same list, then the
 * search box. Search edits, pull to refresh, load more, a finished delete and the resume flag all
 * lead through initData into loadDataList. The fields page and total are shared by these paths:
 * each caller sets page before it calls initData, and each successful response sets total and
 * either replaces the list or adds to it.
 */
package com.sylelix.erp.view.module.marketmanagement.lixiang;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout comes from getLayout and the views are bound with ButterKnife in onCreate; mContext,
 * openActivity, showToast and setTouchListener are not declared here, so they come from the
 * superclass chain.
 */
public class MyXiangMuListActivity extends MySwipeBackActivity {



    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_searchcontent)
    EditText etSearchcontent;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.rcy_info)
    SwipeMenuRecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    /**
     * Not bound by annotation: initView looks it up by id, so it stays null until initView has
     * run. loadDataList shows either this view or rcyInfo, never both.
     */
    View ll_nodata;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;


    /**
     * The 1-based page of the next or latest request. loadDataList copies it when it sends a
     * request, so the response can tell whether the list has been reset since then.
     */
    private int page = 1;
    /**
     * Page count from the last successful response, compared with page in onLoadMore. Starting at
     * 1 means a load-more before any response arrives finds page 1 >= total 1 and stops.
     */
    private int total = 1;
    /**
     * Created in setsrf and given to the adapter in setAdapter, so the adapter shows this exact
     * list. The code changes it in place (clear, addAll) and then calls notifyDataSetChanged; it
     * never hands the adapter a new list.
     */
    private List<ListSaleProjectInfoModel.RowsBean> datas;
    private PositionAdapter leaveAdapter;

    private void setTitle() {
        tvTitle.setText("我的项目");
    }

    /**
     * The order matters: setsrf has to run before setAdapter, because setsrf creates datas, and
     * otherwise datas would still be null when the adapter is built. Resetting page and total
     * makes the screen start from the first page.
     */
    @Override
    protected void initView() {
        ll_nodata = findViewById(R.id.ll_nodata);
        page = 1;
        total = 1;
        setTitle();

        setsrf();
        setAdapter();
        etSearchcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit restarts from page 1, including each keystroke and clearing the box. The
            // old rows stay on screen until that page-1 response arrives and replaces them.
            @Override
            public void afterTextChanged(Editable s) {
                page=1;
                initData();
            }
        });

    }

    /**
     * Builds the row adapter over datas and adds two optional behaviours. The swipe-to-delete menu
     * needs the delete permission. A row tap opens the detail screen only with the detail
     * permission.
     */
    private void setAdapter() {
        leaveAdapter = new PositionAdapter(R.layout.item_inspection_position, datas);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);
        // Every row gets the same right-side menu: one red "delete" item, 51dp wide (converted to
        // pixels by UIUtils.dp2px) and as tall as the row.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyXiangMuListActivity.this);
                deleteItem.setText("删除")
                        .setBackground(new ColorDrawable(Color.rgb(0xfa, 0x6b, 0x67)))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(UIUtils.dp2px(51))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        };
        // The permission is checked once, when the adapter is set up. Without it neither the menu
        // creator nor its click listener is attached, so rows cannot be swiped at all.
        boolean existPermission = MyApplication.getInstance()
                .isExistPermission(mContext, MyApplication.saleProjectInfoApp_deleteSaleProjectInfo, MyApplication.mPermissions);
        if (existPermission){
            rcyInfo.setSwipeMenuCreator(creator);
        }


        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {


            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu closes before anything else runs, so it is already shut when the delete
                // request starts.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。

                // The creator adds a single item, so position 0 is the delete item. If XClickUtil
                // reports a fast repeat tap, nothing is sent; otherwise singleDelete runs for the
                // swiped row.
                if (menuPosition == 0) {// 删除。
                    if (XClickUtil.isFastDoubleClick(112, 1000)) {

                    } else {
                        singleDelete(adapterPosition);
                        return;
                    }
                } else {
                    ToastUtils.debugShortToast("删除成功");
                }
            }
        };

        if (existPermission){
            rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);

        }
        rcyInfo.setAdapter(leaveAdapter);
        // Tapping a row checks the permission on each tap, not once at setup, and then opens
        // XiangMuDetailActivity with that row's data.
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the detail permission the tap only shows a message. The update
                // permissions are checked just to choose which message to show.
                if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_getSaleProjectInfo, MyApplication.mPermissions)){

                    boolean existPermission_all = MyApplication.getInstance()
                            .isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);
                    boolean existPermission_my = MyApplication.getInstance()
                            .isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);
                    // The all-projects update permission is tested first, so a user who has both
                    // update permissions sees the first message.
                    if (existPermission_all){
                        ToastUtils.showShortToast("您没有获取项目详情权限,但有所有项目的修改权限,权限码配置有误,请联系运维");

                    }else if (existPermission_my){
                        ToastUtils.showShortToast("您没有获取项目详情权限,但有项目修改权限,权限码配置有误,请联系运维");

                    }else {

                        ToastUtils.showShortToast("您没有查看项目详情权限");

                    }
                    return;
                }
                // The position is checked against the current list size. A tap on a position that
                // datas no longer holds, for example after a pull-to-refresh cleared it, is
                // ignored.
                if (datas!=null&& datas.size()>position){

                    ListSaleProjectInfoModel.RowsBean rowsBean = datas.get(position);

                    Bundle bundle = new Bundle();
                    // RowsBean implements Serializable so the whole row can travel in the Bundle
                    // under the key "data".
                    bundle.putSerializable("data",rowsBean);
                    openActivity(XiangMuDetailActivity.class,bundle);


                }
            }
        });
    }

    /**
     * Deletes one project by id and then reloads from the first page. The position comes straight
     * from the swipe menu's adapter position and indexes datas directly, so it relies on the list
     * and the adapter holding the same rows.
     */
    private void singleDelete(int position) {
        ListSaleProjectInfoModel.RowsBean data = datas.get(position);
        HashMap<String, String> param = new HashMap<>();
        param.put("id", data.getId());

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_deleteSaleProjectInfo,
                param, BaseModel.class, new HttpAbstractSub<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtils.showShortToast("删除成功");
                        // The reload asks for page 1 again. Its response clears and refills datas,
                        // so the deleted row disappears only then, and the view drops back to the
                        // first 10 rows.
                        page = 1;
                        initData();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Creates the backing list and sets up pull to refresh and load more. Both handlers call
     * leaveAdapter, which setAdapter assigns later; this works because the handlers only run on
     * user gestures after initView has finished.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;

        srfInfo.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srfInfo.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        srfInfo.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Example: with page 2 and total 3, page becomes 3 and page 3 is requested. With page
            // 3 and total 3, the "all data loaded" toast shows and nothing is sent.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Loading stops once page has reached total, including when total is 0.
                if (page>=total){
                    showToast("已是全部数据");
                    // Finishing right away (true means success) only stops the footer animation;
                    // no request was sent in this branch.
                    refreshlayout.finishLoadMore(true);
                }else {

                    // The page moves forward before the request is sent. If that request fails,
                    // loadDataList's error handler takes the page back.
                    page++;
                    initData();
                    // finishLoadMore is called just after the request is sent, not when it
                    // returns, so the footer stops before the new rows arrive.
                    refreshlayout.finishLoadMore(true);
                }

            }

            // Unlike a search or delete reload, pull to refresh empties the list at once. The
            // screen is blank until the page-1 response refills it.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshlayout.finishRefresh(true);
            }
        });

        // Passes both the list and the refresh layout to a touch handler from the base class.
        setTouchListener(rcyInfo,srfInfo);
    }

    /**
     * Every reload path in this class goes through here. The caller must set page first, because
     * loadDataList reads it.
     */
    @Override
    protected void initData() {
        loadDataList();




    }

    /**
     * A flag held in MyApplication asks for a reload when this screen returns to the foreground.
     * It is set to false right after the reload starts, so one request to reload causes exactly
     * one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().isPreActivityReLoadData()){
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }


    }
    /**
     * Sends one page request and merges the answer into datas. Both the endpoint and the filters
     * depend on the user's permissions and on the search box.
     */
    private void loadDataList() {
        HashMap<String, String> param = new HashMap<>();
        // The page is copied into a final local so both callbacks compare the page they asked for
        // with the current page field, which may have changed while the request was in flight.
        final int requestPage = page;
        param.put("page", "" + requestPage);
        // The page size is fixed at 10 rows per request.
        param.put("rows", "" + 10);
        param.put("sidx", "");
        param.put("sord", "");

        // The search text is trimmed. A blank box sends no projectName at all, so the server
        // applies no name filter.
        if (!BaseActivity.isBlank(etSearchcontent.getText().toString().trim())){
            param.put("projectName",etSearchcontent.getText().toString().trim());
        }

        String url = "";
        // With the view-all permission the all-projects endpoint is used without a creator filter.
        // Otherwise the my-projects endpoint is used with creatorId read from stored preferences,
        // and the empty-string default is sent if nothing is stored.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)){
            url = Api.saleProjectInfoApp_viewAllSaleProjectInfo;
        }else {
            url = Api.saleProjectInfoApp_listMySaleProjectInfo;
            param.put("creatorId",(String) SpUtils.get(mContext, "empIdentityId", ""));
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url,
                param, MyXiangMuListActivity.ListSaleProjectInfoModel.class, new HttpAbstractSub<ListSaleProjectInfoModel>() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(ListSaleProjectInfoModel baseModel) {
                        // Page 1 replaces the list and any later page appends to it. Clearing
                        // here, and not when the request is sent, keeps the old rows visible while
                        // a search or delete reload is in flight.
                        // A later page requested before the list was reset to page 1 is dropped.
                        if (requestPage > page) {
                            return;
                        }
                        // The clear happens even when baseModel is null, so an empty page-1
                        // response still removes the old rows before the final
                        // notifyDataSetChanged.
                        if (requestPage == 1 && datas != null) {
                            datas.clear();
                        }
                        if (baseModel!=null){
                            // total is replaced by every successful page, not only page 1, so the
                            // bound for the next load-more always comes from the latest response.
                            total = baseModel.getTotal();

                            List<ListSaleProjectInfoModel.RowsBean> rows = baseModel.getRows();
                            // An empty page switches the screen to the no-data view even when it
                            // is a later page. In that case rows already in datas stay in the list
                            // but are hidden along with rcyInfo.
                            if (rows!=null&&rows.size()>0){

                                datas.addAll(rows);
                                ll_nodata.setVisibility(View.GONE);
                                rcyInfo.setVisibility(View.VISIBLE);
                            }else {

                                ll_nodata.setVisibility(View.VISIBLE);
                                rcyInfo.setVisibility(View.GONE);
                            }

                        }
                        // This runs for every handled response, including a null body, so the
                        // adapter always catches up with any clear or addAll above.
                        leaveAdapter.notifyDataSetChanged();

                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);



    }


    @Override
    protected int getLayout() {
        return R.layout.activity_my_xiang_mu_list;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }


    /**
     * The back icon in the title bar just closes this screen; no result is returned.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }


    /**
     * Renders each RowsBean as a numbered line. Only the layout-and-list constructor is used in
     * this class.
     */
    class PositionAdapter extends BaseQuickAdapter<ListSaleProjectInfoModel.RowsBean, BaseViewHolder> {

        public PositionAdapter(int layoutResId, @Nullable List<ListSaleProjectInfoModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public PositionAdapter(@Nullable List<ListSaleProjectInfoModel.RowsBean> data) {
            super(data);
        }

        public PositionAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Only the project name is shown. The second text view in the layout is hidden on every
         * row.
         */
        @Override
        protected void convert(BaseViewHolder helper, ListSaleProjectInfoModel.RowsBean item) {
            TextView tv1_name = helper.getView(R.id.tv1_name);
            TextView tv_inspection_num = helper.getView(R.id.tv_inspection_num);
            // The number comes from the row's layout position, not from data. Position 0 with
            // project name "A" is shown as "1.A", and the numbers follow the rows whenever the
            // list is rebuilt.
            tv1_name.setText((helper.getLayoutPosition() + 1) + "." + item.getProjectName());
            tv_inspection_num.setVisibility(View.GONE);
        }
    }


    /**
     * The response body for one page of projects, filled in by the HTTP helper from the server's
     * JSON. loadDataList reads only total and rows; page and records are kept but not read in this
     * class.
     */
    public static class ListSaleProjectInfoModel extends BaseModel {

        private int page;
        /**
         * Compared with the activity's page field as a page count. When page is greater than or
         * equal to it, no more load-more requests are sent.
         */
        private int total;
        private int records;
        private List<RowsBean> rows;

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Prints the whole model as JSON through JsonUtil, which makes logged responses readable.
         */
        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }


        /**
         * One project row. It is Serializable so the detail screen can receive it through a
         * Bundle. Every field is a String except delFlag.
         */
        public static class RowsBean implements Serializable {

            /**
             * Sent as the only parameter of the delete request in singleDelete.
             */
            private String id;
            private String creatorId;
            private String creatorName;
            private String createDeptId;
            private String createDeptNumber;
            private String createDeptName;
            private String createDate;
            private String updater;
            private String updateDate;
            private boolean delFlag;
            private String projectNumber;
            /**
             * The only field this screen shows, and the field the search box filters on through
             * the projectName request parameter.
             */
            private String projectName;
            private String saleProjectTypeCode;
            private String saleProjectTypeNote;
            private String saleCustomerId;
            private String unitName;
            private String contacterName;
            private String contacterPhone;
            private String techSupportEmpId;
            private String techSupportName;
            private String techSupportPhone;
            private String contacterJobPosition;
            private String province;
            private String city;
            private String county;
            private String provinceNote;
            private String cityNote;
            private String countyNote;
            private String address;
            private String jobPosition;
            private String saleEmpId;

            private String saleEmpName;
            private String saleEmpPhone;
            private String contractNumber;
            private String contractDate;
            private String contractAmount;
            private String retentionMoney;
            private String remark;
            private String paymentType;
            private String signStatus;
            private String deployStatus;
            private String billStatus;
            private String paymentStatus;
            private String completeStatus;
            private String status;
            private String saleProjectPlayerList;
            private String saleProjectPaymentRecordList;
            private String saleProjectBillRecordList;

            public String getTechSupportEmpId() {
                return techSupportEmpId;
            }

            public void setTechSupportEmpId(String techSupportEmpId) {
                this.techSupportEmpId = techSupportEmpId;
            }

            public String getTechSupportName() {
                return techSupportName;
            }

            public void setTechSupportName(String techSupportName) {
                this.techSupportName = techSupportName;
            }

            public String getTechSupportPhone() {
                return techSupportPhone;
            }

            public void setTechSupportPhone(String techSupportPhone) {
                this.techSupportPhone = techSupportPhone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateDeptId() {
                return createDeptId;
            }

            public void setCreateDeptId(String createDeptId) {
                this.createDeptId = createDeptId;
            }

            public String getCreateDeptNumber() {
                return createDeptNumber;
            }

            public void setCreateDeptNumber(String createDeptNumber) {
                this.createDeptNumber = createDeptNumber;
            }

            public String getCreateDeptName() {
                return createDeptName;
            }

            public void setCreateDeptName(String createDeptName) {
                this.createDeptName = createDeptName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public void setProjectNumber(String projectNumber) {
                this.projectNumber = projectNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getSaleProjectTypeCode() {
                return saleProjectTypeCode;
            }

            public void setSaleProjectTypeCode(String saleProjectTypeCode) {
                this.saleProjectTypeCode = saleProjectTypeCode;
            }

            public String getSaleProjectTypeNote() {
                return saleProjectTypeNote;
            }

            public void setSaleProjectTypeNote(String saleProjectTypeNote) {
                this.saleProjectTypeNote = saleProjectTypeNote;
            }

            public String getSaleCustomerId() {
                return saleCustomerId;
            }

            public void setSaleCustomerId(String saleCustomerId) {
                this.saleCustomerId = saleCustomerId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getContacterName() {
                return contacterName;
            }

            public void setContacterName(String contacterName) {
                this.contacterName = contacterName;
            }

            public String getContacterPhone() {
                return contacterPhone;
            }

            public void setContacterPhone(String contacterPhone) {
                this.contacterPhone = contacterPhone;
            }

            public String getContacterJobPosition() {
                return contacterJobPosition;
            }

            public void setContacterJobPosition(String contacterJobPosition) {
                this.contacterJobPosition = contacterJobPosition;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getProvinceNote() {
                return provinceNote;
            }

            public void setProvinceNote(String provinceNote) {
                this.provinceNote = provinceNote;
            }

            public String getCityNote() {
                return cityNote;
            }

            public void setCityNote(String cityNote) {
                this.cityNote = cityNote;
            }

            public String getCountyNote() {
                return countyNote;
            }

            public void setCountyNote(String countyNote) {
                this.countyNote = countyNote;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getSaleEmpId() {
                return saleEmpId;
            }

            public void setSaleEmpId(String saleEmpId) {
                this.saleEmpId = saleEmpId;
            }

            public String getSaleEmpName() {
                return saleEmpName;
            }

            public void setSaleEmpName(String saleEmpName) {
                this.saleEmpName = saleEmpName;
            }

            public String getSaleEmpPhone() {
                return saleEmpPhone;
            }

            public void setSaleEmpPhone(String saleEmpPhone) {
                this.saleEmpPhone = saleEmpPhone;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public String getContractDate() {
                return contractDate;
            }

            public void setContractDate(String contractDate) {
                this.contractDate = contractDate;
            }

            public String getContractAmount() {
                return contractAmount;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            public String getRetentionMoney() {
                return retentionMoney;
            }

            public void setRetentionMoney(String retentionMoney) {
                this.retentionMoney = retentionMoney;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getDeployStatus() {
                return deployStatus;
            }

            public void setDeployStatus(String deployStatus) {
                this.deployStatus = deployStatus;
            }

            public String getBillStatus() {
                return billStatus;
            }

            public void setBillStatus(String billStatus) {
                this.billStatus = billStatus;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSaleProjectPlayerList() {
                return saleProjectPlayerList;
            }

            public void setSaleProjectPlayerList(String saleProjectPlayerList) {
                this.saleProjectPlayerList = saleProjectPlayerList;
            }

            public String getSaleProjectPaymentRecordList() {
                return saleProjectPaymentRecordList;
            }

            public void setSaleProjectPaymentRecordList(String saleProjectPaymentRecordList) {
                this.saleProjectPaymentRecordList = saleProjectPaymentRecordList;
            }

            public String getSaleProjectBillRecordList() {
                return saleProjectBillRecordList;
            }

            public void setSaleProjectBillRecordList(String saleProjectBillRecordList) {
                this.saleProjectBillRecordList = saleProjectBillRecordList;
            }

            /**
             * Same JSON form as the outer model, so a single row can be logged on its own.
             */
            @Override
            public String toString() {
                return JsonUtil.objectToJson(this);
            }
        }
    }


}
