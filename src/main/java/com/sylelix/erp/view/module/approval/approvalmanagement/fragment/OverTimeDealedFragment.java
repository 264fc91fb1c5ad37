/*
 * Shows overtime requests that have already been handled (refused or solved) as a paged,
 * pull-to-refresh list, with an applicant filter and an application-date filter. The page number,
 * page limit and both filter values live in static fields of OverTimeTabFragmentActivity. The
 * refresh layout, the filter clicks and the request therefore all read and write the same state.
 * Every filter change or pull to refresh sets the page to 1 and goes through initData to
 * loadPendingList. Its response either replaces the list (page 1) or appends to it, stores the new
 * total and reports the record count to the hosting context through OnFragmentInteractionListener.
 * Each row's button opens a detail screen for the record it shows.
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
import com.sylelix.erp.view.module.approval.approvalmanagement.OverTimeTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.OverTimeDealDetailActivity;
import com.sylelix.erp.view.module.approval.overtime.OverTimeRecordActivity;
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
 */
public class OverTimeDealedFragment extends BaseFragment {
    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    private OverTimeAdapter engineeringAdapter;
    /**
     * Backing list handed to the adapter by reference, so clear and addAll on it appear after
     * notifyDataSetChanged. It is created in setsrf, which is why initView runs setsrf before
     * setAdapter.
     */
    private List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> datas;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    /**
     * Host context, set in onAttach. loadPendingList calls it on every non-null response, so a
     * host that lacks the interface is rejected at attach time instead.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_dealed;
    }

    @Override
    protected void initView() {
        // Order matters: setsrf creates datas, and setAdapter passes that list to the adapter.
        setsrf();
        setAdapter();
    }

    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new OverTimeAdapter(R.layout.item_over_time_trip_fragment, datas);
        // Shown by the adapter when datas is empty. It is inflated without a parent, so full-size
        // layout params are set by hand on the next line.
        View nodata_layout = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        nodata_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        engineeringAdapter.setEmptyView(nodata_layout);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        // Puts a 10dp gap in the background colour between rows.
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
        // Starts with an empty list and page 1 each time the view is set up, because the page
        // counter is static and outlives this instance.
        datas = new ArrayList<>();
        OverTimeTabFragmentActivity.dealedpage = 1;
        // The content ignores touches while a refresh or a load-more is running.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // dealedtotal holds the total from the last response. Once the current page has
                // reached it, no request is sent and the footer is simply closed.
                if (OverTimeTabFragmentActivity.dealedpage >= OverTimeTabFragmentActivity.dealedtotal) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                    return;
                }
                // The page is advanced before the request. loadPendingList snapshots this value,
                // and its onError gives the page back if the request fails.
                OverTimeTabFragmentActivity.dealedpage++;
                initData();
                srfFresh.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Empties the screen at once. The page-1 response clears datas again before
                // filling it, so rows that arrive in between are not kept twice.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                OverTimeTabFragmentActivity.dealedpage = 1;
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
     * Reloads from page 1 with whatever filters are currently stored in the activity's static
     * fields.
     */
    public void initDataWithDate() {
        OverTimeTabFragmentActivity.dealedpage = 1;
        initData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the callback fails here, at attach, rather than later when a response
        // arrives.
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

    @OnClick({R.id.tv_creatorname, R.id.tv_createdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_creatorname:
                // Fetches the employee list with no parameters. Picking an employee in the dialog
                // stores that person's identity id as the creator filter and reloads from page 1.
                HashMap<String, String> params = new HashMap<>();
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, params, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {

                    @Override
                    public void onSuccess(GetEmpIdentityListModel model) {
                        // With a null model or null data no dialog opens and the filter stays
                        // unchanged.
                        if (model != null && model.getData() != null) {
                            ArrayList<GetEmpIdentityListModel.DataBean> dataBeens = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                dataBeens.add(model.getData().get(i));
                            }
                            DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvCreatorname, dataBeens, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                @Override
                                public void onEnd(GetEmpIdentityListModel.DataBean model) {
                                    OverTimeTabFragmentActivity.dealedcreatorIdentityId = model.getEmpIdentityId();
                                    OverTimeTabFragmentActivity.dealedpage = 1;
                                    initData();
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.tv_createdate:
                // A second tap within 1000 ms is ignored, so the date picker cannot open twice.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_createdate, 1000)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String date) {
                            // Stored in yyyy-MM-dd form and later sent unchanged as createDate. It
                            // is also shown in the filter field.
                            OverTimeTabFragmentActivity.dealedcreatedate = date;
                            tvCreatedate.setText(date);
                            OverTimeTabFragmentActivity.dealedpage = 1;
                            initData();
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * 已处理（已拒绝、已通过）
     */
    private void loadPendingList() {
        HashMap<String, String> param = new HashMap<>();
        // Each filter is sent only when non-blank; otherwise the key is left out of the request
        // entirely.
        if (BaseActivity.isNotBlank(OverTimeTabFragmentActivity.dealedcreatedate)) {
            param.put("createDate", OverTimeTabFragmentActivity.dealedcreatedate);//createDate 申请日期
        }
        if (BaseActivity.isNotBlank(OverTimeTabFragmentActivity.dealedcreatorIdentityId)) {
            param.put("creatorId", OverTimeTabFragmentActivity.dealedcreatorIdentityId);//creatorIdentity 申请人
        }
        // Page number at send time. The callbacks compare it with the static value, which a
        // refresh or another load may have changed by then.
        final int requestPage = OverTimeTabFragmentActivity.dealedpage;
        param.put("page", OverTimeTabFragmentActivity.dealedpage + "");
        // Ten records per page. The load-more check compares the page number against dealedtotal.
        param.put("rows", "10");
        param.put("sidx", "");//排序列名
        param.put("sord", "");//排序方式
        // Asks only for refused and solved records, matching this tab.
        param.put("status", "REFUSE,SOLVED");
        String url = "";
        // With the show-all permission every record is listed. Otherwise the review list is used,
        // limited to the stored empIdentityId as leader, which falls back to an empty string.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_showAll, MyApplication.mPermissions)) {
            url = Api.overtimeRecordApp_showAll;
        } else {
            url = Api.overtimeRecordApp_reviewList;
            param.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, param, OverTimeRecordActivity.OverTimeRecordModel.class, new HttpAbstractSub<OverTimeRecordActivity.OverTimeRecordModel>() {

            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == OverTimeTabFragmentActivity.dealedpage && requestPage > 1) {
                    OverTimeTabFragmentActivity.dealedpage--;
                }
            }

            @Override
            public void onSuccess(OverTimeRecordActivity.OverTimeRecordModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > OverTimeTabFragmentActivity.dealedpage) {
                    return;
                }
                // Example: while on page 3 the user refreshes, so the page becomes 1. A late
                // page-3 response has requestPage 3 > 1 and is dropped. The page-1 response clears
                // the old rows, then adds its own.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (model != null) {
                    // Saved for onLoadMore's check against the page number.
                    OverTimeTabFragmentActivity.dealedtotal = model.getTotal();
                    List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> dataBeens = model.getRows();
                    if (dataBeens != null && dataBeens.size() > 0) {
                        datas.addAll(dataBeens);
                    }
                    // The record count is passed to the host as text.
                    mListener.onFragmentDealed(model.getRecords() + "");
                }
                // Runs even when the model is null, so a cleared page-1 list still shows the empty
                // view.
                engineeringAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }

    /**
     * Adapter管理类
     */
    class OverTimeAdapter extends BaseQuickAdapter<OverTimeRecordActivity.OverTimeRecordModel.RowsBean, BaseViewHolder> {


        public OverTimeAdapter(int layoutid, @Nullable List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> data) {
            super(layoutid, data);
        }

        public OverTimeAdapter(@Nullable List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> data) {
            super(data);
        }

        public OverTimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Fills one row from one record. Times are built from the overtime date plus the time part
         * of the start and end values, and the status is shown as a coloured label.
         */
        @Override
        protected void convert(BaseViewHolder helper, OverTimeRecordActivity.OverTimeRecordModel.RowsBean item) {
            helper.getView(R.id.view_topline);
            TextView tv_creator_name = (TextView) helper.getView(R.id.tv_creatorname);
            TextView tv_type = (TextView) helper.getView(R.id.tv_type);
            TextView tv_overtimeStartTime = (TextView) helper.getView(R.id.tv_overtimeStartTime);
            TextView tv_overtimeEndTime = (TextView) helper.getView(R.id.tv_overtimeEndTime);
            TextView tv_status = (TextView) helper.getView(R.id.tv_status);
            TextView tv_xiangmu_bianhao = (TextView) helper.getView(R.id.tv_xiangmu_bianhao);
            tv_creator_name.setText(item.getCreatorName());
            String type = "";
            // Unknown or null overtime types leave the prefix empty, so the row shows only the 加班
            // suffix.
            if ("WEEKDAY".equals(item.getOvertimeType())) {
                type = "工作日";
            } else if ("WEEKEND".equals(item.getOvertimeType())) {
                type = "周末";
            } else if ("HOLIDAY".equals(item.getOvertimeType())) {
                type = "节假日";
            }
            tv_type.setText(type + "加班");

            String createdate = "";
            // Keeps only the part before the first space, so "D 00:00:00" becomes "D". A value
            // without a space is used whole.
            if (item.getOvertimeDate() != null) {
                if (item.getOvertimeDate().contains(" ")) {
                    createdate = item.getOvertimeDate().split(" ")[0];
                } else {
                    createdate = item.getOvertimeDate();
                }
            }
            // Takes the part after the first space, so "X 18:30" becomes "18:30". It is joined
            // with the date as "D 18:30" and reformatted to yyyy/MM/dd HH:mm. A blank start time
            // shows nothing.
            if (BaseActivity.isNotBlank(item.getOvertimeStartTime())) {
                String startTime = "";
                if (item.getOvertimeStartTime() != null) {
                    if (item.getOvertimeStartTime().contains(" ")) {
                        startTime = item.getOvertimeStartTime().split(" ")[1];
                    } else {
                        startTime = item.getOvertimeStartTime();
                    }
                }
                String time = createdate + " " + startTime;
                tv_overtimeStartTime.setText(DateUtils.getYMDHMByPattern(time, "yyyy/MM/dd HH:mm"));
            } else {
                tv_overtimeStartTime.setText("");
            }
            // Same steps as the start time, applied to the end time.
            if (BaseActivity.isNotBlank(item.getOvertimeEndTime())) {
                String EndTime = "";
                if (item.getOvertimeEndTime() != null) {
                    if (item.getOvertimeEndTime().contains(" ")) {
                        EndTime = item.getOvertimeEndTime().split(" ")[1];
                    } else {
                        EndTime = item.getOvertimeEndTime();
                    }
                }
                String time = createdate + " " + EndTime;
                tv_overtimeEndTime.setText(DateUtils.getYMDHMByPattern(time, "yyyy/MM/dd HH:mm"));
            } else {
                tv_overtimeEndTime.setText("");
            }

            String status = item.getStatus();
            // Maps the status code to a label and colour. The request asks only for REFUSE and
            // SOLVED, but all four codes are handled.
            if ("PENDING".equals(status)) {
                tv_status.setText("待处理");
                tv_status.setTextColor(Color.parseColor("#F22C2C"));
            } else if ("SOLVED".equals(status)) {
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#2BBF1F"));
            } else if ("REVOKE".equals(status)) {
                tv_status.setText("已撤销");
                tv_status.setTextColor(Color.parseColor("#EDB305"));
            } else if ("REFUSE".equals(status)) {
                tv_status.setText("已拒绝");
                tv_status.setTextColor(Color.parseColor("#F71717"));
            }
            // The creation date is shown as month/day only.
            tv_xiangmu_bianhao.setText(DateUtils.getYMDHMByPattern(item.getCreateDate(), "MM/dd"));
            Button btn_todetail = (Button) helper.getView(R.id.btn_todetail);
            btn_todetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the row's position at click time and checks it is still inside datas.
                    // The record is then passed as a Serializable under the key "data".
                    if (datas != null && datas.size() > helper.getLayoutPosition()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) datas.get(helper.getLayoutPosition()));
                        openActivity(OverTimeDealDetailActivity.class, bundle);
                    }
                }
            });

        }
    }


    /**
     * Implemented by the host context. It receives the record count of each successful response as
     * text.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentDealed(String data);
    }
}
