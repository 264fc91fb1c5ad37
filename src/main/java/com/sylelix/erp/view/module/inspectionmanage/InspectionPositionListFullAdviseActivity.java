/*
 * Shows the inspection positions counted under one sub-report item as a swipeable list, where the
 * user can open a position to write or read advice, or swipe a row to delete it. initView reads
 * the report number, check type, status and selected item from the launching Intent and sets the
 * title. It then calls setsrf, which creates the shared list and the refresh handlers, before
 * setAdapter builds the adapter over that same list. loadDataList fetches the full list from the
 * countList endpoint and refills it in place. initData delegates to it, and it also runs on
 * pull-to-refresh, on load-more, after a delete, and in onResume when the application-wide
 * count-list flag is set. parentStatus decides throughout whether the screen is read-only:
 * ARCHIVED or NOT_ARCHIVED hides counts, withholds delete and sends taps to the detail screen.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.CountListModel;
import com.sylelix.erp.model.SchoolPatrolReportAppGetPatrolSubReportModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InspectionPositionListFullAdviseActivity extends MySwipeBackActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        // The layout must contain every id bound below, plus ll_nodata, which is looked up by
        // hand.
        return R.layout.activity_inspection_position_list;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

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
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.rcy_info)
    SwipeMenuRecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;

    private PositionAdapter leaveAdapter;
    /**
     * This list is shared with the adapter. It is created in setsrf and then only cleared and
     * refilled, and is replaced only if it is still null, so notifyDataSetChanged sees the new
     * rows.
     */
    private List<CountListModel.DataBean> datas;
    SchoolPatrolReportAppGetPatrolSubReportModel.DataBean parentData;
    String reportVersion = "";
    String checkType = "";
    /**
     * The selected check item. Its title feeds the header and its id is sent as secondItemCode2 on
     * every load, so the data extra must be present.
     */
    SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean listBean;
    View ll_nodata;

    /**
     * page and total drive only the load-more guard; loadDataList sends no page number and always
     * returns the full list.
     */
    private int page = 1;
    private int total = 1;
    String isReported = "false";
    /**
     * The report status from the caller; ARCHIVED and NOT_ARCHIVED make the screen read-only.
     */
    String parentStatus = "";
    String reportNumber = "";
    String secondItemCode3 = "";

    @Override
    protected void initView() {
        // Defaults are reset before the extras are read, so values from an earlier initialisation
        // of this instance do not carry over. An extra that is missing from the Intent still
        // replaces its default with null, because getStringExtra returns null for absent keys.
        reportVersion = "";
        checkType = "";
        page = 1;
        total = 1;
        isReported = "false";
        parentStatus = "";
        reportNumber = "";
        secondItemCode3 = "";

        // The empty-state container is found directly rather than through ButterKnife;
        // loadDataList shows either it or the list.
        ll_nodata = findViewById(R.id.ll_nodata);
        Intent intent = getIntent();

        if (intent != null) {
            parentStatus = intent.getStringExtra("parentStatus");
            checkType = intent.getStringExtra("checkType");
            reportVersion = intent.getStringExtra("reportVersion");

            parentData = (SchoolPatrolReportAppGetPatrolSubReportModel.DataBean) intent.getSerializableExtra("parentData");
            listBean = (SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean) intent.getSerializableExtra("data");
            reportNumber = intent.getStringExtra("reportNumber");
            isReported = intent.getStringExtra("isReported");
            // setTitle runs only when an Intent exists, and it needs listBean from the data extra.
            setTitle();
        }
        // setsrf must come before setAdapter, because it creates datas and the adapter is built
        // over that exact list.
        setsrf();
        setAdapter();
    }

    private void setAdapter() {
        leaveAdapter = new PositionAdapter(R.layout.item_inspection_position, datas);

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);// 布局管理器。
        // Each row gets one right-side delete item; the click listener below relies on it sitting
        // at menu position 0.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {// 创建菜单：
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(InspectionPositionListFullAdviseActivity.this);
                deleteItem.setText("删除").setBackground(new ColorDrawable(Color.rgb(250, 107, 103)))

                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(UIUtils.dp2px(51))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }
        };
        // The swipe menu is attached only when three things hold: the check type is QD, RD or XF,
        // the user has that type's delete permission, and the report is in neither archived
        // status. Any other check type leaves rows without a menu.
        if ("QD".equals(checkType)) {//权限&状态
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_QD, MyApplication.mPermissions)
                    && !"ARCHIVED".equals(parentStatus)
                    && !"NOT_ARCHIVED".equals(parentStatus)) {
                rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
            }
        } else if ("RD".equals(checkType)) {//权限&状态
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_RD, MyApplication.mPermissions)
                    && !"ARCHIVED".equals(parentStatus)
                    && !"NOT_ARCHIVED".equals(parentStatus)) {
                rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
            }
        } else if ("XF".equals(checkType)) {//权限&状态
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_XF, MyApplication.mPermissions)
                    && !"ARCHIVED".equals(parentStatus)
                    && !"NOT_ARCHIVED".equals(parentStatus)) {
                rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
            }
        }
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {//点击响应的侧滑菜单
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) { // 先关闭菜单
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
                int position = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
                // The right menu has a single item, so a tap on it arrives with menuPosition 0 and
                // goes to singleDelete; the else branch only shows a debug toast.
                if (menuPosition == 0) {
                    // The delete is skipped when XClickUtil reports the tap as a fast repeat, so
                    // one swipe does not send the request twice.
                    if (!XClickUtil.isFastDoubleClick(112, 1000)) {
                        singleDelete(position);
                    }
                } else {
                    ToastUtils.debugShortToast("删除成功");
                }
            }
        };
        // These are the same conditions as for the menu creator, so the listener is attached
        // exactly when the menu is.
        if ("QD".equals(checkType)) {//权限&状态
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_QD, MyApplication.mPermissions)
                    && !"ARCHIVED".equals(parentStatus)
                    && !"NOT_ARCHIVED".equals(parentStatus)) {
                rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
            }
        } else if ("RD".equals(checkType)) {//权限&状态
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_RD, MyApplication.mPermissions)
                    && !"ARCHIVED".equals(parentStatus)
                    && !"NOT_ARCHIVED".equals(parentStatus)) {
                rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
            }
        } else if ("XF".equals(checkType)) {//权限&状态
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_XF, MyApplication.mPermissions)
                    && !"ARCHIVED".equals(parentStatus)
                    && !"NOT_ARCHIVED".equals(parentStatus)) {
                rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
            }
        }
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the end, for example a tap that lands just after
                // a refresh has cleared datas.
                if (datas != null && datas.size() > position) {
                    CountListModel.DataBean dataBean = datas.get(position);
                    // Archived reports open the read-only detail screen with the row and the
                    // report version; otherwise the suggestion editor opens and also receives
                    // checkType.
                    if (("ARCHIVED".equals(parentStatus)) || ("NOT_ARCHIVED".equals(parentStatus))) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", dataBean);
                        bundle.putString("reportVersion", reportVersion);
                        openActivity(ReportedDetailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", dataBean);
                        bundle.putString("reportVersion", reportVersion);
                        bundle.putString("checkType", checkType);
                        openActivity(WriteSuggestionActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void singleDelete(int position) {
        // position is the swipe bridge's adapter position and indexes datas directly, since the
        // adapter shows that list one row per entry.
        CountListModel.DataBean countListDataBean = datas.get(position);
        HashMap<String, String> map = new HashMap<>();
        // The sub-report number comes from the row itself, not from the screen's reportNumber.
        map.put("patrolSubReportNumber", countListDataBean.getPatrolReportNumber());
        map.put("checkPosition", countListDataBean.getPosition());
        map.put("secondItemCode2", countListDataBean.getSecondItemCode2());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_deleteByCheckPosition_XJ, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // After a successful delete the whole list is fetched again rather than removing
                // the row locally, so the numbering and counts come from the server.
                ToastUtils.showShortToast("删除成功");
                loadDataList();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    // 标题去掉末尾三个字符
    private void setTitle() {
        // For example, a title of "ABCDEFG" shows as "ABCD". A title shorter than three characters
        // gives a negative end index, and substring throws.
        tvTitle.setText(listBean.getTitle().substring(0, listBean.getTitle().length() - 3));
    }

    private void setsrf() {
        // Creates the list the adapter will share and resets paging to the first page.
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srfInfo.setDisableContentWhenLoading(true);//是否在加载更多的时候禁止列表的操作
        srfInfo.setEnableAutoLoadMore(false);//关闭自动加载功能
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载 页数++
                // page and total are both 1 after initView, so the first pull-up lands here and
                // only shows the all-loaded toast.
                if (total == page) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // Otherwise the page is advanced and the list reloaded. finishLoadMore is called
                // at once, without waiting for the request.
                page++;
                initData();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新 页数重置
                // Clearing and notifying first empties the screen right away, and the request then
                // refills the same list. finishRefresh returns while the request is still in
                // flight.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    @Override
    protected void initData() {
        loadDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application-wide count-list flag is used up here: one reload, then the flag is
        // cleared so later resumes do not reload again.
        if (MyApplication.getInstance().isCountList()) {
            loadDataList();
            MyApplication.getInstance().setCountList(false);
        }
    }

    /**
     * Sends reportNumber and the selected item's id, and always replaces the whole list with the
     * response.
     */
    private void loadDataList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("patrolSubReportNumber", reportNumber);
        map.put("secondItemCode2", listBean.getId());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_countList, map, CountListModel.class, new HttpAbstractSub<CountListModel>() {
            @Override
            public void onSuccess(CountListModel countListModel) {
                // datas is cleared in place rather than replaced, which keeps the adapter's
                // reference valid.
                if (datas != null) {
                    datas.clear();
                } else {
                    datas = new ArrayList<>();
                }
                // A null response leaves the list empty and the visibility unchanged. An empty or
                // missing data list swaps the RecyclerView for the no-data view.
                if (null != countListModel) {
                    List<CountListModel.DataBean> data = countListModel.getData();
                    if (data != null && data.size() > 0) {
                        datas.addAll(data);
                        ll_nodata.setVisibility(View.GONE);
                        rcyInfo.setVisibility(View.VISIBLE);
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                        rcyInfo.setVisibility(View.GONE);
                    }
                }
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to its window.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // Sets the application-wide flag before the base class handles the pause.
        MyApplication.getInstance().setPositionListFullAdvise(true);
        super.onPause();
    }

    @OnClick({R.id.iv_back, R.id.iv_noData, R.id.left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * An adapter over CountListModel rows. It reads parentStatus from the enclosing activity on
     * every bind, so a change in status shows after the next notify.
     */
    class PositionAdapter extends BaseQuickAdapter<CountListModel.DataBean, BaseViewHolder> {

        public PositionAdapter(int layoutResId, @Nullable List<CountListModel.DataBean> data) {
            super(layoutResId, data);
        }

        public PositionAdapter(@Nullable List<CountListModel.DataBean> data) {
            super(data);
        }

        public PositionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CountListModel.DataBean item) {
            TextView tv1Name = helper.getView(R.id.tv1_name);
            TextView item_inspection = helper.getView(R.id.tv_inspection_num);
            // Java evaluates this left to right and adds before concatenating: layout position 0
            // with the position name "A" gives "1.A".
            tv1Name.setText(helper.getLayoutPosition() + 1 + "." + item.getPosition());
            item_inspection.setText(item.getNumber());
            // Both branches set visibility because row views are recycled; a row bound while
            // archived must not stay hidden once the status changes.
            if ("ARCHIVED".equals(parentStatus) || "NOT_ARCHIVED".equals(parentStatus)) {
                item_inspection.setVisibility(View.GONE);
            } else {
                item_inspection.setVisibility(View.VISIBLE);
            }
        }
    }

}
