/*
 * Shows a read-only list of one project's participants, ten per request, with pull-to-refresh and
 * manual load-more. It also holds the reply models that AddCanyurenActivity reuses for its list
 * and its candidate picker. initView reads the project from the "data" extra, then setsrf creates
 * datas and wires the refresh layout, and setAdapter binds the list. initData calls loadDataList,
 * which fills datas by project number. The page and total fields are shared between the refresh
 * listener and the request callbacks: they decide whether load-more asks for another page and
 * which replies are kept.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 参与人员列表(只读)：项目("data")的参与人，10条一页。
 */
public class CanYuRenYuanListActivity extends MySwipeBackActivity {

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
     * The project whose participants are listed. It is null when the extra is missing, and then no
     * request is made.
     */
    XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean rowsBean = null;
    private CanYuRenAdapter leaveAdapter;
    /**
     * Shared with the adapter and changed in place by refresh and the load callbacks.
     */
    private List<CanYuRenListModel.RowsBean> datas;
    /**
     * page is the last requested page, counting from 1, and total is the server's figure from the
     * last accepted reply. Load-more stops once page reaches total.
     */
    private int page = 1, total = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_can_yu_ren_yuan_list;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("参与人员");
        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean) intent.getSerializableExtra("data");
        }
        // setsrf must run first, because it creates the datas list that setAdapter passes to the
        // adapter.
        setsrf();
        setAdapter();
    }

    @Override
    protected void initData() {
        // This single loader serves the first load, refresh and load-more, and reads the current
        // page each time.
        loadDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void setAdapter() {
        leaveAdapter = new CanYuRenAdapter(R.layout.item_inspection_position, datas);
        rcyInfo.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The adapter shows this full-size view whenever datas is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        // Auto load-more is off, so another page is requested only when the user pulls up.
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once page has reached total, the user gets a toast and no request is sent;
                // otherwise page advances by one before the load starts.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                } else {
                    page++;
                    initData();
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and resetting page before the load makes the page 1 reply
                // rebuild the list from scratch.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    private void loadDataList() {
        // Without a project there is nothing to list.
        if (rowsBean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Captured so the callbacks can compare it with page after a refresh or a load-more has
        // changed page.
        final int requestPage = page;
        map.put("page", page + "");
        // Each request asks for ten rows of the project, with empty sort fields.
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("projectNumber", rowsBean.getProjectNumber());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectPlayer, map, CanYuRenListModel.class, new HttpAbstractSub<CanYuRenListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    // For example, if page 3 fails while page is still 3, page drops back to 2, so
                    // the next pull asks for page 3 again.
                    page--;
                }
            }

            @Override
            public void onSuccess(CanYuRenListModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    // For example, a load-more sets page to 3 and a refresh then sets it back to
                    // 1. The late page 3 reply has requestPage 3, which is greater than 1, so it
                    // is dropped.
                    return;
                }
                // A page 1 reply replaces the list, and any later page is appended.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (model != null) {
                    total = model.getTotal();
                    List<CanYuRenListModel.RowsBean> rows = model.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Renders each participant as a numbered name with the project below.
     */
    class CanYuRenAdapter extends BaseQuickAdapter<CanYuRenListModel.RowsBean, BaseViewHolder> {

        public CanYuRenAdapter(int layoutResId, @Nullable List<CanYuRenListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CanYuRenListModel.RowsBean item) {
            TextView tv1Name = helper.getView(R.id.tv1_name);
            TextView tvInspectionNum = helper.getView(R.id.tv_inspection_num);
            // Numbers come from the layout position plus 1, so the first row reads "1." followed
            // by the name.
            tv1Name.setText(helper.getLayoutPosition() + 1 + "." + checkText(item.getPlayerName()));
            tvInspectionNum.setText("项目:" + checkText(item.getProjectName()));
            tvInspectionNum.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Reply of listSaleProjectPlayer: the participants of one project.
     */
    public static class CanYuRenListModel extends BaseModel {

        /**
         * The paging fields of the reply. Of these, only total is read here, to limit load-more.
         */
        private int records;
        private int total;
        private int page;
        /**
         * The participants on the returned page; this may be null or empty, and then nothing is
         * appended.
         */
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
            // Prints the model as JSON.
            return JsonUtil.objectToJson(this);
        }

        public static class RowsBean {

            /**
             * The row's own id, which the update and delete calls use to identify the participant.
             */
            private String id;
            private String projectNumber;
            private String projectName;
            /**
             * Identifies the person taking part, as distinct from the row id.
             */
            private String playerId;
            private String playerName;

            public String getId() {
                return id;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }
        }
    }

    /**
     * Reply of listSearchSaleProjectPlayer: the people who can take part in a project, shown by
     * DialogUtil.showCanYuRenDialog.
     */
    public static class ListSearchSaleProjectPlayerModel extends BaseModel {

        /**
         * The candidate list. When it is null, choosePlayer opens no dialog.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        public static class DataBean {

            /**
             * The dialog reports the chosen playerId, and the caller looks up playerName in this
             * list.
             */
            private String playerId;
            private String playerName;

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }
        }
    }
}
