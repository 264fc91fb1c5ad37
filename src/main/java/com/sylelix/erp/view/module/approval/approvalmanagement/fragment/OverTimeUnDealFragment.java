/*
 * Shows a paged list of PENDING overtime records for review, with filters by creator and creation
 * date and a batch-agree button. Paging and filter state (page, total, creator id, date) lives in
 * static fields of OverTimeTabFragmentActivity, so it outlives this fragment instance. Each
 * refresh, filter change or load-more sets the page and calls initData, which posts one request
 * and merges the returned rows into datas, the list the adapter displays. The host activity must
 * implement OnFragmentInteractionListener. It receives the pending count after each load and a
 * refreshAll call after a successful batch agree.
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
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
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

public class OverTimeUnDealFragment extends BaseFragment {
    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    /**
     * Set in onAttach, which throws unless the host implements the interface, so it is non-null
     * once the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private OverTimeAdapter engineeringAdapter;
    /**
     * The one backing list for the adapter. It is created in setsrf, cleared on refresh or on a
     * page-1 response, and appended to for later pages.
     */
    private List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> datas;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    /**
     * Visibility is set here from the single-solve permission and set again after every load,
     * which also hides it while the list is empty.
     */
    @BindView(R.id.btn_allagree_overtime)
    Button btnAllagreeOvertime;

    @Override
    protected void initView() {
        // setsrf must run before setAdapter because it creates datas. The adapter has to wrap that
        // same list object so rows added later appear on notifyDataSetChanged.
        setsrf();
        setAdapter();
        MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_showAll, MyApplication.mPermissions);
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_oneSolved, MyApplication.mPermissions)) {
            btnAllagreeOvertime.setVisibility(View.VISIBLE);
        } else {
            btnAllagreeOvertime.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The adapter keeps a reference to datas rather than a copy of it, which is why
        // loadPendingList only mutates the list and then notifies.
        engineeringAdapter = new OverTimeAdapter(R.layout.item_over_time_trip_fragment, datas);
        // The no-data layout is shown by the adapter whenever datas is empty. It is sized to fill
        // the RecyclerView.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        engineeringAdapter.setEmptyView(emptyView);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        // A 10dp divider in the background colour separates the cards.
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null) {
                    datas.size();
                }
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<>();
        // The page is static and may still hold a value from an earlier screen, so it is reset
        // before any load.
        OverTimeTabFragmentActivity.unDealPage = 1;
        // Content is disabled during refresh and load-more so the list cannot be scrolled or
        // tapped while datas is being replaced.
        srfFresh.setDisableContentWhenRefresh(true);
        srfFresh.setDisableContentWhenLoading(true);
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // unDealTotal holds model.getTotal() and is compared directly with the page
                // number, so it acts as a page count. For example, a total of 3 stops loading
                // after page 3. A total of 0 stops loading at once.
                if (OverTimeTabFragmentActivity.unDealTotal <= OverTimeTabFragmentActivity.unDealPage) {
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                } else {
                    // The page is advanced before the request. onError gives the page back if this
                    // request fails.
                    OverTimeTabFragmentActivity.unDealPage += 1;
                    initData();
                    srfFresh.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying at once removes stale rows before the reload. Page 1 also
                // makes onSuccess clear the list again, which drops any rows appended in between.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                OverTimeTabFragmentActivity.unDealPage = 1;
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
     * Reloads from page 1 with whatever creator and date filters are currently stored. The page-1
     * response replaces the list instead of appending to it.
     */
    public void initDataWithDate() {
        OverTimeTabFragmentActivity.unDealPage = 1;
        initData();
    }

    @OnClick({R.id.tv_creatorname, R.id.tv_createdate, R.id.btn_allagree_overtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_creatorname:
                // The employee list request is sent with an empty body.
                HashMap<String, String> map = new HashMap<>();
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                    @Override
                    public void onSuccess(GetEmpIdentityListModel model) {
                        if (model != null && model.getData() != null) {
                            // Copies the response rows into an ArrayList, the type the dialog
                            // helper takes.
                            ArrayList<GetEmpIdentityListModel.DataBean> data = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                data.add(model.getData().get(i));
                            }
                            DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvCreatorname, data, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {

                                @Override
                                public void onEnd(GetEmpIdentityListModel.DataBean data) {
                                    // The chosen employee becomes the static creator filter. The
                                    // page is reset to 1 so the filtered result replaces the
                                    // current rows.
                                    OverTimeTabFragmentActivity.unDealcreatorIdentityId = data.getEmpIdentityId();
                                    OverTimeTabFragmentActivity.unDealPage = 1;
                                    initData();
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.tv_createdate:
                // Taps on the date field within 1000 ms of the previous one are ignored, so the
                // picker cannot open twice.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_createdate, 1000))
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String string) {
                            // The picked date, in yyyy-MM-dd form, is stored as the static date
                            // filter, shown in the field, and triggers a page-1 reload.
                            OverTimeTabFragmentActivity.unDealcreatedate = string;
                            tvCreatedate.setText(string);
                            OverTimeTabFragmentActivity.unDealPage = 1;
                            initData();
                        }
                    });
                break;
            case R.id.btn_allagree_overtime:
                if (!XClickUtil.isFastDoubleClick(R.id.btn_allagree_overtime, 1000)) {
                    HashMap<String, String> tmap = new HashMap<>();
                    StringBuilder ids = new StringBuilder();
                    // With the solve-all permission, every loaded row is agreed. Otherwise only
                    // rows whose leader is the current user are included. Rows on pages not yet
                    // loaded are never part of the batch.
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_solvedAll, MyApplication.mPermissions)) {
                        for (int i = 0; i < datas.size(); i++) {
                            // Builds a comma-joined id list with a trailing comma. For example,
                            // rows with ids 5 and 7 give "5,7,". If no row matches, an empty
                            // string is sent.
                            ids.append(datas.get(i).getId() + ",");
                        }
                    } else {
                        // Only records whose leader is the current user
                        String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
                        for (int i = 0; i < datas.size(); i++) {
                            if (empIdentityId.equals(datas.get(i).getLeaderIdentityId())) {
                                ids.append(datas.get(i).getId() + ",");
                            }
                        }
                    }
                    tmap.put("ids", ids.toString());
                    tmap.put("status", "SOLVED");
                    tmap.put("leaderRemark", "批量同意");
                    // The batch is posted to the single-solve endpoint with status SOLVED and a
                    // fixed remark.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_oneSolved, tmap, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                        @Override
                        public void onSuccess(RowsModel model) {
                            // A returned count of 1 or more counts as success. The host is then
                            // asked to refresh all tabs so the agreed rows leave this list.
                            if (model.getData() >= 1) {
                                ToastUtils.showShortToast("已同意");
                                mListener.refreshAll();
                            } else {
                                ToastUtils.showShortToast("同意失败");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_dealed;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time rather than at the first callback if the host lacks the
        // listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
        /**
         * Receives the pending-record count as a string after each successful load.
         */
        void onFragmentUnDeal(String counts);

        /**
         * Called after a batch agree succeeds.
         */
        void refreshAll();
    }

    private void httpData() {
        loadPendingList();
    }

    private void loadPendingList() {
        // If the context was not set yet, the host activity is used as a fallback when it is a
        // BaseActivity.
        if (mContext == null) {
            if (getActivity() instanceof BaseActivity) {
                mContext = (BaseActivity) getActivity();
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // Filters are sent only when non-blank, so an empty date or creator means no filtering.
        if (BaseActivity.isNotBlank(OverTimeTabFragmentActivity.unDealcreatedate)) {
            map.put("createDate", OverTimeTabFragmentActivity.unDealcreatedate);
        }

        if (BaseActivity.isNotBlank(OverTimeTabFragmentActivity.unDealcreatorIdentityId)) {
            map.put("creatorId", OverTimeTabFragmentActivity.unDealcreatorIdentityId);
        }
        // The page number is captured at send time so the callbacks can tell whether the shared
        // page has since moved.
        final int requestPage = OverTimeTabFragmentActivity.unDealPage;
        map.put("page", OverTimeTabFragmentActivity.unDealPage + "");
        // Ten rows per page. The total stored from the response is compared with the page number
        // in onLoadMore.
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("status", "PENDING");
        // Users with the show-all permission use the show-all endpoint. Everyone else uses the
        // review list. The leader id from preferences is sent in both cases.
        boolean overtimeRecordApp_showAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_showAll, MyApplication.mPermissions);
        String url = Api.overtimeRecordApp_reviewList;
        if (overtimeRecordApp_showAll) url = Api.overtimeRecordApp_showAll;
        map.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, OverTimeRecordActivity.OverTimeRecordModel.class, new HttpAbstractSub<OverTimeRecordActivity.OverTimeRecordModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == OverTimeTabFragmentActivity.unDealPage && requestPage > 1) {
                    OverTimeTabFragmentActivity.unDealPage--;
                }
            }

            @Override
            public void onSuccess(OverTimeRecordActivity.OverTimeRecordModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > OverTimeTabFragmentActivity.unDealPage) {
                    return;
                }
                // A page-1 result replaces the list, so refreshes and filter changes never append
                // to old rows.
                if (requestPage == 1 && datas != null) datas.clear();
                if (model != null) {
                    // The total is updated on every response, so the load-more limit follows the
                    // latest filters.
                    OverTimeTabFragmentActivity.unDealTotal = model.getTotal();
                    List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> rows = model.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                    // The host gets the record count from the response, not the number of rows
                    // loaded so far.
                    mListener.onFragmentUnDeal(model.getRecords() + "");
                }

                // An empty list always hides the batch button. A non-empty list shows it only with
                // the single-solve permission.
                if (datas.size() == 0) {
                    btnAllagreeOvertime.setVisibility(View.GONE);
                } else {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_oneSolved, MyApplication.mPermissions)) {
                        btnAllagreeOvertime.setVisibility(View.VISIBLE);
                    } else {
                        btnAllagreeOvertime.setVisibility(View.GONE);
                    }
                }
                engineeringAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Binds each overtime record to a card showing creator, type, start and end time, status and
     * creation date, with a button that opens the detail screen.
     */
    class OverTimeAdapter extends BaseQuickAdapter<OverTimeRecordActivity.OverTimeRecordModel.RowsBean, BaseViewHolder> {


        public OverTimeAdapter(int layoutResId, @Nullable List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public OverTimeAdapter(@Nullable List<OverTimeRecordActivity.OverTimeRecordModel.RowsBean> data) {
            super(data);
        }

        public OverTimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OverTimeRecordActivity.OverTimeRecordModel.RowsBean item) {
            helper.getView(R.id.view_topline);

            TextView tvCreatorName = helper.getView(R.id.tv_creatorname);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvOvertimeStartTime = helper.getView(R.id.tv_overtimeStartTime);
            TextView tvOvertimeEndTime = helper.getView(R.id.tv_overtimeEndTime);

            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvCreateDate = helper.getView(R.id.tv_xiangmu_bianhao);

            tvCreatorName.setText(item.getCreatorName());
            // Maps the type code to a label prefix. An unknown or null code leaves the prefix
            // empty, so only the suffix is shown.
            String overtimeType = item.getOvertimeType();
            String leixing = "";
            if ("WEEKDAY".equals(overtimeType)) {
                leixing = "工作日";
            } else if ("WEEKEND".equals(overtimeType)) {
                leixing = "周末";
            } else if ("HOLIDAY".equals(overtimeType)) {
                leixing = "节假日";
            }
            tvType.setText(leixing + "加班");
            String ovdate = "";
            // Keeps only the part before the first space, which is the date portion of a date-time
            // string. A null date gives an empty string.
            if (item.getOvertimeDate() != null) {
                if (item.getOvertimeDate().contains(" ")) {
                    ovdate = item.getOvertimeDate().split(" ")[0];
                } else {
                    ovdate = item.getOvertimeDate();
                }
            }
            // If the start time holds a space, only the part after it is kept. That part is joined
            // to the overtime date and reformatted as yyyy/MM/dd HH:mm. A blank start time shows
            // an empty field.
            if (BaseActivity.isNotBlank(item.getOvertimeStartTime())) {
                String overtimeStartTime = item.getOvertimeStartTime();
                if (overtimeStartTime != null) {
                    if (overtimeStartTime.contains(" ")) {
                        overtimeStartTime = overtimeStartTime.split(" ")[1];
                    }
                } else {
                    overtimeStartTime = "";
                }

                tvOvertimeStartTime.setText(DateUtils.getYMDHMByPattern(ovdate + " " + overtimeStartTime, "yyyy/MM/dd HH:mm"));
            } else {
                tvOvertimeStartTime.setText("");
            }
            // The end time is built the same way as the start time, joined to the same overtime
            // date.
            if (BaseActivity.isNotBlank(item.getOvertimeEndTime())) {
                String overtimeEndTime = item.getOvertimeEndTime();
                if (overtimeEndTime != null) {
                    if (overtimeEndTime.contains(" ")) {
                        overtimeEndTime = overtimeEndTime.split(" ")[1];
                    }
                } else {
                    overtimeEndTime = "";
                }
                tvOvertimeEndTime.setText(DateUtils.getYMDHMByPattern(ovdate + " " + overtimeEndTime, "yyyy/MM/dd HH:mm"));
            } else {
                tvOvertimeEndTime.setText("");
            }

            // Each of the four known status codes sets its own label and colour.
            String status = item.getStatus();
            if ("PENDING".equals(status)) {
                //待处理
                tvStatus.setText("待处理");
                tvStatus.setTextColor(Color.parseColor("#F22C2C"));
            } else if ("SOLVED".equals(status)) {
                //已通过
                tvStatus.setText("已通过");
                tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
            } else if ("REVOKE".equals(status)) {
                //已撤销
                tvStatus.setText("已撤销");
                tvStatus.setTextColor(Color.parseColor("#EDB305"));

            } else if ("REFUSE".equals(status)) {
                //已拒绝
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(Color.parseColor("#F71717"));
            }
            // Only the month and day of the creation date are shown.
            tvCreateDate.setText(DateUtils.getYMDHMByPattern(item.getCreateDate(), "MM/dd"));
            Button toDetail = helper.getView(R.id.btn_todetail);
            toDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row at the holder's current layout position, checked against the
                    // list size, so a click after the list has shrunk does nothing. The row is
                    // passed to the detail screen as a Serializable under the key "data".
                    if (datas != null && datas.size() > helper.getLayoutPosition()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) datas.get(helper.getLayoutPosition()));
                        openActivity(OverTimeDealDetailActivity.class, bundle);
                    }


                }
            });
        }
    }
}
