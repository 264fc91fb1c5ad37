/*
 * Shows a paged, filterable list of business-trip requests that have already been handled (status
 * REFUSE or SOLVED). Page number, total and both filters live in static fields of
 * BusinessTripTabFragmentActivity rather than in the fragment. Pull-to-refresh, load-more and the
 * date and creator pickers each set the page and call initData. initData posts the query, merges
 * the response into datas and refreshes the adapter, which renders those rows. The hosting context
 * must implement OnFragmentInteractionListener, and every non-null response reports its record
 * count to it.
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
import com.sylelix.erp.view.module.approval.approvalmanagement.BusinessTripTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.BusinessTripDealDetailActivity;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity.BusinessTripRecordModel;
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

public class BusinessTripDealedFragment extends BaseFragment {
    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    private BusinessTripAdapter engineeringAdapter;
    /**
     * The one list the adapter is built over. After setsrf creates it, it is only cleared and
     * appended to, each time followed by notifyDataSetChanged.
     */
    private List<BusinessTripRecordModel.RowsBean> datas;
    /**
     * Set in onAttach, which throws when the host lacks the interface, so this is non-null once
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    protected void initView() {
        // setsrf must run first because it creates datas. In the other order, setAdapter would
        // build the adapter over a null list instead of datas.
        setsrf();
        setAdapter();
    }

    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new BusinessTripAdapter(R.layout.item_over_time_trip_fragment, datas);
        // Shown by the adapter whenever datas has no rows. It is sized match_parent so it fills
        // the list area.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);       //提示无搜索结果
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        engineeringAdapter.setEmptyView(view);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        // Separates items with a 10dp gap in the basic background colour.
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null && datas.size() > 0) {

                }
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<BusinessTripRecordModel.RowsBean>();
        // Each time the view is built, paging starts again from the first page.
        BusinessTripTabFragmentActivity.dealedpage = 1;
        // The list cannot be touched while a refresh or load-more is in progress.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // dealedtotal holds getTotal() from the last response. Once the current page
                // reaches it, no further page is requested.
                if (BusinessTripTabFragmentActivity.dealedpage >= BusinessTripTabFragmentActivity.dealedtotal) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                } else {
                    // The shared page advances before the request is sent. If that request fails,
                    // onError steps it back.
                    BusinessTripTabFragmentActivity.dealedpage++;
                    initData();
                    // This runs right after the request is started, so the load-more indicator
                    // closes before the response arrives.
                    srfFresh.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Empties the visible list at once. The page-1 response then fills it again.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                BusinessTripTabFragmentActivity.dealedpage = 1;
                initData();
                srfFresh.finishRefresh(true);
            }
        });
        setTouchListener(rcyEngineeringList, srfFresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_dealed;
    }

    @Override
    protected void initData() {
        httpData();
    }

    //筛选重新初始化
    public void initDataWithDate() {
        // Resets to page 1 without clearing datas, because onSuccess clears the list when the
        // page-1 response arrives.
        BusinessTripTabFragmentActivity.dealedpage = 1;
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails with a
        // RuntimeException.
        if (context instanceof BusinessTripDealedFragment.OnFragmentInteractionListener) {
            mListener = (BusinessTripDealedFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void httpData() {
        loadPendingList();
    }

    /**
     * 已处理  status全传
     */
    private void loadPendingList() {
        HashMap<String, String> map = new HashMap<>();
        // A filter key is sent only when its value is not blank, so an empty filter means no
        // filtering on that field.
        if (BaseActivity.isNotBlank(BusinessTripTabFragmentActivity.dealedcreatedate)) {
            map.put("createDate", BusinessTripTabFragmentActivity.dealedcreatedate);
        }
        if (BaseActivity.isNotBlank(BusinessTripTabFragmentActivity.dealedcreatorIdentityId)) {
            map.put("creatorId", BusinessTripTabFragmentActivity.dealedcreatorIdentityId);
        }
        // The page is captured at send time so the callbacks can tell whether paging has moved
        // since. Example: page 3 is requested, then a refresh sets the page to 1. When the page-3
        // response arrives, 3 > 1, so it is dropped.
        final int requestPage = BusinessTripTabFragmentActivity.dealedpage;
        map.put("page", BusinessTripTabFragmentActivity.dealedpage + "");
        // Each request asks for 10 rows per page. The sort field and order are sent empty.
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        // Asks for both refused and approved requests in one query.
        map.put("status", "REFUSE,SOLVED");

        String url = Api.businessTripReportApp_reviewList;
        // Holders of the showAll permission query the showAll endpoint with no leader filter.
        // Everyone else queries the review list limited to their own stored empIdentityId, which
        // defaults to "" when nothing is stored.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_showAll, MyApplication.mPermissions)) {
            url = Api.businessTripReportApp_showAll;
        } else {
            map.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }
        OkhttpGsonUtils.getInstance()
                .postJsonDataWithLog(mContext, url, map, BusinessTripRecordModel.class, new HttpAbstractSub<BusinessTripRecordModel>() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == BusinessTripTabFragmentActivity.dealedpage && requestPage > 1) {
                            // Example: load-more moves the page from 2 to 3 and the request fails,
                            // so the page returns to 2. If a refresh has already set it to 1, the
                            // equality check fails and it stays 1. The requestPage > 1 check keeps
                            // the page from dropping below 1.
                            BusinessTripTabFragmentActivity.dealedpage--;
                        }
                    }

                    @Override
                    public void onSuccess(BusinessTripRecordModel model) {
                        // A response for a page beyond the current one was sent before a refresh and is ignored.
                        if (requestPage > BusinessTripTabFragmentActivity.dealedpage) {
                            return;
                        }
                        // A page-1 response replaces the whole list. Responses for later pages
                        // append to it.
                        if (requestPage == 1) {
                            if (datas != null) datas.clear();

                        }
                        if (model != null) {
                            // onLoadMore compares this value directly against the page number.
                            BusinessTripTabFragmentActivity.dealedtotal = model.getTotal();
                            List<BusinessTripRecordModel.RowsBean> rows = model.getRows();
                            if (rows != null && rows.size() > 0) {
                                datas.addAll(rows);
                            }

                            // Passes the record count to the host as text.
                            mListener.onFragmentDealed(model.getRecords() + "");
                        }

                        // Runs even when the model is null, so a cleared list is still redrawn.
                        engineeringAdapter.notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @OnClick({R.id.tv_creatorname, R.id.tv_createdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_createdate:  //申请日期
                // A second tap on the date field within 1000 ms is ignored.
                if (XClickUtil.isFastDoubleClick(R.id.tv_createdate, 1000)) {
                    break;
                }
                // The picked date, formatted yyyy-MM-dd, becomes the creation-date filter and
                // reloads from page 1. The old rows stay until the page-1 response clears them.
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String purchaseDate) {
                        BusinessTripTabFragmentActivity.dealedcreatedate = purchaseDate;
                        tvCreatedate.setText(purchaseDate);
                        BusinessTripTabFragmentActivity.dealedpage = 1;
                        initData();
                    }
                });
                break;
            case R.id.tv_creatorname: //申请人
                HashMap<String, String> map = new HashMap<>();
                // Fetches the employee list with an empty request body each time the creator field
                // is tapped.
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                    @Override
                    public void onSuccess(GetEmpIdentityListModel modelEmp) {
                        if (modelEmp != null && modelEmp.getData() != null) {
                            ArrayList<GetEmpIdentityListModel.DataBean> temps = new ArrayList<GetEmpIdentityListModel.DataBean>();
                            for (int i = 0; i < modelEmp.getData().size(); i++) {
                                temps.add(modelEmp.getData().get(i));
                            }
                            // Choosing an employee stores that employee's identity id as the
                            // creator filter and reloads from page 1.
                            DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvCreatorname, temps, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                @Override
                                public void onEnd(GetEmpIdentityListModel.DataBean bean) {
                                    BusinessTripTabFragmentActivity.dealedcreatorIdentityId = bean.getEmpIdentityId();
                                    BusinessTripTabFragmentActivity.dealedpage = 1;
                                    initData();
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
        }
    }


    /**
     * Binds each RowsBean into one list item and wires the button that opens its detail screen.
     */
    class BusinessTripAdapter extends BaseQuickAdapter<BusinessTripRecordModel.RowsBean, BaseViewHolder> {

        public BusinessTripAdapter(int layoutResId, @Nullable List<BusinessTripRecordModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public BusinessTripAdapter(@Nullable List<BusinessTripRecordModel.RowsBean> data) {
            super(data);
        }

        public BusinessTripAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final BusinessTripRecordModel.RowsBean bean) {
            helper.getView(R.id.view_topline);

            TextView tvCreatorName = (TextView) helper.getView(R.id.tv_creatorname);
            TextView tvType = (TextView) helper.getView(R.id.tv_type);
            TextView tvStartTime = (TextView) helper.getView(R.id.tv_overtimeStartTime);
            TextView tvEndTime = (TextView) helper.getView(R.id.tv_overtimeEndTime);
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            TextView tvProjectNo = (TextView) helper.getView(R.id.tv_xiangmu_bianhao);

            tvCreatorName.setText(bean.getCreatorName());
            // Every row shows the same fixed type label.
            tvType.setText("外出");
            // Start and end times are formatted as year/month/day hour:minute.
            tvStartTime.setText(DateUtils.getYMDHMByPattern(bean.getTripStartTime(), "yyyy/MM/dd HH:mm"));
            tvEndTime.setText(DateUtils.getYMDHMByPattern(bean.getTripEndTime(), "yyyy/MM/dd HH:mm"));

            String status = bean.getStatus();
            // Maps the four known status codes to a label and colour. A status outside these four
            // sets neither text nor colour here.
            if ("PENDING".equals(status)) {
                tvStatus.setText("待处理");
                tvStatus.setTextColor(Color.parseColor("#F22C2C"));
            } else if ("SOLVED".equals(status)) {
                tvStatus.setText("已通过");
                tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
            } else if ("REVOKE".equals(status)) {
                tvStatus.setText("已撤销");
                tvStatus.setTextColor(Color.parseColor("#EDB305"));
            } else if ("REFUSE".equals(status)) {
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(Color.parseColor("#F71717"));
            }
            // Shows the creation date as month/day.
            tvProjectNo.setText(DateUtils.getYMDHMByPattern(bean.getCreateDate(), "MM/dd"));

            Button button = (Button) helper.getView(R.id.btn_todetail);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is clicked, not when the row is bound.
                    // It is checked against datas before use.
                    if (datas != null && datas.size() > helper.getLayoutPosition()) {
                        Bundle bundle = new Bundle();
                        // The row is passed to the detail screen as a Serializable under the key
                        // "data".
                        bundle.putSerializable("data", (Serializable) datas.get(helper.getLayoutPosition()));
                        openActivity(BusinessTripDealDetailActivity.class,bundle);
                    }
                }
            });

        }
    }


    /**
     * 当前fragment必须的implement
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called on each non-null list response with the record count as a string.
         */
        void onFragmentDealed(String implement);
    }

}
