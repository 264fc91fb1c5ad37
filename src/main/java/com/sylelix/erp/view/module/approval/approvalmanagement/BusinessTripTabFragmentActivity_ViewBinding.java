/*
 * Binds the views of BusinessTripTabFragmentActivity. The constructor looks up each required id in
 * the source view, type-checks it, stores it in the activity's field, and attaches a debounced
 * click handler on the back icon that calls onViewClicked. unbind nulls all these fields and
 * removes that handler, and a second call throws.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class BusinessTripTabFragmentActivity_ViewBinding implements Unbinder {
    private BusinessTripTabFragmentActivity target;

    /**
     * Holds the back icon separately so that unbind can still reach it after target.ivBack is
     * nulled.
     */
    private View ivBackView;

    @UiThread
    public BusinessTripTabFragmentActivity_ViewBinding(BusinessTripTabFragmentActivity target) {
        // Uses the decor view as the search root, so this must run only after the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTripTabFragmentActivity_ViewBinding(final BusinessTripTabFragmentActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if iv_back is missing from the layout, with a message naming both
        // the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing wrapper forwards a click to doClick only when no other click has just
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tabPostSaleCenter = Utils.findRequiredViewAsType(source, R.id.tab_post_sale_center, "field 'tabPostSaleCenter'", TabLayout.class);
        target.vpPostSaleCenter = Utils.findRequiredViewAsType(source, R.id.vp_post_sale_center, "field 'vpPostSaleCenter'", ViewPager.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTripTabFragmentActivity target = this.target;
        // Bindings can be cleared only once, and a repeated call raises IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.tabPostSaleCenter = null;
        target.vpPostSaleCenter = null;
        target.llRoot = null;

        // Detaching the listener drops the anonymous class's reference to the activity captured
        // from the constructor parameter.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
