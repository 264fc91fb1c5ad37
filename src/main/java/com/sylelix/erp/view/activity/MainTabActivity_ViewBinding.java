/*
 * Assigns the ViewPager and TabLayout found by id under the root view to MainTabActivity's fields.
 * A missing or wrongly typed view throws at bind time, and there are no listeners to remove.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelix.erp.R;

/**
 * Binds MainTabActivity's pager and tab strip; unbind() releases them.
 */
public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    target.vpMainTab = Utils.findRequiredViewAsType(source, R.id.vp_main_tab, "field 'vpMainTab'", ViewPager.class);
    target.tabMainTab = Utils.findRequiredViewAsType(source, R.id.tab_main_tab, "field 'tabMainTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    // Calling unbind twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMainTab = null;
    target.tabMainTab = null;
  }
}
