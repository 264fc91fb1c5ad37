/*
 * Shows school patrol reports in a paged pull-to-refresh list, filtered by district, school and a
 * start and end month, starting from a district and school passed in the launching Intent.
 * initView resets the filters, reads the extras, then setsrf creates the shared row list and
 * refresh listener before setAdapter wraps that same list. Every filter change, refresh and
 * flagged resume sets page to 1 and calls initData, which posts the filters plus page and row
 * count. Page-1 requests bump listGeneration so replies from an older list are dropped, and a
 * page-1 reply clears the rows before appending. Tapping a row opens the detail screen with that
 * row bundled.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.model.SchoolPatrolReportAppListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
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

public class InspectionManageActivity extends MySwipeBackActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;
    @BindView(R.id.rl_datetime)
    RelativeLayout rlDatetime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_type_below)
    View rlTypeBelow;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndtime;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    /**
     * Rows shown by the list. The adapter is built on this same list object, so loads clear and
     * refill it in place and then call notifyDataSetChanged; assigning a new list here would leave
     * the adapter on the old one.
     */
    private List<SchoolPatrolReportAppListModel.RowsBean> datas;
    /**
     * 1-based page number sent with each request; filter changes, refresh and a flagged resume all
     * set it back to 1.
     */
    private int page = 1;
    /**
     * Taken from getTotal of the last successful reply and compared with page in onLoadMore.
     * Starting at 1 with page 1 means load-more is refused until a reply has set a larger value.
     */
    private int total = 1;
    /**
     * Counts page-1 requests. A response from an earlier count belongs to an older list and is
     * dropped.
     */
    private int listGeneration = 0;
    private InspectionManageVOAdapter leaveAdapter;
    String countyCode = "";//地区code
    String schoolId = "";//学校id
    String countyName = "";//地区
    String school = "";//学校
    /**
     * Month bounds in "yyyy-MM" form as returned by the picker; both are sent as empty strings
     * until a month is chosen.
     */
    String startTime = "";
    String endTime = "";
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Clears every filter first, then overwrites district and school from the Intent extras; an
     * extra the launcher did not supply comes back as null from getStringExtra.
     */
    @Override
    protected void initView() {
        startTime = "";
        endTime = "";
        countyCode = "";
        countyName = "";
        schoolId = "";
        school = "";
        page = 1;
        total = 1;
        ivBack.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            countyName = intent.getStringExtra("countyName");
            countyCode = intent.getStringExtra("countyCode");
            schoolId = intent.getStringExtra("schoolId");
            school = intent.getStringExtra("school");
            tvDistrict.setText(countyName);
        }
        setTitle();
        // The school label is only written when a school name was passed, while the district label
        // is set whenever an Intent exists.
        if (!TextUtils.isEmpty(school)) {
            tvSchool.setText(school);
        }
        // Must run before setAdapter, because it creates datas; built the other way round, the
        // adapter would receive null and would not show the rows later added to datas.
        setsrf();
        setAdapter();

    }

    private void setAdapter() {
        leaveAdapter = new InspectionManageVOAdapter(R.layout.item_inspection_manage, datas);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);
        // Inflated without a parent, so explicit MATCH_PARENT params are set to make the no-data
        // view fill the list area when there are no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private void setTitle() {
        tvTitle.setText("巡检管理");
    }

    /**
     * Creates the row list and wires pull-down refresh and pull-up load-more to initData.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srfInfo.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        srfInfo.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Paging stops once page reaches total, the page count from the last response (0
                // when there are no reports). Otherwise page is advanced before the request.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshlayout.finishLoadMore(true);
                    return;
                }
                page++;
                initData();
                // The indicator is stopped as soon as the request is sent, not when the reply
                // arrives.
                refreshlayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Old rows are removed at once so they vanish during the reload; the page-1 reply
                // clears the list again before adding its rows.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshlayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void initData() {
        loadHttpData();
    }

    /**
     * Builds the request map from the current filters and page and posts it; the reply either
     * replaces the list (page 1) or appends to it.
     */
    private void loadHttpData() {
        HashMap hashMap = new HashMap();
        hashMap.put("county", countyCode + "");
        hashMap.put("endTime", endTime);
        // Only page-1 requests start a new generation, so load-more replies share the generation
        // of the list they extend; a filter change while a load-more is pending makes that
        // load-more stale.
        if (page == 1) {
            listGeneration++;
        }
        final int requestGeneration = listGeneration;
        // Captured because page can change before the reply arrives; the callbacks compare against
        // this value, not the live field.
        final int requestPage = page;
        hashMap.put("page", page + "");
        // Fixed page size of 10, so page 3 asks for rows 21 to 30.
        hashMap.put("rows", "10");
        hashMap.put("startTime", startTime);
        hashMap.put("unitId", schoolId);
        // Without the view-all permission, the list is limited to reports whose submitter is the
        // stored empIdentityId (empty string if none was stored).
        if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.schoolPatrolReportApp_viewAllReport, MyApplication.mPermissions)) {
            hashMap.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_list, hashMap, SchoolPatrolReportAppListModel.class, new HttpAbstractSub<SchoolPatrolReportAppListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(SchoolPatrolReportAppListModel o) {
                // A newer page-1 request was sent after this one, so this reply belongs to an
                // earlier filter set and is ignored.
                if (requestGeneration != listGeneration) {
                    return;
                }
                // Only the first page replaces the list; a later page appends, e.g. a page-3 reply
                // adds its up to 10 rows after the 20 already shown.
                if (requestPage == 1 && datas != null) {
                    datas.clear();
                }
                if (o != null) {
                    // Overwritten on every accepted reply, so the load-more limit follows the
                    // latest filters.
                    total = o.getTotal();
                    List<SchoolPatrolReportAppListModel.RowsBean> rows = o.getRows();
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                // Runs even when the reply is null, so a cleared page-1 list still redraws and
                // shows the no-data view.
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @OnClick({2131231027, 2131231293, 2131231634, 2131231550, 2131231332, 2131231357, 2131231351, 2131230806})
    public void onViewClicked(View view) {
        // Each picker or dialog below ends by setting its filter, resetting page to 1 and
        // reloading.
        switch (view.getId()) {

            // The exit button and back icon both just close the screen.
            case R.id.btn_exit:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Loads the area list, keeps entries of unit level 3, and lets the user pick one; the
            // dialog writes the chosen name into tvDistrict and returns its code.
            case R.id.rl_district:
                // Ignores a repeat tap on the district row within 1000 ms so only one request and
                // dialog are opened.
                if (XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("parentCode", "TJS");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList
                        , map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                    @Override
                    public void onSuccess(CityInfoModel model) {
                        if (model == null || model.getData() == null) return;
                        ArrayList<CityInfoModel.DataBean> dataBeans = new ArrayList<>();
                        for (int i = 0; i < model.getData().size(); i++) {
                            CityInfoModel.DataBean bean = model.getData().get(i);
                            if (bean.getUnitLevel() == 3) {
                                dataBeans.add(bean);
                            }
                        }
                        // Read before the dialog runs so onEnd can tell whether the shown district
                        // name actually changed.
                        final String oldDistrict = tvDistrict.getText().toString().trim();
                        DialogUtil.showCityDialog("地区列表", false, mContext
                                , tvDistrict, dataBeans, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String data) {
                                        countyCode = data;
                                        page = 1;
                                        String newDistrict = tvDistrict.getText().toString().trim();
                                        // A selected school is cleared only when the district name
                                        // changed, since it was chosen under the old district;
                                        // picking the same district keeps it.
                                        if (!oldDistrict.equals(newDistrict)) {
                                            if (!TextUtils.isEmpty(schoolId)) {
                                                schoolId = "";
                                                tvSchool.setText("");
                                            }
                                        }
                                        // Reloads even when the same district was picked again.
                                        initData();
                                    }
                                });
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            // Loads the schools of the current countyCode and lets the user pick one; tapping
            // again within 3000 ms is ignored.
            case R.id.rl_school:

                if (XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                    return;
                }
                HashMap<String, String> maps = new HashMap<>();
                maps.put("countyCode", countyCode);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData
                        , maps, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                    @Override
                    public void onSuccess(SchoolDataModel model) {
                        if (model == null || model.getData() == null) return;
                        ArrayList<DialogUtil.DataBean> dataBeans = new ArrayList<>();
                        for (int i = 0; i < model.getData().size(); i++) {
                            SchoolDataModel.DataBean bean = model.getData().get(i);
                            // The dialog label is deptName, else projectName, else empty, while
                            // the id is always passed through.
                            if (BaseActivity.isNotBlank(bean.getDeptName())) {
                                dataBeans.add(new DialogUtil.DataBean(bean.getId(), bean.getDeptName()));
                            } else if (BaseActivity.isNotBlank(bean.getProjectName())) {
                                dataBeans.add(new DialogUtil.DataBean(bean.getId(), bean.getProjectName()));
                            } else {
                                dataBeans.add(new DialogUtil.DataBean(bean.getId(), ""));
                            }
                        }
                        DialogUtil.showSchoolDialog(true, "学校列表", true, mContext
                                , tvSchool, dataBeans, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String data) {
                                        // The dialog returns "-1" for no particular school, which
                                        // becomes an empty unitId so results are not limited to
                                        // one school.
                                        if ("-1".equals(data)) {
                                            schoolId = "";
                                        } else {
                                            schoolId = data;
                                        }
                                        page = 1;
                                        initData();
                                    }
                                });
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            // Month pickers for the range end and start; each stores "yyyy-MM" for the request.
            case R.id.tv_end_time:
                if (XClickUtil.isFastDoubleClick(R.id.tv_end_time, 1000)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH, "yyyy-MM", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String data) {
                        endTime = data;
                        // Only the label swaps dashes for slashes ("yyyy/MM"); the request keeps
                        // the dash form.
                        tvEndtime.setText(endTime.replaceAll("-", "/"));
                        page = 1;
                        initData();
                    }
                });
                break;
            case R.id.tv_start_time:
                if (XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH, "yyyy-MM", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String data) {
                        startTime = data;
                        tvStartTime.setText(startTime.replaceAll("-", "/"));
                        page = 1;
                        initData();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reloads page 1 when the application-wide reload flag is set, then clears the flag so the
     * reload happens once per setting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_manage;
    }

    /**
     * Plain holder of four string fields with getters, setters and two constructors; toString
     * prints them under the label InspectionManageBean.
     */
    class InspectionManageVO {
        private String id;
        private String school;
        private String guidang;
        private String bianhao;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getGuidang() {
            return guidang;
        }

        public void setGuidang(String guidang) {
            this.guidang = guidang;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public InspectionManageVO() {
        }

        public InspectionManageVO(String id, String school, String guidang, String bianhao) {
            this.id = id;
            this.school = school;
            this.guidang = guidang;
            this.bianhao = bianhao;
        }

        @Override
        public String toString() {
            return "InspectionManageBean{" +
                    "id='" + id + '\'' +
                    ", school='" + school + '\'' +
                    ", guidang='" + guidang + '\'' +
                    ", bianhao='" + bianhao + '\'' +
                    '}';
        }
    }

    /**
     * Inner (non-static) adapter, so convert can call the activity's openActivity; binds each
     * report row to item_inspection_manage.
     */
    public class InspectionManageVOAdapter extends BaseQuickAdapter<SchoolPatrolReportAppListModel.RowsBean, BaseViewHolder> {

        public InspectionManageVOAdapter(int layoutResId, @Nullable List<SchoolPatrolReportAppListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public InspectionManageVOAdapter(@Nullable List<SchoolPatrolReportAppListModel.RowsBean> data) {
            super(data);
        }

        public InspectionManageVOAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SchoolPatrolReportAppListModel.RowsBean item) {
            //学校
            helper.setText(R.id.tv_school, item.getUnitName());
            //归档情况
            TextView tvGuidang = helper.getView(R.id.tv_guidang);
            // The colour is reset to grey on every bind because row views are reused, so a row
            // last used for an orange status would otherwise keep that colour.
            tvGuidang.setText(StringUtils.getStatusStrByStatus(item.getStatus()));
            tvGuidang.setTextColor(Color.parseColor("#FF999999"));
            // ARCHIVED stays grey, NOT_ARCHIVED and NOT_CHECK turn orange, and any other status
            // keeps the grey default.
            if ("ARCHIVED".equals(item.getStatus())) {//已归档
                tvGuidang.setTextColor(Color.parseColor("#FF999999"));
            } else if ("NOT_ARCHIVED".equals(item.getStatus())) {//待归档
                tvGuidang.setTextColor(Color.parseColor("#FFFFAE53"));
            } else if ("NOT_CHECK".equals(item.getStatus())) {//待审批
                tvGuidang.setTextColor(Color.parseColor("#FFFFAE53"));
            }
            //编号
            helper.setText(R.id.tv_bianhao, item.getSchoolReportNumber());

            // A new listener replaces the old one on each bind, so a reused row always opens the
            // report it currently shows.
            final RelativeLayout rl_itemroot = helper.getView(R.id.rl_itemroot);
            rl_itemroot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(rl_itemroot, 1000)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The whole row is passed under key "data", which needs RowsBean to be
                    // Serializable for putSerializable to accept it.
                    bundle.putSerializable("data", item);
                    openActivity(InspectionManageDetailListActivity.class, bundle);

                }
            });
        }
    }
}
