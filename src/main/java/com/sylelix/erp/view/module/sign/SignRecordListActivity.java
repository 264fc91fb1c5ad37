/*
 * Shows one month of clock-in records, filtered by record type and, for users with the show-all
 * permission, by employee. initView sets the month to the current one, shows or hides the person
 * filter, and then builds the shared datas list and its adapter. Every filter change, refresh,
 * load-more and flagged resume sets page and calls initData, which sends one request through
 * loadDataList. Each reply clears the list for page 1 or appends to it, and updates total, which
 * ends load-more once page reaches it. Tapping a row opens SignDetailActivity with that record.
 */
package com.sylelix.erp.view.module.sign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lvfq.pickerview.TimePickerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 打卡记录：按年月查询，10条一页。有查看所有打卡权限时可按人员筛选。点击一条打开打卡详情。
 */
public class SignRecordListActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.rl_sign_date)
    RelativeLayout rlSignDate;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.tv_sign_date_seize)
    TextView tvSignDateSeize;
    @BindView(R.id.rl_sign_date_below)
    View rlSignDateBelow;
    @BindView(R.id.tv_sign_person)
    TextView tvSignPerson;
    @BindView(R.id.rl_sign_person)
    RelativeLayout rlSignPerson;
    @BindView(R.id.rl_sign_person_below)
    View rlSignPersonBelow;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.rl_sign_type)
    RelativeLayout rlSignType;

    /**
     * The page number of the most recent request, starting at 1. Load-more raises it before the
     * reply comes, so loadDataList copies it and compares on reply.
     */
    private int page = 1;
    /**
     * The page count from the last reply. It starts at 1, so a load-more before any reply ends at
     * once with the all-data notice.
     */
    private int total = 1;
    /**
     * Created in setsrf and held by the adapter as the same object, so it is only cleared and
     * appended to, never reassigned.
     */
    private List<SignRecordAppListModel.RowsBean> datas;
    private SignRecordListAdapter leaveAdapter;
    /**
     * signYear and signMonth are sent as the picker gives them, month without a leading zero, the
     * same form ApplyOvertimeActivity sends.
     */
    String signYear = "";
    String signMonth = "";
    /**
     * Empty means no person filter. Only read with the show-all permission.
     */
    String empIdentityId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_record_list;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("打卡记录");
        // The list opens on the current month.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so May is 4 and becomes signMonth "5" here.
        signYear = "" + calendar.get(Calendar.YEAR);
        signMonth = "" + (calendar.get(Calendar.MONTH) + 1);
        // The label keeps a leading zero, for example 2021/05, while signMonth stays without one.
        tvSignDate.setText(new SimpleDateFormat("yyyy/MM").format(calendar.getTime()));
        tvSignType.setText("全部");
        empIdentityId = "";
        // The person filter is only offered to users who may see everyone's records.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllList, MyApplication.mPermissions)) {
            // The row and the line under it are always shown or hidden together.
            rlSignPerson.setVisibility(View.VISIBLE);
            rlSignPersonBelow.setVisibility(View.VISIBLE);
            tvSignPerson.setText("全部");
        } else {
            rlSignPerson.setVisibility(View.GONE);
            rlSignPersonBelow.setVisibility(View.GONE);
        }
        page = 1;
        total = 1;
        // setsrf creates datas, which setAdapter hands to the adapter.
        setsrf();
        setAdapter();
    }

    @Override
    protected void initData() {
        // Loads only the current page; each caller sets page first, to 1 for a fresh list.
        loadDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SignDetailActivity sets the flag when it closes.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            // Page 1 makes the reload replace the rows rather than append to them.
            page = 1;
            initData();
            // The flag is cleared right after the reload is sent, so a later resume does not
            // reload again unless the flag is set anew.
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_sign_date, R.id.rl_sign_person, R.id.rl_sign_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sign_date:
                // XClickUtil.isFastDoubleClick is asked with this row's id and a 1000 ms window;
                // when it reports a fast repeat, the tap opens no picker.
                if (!XClickUtil.isFastDoubleClick(R.id.rl_sign_date, 1000L)) {
                    // The "yyyy-MM" pattern gives the form that the split on "-" below expects.
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH, "yyyy-MM", "", new PickerUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String data) {
                            // "2021-05" is sent as signYear 2021 and signMonth 5.
                            String[] split = data.split("-");
                            // Any other shape leaves the month filter, the label and the list
                            // unchanged.
                            if (split.length == 2) {
                                signYear = split[0];
                                // parseInt drops the leading zero, so "05" becomes "5".
                                signMonth = "" + Integer.parseInt(split[1]);
                                tvSignDate.setText(data.replaceAll("-", "/"));
                                // Page 1 makes the new month's rows replace the list.
                                page = 1;
                                initData();
                            }
                        }
                    });
                }
                break;
            case R.id.rl_sign_person:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_sign_person, 1000L)) {
                    // The employee list is fetched anew on every tap, with no parameters.
                    HashMap<String, String> map = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, map, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {
                        @Override
                        public void onSuccess(GetEmpIdentityListModel model) {
                            // With no model or no data, no dialog is shown and the filter stays as
                            // it was.
                            if (model != null && model.getData() != null) {
                                ArrayList<DialogUtil.DataBean> entityArrayList = new ArrayList<>();
                                for (int i = 0; i < model.getData().size(); i++) {
                                    GetEmpIdentityListModel.DataBean dataBean = model.getData().get(i);
                                    entityArrayList.add(new DialogUtil.DataBean(dataBean.getEmpIdentityId(), checkText(dataBean.getEmpName())));
                                }
                                // onEnd below sets no label text; the person label tvSignPerson is
                                // handed to the dialog along with the current empIdentityId.
                                DialogUtil.showSchoolEntityDialogId(true, "员工列表", false, mContext, empIdentityId, tvSignPerson, entityArrayList,
                                        DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                            @Override
                                            public void onEnd(DialogUtil.DataBean entity) {
                                                // "-1" is the 全部 row and clears the filter.
                                                if ("-1".equals(entity.getId())) {
                                                    empIdentityId = "";
                                                } else {
                                                    empIdentityId = entity.getId();
                                                }
                                                page = 1;
                                                initData();
                                            }
                                        });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.rl_sign_type:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_sign_type, 1000L)) {
                    // The choice lives in tvSignType's text, which loadDataList reads back.
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_select_version)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    // The dialog offers three choices, and tv_version4 is made
                                    // visible to hold the third.
                                    holder.setText(R.id.tv_choose_title, "请选择打卡类型");
                                    holder.setText(R.id.tv_version2, "全部");
                                    holder.setText(R.id.tv_version3, "打卡");
                                    TextView textView = holder.getView(R.id.tv_version4);
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setText("补卡");
                                    holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each choice only sets the label text, reloads from
                                            // page 1 and closes the dialog; loadDataList maps the
                                            // text to a signType.
                                            tvSignType.setText("全部");
                                            page = 1;
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvSignType.setText("打卡");
                                            page = 1;
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version4, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvSignType.setText("补卡");
                                            page = 1;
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
        }
    }

    @OnClick(R.id.rl_sign_type)
    public void onViewClicked() {

    }

    private void setAdapter() {
        // Built on the datas list that setsrf created, so later clear and addAll calls show
        // through after a notify.
        leaveAdapter = new SignRecordListAdapter(R.layout.item_sign_record_list, datas);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);
        // The empty view is sized to fill the list area, so it covers the list whenever datas has
        // no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        // Adds a 10 dp gap between rows, drawn in the basic background colour.
        rcyInfo.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check stops a tap made during a refresh, after the list was cleared,
                // from reading past the end of datas.
                if (datas != null && datas.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", datas.get(position));
                    openActivity(SignDetailActivity.class, bundle);
                }
            }
        });
    }

    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // Touches on the list are blocked while a refresh or load-more is running.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        // With auto load-more off, SmartRefreshLayout loads the next page only when the user pulls
        // up at the bottom.
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // total is the page count, so equal values mean the last page is shown.
                if (total == page) {
                    showToast("已是全部数据");
                    // Here and below, the spinner is closed straight after the request is sent,
                    // before its rows arrive.
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // page is raised before the request is sent; onError in loadDataList lowers it
                // again if this page fails.
                page++;
                initData();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied on screen at once, before the page-1 reply comes. Filter
                // changes skip this step and keep the old rows until their reply clears them.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                // Refresh always restarts from page 1 under the current filters.
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    /**
     * One page of ten records of the chosen month. Without the show-all permission only the
     * user's own records are asked for.
     */
    private void loadDataList() {
        HashMap<String, String> map = new HashMap<>();
        // Copied so the reply can tell whether page moved while the request was pending, for
        // example back to 1 after a refresh.
        final int requestPage = page;
        map.put("page", page + "");
        // Ten rows per page; the total in the reply is the page count that load-more compares
        // against.
        map.put("rows", "10");
        // sidx and sord are sent empty. signYear and signMonth come from the picker or from the
        // current month.
        map.put("sidx", "");
        map.put("sord", "");
        map.put("signYear", signYear);
        map.put("signMonth", signMonth);
        // 打卡 records carry no fill number, 补卡 records do. 全部 sends no type.
        String signType = tvSignType.getText().toString().trim();
        if ("打卡".equals(signType)) {
            map.put("signType", "SIGN");
        } else if ("补卡".equals(signType)) {
            map.put("signType", "FILL_CARD");
        }
        String url;
        // The same permission check as in initView picks the endpoint: showAllList with an
        // optional person filter, or the plain list.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllList, MyApplication.mPermissions)) {
            url = Api.signRecordApp_showAllList;
            // A blank id sends no empIdentityId, which is the 全部 choice.
            if (isNotBlank(empIdentityId)) {
                map.put("empIdentityId", empIdentityId);
            }
        } else {
            url = Api.signRecordApp_list;
            // The user's own id is read from SpUtils under "empIdentityId" with "" as the default,
            // and when it is blank no id is sent.
            String ownId = (String) SpUtils.get(mContext, "empIdentityId", "");
            if (!isBlank(ownId)) {
                map.put("empIdentityId", ownId);
            }
        }
        // The map goes to the endpoint chosen above, and the reply is handled in onError and
        // onSuccess below.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, SignRecordAppListModel.class, new HttpAbstractSub<SignRecordAppListModel>() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && requestPage > 1) {
                    // For example, from page 2 a load-more sets page to 3 and the request fails:
                    // page goes back to 2, so the next load-more asks for page 3 again. If a
                    // refresh set page to 1 in the meantime, requestPage 3 no longer matches and
                    // page stays 1.
                    page--;
                }
            }

            @Override
            public void onSuccess(SignRecordAppListModel model) {
                // A response for a page beyond the current one was sent before a refresh and is ignored.
                if (requestPage > page) {
                    // For example, a page-3 load-more is pending when a refresh sets page to 1;
                    // its reply has requestPage 3, which is greater than 1, so it adds nothing.
                    return;
                }
                // Page 1 replaces the rows, later pages append.
                if (requestPage == 1 && datas != null) {
                    // Page-1 replies clear the list here because a filter change sends page 1
                    // without emptying the list first.
                    datas.clear();
                }
                if (model != null) {
                    // total is taken from every non-null reply, so a filter change that yields
                    // fewer pages also shortens load-more.
                    total = model.getTotal();
                    List<SignRecordAppListModel.RowsBean> rows = model.getRows();
                    // An empty or null rows list leaves datas as it is. The notify below still
                    // runs, so the empty view shows when no rows are left.
                    if (rows != null && rows.size() > 0) {
                        datas.addAll(rows);
                    }
                }
                leaveAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Reads each row from the same datas list the activity fills; convert only formats one record.
     */
    class SignRecordListAdapter extends BaseQuickAdapter<SignRecordAppListModel.RowsBean, BaseViewHolder> {

        public SignRecordListAdapter(int layoutResId, @Nullable List<SignRecordAppListModel.RowsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Shows who signed, 打卡 or 补卡, the date with its weekday and the time, and the place.
         */
        @Override
        protected void convert(BaseViewHolder helper, SignRecordAppListModel.RowsBean item) {
            TextView tvName = helper.getView(R.id.tv_row_sign_name);
            TextView tvType = helper.getView(R.id.tv_row_sign_type);
            TextView tvTime = helper.getView(R.id.tv_row_sign_time);
            TextView tvPosition = helper.getView(R.id.tv_row_sign_position);
            tvName.setText(checkText(item.getEmpName()));
            // Records whose fill number isBlank reports as blank show 打卡, and all others show 补卡.
            if (isBlank(item.getFillNumber())) {
                tvType.setText("打卡");
            } else {
                tvType.setText("补卡");
            }
            // signDate and signTime are each reformatted by DateUtils.getYMDHMByPattern to the
            // given pattern.
            String ymd = DateUtils.getYMDHMByPattern(item.getSignDate(), "yyyy-MM-dd");
            String hms = DateUtils.getYMDHMByPattern(item.getSignTime(), "HH:mm:ss");
            if (isNotBlank(ymd)) {
                // For a date of 2021-05-06, the row reads 2021-05-06, then dateToWeek2's weekday
                // text, a space and the time.
                tvTime.setText(ymd + DateUtils.dateToWeek2(ymd) + " " + checkText(hms));
            } else {
                // Without a date, only the time is shown and no weekday is looked up.
                tvTime.setText(checkText(hms));
            }
            tvPosition.setText(checkText(item.getSignPosition()));
        }
    }

    /**
     * Reply of signRecordApp/list and showAllList. The rows also serve ApplyOvertimeActivity and
     * SignDetailActivity.
     */
    public static class SignRecordAppListModel extends BaseModel {

        private int records;
        private int total;
        private int page;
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
            // Renders the model and all its rows as JSON.
            return JsonUtil.objectToJson(this);
        }

        /**
         * One sign record. Serializable because it goes whole to SignDetailActivity as "data".
         */
        public static class RowsBean implements Serializable {

            private String id;
            private String empId;
            private String empIdentityId;
            private String empName;
            private String signDate;
            private String signTime;
            private String signPosition;
            private String positionX;
            private String positionY;
            private String remark;
            /**
             * The list row picks its type label by whether this is blank.
             */
            private String fillNumber;
            private String attendType;
            private String status;
            private String createDate;

            public String getId() {
                return id;
            }

            public String getEmpId() {
                return empId;
            }

            public String getEmpIdentityId() {
                return empIdentityId;
            }

            public String getEmpName() {
                return empName;
            }

            public String getSignDate() {
                return signDate;
            }

            public String getSignTime() {
                return signTime;
            }

            public String getSignPosition() {
                return signPosition;
            }

            public String getPositionX() {
                return positionX;
            }

            public String getPositionY() {
                return positionY;
            }

            public String getRemark() {
                return remark;
            }

            public String getFillNumber() {
                return fillNumber;
            }

            public String getAttendType() {
                return attendType;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateDate() {
                return createDate;
            }

            @Override
            public String toString() {
                // The record as JSON, with every field.
                return JsonUtil.objectToJson(this);
            }
        }
    }
}
