/*
 * Binds the views of the project detail screen from a layout into fields of the given
 * XiangMuDetailActivity and connects click listeners to some of them. The constructor looks up
 * every view by id under a root view, casts it to the field's type and assigns it to the activity.
 * Nine clickable views also get a listener that forwards to the activity's onViewClicked or
 * onViewClicked1. Each of those nine is kept in a field of this object so that unbind can later
 * remove the listener. The constructor must run before unbind, and unbind may be called only once.
 */
package com.sylelix.erp.view.module.marketmanagement.lixiang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

/**
 * Uses the ButterKnife Unbinder contract: one instance is tied to one activity, from construction
 * until unbind.
 */
public class XiangMuDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is also what marks this binder as
     * already cleared.
     */
    private XiangMuDetailActivity target;

    /**
     * Each of these nine fields keeps one view that received a click listener. Only these views
     * get listeners, and unbind needs them to detach those listeners after the activity's fields
     * have been cleared.
     */
    private View view2131231027;
    private View view2131231370;
    private View view2131231363;
    private View view2131231313;
    private View view2131231374;
    private View view2131230834;
    private View view2131231372;
    private View view2131231675;
    private View view2131231386;

    @UiThread
    public XiangMuDetailActivity_ViewBinding(XiangMuDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiangMuDetailActivity_ViewBinding(final XiangMuDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is not found under source.
        // A screen missing any of these ids therefore fails at bind time, not later on first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout holds a
        // different type under this id.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored before the listener is set, so the same view object can be reached in unbind even
        // after target.ivBack has been nulled.
        view2131231027 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before passing one to doClick. This guards the handler against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler receives every view bound to onViewClicked. It gets the clicked
                // view v, which lets it tell the callers apart. The anonymous class holds the
                // final target parameter.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. Views bound this
        // way get no listener, so no extra field is kept for them.
        target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvXiangmuBianhao = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_bianhao, "field 'tvXiangmuBianhao'", TextView.class);
        target.rlXiangmuBianhao = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_bianhao, "field 'rlXiangmuBianhao'", RelativeLayout.class);
        // The *Below views are bound as plain View with no cast, so any view type in the layout is
        // accepted for them.
        target.rlXiangmuBianhaoBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_bianhao_below, "field 'rlXiangmuBianhaoBelow'");
        target.tvXiangmuCategory = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_category, "field 'tvXiangmuCategory'", TextView.class);
        // The local view is reused for each clickable view. The value needed later is copied into
        // its own field right after the cast.
        view = Utils.findRequiredView(source, R.id.rl_xiangmu_category, "field 'rlXiangmuCategory' and method 'onViewClicked'");
        target.rlXiangmuCategory = Utils.castView(view, R.id.rl_xiangmu_category, "field 'rlXiangmuCategory'", RelativeLayout.class);
        view2131231370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Binding order does not matter for correctness here: each id is looked up on its own, and
        // no step reads a field set by an earlier one.
        target.rlXiangmuCategoryBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_category_below, "field 'rlXiangmuCategoryBelow'");
        target.etXiangmuName = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_name, "field 'etXiangmuName'", EditText.class);
        target.rlXiangmuName = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_name, "field 'rlXiangmuName'", RelativeLayout.class);
        target.rlXiangmuNameBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_name_below, "field 'rlXiangmuNameBelow'");
        target.etXiangmuAddress = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_address, "field 'etXiangmuAddress'", EditText.class);
        target.rlXiangmuAddress = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_address, "field 'rlXiangmuAddress'", RelativeLayout.class);
        target.rlXiangmuAddressBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_address_below, "field 'rlXiangmuAddressBelow'");
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_unit_name, "field 'rlUnitName' and method 'onViewClicked'");
        target.rlUnitName = Utils.castView(view, R.id.rl_unit_name, "field 'rlUnitName'", RelativeLayout.class);
        view2131231363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlUnitNameBelow = Utils.findRequiredView(source, R.id.rl_unit_name_below, "field 'rlUnitNameBelow'");
        target.tvJiafangduijieren = Utils.findRequiredViewAsType(source, R.id.tv_jiafangduijieren, "field 'tvJiafangduijieren'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jiafangduijieren, "field 'rlJiafangduijieren' and method 'onViewClicked'");
        target.rlJiafangduijieren = Utils.castView(view, R.id.rl_jiafangduijieren, "field 'rlJiafangduijieren'", RelativeLayout.class);
        view2131231313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlJiafangduijierenBelow = Utils.findRequiredView(source, R.id.rl_jiafangduijieren_below, "field 'rlJiafangduijierenBelow'");
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.rlPhoneBelow = Utils.findRequiredView(source, R.id.rl_phone_below, "field 'rlPhoneBelow'");
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.tvXiangmuDirector = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_director, "field 'tvXiangmuDirector'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_xiangmu_director, "field 'rlXiangmuDirector' and method 'onViewClicked'");
        target.rlXiangmuDirector = Utils.castView(view, R.id.rl_xiangmu_director, "field 'rlXiangmuDirector'", RelativeLayout.class);
        view2131231374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlXiangmuDirectorBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_director_below, "field 'rlXiangmuDirectorBelow'");
        target.etXiangmuDirectorPhone = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_director_phone, "field 'etXiangmuDirectorPhone'", EditText.class);
        target.rlXiangmuDirectorPhone = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_director_phone, "field 'rlXiangmuDirectorPhone'", RelativeLayout.class);
        target.llMsg2 = Utils.findRequiredViewAsType(source, R.id.ll_msg2, "field 'llMsg2'", LinearLayout.class);
        // The save button goes through the same onViewClicked handler as the row views, not
        // through a separate method.
        view = Utils.findRequiredView(source, R.id.btn_save_update, "field 'btnSaveUpdate' and method 'onViewClicked'");
        target.btnSaveUpdate = Utils.castView(view, R.id.btn_save_update, "field 'btnSaveUpdate'", Button.class);
        view2131230834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here, as in the other listener blocks, the field and the listener are bound to the same
        // view object under one id.
        target.tvXiangmuCitycounty = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_citycounty, "field 'tvXiangmuCitycounty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_xiangmu_citycounty, "field 'rlXiangmuCitycounty' and method 'onViewClicked'");
        target.rlXiangmuCitycounty = Utils.castView(view, R.id.rl_xiangmu_citycounty, "field 'rlXiangmuCitycounty'", RelativeLayout.class);
        view2131231372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlXiangmuCitycountyBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_citycounty_below, "field 'rlXiangmuCitycountyBelow'");
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", PressableTextView.class);
        target.rlXiangmuDirectorPhoneBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_director_phone_below, "field 'rlXiangmuDirectorPhoneBelow'");
        // The technology text and its row are both sent to onViewClicked1 instead of
        // onViewClicked. A tap on either one runs that second handler.
        view = Utils.findRequiredView(source, R.id.tv_xiangmu_technology, "field 'tvXiangmuTechnology' and method 'onViewClicked1'");
        target.tvXiangmuTechnology = Utils.castView(view, R.id.tv_xiangmu_technology, "field 'tvXiangmuTechnology'", TextView.class);
        view2131231675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        // Because the text sits inside a row that is also clickable, each of the two views has its
        // own listener, stored in its own field.
        view = Utils.findRequiredView(source, R.id.rl_xiangmu_technology, "field 'rlXiangmuTechnology' and method 'onViewClicked1'");
        target.rlXiangmuTechnology = Utils.castView(view, R.id.rl_xiangmu_technology, "field 'rlXiangmuTechnology'", RelativeLayout.class);
        view2131231386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        // These last three bindings have no listener. unbind only nulls them.
        target.rlXiangmuTechnologyBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_technology_below, "field 'rlXiangmuTechnologyBelow'");
        target.etXiangmuTechnologyPhone = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_technology_phone, "field 'etXiangmuTechnologyPhone'", EditText.class);
        target.rlXiangmuTechnologyPhone = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_technology_phone, "field 'rlXiangmuTechnologyPhone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiangMuDetailActivity target = this.target;
        // A second call finds target already null and throws. Callers must unbind exactly once per
        // binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so an exception later in this method still leaves the binder marked as
        // cleared.
        this.target = null;

        // Nulling the activity's fields drops its references to the views. This list has to match
        // the fields assigned in the constructor, or the missed ones keep their views.
        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.tvXiangmuBianhao = null;
        target.rlXiangmuBianhao = null;
        target.rlXiangmuBianhaoBelow = null;
        target.tvXiangmuCategory = null;
        target.rlXiangmuCategory = null;
        target.rlXiangmuCategoryBelow = null;
        target.etXiangmuName = null;
        target.rlXiangmuName = null;
        target.rlXiangmuNameBelow = null;
        target.etXiangmuAddress = null;
        target.rlXiangmuAddress = null;
        target.rlXiangmuAddressBelow = null;
        target.tvUnitName = null;
        target.rlUnitName = null;
        target.rlUnitNameBelow = null;
        target.tvJiafangduijieren = null;
        target.rlJiafangduijieren = null;
        target.rlJiafangduijierenBelow = null;
        target.etPhone = null;
        target.rlPhone = null;
        target.rlPhoneBelow = null;
        target.etJob = null;
        target.rlJob = null;
        target.llMsg = null;
        target.tvXiangmuDirector = null;
        target.rlXiangmuDirector = null;
        target.rlXiangmuDirectorBelow = null;
        target.etXiangmuDirectorPhone = null;
        target.rlXiangmuDirectorPhone = null;
        target.llMsg2 = null;
        target.btnSaveUpdate = null;
        target.tvXiangmuCitycounty = null;
        target.rlXiangmuCitycounty = null;
        target.rlXiangmuCitycountyBelow = null;
        target.tvRight2 = null;
        target.rlXiangmuDirectorPhoneBelow = null;
        target.tvXiangmuTechnology = null;
        target.rlXiangmuTechnology = null;
        target.rlXiangmuTechnologyBelow = null;
        target.etXiangmuTechnologyPhone = null;
        target.rlXiangmuTechnologyPhone = null;

        // The listeners must be removed because each one holds the activity through the captured
        // target. Views that outlive the binding would otherwise keep the activity reachable.
        view2131231027.setOnClickListener(null);
        // Nulling the stored view right after its listener is removed leaves this binder holding
        // no view once unbind returns.
        view2131231027 = null;
        view2131231370.setOnClickListener(null);
        view2131231370 = null;
        view2131231363.setOnClickListener(null);
        view2131231363 = null;
        view2131231313.setOnClickListener(null);
        view2131231313 = null;
        view2131231374.setOnClickListener(null);
        view2131231374 = null;
        view2131230834.setOnClickListener(null);
        view2131230834 = null;
        view2131231372.setOnClickListener(null);
        view2131231372 = null;
        // The two onViewClicked1 views are released the same way as the onViewClicked ones.
        view2131231675.setOnClickListener(null);
        view2131231675 = null;
        view2131231386.setOnClickListener(null);
        // After this last step neither the activity nor this binder holds any of the bound views.
        view2131231386 = null;
    }
}
