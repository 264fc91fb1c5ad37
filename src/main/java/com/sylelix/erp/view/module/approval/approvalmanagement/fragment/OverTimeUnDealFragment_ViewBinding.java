/*
 * Connects OverTimeUnDealFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up five views by id, casts them and stores them in the fragment's fields. It
 * routes clicks on the creator field, the date field and the batch button to onViewClicked. The
 * three clickable views are also kept here so unbind can remove their listeners. unbind clears the
 * fragment fields and those listeners, and may run only once per binding.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverTimeUnDealFragment_ViewBinding implements Unbinder {
    private OverTimeUnDealFragment target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View tvCreatornameView;
    private View tvCreatedateView;
    private View btnAllagreeOvertimeView;

    @UiThread
    public OverTimeUnDealFragment_ViewBinding(final OverTimeUnDealFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this throw, naming the field in the
        // message.
        target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp,
                "field 'rcyEngineeringList'", RecyclerView.class);
        target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp,
                "field 'srfFresh'", SmartRefreshLayout.class);
        View tvCreatorname = Utils.findRequiredView(source, R.id.tv_creatorname,
                "field 'tvCreatorname' and method 'onViewClicked'");
        target.tvCreatorname = Utils.castView(tvCreatorname, R.id.tv_creatorname,
                "field 'tvCreatorname'", TextView.class);
        tvCreatornameView = tvCreatorname;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap gives one onViewClicked call.
        tvCreatorname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View tvCreatedate = Utils.findRequiredView(source, R.id.tv_createdate,
                "field 'tvCreatedate' and method 'onViewClicked'");
        target.tvCreatedate = Utils.castView(tvCreatedate, R.id.tv_createdate,
                "field 'tvCreatedate'", TextView.class);
        tvCreatedateView = tvCreatedate;
        tvCreatedate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View btnAllagreeOvertime = Utils.findRequiredView(source, R.id.btn_allagree_overtime,
                "field 'btnAllagreeOvertime' and method 'onViewClicked'");
        target.btnAllagreeOvertime = Utils.castView(btnAllagreeOvertime, R.id.btn_allagree_overtime,
                "field 'btnAllagreeOvertime'", Button.class);
        btnAllagreeOvertimeView = btnAllagreeOvertime;
        btnAllagreeOvertime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OverTimeUnDealFragment target = this.target;
        // A second unbind fails with an exception because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared so they no longer point at views from the
        // destroyed layout.
        target.rcyEngineeringList = null;
        target.srfFresh = null;
        target.tvCreatorname = null;
        target.tvCreatedate = null;
        target.btnAllagreeOvertime = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous click classes.
        tvCreatornameView.setOnClickListener(null);
        tvCreatornameView = null;
        tvCreatedateView.setOnClickListener(null);
        tvCreatedateView = null;
        btnAllagreeOvertimeView.setOnClickListener(null);
        btnAllagreeOvertimeView = null;
    }
}
