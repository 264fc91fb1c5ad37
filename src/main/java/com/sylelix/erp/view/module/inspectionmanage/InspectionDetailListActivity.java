/*
 * Shows the checked items of one inspection position, each marked normal or abnormal. initView
 * reads the position bean, report version and check type from the intent. It then titles the
 * screen with the position and sets up pull-to-refresh and the list adapter. initData posts the
 * report number, position and item code to the status-list endpoint and replaces the list with the
 * reply, and tapping a row opens InspectionEditFormActivity for that item. Flags on MyApplication
 * link this screen to others: onResume reloads when the statusList flag is set, and onPause sets
 * the countList flag.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CountListModel;
import com.sylelix.erp.model.StatusListModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目列表
 */
public class InspectionDetailListActivity extends MySwipeBackActivity {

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
    /**
     * datas is the same list object the adapter wraps, so each response clears and refills it in
     * place and then notifies the adapter.
     */
    private List<StatusListModel.DataBean> datas;
    private DetailAdapter leaveAdapter;
    /**
     * Both start at 1. The request in loadDataList sends neither value.
     */
    private int page = 1, total = 1;

    CountListModel.DataBean positionBean;
    /**
     * These defaults stand until initView reads the extras. A missing extra makes the value null.
     */
    String reportVersion = "3", checkType = "";

    @Override
    protected void initView() {
        page = 1;
        total = 1;
        Intent intent = getIntent();
        if (intent != null) {
            // The screen needs a "data" extra, because loadDataList and onResume call methods on
            // positionBean.
            positionBean = (CountListModel.DataBean) intent.getSerializableExtra("data");
            reportVersion = intent.getStringExtra("reportVersion");
            checkType = intent.getStringExtra("checkType");
        }
        // setsrf must run before setAdapter, because it creates the datas list that the adapter is
        // built on.
        setTitle();
        setsrf();
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setTitle() {
        if (positionBean != null) {
            tvTitle.setText(positionBean.getPosition());
        }
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;

        // The content can't be touched while a refresh is running.
        srfInfo.setDisableContentWhenRefresh(true);
        //设置 加载更多时不能够操作内容视图
        srfInfo.setDisableContentWhenLoading(true);
        //设置是否开启自动加载
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stops here once page equals total. total is only ever set to 1, and
                // initView, setsrf, onRefresh and onResume all set page to 1, so a pull-up from
                // the first page ends at this toast.
                if (total == page) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                page++;
                initData();
                refreshLayout.finishLoadMore(true);//传入false表示加载失败

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // The list is cleared and the adapter notified first, so the old rows disappear at
                // once, before the reload.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();

                page = 1;

                initData();
                // finishRefresh is called as soon as initData returns, not from the response
                // callback.
                refreshLayout.finishRefresh(true);//传入false表示刷新失败
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    private void setAdapter() {
        leaveAdapter = new DetailAdapter(R.layout.item_inspection_position, datas);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);
        View inflate = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        // Inflating with a null parent drops the layout's own root params, so full-size params are
        // set by hand before the empty view is attached.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(inflate);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int i) {
                // Ignores a tap whose index is past the current list, for example right after a
                // refresh has cleared it.
                if (datas != null && datas.size() > i) {
                    Intent intent;
                    intent = new Intent(mContext, InspectionEditFormActivity.class);
                    intent.putExtra("reportVersion", reportVersion);
                    // The tapped DataBean is cast to Serializable so it can travel as the "data"
                    // extra, along with the version and check type this screen received.
                    intent.putExtra("data", (Serializable) datas.get(i));
                    intent.putExtra("checkType", checkType);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {

        loadDataList();

    }

    //刷新返回
    @Override
    protected void onResume() {
        super.onResume();
        // When the statusList flag is set, a non-empty updated position name replaces the bean's
        // position before reloading. For example, a stored "A" and an updated "B" make the request
        // send checkPosition "B".
        if (MyApplication.getInstance().isStatusList()) {
            String updateRecordPosition = MyApplication.getInstance().getUpdateRecordPosition();
            if (!TextUtils.isEmpty(updateRecordPosition) && !updateRecordPosition.equals(positionBean.getPosition())) {
                positionBean.setPosition(updateRecordPosition);
            }
            // Clearing the pending name and then the flag means the next resume does not reload
            // again.
            MyApplication.getInstance().setUpdateRecordPosition("");
            page = 1;
            initData();
            MyApplication.getInstance().setStatusList(false);
        }

    }

    @Override
    protected void onPause() {
        // The flag is set on every pause, including when the edit form opens and when this screen
        // finishes.
        MyApplication.getInstance().setCountList(true);
        super.onPause();
    }

    private void loadDataList() {
        HashMap hashMap = new HashMap();
        hashMap.put("patrolReportNumber", positionBean.getPatrolReportNumber());
        hashMap.put("checkPosition", positionBean.getPosition());
        hashMap.put("secondItemCode2", positionBean.getSecondItemCode2());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_statusList, hashMap, StatusListModel.class, new HttpAbstractSub<StatusListModel>() {

            @Override
            public void onSuccess(StatusListModel model) {
                // The list is cleared in place when it exists. A null model or null data leaves it
                // empty after the clear.
                if (datas != null) {
                    datas.clear();
                } else {
                    datas = new ArrayList<>();
                }
                if (model != null && model.getData() != null) {
                    datas.addAll(model.getData());
                }

                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_detail_list;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds each status row, showing secondItemName3 as the name and the status as a label.
     */
    class DetailAdapter extends BaseQuickAdapter<StatusListModel.DataBean, BaseViewHolder> {

        public DetailAdapter(int layoutResId, @Nullable List<StatusListModel.DataBean> data) {
            super(layoutResId, data);
        }

        public DetailAdapter(@Nullable List<StatusListModel.DataBean> data) {
            super(data);
        }

        public DetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, StatusListModel.DataBean item) {
            TextView tv_name = helper.getView(R.id.tv1_name);
            TextView tv_inspection_num = helper.getView(R.id.tv_inspection_num);
            tv_name.setText(item.getSecondItemName3());
            String status = item.getStatus();
            // "NORMAL" shows 正常 in grey and "ABNORMAL" shows 异常 in red. Any other value, including
            // null, empties the label and leaves its text color as it was.
            if ("NORMAL".equals(status)) {
                tv_inspection_num.setText("正常");
                tv_inspection_num.setTextColor(Color.parseColor("#666666"));
            } else if ("ABNORMAL".equals(status)) {
                tv_inspection_num.setText("异常");
                tv_inspection_num.setTextColor(Color.parseColor("#ff696a"));
            } else {
                tv_inspection_num.setText("");
            }

        }
    }

    /**
     * A serializable pair of an int id and a detail string, with a no-argument constructor and a
     * two-field constructor. toString prints both fields.
     */
    public static class DetailBean implements Serializable {

        private int id;
        private String detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public DetailBean() {
        }

        public DetailBean(int id, String detail) {
            this.id = id;
            this.detail = detail;
        }

        @Override
        public String toString() {
            return "DetailBean{" +
                    "id=" + id +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }
}
