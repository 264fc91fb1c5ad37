/*
 * ButterKnife view binding for the category-row holder. The constructor finds the title text, the
 * arrow image, the clickable row layout and the nested child RecyclerView in the row view and
 * assigns each to the holder's matching field. Utils.findRequiredViewAsType fails if an id is
 * missing or the view has another type. unbind may run once after construction: it empties target
 * first and then nulls all four fields.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylelix.erp.R;

public class StrongElecInvestActivity$TiJianParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StrongElecInvestActivity.TiJianParentAdapter.MyViewHolder target;

  @UiThread
  public StrongElecInvestActivity$TiJianParentAdapter$MyViewHolder_ViewBinding(StrongElecInvestActivity.TiJianParentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", LinearLayout.class);
    target.rcyItem = Utils.findRequiredViewAsType(source, R.id.rcy_item, "field 'rcyItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrongElecInvestActivity.TiJianParentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check instead of
    // clearing a second time.
    this.target = null;

    target.tv1_name = null;
    target.iv_arrow = null;
    target.ll_item_parent = null;
    target.rcyItem = null;
  }
}
