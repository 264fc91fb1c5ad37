/*
 * Shows a paged, pull-to-refresh list of after-sale tickets requested with status SOLVED, filtered
 * by the static county, time, unit, submitter and project fields of PostSaleCenterActivity.
 * initView sets up the refresh layout and then the adapter, and both work on one shared datas
 * list. Refresh, load-more and initDataWithDate set page and call initData, which posts the list
 * request. The callback clears datas for page 1, appends rows, stores total for the load-more
 * limit, reports the record count to the host activity and repaints the adapter. Each row opens
 * PostSaleFormActivity with its ticket.
 */
package com.sylelix.erp.view.module.postsale.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppAllListModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.module.postsale.PostSaleCenterActivity;
import com.sylelix.erp.view.module.postsale.PostSaleFormActivity;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已结束
 */
public class ProcessedFragment extends BaseFragment {
    /**
     * Set in onAttach from the host context; onSuccess reports each response's record count
     * through it.
     */
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    /**
     * Written only by receiveData.
     */
    private String type;
    /**
     * Page number sent with the next request, starting at 1. onLoadMore raises it before
     * requesting, onError lowers it again after a failed load-more, and refresh or
     * initDataWithDate reset it to 1.
     */
    private int page = 1;
    /**
     * Holds getTotal from the latest response. onLoadMore stops once page reaches it: with total 3,
     * pages 1 to 3 load and a fourth pull only shows the toast.
     */
    private int total;
    private ProcessedAdapter engineeringAdapter;
    /**
     * Created in setsrf and handed to the adapter as its backing list, so adding to or clearing
     * it, followed by notifyDataSetChanged, is what changes the rows on screen.
     */
    private List<AftermarketTicketAppAllListModel.RowsBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_processed;
    }

    @Override
    protected void initView() {
        // setsrf must run first because it creates datas and setAdapter passes that reference to
        // the adapter; in the other order the adapter would be built with null instead of the
        // shared list.
        setsrf();
        setAdapter();
    }

    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new ProcessedAdapter(R.layout.item_postsale, datas);
        // Full-size no-data view that the adapter shows while datas is empty, for example after a
        // refresh clears it and before page 1 arrives.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        engineeringAdapter.setEmptyView(emptyView);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        // Divider 10dp high, converted to pixels, drawn in the background colour between rows.
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != datas) {
                    datas.size();
                }
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // Content ignores touches while a refresh or load-more is running.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops before any request once page has reached total. Before the first response
                // total is still 0, so a pull at that point (page 1 >= 0) only shows the toast.
                if (page >= total) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                    return;
                }
                page++;
                initData();
                // finishLoadMore is called as soon as initData returns, not from the response
                // callback.
                srfFresh.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared and repainted at once so the empty view shows, then page 1 is
                // requested; the page-1 response clears datas again before filling it.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                srfFresh.finishRefresh(true);
            }
        });
        setTouchListener(rcyEngineeringList, srfFresh);
    }


    @Override
    protected void initData() {
        httpData();
    }

    /**
     * Reloads from page 1 with the filter values PostSaleCenterActivity holds at that moment. It
     * does not clear datas itself: old rows stay until a page-1 response clears them, so a failed
     * request leaves them on screen.
     */
    public void initDataWithDate() {
        page = 1;
        initData();
    }

    //获取Bundle的数据
    private void receiveData() {
        Bundle bundle = this.getArguments();
        type = bundle.getString("Activity");
    }

    private void httpData() {
        loadProcessedList();
    }

    /**
     * 售后列表请求
     */
    private void loadProcessedList() {
        // Filter values are read from PostSaleCenterActivity's static fields when the call is
        // made, so a change there only affects the next request.
        HashMap<String, String> params = new HashMap<>();
        params.put("county", PostSaleCenterActivity.countyCode);
        params.put("startTime", PostSaleCenterActivity.startTime);
        params.put("endTime", PostSaleCenterActivity.endTime);
        // Freezes the number sent so both callbacks can compare it with the live page. If a
        // load-more sends 3 and a refresh then resets page to 1, the page-3 response finds 3 > 1
        // and is dropped.
        final int requestPage = page;
        params.put("page", String.valueOf(page));
        // Ten rows per page.
        params.put("rows", "10");
        params.put("status", "SOLVED");
        params.put("unitId", PostSaleCenterActivity.unitId);
        params.put("submitterId", PostSaleCenterActivity.empIdentityId);
        params.put("projectId", PostSaleCenterActivity.projectId);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_allList, params, AftermarketTicketAppAllListModel.class, new HttpAbstractSub<AftermarketTicketAppAllListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(AftermarketTicketAppAllListModel data) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    return;
                }
                // A page-1 response replaces the list instead of appending to it, so refresh and
                // initDataWithDate leave no duplicate rows.
                if (requestPage == 1) {
                    if (null != datas) {
                        datas.clear();
                    }
                }

                if (null != data) {
                    // Overwritten by each non-null response, so the load-more limit follows the
                    // latest server value.
                    total = data.getTotal();
                    List<AftermarketTicketAppAllListModel.RowsBean> datas_rows = data.getRows();
                    // A null or empty rows list adds nothing, but total and the reported count are
                    // still updated.
                    if (datas_rows != null && datas_rows.size() > 0) {
                        datas.addAll(datas_rows);
                    }
                    // getRecords is turned into text by string concatenation before it reaches the
                    // host.
                    mListener.onFragmentProcessed(data.getRecords() + "");
                }

                // Repaints even when data is null, so a null page-1 response shows the emptied
                // list.
                engineeringAdapter.notifyDataSetChanged();

            }

        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other context throws
        // at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
        /**
         * 已处理记录数
         */
        void onFragmentProcessed(String msg);

    }

    class ProcessedAdapter extends BaseQuickAdapter<AftermarketTicketAppAllListModel.RowsBean, BaseViewHolder> {

        public ProcessedAdapter(int layoutResId, @Nullable List<AftermarketTicketAppAllListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public ProcessedAdapter(@Nullable List<AftermarketTicketAppAllListModel.RowsBean> data) {
            super(data);
        }

        public ProcessedAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Fills one row from a ticket and sets its click listeners. It runs for each bound
         * position, so recycled views get listeners for their current item.
         */
        @Override
        protected void convert(BaseViewHolder helper, AftermarketTicketAppAllListModel.RowsBean item) {
            TextView tv_bianhao = helper.getView(R.id.tv_bianhao);
            TextView tv_days = helper.getView(R.id.tv_days);
            TextView tv_project = helper.getView(R.id.tv_project);
            TextView tv_district = helper.getView(R.id.tv_district);
            TextView tv_school = helper.getView(R.id.tv_school);
            TextView tv_category = helper.getView(R.id.tv_category);
            TextView tv_about_person = helper.getView(R.id.tv_about_person);
            TextView tv_postsale_status = helper.getView(R.id.tv_postsale_status);
            TextView tv_deal = helper.getView(R.id.tv_deal);

            tv_bianhao.setText(item.getTicketNumber());
            tv_project.setText(item.getProjectName());
            tv_district.setText(item.getCountyNote());
            tv_school.setText(item.getUnitName());
            tv_category.setText(item.getTypeNote());

            ImageView ivDot = helper.getView(R.id.iv_dot);
            // Green dot on every row of this list.
            ivDot.setImageDrawable(UIUtils.getDrawable(R.drawable.shape_green_dot));

            // The day count is hidden for every row here.
            tv_days.setVisibility(View.GONE);
            tv_about_person.setText("售后人:" + item.getServicerName());
            tv_postsale_status.setText(StringUtils.getAfterSaleStatusStrByStatus(item.getStatus()));

            tv_deal.setText("查看详情");

            LinearLayout ll_postsale_item_root = helper.getView(R.id.ll_postsale_item_root);

            // Built on each bind with the ticket under "data" and fromIndex "2". Both listeners
            // below share it, so the row and its button open PostSaleFormActivity with identical
            // extras.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            String fromActivityIndexTag = "2";
            bundle.putString("fromIndex", fromActivityIndexTag);
            ll_postsale_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(PostSaleFormActivity.class, bundle);
                }
            });
            tv_deal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(PostSaleFormActivity.class, bundle);
                }
            });
        }
    }

}
