/*
 * Shows one project's participants in a swipe list, loaded ten at a time, and lets the user add,
 * replace or delete them through server calls. The project comes from the "data" extra in
 * initView. loadDataList fetches pages by its project number into datas, and the adapter renders
 * that list. The add button and a row tap both go through choosePlayer, which fetches candidates,
 * shows a picker dialog and hands the choice to savePlayer; a swipe delete goes to singleDelete. A
 * successful change does not edit the list locally: it resets page to 1 and reloads through
 * initData.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DialogUtil;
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

/**
 * 编辑参与人员：项目("data")的参与人列表。添加参与人、点击一条更换人员、左滑删除。
 * Opened only for projects the user may edit and that are not complete.
 */
public class AddCanyurenActivity extends MySwipeBackActivity {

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
    SwipeMenuRecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * The project being edited. It stays null when the intent has no "data" extra; then
     * loadDataList returns without a request and choosePlayer shows an error toast.
     */
    XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean rowsBean = null;
    private CanYuRenEditAdapter leaveAdapter;
    /**
     * The list the adapter was built on. It is filled and cleared in place, and
     * notifyDataSetChanged follows, so it must stay the same instance for the life of the
     * activity.
     */
    private List<CanYuRenYuanListActivity.CanYuRenListModel.RowsBean> datas;
    /**
     * page is the last requested page, counting from 1. total is the server's total from the last
     * accepted reply. Load-more compares the two to decide whether to request another page.
     */
    private int page = 1, total = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_canyuren;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("参与人员");
        btnSave.setText("添加参与人");
        Intent intent = getIntent();
        if (intent != null) {
            rowsBean = (XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean) intent.getSerializableExtra("data");
        }
        // setsrf creates datas and setAdapter hands it to the adapter, so this order makes the
        // adapter share the list that later loads fill.
        setsrf();
        setAdapter();
    }

    @Override
    protected void initData() {
        // Refresh, load-more and every successful add, update or delete come back here, and it
        // loads whatever page currently holds.
        loadDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Taps on the add button within 1000 ms of each other are dropped, so one quick
                // double tap opens one picker. Passing null means the choice is added as a new
                // participant.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save, 1000)) {
                    choosePlayer(null);
                }
                break;
        }
    }

    /**
     * Sets up a row-level swipe menu with a single delete item, an empty-state view and
     * tap-to-replace, all over the shared datas list.
     */
    private void setAdapter() {
        leaveAdapter = new CanYuRenEditAdapter(R.layout.item_inspection_position, datas);
        rcyInfo.setLayoutManager(new MyLinearLayoutManager(mContext));
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddCanyurenActivity.this);
                // The delete button is 51 dp wide and as tall as the row.
                deleteItem.setText("删除").setBackground(new ColorDrawable(Color.rgb(0xFA, 0x6B, 0x67)))
                        .setTextColor(Color.WHITE).setTextSize(15)
                        .setWidth(UIUtils.dp2px(51)).setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
        rcyInfo.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                // The menu closes before anything else, and the adapter position is read from the
                // bridge so the delete targets the swiped row.
                swipeMenuBridge.closeMenu();
                int adapterPosition = swipeMenuBridge.getAdapterPosition();
                // The only menu item is the delete button.
                if (swipeMenuBridge.getPosition() == 0 && !XClickUtil.isFastDoubleClick(112, 1000)) {
                    singleDelete(adapterPosition);
                }
            }
        });
        // The adapter shows this full-size view while datas is empty, for example before the first
        // reply or after a refresh clears the list.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap swaps the participant for another person.
                if (datas != null && datas.size() > position) {
                    // Passing the tapped row makes savePlayer update that row by its id instead of
                    // adding a new one.
                    choosePlayer(datas.get(position));
                }
            }
        });
    }

    /**
     * Lists the people who can take part in the project. The pick is added as a new participant,
     * or, with a row given, replaces that row's participant.
     */
    private void choosePlayer(final CanYuRenYuanListActivity.CanYuRenListModel.RowsBean player) {
        if (rowsBean == null) {
            ToastUtils.showShortToast("数据异常，请重新进入本页面");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("projectNumber", rowsBean.getProjectNumber());
        // Candidates are queried by project number. When the reply or its data is null, no dialog
        // opens and nothing is shown.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSearchSaleProjectPlayer, map, CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.class, new HttpAbstractSub<CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel>() {
            @Override
            public void onSuccess(CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel model) {
                if (model != null && model.getData() != null) {
                    // The final copy is captured by the dialog listener, which uses it to map the
                    // chosen id back to a name.
                    final ArrayList<CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.DataBean> list = new ArrayList<>(model.getData());
                    DialogUtil.showCanYuRenDialog("参与人列表", false, mContext, null, list, new DialogUtil.OnEndListener() {
                        @Override
                        public void onEnd(String playerId) {
                            // The name stays empty when playerId is null or matches no candidate.
                            // When several entries share the id, the last one wins because the
                            // loop does not stop.
                            String playerName = "";
                            for (int i = 0; i < list.size(); i++) {
                                if (playerId != null && playerId.equals(list.get(i).getPlayerId())) {
                                    playerName = list.get(i).getPlayerName();
                                }
                            }
                            // The player captured from choosePlayer decides the call: null adds a
                            // participant, and a row replaces that row's participant.
                            savePlayer(player, playerId, playerName);
                        }
                    });
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Only choosePlayer calls this, after its null check, so rowsBean is non-null here.
     */
    private void savePlayer(CanYuRenYuanListActivity.CanYuRenListModel.RowsBean player, String playerId, String playerName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("projectNumber", rowsBean.getProjectNumber());
        map.put("projectName", rowsBean.getProjectName());
        map.put("playerId", playerId);
        map.put("playerName", playerName);
        // The same status value is sent on both add and update.
        map.put("status", "ACTIVITY");
        String url = Api.saleProjectInfoApp_addSaleProjectPlayer;
        if (player != null) {
            map.put("id", player.getId());
            // An update differs from an add in two ways: it goes to a different endpoint and
            // carries the row id.
            url = Api.saleProjectInfoApp_updateSaleProjectPlayer;
        }
        // Captured as final so the callback can pick the matching success or failure toast.
        final boolean isAdd = player == null;
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
            @Override
            public void onSuccess(RowsModel model) {
                // The call counts as a success only when data is at least 1. For example, 1
                // passes, while 0 or a null data shows the failure toast.
                if (model != null && model.getData() != null && model.getData() >= 1) {
                    ToastUtils.showShortToast(isAdd ? "添加参与人成功" : "修改参与人成功");
                    // Setting page to 1 makes loadDataList clear datas before adding the reply, so
                    // the reloaded list replaces the old one.
                    page = 1;
                    initData();
                } else {
                    ToastUtils.showShortToast(isAdd ? "添加参与人失败" : "修改参与人失败");
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    private void singleDelete(int adapterPosition) {
        // Returns silently when the position is no longer inside datas.
        if (datas == null || datas.size() <= adapterPosition) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", datas.get(adapterPosition).getId());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_deleteSaleProjectPlayer, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
            @Override
            public void onSuccess(BaseModel basemodel) {
                // Any successful reply shows the toast and reloads from page 1.
                ToastUtils.showShortToast("删除成功");
                page = 1;
                initData();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Creates datas and resets page, then wires refresh and load-more. Both listeners change page
     * and call initData.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // The list ignores touches while a refresh or a load is running. Auto load-more is off, so
        // the next page loads only when the user pulls.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with page 3 and total 3 the user gets the no-more-data toast and no
                // request is sent.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                } else {
                    page++;
                    initData();
                    // The indicator is closed right after the request starts, not when its reply
                    // arrives.
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list empties at once, so the empty view shows until the page 1 reply
                // arrives.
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
        if (rowsBean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // A snapshot of the page being asked for, which lets the callbacks tell whether page has
        // moved since the request.
        final int requestPage = page;
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("projectNumber", rowsBean.getProjectNumber());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectPlayer, map, CanYuRenYuanListActivity.CanYuRenListModel.class, new HttpAbstractSub<CanYuRenYuanListActivity.CanYuRenListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(CanYuRenYuanListActivity.CanYuRenListModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    return;
                }
                // A page 1 reply replaces the whole list, and any later page is appended. For
                // example, page 2 adds rows 11–20 after rows 1–10.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (model != null) {
                    // Every accepted reply overwrites total, including one with no rows.
                    total = model.getTotal();
                    List<CanYuRenYuanListActivity.CanYuRenListModel.RowsBean> rows = model.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Renders each participant as a numbered name with the project name below, like the read-only
     * list.
     */
    class CanYuRenEditAdapter extends BaseQuickAdapter<CanYuRenYuanListActivity.CanYuRenListModel.RowsBean, BaseViewHolder> {

        public CanYuRenEditAdapter(int layoutResId, @Nullable List<CanYuRenYuanListActivity.CanYuRenListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CanYuRenYuanListActivity.CanYuRenListModel.RowsBean item) {
            TextView tv1Name = helper.getView(R.id.tv1_name);
            TextView tvInspectionNum = helper.getView(R.id.tv_inspection_num);
            // Numbers come from the layout position plus 1, so the first row reads "1." followed
            // by the name.
            tv1Name.setText(helper.getLayoutPosition() + 1 + "." + checkText(item.getPlayerName()));
            tvInspectionNum.setText("项目:" + checkText(item.getProjectName()));
            tvInspectionNum.setTextColor(Color.parseColor("#666666"));
        }
    }
}
