/*
 * Shows a paged, filterable list of sales projects in a pull-to-refresh RecyclerView, and opens an
 * edit screen for a tapped project. Each filter row gets its choices from the server, a date
 * picker or a fixed dialog. The choice ends up in a field or is read back from the row's TextView,
 * and the row then sets page back to 1 and calls initData, which runs loadDataList. loadDataList
 * builds one request from page and the filters; its callback either replaces or extends the shared
 * datas list, which the adapter holds as its own. Users without the view-all permission are
 * limited to rows whose creator and salesperson are their own stored identity, and the salesperson
 * filter row is hidden from them.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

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
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.ListSaleProjectTypeModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.JsonUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Activity behind the list screen. Its state is the filter fields, page, total, listGeneration and
 * the datas list. Every path that changes a filter resets page to 1 before calling initData, so
 * the next reply replaces the list instead of extending it.
 */
public class XiangMuGuanLiListActivity extends MySwipeBackActivity {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    /**
     * Tapping this row loads the project types from the server and opens a chooser; the chosen
     * code and name are stored in saleProjectTypeCode and saleProjectTypeNote.
     */
    @BindView(R.id.rl_xiangmu_category)
    RelativeLayout rlXiangmuCategory;
    /**
     * loadDataList compares this text with "全部" to decide whether to send saleProjectTypeCode at
     * all, so the text the chooser leaves here is part of the filter state.
     */
    @BindView(R.id.tv_xiangmu_category)
    TextView tvXiangmuCategory;
    @BindView(R.id.rl_xiangmu_category_below)
    View rlXiangmuCategoryBelow;
    @BindView(R.id.rl_xiangmu_jiafangdanwei)
    RelativeLayout rlXiangmuJiafangdanwei;
    @BindView(R.id.tv_xiangmu_jiafangdanwei)
    TextView tvXiangmuJiafangdanwei;
    @BindView(R.id.rl_xiangmu_jiafangdanwei_below)
    View rlXiangmuJiafangdanweiBelow;
    @BindView(R.id.rl_xiangmu_name)
    RelativeLayout rlXiangmuName;
    /**
     * The project-name filter has no field of its own: loadDataList reads this TextView's trimmed
     * text and sends it as projectName unless it is blank or "全部".
     */
    @BindView(R.id.tv_xiangmu_name)
    TextView tvXiangmuName;
    @BindView(R.id.rl_xiangmu_name_below)
    View rlXiangmuNameBelow;
    /**
     * Visible only to holders of the view-all permission (see initView), because only their list
     * requests carry a chosen saleEmpId.
     */
    @BindView(R.id.rl_xiangmu_fuzheren)
    RelativeLayout rlXiangmuFuzheren;
    @BindView(R.id.tv_fuzheren)
    TextView tvFuzheren;
    @BindView(R.id.rl_xiangmu_fuzheren_below)
    View rlXiangmuFuzherenBelow;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    /**
     * Holds the status filter as text: loadDataList maps "已完成" to COMPLETE and "未完成" to NO_SET,
     * and sends no status for "全部" or any other text.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    /**
     * Display copies of the chosen dates, with slashes; the dash-form values sent to the server
     * are kept in startTime and endTime.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_datetime)
    RelativeLayout rlDatetime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    /**
     * Refresh and load-more container set up in setsrf; its listener moves page and calls
     * initData.
     */
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    /**
     * Built in setAdapter around the datas list itself, so changes to datas show after
     * notifyDataSetChanged; datas must not be swapped for another list once the adapter exists.
     */
    private XiangMuGuanLiListAdapter leaveAdapter;
    /**
     * 1-based page of the latest list request. At 1 the reply replaces the list, and at higher
     * values it appends. onError steps it back when a load-more fails.
     */
    private int page = 1;
    /**
     * Starts at 1, so with page also at 1 a load-more before any reply only shows the end-of-data
     * toast; each accepted reply overwrites it with the model's total.
     */
    private int total = 1;
    /**
     * Counts page-1 requests. A response from an earlier count belongs to an older list and is
     * dropped.
     */
    private int listGeneration = 0;
    /**
     * The list the adapter shows, created in setsrf. It is cleared on refresh and when a page-1
     * reply arrives, and later pages append to it.
     */
    private List<ListSaleProjectInfoModel.RowsBean> datas;
    /**
     * Dates from the picker in yyyy-MM-dd form, or empty when unset; loadDataList always sends
     * both keys, empty or not.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Id from the salesperson chooser, empty for no choice. It is sent only on the view-all path
     * and only when not blank; the other path sends the stored empIdentityId in its place.
     */
    String saleEmpId = "";
    /**
     * Name picked in the unit chooser; loadDataList sends it as unitName only when it is not
     * blank.
     */
    String unitName = "";
    /**
     * Code and name from the type chooser, both emptied when the "-1" entry is picked. Only the
     * code goes into the list request, and only while the category text is not "全部".
     */
    String saleProjectTypeCode = "";
    String saleProjectTypeNote = "";

