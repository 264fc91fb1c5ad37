/*
 * Shows a paged list of the signed-in employee's trip requests, all held in one shared list,
 * datas. setsrf creates it, setAdapter hands it to the adapter, loadDataList fills it from each
 * reply, and the refresh listener clears it. initView prepares the paging state, the refresh
 * layout and the adapter in that order, and initData requests the page held in page.
 * Pull-to-refresh goes back to page 1, a pull-up adds one page until page reaches the page count
 * from the last reply, and onResume reloads page 1 when the app-wide reload flag is set. Rows open
 * the detail screen through toDetail, which checks a permission first, and the nested model
 * classes describe the parsed reply.
 */
package com.sylelix.erp.view.module.approval.business_trip;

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
 * Lists the current user's business trip requests, ten per page, with pull-to-refresh and manual
 * load-more. A row or its button opens BusinessTripDetailActivity when the user holds
 * businessTripReportApp_get.
 */
public class BusinessTripRecordActivity extends MySwipeBackActivity {

    //请求接口添加的参数
    private int page = 1;
    /**
     * page is the 1-based page the next request asks for, and total is the page count from the
     * latest reply; because total starts at 1, a pull-up before any reply stops at page 1.
     */
    private int total = 1;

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
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Rows shown by the adapter, kept page after page in reply order; it is created in setsrf and
     * is null until then.
     */
    private List<BusinessTripRecordModel.RowsBean> datas;
    private BusinessTripRecordListAdapter leaveAdapter;

    @Override
    protected void initView() {
        setTitle();
        // Resets paging so a recreated screen starts again from the first page.
        page = 1;
        total = 1;
        // setsrf must run before setAdapter because it creates datas; in the other order,
        // setAdapter would hand the adapter a null list.
        setsrf();
        setAdapter();
    }

    public void setTitle() {
        tvTitle.setText("外出");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_trip_record;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initData() {
        // Every load path ends here (first show, refresh, load-more and resume), and each one asks
        // for the page currently held in page.
        loadDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_back click handler through the generated binding
        // class once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BusinessTripDetailActivity sets the flag when it closes, for example after a revoke.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            // Page 1 makes onSuccess clear datas and replace it, instead of appending a second
            // copy of page 1 after the rows already shown.
            page = 1;
            initData();
            // The flag is cleared after the load starts, so the reload runs once each time the
            // flag is set.
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void toDetail(int position) {
        //获取外出详细信息
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_get, MyApplication.mPermissions)) {
            // The size check skips a position that a refresh has left pointing past the end of an
            // emptied datas, which would otherwise throw.
            if (datas != null && datas.size() > position) {
                Bundle bundle = new Bundle();
                // The whole row is put under the key "data"; RowsBean is Serializable so that a
                // Bundle can carry it.
                bundle.putSerializable("data", datas.get(position));
                openActivity(BusinessTripDetailActivity.class, bundle);
            }
        } else {
            ToastUtils.showShortToast("您无权限进入详情");
        }
    }

    /**
     * Binds each RowsBean of datas into item_over_time_record; adapter positions equal indexes
     * into datas because no header is added.
     */
    class BusinessTripRecordListAdapter extends BaseQuickAdapter<BusinessTripRecordModel.RowsBean, BaseViewHolder> {

