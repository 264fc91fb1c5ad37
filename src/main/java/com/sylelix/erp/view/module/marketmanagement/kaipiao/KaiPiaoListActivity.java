/*
 * Shows bill-info records in a paged list that the search box filters, and opens a tapped record
 * in KaiPiaoDetailActivity. initView builds the refresh layout, then the adapter over the shared
 * datas list, then a search watcher. Search edits, pull to refresh, pull to load more and a return
 * with the reload flag set all adjust page and call initData, which forwards to loadDataList.
 * loadDataList picks one of two endpoints by permission and posts the page request. Its callback
 * compares the page it asked for with the current page, clears datas for page 1 or appends later
 * pages, stores total and notifies the adapter.
 */
package com.sylelix.erp.view.module.marketmanagement.kaipiao;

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
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开票信息列表：10条一页，按单位名称搜索。有查看所有开票信息权限时列出全部，否则只列自己创建的。
 */
public class KaiPiaoListActivity extends MySwipeBackActivity {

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
     * Built in setAdapter over datas; the refresh listener and the load callback notify it after
     * they change datas.
     */
    private KaiPiaoListAdapter leaveAdapter;
    /**
     * Last page asked for, starting at 1. Load-more raises it; refresh, search edits and a reload
     * on resume set it back to 1; a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page count from the last accepted reply, which onLoadMore compares with page. Starting at 1
     * means that before any reply a pull to load more only shows the all-loaded toast.
     */
    private int total = 1;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place.
     */
    private List<KaiPiaoListBean.RowsBean> datas;

