/*
 * Shows a paged, pull-to-refresh list of sales customers, filtered by unit name, and opens the
 * customer detail screen on tap when the user holds the detail permission. initView sets up the
 * title, the refresh listeners, the adapter and a search watcher. The watcher, refresh, load-more
 * and onResume all call initData, which posts one page request. The fields page, total,
 * listGeneration and datas carry the paging state between requests and responses. The adapter is
 * built over the same datas list that responses fill, so a notifyDataSetChanged call is enough to
 * redraw.
 */
package com.sylelix.erp.view.module.marketmanagement.customerinformation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.marketmanage.SaleCustomerAppListModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCustomerListActivity extends MySwipeBackActivity {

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
    @BindView(R.id.et_searchcontent)
    EditText etSearchcontent;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    /**
     * Adapter that draws the rows of datas; it is created in setAdapter and notified after each
     * change to datas.
     */
    private MyCustomerListAdapter leaveAdapter;
    /**
     * One-based page to request next; load-more raises it before sending, and a failed load-more
     * lowers it back.
     */
    private int page = 1;
    /**
     * Overwritten with each response's total and compared with page in onLoadMore, so it is used
     * as the number of pages.
     */
    private int total = 1;
    /**
     * Raised on every page-1 request; a response whose captured value no longer matches is
     * discarded.
     */
    private int listGeneration;
    /**
     * Created in setsrf and shared with the adapter, so responses mutate the very list the adapter
     * shows.
     */
    private  List<SaleCustomerAppListModel.RowsBean> datas;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle();
        page = 1;
        total = 1;
        // setsrf must run before setAdapter so datas is already a list when it is handed to the
        // adapter.
        setsrf();
        setAdapter();

        etSearchcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts from page 1 and sends a request; if "a" then "ab" are typed,
                // only the "ab" response is applied, because the "a" request's generation is
                // older.
                page = 1;
                initData();
            }
        });
    }

    public void setTitle() {
        tvTitle.setText("我的客户");
    }

    private void setAdapter() {
        leaveAdapter = new MyCustomerListAdapter(R.layout.item_inspection_position, datas);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);
        // Shown by the adapter while datas is empty, for example right after a refresh clears the
        // list.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail permission opens the detail screen; the size check skips taps on
                // positions that datas no longer holds.
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_get, MyApplication.mPermissions)) {
                    if (datas != null && datas.size() > position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) datas.get(position));
                        openActivity(CustomerInformationDetailActivity.class, bundle);

                    }
                } else {
                    boolean onlyUpdate = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_update, MyApplication.mPermissions);
                    // Without the detail permission, the toast is chosen in order: update-all
                    // permission first, then plain update, else a plain denial.
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_updateAllCustomer, MyApplication.mPermissions)) {
                        ToastUtils.showShortToast("您没有客户详情权限,但有所有客户的修改权限,权限码配置有误,请联系运维");
                    } else {
                        if (onlyUpdate) {
                            ToastUtils.showShortToast("您没有客户详情权限,但有客户修改权限,权限码配置有误,请联系运维");
                        } else {
                            ToastUtils.showShortToast("您没有查看客户详情权限");
                        }
                    }
                }


            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srfInfo.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Auto load-more is off, so further pages load only on an explicit pull-up.
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With total 3 and page 3 no request is sent and a toast says all data is shown;
                // with page 2, page becomes 3 and page 3 is requested.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                } else {
                    page++;
                    initData();
                    // The loading indicator is finished right away, before the response arrives.
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn at once, so the empty view shows until the
                // page-1 response comes back.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    @Override
    protected void initData() {
        loadDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can set this application-wide flag; the list reloads from page 1 once,
        // and the flag is cleared so later resumes don't reload.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    private void loadDataList() {
        HashMap<String, String> param = new HashMap<>();
        // The page is captured at send time so the callbacks can tell whether page has moved on
        // since.
        final int requestPage = page;
        if (requestPage == 1) {
            // Only page-1 requests start a new generation, so load-more replies stay valid until
            // the next reset.
            listGeneration++;
        }
        final int generation = listGeneration;
        param.put("page", "" + page);
        // Ten rows per page; sidx and sord are sent empty.
        param.put("rows", "10");
        param.put("sidx", "");
        param.put("sord", "");
        // The unitName filter is sent only when the trimmed search text isn't blank.
        if (!BaseActivity.isBlank(etSearchcontent.getText().toString().trim())) {
            param.put("unitName", etSearchcontent.getText().toString().trim());
        }
        String url = "";
        // The view-all permission picks the all-customers endpoint; otherwise the plain list
        // endpoint is used, filtered by the stored empIdentityId as creatorId, or "" if none is
        // stored.
        boolean viewAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_viewAllCustomer, MyApplication.mPermissions);
        if (viewAll) {
            url = Api.saleCustomerApp_viewAllCustomer;
        } else {
            param.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
            url = Api.saleCustomerApp_list;
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, param, SaleCustomerAppListModel.class, new HttpAbstractSub<SaleCustomerAppListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(SaleCustomerAppListModel response) {
                // Responses from an older generation are dropped before they touch datas.
                if (generation != listGeneration) {
                    return;
                }
                // A page-1 reply replaces the list, while later pages are appended to it.
                if (requestPage == 1) {
                    if (datas != null) {
                        datas.clear();
                    }
                }
                if (response != null) {
                    // total keeps its old value when the response is null.
                    total = response.getTotal();
                    List<SaleCustomerAppListModel.RowsBean> rows = response.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    class MyCustomerListAdapter extends BaseQuickAdapter<SaleCustomerAppListModel.RowsBean, com.chad.library.adapter.base.BaseViewHolder> {

        /**
         * Only this constructor is used in this class; it passes datas so the adapter and the
         * activity share one list.
         */
        public MyCustomerListAdapter(int layoutResId, @Nullable List<SaleCustomerAppListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public MyCustomerListAdapter(@Nullable List<SaleCustomerAppListModel.RowsBean> data) {
            super(data);
        }

        public MyCustomerListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SaleCustomerAppListModel.RowsBean item) {
            TextView tv1Name = helper.getView(R.id.tv1_name);
            TextView tvInspectionNum = helper.getView(R.id.tv_inspection_num);
            // The number is the layout position plus one, so row 0 shows "1." followed by the unit
            // name.
            tv1Name.setText(helper.getLayoutPosition() + 1 + "." + item.getUnitName());
            tvInspectionNum.setText("客户:" + item.getContacterName());
            // The text color is set on every bind, so a recycled row never keeps a different
            // color.
            tvInspectionNum.setTextColor(Color.parseColor("#666666"));
        }
    }
}
