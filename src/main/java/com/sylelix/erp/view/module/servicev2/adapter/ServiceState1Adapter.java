/*
 * Renders GetSchoolServiceStatusModel.DataBean items as numbered rows for BaseQuickAdapter, each
 * with a status label and a collapsible pair of radio buttons. convert maps the item's status
 * string ("0", "1" or anything else) to the label text and colour and to the radio states.
 * Clicking the row flips the item's open flag, which shows or hides the radio area. Clicking
 * either radio writes a new status back into the item and refreshes the label. Because this state
 * is kept in the DataBean, a recycled row restores it the next time it is bound.
 */
package com.sylelix.erp.view.module.servicev2.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.R;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.view.module.servicev2.vo.GetSchoolServiceStatusModel.DataBean;

import java.util.List;

public class ServiceState1Adapter extends BaseQuickAdapter<DataBean,BaseViewHolder> {

  public ServiceState1Adapter(int layoutResId,
      @Nullable List<DataBean> data) {
    super(layoutResId, data);
  }

  public ServiceState1Adapter(@Nullable List<DataBean> data) {
    super(data);
  }

  public ServiceState1Adapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper,final DataBean item) {
    // The layout position is taken once, at bind time. The listeners below capture it for their
    // toast text.
    final int position = helper.getLayoutPosition();

    final TextView tv1State = (TextView) helper.getView(R.id.tv1_state);
    final RadioGroup rgResult = (RadioGroup) helper.getView(R.id.rg_result);
    final RadioButton rbNotcomplete = (RadioButton) helper.getView(R.id.rb_notcomplete);
    final RadioButton rbCompleted = (RadioButton) helper.getView(R.id.rb_completed);

    // Numbering is 1-based: position 2 with item name "X" shows "3.X".
    helper.setText(R.id.tv1_name,(position+1)+"."+item.getItemName());

    // "0" gives the not-completed label in the highlight colour and "1" gives the completed label.
    // Any other value, including null, shows the no-status label. Calling equals on the literal
    // avoids a NullPointerException when the status is null.
    if ("0".equals(item.getStatus())){
      tv1State.setText("未完成");
      tv1State.setTextColor(Color.parseColor("#FFFFAE53"));
    }else if ("1".equals(item.getStatus())){
      tv1State.setText("已完成");
      tv1State.setTextColor(Color.parseColor("#FF333333"));
    }else {
      tv1State.setText("无状态");
      tv1State.setTextColor(Color.parseColor("#FF333333"));
    }

    // The radio state follows the same three cases. An unknown status leaves neither button
    // checked.
    if ("0".equals(item.getStatus())){
      rbNotcomplete.setChecked(true);
      rbCompleted.setChecked(false);
    }else if ("1".equals(item.getStatus())){
      rbNotcomplete.setChecked(false);
      rbCompleted.setChecked(true);
    }else {
      rbNotcomplete.setChecked(false);
      rbCompleted.setChecked(false);
    }

    final LinearLayout ll_rg_root = (LinearLayout) helper.getView(R.id.ll_rg_root);
    // Visibility is set again from the item on every bind, because the row view may be reused from
    // another item and carry its state.
    ll_rg_root.setVisibility(item.isOpen()?View.VISIBLE:View.GONE);
    LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.ll_item_parent);
    // The toggle is stored in the item and not only in the view, so the expanded state survives
    // scrolling and rebinding.
    ll_item_parent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        item.setOpen(!item.isOpen());
        ll_rg_root.setVisibility(item.isOpen()?View.VISIBLE:View.GONE);
      }
    });

    // Reads the button's checked state at click time: checked writes "0", and unchecked writes
    // "1". The toast text shows the bind-time position.
    rbNotcomplete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

          if (rbNotcomplete.isChecked()){
            ToastUtils.showShortToast("rbNotcomplete点击 未完成"+position);
          }else {
            ToastUtils.showShortToast("rbNotcomplete点击 已完成"+position);
          }
          if (rbNotcomplete.isChecked()){
            item.setStatus("0");
          }else {
            item.setStatus("1");
          }

          // Only "0" and "1" need handling here, since the step above writes nothing else.
          if ("0".equals(item.getStatus())){
            tv1State.setText("未完成");
            tv1State.setTextColor(Color.parseColor("#FFFFAE53"));
          }else if ("1".equals(item.getStatus())){
            tv1State.setText("已完成");
            tv1State.setTextColor(Color.parseColor("#FF333333"));
          }

      }
    });

    // The mirror of the handler above: checked writes "1", and unchecked writes "0".
    rbCompleted.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (rbCompleted.isChecked()){
          item.setStatus("1");
          ToastUtils.showShortToast("rbCompleted点击 已完成"+position);
        }else {
          item.setStatus("0");
          ToastUtils.showShortToast("rbCompleted点击 未完成"+position);
        }

        if ("0".equals(item.getStatus())){
          tv1State.setText("未完成");
          tv1State.setTextColor(Color.parseColor("#FFFFAE53"));
        }else if ("1".equals(item.getStatus())){
          tv1State.setText("已完成");
          tv1State.setTextColor(Color.parseColor("#FF333333"));
        }
      }
    });
  }


}
