/*
 * Shows one sub-report of a school safety patrol and lets the user edit "no such item" remarks,
 * open item details, add a special note or report the sub-report with a hazard level. initView
 * reads the list entry passed in the Intent, fills the header, and sets button visibility from
 * archive status and permissions. loadDataList then fetches the sub-report's check items into a
 * list that the activity and the adapter share. Taps on a check item either open a remark dialog
 * or go to InspectionPositionListFullAdviseActivity. Reporting posts the chosen level with the
 * current location and the stored user details, then closes the screen.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.SchoolPatrolReportAppGetPatrolSubReportModel;
import com.sylelix.erp.model.SchoolPatrolReportAppSubListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen reloads from the server when it regains focus only if the application-wide flag read
 * in onResume is set. It also sets another application flag in onPause so the screen before it
 * knows to reload.
 */
public class StrongElecUploadDetailActivity extends MySwipeBackActivity {

    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.btn_add_tssm)
    Button btnAddTssm;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.ll_srf_info)
    LinearLayout llSrfInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Created in setsrf and then handed to the adapter, so this one list instance is what the
     * adapter renders; loadDataList clears and refills it rather than replacing it.
     */
    private ArrayList<SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean> datas;
    /**
     * Built by setAdapter with the datas list, so it renders whatever loadDataList puts into that
     * list.
     */
    private TiJianParentAdapter leaveAdapter;
    /**
     * Page counter that refresh resets to 1 and onLoadMore raises; onLoadMore stops paging when it
     * equals total, and the fetch in loadDataList does not send either value.
     */
    private int page = 1;
    private int total = 1;
    /**
     * The list entry received from the caller under the "data" extra; its id keys the fetch and
     * the report request, and its number and type drive the header and reportVersion.
     */
    SchoolPatrolReportAppSubListModel.DataBean item;
    View ll_nodata;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds the caller's "isReported" extra as the text "true" or "false", and is forwarded
     * unchanged to the item detail screen.
     */
    String isReported ="false";
    /**
     * Sub-report data from the last successful fetch; it is passed whole to the item detail screen
     * along with its sub-report number.
     */
    SchoolPatrolReportAppGetPatrolSubReportModel.DataBean parentData;
    /**
     * Caller-supplied status; "ARCHIVED" and "NOT_ARCHIVED" make the screen read-only by hiding
     * both buttons and blocking the remark dialog.
     */
    String parentStatus = "";
    /**
     * Chosen in initView from the sub-report number suffix and forwarded to the item detail
     * screen.
     */
    String reportVersion = "3";
    String checkType = ""; // 巡检类型

    @Override
    protected int getLayout() {
        return R.layout.activity_strong_elec_upload_detail;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        // The Intent is checked for null below; when it is null the header stays empty and item is
        // not assigned.
        final Intent intent = getIntent();
        ll_nodata = findViewById(R.id.ll_nodata);
        // Pull-up loading is turned off here, so only pull-to-refresh can start a reload from the
        // gesture layout.
        srfInfo.setEnableLoadMore(false);
        setTitle();
        // setsrf must run before setAdapter: it creates datas, and the adapter keeps that
        // reference; in the reverse order the adapter would receive null and its click handler
        // would skip every row.
        setsrf();
        setAdapter();
        if (intent != null) {
            // The Serializable extra is cast straight to the list entry type, so the caller must
            // put that type under "data".
            item = (SchoolPatrolReportAppSubListModel.DataBean) intent.getSerializableExtra("data");

            // Example: a number ending in "-R" sets reportVersion to "2", while one ending in
            // anything other than "-Q", "-R" or "-X" sets "3".
            String subReportNumber = item.getSubReportNumber();
            // 按编号后缀确定版本
            if (subReportNumber.endsWith("-Q") || subReportNumber.endsWith("-R") || subReportNumber.endsWith("-X")){
                reportVersion = "2";
            }else{
                reportVersion = "3";
            }

            // Kept so the remark dialog can pick the edit permission that matches this type ("QD",
            // "RD" or "XF").
            checkType = item.getPatrolTypeCode(); // 巡检类型
            parentStatus = intent.getStringExtra("parentStatus");
            isReported = intent.getStringExtra("isReported");
            tvDistrict.setText(item.getCountyNote());
            tvSchool.setText(item.getUnitName());
            tvStatus.setText(StringUtils.getStatusStrByStatus(item.getStatus()));
            if ("true".equals(isReported)) { // 是上报过安全隐患的显示安全隐患上报时间的等级
                llTime.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.VISIBLE);
                tvTime.setText(item.getCreateDate());
                tvResult.setText(StringUtils.getSecurityLevelByLevel(item.getSecurityLevel()));
            } else if ("false".equals(isReported)) {
                llTime.setVisibility(View.GONE);
                llResult.setVisibility(View.GONE);

            }

            // 如果是归档或者未归档的状态 则不能添加特殊说明 和上报  只能查看
            if("ARCHIVED".equals(parentStatus) || "NOT_ARCHIVED".equals(parentStatus)) {
                btnAddTssm.setVisibility(View.GONE);
                btnCommit.setVisibility(View.GONE);
            }else{
                btnAddTssm.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.VISIBLE);

            }

            tvNo.setText("NO." + item.getSubReportNumber());
            tvSubtitle.setText("校园安全隐患体检（"+StringUtils.getTypeStrByType(item.getPatrolTypeCode())+"）");

            // 下面两个按钮判断权限
            if (MyApplication.getInstance().isExistPermission(mContext,
                    MyApplication.schoolPatrolReportApp_addSpecialNote,
                    MyApplication.mPermissions)){
                btnAddTssm.setVisibility(View.VISIBLE);

                // After this block each button is visible only when the user has its permission
                // and the status is neither archived value. Example: with the permission and
                // "NOT_ARCHIVED" the button ends GONE, and without the permission it is GONE
                // whatever the status.
                if("ARCHIVED".equals(parentStatus) || "NOT_ARCHIVED".equals(parentStatus)) {
                    btnAddTssm.setVisibility(View.GONE);
                }

            }else{
                btnAddTssm.setVisibility(View.GONE);
            }

            // Same rule as above, applied to the report button with the report permission.
            if (MyApplication.getInstance().isExistPermission(mContext,
                    MyApplication.schoolPatrolReportApp_reportSubReport,
                    MyApplication.mPermissions)){
                btnCommit.setVisibility(View.VISIBLE);

                if("ARCHIVED".equals(parentStatus) || "NOT_ARCHIVED".equals(parentStatus)) {
                    btnCommit.setVisibility(View.GONE);
                }
            }else{
                btnCommit.setVisibility(View.GONE);
            }



        }

    }

    private void setTitle() {
        tvTitle.setText("详情");
    }

    /**
     * Uses MyLinearLayoutManager for a vertical list of check items from item_inspection_parent.
     */
    private void setAdapter() {
        leaveAdapter = new TiJianParentAdapter(R.layout.item_inspection_parent, datas);
        MyLinearLayoutManager anager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(anager);
        rcyInfo.setAdapter(leaveAdapter);
    }

    /**
     * Every reload, whether first load, refresh, load-more or onResume, goes through here and
     * fetches the whole sub-report again.
     */
    @Override
    protected void initData() {
        //请求列表数据
        loadDataList();
    }

    /**
     * Reloads only when the application flag is set, then clears it so returning again does not
     * reload a second time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getPositionListFullAdvise()) {
            page = 1;
            initData();
            MyApplication.getInstance().setPositionListFullAdvise(false);
        }
    }

    /**
     * Starts a new empty datas list and page 1, and blocks list interaction while a refresh or
     * load is running.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srfInfo.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        srfInfo.setEnableAutoLoadMore(false);
        //刷新和加载更多事件
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                // The refresh spinner is ended at once and does not wait for the network response.
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    /**
     * Posts only the sub-report id. On success the shared list is cleared in place, because the
     * adapter holds the same instance, and then refilled with the returned check items. A null
     * model or data leaves the list empty but still redraws it.
     */
    private void loadDataList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", item.getId());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                Api.schoolPatrolReportApp_getPatrolSubReport,
                map,
                SchoolPatrolReportAppGetPatrolSubReportModel.class,
                new HttpAbstractSub<SchoolPatrolReportAppGetPatrolSubReportModel>() {
                    @Override
                    public void onSuccess(SchoolPatrolReportAppGetPatrolSubReportModel model) {
                        if (datas != null) {
                            datas.clear();
                        } else {
                            datas = new ArrayList<>();
                        }
                        if (model != null) {
                            if (model.getData() != null) {
                                parentData = model.getData();
                                if (model.getData().getCheckItem() != null) {
                                    datas.addAll(model.getData().getCheckItem());
                                }
                                // The adapter needs this number for the remark update request, and
                                // it is set before the redraw so every bound row sees it.
                                leaveAdapter.setSubReportNumber(parentData.getSubReportNumber());
                            }
                        }
                        leaveAdapter.notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Renders each check item as a titled row. A tap either edits the "no such item" remark or
     * opens the item's detail screen, and it reads activity state such as parentStatus, checkType
     * and parentData directly.
     */
    class TiJianParentAdapter extends BaseQuickAdapter<SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean, BaseViewHolder> {
        /**
         * Set only by the two-argument constructor, which the activity uses, so it is the same
         * list the activity refills; the click handler reads rows from it.
         */
        List<SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean> datas;
        String mSubReportNumber;

        /**
         * Called by loadDataList after each successful fetch; the value is sent with remark
         * updates.
         */
        public void setSubReportNumber(String subReportNumber) {
            this.mSubReportNumber = subReportNumber;
        }

        /**
         * Keeps its own reference to the list as well as passing it to the base adapter, so both
         * see in-place changes made by loadDataList.
         */
        public TiJianParentAdapter(int layoutResId, @Nullable List<SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean> data) {
            super(layoutResId, data);
            this.datas = data;
        }

        public TiJianParentAdapter(@Nullable List<SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean> data) {
            super(data);
        }

        public TiJianParentAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds only the title. All branching happens at tap time so it uses the row's current
         * data rather than the data present when the row was bound.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final SchoolPatrolReportAppGetPatrolSubReportModel.DataBean.CheckItemBean item) {
            helper.setText(R.id.tv1_name, item.getTitle());
            LinearLayout llItemParent = helper.getView(R.id.ll_item_parent);

            // Rows are read by helper.getLayoutPosition() when the tap happens, and the size check
            // below skips taps whose position is past the end of the list.
            llItemParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (datas != null) {
                        if (datas.size() > helper.getLayoutPosition()) {

                            if (datas.get(helper.getLayoutPosition()).getIfNotItem() > 0) { // 非0是无此项

                                // A second tap within the window given to XClickUtil is ignored,
                                // so one tap cannot open two dialogs.
                                if (!XClickUtil.isFastDoubleClick(112, 1000L)) {

                                    // Archived and not-archived sub-reports only show a toast
                                    // here, so their remarks cannot be viewed or edited from this
                                    // row.
                                    if ("ARCHIVED".equals(parentStatus)) {
                                        ToastUtils.showShortToast("已归档的无此项");
                                        return;
                                    }
                                    if ("NOT_ARCHIVED".equals(parentStatus)) {
                                        ToastUtils.showShortToast("未归档的无此项");
                                        return;
                                    }
                                    // Dialog that shows the row's current remark with the cursor
                                    // at the end. It cannot be closed by tapping outside and is
                                    // shown on this activity's fragment manager.
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.dialog_input_msg)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                                    final EditText et_remark = (EditText) holder.getView(R.id.et_remark);
                                                    final TextView message = (TextView) holder.getView(R.id.message);
                                                    String remark = datas.get(helper.getLayoutPosition()).getRemark();
                                                    et_remark.setText(datas.get(helper.getLayoutPosition()).getRemark());
                                                    et_remark.setSelection(et_remark.getText().toString().length());
                                                    TextView cancel = (TextView) holder.getView(R.id.cancel);
                                                    View view_middleline = holder.getView(R.id.view_middleline);

                                                    TextView ok = (TextView) holder.getView(R.id.ok);
                                                    // 有权限可修改(确定)，无权限只可查看(关闭)
                                                    boolean isCanEditContent = false; // 是否可以修改标记
                                                    // 判断是否有权限
                                                    if ("QD".equals(checkType)) {
                                                        if (MyApplication.getInstance().isExistPermission(mContext,
                                                                MyApplication.schoolPatrolReportApp_updateRecord_QD,
                                                                MyApplication.mPermissions)) {
                                                            isCanEditContent = true;
                                                        }

                                                    } else if ("RD".equals(checkType)) {
                                                        if (MyApplication.getInstance().isExistPermission(mContext,
                                                                MyApplication.schoolPatrolReportApp_updateRecord_RD,
                                                                MyApplication.mPermissions)) {
                                                            isCanEditContent = true;
                                                        }

                                                    } else if ("XF".equals(checkType)) {
                                                        if (MyApplication.getInstance().isExistPermission(mContext,
                                                                MyApplication.schoolPatrolReportApp_updateRecord_XF,
                                                                MyApplication.mPermissions)) {
                                                            isCanEditContent = true;
                                                        }

                                                    }
                                                    // Edit mode shows both buttons and an editable
                                                    // field. Read-only mode hides cancel and the
                                                    // divider, turns OK into a close button and disables
                                                    // the field. A checkType other than "QD", "RD" or
                                                    // "XF" always gets read-only mode.
                                                    if (isCanEditContent) {
                                                        ok.setVisibility(View.VISIBLE);
                                                        ok.setText("确定");
                                                        cancel.setVisibility(View.VISIBLE);
                                                        view_middleline.setVisibility(View.VISIBLE);
                                                        et_remark.setEnabled(true);
                                                        message.setText("修改无此项备注信息");
                                                    } else {
                                                        ok.setVisibility(View.VISIBLE);
                                                        ok.setText("关闭");
                                                        cancel.setVisibility(View.GONE);
                                                        view_middleline.setVisibility(View.GONE);
                                                        et_remark.setEnabled(false);
                                                        message.setText("无此项备注信息");
                                                    }
                                                    // Hides the soft keyboard before dismissing so it
                                                    // does not stay open over the list.
                                                    holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                            imm.hideSoftInputFromWindow(et_remark.getWindowToken(), 0);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    // The anonymous listener below can only capture an
                                                    // effectively final local, so the flag is copied
                                                    // here after its last assignment.
                                                    final boolean finalIsCanEditContent = isCanEditContent;
                                                    holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                            imm.hideSoftInputFromWindow(et_remark.getWindowToken(), 0);

                                                            // In read-only mode the OK button only dismisses the
                                                            // dialog and sends no request.
                                                            if (finalIsCanEditContent) {
                                                                HashMap<String, String> map = new HashMap<>();
                                                                map.put("subReportNumber", mSubReportNumber);
                                                                map.put("secondItemCode2", datas.get(helper.getLayoutPosition()).getId());
                                                                // A blank or whitespace-only entry is sent as the
                                                                // default "无此项", so the server never receives an
                                                                // empty remark; other text is sent trimmed.
                                                                if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                                                                    map.put("remark", "无此项");
                                                                } else {
                                                                    map.put("remark", et_remark.getText().toString().trim());
                                                                }
                                                                OkhttpGsonUtils.getInstance().postJsonDataWithLog(StrongElecUploadDetailActivity.this,
                                                                        Api.schoolPatrolReportApp_updateXJNotItemRemark,
                                                                        map,
                                                                        BaseModel.class,
                                                                        new HttpAbstractSub<BaseModel>() {
                                                                            @Override
                                                                            public void onSuccess(BaseModel model) {
                                                                                // Shows the server's message and refetches the whole
                                                                                // sub-report so the list shows the saved remark.
                                                                                ToastUtils.showShortToast(model.getMsg());
                                                                                loadDataList();
                                                                            }
                                                                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                                            }
                                                            // Runs right after the request is started, in both
                                                            // modes, so the dialog closes before any response
                                                            // arrives.
                                                            dialog.dismiss();
                                                        }
                                                    });

                                                }
                                            })
                                            .setMargin(15)
                                            .setOutCancel(false)
                                            .show(getSupportFragmentManager());
                                }
                            } else {
                                // Rows whose getIfNotItem() is 0 or less open the detail screen
                                // with the sub-report data and the current screen state.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("parentData", parentData);
                                // Here item is convert's parameter, the tapped check item, which
                                // hides the activity's item field; "data" therefore carries the
                                // check item, not the list entry.
                                bundle.putSerializable("data", item);
                                bundle.putSerializable("reportNumber", parentData.getSubReportNumber());
                                bundle.putString("isReported", isReported);
                                bundle.putString("reportVersion",reportVersion);
                                bundle.putString("checkType",checkType); // 巡检类型
                                bundle.putString("parentStatus",parentStatus);

                                // The detail screen gets reportVersion, checkType and parentStatus
                                // as computed in initView.
                                openActivity(InspectionPositionListFullAdviseActivity.class, bundle);

                            }
                        }
                    }
                }
            });
        }


    }

    /**
     * Plain holder of an id, a title, a show flag and a list of child strings, with getters and
     * setters for each.
     */
    class TiJianItemBean {
        private int id;
        private String item;
        private boolean isShow = false;
        private ArrayList<String> childStr;

        public TiJianItemBean() {

        }

        public TiJianItemBean(int id, String item, boolean isShow) {
            this.id = id;
            this.item = item;
            this.isShow = isShow;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        @Override
        public String toString() {
            // The text form includes id, item and isShow but leaves out childStr.
            return "TiJianItemBean{" +
                    "id=" + id +
                    ", item='" + item + '\'' +
                    ", isShow=" + isShow +
                    '}';
        }

        public ArrayList<String> getChildStr() {
            return childStr;
        }

        public void setChildStr(ArrayList<String> childStr) {
            this.childStr = childStr;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles back, "add special note" and "report"; the last two buttons are visible only under
     * the rules set in initView.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.btn_add_tssm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Does nothing while item is null. Otherwise it passes the sub-report number and id to
            // the special note screen.
            case R.id.btn_add_tssm:
                // 添加特殊说明页面
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subReportNumber", item.getSubReportNumber());
                    bundle.putSerializable("id", item.getId());
                    openActivity(AddSpecialExplainActivity.class, bundle);
                }
                break;
            case R.id.btn_commit:
                // The report dialog holds a level field that opens a bottom picker, plus cancel
                // and OK buttons; it cannot be dismissed by tapping outside.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_reportlevel)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                final TextView tv_level = (TextView) holder.getView(R.id.tv_level);
                                tv_level.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 选择安全隐患等级
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.dialog_select_version)
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog1) {
                                                        // The version-picker layout is reused as a level
                                                        // picker: its three option views are relabelled, and
                                                        // the third one, hidden by default in that layout,
                                                        // is made visible.
                                                        holder.setText(R.id.tv_choose_title, "请选择安全隐患等级");
                                                        holder.setText(R.id.tv_version2, "一级");
                                                        holder.setText(R.id.tv_version3, "二级");
                                                        TextView tvVersion4 = (TextView) holder.getView(R.id.tv_version4);
                                                        tvVersion4.setVisibility(View.VISIBLE);
                                                        tvVersion4.setText("三级");
                                                        // Each option writes its label into the level field
                                                        // of the outer dialog and closes only the picker, so
                                                        // the report dialog stays open.
                                                        holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                tv_level.setText("一级");
                                                                dialog1.dismiss();
                                                            }
                                                        });
                                                        holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                tv_level.setText("二级");
                                                                dialog1.dismiss();
                                                            }
                                                        });
                                                        holder.setOnClickListener(R.id.tv_version4, new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                tv_level.setText("三级");
                                                                dialog1.dismiss();
                                                            }
                                                        });
                                                    }
                                                })
                                                .setDimAmount(0.4f)
                                                .setMargin(1)
                                                .setHeight(342) // 当三级的时候展示dialog比较高 方便适配
                                                .setAnimStyle(R.style.EnterExitAnimation)
                                                .setShowBottom(true)

                                                .setOutCancel(true).show(mContext.getSupportFragmentManager());
                                    }
                                });
                                // Cancel hides the keyboard and closes the report dialog without
                                // sending anything.
                                holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(tv_level.getWindowToken(), 0);
                                        dialog.dismiss();
                                    }
                                });
                                // Builds the report request from the chosen level, fixed status,
                                // current location and stored user details, then sends it.
                                holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(tv_level.getWindowToken(), 0);
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("id", item.getId());
                                        // Only the three picker labels are accepted. If the field
                                        // holds anything else, such as its initial text, the
                                        // request is sent without a securityLevel key.
                                        if ("一级".equals(tv_level.getText().toString().trim())) {
                                            map.put("securityLevel", "一级");
                                        } else if ("二级".equals(tv_level.getText().toString().trim())) {
                                            map.put("securityLevel", "二级");
                                        } else if ("三级".equals(tv_level.getText().toString().trim())) {
                                            map.put("securityLevel", "三级");
                                        }
                                        // The sub-report is always sent with status "REPORTED",
                                        // whatever level was chosen.
                                        map.put("status", "REPORTED");
                                        // The checks run in order: no location, then an empty
                                        // address or description, then a zero latitude or
                                        // longitude. Each one shows a toast, asks for a new
                                        // position and returns, leaving the dialog open so the
                                        // user can retry.
                                        if (BaseActivity.mLocation == null) {
                                            ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                                            baiduPosition();
                                            return;
                                        } else if (BaseActivity.isEmpty(BaseActivity.mLocation.getAddrStr())
                                                || BaseActivity.isEmpty(BaseActivity.mLocation.getLocationDescribe())) {
                                            ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                                            baiduPosition();
                                            return;
                                        } else if (0.0 == BaseActivity.mLocation.getLatitude() || 0.0 == BaseActivity.mLocation.getLongitude()) {
                                            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                                            baiduPosition();
                                            return;
                                        }
                                        // The coordinate is longitude first, then latitude.
                                        // Example: longitude 116.4 and latitude 39.9 give
                                        // "116.4,39.9".
                                        map.put("submitCoordinate", BaseActivity.mLocation.getLongitude() + "," + BaseActivity.mLocation.getLatitude());
                                        map.put("submitTime", DateUtils.getCurrentYMDHMS());
                                        // Address text and location description are joined with no
                                        // separator, after filternull is applied to each.
                                        map.put("submitterAddress", StringUtils.filternull(BaseActivity.mLocation.getAddrStr()) + StringUtils.filternull(BaseActivity.mLocation.getLocationDescribe()));
                                        // Submitter id, name and mobile come from SpUtils with ""
                                        // as the default, so missing values are sent as empty
                                        // strings.
                                        map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
                                        map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
                                        map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));

                                        // The progress dialog is opened on mContext before the
                                        // request is posted.
                                        mContext.showDialog("上报中", true);
                                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                                                Api.schoolPatrolReportApp_reportSubReport,
                                                map,
                                                BaseModel.class,
                                                new HttpAbstractSub<BaseModel>() {
                                                    // On success, clears the app's stored check position
                                                    // and finishes this screen, which returns to the
                                                    // list that onPause marked for reload.
                                                    @Override
                                                    public void onSuccess(BaseModel model) {
                                                        ToastUtils.showShortToast("已成功上报");
                                                        MyApplication.getInstance().setCheckPosition("");
                                                        finish();
                                                    }
                                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                                        // The report dialog closes as soon as the request is
                                        // posted; the result only shows through the toast and
                                        // finish in onSuccess.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setMargin(15)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());

                break;
        }
    }

    /**
     * Sets the application flag on every pause, including when another screen opens on top, so the
     * previous screen reloads its data.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
