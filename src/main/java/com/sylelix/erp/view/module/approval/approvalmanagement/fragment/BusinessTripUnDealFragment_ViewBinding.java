/*
 * Links the fragment's fields to the views in its layout by id. Clicks on the creator-name and
 * create-date views are sent to onViewClicked through debouncing listeners. unbind runs once: it
 * nulls the fields and removes the click listeners; a second call throws.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessTripUnDealFragment_ViewBinding implements Unbinder {
    private BusinessTripUnDealFragment target;

    /**
     * Keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131231534;
    private View view2131231532;

    @UiThread
    public BusinessTripUnDealFragment_ViewBinding(final BusinessTripUnDealFragment target, View source) {
        this.target = target;

        View view;
        target.rcyEngineeringList = Utils.findRequiredViewAsType(source, R.id.rcy_tp, "field 'rcyEngineeringList'", RecyclerView.class);
        target.srfFresh = Utils.findRequiredViewAsType(source, R.id.srf_tp, "field 'srfFresh'", SmartRefreshLayout.class);
        // A required lookup, so the layout must contain this view; the same view is both stored in
        // the field and given the click handler.
        view = Utils.findRequiredView(source, R.id.tv_creatorname, "field 'tvCreatorname' and method 'onViewClicked'");
        target.tvCreatorname = Utils.castView(view, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
        view2131231534 = view;
        // DebouncingOnClickListener drops a click that comes right after another before passing it
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createdate, "field 'tvCreatedate' and method 'onViewClicked'");
        target.tvCreatedate = Utils.castView(view, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
        view2131231532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTripUnDealFragment target = this.target;
        // Makes a second unbind fail rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyEngineeringList = null;
        target.srfFresh = null;
        target.tvCreatorname = null;
        target.tvCreatedate = null;

        // Removing the listeners stops them from calling onViewClicked on the fragment after
        // unbinding.
        view2131231534.setOnClickListener(null);
        view2131231534 = null;
        view2131231532.setOnClickListener(null);
        view2131231532 = null;
    }
}
