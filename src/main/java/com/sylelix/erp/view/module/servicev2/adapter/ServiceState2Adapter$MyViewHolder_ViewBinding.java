/*
 * Fills the eight view fields of ServiceState2Adapter.MyViewHolder from a row view by id, and
 * clears them again in unbind. MyViewHolder's constructor creates this binding through
 * ButterKnife.bind, so each field is set before onBindViewHolder uses it.
 */
package com.sylelix.erp.view.module.servicev2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelix.erp.R;

public class ServiceState2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceState2Adapter.MyViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row layout or the view has a different type.
   * The inflated item_servicestate1 layout must therefore contain all eight ids.
   */
  @UiThread
  public ServiceState2Adapter$MyViewHolder_ViewBinding(ServiceState2Adapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv1Name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1Name'", TextView.class);
    target.tv1State = Utils.findRequiredViewAsType(source, R.id.tv1_state, "field 'tv1State'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llItemParent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'llItemParent'", LinearLayout.class);
    target.rbNotcomplete = Utils.findRequiredViewAsType(source, R.id.rb_notcomplete, "field 'rbNotcomplete'", RadioButton.class);
    target.rbCompleted = Utils.findRequiredViewAsType(source, R.id.rb_completed, "field 'rbCompleted'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.llRgRoot = Utils.findRequiredViewAsType(source, R.id.ll_rg_root, "field 'llRgRoot'", LinearLayout.class);
  }

  /**
   * Nulling this.target first makes a second call throw IllegalStateException. Only the holder's
   * fields are cleared, because this binding attaches no listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceState2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1Name = null;
    target.tv1State = null;
    target.ivArrow = null;
    target.llItemParent = null;
    target.rbNotcomplete = null;
    target.rbCompleted = null;
    target.rgResult = null;
    target.llRgRoot = null;
  }
}
