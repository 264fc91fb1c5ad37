/*
 * Connects a MyXiangMuListActivity to the views of its layout and routes taps on its back icon to
 * the activity. The constructor looks up each required view by id, casts it and stores it in the
 * activity's fields, and attaches one debounced click listener. unbind undoes this in the other
 * direction: it clears the activity's view fields and detaches that listener. It may run only once
 * per binding. All lookups and the unbind are marked for the UI thread, and the constructor must
 * run after the activity's layout is in place.
 */
package com.sylelix.erp.view.module.marketmanagement.lixiang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyXiangMuListActivity_ViewBinding implements Unbinder {
  private MyXiangMuListActivity target;

  /**
   * The back view is kept here as well as in the activity. unbind clears the activity's field
   * first, so it needs this separate reference to detach the listener afterwards.
   */
  private View ivBackClickView;

  @UiThread
  public MyXiangMuListActivity_ViewBinding(MyXiangMuListActivity target) {
    // The decor view of the window is used as the root of every lookup. If setContentView has not
    // run yet, the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXiangMuListActivity_ViewBinding(final MyXiangMuListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the source. The quoted text names the
    // field and handler in that error message, so a layout that drops iv_back fails at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset runs. Two
    // quick taps on the back icon therefore call onViewClicked only once.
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
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", SwipeMenuRecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXiangMuListActivity target = this.target;
    // Once target is null, the bindings have already been cleared. A second unbind call throws
    // instead of silently passing.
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
    target.ivNoData = null;
    target.rcyInfo = null;
    target.srfInfo = null;

    // The anonymous listener captures target. Detaching it stops the still-living view from
    // holding the activity in memory after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
