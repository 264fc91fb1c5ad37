/*
 * Binds the views of an InspectionManageActivity layout to that activity's fields, and sends
 * clicks on eight of them to its onViewClicked method. The constructor looks up each id under the
 * given root view, checks it against the widget type the field expects, and stores it in the
 * target. For clickable views it also keeps the view in a private field of this binder, so that
 * unbind can later remove the listener. unbind then clears every field it set, and only the first
 * call to it succeeds.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class InspectionManageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bindings are live. unbind sets it to null, and a null value is how
     * a second unbind call is detected.
     */
    private InspectionManageActivity target;

    /**
     * Each of these eight fields keeps a view that was given a click listener, one field per
     * clickable view. unbind has no other way to reach those views to detach their listeners.
     */
    private View view2131231027;
    private View view2131231634;
    private View view2131231550;
    private View view2131231332;
    private View view2131231357;
    private View view2131231351;
    private View view2131230806;
    private View view2131231293;

    @UiThread
    public InspectionManageActivity_ViewBinding(InspectionManageActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionManageActivity_ViewBinding(final InspectionManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description text
        // becomes part of that error message. The same view serves both as the ivBack field and as
        // a click source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView fails with an error naming the field if the found view is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231027 = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier click on any
        // such listener has been re-enabled on the main thread. This prevents quick double taps
        // across all these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast, so they need no binder field.
        target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view2131231634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndtime' and method 'onViewClicked'");
        target.tvEndtime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndtime'", TextView.class);
        view2131231550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDatetime = Utils.findRequiredViewAsType(source, R.id.rl_datetime, "field 'rlDatetime'", RelativeLayout.class);
        // Kept as a plain View with no cast, so any widget type under this id is accepted.
        target.rlDatetimeBelow = Utils.findRequiredView(source, R.id.rl_datetime_below, "field 'rlDatetimeBelow'");
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
        target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
        view2131231332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        view2131231357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTypeBelow = Utils.findRequiredView(source, R.id.rl_type_below, "field 'rlTypeBelow'");
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
        target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        view2131231351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
        target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
        target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
        target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
        view2131231293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionManageActivity target = this.target;
        // A second call fails here instead of dereferencing the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the work below, so a failure part-way through still marks
        // the bindings as gone.
        this.target = null;

        // Each bound field on the activity is nulled so the activity stops referencing its views
        // after unbind.
        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.tvStartTime = null;
        target.tvEndtime = null;
        target.rlDatetime = null;
        target.rlDatetimeBelow = null;
        target.tvSchool = null;
        target.rlSchool = null;
        target.rlSchoolBelow = null;
        target.tvType = null;
        target.rlType = null;
        target.rlTypeBelow = null;
        target.tvStatus = null;
        target.rlStatus = null;
        target.llSearchCondition = null;
        target.rcyInfo = null;
        target.srfInfo = null;
        target.btnExit = null;
        target.tvDistrict = null;
        target.rlDistrict = null;
        target.rlDistrictBelow = null;

        // Detaching the listeners matters because each anonymous listener captures target; leaving
        // them attached would keep the activity reachable through its views.
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231634.setOnClickListener(null);
        view2131231634 = null;
        view2131231550.setOnClickListener(null);
        view2131231550 = null;
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
        view2131231351.setOnClickListener(null);
        view2131231351 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131231293.setOnClickListener(null);
        view2131231293 = null;
    }
}
