/*
 * Connects MainActivity2's views to its fields. Ten views get both a field and a debouncing click
 * listener that forwards to onViewClicked, and rlBack gets only a field. Each lookup is required
 * and typed, so a missing id or a view of the wrong class throws during construction. Each
 * clickable View is kept in its own field, so unbind can detach listeners after clearing the
 * activity's fields; unbind works once and throws if called again.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is what makes a second unbind throw.
   */
  private MainActivity2 target;

  /**
   * The click-target fields keep their own references to the clickable views, because the
   * activity's fields are nulled before the listeners are removed.
   */
  private View btnPost1ClickTarget;

  private View btnPost2ClickTarget;

  private View rlXjglClickTarget;

  private View rlServiceClickTarget;

  private View rlScglClickTarget;

  private View rlShClickTarget;

  private View ivLogoutClickTarget;

  private View rlGysglClickTarget;

  private View rlRibaoClickTarget;

  private View rlCrkglClickTarget;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used both for the typed field and for the listener, and the
    // same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_post1, "field 'btnPost1' and method 'onViewClicked'");
    target.btnPost1 = Utils.castView(view, R.id.btn_post1, "field 'btnPost1'", PressableTextView.class);
    btnPost1ClickTarget = view;
    // All ten listeners call the same onViewClicked, which dispatches on the clicked view's id.
    // The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post2, "field 'btnPost2' and method 'onViewClicked'");
    target.btnPost2 = Utils.castView(view, R.id.btn_post2, "field 'btnPost2'", PressableTextView.class);
    btnPost2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xjgl, "field 'rlXjgl' and method 'onViewClicked'");
    target.rlXjgl = Utils.castView(view, R.id.rl_xjgl, "field 'rlXjgl'", RelativeLayout.class);
    rlXjglClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scgl, "field 'rlScgl' and method 'onViewClicked'");
    target.rlScgl = Utils.castView(view, R.id.rl_scgl, "field 'rlScgl'", RelativeLayout.class);
    rlScglClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sh, "field 'rlSh' and method 'onViewClicked'");
    target.rlSh = Utils.castView(view, R.id.rl_sh, "field 'rlSh'", RelativeLayout.class);
    rlShClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'onViewClicked'");
    target.ivLogout = Utils.castView(view, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    ivLogoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gysgl, "field 'rlGysgl' and method 'onViewClicked'");
    target.rlGysgl = Utils.castView(view, R.id.rl_gysgl, "field 'rlGysgl'", RelativeLayout.class);
    rlGysglClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ribao, "field 'rlRibao' and method 'onViewClicked'");
    target.rlRibao = Utils.castView(view, R.id.rl_ribao, "field 'rlRibao'", RelativeLayout.class);
    rlRibaoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_crkgl, "field 'rlCrkgl' and method 'onViewClicked'");
    target.rlCrkgl = Utils.castView(view, R.id.rl_crkgl, "field 'rlCrkgl'", RelativeLayout.class);
    rlCrkglClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlBack is looked up and typed but gets no click listener.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // Guards against a second unbind, which would otherwise try to use click-target fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared, including rlBack.
    target.btnPost1 = null;
    target.btnPost2 = null;
    target.rlXjgl = null;
    target.rlService = null;
    target.rlScgl = null;
    target.rlSh = null;
    target.ivLogout = null;
    target.rlGysgl = null;
    target.rlRibao = null;
    target.rlCrkgl = null;
    target.rlBack = null;

    // The listeners are removed because each one captures target; otherwise the views would keep
    // the activity reachable after unbind.
    btnPost1ClickTarget.setOnClickListener(null);
    btnPost1ClickTarget = null;
    btnPost2ClickTarget.setOnClickListener(null);
    btnPost2ClickTarget = null;
    rlXjglClickTarget.setOnClickListener(null);
    rlXjglClickTarget = null;
    rlServiceClickTarget.setOnClickListener(null);
    rlServiceClickTarget = null;
    rlScglClickTarget.setOnClickListener(null);
    rlScglClickTarget = null;
    rlShClickTarget.setOnClickListener(null);
    rlShClickTarget = null;
    ivLogoutClickTarget.setOnClickListener(null);
    ivLogoutClickTarget = null;
    rlGysglClickTarget.setOnClickListener(null);
    rlGysglClickTarget = null;
    rlRibaoClickTarget.setOnClickListener(null);
    rlRibaoClickTarget = null;
    rlCrkglClickTarget.setOnClickListener(null);
    rlCrkglClickTarget = null;
  }
}
