/*
 * Attaches OverTimeRecordActivity's view fields to their layout ids and routes back-arrow taps to
 * onViewClicked. The constructor looks up each required view in the given root and stores it in
 * the matching field. It keeps the back view so that unbind can remove its click listener. unbind
 * nulls every field and may run only once.
 */
package com.sylelix.erp.view.module.approval.overtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverTimeRecordActivity_ViewBinding implements Unbinder {
    private OverTimeRecordActivity target;

    /**
     * Kept only so unbind can remove the back arrow's click listener.
     */
    private View view7f080133;

    @UiThread
    public OverTimeRecordActivity_ViewBinding(OverTimeRecordActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverTimeRecordActivity_ViewBinding(final OverTimeRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the layout lacks
        // iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080133 = view;
        // DebouncingOnClickListener drops repeated taps that arrive too close together before
        // calling onViewClicked.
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
        target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
        target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverTimeRecordActivity target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.rcyInfo = null;
        target.srfInfo = null;
        target.llRoot = null;

        // Removes the click listener so the back view no longer calls into the activity.
        view7f080133.setOnClickListener(null);
        view7f080133 = null;
    }
}