        public BusinessTripRecordListAdapter(int layoutResId, @Nullable List<BusinessTripRecordModel.RowsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Shows the trip's start and end time, its status and the month/day it was filed.
         */
        @Override
        protected void convert(final BaseViewHolder helper, BusinessTripRecordModel.RowsBean item) {
            TextView tv_type = helper.getView(R.id.tv_type);
            TextView tv_overtimeStartTime = helper.getView(R.id.tv_overtimeStartTime);
            TextView tv_overtimeEndTime = helper.getView(R.id.tv_overtimeEndTime);
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_xiangmu_bianhao = helper.getView(R.id.tv_xiangmu_bianhao);
            tv_type.setText("外出");
            // DateUtils reformats the raw start and end strings as year/month/day with 24-hour
            // time.
            tv_overtimeStartTime.setText(DateUtils.getYMDHMByPattern(item.getTripStartTime(), "yyyy/MM/dd HH:mm"));
            tv_overtimeEndTime.setText(DateUtils.getYMDHMByPattern(item.getTripEndTime(), "yyyy/MM/dd HH:mm"));
            String status = item.getStatus();
            // Maps the server's status codes to labels, and three of them also set a text colour:
            // PENDING amber, SOLVED green and REFUSE red.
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
            // tv_xiangmu_bianhao shows the filing date as month/day only, for example 03/15.
            tv_xiangmu_bianhao.setText(DateUtils.getYMDHMByPattern(item.getCreateDate(), "MM/dd"));

            Button btn_todetail = helper.getView(R.id.btn_todetail);
            btn_todetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, so a recycled button
                    // opens the row it shows now, not the one it was first bound to.
                    toDetail(helper.getLayoutPosition());
                }
            });
        }
    }

    private void setAdapter() {
        // Built over datas, the list that is later changed in place, which is why every change is
        // followed by notifyDataSetChanged.
        leaveAdapter = new BusinessTripRecordListAdapter(R.layout.item_over_time_record, datas);
        MyLinearLayoutManager manager1 = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager1);
        // The adapter shows this view while datas is empty; it is inflated without a parent, so it
        // gets MATCH_PARENT params here to fill the list area.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);

        // Puts a 10 dp gap in basic_bgcolor between rows, converted to pixels for the current
        // screen density.
        rcyInfo.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        // A tap on the row and a tap on its button both go through toDetail and its permission
        // check.
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toDetail(position);
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // The content ignores touches while a refresh or load-more runs, and auto load-more is
        // off, so a new page is requested only on an explicit pull-up.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops at the last page: with total 3, a pull-up at page 2 requests page 3, and
                // the next pull-up only shows the toast.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                page++;
                initData();
                // The footer closes right after the request is sent; the new rows appear later,
                // when onSuccess runs.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the visible list at once; page 1 also makes onSuccess clear datas again
                // before it adds the fresh rows.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    /**
     * One page of ten of the user's own requests; revoked ones are left out.
     */
    private void loadDataList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Captures the page this request asks for, to compare with page when the reply arrives,
        // since refreshes and pull-ups can change page in the meantime.
        final int requestPage = page;
        paramsMap.put("page", page + "");
        // Ten rows per page; sidx and sord are sent as empty strings.
        paramsMap.put("rows", "10");
        paramsMap.put("sidx", "");
        paramsMap.put("sord", "");
        // Filters by the employee id stored in SpUtils under empIdentityId, and sends an empty
        // string when none is saved.
        paramsMap.put("creatorId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        paramsMap.put("status", "PENDING,REFUSE,SOLVED");

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.businessTripReportApp_list, paramsMap, BusinessTripRecordModel.class, new HttpAbstractSub<BusinessTripRecordModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    // Example: page 2 is loaded, a pull-up sets page to 3, the request fails, and
                    // page returns to 2; if a refresh has reset page to 1 first, 3 is not 1 and
                    // page is left alone.
                    page--;
                }
            }

            @Override
            public void onSuccess(BusinessTripRecordModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    return;
                }
                // A page-1 reply replaces the list, which matters for onResume because its reload
                // does not clear datas first.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (model != null) {
                    // Each reply overwrites total, so a later reply can raise or lower the limit
                    // that onLoadMore checks.
                    total = model.getTotal();
                    List<BusinessTripRecordModel.RowsBean> rows = model.getRows();
                    // Null or empty rows add nothing, but the adapter is still notified, so an
                    // empty list shows the no-data view.
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Reply of the business trip lists (list, reviewList, showAll). records is the row count the
     * badges show, total the page count.
     */
    public static class BusinessTripRecordModel extends BaseModel {

        /**
         * Read-only fields filled when the reply is parsed into this class; this screen reads only
         * total and rows.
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
            // Prints the model as JSON through JsonUtil, so logs show every field.
            return JsonUtil.objectToJson(this);
        }

        /**
         * One business trip request. Serializable because it goes whole to the detail screens.
         */
        public static class RowsBean implements Serializable {

            /**
             * Read-only values from the reply: tripStartTime, tripEndTime and createDate are date
             * strings handed to DateUtils, and status holds one of the codes mapped in convert.
             */
            private String id;
            private String tripNumber;
            private String creatorId;
            private String creatorName;
            private String createDate;
            private String createDeptName;
            private String empIdentityId;
            private String tripStartTime;
            private String tripEndTime;
            private String duringHours;
            private String address;
            private String reason;
            private String leaderIdentityId;
            private String leaderName;
            private String leaderRemark;
            private String status;

            public String getId() {
                return id;
            }

            public String getTripNumber() {
                return tripNumber;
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

            public String getCreateDeptName() {
                return createDeptName;
            }

            public String getEmpIdentityId() {
                return empIdentityId;
            }

            public String getTripStartTime() {
                return tripStartTime;
            }

            public String getTripEndTime() {
                return tripEndTime;
            }

            public String getDuringHours() {
                return duringHours;
            }

            public String getAddress() {
                return address;
            }

            public String getReason() {
                return reason;
            }

            public String getLeaderIdentityId() {
                return leaderIdentityId;
            }

            public String getLeaderName() {
                return leaderName;
            }

            public String getLeaderRemark() {
                return leaderRemark;
            }

            public String getStatus() {
                return status;
            }

            @Override
            public String toString() {
                // Same JSON form as the outer model, so a single row can be logged on its own.
                return JsonUtil.objectToJson(this);
            }
        }
    }
}
