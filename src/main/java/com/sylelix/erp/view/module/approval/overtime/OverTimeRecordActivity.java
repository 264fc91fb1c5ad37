/*
 * Shows the overtime requests created by the employee id stored under "empIdentityId" as a paged
 * list, with pull-to-refresh, pull-up load-more and a detail screen for a tapped row. initView
 * sets the title, builds the shared datas list and the refresh listeners in setsrf, then attaches
 * an adapter to that same list. initData runs loadDataList, which posts the page number, page size
 * and status filter, then merges the response into datas. The fields page and total are shared by
 * the refresh listeners and the network callbacks: refresh resets page to 1, load-more raises it
 * while it is below total, and the callbacks compare the page they asked for with the current page
 * to drop or roll back stale results. The nested model classes describe the list response and each
 * row, and a row is handed whole to the detail screen.
 */
package com.sylelix.erp.view.module.approval.overtime;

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
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout holds a title bar, a SmartRefreshLayout wrapping a RecyclerView of overtime rows, and
 * the root LinearLayout. All paging state lives in the page and total fields.
 */
public class OverTimeRecordActivity extends MySwipeBackActivity {

    //请求接口添加的参数
    private int page = 1;
    /**
     * Holds the total from the last list response (the page count, 0 when there are no rows), and
     * onLoadMore stops paging once page reaches it. It starts at 1, so load-more before any
     * response arrives reports that all data is shown.
     */
    private int total = 1;

    /**
     * The back arrow; the binding class routes its clicks to onViewClicked.
     */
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
    /**
     * Shows one card per row in datas, with a 10dp divider between cards.
     */
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    /**
     * Drives both pull-to-refresh and pull-up load-more; setsrf wires its listener.
     */
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Created in setsrf and passed to the adapter as its backing list, so the adapter shows
     * whatever loadDataList adds or clears here once notifyDataSetChanged runs. The row click
     * handlers also read from it by position.
     */
    private List<OverTimeRecordModel.RowsBean> datas;
    /**
     * Must exist before any refresh fires, because onRefresh calls notifyDataSetChanged on it.
     */
    private OverTimeRecordListAdapter leaveAdapter;

    /**
     * The order matters: setsrf creates datas before setAdapter hands that list to the adapter.
     * Reversing the two would give the adapter a null list, and later loads would fill a list it
     * never sees.
     */
    @Override
    protected void initView() {
        // Sets the fixed title text "加班".
        setTitle();
        // Resets paging so the first request asks for page 1, which the success callback treats as
        // a full replacement of the list.
        page = 1;
        total = 1;
        setsrf();
        setAdapter();
    }

    public void setTitle() {
        tvTitle.setText("加班");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Supplies the layout that holds the views bound by the binding class.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_over_time_record;
    }

