/*
 * Shows the tracking history of an after-sale ticket as a read-only list. initView reads two
 * serializable extras from the launching intent: "data", which holds the ticket's record list and
 * status, and "parentData", the list row from which a synthetic "Submit" entry is built and put
 * first. The records live in datas, which the adapter holds by reference, so initView fills that
 * list and then calls notifyDataSetChanged. A header shows the time from the first record to the
 * last, but only for tickets whose status is SOLVED or REVOKE. Pull-to-refresh and load-more are
 * both switched off, so the list never reloads on its own.
 */
package com.sylelix.erp.view.module.postsale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppAllListModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟踪记录
 */
public class TrackingRecordsActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_consume_time)
    TextView tvConsumeTime;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    /**
     * The ticket row passed in as "parentData"; when present it supplies the creator, remark and
     * date of the synthetic first record.
     */
    AftermarketTicketAppAllListModel.RowsBean rowsBean;

    /**
     * Built in setAdapter over the same datas list, so changes to datas appear after a notify
     * call.
     */
    private TrackingRecordAdapter leaveAdapter;

    /**
     * 跟踪记录数据
     */
    private List<AftermarketTicketAppGetModel.DataBean.RecordListBean> datas;


    //第几页数据
    private int page = 1;
    private int total = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_tracking_records;
    }

    /**
     * Order matters: setsrf creates datas before setAdapter hands it to the adapter, and both must
     * run before records are added below.
     */
    @Override
    protected void initView() {
        tvTitle.setText("跟踪记录");
        setsrf();
        setAdapter();
        // Stays empty when there is no "data" extra, which makes the elapsed time hidden because
        // only SOLVED and REVOKE show it.
        String status = "";
        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (AftermarketTicketAppAllListModel.RowsBean) intent.getSerializableExtra("parentData");
            //移除所有数据
            AftermarketTicketAppGetModel.DataBean data = (AftermarketTicketAppGetModel.DataBean) intent.getSerializableExtra("data");
            // Cleared so the list holds only this ticket's records before the synthetic entry is
            // inserted.
            datas.clear();
            if (data != null) {
                List<AftermarketTicketAppGetModel.DataBean.RecordListBean> recordList = data.getRecordList();
                if (recordList != null && recordList.size() > 0) {
                    datas.addAll(recordList);
                }
                status = data.getStatus();

            }
            // code == "Submit"
            if (rowsBean != null) {
                // Built from the list row rather than taken from the server records; index 0 makes
                // the submission the start point of the elapsed-time interval below.
                AftermarketTicketAppGetModel.DataBean.RecordListBean bean = new AftermarketTicketAppGetModel.DataBean.RecordListBean();
                bean.setRemark(rowsBean.getRemark());
                bean.setEmpName(rowsBean.getCreatorName());
                bean.setOperateTypetNote("提交问题");
                bean.setCreateDate(rowsBean.getCreateDate());
                bean.setOperateTypeCode("Submit");
                datas.add(0, bean);
            }
            // The elapsed time needs two records: it runs from the first entry, usually the
            // submission, to the last one. With a single record or none there is no interval.
            // The dates are on a 24-hour clock (HH); "hh" read 12:xx as 00:xx.
            if (datas.size() >= 2) {
                tvConsumeTime.setText(
                        DateUtils.getDayHours(datas.get(0).getCreateDate(), datas.get(datas.size() - 1).getCreateDate(), "yyyy-MM-dd HH:mm:ss")
                );
                tvConsumeTime.setVisibility(View.VISIBLE);
                // Visibility depends on status, not on the record count: for example, three
                // records with status "PROCESSING" give a computed text that stays hidden, while
                // the same records with "SOLVED" show it.
                if ("SOLVED".equals(status)) {
                    tvConsumeTime.setVisibility(View.VISIBLE);
                } else if ("REVOKE".equals(status)) {
                    tvConsumeTime.setVisibility(View.VISIBLE);
                } else {
                    tvConsumeTime.setVisibility(View.GONE);
                }
            } else {
                // With fewer than two records, this text is set but kept GONE.
                tvConsumeTime.setText("暂无用时记录");
                tvConsumeTime.setVisibility(View.GONE);
            }
            // Needed because datas was changed in place after the adapter was created; without it
            // the list would keep its empty view.
            leaveAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Besides creating the shared list, switches off both refresh and load-more, so the list shows
     * only what the intent carried.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);//如果内容正在刷新，请禁用下拉
        srfInfo.setDisableContentWhenLoading(true);//如果内容正在加载，请禁用上拉
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setEnableLoadMore(false);
        srfInfo.setEnableRefresh(false);
        setTouchListener(rcyInfo, srfInfo);
    }

    private void setAdapter() {
        leaveAdapter = new TrackingRecordAdapter(R.layout.item_tracking_records, datas);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);

        // Shown by the adapter while datas is empty, for example when the activity starts without
        // extras; -1 makes it fill the list both ways.
        View inflate = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        leaveAdapter.setEmptyView(inflate);

        rcyInfo.setAdapter(leaveAdapter);

        //添加分割线
        rcyInfo.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 15), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));

        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only iv_back acts, closing the screen; a tap on the title does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    class TrackingRecordAdapter extends BaseQuickAdapter<AftermarketTicketAppGetModel.DataBean.RecordListBean, BaseViewHolder> {
        public TrackingRecordAdapter(int layoutResId, @Nullable List<AftermarketTicketAppGetModel.DataBean.RecordListBean> data) {
            super(layoutResId, data);
        }

        public TrackingRecordAdapter(@Nullable List<AftermarketTicketAppGetModel.DataBean.RecordListBean> data) {
            super(data);
        }

        public TrackingRecordAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AftermarketTicketAppGetModel.DataBean.RecordListBean item) {
            ImageView ivCheck = (ImageView) helper.getView(R.id.iv_check);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            TextView tvDealMethod = (TextView) helper.getView(R.id.tv_deal_method);
            TextView tvRemark = (TextView) helper.getView(R.id.tv_remark);
            TextView tvDatetime = (TextView) helper.getView(R.id.tv_datetime);

            tvName.setText(item.getEmpName());
            // A blank or null remark still shows the bare "备注:" label, and a present remark is
            // trimmed, so "  ok " shows as "备注:ok".
            if (!TextUtils.isEmpty(item.getRemark())) {
                tvRemark.setText("备注:" + item.getRemark().trim());
            } else {
                tvRemark.setText("备注:");
            }
            tvDatetime.setText(item.getCreateDate());
            String code = item.getOperateTypeCode();
            // Assignment and order taking append the successor's name to the note, so note "指派给"
            // with successor "Li" shows "指派给Li".
            if ("APPOIN".equals(code)) {
                // 指派维修
                tvDealMethod.setText(item.getOperateTypetNote() + item.getSuccessorName());
                tvRemark.setVisibility(View.VISIBLE);
            } else if ("PROCESSED".equals(code)) {
                // Processed rows show a fixed label and ignore the server note.
                tvDealMethod.setText("已处理");
                tvRemark.setVisibility(View.VISIBLE);
            } else if ("Submit".equals(code)) {
                tvDealMethod.setText(item.getOperateTypetNote());
                tvRemark.setVisibility(View.VISIBLE);
            } else if ("REVOKE".equals(code)) {
                // 撤销
                tvDealMethod.setText(item.getOperateTypetNote() + item.getCreatorName());
                tvRemark.setVisibility(View.VISIBLE);
            } else if ("ORDER_TAKING".equals(code)) {
                tvDealMethod.setText(item.getOperateTypetNote() + item.getSuccessorName());
                tvRemark.setVisibility(View.VISIBLE);
            } else {
                // This branch leaves the remark's visibility as the layout or the recycled view
                // already has it.
                tvDealMethod.setText(item.getOperateTypetNote());
            }


        }
    }

    /**
     * 内部类 跟踪记录
     */
    public static class TrackingRecordBean {
        private int id;
        private String name;
        private String targetPerson;
        private String remark;
        private String datetime;

        public TrackingRecordBean() {
        }

        public TrackingRecordBean(int id, String name, String targetPerson, String remark, String datetime) {
            this.id = id;
            this.name = name;
            this.targetPerson = targetPerson;
            this.remark = remark;
            this.datetime = datetime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTargetPerson() {
            return targetPerson;
        }

        public void setTargetPerson(String targetPerson) {
            this.targetPerson = targetPerson;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        @Override
        public String toString() {
            return "TrackingRecordBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", targetPerson='" + targetPerson + '\'' +
                    ", remark='" + remark + '\'' +
                    ", datetime='" + datetime + '\'' +
                    '}';
        }
    }

    /**
     * Returning true asks the base activity for dark status-bar text.
     */
    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }
}
