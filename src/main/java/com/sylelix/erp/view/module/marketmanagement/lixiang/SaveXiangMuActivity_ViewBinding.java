/*
 * Connects a SaveXiangMuActivity form to its layout. It fills the activity's text, edit, row,
 * divider and button fields, and wires ten tappable views to the activity's handlers. Eight of
 * them (back, right title text, category, unit, contact person, director, city or county, and
 * save-and-continue) call onViewClicked with the tapped view. The text and row for technology call
 * onViewClicked1. Each listener is debounced, and its view is also kept in a field of this class
 * so unbind can detach it. The constructor must run on the UI thread after the layout is set.
 * unbind, which clears every field and listener, may run only once.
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

public class SaveXiangMuActivity_ViewBinding implements Unbinder {
  private SaveXiangMuActivity target;

  /**
   * This field and the nine that follow each keep one view that has a click listener. unbind nulls
   * the activity's fields before it detaches listeners, so these are its only remaining handles to
   * the views.
   */
  private View ivBackClickView;

  private View tvRightClickView;

  private View rlXiangmuCategoryClickView;

  private View rlUnitNameClickView;

  private View rlJiafangduijierenClickView;

  private View rlXiangmuDirectorClickView;

  private View btnSaveAndContinueClickView;

  private View rlXiangmuCitycountyClickView;

  private View tvXiangmuTechnologyClickView;

  private View rlXiangmuTechnologyClickView;

  @UiThread
  public SaveXiangMuActivity_ViewBinding(SaveXiangMuActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveXiangMuActivity_ViewBinding(final SaveXiangMuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time. The quoted text names both the field and the handler, so
    // the error points at what the layout lacks.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one handler can serve all eight sources. It has to tell
        // them apart itself, for example by comparing the view's id with R.id.iv_back or
        // R.id.tv_right.
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the list screen, the right-hand title text here is both a field and a click source.
    // It goes through the same onViewClicked path as the back icon.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvXiangmuCategory = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_category, "field 'tvXiangmuCategory'", TextView.class);
    // Tapping the category row, not its text, triggers the handler. tvXiangmuCategory on the
    // previous line is only stored.
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_category, "field 'rlXiangmuCategory' and method 'onViewClicked'");
    target.rlXiangmuCategory = Utils.castView(view, R.id.rl_xiangmu_category, "field 'rlXiangmuCategory'", RelativeLayout.class);
    rlXiangmuCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider views named Below are looked up without a cast and stored as plain View. Any
    // view type in the layout is accepted for them.
    target.rlXiangmuCategoryBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_category_below, "field 'rlXiangmuCategoryBelow'");
    target.etXiangmuName = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_name, "field 'etXiangmuName'", EditText.class);
    target.rlXiangmuName = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_name, "field 'rlXiangmuName'", RelativeLayout.class);
    target.rlXiangmuNameBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_name_below, "field 'rlXiangmuNameBelow'");
    target.etXiangmuAddress = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_address, "field 'etXiangmuAddress'", EditText.class);
    target.rlXiangmuAddress = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_address, "field 'rlXiangmuAddress'", RelativeLayout.class);
    target.rlXiangmuAddressBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_address_below, "field 'rlXiangmuAddressBelow'");
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    // The unit-name row follows the same pattern as the category row. The row is clickable, and
    // its TextView is stored without a listener.
    view = Utils.findRequiredView(source, R.id.rl_unit_name, "field 'rlUnitName' and method 'onViewClicked'");
    target.rlUnitName = Utils.castView(view, R.id.rl_unit_name, "field 'rlUnitName'", RelativeLayout.class);
    rlUnitNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUnitNameBelow = Utils.findRequiredView(source, R.id.rl_unit_name_below, "field 'rlUnitNameBelow'");
    target.tvJiafangduijieren = Utils.findRequiredViewAsType(source, R.id.tv_jiafangduijieren, "field 'tvJiafangduijieren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiafangduijieren, "field 'rlJiafangduijieren' and method 'onViewClicked'");
    target.rlJiafangduijieren = Utils.castView(view, R.id.rl_jiafangduijieren, "field 'rlJiafangduijieren'", RelativeLayout.class);
    rlJiafangduijierenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlJiafangduijierenBelow = Utils.findRequiredView(source, R.id.rl_jiafangduijieren_below, "field 'rlJiafangduijierenBelow'");
    // The phone and job fields are plain lookups with no listener. Their values stay in the
    // EditTexts until the activity reads them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlPhoneBelow = Utils.findRequiredView(source, R.id.rl_phone_below, "field 'rlPhoneBelow'");
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.tvXiangmuDirector = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_director, "field 'tvXiangmuDirector'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_director, "field 'rlXiangmuDirector' and method 'onViewClicked'");
    target.rlXiangmuDirector = Utils.castView(view, R.id.rl_xiangmu_director, "field 'rlXiangmuDirector'", RelativeLayout.class);
    rlXiangmuDirectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlXiangmuDirectorBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_director_below, "field 'rlXiangmuDirectorBelow'");
    target.etXiangmuDirectorPhone = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_director_phone, "field 'etXiangmuDirectorPhone'", EditText.class);
    target.rlXiangmuDirectorPhone = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_director_phone, "field 'rlXiangmuDirectorPhone'", RelativeLayout.class);
    target.llMsg2 = Utils.findRequiredViewAsType(source, R.id.ll_msg2, "field 'llMsg2'", LinearLayout.class);
    // The save-and-continue button shares onViewClicked with the row pickers. The handler must
    // check for R.id.btn_save_and_continue to tell a save apart from a selection tap.
    view = Utils.findRequiredView(source, R.id.btn_save_and_continue, "field 'btnSaveAndContinue' and method 'onViewClicked'");
    target.btnSaveAndContinue = Utils.castView(view, R.id.btn_save_and_continue, "field 'btnSaveAndContinue'", Button.class);
    btnSaveAndContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiangmuCitycounty = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_citycounty, "field 'tvXiangmuCitycounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_citycounty, "field 'rlXiangmuCitycounty' and method 'onViewClicked'");
    target.rlXiangmuCitycounty = Utils.castView(view, R.id.rl_xiangmu_citycounty, "field 'rlXiangmuCitycounty'", RelativeLayout.class);
    rlXiangmuCitycountyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlXiangmuCitycountyBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_citycounty_below, "field 'rlXiangmuCitycountyBelow'");
    // tvRight2 is bound but not wired, unlike tvRight. Taps on it reach no handler from this
    // class.
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", PressableTextView.class);
    target.etXiangmuNumber = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_number, "field 'etXiangmuNumber'", EditText.class);
    target.rlXiangmuNumber = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_number, "field 'rlXiangmuNumber'", RelativeLayout.class);
    target.rlXiangmuNumberBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_number_below, "field 'rlXiangmuNumberBelow'");
    target.rlXiangmuDirectorPhoneBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_director_phone_below, "field 'rlXiangmuDirectorPhoneBelow'");
    // The technology text and its row both go to onViewClicked1, not onViewClicked. Each keeps its
    // own click field, so both listeners are detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_xiangmu_technology, "field 'tvXiangmuTechnology' and method 'onViewClicked1'");
    target.tvXiangmuTechnology = Utils.castView(view, R.id.tv_xiangmu_technology, "field 'tvXiangmuTechnology'", TextView.class);
    tvXiangmuTechnologyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiangmu_technology, "field 'rlXiangmuTechnology' and method 'onViewClicked1'");
    target.rlXiangmuTechnology = Utils.castView(view, R.id.rl_xiangmu_technology, "field 'rlXiangmuTechnology'", RelativeLayout.class);
    rlXiangmuTechnologyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The technology divider and the fields that follow are only stored. This is the last view the
    // constructor binds.
    target.rlXiangmuTechnologyBelow = Utils.findRequiredView(source, R.id.rl_xiangmu_technology_below, "field 'rlXiangmuTechnologyBelow'");
    target.etXiangmuTechnologyPhone = Utils.findRequiredViewAsType(source, R.id.et_xiangmu_technology_phone, "field 'etXiangmuTechnologyPhone'", EditText.class);
    target.rlXiangmuTechnologyPhone = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu_technology_phone, "field 'rlXiangmuTechnologyPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveXiangMuActivity target = this.target;
    // A second call finds target null and throws. Clearing this.target before the fields means a
    // failure part way through still marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity release the views once the binding is gone. Every
    // field set in the constructor, including plain Below dividers, is cleared in the same order.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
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
    target.btnSaveAndContinue = null;
    target.tvXiangmuCitycounty = null;
    target.rlXiangmuCitycounty = null;
    target.rlXiangmuCitycountyBelow = null;
    target.tvRight2 = null;
    target.etXiangmuNumber = null;
    target.rlXiangmuNumber = null;
    target.rlXiangmuNumberBelow = null;
    target.rlXiangmuDirectorPhoneBelow = null;
    target.tvXiangmuTechnology = null;
    target.rlXiangmuTechnology = null;
    target.rlXiangmuTechnologyBelow = null;
    target.etXiangmuTechnologyPhone = null;
    target.rlXiangmuTechnologyPhone = null;

    // Each of the ten listeners holds the activity through target. Removing them from the
    // still-attached views, then dropping the stored views, cuts that reference. A view that is
    // bound in the constructor but not cleared here would keep the activity alive.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    rlXiangmuCategoryClickView.setOnClickListener(null);
    rlXiangmuCategoryClickView = null;
    rlUnitNameClickView.setOnClickListener(null);
    rlUnitNameClickView = null;
    rlJiafangduijierenClickView.setOnClickListener(null);
    rlJiafangduijierenClickView = null;
    rlXiangmuDirectorClickView.setOnClickListener(null);
    rlXiangmuDirectorClickView = null;
    btnSaveAndContinueClickView.setOnClickListener(null);
    btnSaveAndContinueClickView = null;
    rlXiangmuCitycountyClickView.setOnClickListener(null);
    rlXiangmuCitycountyClickView = null;
    // The two onViewClicked1 sources are detached last. Their listeners capture target just like
    // the eight onViewClicked listeners.
    tvXiangmuTechnologyClickView.setOnClickListener(null);
    tvXiangmuTechnologyClickView = null;
    rlXiangmuTechnologyClickView.setOnClickListener(null);
    rlXiangmuTechnologyClickView = null;
  }
}
