/*
 * Binds HomeFragment's views in the constructor: each required view is looked up in the source
 * view by its id and assigned to the fragment's field, and the sign view's click is routed to
 * onViewClicked1. unbind then nulls those fields and detaches the listener. The constructor must
 * run before the fragment touches the fields, and unbind may run only once per binding.
 */
package com.sylelix.erp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ptvSignView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequired* helpers throw if the id is missing from source or the view has
    // a different type. The quoted string names the field in that error message.
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same object can be both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ptv_sign, "field 'ptvSign' and method 'onViewClicked1'");
    target.ptvSign = Utils.castView(view, R.id.ptv_sign, "field 'ptvSign'", PressableTextView.class);
    ptvSignView = view;
    // The debouncing listener drops repeat clicks that arrive before Butter Knife re-enables
    // clicks on the main thread, so one quick double tap calls onViewClicked1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    target.llLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'llLine3'", LinearLayout.class);
    target.rlGysgl = Utils.findRequiredViewAsType(source, R.id.rl_gysgl, "field 'rlGysgl'", RelativeLayout.class);
    target.rlRibao = Utils.findRequiredViewAsType(source, R.id.rl_ribao, "field 'rlRibao'", RelativeLayout.class);
    target.rlCrkgl = Utils.findRequiredViewAsType(source, R.id.rl_crkgl, "field 'rlCrkgl'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.btnPost1 = Utils.findRequiredViewAsType(source, R.id.btn_post1, "field 'btnPost1'", PressableTextView.class);
    target.btnPost2 = Utils.findRequiredViewAsType(source, R.id.btn_post2, "field 'btnPost2'", PressableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpName = null;
    target.ptvSign = null;
    target.llLine1 = null;
    target.llLine2 = null;
    target.llLine3 = null;
    target.rlGysgl = null;
    target.rlRibao = null;
    target.rlCrkgl = null;
    target.rlBack = null;
    target.btnPost1 = null;
    target.btnPost2 = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable.
    ptvSignView.setOnClickListener(null);
    ptvSignView = null;
  }
}
