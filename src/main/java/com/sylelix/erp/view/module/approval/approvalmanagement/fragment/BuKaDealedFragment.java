/*
 * Shows a paged list of processed fill-card requests with status REFUSE or SOLVED, filtered by an
 * optional sign date and employee. The page number, the total and both filters live in static
 * fields of BuKaTabFragmentActivity, so the hosting activity can read and reset them.
 * Pull-to-refresh, the filter pickers and initDataWithDate all reset the page to 1 before calling
 * initData. Load-more advances the page. loadPendingList then posts the request, and its callback
 * replaces or extends the shared datas list that the adapter displays. After each successful load,
 * the record count goes to the host through OnFragmentInteractionListener.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.approval.approvalmanagement.BuKaTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.BuKaDealDetailActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity.ListFillCardModel;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lvfq.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuKaDealedFragment extends BaseFragment{

    @BindView(R.id.rcy_tp)
    RecyclerView rcyEngineeringList;
    @BindView(R.id.srf_tp)
    SmartRefreshLayout srfFresh;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    private BuKaRecordListAdapter engineeringAdapter;
    /**
     * The one backing list, shared with the adapter, so adding to or clearing it followed by
     * notifyDataSetChanged updates the screen. It is created in setsrf, cleared on refresh and on
     * page-1 replies, and extended by later pages.
     */
    private List<BuKaRecordActivity.ListFillCardModel.RowsBean> datas;
    /**
     * Assigned in onAttach, which throws unless the host implements the interface, so onSuccess
     * can call it without a null check.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Goes up by one for every page-1 request. A reply tagged with an older value is dropped, so a
     * slow reply cannot overwrite a newer filter's list. Example: picking a date issues generation
     * 1, then picking an employee issues generation 2; if the generation-1 reply arrives last, it
     * is ignored.
     */
    private int listGeneration;


    @Override
    protected void initView() {
        // setsrf must run before setAdapter because it creates datas, which the adapter then
        // wraps.
        setsrf();
        setAdapter();

    }

    /**
     * Resetting the shared page to 1 first makes the reply replace the list instead of being
     * appended to it.
     */
    public void initDataWithDate(){
        BuKaTabFragmentActivity.dealedpage = 1;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_dealed;
    }

    private void setAdapter(){
        rcyEngineeringList.setLayoutManager(new MyLinearLayoutManager(mContext));
        engineeringAdapter = new BuKaRecordListAdapter(R.layout.item_buka_fragment,datas);
        // The layout_nodata view, stretched to fill the list area, is shown while datas has no
        // rows.
        View empty = getLayoutInflater().inflate(R.layout.layout_nodata,null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        engineeringAdapter.setEmptyView(empty);
        rcyEngineeringList.setAdapter(engineeringAdapter);
        //添加分割线,间隔10dp
        rcyEngineeringList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mContext, 10),
                ContextCompat.getColor(mContext, R.color.basic_bgcolor)));
        engineeringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null){
                    datas.size();
                }
            }
        });
    }

    /**
     * Binds one RowsBean per row. Only the layout-plus-list constructor is used in this fragment.
     */
    class BuKaRecordListAdapter extends BaseQuickAdapter<BuKaRecordActivity.ListFillCardModel.RowsBean, BaseViewHolder> {

        public BuKaRecordListAdapter(int layoutResId, @Nullable List<BuKaRecordActivity.ListFillCardModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public BuKaRecordListAdapter(@Nullable List<BuKaRecordActivity.ListFillCardModel.RowsBean> data) {
            super(data);
        }

        public BuKaRecordListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListFillCardModel.RowsBean item) {
            helper.getView(R.id.view_topline);
            final TextView tv_type = helper.getView(R.id.tv_type);
            final TextView tv_overtimeStartTime = helper.getView(R.id.tv_overtimeStartTime);
            final TextView tv_status = helper.getView(R.id.tv_status);
            final TextView tv_xiangmu_bianhao = helper.getView(R.id.tv_xiangmu_bianhao);
            tv_type.setText("补卡");

            TextView tv_creatorname = helper.getView(R.id.tv_creatorname);
            tv_creatorname.setText(item.getCreatorName());
            // The displayed time joins the date part of signDate with the time part of signTime.
            // For example, signDate "A B" and signTime "C D" are formatted from "A D". Both must
            // be non-null and contain a space; otherwise the field is set to empty, which also
            // clears text left over in a recycled row.
            String signDate = item.getSignDate();
            String signTime = item.getSignTime();
            if (signDate != null
                    && signDate.contains(" ")
                    && ( signTime != null && signTime.contains(" ")  )){
                        tv_overtimeStartTime.setText(
                                DateUtils.getYMDHMByPattern(signDate.split(" ")[0]+" "+signTime.split(" ")[1], "yyyy/MM/dd HH:mm") );

            } else {
                tv_overtimeStartTime.setText( "");
            }


            // Maps four status codes to labels. PENDING, SOLVED and REFUSE also set a text colour,
            // while REVOKE sets only the text.
            String status = item.getStatus();
            if ("PENDING".equals(status)){
                tv_status.setText("待处理");
                tv_status.setTextColor(Color.parseColor("#F22C2C"));
            }else if ("SOLVED".equals(status)){
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#2BBF1F"));
            }else if ("REVOKE".equals(status)){
                tv_status.setText("已撤销");
            }else if ("REFUSE".equals(status)){
                tv_status.setText("已拒绝");
                tv_status.setTextColor(Color.parseColor("#F71717"));
            }
            // This field shows the record's creation date formatted as month/day.
            tv_xiangmu_bianhao.setText(DateUtils.getYMDHMByPattern(item.getCreateDate(), "MM/dd"));

            Button btn_todetail = helper.getView(R.id.btn_todetail);
            // The listener reads helper.getLayoutPosition() when clicked rather than when bound,
            // so a recycled holder opens the row it currently shows. The size check covers a list
            // emptied by a refresh between binding and clicking.
            btn_todetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas != null){
                        if (datas.size()>helper.getLayoutPosition()) {
                            Bundle bundle = new Bundle();
                            // The record is handed to the detail screen under the key "data". The
                            // cast requires RowsBean to be Serializable.
                            bundle.putSerializable("data", (Serializable) datas.get(helper.getLayoutPosition()));
                            openActivity(BuKaDealDetailActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }

    private void setsrf(){
        datas = new ArrayList<>();
        BuKaTabFragmentActivity.dealedpage = 1;
        // Locking the list while refreshing or loading keeps taps off rows whose backing list may
        // be cleared or changing.
        srfFresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srfFresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        srfFresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // dealedtotal, taken from model.getTotal(), is compared with the page number, so
                // it acts as a page count. For example, with total 3, page 3 only shows the toast,
                // while page 2 moves to page 3 and requests it. finishLoadMore is called right
                // away, without waiting for the reply.
                if (BuKaTabFragmentActivity.dealedtotal <= BuKaTabFragmentActivity.dealedpage ){
                    showToast("已是全部数据");
                    srfFresh.finishLoadMore(true);
                }else {
                    BuKaTabFragmentActivity.dealedpage = BuKaTabFragmentActivity.dealedpage + 1;
                    initData();
                    srfFresh.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying first removes the old rows at once. Page 1 is then
                // requested, and the refresh indicator stops before the network answers.
                datas.clear();
                engineeringAdapter.notifyDataSetChanged();
                BuKaTabFragmentActivity.dealedpage = 1;
                initData();
                srfFresh.finishRefresh(true);
            }
        });
        setTouchListener(rcyEngineeringList,srfFresh);
    }

    @Override
    protected void initData() {
        httpData();
    }

    /**
     * All three views are routed here by the generated binding class.
     */
    @OnClick({R.id.tv_creatorname, R.id.tv_createdate, R.id.btn_allagree_overtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_creatorname:
                {
                    // Fetches the employee list with no parameters and copies it into the
                    // ArrayList the dialog takes; this local datas hides the field. Choosing an
                    // employee stores its empIdentityId as the filter and reloads from page 1.
                    HashMap<String, String> params = new HashMap<>();
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, params, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>(){
                        @Override
                        public void onSuccess(GetEmpIdentityListModel model) {
                            if (model != null) {
                                if (model.getData() != null) {
                                    ArrayList<GetEmpIdentityListModel.DataBean> datas = new ArrayList<>();
                                    for (int iii=0; iii <model.getData().size(); iii++){
                                        datas.add(model.getData().get(iii));
                                    }
                                    DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext,
                                            tvCreatorname, datas, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                                @Override
                                                public void onEnd(GetEmpIdentityListModel.DataBean dataBean) {
                                                    BuKaTabFragmentActivity.dealedcreatorIdentityId = dataBean.getEmpIdentityId();
                                                    BuKaTabFragmentActivity.dealedpage = 1;
                                                    initData();
                                                }
                                            });
                                }
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }

                break;
            case R.id.tv_createdate:
                // A second tap within 1000 ms is ignored, so only one picker opens.
                if ( XClickUtil.isFastDoubleClick(R.id.tv_createdate, 1000)){
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "",
                        new PickerUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String minute) {
                                // The picked "yyyy-MM-dd" string becomes the signDate filter and
                                // the label text, and the list reloads from page 1.
                                BuKaTabFragmentActivity.dealedcreatedate = minute;
                                tvCreatedate.setText(minute);
                                BuKaTabFragmentActivity.dealedpage = 1;
                                initData();
                            }
                        });
                break;
            case R.id.btn_allagree_overtime:
                //全部同意
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach time, so a host lacking the interface fails immediately instead
        // of when the first load returns.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
        /**
         * Receives model.getRecords() converted to a string.
         */
        void onFragmentDealed(String total);
    }


    private void httpData(){

        loadPendingList();
    }
    /**
     * Blank filters are left out of the request, so unset filters send no signDate or
     * empIdentityId.
     */
    private void loadPendingList(){
        HashMap<String, String> params = new HashMap<>();
        if ( BaseActivity.isNotBlank(BuKaTabFragmentActivity.dealedcreatedate))
            params.put("signDate",BuKaTabFragmentActivity.dealedcreatedate);
        if ( BaseActivity.isNotBlank(BuKaTabFragmentActivity.dealedcreatorIdentityId))
            params.put("empIdentityId",BuKaTabFragmentActivity.dealedcreatorIdentityId);
        params.put("page", ""+ BuKaTabFragmentActivity.dealedpage);
        // Captures the page at send time, because the shared static page may change before the
        // reply arrives.
        final int requestPage = BuKaTabFragmentActivity.dealedpage;
        // Only page-1 requests start a new generation. Load-more replies keep the current one, so
        // they are still accepted.
        if (requestPage == 1) listGeneration++;
        final int generation = listGeneration;
        params.put("rows", "10");
        params.put("sidx", "");
        params.put("sord", "");
        // Both processed statuses go in one comma-joined value.
        params.put("status", "REFUSE"+","+"SOLVED");

        String url = Api.signRecordApp_listAuditFillCard;

        // With the show-all permission, the request goes to the show-all endpoint. Without it, the
        // stored empIdentityId (or "" if none is stored) is sent as leaderIdentityId to the
        // audit-list endpoint.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllFillCard, MyApplication.mPermissions)){
            url = Api.signRecordApp_showAllFillCard;
        }else {
            params.put("leaderIdentityId", (String) SpUtils.get(mContext,"empIdentityId",""));
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, ListFillCardModel.class, new HttpAbstractSub<ListFillCardModel>(){
            @Override
            public void onError(Exception e) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == BuKaTabFragmentActivity.dealedpage && requestPage > 1) {
                    // This applies only while the shared page still equals the failed page. For
                    // example, if page 3 fails while the page is still 3, it drops to 2. A refresh
                    // that has already reset the page to 1 is left alone.
                    BuKaTabFragmentActivity.dealedpage--;
                }
            }

            @Override
            public void onSuccess(ListFillCardModel model) {
                // The reply belongs to an outdated filter or refresh, so it is discarded.
                if (generation != listGeneration) return;
                // The list is cleared when the page-1 reply arrives, not when it is sent, so rows
                // shown under the old filter stay visible until the new rows are ready.
                if (requestPage == 1) {
                    if (datas != null){
                        datas.clear();
                    }
                }
                if (model != null) {
                    // Updated on every successful reply. onLoadMore decides whether a further page
                    // exists from this value.
                    BuKaTabFragmentActivity.dealedtotal = model.getTotal();
                    List<ListFillCardModel.RowsBean> datas = model.getRows();
                    if (datas != null){
                        if (datas.size() > 0){
                            // The field is named explicitly because the local list above hides it.
                            BuKaDealedFragment.this.datas.addAll(datas);
                        }
                    }
                    mListener.onFragmentDealed(""+model.getRecords());
                }
                // Also runs when model is null, so a cleared list still shows the empty view.
                engineeringAdapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));



    }

}
