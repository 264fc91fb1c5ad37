/*
 * Shows meal-order statistics for one day: a header with the meal date and head count, and a list
 * of employees with their order times. initData posts the chosen dateTime to the statistics
 * endpoint. On success it rewrites the header and refills the shared datas list that LeaveAdapter
 * renders. The date picker and pull-to-refresh both re-run initData, while load-more only reports
 * that all data is shown. datas is created in setsrf and the adapter in setAdapter, so both must
 * exist before any response arrives or any refresh is pulled.
 */
package com.sylelix.erp.view.module.bookmeal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.PickerUtil;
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

public class BookTongJiActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_starttime)
    RelativeLayout rlStarttime;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;

    /**
     * One list instance is shared with LeaveAdapter. It is only cleared and refilled, never
     * replaced, so the adapter always sees the current rows.
     */
    private List<EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.EmpOrderMealListBean> datas;
    private LeaveAdapter leaveAdapter;
    /**
     * Holds the selected day in the picker's yyyy-MM-dd pattern and stays empty until the user
     * picks one.
     */
    String dateTime = "";

    @Override
    protected void initView() {
        tvTitle.setText("统计");
        // setsrf must run first because it creates datas, which setAdapter hands to the adapter.
        setsrf();
        setAdapter();
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // While no date has been picked the map stays empty, so the request carries no date key.
        if (isNotBlank(dateTime)) {
            params.put("dateTime", dateTime);
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_getEmpOrderMealStatisticsByDateTime, params, EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.class,
                new HttpAbstractSub<EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel>() {
                    @Override
                    public void onSuccess(EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel bean) {
                        // A null response leaves the header unchanged.
                        if (bean != null) {
                            tvOrderDate.setText("用餐日期: " + bean.getDate());
                            tvOrderNum.setText("用餐人数: " + bean.getOrderCount());
                            // The list is cleared before new rows are added, so a null or empty
                            // list in the response leaves it empty and the adapter shows its empty
                            // view.
                            datas.clear();
                            List<EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.EmpOrderMealListBean> empOrderMealList = bean.getEmpOrderMealList();
                            if (empOrderMealList != null && empOrderMealList.size() > 0) {
                                datas.addAll(empOrderMealList);
                            }
                            leaveAdapter.notifyDataSetChanged();
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_tongji;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnifeView注解
        ButterKnife.bind(this);
    }


    /**
     * The back arrow closes the screen. This no-argument overload is wired to iv_back only.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }


    @OnClick({R.id.rl_starttime, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_starttime:
            case R.id.tv_start_time:
                // Both views are debounced under the tv_start_time key, so taps on either count as
                // one button. A repeat within 1000 ms skips opening the picker.
                if (XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000))
                    break;
                //打开选择起始时间
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String time) {
                        // The picked day is stored before initData so the new request sends it.
                        dateTime = time;
                        tvStartTime.setText(dateTime);
                        initData();
                    }
                });
                break;
        }
    }

    private void setsrf() {
        datas = new ArrayList<>();
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        // Load-more runs only on a manual pull, and its handler just reports that everything is
        // shown, since the whole list comes in one response.
        srfInfo.setEnableAutoLoadMore(false);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showToast("已是全部数据");
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared before reloading so old entries don't linger. The indicator is
                // closed as soon as initData returns, without waiting for onSuccess.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(true);
            }
        });
        setTouchListener(rcyInfo, srfInfo);

    }

    private void setAdapter() {
        leaveAdapter = new LeaveAdapter(R.layout.item_book_tongji, datas);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);
        View inflate = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        // Match-parent params let the empty view fill the list area, because it is inflated
        // without a parent.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        leaveAdapter.setEmptyView(inflate);
        rcyInfo.setAdapter(leaveAdapter);

    }

    public class LeaveAdapter extends BaseQuickAdapter<EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.EmpOrderMealListBean, BaseViewHolder> {

        public LeaveAdapter(int layoutResId, @Nullable List<EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.EmpOrderMealListBean> data) {
            super(layoutResId, data);
        }

        public LeaveAdapter(@Nullable List<EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.EmpOrderMealListBean> data) {
            super(data);
        }

        public LeaveAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one row, the employee name and the order creation time, each passed through
         * BaseActivity.checkText.
         */
        @Override
        protected void convert(BaseViewHolder helper, EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel.EmpOrderMealListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvDate = helper.getView(R.id.tv_order_date);

            tvName.setText("" + BaseActivity.checkText(item.getEmpName()));
            //时间
            tvDate.setText("" + BaseActivity.checkText(item.getCreateDate()));


        }

    }
}
