/*
 * Base class for screens hosted in a BaseActivity: it inflates the layout a subclass names, binds
 * views with ButterKnife, then calls initView and initData in that order, and unbinds when the
 * view is destroyed. It also offers activity launching, toasts, a guard that stops a list
 * scrolling while its refresh layout refreshes, and Baidu location requests whose accepted result
 * is kept in a static field mirrored to BaseActivity.mLocation.
 */
package com.sylelix.erp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    protected View mView;
    Unbinder unbinder;
    protected boolean isInited = false;
    protected Activity mActivity;
    protected BaseActivity mContext;
    /**
     * Shared by all fragments; set to null when a request starts and filled only by an accepted
     * network or GPS fix, so readers see null until then.
     */
    public static BDLocation mLocation;//百度定位


    @Override
    public void onAttach(Context context) {
        // The host must be a BaseActivity; any other Context makes the cast below throw
        // ClassCastException.
        mActivity = (Activity) context;
        mContext = (BaseActivity) context;
        super.onAttach(context);
    }

    /**
     * 加载布局
     */
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initView and initData so subclasses can use the bound fields there;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; relies on onViewCreated having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //假如只是想在用户视角变为可见的时候才加载数据,而之前在onViewCreated的时候也不想做些什么,
        // 则可以用这个变量来标记用户是不是第一次看到这个fragment
        isInited = true;
    }


    public void openActivity(Class<?> targetActivity) {
        // Skips the launch when the fragment is not attached to an activity.
        if (isAdded()) {
            Intent intent = new Intent(mActivity, targetActivity);
            mActivity.startActivity(intent);
        }
    }

    public void openActivity(Class<?> targetActivity, String key, String value) {
        if (isAdded()) {
            Intent intent = new Intent(mActivity, targetActivity);
            intent.putExtra(key, value);
            mActivity.startActivity(intent);
        }
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        if (isAdded()) {
            Intent intent = new Intent(mActivity, targetActivity);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    Toast toast;

    public void showToast(String text) {
        ToastUtils.showShortToast(text);
    }

    /**
     * @param recycler    列表
     * @param srfInfo     刷新布局对象
     * @describe 刷新时禁止列表滑动
     */
    public void setTouchListener(RecyclerView recycler,
                                 final SmartRefreshLayout srfInfo) {
        recycler.setOnTouchListener(new View.OnTouchListener() {//禁止刷新时列表滑动
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch so the list cannot scroll while refreshing; in
                // any other state the event passes on normally.
                return srfInfo.getState() == RefreshState.Refreshing;
            }
        });
    }

    /**
     * Fires one location request and stores the result only if it is a network or GPS fix; server
     * errors and other types leave both fields null.
     */
    public void baiduPosition() {
        mLocation = null;
        BaseActivity.mLocation = null;
        MyApplication.getPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    int type = location.getLocType();
                    if (type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeGpsLocation) {
                        mLocation = location;
                        BaseActivity.mLocation = location;
                    }
                }
            }
        });
    }

    /**
     * Applies the same filtering as the no-argument version.
     */
    public void baiduPosition(String out) {
        mLocation = null;
        BaseActivity.mLocation = null;
        MyApplication.getPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    int type = location.getLocType();
                    if (type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeGpsLocation) {
                        mLocation = location;
                        BaseActivity.mLocation = location;
                    }
                }
            }
        });
    }

    /**
     * 定位
     *
     * @param ojb 定位成功后的回调，可为空
     * @param out 已尝试定位的时间记录，满5次后接受低精度结果
     */
    public void baiduPosition(MyApplication.OnLocatonListener ojb, ArrayList<String> out) {
        // Each call appends one timestamp, so out.size() counts attempts; starting from an empty
        // list, the fifth call sees size 5.
        out.add(System.currentTimeMillis() + "");
        mLocation = null;
        BaseActivity.mLocation = null;
        MyApplication.getPosition(new MyApplication.OnLocatonListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // A null, server-error or non network/GPS result ends the chain: no retry, no
                // callback, and the fields stay null.
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    int type = location.getLocType();
                    if (type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeGpsLocation) {
                        // A radius under 148 is accepted at once. Example: radii 200, 180, 160,
                        // 155, 150 on calls one to five; the first four retry at sizes 1 to 4, and
                        // the fifth sees size 5 and accepts 150 with a warning.
                        if (location.getRadius() < 148) {
                            mLocation = location;
                            BaseActivity.mLocation = location;
                            if (ojb != null){
                                ojb.locationSuccess(location);
                            }
                        } else {
                            if (out.size() >= 5) {
                                mLocation = location;
                                BaseActivity.mLocation = location;
                                ToastUtils.showShortToast("本次定位精度可能不太高，请仔细核对后再操作!");
                                if (ojb != null){
                                    ojb.locationSuccess(location);
                                }
                            } else {
                                // Retries recursively with the same list and callback; each retry
                                // issues a new request.
                                baiduPosition(ojb, out);

                            }
                        }
                    }
                }
            }
        });
    }
}
