/*
 * Binds the views of an inspection screen onto fields of InspectionMainActivity2 and sends clicks
 * on eleven of them to that activity's single onViewClicked handler. The constructor finds each
 * view under a source root, casts it to the declared widget type and stores it on the activity.
 * Views that take clicks are also kept in this class's own fields so their listeners can be
 * removed later. unbind reverses this: it nulls every activity field the constructor set, detaches
 * each kept listener, and can succeed only once per binding. Every listed id must already be in
 * the view tree when the constructor runs, or construction fails.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class InspectionMainActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is also the
     * marker unbind checks to refuse a second call.
     */
    private InspectionMainActivity2 target;

    /**
     * Each View field below keeps one view that got a click listener in the constructor, so unbind
     * can call setOnClickListener(null) on exactly those views and no others.
     */
    private View view2131231027;
    private View view2131231074;
    private View view2131231645;
    private View view2131231293;
    private View view2131231332;
    private View view2131230847;
    private View view2131230848;
    private View view2131230849;
    private View view2131230850;
    private View view2131230805;
    private View view2131231365;

    @UiThread
    public InspectionMainActivity2_ViewBinding(InspectionMainActivity2 target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found; the activity's window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionMainActivity2_ViewBinding(final InspectionMainActivity2 target, View source) {
        // If an id is missing from source or its view has the wrong widget type, Utils throws
        // IllegalStateException, and the quoted description names the field. A layout edit that
        // drops or retypes one of these ids therefore fails here, not later as a null field.
        this.target = target;

        // Reused for each clickable view: looked up untyped, then cast and stored on the target,
        // then saved to its own field before its listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231027 = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it on a posted runnable. A second tap arriving before that runnable runs is
        // dropped, even when it lands on a different view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call this same handler with the clicked view, so
                // onViewClicked has to tell the views apart on its own.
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
        // Views with no click handler are found and cast in one call and are not kept here, so
        // unbind only nulls their activity fields.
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
        // Stored as a plain View with no cast, so any widget type at this id is accepted.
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
        // The four cards are bound the same way as the other clickable views; their image and text
        // views are bound below as plain lookups with no listeners.
        view = Utils.findRequiredView(source, R.id.card_qiangdian, "field 'cardQiangdian' and method 'onViewClicked'");
        target.cardQiangdian = Utils.castView(view, R.id.card_qiangdian, "field 'cardQiangdian'", CardView.class);
        view2131230847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_ruodian, "field 'cardRuodian' and method 'onViewClicked'");
        target.cardRuodian = Utils.castView(view, R.id.card_ruodian, "field 'cardRuodian'", CardView.class);
        view2131230848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivQiangdian = Utils.findRequiredViewAsType(source, R.id.iv_qiangdian, "field 'ivQiangdian'", ImageView.class);
        target.tvQiangdian = Utils.findRequiredViewAsType(source, R.id.tv_qiangdian, "field 'tvQiangdian'", TextView.class);
        target.ivRuodian = Utils.findRequiredViewAsType(source, R.id.iv_ruodian, "field 'ivRuodian'", ImageView.class);
        target.tvRuodian = Utils.findRequiredViewAsType(source, R.id.tv_ruodian, "field 'tvRuodian'", TextView.class);
        target.ivXiaofang = Utils.findRequiredViewAsType(source, R.id.iv_xiaofang, "field 'ivXiaofang'", ImageView.class);
        target.tvXiaofang = Utils.findRequiredViewAsType(source, R.id.tv_xiaofang, "field 'tvXiaofang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_xiaofang, "field 'cardXiaofang' and method 'onViewClicked'");
        target.cardXiaofang = Utils.castView(view, R.id.card_xiaofang, "field 'cardXiaofang'", CardView.class);
        view2131230849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivXunjianguanli = Utils.findRequiredViewAsType(source, R.id.iv_xunjianguanli, "field 'ivXunjianguanli'", ImageView.class);
        target.tvXunjianguanli1 = Utils.findRequiredViewAsType(source, R.id.tv_xunjianguanli1, "field 'tvXunjianguanli1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_xunjianguanli, "field 'cardXunjianguanli' and method 'onViewClicked'");
        target.cardXunjianguanli = Utils.castView(view, R.id.card_xunjianguanli, "field 'cardXunjianguanli'", CardView.class);
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
        target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as ImageView, so the views at these cb ids must be ImageView or a subclass or the
        // cast throws.
        target.cbQiangdian = Utils.findRequiredViewAsType(source, R.id.cb_qiangdian, "field 'cbQiangdian'", ImageView.class);
        target.cbRuodian = Utils.findRequiredViewAsType(source, R.id.cb_ruodian, "field 'cbRuodian'", ImageView.class);
        target.cbXiaofang = Utils.findRequiredViewAsType(source, R.id.cb_xiaofang, "field 'cbXiaofang'", ImageView.class);
        target.cbXunjianguanli1 = Utils.findRequiredViewAsType(source, R.id.cb_xunjianguanli1, "field 'cbXunjianguanli1'", ImageView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity while a repeated unbind sees null and throws.
        InspectionMainActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, including the views that have no
        // listener, so the activity holds no references into this layout afterwards.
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
        target.cardQiangdian = null;
        target.cardRuodian = null;
        target.ivQiangdian = null;
        target.tvQiangdian = null;
        target.ivRuodian = null;
        target.tvRuodian = null;
        target.ivXiaofang = null;
        target.tvXiaofang = null;
        target.cardXiaofang = null;
        target.ivXunjianguanli = null;
        target.tvXunjianguanli1 = null;
        target.cardXunjianguanli = null;
        target.btnEnter = null;
        target.cbQiangdian = null;
        target.cbRuodian = null;
        target.cbXiaofang = null;
        target.cbXunjianguanli1 = null;
        target.tvBianhao = null;
        target.tvReportVersion = null;
        target.rlVersion = null;

        // Detaches each listener before dropping the reference. Each anonymous listener holds the
        // activity, so a listener left on a view that outlives the activity would keep the
        // activity reachable.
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
        view2131230847.setOnClickListener(null);
        view2131230847 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        // These eleven detach-and-clear pairs match the eleven listeners set in the constructor. A
        // click binding added there needs a matching pair here, or that view keeps its listener.
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
    }
}
