/*
 * Connects MainActivity's views to its fields and click handlers and undoes this on unbind. The
 * constructor looks up each view by id under the root and throws an exception naming the field
 * when a view is missing or of the wrong type. Each clickable view also gets a
 * DebouncingOnClickListener that forwards to the activity's handler, and is kept in a field here
 * so unbind can detach it. unbind nulls every field and listener and may run only once.
 */
package com.sylelix.erp.view.activity;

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

/**
 * Binds MainActivity's home views; ptv_sign goes to onViewClicked1, the logout icon, the three
 * module rows and both post buttons to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the click listener after
   * those fields are nulled.
   */
  private View ptvSignView;

  private View rlGysglView;

  private View rlRibaoView;

  private View rlCrkglView;

  private View ivLogoutView;

  private View btnPost1View;

  private View btnPost2View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast for the field, then given its
    // listener.
    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
    // The description string goes into the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ptv_sign, "field 'ptvSign' and method 'onViewClicked1'");
    target.ptvSign = Utils.castView(view, R.id.ptv_sign, "field 'ptvSign'", PressableTextView.class);
    ptvSignView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread runs, so a fast double tap calls onViewClicked1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gysgl, "field 'rlGysgl' and method 'onViewClicked'");
    target.rlGysgl = Utils.castView(view, R.id.rl_gysgl, "field 'rlGysgl'", RelativeLayout.class);
    rlGysglView = view;
    // Only the sign button goes to onViewClicked1. This view and the other clickable ones share
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ribao, "field 'rlRibao' and method 'onViewClicked'");
    target.rlRibao = Utils.castView(view, R.id.rl_ribao, "field 'rlRibao'", RelativeLayout.class);
    rlRibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_crkgl, "field 'rlCrkgl' and method 'onViewClicked'");
    target.rlCrkgl = Utils.castView(view, R.id.rl_crkgl, "field 'rlCrkgl'", RelativeLayout.class);
    rlCrkglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'onViewClicked'");
    target.ivLogout = Utils.castView(view, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    ivLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post1, "field 'btnPost1' and method 'onViewClicked'");
    target.btnPost1 = Utils.castView(view, R.id.btn_post1, "field 'btnPost1'", PressableTextView.class);
    btnPost1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post2, "field 'btnPost2' and method 'onViewClicked'");
    target.btnPost2 = Utils.castView(view, R.id.btn_post2, "field 'btnPost2'", PressableTextView.class);
    btnPost2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two line containers get no listeners, so unbind only nulls them.
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvEmpName = null;
    target.ptvSign = null;
    target.rlGysgl = null;
    target.rlRibao = null;
    target.rlCrkgl = null;
    target.ivLogout = null;
    target.btnPost1 = null;
    target.btnPost2 = null;
    target.llLine1 = null;
    target.llLine2 = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    ptvSignView.setOnClickListener(null);
    ptvSignView = null;
    rlGysglView.setOnClickListener(null);
    rlGysglView = null;
    rlRibaoView.setOnClickListener(null);
    rlRibaoView = null;
    rlCrkglView.setOnClickListener(null);
    rlCrkglView = null;
    ivLogoutView.setOnClickListener(null);
    ivLogoutView = null;
    btnPost1View.setOnClickListener(null);
    btnPost1View = null;
    btnPost2View.setOnClickListener(null);
    btnPost2View = null;
  }
}
