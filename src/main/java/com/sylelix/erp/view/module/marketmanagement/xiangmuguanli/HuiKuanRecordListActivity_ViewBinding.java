/*
 * Finds HuiKuanRecordListActivity's title bar, list, refresh layout and empty-state views under
 * one root view and assigns each to a field of the activity. Two of those views also get debounced
 * click listeners. Every lookup is required: a missing id or a widget of another class throws
 * IllegalStateException, and the quoted field description names the binding that failed. The
 * binding keeps the activity and both clickable views in its own fields. unbind uses them to clear
 * the activity's fields and detach the listeners, and it throws if called a second time.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds HuiKuanRecordListActivity's views and routes iv_back and btn_save to onViewClicked.
 */
public class HuiKuanRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here is how unbind detects
   * that the bindings were already cleared.
   */
  private HuiKuanRecordListActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still detach the listener after it has
   * already nulled the activity's field.
   */
  private View ivBackView;

  private View btnSaveView;

  @UiThread
  public HuiKuanRecordListActivity_ViewBinding(HuiKuanRecordListActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's content view
    // are found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiKuanRecordListActivity_ViewBinding(final HuiKuanRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", SwipeMenuRecyclerView.class);
    target.srfInfo = Utils.findRequiredViewAsType(source, R.id.srf_info, "field 'srfInfo'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the untyped
    // View for the listener and for ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target, which is why unbind must remove it; otherwise the
    // view would keep the activity reachable through the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShengyuhuikuang = Utils.findRequiredViewAsType(source, R.id.tv_shengyuhuikuang, "field 'tvShengyuhuikuang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiKuanRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRoot = null;
    target.rlTitle = null;
    target.rcyInfo = null;
    target.srfInfo = null;
    target.ivNoData = null;
    target.ivRight = null;
    target.ivBack = null;
    target.btnSave = null;
    target.tvShengyuhuikuang = null;

    // The cached ivBackView and btnSaveView are needed here because the matching activity fields
    // were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
