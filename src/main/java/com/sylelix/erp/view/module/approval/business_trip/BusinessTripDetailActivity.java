/*
 * Shows one business trip record, passed in the launching Intent, as a read-only detail screen,
 * and lets a user with the revoke permission withdraw it while it is pending. initView reads the
 * serialized RowsBean under the "data" extra and calls reViewByEntity to fill the text views and
 * pick the status label, its colour and which controls show. Clicks arrive in onViewClicked: back
 * closes the screen, and revoke posts the record id with status REVOKE and closes the screen when
 * the server reports at least one affected row. Each onPause flags the application so the previous
 * screen reloads its data.
 */
package com.sylelix.erp.view.module.approval.business_trip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.HashMap;

public class BusinessTripDetailActivity extends MySwipeBackActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.left_back)
  ImageView leftBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  PressableTextView tvRight;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.tv_tripNumber)
  TextView tvTripNumber;
  @BindView(R.id.tv_createDate)
  TextView tvCreateDate;
  @BindView(R.id.tv_createDeptName)
  TextView tvCreateDeptName;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_tripStartTime)
  TextView tvTripStartTime;
  @BindView(R.id.tv_tripEndTime)
  TextView tvTripEndTime;
  @BindView(R.id.tv_trip_duration)
  TextView tvTripDuration;
  @BindView(R.id.tv_trip_address)
  TextView tvTripAddress;
  @BindView(R.id.tv_trip_reason)
  TextView tvTripReason;
  @BindView(R.id.tv_leaderName)
  TextView tvLeaderName;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_shengpi_opinion_title)
  TextView tvShengpiOpinionTitle;
  @BindView(R.id.edit_shengpi_opinion)
  EditText editShengpiOpinion;
  @BindView(R.id.btn_revoke_trip)
  Button btnRevokeTrip;
  @BindView(R.id.tv_creatorname)
  TextView tvCreatorname;

  /**
   * The record being displayed. It stays null when the Intent has no "data" extra, and the revoke
   * branch checks it before building a request.
   */
  BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean rowsBean;

  @Override
  protected int getLayout() {
    return R.layout.activity_business_trip_detail;
  }

  @Override
  protected boolean setStatusBarFontColorIsBlack() {
    return true;
  }

  /**
   * Left empty; all screen setup happens in initView.
   */
  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {
    tvTitle.setText("详情");

    Intent intent = getIntent();
    // If the Intent or its extra is missing, nothing is filled and the views keep their layout
    // defaults without any message.
    if (intent != null) {
      rowsBean = (BusinessTripRecordActivity.BusinessTripRecordModel.RowsBean) intent.getSerializableExtra("data");
      if (rowsBean != null) {
        reViewByEntity();
      }
    }
  }

  private void reViewByEntity() {
    if (rowsBean == null) {
      ToastUtils.showShortToast("数据异常");
      return;
    }
    tvTripNumber.setText(rowsBean.getTripNumber());
    tvCreatorname.setText(rowsBean.getCreatorName());
    // The creation date uses dashes, while the trip start and end below use slashes.
    tvCreateDate.setText(DateUtils.getYMDHMByPattern(rowsBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
    tvCreateDeptName.setText(rowsBean.getCreateDeptName());
    tvType.setText("外出");
    tvTripStartTime.setText(DateUtils.getYMDHMByPattern(rowsBean.getTripStartTime(), "yyyy/MM/dd HH:mm"));
    tvTripEndTime.setText(DateUtils.getYMDHMByPattern(rowsBean.getTripEndTime(), "yyyy/MM/dd HH:mm"));
    // An empty hours value, as judged by BaseActivity.isEmpty, shows a bare "0". Any other value
    // gets the hours suffix appended, for example "3.5" becomes "3.5" followed by that suffix.
    tvTripDuration.setText(BaseActivity.isEmpty(rowsBean.getDuringHours()) ? "0" : rowsBean.getDuringHours() + "小时");
    tvTripAddress.setText(rowsBean.getAddress());
    tvTripReason.setText(rowsBean.getReason());
    tvLeaderName.setText(rowsBean.getLeaderName());

    String status = rowsBean.getStatus();
    // These defaults are applied before the status is read: the opinion title and field are
    // visible with no hint, and the revoke button is hidden. Only the PENDING branch changes them.
    tvShengpiOpinionTitle.setVisibility(View.VISIBLE);
    editShengpiOpinion.setVisibility(View.VISIBLE);
    editShengpiOpinion.setHint("");
    btnRevokeTrip.setVisibility(View.GONE);

    // While pending, the approval opinion is hidden. The revoke button ends up visible only when
    // MyApplication reports the businessTripReportApp_revoke permission in mPermissions. A status
    // matching none of the four strings leaves tvStatus as the layout set it.
    if ("PENDING".equals(status)) {
      tvStatus.setText("审核中");
      tvStatus.setTextColor(Color.parseColor("#EDB305"));
      tvShengpiOpinionTitle.setVisibility(View.GONE);
      editShengpiOpinion.setVisibility(View.GONE);
      btnRevokeTrip.setVisibility(View.VISIBLE);
      if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_revoke,
                                                        MyApplication.mPermissions)) {
        btnRevokeTrip.setVisibility(View.VISIBLE);
      } else {
        btnRevokeTrip.setVisibility(View.GONE);
      }
    } else if ("SOLVED".equals(status)) {
      tvStatus.setText("已通过");
      tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
    } else if ("REVOKE".equals(status)) {
      tvStatus.setText("已撤销");
    } else if ("REFUSE".equals(status)) {
      tvStatus.setText("已拒绝");
      tvStatus.setTextColor(Color.parseColor("#F71717"));
    }
    // The leader's remark is written for every status, including PENDING, where the field is
    // hidden.
    editShengpiOpinion.setText(rowsBean.getLeaderRemark());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Wired through the ButterKnife binding; the id of the tapped view selects the branch.
   */
  @OnClick({ R.id.iv_back, R.id.btn_revoke_trip })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_revoke_trip:
        if (rowsBean == null) {
          ToastUtils.showShortToast("数据异常");
          return;
        }
        // The request is sent only when XClickUtil.isFastDoubleClick returns false for this button
        // id with a 1000 ms value.
        if (!XClickUtil.isFastDoubleClick(R.id.btn_revoke_trip, 1000L)) {
          // Request body: the record's id together with the fixed status REVOKE, posted as JSON to
          // Api.businessTripReportApp_revoke.
          HashMap<String, String> map = new HashMap<>();
          map.put("id", rowsBean.getId());
          map.put("status", "REVOKE");
          OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.businessTripReportApp_revoke, map,
                                                            RowsModel.class, new HttpAbstractSub<RowsModel>() {
                                                              @Override
                                                              public void onSuccess(RowsModel model) {
                                                                // The server's data value counts as the number of
                                                                // affected rows. For example, 1 shows the success
                                                                // toast and finishes the screen, while 0 shows the
                                                                // failure toast and leaves the screen open.
                                                                if (model.getData().intValue() >= 1) {
                                                                  ToastUtils.showShortToast("已撤销");
                                                                  BusinessTripDetailActivity.this.finish();
                                                                } else {
                                                                  ToastUtils.showShortToast("撤销失败");
                                                                }
                                                              }
                                                            },
                                                            UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace()
                                                                                         .getStackTrace()));
        }
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // This runs on every pause, including the finish after a successful revoke, so the previous
    // screen is told to reload whenever this one is left.
    MyApplication.getInstance().setPreActivityReLoadData(true);
  }
}
