/*
 * Shows the inspection positions and their counts for one sub-report item, fetched from the
 * countList endpoint. Users who have the delete permission for the current check type can swipe a
 * row to delete it. initView reads the intent extras and sets the title. It then calls setsrf,
 * which creates the shared datas list, and after that setAdapter, which hands that same list to
 * the adapter. This is why setsrf must run first. loadDataList refills datas in place and notifies
 * the adapter. It runs from initData, from pull-to-refresh and load-more, after a successful
 * delete, and from onResume when the app-wide count-list flag is set. Tapping a row opens the
 * detail list for that row.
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
import com.sylelix.erp.model.PatrolSubReportAppAddModel;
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

public class InspectionPositionListActivity extends MySwipeBackActivity {
  @BindView(R.id.left_back)
  ImageView leftBack;
  @BindView(R.id.iv_back)
  ImageView ivBack;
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
  /**
   * Looked up by id in initView rather than bound. It is shown in place of the list when countList
   * returns no rows.
   */
  View ll_nodata;
  private PositionAdapter leaveAdapter;
  /**
   * onLoadMore compares page with total. Both start at 1, so a first load-more immediately shows
   * the "all data" toast and stops.
   */
  private int page = 1;
  private int total = 1;
  /**
   * Created in setsrf and used as the adapter's backing list. loadDataList clears and refills this
   * same object, so the adapter keeps seeing the current rows.
   */
  private List<CountListModel.DataBean> datas;
  String subReportNumber = "";
  String subReportNumber2 = "";
  String schoolReportNumber = "";
  String checkType = "";
  PatrolSubReportAppAddModel.DataBean.CheckItemBean parentData;

  String secondItemCode3 = "";
  PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean listBean;
  String reportVersion = "3";
  @Override
  protected boolean setStatusBarFontColorIsBlack() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Only iv_back is handled here. The other two ids reach the switch and do nothing.
   */
  @OnClick({R.id.iv_back, 2131231074, 2131231044})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_inspection_position_list;
  }

  @Override
  protected void initView() {
    // The fields are reset before the extras are read, so values from an earlier intent cannot
    // carry over. getStringExtra returns null for a missing key, so reportVersion can end up null
    // instead of "3".
    ll_nodata = findViewById(R.id.ll_nodata);
    page = 1;
    total = 1;
    subReportNumber = "";
    subReportNumber2 = "";
    schoolReportNumber = "";
    checkType = "";
    secondItemCode3 = "";
    reportVersion = "3";
    Intent intent = getIntent();
    if (intent != null) {
      subReportNumber = intent.getStringExtra("subReportNumber");
      checkType = intent.getStringExtra("checkType");
      parentData =
          (PatrolSubReportAppAddModel.DataBean.CheckItemBean)
              intent.getSerializableExtra("parentData");
      listBean =
          (PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean)
              intent.getSerializableExtra("data");
      reportVersion = intent.getStringExtra("reportVersion");

      // The title comes from the parentData extra and is set only when an intent is present.
      setTitle();
    }

    // setsrf must run before setAdapter, because it creates the datas list that the adapter is
    // built over.
    setsrf();
    setAdapter();
  }

  private void setAdapter() {

    leaveAdapter = new PositionAdapter(R.layout.item_inspection_position, datas);
    MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
    rcyInfo.setLayoutManager(manager);
    // Each row gets one red delete item on its right side. That makes it menu position 0 in the
    // click listener below.
    SwipeMenuCreator mSwipeMenuCreator =
        new SwipeMenuCreator() {
          @Override
          public void onCreateMenu(
              SwipeMenu leftMenu, final SwipeMenu rightMenu, int adapterPosition) {
            SwipeMenuItem delItem = new SwipeMenuItem(InspectionPositionListActivity.this);
            // 各种文字和图标属性设置。
            delItem
                .setText("删除")
                .setBackground(new ColorDrawable(Color.rgb(250, 107, 103)))
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(UIUtils.dp2px(51))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 添加菜单到右侧。
            rightMenu.addMenuItem(delItem);
          }
        };

    // 只有具备删除权限时才显示侧滑菜单
    if ("QD".equals(checkType)) {
      // The swipe menu is attached only for check types QD, RD and XF, and only when the matching
      // delete permission is present. Any other check type gets no menu.
      if (MyApplication.getInstance()
          .isExistPermission(
              mContext, MyApplication.deleteByCheckPosition_QD, MyApplication.mPermissions)) {
        rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
      }
    } else if ("RD".equals(checkType)) {
      if (MyApplication.getInstance()
          .isExistPermission(
              mContext, MyApplication.deleteByCheckPosition_RD, MyApplication.mPermissions)) {
        rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
      }
    } else if ("XF".equals(checkType)) {
      if (MyApplication.getInstance()
          .isExistPermission(
              mContext, MyApplication.deleteByCheckPosition_XF, MyApplication.mPermissions)) {
        rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
      }
    }
    SwipeMenuItemClickListener mMenuItemClickListener =
        new SwipeMenuItemClickListener() {
          @Override
          public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // The delete item is the only menu item, so it is position 0. The else branch only
            // shows a debug toast.
            if (menuPosition == 0) {
              // A second delete tap that falls inside the window tracked under this key is
              // ignored, so one swipe cannot send two delete requests.
              if (XClickUtil.isFastDoubleClick(112, 1000)) {
                return;
              }
              singleDelete(adapterPosition);

            } else {
              ToastUtils.debugShortToast("删除成功");
            }
          }
        };
    // The click listener is attached under the same conditions as the menu creator, so menu clicks
    // exist only where the menu is shown.
    if ("QD".equals(checkType)) {
      if (MyApplication.getInstance()
          .isExistPermission(
              mContext, MyApplication.deleteByCheckPosition_QD, MyApplication.mPermissions)) {
        rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
      }
    } else if ("RD".equals(checkType)) {
      if (MyApplication.getInstance()
          .isExistPermission(
              mContext, MyApplication.deleteByCheckPosition_RD, MyApplication.mPermissions)) {
        rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
      }
    } else if ("XF".equals(checkType)) {
      if (MyApplication.getInstance()
          .isExistPermission(
              mContext, MyApplication.deleteByCheckPosition_XF, MyApplication.mPermissions)) {
        rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
      }
    }

    rcyInfo.setAdapter(leaveAdapter);
    leaveAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The bounds check skips taps that arrive after a refresh has emptied datas but before
            // the new rows arrive.
            if (datas != null && datas.size() > position) {
              CountListModel.DataBean dataBeannew = datas.get(position);
              Bundle bundle = new Bundle();
              bundle.putSerializable("data", dataBeannew);
              bundle.putString("reportVersion", reportVersion);
              bundle.putString("checkType", checkType);
              // The row's data, the report version and the check type are passed on, so the detail
              // screen shows the same report context.
              openActivity(InspectionDetailListActivity.class, bundle);
            }
          }
        });
  }

  /**
   * Deletes one row by sending that row's report number, position and secondItemCode2 to the
   * server. On success it reloads the whole list instead of removing the row locally.
   */
  private void singleDelete(int position) {
    CountListModel.DataBean dataBean = datas.get(position);
    HashMap<String, String> params = new HashMap<>();
    params.put("patrolSubReportNumber", dataBean.getPatrolReportNumber());
    params.put("checkPosition", dataBean.getPosition());
    params.put("secondItemCode2", dataBean.getSecondItemCode2());

    OkhttpGsonUtils.getInstance()
        .postJsonDataWithLog(
            mContext,
            Api.schoolPatrolReportApp_deleteByCheckPosition,
            params,
            BaseModel.class,
            new HttpAbstractSub<BaseModel>() {
              @Override
              public void onSuccess(BaseModel model) {
                ToastUtils.showShortToast("删除成功");
                loadDataList();
              }
            },
            UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
  }

  private void setTitle() {
    tvTitle.setText(parentData.getTitle());
  }

  private void setsrf() {
    datas = new ArrayList<>();
    page = 1;
    // 刷新时禁止操作内容
    srfInfo.setDisableContentWhenRefresh(true);
    // 加载时禁止操作内容
    srfInfo.setDisableContentWhenLoading(true);
    // 禁用自动加载更多
    srfInfo.setEnableAutoLoadMore(false);
    srfInfo.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // finishLoadMore is called right away, before the asynchronous request returns, so the
            // footer closes without waiting for data.
            if (total == page) {
              showToast("已是全部数据");
              refreshLayout.finishLoadMore(true);
              return;
            }
            page++;
            initData();
            refreshLayout.finishLoadMore(true);
          }

          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The old rows are cleared and the adapter notified first, so they disappear at once.
            // finishRefresh is likewise called before the response arrives.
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
    // The flag is cleared after the reload, so one setting of the flag causes exactly one reload
    // on a later resume.
    if (MyApplication.isCountList()) {
      page = 1;
      initData();
      MyApplication.getInstance().setCountList(false);
    }
  }

  private void loadDataList() {
    HashMap<String, String> params = new HashMap<>();
    params.put("patrolSubReportNumber", subReportNumber);
    // The second-level item code comes from the ListBean extra "data", so that extra must be
    // present for the list to load.
    params.put("secondItemCode2", listBean.getParentItemId());
    OkhttpGsonUtils.getInstance()
        .postJsonDataWithLog(
            mContext,
            Api.schoolPatrolReportApp_countList,
            params,
            CountListModel.class,
            new HttpAbstractSub<CountListModel>() {
              @Override
              public void onSuccess(CountListModel model) {
                // datas is cleared even when the response carries no rows. This keeps stale rows
                // from staying on screen.
                if (datas != null) {
                  datas.clear();
                } else {
                  datas = new ArrayList<>();
                }
                // If the model is null, the list is empty but the visibility of the list and the
                // no-data view is left as it was.
                if (model != null) {
                  List<CountListModel.DataBean> data = model.getData();
                  if (data != null && data.size() > 0) {
                    datas.addAll(data);
                    ll_nodata.setVisibility(View.GONE);
                    rcyInfo.setVisibility(View.VISIBLE);
                  } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    rcyInfo.setVisibility(View.GONE);
                  }
                }
                // The adapter is notified in every branch, because datas has changed in each of
                // them.
                leaveAdapter.notifyDataSetChanged();
              }
            },
            UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
  }

  /**
   * Binds each CountListModel.DataBean to an item_inspection_position row, showing a numbered
   * position name and its count.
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
    protected void convert(BaseViewHolder helper, CountListModel.DataBean item) {

      TextView tv1_name = (TextView) helper.getView(R.id.tv1_name);
      TextView tv_inspection_num = (TextView) helper.getView(R.id.tv_inspection_num);
      // Integer addition runs before string concatenation here. For example, layout position 0
      // with position "A" becomes 0 + 1 = 1 and then "1.A", so numbering starts at 1.
      tv1_name.setText(helper.getLayoutPosition() + 1 + "." + item.getPosition());
      tv_inspection_num.setText(item.getNumber());
    }
  }
}