    /**
     * Returning true asks the base activity for dark status-bar text.
     */
    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Each load, whether first, refresh or load-more, goes through here and requests whatever page
     * the page field currently holds.
     */
    @Override
    protected void initData() {
        loadDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When another screen has set the application-wide reload flag, this reloads the list from
     * page 1 on return. It then clears the flag, so the reload happens once per request rather
     * than on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            // Setting page to 1 makes the success callback clear the old rows instead of appending
            // to them.
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    /**
     * Closes the screen when the back arrow is tapped.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds one overtime row into item_over_time_record. It shows the type label, start and end
     * times, a coloured status and the creation date, and wires the detail button.
     */
    class OverTimeRecordListAdapter extends BaseQuickAdapter<OverTimeRecordModel.RowsBean, BaseViewHolder> {

        public OverTimeRecordListAdapter(int layoutResId, @Nullable List<OverTimeRecordModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public OverTimeRecordListAdapter(@Nullable List<OverTimeRecordModel.RowsBean> data) {
            super(data);
        }

        public OverTimeRecordListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Called for each visible row. It maps the server codes for type and status to Chinese
         * labels and builds the time strings from two separate fields.
         */
        @Override
        protected void convert(BaseViewHolder helper, OverTimeRecordModel.RowsBean item) {
            View view_topline = helper.getView(R.id.view_topline);
            TextView tv_type = helper.getView(R.id.tv_type);
            TextView tv_overtimeStartTime = helper.getView(R.id.tv_overtimeStartTime);
            TextView tv_overtimeEndTime = helper.getView(R.id.tv_overtimeEndTime);
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_xiangmu_bianhao = helper.getView(R.id.tv_xiangmu_bianhao);

            // An unknown or null type leaves newType empty, so the label reads just "加班".
            String newType = "";
            String overtimeType = item.getOvertimeType();
            if ("WEEKDAY".equals(overtimeType)) {
                newType = "工作日";
            } else if ("WEEKEND".equals(overtimeType)) {
                newType = "周末";
            } else if ("HOLIDAY".equals(overtimeType)) {
                newType = "节假日";
            }
            // Shows "工作日加班", "周末加班" or "节假日加班" for the WEEKDAY, WEEKEND and HOLIDAY codes.
            tv_type.setText(newType + "加班");

            // 日期部分取自 overtimeDate，时间部分取自开始/结束时间
            String overtimeDate = "";
            // A null overtimeDate leaves the date part empty, so the combined string below starts
            // with a space.
            if (item.getOvertimeDate() != null) {
                // Only the part before the first space is kept. For example, "A B" yields "A", and
                // a value with no space is used whole.
                if (item.getOvertimeDate().contains(" ")) {
                    overtimeDate = item.getOvertimeDate().split(" ")[0];
                } else {
                    overtimeDate = item.getOvertimeDate();
                }
            }

            // With a blank start time the field is cleared rather than left with text from a
            // recycled row.
            if (isNotBlank(item.getOvertimeStartTime())) {
                String overtimeStartTime = "";
                if (item.getOvertimeStartTime() != null) {
                    if (item.getOvertimeStartTime().contains(" ")) {
                        // This takes the second token of a space-separated value as the time of
                        // day, for example "A B" gives "B". The date itself comes from
                        // overtimeDate, not from this field.
                        overtimeStartTime = item.getOvertimeStartTime().split(" ")[1];
                    } else {
                        overtimeStartTime = item.getOvertimeStartTime();
                    }
                }
                // Joins the date and time with one space and formats the result with DateUtils
                // using the pattern yyyy/MM/dd HH:mm.
                tv_overtimeStartTime.setText(DateUtils.getYMDHMByPattern(overtimeDate + " " + overtimeStartTime, "yyyy/MM/dd HH:mm"));
            } else {
                tv_overtimeStartTime.setText("");
            }
            // Uses the same rules as the start time: blank clears the view, otherwise the time
            // part is joined with overtimeDate.
            if (isNotBlank(item.getOvertimeEndTime())) {
                String overtimeEndTime = "";
                if (item.getOvertimeEndTime() != null) {
                    if (item.getOvertimeEndTime().contains(" ")) {
                        overtimeEndTime = item.getOvertimeEndTime().split(" ")[1];
                    } else {
                        overtimeEndTime = item.getOvertimeEndTime();
                    }
                }
                // Formats with the same yyyy/MM/dd HH:mm pattern as the start time.
                tv_overtimeEndTime.setText(DateUtils.getYMDHMByPattern(overtimeDate + " " + overtimeEndTime, "yyyy/MM/dd HH:mm"));
            } else {
                tv_overtimeEndTime.setText("");
            }

            // Maps status codes to labels: PENDING gives 审核中 in amber, SOLVED gives 已通过 in green,
            // REVOKE gives 已撤销, and REFUSE gives 已拒绝 in red.
            String status = item.getStatus();
            if ("PENDING".equals(status)) {
                tv_status.setText("审核中");
                tv_status.setTextColor(Color.parseColor("#EDB305"));
            } else if ("SOLVED".equals(status)) {
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#2BBF1F"));
            } else if ("REVOKE".equals(status)) {
                tv_status.setText("已撤销");
            } else if ("REFUSE".equals(status)) {
                tv_status.setText("已拒绝");
                tv_status.setTextColor(Color.parseColor("#F71717"));
            }
            // The view named tv_xiangmu_bianhao shows the creation date formatted by DateUtils
            // with the month/day pattern MM/dd.
            tv_xiangmu_bianhao.setText(DateUtils.getYMDHMByPattern(item.getCreateDate(), "MM/dd"));

            // The detail button repeats the whole-row click logic, so a tap on the button and a
            // tap on the row lead to the same screen.
            Button btn_todetail = ((Button) helper.getView(R.id.btn_todetail));
            // A fresh listener is set on every bind. It reads the holder's position at click time,
            // not at bind time, so it follows the row after items shift.
            btn_todetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取加班管理详细信息
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_get, MyApplication.mPermissions)) {
                        // The size check stops an out-of-range lookup when datas has shrunk since
                        // the row was drawn, for example after a refresh has just cleared it.
                        if (datas != null && datas.size() > helper.getLayoutPosition()) {
                            Bundle bundle = new Bundle();
                            // The row is passed under the key "data". RowsBean implements
                            // Serializable, which putSerializable needs.
                            bundle.putSerializable("data", datas.get(helper.getLayoutPosition()));
                            openActivity(OverTimeDetailActivity.class, bundle);
                        }
                    } else {
                        ToastUtils.showShortToast("您无权限进入详情");
                    }
                }
            });
        }

    }

    /**
     * Builds the adapter on the shared datas list, gives the RecyclerView its layout manager,
     * empty view and divider, then installs the row click handler.
     */
    private void setAdapter() {
        // Passing datas here, rather than a copy, is what lets loadDataList's addAll and clear
        // show up in the list.
        leaveAdapter = new OverTimeRecordListAdapter(R.layout.item_over_time_record, datas);
        MyLinearLayoutManager manager1 = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager1);
        // The empty view is inflated without a parent, so it gets no layout params from the XML.
        // The next line sets them to MATCH_PARENT so it fills the list area when there are no
        // rows.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);

        // The divider is 10dp high, converted to pixels, and drawn in basic_bgcolor.
        rcyInfo.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        // A row tap checks the overtimeRecordApp_get permission. With it, the row at that position
        // opens the detail screen; without it, the "您无权限进入详情" toast appears.
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取加班管理详细信息
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_get, MyApplication.mPermissions)) {
                    // Guards against a position past the end of datas, which can happen once a
                    // refresh has emptied the list.
                    if (datas != null && datas.size() > position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", datas.get(position));
                        openActivity(OverTimeDetailActivity.class, bundle);
                    }
                } else {
                    ToastUtils.showShortToast("您无权限进入详情");
                }
            }
        });
    }

    /**
     * Creates the shared list and configures the refresh layout. The content is blocked during
     * refresh and load, and auto load-more is off, so more rows load only on an explicit pull-up.
     */
    private void setsrf() {
        // Must run before setAdapter, which wraps this list.
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        // With auto load-more off, reaching the bottom of the list does not fetch the next page by
        // itself.
        srfInfo.setEnableAutoLoadMore(false);
        // Both callbacks only change page and start a request; the data itself is merged in
        // loadDataList's callbacks.
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once page has reached total, nothing more is requested. For example, with total
                // 3 and page 3 the toast "已是全部数据" appears and the indicator closes.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // The page is raised before the request. If it fails, onError steps it back down.
                page++;
                initData();
                // The indicator is closed right after the request is started, not from the
                // response callbacks.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared and the adapter notified at once, so the list shows
                // empty until page 1 arrives.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                // Resetting page to 1 makes the page-1 response replace the list. It also makes
                // onSuccess ignore any later-page response still pending from before the refresh.
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    /**
     * Posts a list request for the current page and merges the result into datas. The paging rules
     * live in the two callbacks.
     */
    private void loadDataList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The page is captured at send time so the callbacks can tell whether page has changed
        // since, through a refresh or another load-more.
        final int requestPage = page;
        paramsMap.put("page", page + "");
        // Ten rows per page, so each load-more adds at most ten rows.
        paramsMap.put("rows", "10");
        paramsMap.put("sidx", "");
        paramsMap.put("sord", "");
        // Filters to rows created by the id stored under "empIdentityId"; an empty string is sent
        // if nothing is stored.
        paramsMap.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        // Only these three statuses are requested.
        paramsMap.put("status", "PENDING,REFUSE,SOLVED");

        // The last argument is a log tag built from the current stack trace, naming this method.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_list, paramsMap, OverTimeRecordModel.class, new HttpAbstractSub<OverTimeRecordModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    // For example, a load-more that moved page from 2 to 3 and then failed sets
                    // page back to 2. A failed page-1 request leaves page at 1.
                    page--;
                }
            }

            @Override
            public void onSuccess(OverTimeRecordModel model) {
                // A page-1 response replaces the list and any later page is appended. For example,
                // three load-mores after a refresh leave up to 40 rows.
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    // For example, if a refresh set page to 1 while a page-3 request was pending,
                    // the page-3 response is dropped here.
                    return;
                }
                // The page-1 clear happens even when model is null, so a failed parse of page 1
                // still empties the list and shows the empty view.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (model != null) {
                    // total is taken from each response, so the limit in onLoadMore follows the
                    // latest server value.
                    total = model.getTotal();
                    List<OverTimeRecordModel.RowsBean> rows = model.getRows();
                    // A null or empty rows list adds nothing, but the adapter is still notified
                    // below.
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                // A single notify covers the clear and the append, because the adapter and this
                // method share the same list.
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Describes the list response. rows fills datas, total limits load-more, and records and page
     * are kept but not read in this screen.
     */
    public static class OverTimeRecordModel extends BaseModel {

        private int records;
        /**
         * Compared against the page field in onLoadMore to stop paging.
         */
        private int total;
        private int page;
        /**
         * Null or empty rows add nothing to datas.
         */
        private List<RowsBean> rows;

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Prints the whole model as JSON through JsonUtil.
         */
        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        /**
         * One overtime entry. It implements Serializable so that it can be put into the Bundle for
         * OverTimeDetailActivity.
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String creatorId;
            private String creatorName;
            private String createDeptId;
            private String createDeptNumber;
            private String createDeptName;
            /**
             * Shown in the list formatted by DateUtils with MM/dd.
             */
            private String createDate;
            private String updater;
            private String updateDate;
            private boolean delFlag;
            private String overtimeNumber;
            private String projectName;
            private String empId;
            private String empIdentityId;
            private String attendanceCardNo;
            private String empNo;
            private String empName;
            private String overtimeDate;//日期
            private String overtimeStartTime;//加班开始时间
            private String overtimeEndTime;//加班结束时间
            /**
             * Not shown in the list row; it reaches the detail screen only as part of the
             * serialized row.
             */
            private String duringHours;
            /**
             * The list maps the codes WEEKDAY, WEEKEND and HOLIDAY to labels; any other value gets
             * no prefix.
             */
            private String overtimeType;
            private String reason;
            private String leaderIdentityId;
            private String leaderName;
            private String leaderRemark;
            private String leaderAuditTime;
            /**
             * The list request asks only for PENDING, REFUSE and SOLVED, and the adapter also has
             * a label for REVOKE.
             */
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateDeptId() {
                return createDeptId;
            }

            public void setCreateDeptId(String createDeptId) {
                this.createDeptId = createDeptId;
            }

            public String getCreateDeptNumber() {
                return createDeptNumber;
            }

            public void setCreateDeptNumber(String createDeptNumber) {
                this.createDeptNumber = createDeptNumber;
            }

            public String getCreateDeptName() {
                return createDeptName;
            }

            public void setCreateDeptName(String createDeptName) {
                this.createDeptName = createDeptName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public String getOvertimeNumber() {
                return overtimeNumber;
            }

            public void setOvertimeNumber(String overtimeNumber) {
                this.overtimeNumber = overtimeNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getEmpId() {
                return empId;
            }

            public void setEmpId(String empId) {
                this.empId = empId;
            }

            public String getEmpIdentityId() {
                return empIdentityId;
            }

            public void setEmpIdentityId(String empIdentityId) {
                this.empIdentityId = empIdentityId;
            }

            public String getAttendanceCardNo() {
                return attendanceCardNo;
            }

            public void setAttendanceCardNo(String attendanceCardNo) {
                this.attendanceCardNo = attendanceCardNo;
            }

            public String getEmpNo() {
                return empNo;
            }

            public void setEmpNo(String empNo) {
                this.empNo = empNo;
            }

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public String getOvertimeDate() {
                return overtimeDate;
            }

            public void setOvertimeDate(String overtimeDate) {
                this.overtimeDate = overtimeDate;
            }

            public String getOvertimeStartTime() {
                return overtimeStartTime;
            }

            public void setOvertimeStartTime(String overtimeStartTime) {
                this.overtimeStartTime = overtimeStartTime;
            }

            public String getOvertimeEndTime() {
                return overtimeEndTime;
            }

            public void setOvertimeEndTime(String overtimeEndTime) {
                this.overtimeEndTime = overtimeEndTime;
            }

            public String getDuringHours() {
                return duringHours;
            }

            public void setDuringHours(String duringHours) {
                this.duringHours = duringHours;
            }

            public String getOvertimeType() {
                return overtimeType;
            }

            public void setOvertimeType(String overtimeType) {
                this.overtimeType = overtimeType;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getLeaderIdentityId() {
                return leaderIdentityId;
            }

            public void setLeaderIdentityId(String leaderIdentityId) {
                this.leaderIdentityId = leaderIdentityId;
            }

            public String getLeaderName() {
                return leaderName;
            }

            public void setLeaderName(String leaderName) {
                this.leaderName = leaderName;
            }

            public String getLeaderRemark() {
                return leaderRemark;
            }

            public void setLeaderRemark(String leaderRemark) {
                this.leaderRemark = leaderRemark;
            }

            public String getLeaderAuditTime() {
                return leaderAuditTime;
            }

            public void setLeaderAuditTime(String leaderAuditTime) {
                this.leaderAuditTime = leaderAuditTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Serializes the row with JsonUtil, the same as the outer model.
             */
            @Override
            public String toString() {
                return JsonUtil.objectToJson(this);
            }
        }
    }
}
