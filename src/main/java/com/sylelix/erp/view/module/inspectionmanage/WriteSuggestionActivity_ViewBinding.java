/*
 * Connects WriteSuggestionActivity's layout to its view fields through ButterKnife and sends
 * clicks on eight views to the activity's onViewClicked. The constructor finds each view under a
 * root, checks its class and stores it on the activity. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener. unbind undoes all of this: it nulls every
 * activity field the constructor set and detaches every listener it attached. It may be called
 * only once per binding, because the second call finds target already null and throws.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class WriteSuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind sets it to null, and that null is how a
     * repeated unbind call is detected.
     */
    private WriteSuggestionActivity target;

    /**
     * Untyped references to the views that got click listeners. They exist only so unbind can
     * detach those listeners, because the activity's own typed fields are nulled before the
     * listeners are cleared.
     */
    private View ivBackView;
    private View rlTargetTypeView;
    private View rlTypeView;
    private View ivPictureView;
    private View llServicePicView;
    private View btnPreviousView;
    private View btnNextView;
    private View btnSaveView;

    /**
     * Uses the window's decor view as the lookup root, so every id below must already be inflated
     * into the activity's window; otherwise the required lookups fail.
     */
    @UiThread
    public WriteSuggestionActivity_ViewBinding(WriteSuggestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Every lookup is required: ButterKnife throws an
     * IllegalStateException quoting the description string when an id is missing, and castView
     * fails when the view is not of the requested class. The layout and these ids must therefore
     * stay in step.
     */
    @UiThread
    public WriteSuggestionActivity_ViewBinding(final WriteSuggestionActivity target, View source) {
        this.target = target;

        // The local view is reused for each clickable element. Each one is found untyped, cast
        // into the activity field, remembered for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has finished handling the current one, so a double tap runs the handler once.
        // Every clickable view here passes itself to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTargetType = Utils.findRequiredViewAsType(source, R.id.tv_target_type, "field 'tvTargetType'", TextView.class);
        // Clickable rows follow the same find, cast, remember and listen sequence as the back
        // icon, so they also end up in onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_target_type, "field 'rlTargetType' and method 'onViewClicked'");
        target.rlTargetType = Utils.castView(view, R.id.rl_target_type, "field 'rlTargetType'", RelativeLayout.class);
        rlTargetTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProblemLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_problem_level3, "field 'tvProblemLevel3'", TextView.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        // Requested without a class, so only the presence of this id is enforced and any kind of
        // view is accepted.
        target.rlPositionBelow = Utils.findRequiredView(source, R.id.rl_position_below, "field 'rlPositionBelow'");
        target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
        target.rbInnormal = Utils.findRequiredViewAsType(source, R.id.rb_innormal, "field 'rbInnormal'", RadioButton.class);
        target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
        target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
        // Like rlPositionBelow, this is bound untyped and only has to exist in the layout.
        target.rlResultBelow = Utils.findRequiredView(source, R.id.rl_result_below, "field 'rlResultBelow'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
        target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        ivPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A LinearLayout container is made clickable here. Its clicks reach the same handler as
        // the buttons, with the container itself as the argument.
        view = Utils.findRequiredView(source, R.id.ll_service_pic, "field 'llServicePic' and method 'onViewClicked'");
        target.llServicePic = Utils.castView(view, R.id.ll_service_pic, "field 'llServicePic'", LinearLayout.class);
        llServicePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editSuggest = Utils.findRequiredViewAsType(source, R.id.edit_suggest, "field 'editSuggest'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
        btnPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three buttons use the same handler. The activity can only tell them apart through
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain containers with no listener. They need no private reference because unbind only
        // has to null the activity field.
        target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
        target.llSuggestTitle = Utils.findRequiredViewAsType(source, R.id.ll_suggest_title, "field 'llSuggestTitle'", LinearLayout.class);
    }

    /**
     * Reverses the constructor. It clears target first, so a repeat call throws "Bindings already
     * cleared.". It then nulls every activity field and detaches the eight click listeners, which
     * hold the activity through their captured target. After this call the activity's bound fields
     * are null and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        WriteSuggestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.leftBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.tvTargetType = null;
        target.rlTargetType = null;
        target.tvProblemLevel3 = null;
        target.etPosition = null;
        target.rlPosition = null;
        target.rlPositionBelow = null;
        target.rbNormal = null;
        target.rbInnormal = null;
        target.rgResult = null;
        target.rlResult = null;
        target.rlResultBelow = null;
        target.tvType = null;
        target.rlType = null;
        target.llMsg = null;
        target.editContent = null;
        target.ivPicture = null;
        target.llServicePic = null;
        target.editSuggest = null;
        target.btnPrevious = null;
        target.btnNext = null;
        target.btnSave = null;
        target.llPicTitle = null;
        target.llSuggestTitle = null;

        // Passing null removes the debouncing listener that captured the activity, and then the
        // private reference is dropped as well.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlTargetTypeView.setOnClickListener(null);
        rlTargetTypeView = null;
        rlTypeView.setOnClickListener(null);
        rlTypeView = null;
        ivPictureView.setOnClickListener(null);
        ivPictureView = null;
        llServicePicView.setOnClickListener(null);
        llServicePicView = null;
        btnPreviousView.setOnClickListener(null);
        btnPreviousView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