    /**
     * Prepares the screen in order: title, salesperson row shown or hidden by permission, cleared
     * filter fields, then the refresh layout and the adapter. It sends no request itself.
     */
    @Override
    protected void initView() {
        setTitle();
        // Same permission check that loadDataList uses to choose its endpoint, so the salesperson
        // row shows exactly when the request can carry a chosen saleEmpId.
        if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)){
            rlXiangmuFuzheren.setVisibility(View.VISIBLE);
            rlXiangmuFuzherenBelow.setVisibility(View.VISIBLE);
        }else{
            rlXiangmuFuzheren.setVisibility(View.GONE);
            rlXiangmuFuzherenBelow.setVisibility(View.GONE);
        }
        // Reset so a fresh screen starts on page 1 with no date, salesperson or type filter.
        page = 1;
        total = 1;
        saleEmpId = "";
        startTime = "";
        endTime = "";
        saleProjectTypeCode = "";
        saleProjectTypeNote = "";
        // setsrf must run before setAdapter because it creates datas, which the adapter is built
        // around; in the other order the adapter would get a null list and refresh would fill a
        // list it never sees.
        setsrf();
        setAdapter();
    }

    /**
     * One handler for the filter rows, the date fields and back. Each filter branch ends by
     * setting page to 1 and calling initData, either right away or from the chooser's callback.
     */
    @OnClick({R.id.iv_back,R.id.rl_status,R.id.rl_xiangmu_category,R.id.rl_xiangmu_jiafangdanwei,R.id.rl_xiangmu_name,R.id.rl_xiangmu_fuzheren,
            R.id.tv_start_time,R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Skips the picker when XClickUtil reports a repeat tap on this view id within the
                // 1000 ms window passed, so one tap opens one picker.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000L)) {
                    // The callback's string is stored unchanged as startTime and sent with the
                    // list request; the format passed here is yyyy-MM-dd.
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String str) {
                            startTime = str;
                            // Dashes become slashes only in the label; startTime keeps the dash
                            // form the server gets.
                            tvStartTime.setText(startTime.replaceAll("-", "/"));
                            // Page 1 makes loadDataList open a new generation, so replies for the
                            // old filters are ignored and the reply for this one replaces the
                            // list.
                            page = 1;
                            initData();
                        }
                    });
                }
                break;
            case R.id.tv_end_time:
                if (!XClickUtil.isFastDoubleClick(R.id.tv_end_time, 1000L)) {
                    PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                        @Override
                        public void onTimeSelect(String str) {
                            // Same flow as the start date: the value is stored as is, shown with
                            // slashes, and the list reloads from page 1.
                            endTime = str;
                            tvEndTime.setText(endTime.replaceAll("-", "/"));
                            page = 1;
                            initData();
                        }
                    });
                }
                break;
            case R.id.rl_xiangmu_name:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_name, 1000L)) {
                    // A one-shot request for page 1 with 10000 rows, so the chooser is filled from
                    // a single reply instead of being paged like the main list.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "1");
                    map.put("rows", "10000");
                    map.put("sidx", "");
                    map.put("sord", "");
                    String url = "";
                    // Mirrors loadDataList: with view-all, the full endpoint is used. Otherwise
                    // the rows are limited to the stored empIdentityId as both creator and
                    // salesperson, with "" used when nothing is stored.
                    if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)){
                        url = Api.saleProjectInfoApp_viewAllSaleProjectInfo;
                    }else{
                        url = Api.saleProjectInfoApp_listSaleProjectInfo;
                        map.put("creatorId",(String) SpUtils.get(mContext,"empIdentityId",""));
                        map.put("saleEmpId",(String) SpUtils.get(mContext,"empIdentityId",""));
                    }
                    // The reply is read as ListSaleProjectInfoModel, the same shape the main list
                    // uses; only onSuccess is overridden here.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, ListSaleProjectInfoModel.class, new HttpAbstractSub<ListSaleProjectInfoModel>() {
                        @Override
                        public void onSuccess(final ListSaleProjectInfoModel model) {
                            if (model != null) {
                                // Nothing opens when the reply is null or has no rows.
                                List<ListSaleProjectInfoModel.RowsBean> list = model.getRows();
                                if (list != null && list.size() > 0) {
                                    ArrayList<DialogUtil.DataBean> entityArrayList = new ArrayList<DialogUtil.DataBean>();
                                    ListSaleProjectInfoModel.RowsBean temModel;
                                    for (int i = 0; i < list.size(); i++) {
                                        temModel = list.get(i);
                                        // A blank project name still gets an entry, with empty
                                        // text, so there is one entry per row, in the server's
                                        // order.
                                        if (isNotBlank(temModel.getProjectName())) {
                                            entityArrayList.add(new DialogUtil.DataBean(temModel.getId(), temModel.getProjectName()));
                                        } else {
                                            entityArrayList.add(new DialogUtil.DataBean(temModel.getId(), ""));
                                        }
                                    }
                                    // The callback ignores the id; the chosen name reaches the
                                    // list request only through tvXiangmuName's text, which is
                                    // passed to the dialog here and read by loadDataList.
                                    DialogUtil.showSchoolDialog(true,"项目列表", false, mContext, tvXiangmuName, entityArrayList, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String id) {
                                            page = 1;
                                            initData();
                                        }
                                    });
                                }
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.rl_xiangmu_fuzheren:
                // Loads the same project rows as the name chooser, but collects each row's
                // salesperson id and name instead of the project.
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "1");
                map.put("rows", "10000");
                map.put("sidx", "");
                map.put("sord", "");
                String url = "";
                if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)){
                    url = Api.saleProjectInfoApp_viewAllSaleProjectInfo;
                }else{
                    url = Api.saleProjectInfoApp_listSaleProjectInfo;
                    map.put("creatorId",(String) SpUtils.get(mContext,"empIdentityId",""));
                    map.put("saleEmpId",(String) SpUtils.get(mContext,"empIdentityId",""));
                }
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, map, ListSaleProjectInfoModel.class, new HttpAbstractSub<ListSaleProjectInfoModel>() {
                    @Override
                    public void onSuccess(final ListSaleProjectInfoModel model) {
                        if (model != null) {
                            List<ListSaleProjectInfoModel.RowsBean> list = model.getRows();
                            if (list != null && list.size() > 0) {
                                // Entries go into a raw HashSet, so entries that DataBean's equals
                                // and hashCode treat as equal appear once, and the set does not
                                // keep the server's row order.
                                HashSet hs = new HashSet();
                                ListSaleProjectInfoModel.RowsBean temModel;
                                for (int i = 0; i < list.size(); i++) {
                                    temModel = list.get(i);
                                    if (isNotBlank(temModel.getSaleEmpName())) {
                                        hs.add(new DialogUtil.DataBean(temModel.getSaleEmpId(), temModel.getSaleEmpName()));
                                    } else {
                                        hs.add(new DialogUtil.DataBean(temModel.getSaleEmpId(), ""));
                                    }
                                }

                                // Copies the set into the ArrayList type that the dialog takes;
                                // the cast holds because only DataBean objects were added.
                                ArrayList<DialogUtil.DataBean> entityArrayList = new ArrayList<>();
                                DialogUtil.DataBean dataBean;
                                for (Object str : hs) {
                                    dataBean = (DialogUtil.DataBean) str;
                                    entityArrayList.add(dataBean);
                                }
                                // The current saleEmpId is passed in with the entries, along with
                                // the TextView that shows the choice.
                                DialogUtil.showSchoolEntityDialogId(true, "负责人列表", false, mContext,saleEmpId, tvFuzheren, entityArrayList,
                                        DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                            @Override
                                            public void onEnd(DialogUtil.DataBean entity) {
                                                // An entity id of "-1" clears the salesperson
                                                // filter; any other id becomes saleEmpId, which
                                                // loadDataList sends only on the view-all path and
                                                // only when not blank.
                                                if ("-1".equals(entity.getId())) {
                                                    saleEmpId = "";
                                                } else {
                                                    saleEmpId = entity.getId();
                                                }
                                                page = 1;
                                                initData();
                                            }
                                        });
                            }
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_xiangmu_jiafangdanwei:
                // Loads the same rows once more and offers their unit names, gathered through a
                // set as the salesperson chooser does.
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("page", "1");
                map1.put("rows", "10000");
                map1.put("sidx", "");
                map1.put("sord", "");
                String url1 = "";
                if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)){
                    url1 = Api.saleProjectInfoApp_viewAllSaleProjectInfo;
                }else{
                    url1 = Api.saleProjectInfoApp_listSaleProjectInfo;
                    map1.put("creatorId",(String) SpUtils.get(mContext,"empIdentityId",""));
                    map1.put("saleEmpId",(String) SpUtils.get(mContext,"empIdentityId",""));
                }
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url1, map1, ListSaleProjectInfoModel.class, new HttpAbstractSub<ListSaleProjectInfoModel>() {
                    @Override
                    public void onSuccess(final ListSaleProjectInfoModel model) {
                        if (model != null) {
                            List<ListSaleProjectInfoModel.RowsBean> list = model.getRows();
                            if (list != null && list.size() > 0) {
                                HashSet hs = new HashSet();
                                ListSaleProjectInfoModel.RowsBean temModel;
                                for (int i = 0; i < list.size(); i++) {
                                    temModel = list.get(i);
                                    if (isNotBlank(temModel.getUnitName())) {
                                        // Every entry gets the id 1, so entries differ only by
                                        // name, and the callback takes the name, not the id, as
                                        // the filter value.
                                        hs.add(new DialogUtil.DataBean(1, temModel.getUnitName()));
                                    } else {
                                        hs.add(new DialogUtil.DataBean(1, ""));
                                    }
                                }

                                ArrayList<DialogUtil.DataBean> entityArrayList = new ArrayList<>();
                                DialogUtil.DataBean dataBean;
                                for (Object str : hs) {
                                    dataBean = (DialogUtil.DataBean) str;
                                    entityArrayList.add(dataBean);
                                }
                                DialogUtil.showSchoolEntityDialog(true, "甲方单位列表", false, mContext, tvXiangmuJiafangdanwei, entityArrayList,
                                        DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                            @Override
                                            public void onEnd(DialogUtil.DataBean entity) {
                                                // An id of "-1" empties unitName, which drops the
                                                // unitName key from the next list request.
                                                if ("-1".equals(entity.getId())) {
                                                    unitName = "";
                                                } else {
                                                    unitName = entity.getName();
                                                }
                                                page = 1;
                                                initData();
                                            }
                                        });
                            }
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_xiangmu_category:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_xiangmu_category, 1000L)) {
                    // The project-type endpoint is called with an empty body map and no paging
                    // keys.
                    HashMap<String, String> map2 = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.saleProjectInfoApp_listSaleProjectType,
                            map2, ListSaleProjectTypeModel.class, new HttpAbstractSub<ListSaleProjectTypeModel>() {
                                @Override
                                public void onSuccess(final ListSaleProjectTypeModel model) {
                                    // No chooser opens when the model or its data list is null; an
                                    // empty data list still opens one, with no entries.
                                    if (model != null && model.getData() != null) {
                                        List<ListSaleProjectTypeModel.DataBean> entityList = model.getData();
                                        ArrayList<DialogUtil.DataBean> entityArrayList = new ArrayList<DialogUtil.DataBean>();
                                        ListSaleProjectTypeModel.DataBean temModel;
                                        for (int i = 0; i < entityList.size(); i++) {
                                            temModel = entityList.get(i);
                                            // Each type's PInnerCode becomes the entry id and
                                            // PInnerName its label, so the code is what the list
                                            // request later sends.
                                            entityArrayList.add(new DialogUtil.DataBean(temModel.getPInnerCode(), temModel.getPInnerName()));
                                        }
                                        DialogUtil.showSchoolEntityDialog(true, "请选择项目类别", false, mContext, tvXiangmuCategory, entityArrayList,
                                                DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                                    @Override
                                                    public void onEnd(DialogUtil.DataBean entity) {
                                                        // Any id other than "-1" sets both code and name;
                                                        // "-1" clears both, and loadDataList then sends an
                                                        // empty code unless the label reads "全部".
                                                        if (!"-1".equals(entity.getId())) {
                                                            saleProjectTypeCode = entity.getId();
                                                            saleProjectTypeNote = entity.getName();
                                                        } else {
                                                            saleProjectTypeCode = "";
                                                            saleProjectTypeNote = "";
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
            case R.id.rl_status:
                if (!XClickUtil.isFastDoubleClick(R.id.rl_status, 1000L)) {
                    // Fixed three-option status chooser built from dialog_select_version, shown at
                    // the bottom of the screen and closed by a tap outside.
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_select_version)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.setText(R.id.tv_choose_title, "请选择状态");
                                    // These labels are the strings loadDataList matches against
                                    // tvStatus, so changing one without the other breaks the
                                    // status filter.
                                    holder.setText(R.id.tv_version2, "全部");
                                    holder.setText(R.id.tv_version3, "已完成");
                                    TextView textView = holder.getView(R.id.tv_version4);
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setText("未完成");
                                    // Each option writes its label into tvStatus, reloads from
                                    // page 1 and then dismisses the dialog, so the request already
                                    // sees the new text.
                                    holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("全部");
                                            page = 1;
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("已完成");
                                            page = 1;
                                            initData();
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_version4, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvStatus.setText("未完成");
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
            // Back closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Sets the title text; the click listener attached to it has an empty body.
     */
    public void setTitle() {
        tvTitle.setText("项目管理");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xiang_mu_guan_li_list;
    }

    @OnClick(R.id.rl_xiangmu_jiafangdanwei)
    public void onViewClicked() {

    }

    /**
     * Wires the RecyclerView to an adapter over datas, with a no-data view filling the list area,
     * a 10 dp divider in the base background colour, and the item-click rule.
     */
    private void setAdapter() {
        leaveAdapter = new XiangMuGuanLiListAdapter(R.layout.item_xiang_mu_guan_li_list, datas);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);
        // Inflated without a parent, so MATCH_PARENT params are set by hand before it becomes the
        // adapter's empty view.
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(view);
        rcyInfo.setAdapter(leaveAdapter);
        rcyInfo.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10),
                ContextCompat.getColor(mContext, R.color.basic_bgcolor)));

        // Opening a project needs the get-detail permission; without it, the user sees a toast
        // whose text depends on which update permissions they hold.
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_getSaleProjectInfo, MyApplication.mPermissions)){
                    // The bounds check stops a click that lands while datas is being cleared or
                    // refilled from indexing past its end.
                    if (datas != null && datas.size() > position) {
                        Bundle bundle = new Bundle();
                        // The whole row goes under the key "data" as a Serializable, which
                        // RowsBean implements.
                        bundle.putSerializable("data",datas.get(position));
                        openActivity(XiangMuEditActivity.class,bundle);
                    }
                }else{
                    // Both update permissions are checked only to pick the toast text; neither one
                    // opens the row.
                    boolean update = false;
                    boolean updateall = false;
                    update = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);
                    updateall = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);
                    if(updateall){
                        ToastUtils.showShortToast("您没有获取项目详情权限,但有所有项目的修改权限,权限码配置有误,请联系运维");
                    }else if(update){
                        ToastUtils.showShortToast("您没有获取项目详情权限,但有项目修改权限,权限码配置有误,请联系运维");
                    }else{
                        ToastUtils.showShortToast("您没有查看项目详情权限");
                    }
                }
            }
        });
    }

    /**
     * 设置刷新与加载
     */
    private void setsrf() {
        // Creates the shared datas list and sets up pull-to-refresh and load-more. Content is
        // disabled during either, so taps cannot reach rows while datas is being cleared and
        // refilled.
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        // Load-more runs only on an explicit pull, not on its own at the end of the list.
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // total is the page count from the last response (0 when there are no rows), so
                // once page has reached it there are no more pages and only a toast is shown.
                if (page >= total) {
                    // Example: with total 3 and page 3 this toast shows; with page 2, page would
                    // move to 3 and that page would be requested.
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                } else {
                    // page moves forward before the request goes out; onError moves it back if
                    // that load fails.
                    page += 1;
                    initData();
                    // The load-more indicator is finished at once, before the reply; the new rows
                    // arrive later through notifyDataSetChanged.
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing here empties the screen at once. The page-1 reply clears datas again
                // before adding its rows, so rows added in between are not doubled.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    /**
     * Every reload on this screen goes through here to loadDataList, using whatever page and
     * filters are set at the moment of the call.
     */
    @Override
    protected void initData() {
        loadDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can set this app-wide flag to ask for a reload; the list reloads from
        // page 1 and the flag is cleared, so the reload happens once per request.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            page = 1;
            initData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    /**
     * 获取数据
     */
    private void loadDataList() {
        // Builds the list request from page and the filters, posts it, and applies the reply to
        // datas in the callback.
        HashMap<String, String> map = new HashMap<>();
        // A page-1 request opens a new generation; load-more requests reuse the current one.
        if (page == 1) {
            listGeneration++;
        }
        // Both values are captured for the callbacks, because page and listGeneration can change
        // before the reply. Example: a page-2 load-more goes out in generation 3, the user then
        // picks a filter (generation 4), and the page-2 reply is dropped.
        final int requestGeneration = listGeneration;
        final int requestPage = page;
        // Ten rows per page, with the first page numbered 1; sidx and sord are sent empty.
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // saleProjectTypeCode is sent only when the category text is not "全部", and then even when
        // the code is empty.
        if(!"全部".equals(tvXiangmuCategory.getText().toString().trim())){
            map.put("saleProjectTypeCode", saleProjectTypeCode);
        }
        // Status text to server value: "已完成" gives COMPLETE and "未完成" gives NO_SET, while "全部" and
        // any other text send no status key.
        String status = tvStatus.getText().toString().trim();
        if(!"全部".equals(status)){
            if("已完成".equals(status)){
                map.put("status","COMPLETE");
            }else if("未完成".equals(status)){
                map.put("status","NO_SET");
            }
        }
        if (isNotBlank(unitName)) {
            map.put("unitName", unitName);
        }
        // The project-name filter comes straight from the label text; a blank label or "全部" sends
        // no projectName.
        String projectName = tvXiangmuName.getText().toString().trim();
        if (isNotBlank(projectName) && !"全部".equals(projectName)) {
            map.put("projectName", projectName);
        }
        String url = "";
        // With view-all, the full endpoint is used and saleEmpId is added only when one was
        // chosen. Without it, the request always carries the stored empIdentityId as creatorId and
        // saleEmpId, and the chosen saleEmpId is not sent.
        if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions)){
            url = Api.saleProjectInfoApp_viewAllSaleProjectInfo;
            if (isNotBlank(saleEmpId)) {
                map.put("saleEmpId", saleEmpId);
            }
        }else{
            url = Api.saleProjectInfoApp_listSaleProjectInfo;
            map.put("creatorId",(String) SpUtils.get(mContext,"empIdentityId",""));
            map.put("saleEmpId",(String) SpUtils.get(mContext,"empIdentityId",""));
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url,
                map, ListSaleProjectInfoModel.class, new HttpAbstractSub<ListSaleProjectInfoModel>() {
                    // onError only restores page; datas, total and the adapter stay as they were.
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            // Runs only when page still equals the failed page and that page is
                            // above 1, so a page set back to 1 by a refresh or filter change
                            // meanwhile is left alone. Example: page 3 fails while page is 3, so
                            // page becomes 2 and the next pull asks for 3 again.
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(ListSaleProjectInfoModel model) {
                        // A reply from an older generation changes nothing, not even total.
                        if (requestGeneration != listGeneration) {
                            return;
                        }
                        // A page-1 reply replaces the list, and later pages append. The clear runs
                        // even when the model is null, so an empty page-1 reply leaves an empty
                        // list.
                        if (requestPage == 1) {
                            if (datas != null) {
                                datas.clear();
                            }
                        }
                        if (model != null) {
                            // total is refreshed from every accepted reply, so onLoadMore compares
                            // page with the latest figure.
                            total = model.getTotal();
                            List<ListSaleProjectInfoModel.RowsBean> list = model.getRows();
                            if (list != null && list.size() > 0) {
                                // Rows go into the same list object the adapter holds, in server
                                // order, after the rows already loaded.
                                datas.addAll(list);
                            }
                        }
                        // Notified even when nothing was added, so a page-1 clear is drawn and the
                        // empty view can appear.
                        leaveAdapter.notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    /**
     * Reply shape of the project-list endpoints, filled from JSON by OkhttpGsonUtils using the
     * class passed to it; this screen reads only total and rows.
     */
    public static class ListSaleProjectInfoModel extends BaseModel {

        /**
         * Paging figures from the reply: total feeds onLoadMore, while records and page are stored
         * but not read here.
         */
        private int records;
        private int total;
        private int page;
        /**
         * Project rows of the requested page; may be null, which every caller checks before use.
         */
        private List<RowsBean> rows;

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Renders the model as JSON through JsonUtil.
         */
        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        /**
         * One project as the server returns it; Serializable so a row can be put in a Bundle for
         * XiangMuEditActivity.
         */
        public static class RowsBean implements Serializable{

            private String id;
            private String creatorId;
            private String creatorName;
            private String createDeptId;
            private String createDeptNumber;
            private String createDeptName;
            private String createDate;
            private String updater;
            private String updateDate;
            /**
             * The only boolean field; amounts and dates are kept as strings, so no parsing happens
             * here.
             */
            private boolean delFlag;
            private String projectNumber;
            private String projectName;
            private String saleProjectTypeCode;//项目类型编码
            private String saleProjectTypeNote;//项目类型名称
            private String saleCustomerId;//单位编码
            private String unitName;//单位名称
            private String contacterName;//联系人
            private String contacterPhone;//联系人电话
            private String contacterJobPosition;//联系人职务
            private String province;//所在省
            private String city;//所在市
            private String county;//所在镇
            private String provinceNote;//所在省备注
            private String cityNote;//所在市备注
            private String countyNote;//所在镇备注
            private String address;//详细地址
            private String jobPosition;//职务
            private String saleEmpId;
            private String saleEmpName;
            private String saleEmpPhone;
            private String contractNumber;
            private String contractDate;
            private String contractAmount;
            private String retentionMoney;
            private String retentionMoneyDate;//质保金到期日期
            private String remark;//备注
            private String paymentType;//付款方式
            private String signStatus;//签约状态
            private String deployStatus;//部署状态
            private String billStatus;//发票状态
            private String paymentStatus;//付款状态
            private String completeStatus;//完成状态
            private String status;//项目状态

            /**
             * Technical-support fields; the list screen itself does not read them.
             */
            private String techSupportEmpId;//实施人员
            private String techSupportName;
            private String techSupportPhone;

            /**
             * These three list fields are held as plain strings, not as nested objects.
             */
            private String saleProjectPlayerList;
            private String saleProjectPaymentRecordList;
            private String saleProjectBillRecordList;


            public String getTechSupportEmpId() {
                return techSupportEmpId;
            }

            public void setTechSupportEmpId(String techSupportEmpId) {
                this.techSupportEmpId = techSupportEmpId;
            }

            public String getTechSupportName() {
                return techSupportName;
            }

            public void setTechSupportName(String techSupportName) {
                this.techSupportName = techSupportName;
            }

            public String getTechSupportPhone() {
                return techSupportPhone;
            }

            public void setTechSupportPhone(String techSupportPhone) {
                this.techSupportPhone = techSupportPhone;
            }

            /**
             * checkDate's accessors come before its field declaration, which Java allows because
             * fields can be declared anywhere in a class.
             */
            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            private String checkDate;//有效期

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateDeptId() {
                return createDeptId;
            }

            public void setCreateDeptId(String createDeptId) {
                this.createDeptId = createDeptId;
            }

            public String getCreateDeptNumber() {
                return createDeptNumber;
            }

            public void setCreateDeptNumber(String createDeptNumber) {
                this.createDeptNumber = createDeptNumber;
            }

            public String getCreateDeptName() {
                return createDeptName;
            }

            public void setCreateDeptName(String createDeptName) {
                this.createDeptName = createDeptName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public void setProjectNumber(String projectNumber) {
                this.projectNumber = projectNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getSaleProjectTypeCode() {
                return saleProjectTypeCode;
            }

            public void setSaleProjectTypeCode(String saleProjectTypeCode) {
                this.saleProjectTypeCode = saleProjectTypeCode;
            }

            public String getSaleProjectTypeNote() {
                return saleProjectTypeNote;
            }

            public void setSaleProjectTypeNote(String saleProjectTypeNote) {
                this.saleProjectTypeNote = saleProjectTypeNote;
            }

            public String getSaleCustomerId() {
                return saleCustomerId;
            }

            public void setSaleCustomerId(String saleCustomerId) {
                this.saleCustomerId = saleCustomerId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getContacterName() {
                return contacterName;
            }

            public void setContacterName(String contacterName) {
                this.contacterName = contacterName;
            }

            public String getContacterPhone() {
                return contacterPhone;
            }

            public void setContacterPhone(String contacterPhone) {
                this.contacterPhone = contacterPhone;
            }

            public String getContacterJobPosition() {
                return contacterJobPosition;
            }

            public void setContacterJobPosition(String contacterJobPosition) {
                this.contacterJobPosition = contacterJobPosition;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getProvinceNote() {
                return provinceNote;
            }

            public void setProvinceNote(String provinceNote) {
                this.provinceNote = provinceNote;
            }

            public String getCityNote() {
                return cityNote;
            }

            public void setCityNote(String cityNote) {
                this.cityNote = cityNote;
            }

            public String getCountyNote() {
                return countyNote;
            }

            public void setCountyNote(String countyNote) {
                this.countyNote = countyNote;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getSaleEmpId() {
                return saleEmpId;
            }

            public void setSaleEmpId(String saleEmpId) {
                this.saleEmpId = saleEmpId;
            }

            public String getSaleEmpName() {
                return saleEmpName;
            }

            public void setSaleEmpName(String saleEmpName) {
                this.saleEmpName = saleEmpName;
            }

            public String getSaleEmpPhone() {
                return saleEmpPhone;
            }

            public void setSaleEmpPhone(String saleEmpPhone) {
                this.saleEmpPhone = saleEmpPhone;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public String getContractDate() {
                return contractDate;
            }

            public void setContractDate(String contractDate) {
                this.contractDate = contractDate;
            }

            public String getContractAmount() {
                return contractAmount;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            public String getRetentionMoney() {
                return retentionMoney;
            }

            public void setRetentionMoney(String retentionMoney) {
                this.retentionMoney = retentionMoney;
            }

            public String getRetentionMoneyDate() {
                return retentionMoneyDate;
            }

            public void setRetentionMoneyDate(String retentionMoneyDate) {
                this.retentionMoneyDate = retentionMoneyDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getDeployStatus() {
                return deployStatus;
            }

            public void setDeployStatus(String deployStatus) {
                this.deployStatus = deployStatus;
            }

            public String getBillStatus() {
                return billStatus;
            }

            public void setBillStatus(String billStatus) {
                this.billStatus = billStatus;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSaleProjectPlayerList() {
                return saleProjectPlayerList;
            }

            public void setSaleProjectPlayerList(String saleProjectPlayerList) {
                this.saleProjectPlayerList = saleProjectPlayerList;
            }

            public String getSaleProjectPaymentRecordList() {
                return saleProjectPaymentRecordList;
            }

            public void setSaleProjectPaymentRecordList(String saleProjectPaymentRecordList) {
                this.saleProjectPaymentRecordList = saleProjectPaymentRecordList;
            }

            public String getSaleProjectBillRecordList() {
                return saleProjectBillRecordList;
            }

            public void setSaleProjectBillRecordList(String saleProjectBillRecordList) {
                this.saleProjectBillRecordList = saleProjectBillRecordList;
            }

            /**
             * JSON form of the row through JsonUtil, as for the outer model.
             */
            @Override
            public String toString() {
                return JsonUtil.objectToJson(this);
            }
        }
    }

    /**
     * Wrapper with a data list rather than rows and paging figures; its DataBean repeats
     * RowsBean's project fields except the technical-support fields, retentionMoneyDate and
     * checkDate.
     */
    public static class ListSearchSaleProjectInfoModel extends BaseModel {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }

        /**
         * Serializable like RowsBean, so it can also be passed in a Bundle.
         */
        public static class DataBean implements Serializable{

            private String id;
            private String creatorId;
            private String creatorName;
            private String createDeptId;
            private String createDeptNumber;
            private String createDeptName;
            private String createDate;
            private String updater;
            private String updateDate;
            private boolean delFlag;
            private String projectNumber;
            private String projectName;
            private String saleProjectTypeCode;//项目类型编码
            private String saleProjectTypeNote;//项目类型名称
            private String saleCustomerId;//单位编码
            private String unitName;//单位名称
            private String contacterName;//联系人
            private String contacterPhone;//联系人电话
            private String contacterJobPosition;//联系人职务
            private String province;//所在省
            private String city;//所在市
            private String county;//所在镇
            private String provinceNote;//所在省备注
            private String cityNote;//所在市备注
            private String countyNote;//所在镇备注
            private String address;//详细地址
            private String jobPosition;//职务
            private String saleEmpId;
            private String saleEmpName;
            private String saleEmpPhone;
            private String contractNumber;
            private String contractDate;
            private String contractAmount;
            private String retentionMoney;
            private String remark;//备注
            private String paymentType;//付款方式
            private String signStatus;//签约状态
            private String deployStatus;//部署状态
            private String billStatus;//发票状态
            private String paymentStatus;//付款状态
            private String completeStatus;//完成状态
            private String status;//项目状态

            private String saleProjectPlayerList;
            private String saleProjectPaymentRecordList;
            private String saleProjectBillRecordList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateDeptId() {
                return createDeptId;
            }

            public void setCreateDeptId(String createDeptId) {
                this.createDeptId = createDeptId;
            }

            public String getCreateDeptNumber() {
                return createDeptNumber;
            }

            public void setCreateDeptNumber(String createDeptNumber) {
                this.createDeptNumber = createDeptNumber;
            }

            public String getCreateDeptName() {
                return createDeptName;
            }

            public void setCreateDeptName(String createDeptName) {
                this.createDeptName = createDeptName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public void setProjectNumber(String projectNumber) {
                this.projectNumber = projectNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getSaleProjectTypeCode() {
                return saleProjectTypeCode;
            }

            public void setSaleProjectTypeCode(String saleProjectTypeCode) {
                this.saleProjectTypeCode = saleProjectTypeCode;
            }

            public String getSaleProjectTypeNote() {
                return saleProjectTypeNote;
            }

            public void setSaleProjectTypeNote(String saleProjectTypeNote) {
                this.saleProjectTypeNote = saleProjectTypeNote;
            }

            public String getSaleCustomerId() {
                return saleCustomerId;
            }

            public void setSaleCustomerId(String saleCustomerId) {
                this.saleCustomerId = saleCustomerId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getContacterName() {
                return contacterName;
            }

            public void setContacterName(String contacterName) {
                this.contacterName = contacterName;
            }

            public String getContacterPhone() {
                return contacterPhone;
            }

            public void setContacterPhone(String contacterPhone) {
                this.contacterPhone = contacterPhone;
            }

            public String getContacterJobPosition() {
                return contacterJobPosition;
            }

            public void setContacterJobPosition(String contacterJobPosition) {
                this.contacterJobPosition = contacterJobPosition;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getProvinceNote() {
                return provinceNote;
            }

            public void setProvinceNote(String provinceNote) {
                this.provinceNote = provinceNote;
            }

            public String getCityNote() {
                return cityNote;
            }

            public void setCityNote(String cityNote) {
                this.cityNote = cityNote;
            }

            public String getCountyNote() {
                return countyNote;
            }

            public void setCountyNote(String countyNote) {
                this.countyNote = countyNote;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getSaleEmpId() {
                return saleEmpId;
            }

            public void setSaleEmpId(String saleEmpId) {
                this.saleEmpId = saleEmpId;
            }

            public String getSaleEmpName() {
                return saleEmpName;
            }

            public void setSaleEmpName(String saleEmpName) {
                this.saleEmpName = saleEmpName;
            }

            public String getSaleEmpPhone() {
                return saleEmpPhone;
            }

            public void setSaleEmpPhone(String saleEmpPhone) {
                this.saleEmpPhone = saleEmpPhone;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public String getContractDate() {
                return contractDate;
            }

            public void setContractDate(String contractDate) {
                this.contractDate = contractDate;
            }

            public String getContractAmount() {
                return contractAmount;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            public String getRetentionMoney() {
                return retentionMoney;
            }

            public void setRetentionMoney(String retentionMoney) {
                this.retentionMoney = retentionMoney;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getDeployStatus() {
                return deployStatus;
            }

            public void setDeployStatus(String deployStatus) {
                this.deployStatus = deployStatus;
            }

            public String getBillStatus() {
                return billStatus;
            }

            public void setBillStatus(String billStatus) {
                this.billStatus = billStatus;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSaleProjectPlayerList() {
                return saleProjectPlayerList;
            }

            public void setSaleProjectPlayerList(String saleProjectPlayerList) {
                this.saleProjectPlayerList = saleProjectPlayerList;
            }

            public String getSaleProjectPaymentRecordList() {
                return saleProjectPaymentRecordList;
            }

            public void setSaleProjectPaymentRecordList(String saleProjectPaymentRecordList) {
                this.saleProjectPaymentRecordList = saleProjectPaymentRecordList;
            }

            public String getSaleProjectBillRecordList() {
                return saleProjectBillRecordList;
            }

            public void setSaleProjectBillRecordList(String saleProjectBillRecordList) {
                this.saleProjectBillRecordList = saleProjectBillRecordList;
            }

            @Override
            public String toString() {
                return JsonUtil.objectToJson(this);
            }
        }
    }

    /**
     * Inner, non-static adapter, so convert can read the activity's datas and call openActivity;
     * each instance holds a reference to the activity.
     */
    class XiangMuGuanLiListAdapter extends BaseQuickAdapter<ListSaleProjectInfoModel.RowsBean, BaseViewHolder> {

        /**
         * The constructor setAdapter uses, with the item layout and the shared datas list.
         */
        public XiangMuGuanLiListAdapter(int layoutResId, @Nullable List<ListSaleProjectInfoModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public XiangMuGuanLiListAdapter(@Nullable List<ListSaleProjectInfoModel.RowsBean> data) {
            super(data);
        }

        public XiangMuGuanLiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one project row: the unit, type, project name, number and salesperson texts, a
         * status label with a coloured top line, and a detail button gated by permission.
         */
        @Override
        protected void convert(BaseViewHolder helper, ListSaleProjectInfoModel.RowsBean item) {
            View view_topline = helper.getView(R.id.view_topline);
            TextView tv_createtime = helper.getView(R.id.tv_createtime);
            TextView tv_xiangmu_category = helper.getView(R.id.tv_xiangmu_category);
            TextView tv_xiangmu_name = helper.getView(R.id.tv_xiangmu_name);
            TextView tv_xiangmu_status = helper.getView(R.id.tv_xiangmu_status);
            TextView tv_xiangmu_bianhao = helper.getView(R.id.tv_xiangmu_bianhao);
            TextView tv_xiangmu_fuzheren = helper.getView(R.id.tv_xiangmu_fuzheren);

            // The view with id tv_createtime receives the unit name.
            tv_createtime.setText(item.getUnitName());
            tv_xiangmu_category.setText(item.getSaleProjectTypeNote());
            tv_xiangmu_name.setText(item.getProjectName());
            tv_xiangmu_bianhao.setText(item.getProjectNumber());
            tv_xiangmu_fuzheren.setText(item.getSaleEmpName());

            // COMPLETE shows "已完成" with one top-line colour; any other value, including null,
            // shows the raw status text with the other colour.
            if("COMPLETE".equals(item.getStatus())){
                tv_xiangmu_status.setText("已完成");
                view_topline.setBackgroundColor(Color.parseColor("#2BBF1F"));
            }else{
                tv_xiangmu_status.setText(item.getStatus());
                view_topline.setBackgroundColor(Color.parseColor("#F43D3D"));
            }

            Button btn_todetail = helper.getView(R.id.btn_todetail);
            // The permission is checked again on every bind, so a change in
            // MyApplication.mPermissions shows up when rows are next bound.
            if(MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_getSaleProjectInfo, MyApplication.mPermissions)){
                btn_todetail.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
                // not it shows.
                btn_todetail.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on every bind, replacing the one from the row this holder
            // showed before.
            btn_todetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so it matches the row
                    // now in this holder; the size check keeps a tap during a clear from indexing
                    // past the end of datas.
                    if (datas != null && datas.size() > helper.getLayoutPosition()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data",datas.get(helper.getLayoutPosition()));
                        openActivity(XiangMuEditActivity.class,bundle);
                    }
                }
            });
        }
    }

}
