/*
 * Fills each view field of KaiPiaoListActivity from a root view, and clears the fields again on
 * unbind. Only iv_back gets a click listener, and it is kept as a field so that unbind can detach
 * it.
 */
package com.sylelix.erp.view.module.marketmanagement.kaipiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds KaiPiaoListActivity's title bar, search box and list; iv_back calls onViewClicked.
 */
public class KaiPiaoListActivity_ViewBinding implements Unbinder {
  private KaiPiaoListActivity target;

  private View ivBackView;

  @UiThread
  public KaiPiaoListActivity_ViewBinding(KaiPiaoListActivity target) {
    // The activity's window decor view serves as the root that is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiPiaoListActivity_ViewBinding(final KaiPiaoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back, and the text names the field and
    // method in the message; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has run on the main
    // thread, so a double tap finishes the screen once.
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
    target.etSearchcontent = Utils.findRequiredViewAsType(source, R.id.et_searchcontent, "field 'etSearchcontent'", EditText.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.llSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearchCondition'", LinearLayout.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaiPiaoListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.etSearchcontent = null;
    target.rlPosition = null;
    target.llSearchCondition = null;
    target.rcyInfo = null;
    target.srfInfo = null;

    // The listener is removed so that the view no longer refers to the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
