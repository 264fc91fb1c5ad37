/*
 * Shows a paged, pull-to-refresh list of after-sale tickets in the SOLVED status, ten rows per
 * page, filtered by the county, date range and unit held in static fields of
 * PostSalePersonCenterActivity. initView sets up the refresh layout before the adapter. Refresh,
 * load-more and initDataWithDate each adjust the shared page counter and then call initData to
 * post the query. The response callback compares the page it was sent for with the current page
 * before it changes the list or counter. Each successful load passes the record count to the host
 * through OnFragmentInteractionListener, and tapping a row opens PostSalePersonFormActivity.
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
import com.sylelix.erp.view.module.postsale.PostSalePersonCenterActivity;
import com.sylelix.erp.view.module.postsale.PostSalePersonFormActivity;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 售后个人中心-已解决的售后单列表
 */
public class PostSalePersonFragment3 extends BaseFragment {

    /**
     * Assigned by PostSalePersonFragment3_ViewBinding from the layout of getLayoutId; its unbind
     * sets both back to null.
     */
    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;

    /**
     * 1-based number of the last page requested. It is raised by load-more, lowered again when
     * that load fails, and reset to 1 by refresh or a date change.
     */
    private int page = 1;
    /**
     * Taken from getTotal on each successful response and checked against page in onLoadMore.
     * Until the first response it is 0, so load-more only shows the end-of-data toast.
     */
    private int total;

    private String type;

