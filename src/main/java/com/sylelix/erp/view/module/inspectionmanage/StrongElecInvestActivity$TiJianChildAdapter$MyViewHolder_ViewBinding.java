/*
 * ButterKnife view binding for the child-row holder: the constructor finds the tv1_name TextView
 * in the row view and stores it on the holder, and unbind clears it so the holder no longer refers
 * to the view.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelix.erp.R;

public class StrongElecInvestActivity$TiJianChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StrongElecInvestActivity.TiJianChildAdapter.MyViewHolder target;

  @UiThread
  public StrongElecInvestActivity$TiJianChildAdapter$MyViewHolder_ViewBinding(StrongElecInvestActivity.TiJianChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrongElecInvestActivity.TiJianChildAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1_name = null;
  }
}