    @Override
    protected int getLayout() {
        return R.layout.activity_kai_piao_list;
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
        // setsrf must run before setAdapter because it creates datas. In the other order the
        // adapter would be built before datas exists and would not hold the list the callbacks
        // fill.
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
                // Each edit asks again from page 1 with the trimmed text.
                page = 1;
                initData();
            }
        });
    }

    public void setTitle() {
        tvTitle.setText("开票信息");
    }

    private void setAdapter() {
        leaveAdapter = new KaiPiaoListAdapter(R.layout.item_inspection_position, datas);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);
        // The no-data layout is stretched over the list area, and the adapter shows it whenever
        // datas is empty, for example after a search with no matches.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the get permission opens the details. The update permissions only choose
                // the message that points at a permission misconfiguration.
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_getSaleCustomerBillBaseInfo, MyApplication.mPermissions)) {
                    // Guards against a position that no longer exists because a refresh or page-1
                    // reply has cleared datas in the meantime.
                    if (datas != null && datas.size() > position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", datas.get(position));
                        openActivity(KaiPiaoDetailActivity.class, bundle);
                    }
                } else {
                    boolean onlyUpdate = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo, MyApplication.mPermissions);
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo, MyApplication.mPermissions)) {
                        ToastUtils.showShortToast("您没有开票详情权限,但有所有开票信息的修改权限,权限码配置有误,请联系运维");
                    } else if (onlyUpdate) {
                        ToastUtils.showShortToast("您没有开票详情权限,但有开票信息修改权限,权限码配置有误,请联系运维");
                    } else {
                        ToastUtils.showShortToast("您没有查看开票详情权限");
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
        // Load-more then runs only when the user pulls up, not by itself on reaching the end of
        // the list.
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // total is read as a page count. With total 3, a pull at page 3 only toasts, while
                // a pull at page 2 moves to page 3 and loads it.
                if (total <= page) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                } else {
                    page++;
                    initData();
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are removed from screen at once, before the request goes out; the page-1
                // reply clears datas again before it adds the new rows.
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
        // KaiPiaoDetailActivity sets the flag when it closes.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            page = 1;
            initData();
            // The flag is cleared after use, so a later resume does not reload again unless the
            // flag is set anew.
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    private void loadDataList() {
        HashMap<String, String> param = new HashMap<>();
        // Captured so that the callbacks know which page this reply answers, even if page has
        // changed while the request was out.
        final int requestPage = page;
        param.put("page", "" + page);
        // Fixed page size of 10 rows; sidx and sord are always sent empty.
        param.put("rows", "10");
        param.put("sidx", "");
        param.put("sord", "");
        // unitName is sent only when the trimmed search text is not blank, so an empty box lists
        // every row the endpoint allows.
        if (!BaseActivity.isBlank(etSearchcontent.getText().toString().trim())) {
            param.put("unitName", etSearchcontent.getText().toString().trim());
        }
        String url;
        // With the view-all permission every record is listed; otherwise only the user's own.
        boolean viewAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo, MyApplication.mPermissions);
        if (viewAll) {
            url = Api.saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo;
        } else {
            // creatorId is the stored empIdentityId, or an empty string when none is stored.
            param.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
            url = Api.saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo;
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, param, KaiPiaoListBean.class, new HttpAbstractSub<KaiPiaoListBean>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    // Example: page 3 fails while page is still 3, so page drops to 2 and the next
                    // pull asks for 3 again. A failed page 1 leaves page at 1.
                    page--;
                }
            }

            @Override
            public void onSuccess(KaiPiaoListBean response) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    return;
                }
                // Page 1 replaces the list and later pages append. After a search edit, for
                // example, the first reply drops the old rows before adding the matches.
                if (requestPage == 1) {
                    if (datas != null) {
                        datas.clear();
                    }
                }
                if (response != null) {
                    // total is taken from every accepted reply, so a narrower search also lowers
                    // the page limit for load-more.
                    total = response.getTotal();
                    List<KaiPiaoListBean.RowsBean> rows = response.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                // The adapter is notified even when no rows came, so a page-1 reply with no rows
                // shows the empty view.
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the iv_back click through
        // KaiPiaoListActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Renders each record as a numbered unit name with its tax number below.
     */
    class KaiPiaoListAdapter extends BaseQuickAdapter<KaiPiaoListBean.RowsBean, BaseViewHolder> {

        public KaiPiaoListAdapter(int layoutResId, @Nullable List<KaiPiaoListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KaiPiaoListBean.RowsBean item) {
            TextView tv1Name = helper.getView(R.id.tv1_name);
            TextView tvInspectionNum = helper.getView(R.id.tv_inspection_num);
            // Java adds the position and 1 before it joins the strings, so the row at position 4
            // shows 5, a dot, then the unit name.
            tv1Name.setText(helper.getLayoutPosition() + 1 + "." + item.getUnitName());
            tvInspectionNum.setText("税号:" + checkText(item.getBillNumber()));
            tvInspectionNum.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Reply of listSaleCustomerBillBaseInfo and viewAllSaleCustomerBillBaseInfo.
     */
    public static class KaiPiaoListBean extends BaseModel {

        /**
         * Filled from the JSON reply. getTotal gives the page limit that onLoadMore uses, and
         * getRows gives the rows appended to datas.
         */
        private int records;
        private int total;
        private int page;
        private List<RowsBean> rows;

        public int getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        @Override
        public String toString() {
            // Returns the JSON form of the whole reply, made through JsonUtil.
            return JsonUtil.objectToJson(this);
        }

        /**
         * One bill-info record. Serializable because it goes whole to KaiPiaoDetailActivity.
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String creatorId;
            private String creatorName;
            private String createDate;
            private String unitName;//开票单位
            private String uniformSocialCreditCode;
            private String address;//地址
            private String bankName;//开户行
            private String phoneNumber;//电话
            private String bankAccount;//账号
            /**
             * SaveKaiPiaoActivity sends its tax field under both this key and
             * uniformSocialCreditCode, so records saved there carry the same text in both.
             */
            private String billNumber;//税号
            private String status;

            public String getId() {
                return id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getUniformSocialCreditCode() {
                return uniformSocialCreditCode;
            }

            public String getAddress() {
                return address;
            }

            public String getBankName() {
                return bankName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBillNumber() {
                return billNumber;
            }

            public String getStatus() {
                return status;
            }

            @Override
            public String toString() {
                return JsonUtil.objectToJson(this);
            }
        }
    }
}
