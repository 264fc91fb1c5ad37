/*
 * Shows a paged list of pending fill-card requests, optionally filtered by creator and sign date,
 * and reports the pending count to the host activity. Paging and filter state live in static
 * fields of BuKaTabFragmentActivity (unDealPage, unDealTotal, unDealcreatorIdentityId,
 * unDealcreatedate), so every entry point sets the page and then calls initData, which reaches
 * loadPendingList. Each response either replaces the list (page 1) or appends to it, stores the
 * server total for the load-more check, and passes the record count to the host through
 * OnFragmentInteractionListener. The host must implement that listener, or attaching the fragment
 * throws.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.approval.approvalmanagement.BuKaTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.BuKaDealDetailActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lvfq.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 申请待处理(FillCard/ListFillCard)
 */
public class BuKaUnDealFragment extends BaseFragment {

    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    /**
     * Set in onAttach; loadPendingList relies on it being non-null when a response arrives.
     */
    private OnFragmentInteractionListener mListener;
    private BuKaRecordListAdapter engineeringAdapter;
    /**
     * The single list instance shared with the adapter, so rows added here are the rows shown.
     */
    private List<BuKaRecordActivity.ListFillCardModel.RowsBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_dealed;
    }

    @Override
    protected void initView() {
        // setsrf must run first, because it creates datas, which setAdapter then hands to the
        // adapter; reversing the order would give the adapter null instead of the shared list.
        setsrf();
        setAdapter();
    }

    /**
     * Public reload from page 1 that keeps whatever creator and date filters are already stored.
     */
    public void initDataWithDate() {
        BuKaTabFragmentActivity.unDealPage = 1;
        initData();
    }

    /**
     * 设置列表的适配器、空数据view和分隔线
     */
    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new BuKaRecordListAdapter(R.layout.item_buka_fragment, datas);
        // 默认的view
        View emptyView = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Shown whenever datas is empty, for example after a refresh clears the list or when a
        // page-1 response has no rows.
        engineeringAdapter.setEmptyView(emptyView);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null) {
                    datas.size();
                }
            }
        });
    }

    /**
     * 上拉下拉的刷新事件
     */
    private void setsrf() {
        datas = new ArrayList<>();
        // Page starts at 1; onLoadMore and onRefresh below move this shared counter.
        BuKaTabFragmentActivity.unDealPage = 1;
        srfFresh.setDisableContentWhenRefresh(true);//刷新的时候禁止列表的操作
        srfFresh.setDisableContentWhenLoading(true);//加载数据操作的时候禁止界面的列表操作
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Paging stops once the page counter reaches unDealTotal, as last
                // stored from the server's total.
                if (BuKaTabFragmentActivity.unDealTotal <= BuKaTabFragmentActivity.unDealPage) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                    return;
                }
                // For example, with page 2 and a stored total of 3, the counter moves to 3 and
                // page 3 is requested; at page 3 the check above stops further loads.
                BuKaTabFragmentActivity.unDealPage = BuKaTabFragmentActivity.unDealPage + 1;
                initData();
                srfFresh.finishLoadMore(true);//结束加载
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The old rows are dropped at once, so the empty view shows until the page-1
                // response fills the list again.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                BuKaTabFragmentActivity.unDealPage = 1;
                initData();
                srfFresh.finishRefresh(true);//结束刷新
            }
        });
        setTouchListener(rcyEngineeringList, srfFresh);
    }

    @Override
    protected void initData() {
        httpData();
    }

    /**
     * 控件的点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_creatorname, R.id.tv_createdate, R.id.btn_allagree_overtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_creatorname:
                HashMap<String, String> paramsEmpIdentityList = new HashMap<>();
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, paramsEmpIdentityList, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                    @Override
                    public void onSuccess(GetEmpIdentityListModel result) {
                        if (result != null && result.getData() != null) {
                            // The dialog takes an ArrayList, so the returned rows are copied into
                            // one.
                            ArrayList<GetEmpIdentityListModel.DataBean> arrayList = new ArrayList<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                arrayList.add(result.getData().get(i));
                            }
                            DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvCreatorname, arrayList
                                    , new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                        @Override
                                        public void onEnd(GetEmpIdentityListModel.DataBean object) {
                                            // Stores the chosen creator as a filter and reloads
                                            // from page 1, so onSuccess replaces the list rather
                                            // than appending to it.
                                            BuKaTabFragmentActivity.unDealcreatorIdentityId = object.getEmpIdentityId();
                                            BuKaTabFragmentActivity.unDealPage = 1;
                                            initData();
                                        }
                                    });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.tv_createdate:
                // Ignores a second tap on the date field within 1000 ms, so only one picker opens.
                if (XClickUtil.isFastDoubleClick(R.id.tv_createdate, 1000)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // The picked yyyy-MM-dd string becomes the signDate filter sent by
                        // loadPendingList.
                        BuKaTabFragmentActivity.unDealcreatedate = time;
                        tvCreatedate.setText(time);
                        BuKaTabFragmentActivity.unDealPage = 1;
                        initData();
                    }
                });
                break;
            case R.id.btn_allagree_overtime:

                break;
        }
    }

    /**
     * 适配器
     */
    class BuKaRecordListAdapter extends BaseQuickAdapter<BuKaRecordActivity.ListFillCardModel.RowsBean, BaseViewHolder> {
        public BuKaRecordListAdapter(int layoutResId, @Nullable List<BuKaRecordActivity.ListFillCardModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public BuKaRecordListAdapter(@Nullable List<BuKaRecordActivity.ListFillCardModel.RowsBean> data) {
            super(data);
        }

        public BuKaRecordListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BuKaRecordActivity.ListFillCardModel.RowsBean item) {
            View viewTopLine = helper.getView(R.id.view_topline);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvOverTimeDate = helper.getView(R.id.tv_overtimeStartTime);
            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvProjectNo = helper.getView(R.id.tv_xiangmu_bianhao);
            tvType.setText("补卡");
            TextView tvProjectName = helper.getView(R.id.tv_creatorname);
            tvProjectName.setText(item.getCreatorName());
            String signDate = item.getSignDate();
            String shouldSignOnTime = item.getSignTime();
            // Both strings must hold a space, because each one is split on it below.
            if (TextUtils.isEmpty(signDate) || !signDate.contains(" ") || TextUtils.isEmpty(shouldSignOnTime) || !shouldSignOnTime.contains(" ")) {
                tvOverTimeDate.setText("");
            } else {
                // Takes the date part of signDate and the time part of signTime; for example "A B"
                // and "X Y" give "A Y", which is then reformatted as yyyy/MM/dd HH:mm.
                String dates = signDate.split(" ")[0] + " " + shouldSignOnTime.split(" ")[1];
                tvOverTimeDate.setText(DateUtils.getYMDHMByPattern(dates, "yyyy/MM/dd HH:mm"));
            }
            String status = item.getStatus();
            // Each known status code maps to a label; an unknown code leaves the label unchanged.
            if ("PENDING".equals(status)) {
                tvStatus.setText("待处理");
                tvStatus.setTextColor(Color.parseColor("#F22C2C"));
            } else if ("SOLVED".equals(status)) {
                tvStatus.setText("已通过");
                tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
            } else if ("REVOKE".equals(status)) {
                tvStatus.setText("已撤销");
            } else if ("REFUSE".equals(status)) {
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(Color.parseColor("#F71717"));
            }
            tvProjectNo.setText(DateUtils.getYMDHMByPattern(item.getCreateDate(),"MM/dd"));
            Button btnProjectDetail = helper.getView(R.id.btn_todetail);
            btnProjectDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转详情页面
                    if (datas != null && datas.size() > helper.getLayoutPosition()) {
                        Bundle mBundle = new Bundle();
                        // The row is cast to Serializable and passed to the detail screen under
                        // the key "data".
                        mBundle.putSerializable("data", (Serializable) datas.get(helper.getLayoutPosition()));
                        openActivity(BuKaDealDetailActivity.class, mBundle);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive pending counts.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    private void httpData() {
        loadPendingList();
    }

    /**
     * 补卡待处理列表
     */
    private void loadPendingList() {
        HashMap<String, String> params = new HashMap<>();
        if (BaseActivity.isNotBlank(BuKaTabFragmentActivity.unDealcreatedate))
            params.put("signDate", BuKaTabFragmentActivity.unDealcreatedate);
        if (BaseActivity.isNotBlank(BuKaTabFragmentActivity.unDealcreatorIdentityId))
            params.put("empIdentityId", BuKaTabFragmentActivity.unDealcreatorIdentityId);
        // The page is captured at send time, so the callbacks can compare it with the shared
        // counter, which may have moved while the request was running.
        final int requestPage = BuKaTabFragmentActivity.unDealPage;
        params.put("page", BuKaTabFragmentActivity.unDealPage + "");
        // Ten rows per page; unDealTotal, as compared in onLoadMore, is set from the same
        // response's total.
        params.put("rows", "10");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status","PENDING");
        // Users with the show-all permission query a different endpoint; the parameters are the
        // same either way.
        boolean isAllLook = MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllFillCard, MyApplication.mPermissions);
        String requestUrl = Api.signRecordApp_listAuditFillCard;
        if (isAllLook) {
            requestUrl = Api.signRecordApp_showAllFillCard;
        }
        // The current user's identity id is read from shared preferences, with an empty string as
        // the default.
        params.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, requestUrl, params, BuKaRecordActivity.ListFillCardModel.class,
                new HttpAbstractSub<BuKaRecordActivity.ListFillCardModel>() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == BuKaTabFragmentActivity.unDealPage && requestPage > 1) {
                            // Page 1 is never decremented, so a failed refresh leaves the counter
                            // at 1.
                            BuKaTabFragmentActivity.unDealPage--;
                        }
                    }

                    @Override
                    public void onSuccess(BuKaRecordActivity.ListFillCardModel result) {
                        // A response for a page beyond the current one was sent before a refresh and is ignored.
                        if (requestPage > BuKaTabFragmentActivity.unDealPage) {
                            return;
                        }
                        // A page-1 response replaces the list, so a filter change swaps the old
                        // rows out only once the new ones arrive.
                        if (requestPage == 1 && datas != null) {
                            datas.clear();
                        }
                        if (result != null) {
                            // Stored only when a result is present, and later read by onLoadMore
                            // to stop paging.
                            BuKaTabFragmentActivity.unDealTotal = result.getTotal();
                            List<BuKaRecordActivity.ListFillCardModel.RowsBean> resultRows = result.getRows();
                            if (resultRows != null && resultRows.size() > 0) {
                                datas.addAll(resultRows);
                            }
                            // The host receives the record count as a string, so it can show the
                            // number of pending items.
                            mListener.onFragmentUnDeal(result.getRecords() + "");
                        }
                        // Runs even when the result is null, so a page-1 clear above is still
                        // shown.
                        engineeringAdapter.notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Implemented by the host activity to receive the pending count after each successful load.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentUnDeal(String unDealNum);
    }
}
