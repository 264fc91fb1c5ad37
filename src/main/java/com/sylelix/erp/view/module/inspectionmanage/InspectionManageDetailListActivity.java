/*
 * Shows the sub-reports of one patrol report and opens a detail screen for reported or unreported
 * entries. initView reads the parent report row from the intent extra "data", then builds the
 * title, the refresh layout and the adapter, in that order. initData posts the parent's
 * schoolReportNumber to the sub-list endpoint, and the response replaces the shared datas list in
 * place before the adapter is notified. onPause raises an application-wide flag and onResume
 * reloads when that flag is set, so returning to this screen refreshes the list.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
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
import com.sylelix.erp.model.SchoolPatrolReportAppListModel;
import com.sylelix.erp.model.SchoolPatrolReportAppSubListModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InspectionManageDetailListActivity extends MySwipeBackActivity {


  /**
   * ButterKnife fills these fields in onCreate, and each id must exist in the layout or binding
   * throws.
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
  @BindView(R.id.ll_search_condition)
  LinearLayout llSearchCondition;

  @BindView(R.id.tv_datetime)
  TextView tvDatetime;
  @BindView(R.id.rl_datetime)
  RelativeLayout rlDatetime;
  @BindView(R.id.rl_datetime_below)
  View rlDatetimeBelow;
  @BindView(R.id.tv_school)
  TextView tvSchool;
  @BindView(R.id.rl_school)
  RelativeLayout rlSchool;
  @BindView(R.id.rl_school_below)
  View rlSchoolBelow;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.rl_type)
  RelativeLayout rlType;
  @BindView(R.id.rl_type_below)
  View rlTypeBelow;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.rl_status)
  RelativeLayout rlStatus;
  @BindView(R.id.rcy_info)
  RecyclerView rcyInfo;
  @BindView(R.id.srf_info)
  SmartRefreshLayout srfInfo;
  @BindView(R.id.btn_exit)
  Button btnExit;
  /**
   * page is compared against total in onLoadMore. The endpoint returns everything in one response,
   * so total is reset to 1 on each success.
   */
  private int page = 1;
  private int total = 1;

  /**
   * The parent report row from the launching intent. Its schoolReportNumber is sent as the request
   * parameter, and its status is passed on as parentStatus when opening a detail screen.
   */
  SchoolPatrolReportAppListModel.RowsBean schoolPatrolReportApplistRowBean;

  @Override
  protected void onDestroy() {
    // Counters go back to their starting values before teardown.
    page = 1;
    total = 1;
    super.onDestroy();
  }

  @Override
  protected void initView() {
    page = 1;
    total = 1;
    // The extra stays unset, and the row null, when the intent carries no "data".
    Intent intent = getIntent();
    if(intent != null){
      schoolPatrolReportApplistRowBean = (SchoolPatrolReportAppListModel.RowsBean) intent.getSerializableExtra("data");
    }
    // setsrf must run before setAdapter, because setsrf creates the datas list that the adapter is
    // built around.
    setTitle();
    setsrf();
    setAdapter();

  }

  private void setAdapter() {
    // The adapter wraps this exact list object, which is why later code clears and refills it in
    // place instead of replacing it.
    leaveAdapter = new InspectionManageAdapter(R.layout.item_inspection_manage_detail, datas);
    MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
    rcyInfo.setLayoutManager(linearLayoutManager);
    // Shown by the adapter while datas is empty. It is inflated with no parent, so layout params
    // are set explicitly to fill the list area.
    View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    leaveAdapter.setEmptyView(view);
    rcyInfo.setAdapter(leaveAdapter);
    // Separates rows with a 15dp gap drawn in the background colour.
    rcyInfo.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 15), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
    // Row taps do nothing; navigation happens only through each row's detail button set up in
    // convert.
    leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
  }

  /**
   * Shared between loadHttpData, which clears and refills it, and the adapter, which renders it.
   */
  private List<SchoolPatrolReportAppSubListModel.DataBean> datas;
  private InspectionManageAdapter leaveAdapter;

  private void setTitle() {
    tvTitle.setText("巡检管理");
  }

  private void setsrf() {
    datas = new ArrayList<>();
    page = 1;
    srfInfo.setDisableContentWhenRefresh(true);//---下拉刷新时禁止操作内容视图---
    srfInfo.setDisableContentWhenLoading(true);//---上拉加载时禁止操作内容视图---
    // Load-more runs only on an explicit pull-up, not automatically when the list end is reached.
    srfInfo.setEnableAutoLoadMore(false);
    srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a successful load, total is 1 and page is 1, so a pull-up shows "已是全部数据"
        // and stops without another request.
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
        // Clearing and notifying first makes the empty view appear while page 1 is requested
        // again.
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
    loadHttpData();
  }

  private void loadHttpData() {
    HashMap<String, String> paramMap = new HashMap<>();
    // String concatenation turns the value into a String whatever its type. A null object would be
    // sent as the text "null".
    paramMap.put("schoolReportNumber", schoolPatrolReportApplistRowBean.getSchoolReportNumber() + "");
    // The final argument is a log tag built from the current stack trace, so logs name this
    // calling method.
    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_subList, paramMap, SchoolPatrolReportAppSubListModel.class, new HttpAbstractSub<SchoolPatrolReportAppSubListModel>() {
      @Override
      public void onSuccess(SchoolPatrolReportAppSubListModel result) {
        // Each response is the complete list, so old rows are removed first. Clearing keeps the
        // same list instance that the adapter holds.
        if (datas != null) {
          datas.clear();
        } else {
          datas = new ArrayList<>();
        }
        // A null result leaves the list empty, so the empty view appears after the notify below.
        if (result != null) {
          //---接口不分页---
          total = 1;
          List<SchoolPatrolReportAppSubListModel.DataBean> rows = result.getData();
          if (rows != null && rows.size() > 0)
            datas.addAll(rows);
        }
        leaveAdapter.notifyDataSetChanged();
      }
    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Only iv_back and btn_exit have an effect, and both close the screen. The other listed ids fall
   * through to the default branch.
   */
  @OnClick({R.id.iv_back,
      R.id.rl_datetime,
      R.id.rl_school,
      R.id.rl_type,
      R.id.rl_status,
      R.id.btn_exit
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //---头部---
      case R.id.iv_back:
      case R.id.btn_exit:
        this.finish();
        break;
      default:
        break;
    }
  }

  /**
   * A plain holder of id, district, school, type, status, datetime and number, with getters,
   * setters and a toString that lists every field.
   */
  class InspectionManageBean {

    private int id;
    private String district;
    private String school;
    private String type;
    private String status;
    private String datetime;
    private String no;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getDistrict() {
      return district;
    }

    public void setDistrict(String district) {
      this.district = district;
    }

    public String getSchool() {
      return school;
    }

    public void setSchool(String school) {
      this.school = school;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public String getDatetime() {
      return datetime;
    }

    public void setDatetime(String datetime) {
      this.datetime = datetime;
    }

    public String getNo() {
      return no;
    }

    public void setNo(String no) {
      this.no = no;
    }

    public InspectionManageBean(int id, String district, String school, String type, String status, String datetime, String no) {
      this.id = id;
      this.district = district;
      this.school = school;
      this.type = type;
      this.status = status;
      this.datetime = datetime;
      this.no = no;
    }

    public InspectionManageBean() {
    }

    @Override
    public String toString() {
      return "InspectionManageBean{" +
          "id=" + id +
          ", district='" + district + '\'' +
          ", school='" + school + '\'' +
          ", type='" + type + '\'' +
          ", status='" + status + '\'' +
          ", datetime='" + datetime + '\'' +
          ", no='" + no + '\'' +
          '}';
    }
  }

  /**
   * Declared as an inner (non-static) class so that convert can call the activity's openActivity
   * and read the parent row.
   */
  public class InspectionManageAdapter extends BaseQuickAdapter<SchoolPatrolReportAppSubListModel.DataBean, BaseViewHolder> {

    public InspectionManageAdapter(int layoutResId, @Nullable List<SchoolPatrolReportAppSubListModel.DataBean> data) {
      super(layoutResId, data);
    }

    public InspectionManageAdapter(@Nullable List<SchoolPatrolReportAppSubListModel.DataBean> data) {
      super(data);
    }

    public InspectionManageAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolPatrolReportAppSubListModel.DataBean item) {
      helper.setText(R.id.tv_district, item.getCountyNote());
      helper.setText(R.id.tv_no, item.getSubReportNumber());
      helper.setText(R.id.tv_school, item.getUnitName());
      // The type code is turned into a label by StringUtils, and "排查" is appended.
      helper.setText(R.id.tv_type,StringUtils.getTypeStrByType(item.getPatrolTypeCode()) + "排查");
      helper.setText(R.id.tv_status, StringUtils.getStatusStrByStatus(item.getStatus()));

      LinearLayout ll_datetime = (LinearLayout) helper.getView(R.id.ll_datetime);
      TextView tv_datetime = (TextView) helper.getView(R.id.tv_datetime);
      PressableTextView ptv_detail = (PressableTextView) helper.getView(R.id.ptv_detail);
      ImageView iv_no = (ImageView) helper.getView(R.id.iv_no);
      helper.getLayoutPosition();
      //---默认都不显示---
      iv_no.setImageDrawable(UIUtils.getDrawable(R.mipmap.dingzi_red));
      ll_datetime.setVisibility(View.GONE);
      tv_datetime.setText("");

      String statusStr = item.getStatus();
      // Only REPORTED and NOT_REPORTED change the row. The other listed statuses, and any unlisted
      // one, keep the red pin with the date hidden.
      if("ABNORMAL".equals(statusStr)
              || "NORMAL".equals(statusStr)
              || "NO_ITEM".equals(statusStr)){
      } else if("REPORTED".equals(statusStr)){
        // A reported entry gets a green pin, shows its creation date, and uses dark text for the
        // detail button.
        iv_no.setImageDrawable(UIUtils.getDrawable(R.mipmap.dingzi_green));
        ll_datetime.setVisibility(View.VISIBLE);
        tv_datetime.setText(item.getCreateDate());
        ptv_detail.setTextColor(Color.parseColor("#333333"));
      } else if("ARCHIVED".equals(statusStr)){
      } else if("NOT_ARCHIVED".equals(statusStr)){
      } else if("IN_CHECK".equals(statusStr)){
      } else if("NOT_REPORTED".equals(statusStr)){
        iv_no.setImageDrawable(UIUtils.getDrawable(R.mipmap.dingzi_red));
        ll_datetime.setVisibility(View.GONE);
        tv_datetime.setText("");
        ptv_detail.setTextColor(Color.parseColor("#FF6B00"));
      }

      // A new listener replaces the old one on each bind, capturing this bind's item and status so
      // a recycled holder acts on its current row.
      ptv_detail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // XClickUtil.isFastDoubleClick is given this view and 1000; when it returns true the tap
          // is dropped.
          if(!XClickUtil.isFastDoubleClick(ptv_detail, 1000)){
            if ("NOT_REPORTED".equals(statusStr)){
              Bundle bundle = new Bundle();
              bundle.putSerializable("data",  item);
              bundle.putString("parentStatus",  schoolPatrolReportApplistRowBean.getStatus());
              // isReported is passed as the string "false" or "true", not a boolean, and both
              // statuses open the same detail activity.
              bundle.putString("isReported",  "false");
              openActivity(StrongElecUploadDetailActivity.class, bundle);
            } else if("REPORTED".equals(statusStr)){
              Bundle bundle = new Bundle();
              bundle.putSerializable("data",  item);
              bundle.putString("parentStatus",  schoolPatrolReportApplistRowBean.getStatus());
              bundle.putString("isReported",  "true");
              openActivity(StrongElecUploadDetailActivity.class, bundle);
            } else {
              // Any other status only shows a toast made of the status label followed by ",暂无详情".
              ToastUtils.showShortToast(StringUtils.getStatusStrByStatus(item.getStatus()) + ",暂无详情");
            }
          }
        }
      });



    }
  }


  @Override
  protected int getLayout() {
    return R.layout.activity_inspection_manage_detail_list;
  }

  @Override
  protected boolean setStatusBarFontColorIsBlack() {
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    //---保证画面中的值为修改的值---
    if(MyApplication.getInstance().isPreActivityReLoadData()){
      page = 1;
      initData();
      MyApplication.getInstance().setPreActivityReLoadData(false);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    //---保证画面中的值为修改的值---
    MyApplication.getInstance().setPreActivityReLoadData(true);
  }

}