    private PersonFragment3Adapter engineeringAdapter;
    /**
     * Rows shown by the list, created in setsrf. A page 1 response replaces them and later pages
     * are added to the end.
     */
    private List<AftermarketTicketAppAllListModel.RowsBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_sale_person1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the callback interface throws a
        // RuntimeException right away.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    protected void initView() {
        // setsrf creates datas, and setAdapter passes datas to the adapter, so swapping these
        // calls would hand the adapter null.
        setsrf();
        setAdapter();
    }

    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new PersonFragment3Adapter(R.layout.item_postsale, datas);
        // The adapter shows this view while the list is empty. It has no parent when inflated, so
        // it is given match-parent params by hand to fill the list.
        View inflate = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        engineeringAdapter.setEmptyView(inflate);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        // Inserts a 10dp divider between rows, painted in the page background colour.
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10),
                ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null && datas.size() > 0) {

                }
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<AftermarketTicketAppAllListModel.RowsBean>();
        page = 1;
        // The list ignores touches while a refresh or load-more runs, so rows cannot be tapped
        // while being cleared or extended.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stops once page reaches total, the page count (0 when there are no
                // records). Otherwise the next page is requested and its rows are appended.
                if (total <= page) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                } else {
                    page++;
                    initData();
                    // Closes the load-more indicator right after initData returns, without waiting
                    // for the callback.
                    srfFresh.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared and the adapter is notified before page 1 is requested
                // again.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                // The refresh indicator is likewise closed before any response arrives.
                srfFresh.finishRefresh(true);
            }
        });
        setTouchListener(rcyEngineeringList, srfFresh);
    }

    @Override
    protected void initData() {
        // Called from refresh, load-more and initDataWithDate after each sets page; the request
        // uses the value of page at this moment.
        httpData();
    }

    /**
     * 开始时间和结束时间改变后从第一页重新加载
     */
    public void initDataWithDate() {
        // Nothing is cleared here; the page 1 response clears the list in onSuccess, so the old
        // rows remain until it arrives.
        page = 1;
        initData();
    }

    private void receiveData() {
        Bundle bundle = getArguments();
        type = bundle.getString("Activity");
    }

    private void httpData() {
        loadPendingList();
    }

    /**
     * 获取已解决的数据
     */
    private void loadPendingList() {
        HashMap<String, String> map = new HashMap<>();
        // Filter values come from static fields of PostSalePersonCenterActivity at call time, so
        // later changes there apply only to the next request.
        map.put("county", PostSalePersonCenterActivity.countyCode);
        map.put("startTime", PostSalePersonCenterActivity.startTime);
        map.put("endTime", PostSalePersonCenterActivity.endTime);
        // Remembered so the callbacks know which page they answer, even after page has moved on.
        final int requestPage = page;
        map.put("page", page + "");
        // Every request asks for 10 rows.
        map.put("rows", 10 + "");
        map.put("isAll", "NO");
        // Requests only tickets in the SOLVED status, with isAll NO.
        map.put("status", "SOLVED");
        map.put("unitId", PostSalePersonCenterActivity.schoolId);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_servicerList,
                map, AftermarketTicketAppAllListModel.class, new HttpAbstractSub<AftermarketTicketAppAllListModel>() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            // Example: a load-more raises page to 4 and the request fails, so page
                            // returns to 3 and the next pull asks for 4 again. If a refresh has
                            // reset page to 1 before the failure, 4 ≠ 1 and page stays 1.
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(AftermarketTicketAppAllListModel bean) {
                        // A response for a page beyond the current one was sent before a refresh and is ignored.
                        if (requestPage > page) {
                            // Example: page 2 is still loading when a refresh sets page to 1. When
                            // page 2 answers, 2 > 1, so its rows are dropped.
                            return;
                        }
                        // A page 1 response replaces the list, including after initDataWithDate,
                        // which left the old rows in place.
                        if (requestPage == 1 && datas != null) {
                            datas.clear();
                            engineeringAdapter.notifyDataSetChanged();
                        }
                        if (bean != null) {
                            // total is overwritten on each response, so load-more follows the
                            // latest count from the server.
                            total = bean.getTotal();
                            List<AftermarketTicketAppAllListModel.RowsBean> rows = bean.getRows();
                            if (rows != null && rows.size() > 0) {
                                datas.addAll(rows);
                            }
                            if (mListener != null) {
                                // The host receives the response's record count as a string after
                                // every successful load.
                                mListener.onPostSalePersonFragment3(bean.getRecords() + "");
                            }
                        }
                        // Runs even when bean is null, so the list redraws after a page 1 clear.
                        engineeringAdapter.notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().
                        getStackTrace()));
    }

    /**
     * Set in onAttach and cleared in onDetach. The null check in onSuccess skips the callback for
     * responses that arrive after detaching.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        /**
         * Called with the record count as text after each successful page load; the host activity
         * provides the implementation.
         */
        void onPostSalePersonFragment3(String total);
    }


    /**
     * Fills an item_postsale row from each ticket. The fragment creates it with datas through the
     * first constructor.
     */
    class PersonFragment3Adapter extends BaseQuickAdapter<AftermarketTicketAppAllListModel.RowsBean, BaseViewHolder> {

        public PersonFragment3Adapter(int layoutResId, @Nullable List<AftermarketTicketAppAllListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public PersonFragment3Adapter(@Nullable List<AftermarketTicketAppAllListModel.RowsBean> data) {
            super(data);
        }

        public PersonFragment3Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AftermarketTicketAppAllListModel.RowsBean item) {

            TextView tvBianhao = helper.getView(R.id.tv_bianhao);
            TextView tvDays = helper.getView(R.id.tv_days);
            TextView tvProject = helper.getView(R.id.tv_project);
            TextView tvDistrict = helper.getView(R.id.tv_district);

            TextView tvSchool = helper.getView(R.id.tv_school);
            TextView tvCategory = helper.getView(R.id.tv_category);
            TextView tvAboutPerson = helper.getView(R.id.tv_about_person);
            TextView tvPostsaleStatus = helper.getView(R.id.tv_postsale_status);
            TextView tvDeal = helper.getView(R.id.tv_deal);

            // The days-reported label is hidden on every bind in this list.
            tvDays.setVisibility(View.GONE);

            ImageView ivDot = helper.getView(R.id.iv_dot);
            // A green dot marks every row here.
            ivDot.setImageDrawable(UIUtils.getDrawable(R.drawable.shape_green_dot));

            tvBianhao.setText(item.getTicketNumber());
            tvProject.setText(item.getProjectName());
            tvDistrict.setText(item.getCountyNote());
            tvSchool.setText(item.getUnitName());
            tvCategory.setText(item.getTypeNote());
            tvAboutPerson.setText("售后人:" + item.getServicerName());
            tvPostsaleStatus.setText(StringUtils.getAfterSaleStatusStrByStatus(item.getStatus()));
            tvDeal.setText("查看详情");

            //查看详情
            LinearLayout llPostsaleItemRoot = helper.getView(R.id.ll_postsale_item_root);
            // A new bundle per bind holds the bound ticket and fromIndex 2. Both listeners are
            // reset on each bind, so recycled rows open the ticket they currently show.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            bundle.putString("fromIndex", "2");
            llPostsaleItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(PostSalePersonFormActivity.class, bundle);
                }
            });
            // Tapping the 查看详情 label has the same effect as tapping the row.
            tvDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看详情
                    openActivity(PostSalePersonFormActivity.class, bundle);
                }
            });
        }
    }

}
