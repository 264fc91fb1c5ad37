/*
 * Shows a paged list of after-sale tickets fetched from the server, ten rows per request, and
 * opens an edit screen for a tapped row. Each filter picker (project, district, status, start
 * date, end date) writes a query field, sets page back to 1 and calls initData, which posts every
 * filter to the submitter list endpoint. The response replaces the shared datas list for page 1 or
 * appends to it for later pages, and the adapter, which holds that same list instance, redraws.
 * Pull-to-refresh, pull-up and a reload flag checked in onResume all drive the same page counter.
 */
package com.sylelix.erp.view.module.postsale;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetProjectsListModel;
import com.sylelix.erp.model.aftermarketTicketApp.SubmitterListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.lvfq.pickerview.TimePickerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostSaleRecordsActivity extends MySwipeBackActivity {

    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_project_below)
    View rlProjectBelow;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_datetime)
    RelativeLayout rlDatetime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Row adapter. It is built over datas, so any change to datas followed by notifyDataSetChanged
     * is what the user sees.
     */
    private PostSaleRecordsAdapter leaveAdapter;
    /**
     * The one list shared by loading, refreshing, item clicks and the adapter. It is created in
     * setsrf, which initView runs before setAdapter, so the adapter gets this instance and not
     * null.
     */
    private List<SubmitterListModel.RowsBean> datas;
    /**
     * One-based page number sent with each request. Every filter change, refresh and flagged
     * resume sets it back to 1, and a page-1 response clears the list before adding rows.
     */
    private int page = 1;
    private int total = 1;

    //查询的条件
    String countyCode = "";//区县代码
    String projectId = "";//项目ID
    String status = "";//状态
    String startTime = "";//开始时间
    String endTime = "";//结束时间
    /**
     * Unit type of the selected project. The district picker only opens while this is empty or
     * "SCHOOL". A project pick overwrites it with the project's own type.
     */
    String deptType = "SCHOOL";//单位类型

    @Override
    protected int getLayout() {
        return R.layout.activity_post_sale_records;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        // Puts paging and all filters back to their starting values, so the first load asks for
        // page 1 with no filters and the district picker unlocked.
        page = 1;
        total = 1;
        countyCode = "";
        projectId = "";
        status = "";
        startTime = "";
        endTime = "";
        deptType = "SCHOOL";//单位类型

        tvTitle.setText("售后记录");
        setsrf();//刷新加载设置
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setAdapter() {
        // Passes the list that setsrf just created. The adapter and loadDataList must share this
        // one instance, or new rows would not show.
        leaveAdapter = new PostSaleRecordsAdapter(R.layout.item_inspection_position, datas);

        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);
        // The no-data layout is stretched to fill the list area (-1 is MATCH_PARENT for both
        // sides). The adapter shows it only while datas is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the index so a tap that lands just after the list was cleared or shrunk
                // opens nothing.
                if (datas != null && datas.size() > position) {
                    Bundle bundle = new Bundle();
                    // Sends the tapped row to the edit screen under the key "data". The cast
                    // succeeds only if RowsBean implements Serializable.
                    bundle.putSerializable("data", (Serializable) datas.get(position));
                    openActivity(UpdatePostSaleFormActivity.class, bundle);
                }
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<>();

        page = 1;
        // Blocks touches on the list while a refresh or load-more is running. With auto load-more
        // off, the next page loads only on an explicit pull-up.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // total holds the server's getTotal(), the page count (0 when there are no
                // records), so paging stops once page reaches it. It starts at 1, so before the
                // first response arrives a pull-up only shows the "all data" toast.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshlayout.finishLoadMore(true);
                    return;
                }
                // Moves to the next page before the request. If the request fails, the onError
                // handler in loadDataList steps page back.
                page = page + 1;
                initData();
                // The spinner is closed as soon as the request is sent, not when the response
                // arrives, so rows can appear a moment after the indicator has gone.
                refreshlayout.finishLoadMore(true);
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Empties the list and redraws it at once, so old rows vanish before the page-1
                // response fills it again.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshlayout.finishRefresh(true);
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
        // Another screen sets this application-wide flag to ask for a fresh list. The list reloads
        // from page 1 only while the flag is set, and the flag is cleared right after, so later
        // resumes don't reload again.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    /*
     * 加载数据列表数据
     * */
    private void loadDataList() {
        // A district label of "全部" means no district filter, so the code is dropped even if an
        // earlier pick had set it.
        if ("全部".equals(tvDistrict.getText().toString().trim())) {
            countyCode = "";
        }
        HashMap params = new HashMap<>();
        params.put("county", countyCode);
        params.put("endTime", endTime);
        // Keeps the page this request was made for. The callbacks compare it with the live page,
        // which may have moved by the time the response arrives.
        final int requestPage = page;
        params.put("page", page + "");
        params.put("projectId", projectId);
        // Page size is fixed at ten. Sort field and sort order are sent empty.
        params.put("rows", "10");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("startTime", startTime);
        params.put("status", status);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_submitterList,
                params, SubmitterListModel.class, new HttpAbstractSub<SubmitterListModel>() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(SubmitterListModel obj) {
                        // A response for a page beyond the current one was sent before a refresh and is ignored.
                        if (requestPage > page) {
                            return;
                        }
                        // A page-1 response replaces the list rather than appending to it. Two
                        // page-1 responses in a row therefore still give one copy of the rows.
                        if (requestPage == 1) {
                            if (datas != null) {
                                datas.clear();
                            }
                        }
                        // A null response leaves the list as it stands, which after a page-1 clear
                        // means empty, and the empty view shows. total is changed only by a
                        // non-null response.
                        if (obj != null) {
                            total = obj.getTotal();
                            List<SubmitterListModel.RowsBean> rows = obj.getRows();
                            if (rows != null && rows.size() > 0) {
                                datas.addAll(rows);
                            }
                        }
                        // Called whether or not rows came back, so a cleared list is also redrawn.
                        // Example: after a refresh on page 3 sets page to 1, a late page-3 reply
                        // returns early at the check above, while the page-1 reply clears and
                        // refills the list.
                        leaveAdapter.notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //点击事件
    @OnClick({R.id.iv_back, R.id.rl_project, R.id.rl_district, R.id.rl_status, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            //选择区县
            case R.id.rl_district:
                //非学校单位的时候，选择框不能点击
                if (!TextUtils.isEmpty(deptType) && !"SCHOOL".equals(deptType)) {
                    return;
                }
                // Ignores a second tap on the district row within one second, so only one city
                // request and dialog start.
                if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000L)) {
                    HashMap<String, String> map = new HashMap<>();
                    // The district list is asked for under a fixed parent code.
                    map.put("parentCode", "TJS");
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                            Api.getCityInfoList, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                                @Override
                                public void onSuccess(CityInfoModel obj) {
                                    if (obj != null && obj.getData() != null) {
                                        ArrayList<CityInfoModel.DataBean> dataList = new ArrayList<>();
                                        for (int i = 0; i < obj.getData().size(); i++) {
                                            CityInfoModel.DataBean dataBean = obj.getData().get(i);
                                            // Only entries at unit level 3 are offered as choices.
                                            // Entries at any other level are dropped.
                                            if (dataBean.getUnitLevel() == 3) {
                                                dataList.add(dataBean);
                                            }
                                        }
                                        // The dialog shows the choice in tvDistrict and hands its
                                        // code back through onEnd. That code becomes the county
                                        // filter, and the list reloads from page 1.
                                        DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, dataList, new DialogUtil.OnEndListener() {
                                            @Override
                                            public void onEnd(String choose) {
                                                countyCode = choose;
                                                page = 1;
                                                initData();
                                            }
                                        });
                                    }
                                }
                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;

            case R.id.rl_project:
                // Same one-second tap guard as the district row, keyed on the project row.
                if (!XClickUtil.isFastDoubleClick(rlProject, 1000L)) {
                    HashMap<String, String> map = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_getProjectsList,
                            map, AftermarketTicketAppGetProjectsListModel.class,
                            new HttpAbstractSub<AftermarketTicketAppGetProjectsListModel>() {
                                @Override
                                public void onSuccess(AftermarketTicketAppGetProjectsListModel obj) {
                                    if (obj != null && obj.getData() != null) {
                                        ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> dataList = new ArrayList<>();
                                        for (int i = 0; i < obj.getData().size(); i++) {
                                            AftermarketTicketAppGetProjectsListModel.DataBean dataBean = obj.getData().get(i);
                                            dataList.add(dataBean);
                                        }
                                        // The project label is read before the dialog opens, so
                                        // after a pick the old and new labels can be compared.
                                        String oldPROJECT = tvProject.getText().toString().trim();
                                        DialogUtil.showProjectDialogNew("项目列表", false, mContext, tvProject,
                                                dataList, AftermarketTicketAppGetProjectsListModel.DataBean.class,
                                                new DialogUtil.OnEndEntityListener<AftermarketTicketAppGetProjectsListModel.DataBean>() {
                                                    @Override
                                                    public void onEnd(AftermarketTicketAppGetProjectsListModel.DataBean obj) {
                                                        projectId = obj.getId();
                                                        String newPROJECT = tvProject.getText().toString().trim();
                                                        // A change of project clears any district filter and
                                                        // its label, since the old district may not fit the
                                                        // new project.
                                                        if (!oldPROJECT.equals(newPROJECT)) {
                                                            if (!TextUtils.isEmpty(countyCode) || !TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                                                                countyCode = "";
                                                                tvDistrict.setText("");
                                                            }
                                                        }
                                                        // A project whose type is not "SCHOOL", including a
                                                        // null type, fixes the district to the project's own
                                                        // county. The deptType assignment below then keeps
                                                        // that district from being changed while the type is
                                                        // neither empty nor "SCHOOL".
                                                        if (!"SCHOOL".equals(obj.getUnitTypeCode())) {
                                                            countyCode = obj.getCountyCode();
                                                            tvDistrict.setText(obj.getCountyName());
                                                        }
                                                        // This is set last, after the check above has used
                                                        // the new value. It locks or unlocks the district
                                                        // picker. A null or empty type leaves the picker
                                                        // usable. The list reloads from page 1 with the new
                                                        // projectId, as the other filters do.
                                                        deptType = obj.getUnitTypeCode();
                                                        page = 1;
                                                        initData();
                                                    }
                                                });
                                    }
                                }
                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }

                break;

            case R.id.rl_status:
                // The status guard is keyed on the view id, not the view, and has a two-second
                // window.
                if (!XClickUtil.isFastDoubleClick(R.id.rl_status, 2000L)) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_select_version)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.setText(R.id.tv_choose_title, "选择状态");
                                    // Five options map to status codes sent to the server: 全部 to
                                    // empty (no filter), 待处理 to PENDING, 处理中 to PROCESSING, 已处理 to
                                    // SOLVED and 已撤销 to REVOKE.
                                    holder.setText(R.id.tv_version2, "全部");
                                    holder.setText(R.id.tv_version3, "待处理");
                                    holder.setText(R.id.tv_version4, "处理中");
                                    holder.setText(R.id.tv_version5, "已处理");
                                    holder.setText(R.id.tv_version6, "已撤销");
                                    TextView tv_version4 = (TextView) holder.getView(R.id.tv_version4);
                                    TextView tv_version5 = (TextView) holder.getView(R.id.tv_version5);
                                    TextView tv_version6 = (TextView) holder.getView(R.id.tv_version6);

                                    // These three option rows are made visible here, so all five
                                    // choices show whatever the layout's default visibility is.
                                    tv_version4.setVisibility(View.VISIBLE);
                                    tv_version5.setVisibility(View.VISIBLE);
                                    tv_version6.setVisibility(View.VISIBLE);

                                    holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each option sets the label and the code, resets page
                                            // to 1, reloads and then closes the sheet. A new
                                            // status therefore always starts from the first page.
                                            tvStatus.setText("全部");
                                            page = 1;
                                            status = "";
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });

                                    holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("待处理");
                                            page = 1;
                                            status = "PENDING";
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version4, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("处理中");
                                            page = 1;
                                            status = "PROCESSING";
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version5, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("已处理");
                                            page = 1;
                                            status = "SOLVED";
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version6, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("已撤销");
                                            page = 1;
                                            status = "REVOKE";
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.4f)
                            .setMargin(1)
                            .setHeight(342)
                            .setAnimStyle(R.style.EnterExitAnimation)
                            .setShowBottom(true)
                            .setOutCancel(true)
                            .show(mContext.getSupportFragmentManager());
                }

                break;


            case R.id.tv_start_time:
                // One-second tap guard, then a year-month-day picker whose result comes back in
                // yyyy-MM-dd form.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000L)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY,
                            "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                                @Override
                                public void onTimeSelect(String data) {
                                    // The server gets the date with dashes, as the picker returned
                                    // it. The label shows the same date with slashes, so
                                    // yyyy-MM-dd is shown as yyyy/MM/dd.
                                    startTime = data;
                                    tvStartTime.setText(startTime.replaceAll("-", "/"));
                                    page = 1;
                                    initData();
                                }
                            });
                }
                break;

            case R.id.tv_end_time:
                if (!XClickUtil.isFastDoubleClick(R.id.tv_end_time, 1000L)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY,
                            "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                                @Override
                                public void onTimeSelect(String data) {
                                    // Works like the start date: the dashed form is sent as
                                    // endTime and the slashed form is shown, then the list reloads
                                    // from page 1.
                                    endTime = data;
                                    tvEndTime.setText(endTime.replaceAll("-", "/"));
                                    page = 1;
                                    initData();
                                }
                            });
                }

                break;

            case R.id.iv_back:
                // Closes the screen. Nothing else on this screen needs to be saved.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Plain holder for an id, a school name and a date-time string, with a no-argument
     * constructor, a full constructor and a readable toString.
     */
    class PostSaleRecordsBean {
        private int id;
        private String school;
        private String datetime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public PostSaleRecordsBean() {
        }

        public PostSaleRecordsBean(int id, String school, String datetime) {
            this.id = id;
            this.school = school;
            this.datetime = datetime;
        }

        @Override
        public String toString() {
            return "PostSaleRecordsBean{" +
                    "id=" + id +
                    ", school='" + school + '\'' +
                    ", datetime='" + datetime + '\'' +
                    '}';
        }
    }

    /**
     * Binds each ticket row into the inspection item layout: a numbered unit name on the first
     * line and a short creation time on the second.
     */
    class PostSaleRecordsAdapter extends BaseQuickAdapter<SubmitterListModel.RowsBean, BaseViewHolder> {

        public PostSaleRecordsAdapter(int layoutResId, @Nullable List<SubmitterListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public PostSaleRecordsAdapter(@Nullable List<SubmitterListModel.RowsBean> data) {
            super(data);
        }

        public PostSaleRecordsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitterListModel.RowsBean item) {
            TextView tv1_name = helper.getView(R.id.tv1_name);
            TextView tv_inspection_num = helper.getView(R.id.tv_inspection_num);

            // The number is the row's layout position plus one, so the first row reads "1."
            // followed by the unit name.
            tv1_name.setText((helper.getLayoutPosition()+1) + "." + item.getUnitName());
            // Cleared first because row views are reused. Without this, a row with no creation
            // date would show the time of whatever row used the view before.
            tv_inspection_num.setText("");
            if (item.getCreateDate() != null) {
                // The creation date is split on the space into a date part and a time part. The
                // cases below each set the text at most once.
                String[] s = item.getCreateDate().split(" ");
                if (s != null && s.length == 2) {
                    String[] split = s[1].split(":");
                    String[] split1 = s[0].split("-");
                    // With three time fields and three date fields, "yyyy-MM-dd HH:mm:ss" becomes
                    // "MM/dd HH:mm", dropping the year and seconds. With three time fields but no
                    // three date fields, the text stays blank.
                    if (split != null && split.length == 3) {
                        if (split1 != null && split1.length == 3) {
                            tv_inspection_num.setText(split1[1] + "/" + split1[2] + " " + split[0] +
                                    ":" + split[1]);
                        }
                    } else {
                        // If the time part does not split into three fields, it is shown unchanged
                        // and the date part is left out.
                        tv_inspection_num.setText(s[1]);
                    }
                } else {
                    // A value that does not split into exactly two space-separated parts is shown
                    // whole.
                    tv_inspection_num.setText(item.getCreateDate());
                }
            }
            // Sets a fixed grey on every row, so reused views never keep a colour set somewhere
            // else.
            tv_inspection_num.setTextColor(Color.parseColor("#666666"));
        }
    }
}
