/*
 * Shows a paged, pull-to-refresh list of pending business trip records, with optional creator and
 * creation-date filters. The page number, page limit and both filters live in static fields of
 * BusinessTripTabFragmentActivity, which every step here reads or writes. Refresh, load-more and
 * filter changes each set the page and call initData. initData goes through httpData to
 * loadPendingList, which posts the filters and page, adds the fetched rows to datas and redraws
 * the adapter. Each successful load also reports the record count to the host activity, which
 * onAttach requires to implement OnFragmentInteractionListener.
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
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity;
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
 * A simple {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link BusinessTripUnDealFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class BusinessTripUnDealFragment extends BaseFragment {

    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;

    /**
     * Built in setAdapter over datas; the code changes datas directly and then calls
     * notifyDataSetChanged to redraw.
     */
    private BusinessTripAdapter engineeringAdapter;

    /**
     * Set in onAttach to the host activity; onSuccess passes the record count through it after
     * every successful load.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created in setsrf and shared by the adapter, the load callbacks and the detail button; a
     * page-1 response replaces its contents and later pages append to it.
     */
    private List<BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean> datas;
    @Override
    protected void initView() {
        // setsrf must run before setAdapter, because it creates datas; in the other order the
        // adapter would be built over a null list.
        setsrf();
        setAdapter();
        MyApplication.getInstance().isExistPermission(mContext,MyApplication.businessTripReportApp_showAll,MyApplication.mPermissions);
    }

    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new BusinessTripAdapter(R.layout.item_over_time_trip_fragment, datas);
        // The empty view is inflated with no parent, so it gets no layout params from one; they
        // are set here to fill the list area.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        engineeringAdapter.setEmptyView(view);

        rcyEngineeringList.setAdapter(engineeringAdapter);
        // Puts a 10 dp gap in the background colour between rows.
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(datas!=null && datas.size()>position){
                }
            }
        });
    }

    private void setsrf() {
         // Starts the first load at page 1.
         datas = new ArrayList<>();
        BusinessTripTabFragmentActivity.unDealPage=1;
        // Blocks touches on the list while a refresh or load-more is running.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading stops once the current page reaches unDealTotal, which is the value
                // onSuccess last stored from getTotal().
                if (BusinessTripTabFragmentActivity.unDealPage >= BusinessTripTabFragmentActivity.unDealTotal) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                    return;
                }
                // The page is advanced before the request goes out; onError moves it back if that
                // request fails.
                BusinessTripTabFragmentActivity.unDealPage++;
                initData();
                // The load-more indicator is closed at once, without waiting for the response.
                srfFresh.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied right away so old rows don't show during the refresh;
                // onSuccess also clears it again for any page-1 response.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                BusinessTripTabFragmentActivity.unDealPage=1;
                initData();
                srfFresh.finishRefresh(true);
            }
        });
        // Hands the list and the refresh layout to the base class's touch handling.
        setTouchListener(rcyEngineeringList,srfFresh);
    }

    @Override
    protected void initData() {
        httpData();
    }

    /**
     * Reloads from page 1 with whatever filters are set; the page-1 response then replaces the
     * list instead of adding to it.
     */
    public void initDataWithDate(){
        BusinessTripTabFragmentActivity.unDealPage=1;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_dealed;
    }

    /**
     * The host must implement OnFragmentInteractionListener, or attaching fails with a
     * RuntimeException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment; it receives the number of pending records.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the response's getRecords() value as a string after each successful load.
         */
        void onFragmentUnDeal(String outPengdingNum);
    }


    @OnClick({R.id.tv_creatorname, R.id.tv_createdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_creatorname:
                // Requests the employee list with an empty parameter map.
                HashMap<String, String> hashMap = new HashMap<>();
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, hashMap, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {

                    @Override
                    public void onSuccess(GetEmpIdentityListModel data) {
                        if (data != null && data.getData() != null) {
                            ArrayList<GetEmpIdentityListModel.DataBean> beans = new ArrayList<>();
                            // Copies the response items into an ArrayList for the selection
                            // dialog.
                            for (int i = 0; i < data.getData().size(); i++) {
                                beans.add(data.getData().get(i));
                            }
                            DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvCreatorname, beans, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                @Override
                                public void onEnd(GetEmpIdentityListModel.DataBean bean) {
                                    // Picking an employee sets the creator filter, resets the page
                                    // to 1 and reloads, so the result replaces the current rows.
                                    BusinessTripTabFragmentActivity.unDealcreatorIdentityId=bean.getEmpIdentityId();
                                    BusinessTripTabFragmentActivity.unDealPage=1;
                                    initData();
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.tv_createdate:
                // Ignores a second tap on the date field within 1000 ms.
                if(XClickUtil.isFastDoubleClick(R.id.tv_createdate,1000))return;
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // Stores the picked date, in the yyyy-MM-dd pattern, as the date filter,
                        // shows it and reloads from page 1.
                        BusinessTripTabFragmentActivity.unDealcreatedate=time;
                        tvCreatedate.setText(time);
                        BusinessTripTabFragmentActivity.unDealPage=1;
                        initData();
                    }
                });
                break;
        }
    }

    private void httpData() {
        loadPendingList();
    }

    /**
     * 加载代办列表
     */
    private void loadPendingList() {
        HashMap<String, String> map = new HashMap<>();
        // Each filter is sent only when it is not blank, so an unset filter leaves that key out of
        // the request.
        if (BaseActivity.isNotBlank(BusinessTripTabFragmentActivity.unDealcreatedate)) {
            map.put("createDate", BusinessTripTabFragmentActivity.unDealcreatedate);
        }
        if (BaseActivity.isNotBlank(BusinessTripTabFragmentActivity.unDealcreatorIdentityId)) {
            map.put("creatorId", BusinessTripTabFragmentActivity.unDealcreatorIdentityId);
        }
        // Captures the page this request is for; both callbacks compare it with the shared page,
        // which may have changed by the time the response arrives. Example: load-more moves the
        // page from 2 to 3 and the request fails, so onError sets it back to 2. If a refresh
        // resets the page to 1 before the page-3 response arrives, onSuccess drops that response.
        final int requestPage = BusinessTripTabFragmentActivity.unDealPage;
        map.put("page", "" + BusinessTripTabFragmentActivity.unDealPage);
        // Asks for 10 rows per page; sidx and sord go out empty.
        map.put("rows", "" + 10);
        map.put("sidx", "");
        map.put("sord", "");
        map.put("status", "PENDING");
        // With the showAll permission the list comes from the showAll endpoint; otherwise it comes
        // from reviewList.
        boolean b = MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_showAll, MyApplication.mPermissions);
        String url = Api.businessTripReportApp_reviewList;
        if (b) {
            url = Api.businessTripReportApp_showAll;
        }
        // Sends the saved empIdentityId as the leader id, or an empty string if none is stored.
        map.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, BusinessTripRecordActivity.BusinessTripRecordModel.class, new HttpAbstractSub<BusinessTripRecordActivity.BusinessTripRecordModel>() {


            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == BusinessTripTabFragmentActivity.unDealPage && requestPage > 1) {
                    BusinessTripTabFragmentActivity.unDealPage--;
                }
            }

            @Override
            public void onSuccess(BusinessTripRecordActivity.BusinessTripRecordModel data) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > BusinessTripTabFragmentActivity.unDealPage) {
                    return;
                }
                // A page-1 response replaces the list; later pages append to it.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (data != null) {
                    // Stored for onLoadMore's end-of-data check.
                    BusinessTripTabFragmentActivity.unDealTotal = data.getTotal();
                    List<BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean> rows = data.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                    mListener.onFragmentUnDeal(data.getRecords() + "");
                }
                // The list is redrawn even when the response is null, which shows the empty view
                // after a page-1 clear.
                engineeringAdapter.notifyDataSetChanged();
            }

        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Renders each record into item_over_time_trip_fragment and gives each row a button that opens
     * its detail screen.
     */
    class BusinessTripAdapter extends BaseQuickAdapter<BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean, BaseViewHolder> {

        public BusinessTripAdapter(int layoutResId, @Nullable List<BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public BusinessTripAdapter(@Nullable List<BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean> data) {
            super(data);
        }

        public BusinessTripAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean bean) {
            View viewTopline = helper.getView(R.id.view_topline);
            TextView tvCreatorname = helper.getView(R.id.tv_creatorname);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvTime = helper.getView(R.id.tv_overtimeStartTime);
            TextView tvManager = helper.getView(R.id.tv_overtimeEndTime);
            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvXiangmuBianhao = helper.getView(R.id.tv_xiangmu_bianhao);
            Button btn = helper.getView(R.id.btn_todetail);
            tvCreatorname.setText(bean.getCreatorName());
            tvType.setText("外出");
            tvTime.setText(DateUtils.getYMDHMByPattern(bean.getTripStartTime(), "yyyy/MM/dd HH:mm"));
            tvManager.setText(DateUtils.getYMDHMByPattern(bean.getTripEndTime(), "yyyy/MM/dd HH:mm"));
            String status = bean.getStatus();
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
            // tvXiangmuBianhao shows the record's creation date as MM/dd.
            tvXiangmuBianhao.setText(DateUtils.getYMDHMByPattern(bean.getCreateDate(), "MM/dd"));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is read from datas at click time by layout position. The size check
                    // skips the click if the list has since shrunk, such as after a refresh
                    // cleared it.
                    if (datas != null && datas.size() > helper.getLayoutPosition()) {
                        Bundle bundle = new Bundle();
                        // The detail screen gets the whole row as a Serializable under the key
                        // data.
                        bundle.putSerializable("data", (Serializable) datas.get(helper.getLayoutPosition()));
                        openActivity(BusinessTripDealDetailActivity.class, bundle);
                    }
                }
            });
        }
    }
}
