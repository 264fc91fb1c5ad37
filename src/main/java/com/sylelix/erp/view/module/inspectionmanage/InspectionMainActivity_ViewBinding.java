/*
 * Binds the views of an inspection screen onto fields of InspectionMainActivity and sends clicks
 * on seven of them to the activity's one onViewClicked handler. The constructor finds each view
 * under the source root, casts it and stores it on the activity, and also keeps each clickable
 * view in a field of this class. unbind later nulls all those activity fields and detaches the
 * kept listeners. A binding can be unbound only once, and construction fails at once if any listed
 * id is absent from the tree.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InspectionMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; nulled by unbind, which uses that null to reject a second call.
     */
    private InspectionMainActivity target;

    /**
     * Holds the seven views given click listeners, so unbind can detach exactly those.
     */
    private View view2131231027;
    private View view2131231074;
    private View view2131231645;
    private View view2131231293;
    private View view2131231332;
    private View view2131230805;
    private View view2131231365;

    @UiThread
    public InspectionMainActivity_ViewBinding(InspectionMainActivity target) {
        // Uses the window's decor view as the search root, which requires the activity's window to
        // exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionMainActivity_ViewBinding(final InspectionMainActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong widget type makes Utils throw IllegalStateException naming the
        // field, so layout mismatches surface here rather than as null fields later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231027 = view;
        // The debouncing listeners share one enabled flag that is reset by a posted runnable, so a
        // second tap before that reset is ignored on any debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler with the clicked view, so the handler must
                // branch on the view itself.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
        view2131231074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131231645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups: no listener is attached and no reference is kept here, so unbind only
        // clears the activity field.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
        target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
        view2131231293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
        target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
        view2131231332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
        target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
        target.tvReportVersion = Utils.findRequiredViewAsType(source, R.id.tv_report_version, "field 'tvReportVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
        target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        view2131231365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlSchoolBelow is kept as a bare View with no cast; the three LinearLayouts must match
        // that type or the lookup throws.
        target.rlSchoolBelow = Utils.findRequiredView(source, R.id.rl_school_below, "field 'rlSchoolBelow'");
        target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
        target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
        target.llInspecmainRoot = Utils.findRequiredViewAsType(source, R.id.ll_inspecmain_root, "field 'llInspecmainRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the fields below be nulled after this.target is cleared, so a repeated
        // unbind throws instead of running twice.
        InspectionMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, including views without listeners, so the
        // activity keeps no view references from this layout.
        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.tvDistrict = null;
        target.rlDistrict = null;
        target.rlDistrictBelow = null;
        target.tvSchool = null;
        target.rlSchool = null;
        target.llSearchCondition = null;
        target.btnEnter = null;
        target.tvBianhao = null;
        target.tvReportVersion = null;
        target.rlVersion = null;
        target.rlSchoolBelow = null;
        target.llLine1 = null;
        target.llLine2 = null;
        target.llInspecmainRoot = null;

        // Detaching matters because each listener holds the activity; a listener left on a
        // surviving view would keep the activity reachable.
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231074.setOnClickListener(null);
        view2131231074 = null;
        view2131231645.setOnClickListener(null);
        view2131231645 = null;
        view2131231293.setOnClickListener(null);
        view2131231293 = null;
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        // The seven pairs here match the seven listeners set in the constructor, and a new click
        // binding needs its own pair.
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
    }
}
