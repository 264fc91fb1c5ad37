/*
 * Lists the service check items of one school and project in a RecyclerView with pull-to-refresh
 * and load-more. The two arguments given to newInstance are read back in onCreate and sent as
 * unitId and id with each request. initView builds the refresh layout and then the adapter around
 * one shared list, and initData fills that list from the server reply before notifying the
 * adapter. The page field decides whether a reply replaces the list or adds to it.
 */
package com.sylelix.erp.view.module.servicev2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.module.servicev2.adapter.ServiceState1Adapter;
import com.sylelix.erp.view.module.servicev2.vo.GetSchoolServiceStatusModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One project tab of WriteServiceActivity: the service check items of the chosen school
 * (param1, the unit id) for one project (param2, the project id), each marked 未完成 or 已完成.
 * The hosting context must implement OnFragmentInteractionListener, or attaching throws.
 */
public class ServiceState1Fragment extends BaseFragment {


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed passes nothing on while the
     * fragment is detached.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ServiceState1Adapter serviceState1Adapter;
    private String mParam1;
    private String mParam2;
    /**
     * Page 1 means the next reply replaces the list; higher pages append to it. It is not sent
     * with the request.
     */
    private int page = 1;
    /**
     * onLoadMore compares it with page. For example, when both are 1, no request is made.
     */
    private int total = 1;
    /**
     * The adapter is built on this same list, so it is only cleared and filled in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<GetSchoolServiceStatusModel.DataBean> datas;


    public ServiceState1Fragment() {
    }

    /**
     * The arguments go into a Bundle, so they are still there when the system re-creates the
     * fragment and onCreate reads them again.
     */
    public static ServiceState1Fragment newInstance(String param1, String param2) {
        ServiceState1Fragment fragment = new ServiceState1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_state1;
    }

    @Override
    protected void initView() {
        setsrf();
        setAdapter();
    }


    /**
     * Must run before setAdapter, because it creates the list the adapter is built on.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        // Blocks touches on the list while a refresh or load is running.
        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Shows a toast and ends the load without a request when page has reached total.
                if (total == page) {
                    showToast("已是全部数据");
                    srfInfo.finishLoadMore(true);
                } else {
                    page++;
                    initData();
                    // Ends the load animation at once; the request is still running and its reply
                    // arrives later.
                    srfInfo.finishLoadMore(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the screen at once and resets page, so the reply that follows replaces
                // the list.
                datas.clear();
                serviceState1Adapter.notifyDataSetChanged();
                page = 1;
                initData();
                srfInfo.finishRefresh(true);
            }
        });
    }

    private void setAdapter() {
        rcyInfo.setLayoutManager(new MyLinearLayoutManager(mContext));
        serviceState1Adapter = new ServiceState1Adapter(R.layout.item_servicestate1, datas);
        // Shown by the adapter whenever the list is empty, sized to fill the RecyclerView.
        View empty = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        serviceState1Adapter.setEmptyView(empty);
        rcyInfo.setAdapter(serviceState1Adapter);
        serviceState1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas != null) {
                    int size = datas.size();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Clears the old rows before the request for page 1, so they do not stay visible while it
        // runs.
        if (page == 1 && datas != null) {
            datas.clear();
        }
        getSchoolServiceStatus();
    }

    private void getSchoolServiceStatus() {
        Map<String, String> params = new HashMap<>();
        // Arguments not given are sent empty.
        //学校ID
        params.put("unitId", mParam1 == null ? "" : mParam1);
        //项目ID
        params.put("id", mParam2 == null ? "" : mParam2);
        // The last argument is a log tag built from the current stack trace, naming this method
        // for the request log.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.serviceTicketApp_getSchoolServiceStatus, params, GetSchoolServiceStatusModel.class, new HttpAbstractSub<GetSchoolServiceStatusModel>() {

            @Override
            public void onSuccess(GetSchoolServiceStatusModel model) {
                // Cleared again when the reply arrives, so page 1 ends up holding only this
                // reply's rows.
                if (page == 1 && datas != null) {
                    datas.clear();
                }
                // A null model or null data adds no rows, but the adapter is still notified, so
                // the empty view can show.
                if (model != null) {
                    List<GetSchoolServiceStatusModel.DataBean> data = model.getData();
                    if (data != null) {
                        datas.addAll(data);
                    }
                }

                serviceState1Adapter.notifyDataSetChanged();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    @OnClick(R.id.rl_status)
    public void onViewClicked() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String str);

    }

    public void onButtonPressed(String str) {
        if (mListener != null) {
            mListener.onFragmentInteraction(str);
        }
    }

    /**
     * The host must be checked here, before any callback can fire through mListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
