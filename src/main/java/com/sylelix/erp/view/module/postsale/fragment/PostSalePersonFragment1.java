/*
 * Shows a pull-to-refresh, paged list of PENDING after-sale tickets from the servicer list
 * endpoint for the unit in PostSalePersonCenterActivity.schoolId, and opens
 * PostSalePersonFormActivity when a ticket or its action button is tapped. The refresh and
 * load-more callbacks change page and call initData, which runs loadPendingList. The response
 * handler clears datas for page 1, appends rows, stores total and passes getRecords() to the
 * attached context. page, total and the in-place datas list are shared by these callbacks, and the
 * listener is held only between onAttach and onDetach.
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
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.MyLinearLayoutManager;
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

public class PostSalePersonFragment1 extends BaseFragment {

    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;

    /**
     * Page of the latest request, starting at 1. Load-more raises it, refresh and initDataWithDate
     * reset it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * getTotal() of the last non-null response. While it is 0, no load-more request is ever sent.
     */
    private int total;

    /**
     * One list shared with the adapter and changed only in place, so the adapter and this fragment
     * always see the same rows.
     */
    private List<AftermarketTicketAppAllListModel.RowsBean> datas;

    private PersonFragment1Adapter engineeringAdapter;
    private OnFragmentInteractionListener mListener;
    private String type;

    public PostSalePersonFragment1() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_sale_person1;
    }



    @Override
    protected void initView() {
        // datas is created in setsrf, so setsrf has to run before setAdapter passes it to the
        // adapter.
        setsrf();
        setAdapter();
    }


    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new PersonFragment1Adapter(R.layout.item_postsale, datas);
        // Placeholder filling the list area whenever datas has no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        engineeringAdapter.setEmptyView(view);
        rcyEngineeringList.setAdapter(engineeringAdapter);


        // Puts a 10dp gap in the background color between rows.
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));


        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null && datas.size() > position) {

                }
            }
        });

    }


    private void setsrf() {

        datas = new ArrayList<>();
        page = 1;
        // Blocks touches on the content while a refresh or load-more is in progress.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging stops when the total from the last response is not above the current page
                // number. In that case only the indicator is closed.
                if (total<=page) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);

                }else{
                    // Example: with total 2 and page 1, one pull requests page 2; the next pull
                    // finds 2 <= 2 and only shows the toast.
                    page++;
                    initData();
                    srfFresh.finishLoadMore(true);
                }


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                datas.clear();
                // Clears the visible rows at once, before the new first page is requested.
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
     * Starts again from page 1 with the current static filter values. The page-1 response clears
     * the old rows.
     */
    public void initDataWithDate() {
        page = 1;
        initData();
    }


    private void receiveData() {

        Bundle bundle = getArguments();
        type = bundle.getString("Activity");

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement OnFragmentInteractionListener makes attaching fail
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    private void httpData() {
        loadPendingList();
    }


    //待办
    private void loadPendingList() {

        // County and date filters come from PostSalePersonCenterActivity's static fields as they
        // are when this request is built.
        HashMap<String, String> map = new HashMap<>();
        map.put("county", PostSalePersonCenterActivity.countyCode);
        map.put("startTime", PostSalePersonCenterActivity.startTime);
        map.put("endTime", PostSalePersonCenterActivity.endTime);
        // Stores the page this request is for, so its callbacks can tell whether page has changed
        // since it was sent.
        final int requestPage = page;
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        // Requests every ticket type.
        map.put("isAll", "YES");// 是否已全部类型
        map.put("status", "PENDING");
        // The unit filter comes from schoolId. No submitter or project filter is sent to this
        // endpoint.
        map.put("unitId", PostSalePersonCenterActivity.schoolId);
        // Sends the filters to aftermarketTicketApp_servicerList with 10 rows per page and parses
        // the reply as AftermarketTicketAppAllListModel. The log tag comes from the current stack
        // trace.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,Api.aftermarketTicketApp_servicerList, map, AftermarketTicketAppAllListModel.class, new HttpAbstractSub<AftermarketTicketAppAllListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    // Example: page went to 3 for a load-more that failed, so it drops back to 2
                    // and the next pull requests 3 again.
                    page--;
                }
            }

            @Override
            public void onSuccess(AftermarketTicketAppAllListModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    return;
                }

                if (requestPage == 1) {
                    //清除数据
                    if (datas != null) {
                        datas.clear();
                        // Redraws right away so the old rows are gone even if the reply turns out
                        // to be null.
                        engineeringAdapter.notifyDataSetChanged();
                    }
                }



                if (model != null) {
                    // The new total limits how far later load-more pulls can go.
                    total=model.getTotal();
                    List<AftermarketTicketAppAllListModel.RowsBean> rows = model.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                    // mListener is null after onDetach, so a reply that arrives after detaching is
                    // not passed on.
                    if (mListener != null) {
                        mListener.onPostSalePersonFragment1(model.getRecords() + "");
                    }

                }


                // Redraws after rows are appended. A null model still redraws, which shows the
                // list as it stands.
                engineeringAdapter.notifyDataSetChanged();
            }
        },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }





    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the context, so later responses skip the callback.
        mListener = null;
    }

    /**
     * Receives the getRecords() value of each non-null response while attached.
     */
    public interface OnFragmentInteractionListener {
        void onPostSalePersonFragment1(String data);
    }




    /**
     * Binds each ticket to an item_postsale row. The handlers are replaced on every bind, so a
     * recycled row opens the ticket it currently shows.
     */
    class PersonFragment1Adapter extends BaseQuickAdapter<AftermarketTicketAppAllListModel.RowsBean, BaseViewHolder> {

        public PersonFragment1Adapter(int layoutResId, @Nullable List<AftermarketTicketAppAllListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public PersonFragment1Adapter(@Nullable List<AftermarketTicketAppAllListModel.RowsBean> data) {
            super(data);
        }

        public PersonFragment1Adapter(int layoutResId) {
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

            // Whole days from creation to now, both read with the pattern yyyy-MM-dd HH:mm:ss. A
            // value of 0 hides the day counter.
            long dayLong = DateUtils.getDayLong(item.getCreateDate(), DateUtils.getCurrentYMDHMS(), "yyyy-MM-dd HH:mm:ss");
            tvDays.setText("已上报" + dayLong + "天");
            if (dayLong == 0) {
                tvDays.setVisibility(View.GONE);
            } else {
                tvDays.setVisibility(View.VISIBLE);
            }

            ((ImageView) helper.getView(R.id.iv_dot)).setImageDrawable(UIUtils.getDrawable(R.drawable.shape_red_dot));
            tvBianhao.setText(item.getTicketNumber());
            tvProject.setText(item.getProjectName());
            tvDistrict.setText(item.getCountyNote());
            tvSchool.setText(item.getUnitName());
            tvCategory.setText(item.getTypeNote());
            tvAboutPerson.setText("上报人:"+item.getSubmitterName());
            // Every row shows the same fixed status text, whatever the ticket's own status field
            // holds.
            tvPostsaleStatus.setText("未指派");


            // Every row gets the same fixed action label.
            tvDeal.setText("接单");


            LinearLayout llRoot = helper.getView(R.id.ll_postsale_item_root);
            // A new Bundle is built per bind and carries the row under "data" and "0" under
            // "fromIndex". Both listeners capture it.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            bundle.putString("fromIndex", "0");

            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(PostSalePersonFormActivity.class, bundle);
                }
            });
            // The action button opens the same form with the same extras as tapping the whole row.
            tvDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(PostSalePersonFormActivity.class, bundle);
                }
            });
        }
    }


}
