/*
 * Uses a plain RecyclerView adapter with explicit view holders to apply the same row logic as
 * ServiceState1Adapter to a list of DataBean items. onCreateViewHolder inflates
 * item_servicestate1, and MyViewHolder binds its fields through ButterKnife. onBindViewHolder then
 * fills the row from the list element at that position. Its listeners change the same element's
 * open flag and status, so the list is the only store of row state. The labels set at bind time
 * end with a period, but the labels set after a radio click do not.
 */
package com.sylelix.erp.view.module.servicev2.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.view.module.servicev2.vo.GetSchoolServiceStatusModel;

import java.util.List;

public class ServiceState2Adapter extends RecyclerView.Adapter<ServiceState2Adapter.MyViewHolder> {

  /**
   * Used only to get a LayoutInflater for new rows.
   */
  private BaseActivity context;
  /**
   * The caller's list is kept by reference, so status and open changes made by clicks appear in
   * the caller's DataBean objects. The list must be non-null, because getItemCount calls size on
   * it.
   */
  List<GetSchoolServiceStatusModel.DataBean> dataBeanList;

  public ServiceState2Adapter(BaseActivity context,
      List<GetSchoolServiceStatusModel.DataBean> dataBeanList) {
    this.context = context;
    this.dataBeanList = dataBeanList;
  }

  @Override public int getItemCount() {
    return dataBeanList.size();
  }

  @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Inflating against the parent with attachToRoot false gives the row the parent's layout
    // params, and leaves attaching the row to RecyclerView.
    View view = LayoutInflater.from(context).inflate(R.layout.item_servicestate1,viewGroup,false);
    MyViewHolder myViewHolder = new MyViewHolder(view);
    return myViewHolder;
  }

  @Override public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int  i) {

    // The listeners below index dataBeanList with this bind-time position, not the holder's
    // current position.
    final int position = i;
    myViewHolder.tv1Name.setText((position+1)+"."+dataBeanList.get(position).getItemName());

    // Same mapping as in ServiceState1Adapter: "0" gives not-completed, "1" gives completed, and
    // anything else, including null, gives no-status. Each label here carries a trailing period.
    if ("0".equals(dataBeanList.get(position).getStatus())){
      myViewHolder.tv1State.setText("未完成.");
      myViewHolder.tv1State.setTextColor(Color.parseColor("#FFFFAE53"));
    }else if ("1".equals(dataBeanList.get(position).getStatus())){
      myViewHolder.tv1State.setText("已完成.");
    myViewHolder.tv1State.setTextColor(Color.parseColor("#FF333333"));
  }else {
      myViewHolder.tv1State.setText("无状态.");
      myViewHolder.tv1State.setTextColor(Color.parseColor("#FF333333"));
    }

    if ("0".equals(dataBeanList.get(position).getStatus())){
      myViewHolder.rbNotcomplete.setChecked(true);
      myViewHolder.rbCompleted.setChecked(false);
    }else if ("1".equals(dataBeanList.get(position).getStatus())){
      myViewHolder.rbNotcomplete.setChecked(false);
      myViewHolder.rbCompleted.setChecked(true);
    }else {
      myViewHolder.rbNotcomplete.setChecked(false);
      myViewHolder.rbCompleted.setChecked(false);
    }

    // Set again on each bind because holders are reused across items.
    myViewHolder.llRgRoot.setVisibility(dataBeanList.get(position).isOpen()?View.VISIBLE:View.GONE);

    // Flips the open flag stored in the list element and updates only this row's visibility,
    // without notifying the adapter.
    myViewHolder.llItemParent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        dataBeanList.get(position).setOpen(!dataBeanList.get(position).isOpen());
        myViewHolder.llRgRoot.setVisibility(dataBeanList.get(position).isOpen()?View.VISIBLE:View.GONE);

      }
    });

    // At click time, checked writes "0" and unchecked writes "1" into the element at the captured
    // position. The label is then refreshed without the trailing period.
    myViewHolder.rbNotcomplete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (myViewHolder.rbNotcomplete.isChecked()){
          ToastUtils.showShortToast("rbNotcomplete点击 未完成"+position);
        }else {
          ToastUtils.showShortToast("rbNotcomplete点击 已完成"+position);
        }
        if (myViewHolder.rbNotcomplete.isChecked()){
          dataBeanList.get(position).setStatus("0");
        }else {
          dataBeanList.get(position).setStatus("1");
        }

        if ("0".equals(dataBeanList.get(position).getStatus())){
          myViewHolder.tv1State.setText("未完成");
          myViewHolder.tv1State.setTextColor(Color.parseColor("#FFFFAE53"));
        }else if ("1".equals(dataBeanList.get(position).getStatus())){
          myViewHolder.tv1State.setText("已完成");
          myViewHolder.tv1State.setTextColor(Color.parseColor("#FF333333"));
        }

      }
    });

    // At click time, checked writes "1" and unchecked writes "0". The label is then refreshed the
    // same way as in the other radio handler.
    myViewHolder.rbCompleted.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (myViewHolder.rbCompleted.isChecked()){
          dataBeanList.get(position).setStatus("1");
          ToastUtils.showShortToast("rbCompleted点击 已完成"+position);
        }else {
          dataBeanList.get(position).setStatus("0");
          ToastUtils.showShortToast("rbCompleted点击 未完成"+position);
        }

        if ("0".equals(dataBeanList.get(position).getStatus())){
          myViewHolder.tv1State.setText("未完成");
          myViewHolder.tv1State.setTextColor(Color.parseColor("#FFFFAE53"));
        }else if ("1".equals(dataBeanList.get(position).getStatus())){
          myViewHolder.tv1State.setText("已完成");
          myViewHolder.tv1State.setTextColor(Color.parseColor("#FF333333"));
        }
      }
    });

  }

  /**
   * The fields are package-private so the generated binding class in the same package can assign
   * them. They are filled in the constructor, before any onBindViewHolder call.
   */
  public static class MyViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv1_name)
    TextView tv1Name;
    @BindView(R.id.tv1_state)
    TextView tv1State;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_item_parent)
    LinearLayout llItemParent;
    @BindView(R.id.rb_notcomplete)
    RadioButton rbNotcomplete;
    @BindView(R.id.rb_completed)
    RadioButton rbCompleted;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.ll_rg_root)
    LinearLayout llRgRoot;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }


}
