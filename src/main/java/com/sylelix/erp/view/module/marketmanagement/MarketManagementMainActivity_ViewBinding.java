/*
 * Connects MarketManagementMainActivity's title bar and two tile rows to its fields through
 * ButterKnife. It also forwards debounced clicks on the back icon and the title to onViewClicked.
 * unbind may run once: it nulls the bound fields and detaches both listeners.
 */
package com.sylelix.erp.view.module.marketmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MarketManagementMainActivity_ViewBinding implements Unbinder {
    private MarketManagementMainActivity target;

    /**
     * Kept only so unbind can remove the two click listeners.
     */
    private View ivBackView;
    private View tvTitleView;

    @UiThread
    public MarketManagementMainActivity_ViewBinding(MarketManagementMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id or a view of the wrong class throws at bind time, with
     * the quoted field description in the message.
     */
    @UiThread
    public MarketManagementMainActivity_ViewBinding(final MarketManagementMainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced, so taps landing before the main thread finishes the current click are
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // The title is also clickable and passes itself to onViewClicked, just as the back icon
        // does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
        target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    }

    /**
     * Clears target first, so a second call throws. It then nulls the eight activity fields and
     * detaches both listeners, which hold the activity through their captured target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MarketManagementMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.llLine1 = null;
        target.llLine2 = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
    }
}
