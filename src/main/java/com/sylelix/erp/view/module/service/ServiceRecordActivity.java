/*
 * Shows a paged list of service records and lets the user narrow it by start date, end date,
 * district, school and submitter. Each picker stores its choice in a filter field, sets page back
 * to 1 and calls initData, which builds the request from those fields. The response is merged into
 * datas, the one list the adapter also displays. Pull-to-refresh reloads page 1, and pull-up
 * load-more moves page forward until it reaches total. The serviceTicketApp_allList permission
 * decides whether the school and servicer controls are shown and whose records are requested.
 */
package com.sylelix.erp.view.module.service;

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
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.model.ServiceTicketAppListModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.lvfq.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceRecordActivity extends MySwipeBackActivity {
    private LeaveAdapter leaveAdapter;
    /**
     * The adapter keeps this same list object, so responses change it in place with clear and
     * addAll and then notify the adapter.
     */
    private List<ServiceTicketAppListModel.RowsBean> datas;
    /**
     * page is 1-based, and a failed load-more moves it back. total is compared against page, so it
     * works as the last page number from the latest accepted response.
     */
    private int page = 1;
    private int total = 1;
    /**
     * An empty string means no filter. county, startTime and endTime are sent even when empty,
     * while schoolId becomes unitId only when it is non-empty.
     */
    String countyCode = "";
    String countyName = "";
    String schoolId = "";
    String startTime = "";
    String endTime = "";
    /**
     * This is sent as submitterId only when the servicer label is neither empty nor "全部", so the
     * label and not this field decides whether the filter applies.
     */
    String empIdentityId = "";
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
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
    @BindView(R.id.left_back)
    ImageView leftBack;
    //开始时间
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_del_starttime)
    ImageView ivDelStarttime;
    @BindView(R.id.rl_starttime)
    RelativeLayout rlStarttime;
    //结束时间
    @BindView(R.id.tv_end_time1)
    TextView tvEndTime1;
    @BindView(R.id.iv_del_endtime)
    ImageView ivDelEndtime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    //地区
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.iv_district)
    ImageView ivDistrict;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    //重置
    @BindView(R.id.ptv_reset)
    PressableTextView ptvReset;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    //服务人员
    @BindView(R.id.tv_servicer)
    TextView tvServicer;
    @BindView(R.id.iv_servicer)
    ImageView ivServicer;
    @BindView(R.id.rl_servicer)
    RelativeLayout rlServicer;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Filters and paging go back to their defaults each time the view is set up, so the first
        // load is never filtered.
        startTime = "";
        endTime = "";
        countyCode = "";
        countyName = "";
        schoolId = "";
        page = 1;
        total = 1;
        setTitle();
        // setsrf creates datas and setAdapter hands it to the adapter, so this order matters.
        // Reversed, the adapter would get a null list.
        setsrf();
        setAdapter();
        getIntent();
        tvDistrict.setText("全部");
        tvSchool.setText("全部");
        empIdentityId = "";
        tvServicer.setText("全部");
         // This is the same permission check loadServiceRecordData uses. Users without it cannot
         // see the school or servicer pickers, and their requests are always limited to their own
         // stored id.
         if (MyApplication.getInstance().isExistPermission(mContext,MyApplication.serviceTicketApp_allList, MyApplication.mPermissions)) {//有全部权限
             rlSchoolBelow.setVisibility(View.VISIBLE);
             rlServicer.setVisibility(View.VISIBLE);
         }else {
             rlSchoolBelow.setVisibility(View.GONE);
             rlServicer.setVisibility(View.GONE);
         }
    }

    private void setTitle() {
        tvTitle.setText("服务记录");
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // Content is locked while a refresh or load runs. Auto load-more is off, so the next page
        // is only asked for by an explicit pull-up.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stops once page reaches the total from the last response. Because
                // total starts at 1, a pull-up before any response has arrived is refused.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // page moves forward before the request goes out. If the request fails, onError
                // moves it back, so the next pull asks for the same page again.
                page++;
                initData();
                // The load-more indicator is closed right away, not when the response arrives, so
                // the new rows may show up after the indicator has gone.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are cleared at once so they vanish during the refresh. onSuccess for
                // page 1 clears the list again before adding the new rows.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo,srfInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag lives in MyApplication and is set elsewhere. It is reset after one reload so
        // later resumes don't fetch again, and the page-1 response replaces the list.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    private void setAdapter() {

        leaveAdapter = new LeaveAdapter(R.layout.item_servicerecord, datas);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);
        // The empty view is inflated without a parent, so layout params are set by hand to make it
        // fill the list area.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guards against a click arriving after a refresh has emptied or shortened
                // datas.
                if (datas == null || datas.size() <= position) {
                    return;
                }
                ServiceTicketAppListModel.RowsBean item = datas.get(position);
                Bundle bundle = new Bundle();
                // The row goes through the Bundle as a Serializable, so RowsBean has to stay
                // serializable for the edit screen to receive it.
                bundle.putSerializable("data", item);
                openActivity(UpdateServiceActivity.class, bundle);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_service_record;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * 获取服务记录
     */
    @Override
    protected void initData() {
        loadServiceRecordData();
    }

    private void loadServiceRecordData() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("county", countyCode);
        paramMap.put("endTime", endTime);
        // The page is captured now so the callbacks can tell whether page changed while this
        // request was in flight. Example: on page 3 the user refreshes, page becomes 1, and the
        // late page-3 response has requestPage 3 > 1, so it is dropped.
        final int requestPage = page;
        paramMap.put("page", page + "");
        // Every request asks for 10 rows per page.
        paramMap.put("rows", "10");
        paramMap.put("sidx", "");
        paramMap.put("sord", "");
        paramMap.put("startTime", startTime);
        //有全部权限时按所选服务人员筛选，否则只查自己
        if (MyApplication.getInstance().isExistPermission(mContext,MyApplication.serviceTicketApp_allList, MyApplication.mPermissions)) {
            if (!BaseActivity.isEmpty(tvServicer.getText().toString().trim())) {
                if (!"全部".equals(tvServicer.getText().toString().trim())) {
                    paramMap.put("submitterId", empIdentityId);
                }
            }
        }else {
            // Without the all-records permission, the request is always restricted to the employee
            // id saved in preferences, which defaults to an empty string.
            paramMap.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }
        if (!TextUtils.isEmpty(schoolId)) {
            paramMap.put("unitId", schoolId);
        }
        String url = Api.serviceTicketApp_list;

        //权限管理：各分支使用同一接口
        boolean hasRight =  MyApplication.getInstance().isExistPermission(mContext,MyApplication.serviceTicketApp_list, MyApplication.mPermissions);
        if (MyApplication.getInstance().isExistPermission(mContext,MyApplication.serviceTicketApp_allList, MyApplication.mPermissions)) {
            url = Api.serviceTicketApp_list;
        }else {
            if (hasRight) {
                url = Api.serviceTicketApp_list;
            } else {
                url = Api.serviceTicketApp_list;
            }
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, paramMap,
                ServiceTicketAppListModel.class, new HttpAbstractSub<ServiceTicketAppListModel>() {

                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(ServiceTicketAppListModel model) {
                        // A response for a page beyond the current one was sent before a refresh and is ignored.
                        if (requestPage > page) {
                            return;
                        }
                        // A page-1 response replaces the list instead of adding to it. This is how
                        // refresh, onResume and every filter change swap in fresh results.
                        if (requestPage == 1) {
                            if (datas != null) {
                                datas.clear();
                            }
                        }
                        if (model != null) {
                            // total is overwritten by each accepted response, so a filter change
                            // that yields fewer pages also lowers the load-more limit.
                            total = model.getTotal();
                            if( tvServiceNum != null) {
                                // The record count from the response is shown as-is, separate from
                                // total, which only limits paging.
                                tvServiceNum.setText(model.getRecords() + "");
                            }
                            List<ServiceTicketAppListModel.RowsBean> rows = model.getRows();
                            if (rows != null && rows.size() > 0) {
                                datas.addAll(rows);
                            }
                        }
                        leaveAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(String json) {
                        super.onResponse(json);
                        leaveAdapter.notifyDataSetChanged();
                    }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    public class LeaveAdapter extends BaseQuickAdapter<ServiceTicketAppListModel.RowsBean, BaseViewHolder> {
        public LeaveAdapter(int layoutResId, @Nullable List<ServiceTicketAppListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public LeaveAdapter(@Nullable List<ServiceTicketAppListModel.RowsBean> data) {
            super(data);
        }

        public LeaveAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTicketAppListModel.RowsBean items) {
            ImageView ivPicture = (ImageView) helper.getView(R.id.iv_picture);
            TextView tvLinshi = (TextView) helper.getView(R.id.tv_linshi);
            TextView tv1Name = (TextView) helper.getView(R.id.tv1_name);
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            // A picture path starting with "http" is loaded as given, which also covers "https".
            // Any other non-empty path gets DOMAIN_URL in front, and an empty one shows the app
            // logo.
            if (!TextUtils.isEmpty(items.getServicePicture())) {
                if (items.getServicePicture().startsWith("http")) {
                    GlideUtils.load(items.getServicePicture(), ivPicture);
                }else {
                    GlideUtils.load(BaseActivity.DOMAIN_URL + items.getServicePicture(), ivPicture);
                }
            }else {
                ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_logo));
            }
            // Rows are numbered from their adapter position plus one, so the first row reads
            // "1.<unitName>".
            tv1Name.setText((helper.getLayoutPosition() + 1) + "." + items.getUnitName());
            tvLinshi.setVisibility(View.GONE);
            String submitTime = items.getSubmitTime();
            // A submit time of the form "yyyy-MM-dd HH:mm:ss" is shown as "yyyy/MM/dd". If there
            // is not exactly one space, the full string is shown. If the date part does not split
            // into three pieces on "-", the date part is shown unchanged.
            String[] times = submitTime.split(" ");
            if (times != null && times.length == 2) {
                if (times[0].contains("-")) {
                    String[] dates = times[0].split("-");
                    if (dates != null && dates.length == 3) {
                        tvStatus.setText(dates[0] + "/" + dates[1] + "/" + dates[2]);
                    }else {
                        tvStatus.setText(times[0]);
                    }
                }else {
                    tvStatus.setText(times[0]);
                }
            }else {
                tvStatus.setText(items.getSubmitTime());
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.rl_district, R.id.rl_school, R.id.rl_servicer,R.id.tv_end_time1,R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_district:
                // Quick repeated taps within 1000 ms are ignored, so only one district request and
                // dialog open per tap.
                if (XClickUtil.isFastDoubleClick(rlDistrict,1000)) {
                    return;
                }
                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("parentCode", "TJS");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, paramMap, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {

                    @Override
                    public void onSuccess(CityInfoModel model) {
                        if (model != null && model.getData() != null) {
                            ArrayList<CityInfoModel.DataBean> data = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                CityInfoModel.DataBean dataBean = model.getData().get(i);
                                // Only entries with unitLevel 3 from the returned list are offered
                                // in the dialog.
                                if (dataBean.getUnitLevel() == 3) {
                                    data.add(dataBean);
                                }
                            }
                            // The dialog is given tvDistrict and the label is read again in onEnd,
                            // so the old text is captured first. If the label changed, the chosen
                            // school is dropped because it belongs to the previous district.
                            final String oldDistrict = tvDistrict.getText().toString().trim();
                            DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, data, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String countyCode1) {
                                    countyCode = countyCode1;
                                    String newDistrict = tvDistrict.getText().toString().trim();
                                    if (!oldDistrict.equals(newDistrict)) {
                                        if (!TextUtils.isEmpty(schoolId)) {
                                            schoolId = "";
                                            tvSchool.setText("");
                                        }
                                    }
                                    // Any pick reloads from page 1, even when the district did not
                                    // change.
                                    page = 1;
                                    initData();
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                break;
            case R.id.rl_endtime:
                if (XClickUtil.isFastDoubleClick(R.id.rl_endtime,1000)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        endTime = time;
                        tvEndTime.setText(endTime);
                        page = 1;
                        initData();
                    }
                });
                break;
            case R.id.rl_school:
                // The school list is a heavier request, so taps within 3000 ms are refused with a
                // toast.
                if (XClickUtil.isFastDoubleClick(rlSchool,3000)) {
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    return;
                }
                HashMap<String, String> paramMap1 = new HashMap<String, String>();
                // The school list is fetched per countyCode, so a specific district is required.
                // An empty code, an empty label, or the "全部" label all mean no district has been
                // picked.
                if (TextUtils.isEmpty(countyCode)) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                paramMap1.put("countyCode", countyCode);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEduAndSchoolData, paramMap1, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {

                    @Override
                    public void onSuccess(SchoolDataModel model) {
                        if (model != null && model.getData() != null) {
                            ArrayList<DialogUtil.DataBean> data = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                SchoolDataModel.DataBean dataBean = model.getData().get(i);
                                // The shown name falls back from deptName to projectName to an
                                // empty string. Every entry is kept, so its id can still be picked
                                // even when it has no name.
                                if (isNotBlank(dataBean.getDeptName())) {
                                    data.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getDeptName()));
                                } else if (isNotBlank(dataBean.getProjectName())) {
                                    data.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getProjectName()));
                                }else {
                                    data.add(new DialogUtil.DataBean(dataBean.getId(), ""));
                                }
                            }
                            DialogUtil.showSchoolDialog(true,"学校列表", true, mContext, tvSchool, data, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String schoolId1) {
                                    // An id of "-1" from the dialog turns the school filter off,
                                    // so unitId is left out of the next request.
                                    if ("-1".equals(schoolId1)) {
                                        schoolId = "";
                                    }else {
                                        schoolId = schoolId1;
                                    }
                                    page = 1;
                                    initData();
                                }
                            });

                        }
                    }

                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_servicer:
                if (XClickUtil.isFastDoubleClick(R.id.rl_servicer,2000)) {
                    return;
                }
                HashMap<String, String> paramMap11 = new HashMap<String, String>();
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, paramMap11, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {

                    @Override
                    public void onSuccess(GetEmpIdentityListModel model) {
                        if (model != null && model.getData() != null) {
                            ArrayList<GetEmpIdentityListModel.DataBean> data = new ArrayList<>();
                            // Every returned employee is copied into the list the dialog shows.
                            for (int i = 0; i < model.getData().size(); i++) {
                                data.add(model.getData().get(i));
                            }
                            DialogUtil.showEmployeeDialog("员工列表", false, mContext, tvServicer, data, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String empIdentityId1) {
                                    // The id is stored here, but it is sent only if the label
                                    // written by the dialog is not "全部", as checked in
                                    // loadServiceRecordData.
                                    empIdentityId = empIdentityId1;
                                    page = 1;
                                    initData();
                                }
                            });
                        }
                    }

                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.tv_end_time1:
                if (XClickUtil.isFastDoubleClick(R.id.tv_end_time1,1000)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // endTime stays in "yyyy-MM-dd" form for the request, and only the label
                        // uses slashes.
                        endTime = time;
                        tvEndTime1.setText(endTime.replaceAll("-", "/"));
                        page = 1;
                        initData();
                    }
                });

                break;
            case R.id.tv_start_time:
                if (XClickUtil.isFastDoubleClick(R.id.tv_start_time,1000)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // Same as the end date: the request keeps dashes and the label shows
                        // slashes.
                        startTime = time;
                        tvStartTime.setText(startTime.replaceAll("-", "/"));
                        page = 1;
                        initData();
                    }
                });
                break;
        }
    }

    @OnClick(R.id.ptv_reset)
    public void onViewClicked() {
        // Every filter field and label returns to its default and page 1 is reloaded. With
        // countyCode empty again, the school picker refuses to open until a district is picked.
        startTime = "";
        tvStartTime.setText("");
        endTime = "";
        tvEndTime1.setText("");
        tvEndTime.setText("");
        countyCode = "";
        schoolId = "";
        tvDistrict.setText("全部");
        tvSchool.setText("全部");
        tvServicer.setText("全部");
        empIdentityId = "";
        page = 1;
        initData();
    }
}
