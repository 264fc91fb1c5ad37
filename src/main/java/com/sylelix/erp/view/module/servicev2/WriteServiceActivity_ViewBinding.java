/*
 * Binds the views of a WriteServiceActivity layout into the activity's fields and routes clicks on
 * seven of them to the activity's single onViewClicked method. The constructor looks up each view
 * under a root view, casts it to the field's type and attaches a listener where one is needed. It
 * also keeps its own reference to each clicked view, so that unbind can remove those listeners
 * after the activity's fields are cleared. A binding can be unbound only once: unbind clears the
 * stored target first, and any later call throws.
 */
package com.sylelix.erp.view.module.servicev2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class WriteServiceActivity_ViewBinding implements Unbinder {
  private WriteServiceActivity target;

  /**
   * Each *Clickable field holds a view that received a click listener, separate from the
   * activity's field for it. unbind nulls the activity's fields first and still needs these views
   * afterwards to detach the listeners.
   */
  private View ivBackClickable;

  private View ivRightClickable;

  private View rlDistrictClickable;

  private View rlSchoolClickable;

  private View tvAddProjectClickable;

  private View tvAddProjectBtnClickable;

  private View btnNextClickable;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The
   * activity's content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public WriteServiceActivity_ViewBinding(WriteServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if no view with that id exists under source, or if the view cannot
   * be cast to the field's type. The quoted description names the field in that error, so the
   * layout and the activity's fields must stay in step.
   */
  @UiThread
  public WriteServiceActivity_ViewBinding(final WriteServiceActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clicked is looked up once. It is cast into the activity's
    // field and also kept in the matching Clickable field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // Every listener calls the same onViewClicked with the clicked view, so that method must tell
    // the seven sources apart by the view or its id. The debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onViewClicked'");
    target.rlDistrict = Utils.castView(view, R.id.rl_district, "field 'rlDistrict'", RelativeLayout.class);
    rlDistrictClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type in the layout satisfies this field.
    target.rlDistrictBelow = Utils.findRequiredView(source, R.id.rl_district_below, "field 'rlDistrictBelow'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
    target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
    tvAddProjectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_project_btn, "field 'tvAddProjectBtn' and method 'onViewClicked'");
    target.tvAddProjectBtn = Utils.castView(view, R.id.tv_add_project_btn, "field 'tvAddProjectBtn'", TextView.class);
    tvAddProjectBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_root, "field 'llSelectRoot'", LinearLayout.class);
    target.tabProject = Utils.findRequiredViewAsType(source, R.id.tab_project, "field 'tabProject'", TabLayout.class);
    target.vpProject = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpProject'", ViewPager.class);
    target.llTitleroot = Utils.findRequiredViewAsType(source, R.id.ll_titleroot, "field 'llTitleroot'", LinearLayout.class);
    target.viewTitleBottom = Utils.findRequiredView(source, R.id.view_title_bottom, "field 'viewTitleBottom'");
  }

  /**
   * Nulling this.target before any other step makes a second call fail at the null check with
   * IllegalStateException, instead of working on a binding that is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor assigned, so the activity no longer holds the
    // layout's views.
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
    target.llMsg = null;
    target.tvAddProject = null;
    target.tvAddProjectBtn = null;
    target.btnNext = null;
    target.llSelectRoot = null;
    target.tabProject = null;
    target.vpProject = null;
    target.llTitleroot = null;
    target.viewTitleBottom = null;

    // Each listener is an anonymous class that captures the activity, so detaching it keeps the
    // views from holding the activity. The reference to each view is then dropped.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ivRightClickable.setOnClickListener(null);
    ivRightClickable = null;
    rlDistrictClickable.setOnClickListener(null);
    rlDistrictClickable = null;
    rlSchoolClickable.setOnClickListener(null);
    rlSchoolClickable = null;
    tvAddProjectClickable.setOnClickListener(null);
    tvAddProjectClickable = null;
    tvAddProjectBtnClickable.setOnClickListener(null);
    tvAddProjectBtnClickable = null;
    btnNextClickable.setOnClickListener(null);
    btnNextClickable = null;
  }
}
