/*
 * Connects BuKaDetailActivity's annotated fields and click handler to its layout through
 * ButterKnife. The two-argument constructor looks up every required view under the given root,
 * casts it and stores it in the matching activity field. For iv_back, iv_picture, ll_buka_pic and
 * btn_revoke_buka it also installs a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked. Those four views are kept so unbind can remove their listeners after clearing
 * every activity field, and unbind may run only once per instance.
 */
package com.sylelix.erp.view.module.approval.buka;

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

public class BuKaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BuKaDetailActivity target;

  /**
   * Held separately so unbind can still reach the clickable views after the activity fields are
   * nulled.
   */
  private View ivBackClickView;
  private View ivPictureClickView;
  private View llBukaPicClickView;
  private View btnRevokeBukaClickView;

  @UiThread
  public BuKaDetailActivity_ViewBinding(BuKaDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuKaDetailActivity_ViewBinding(final BuKaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout; the string is only used in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Each listener passes the clicked view on, so onViewClicked tells the four sources apart by
    // id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBukaNumber = Utils.findRequiredViewAsType(source, R.id.tv_bukaNumber, "field 'tvBukaNumber'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.tvCreateDeptName = Utils.findRequiredViewAsType(source, R.id.tv_createDeptName, "field 'tvCreateDeptName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBukaStartTime = Utils.findRequiredViewAsType(source, R.id.tv_bukaStartTime, "field 'tvBukaStartTime'", TextView.class);
    target.tvBukaReason = Utils.findRequiredViewAsType(source, R.id.tv_buka_reason, "field 'tvBukaReason'", TextView.class);
    target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture row gets its own listener in addition to the picture inside it, and both land in
    // the same case of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_buka_pic, "field 'llBukaPic' and method 'onViewClicked'");
    target.llBukaPic = Utils.castView(view, R.id.ll_buka_pic, "field 'llBukaPic'", LinearLayout.class);
    llBukaPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leaderName, "field 'tvLeaderName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShengpiOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_shengpi_opinion_title, "field 'tvShengpiOpinionTitle'", TextView.class);
    target.editShengpiOpinion = Utils.findRequiredViewAsType(source, R.id.edit_shengpi_opinion, "field 'editShengpiOpinion'", EditText.class);
    // The revoke button is always bound with a listener, whether or not the activity makes it
    // visible.
    view = Utils.findRequiredView(source, R.id.btn_revoke_buka, "field 'btnRevokeBuka' and method 'onViewClicked'");
    target.btnRevokeBuka = Utils.castView(view, R.id.btn_revoke_buka, "field 'btnRevokeBuka'", Button.class);
    btnRevokeBukaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuKaDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the activity reads as null until it is bound again.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvBukaNumber = null;
    target.tvCreateDate = null;
    target.tvCreateDeptName = null;
    target.tvType = null;
    target.tvBukaStartTime = null;
    target.tvBukaReason = null;
    target.llPicTitle = null;
    target.ivPicture = null;
    target.llBukaPic = null;
    target.tvLeaderName = null;
    target.tvStatus = null;
    target.tvShengpiOpinionTitle = null;
    target.editShengpiOpinion = null;
    target.btnRevokeBuka = null;
    target.tvCreatorname = null;

    // Listeners are removed last, through the stored views, so later clicks no longer call into
    // the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivPictureClickView.setOnClickListener(null);
    ivPictureClickView = null;
    llBukaPicClickView.setOnClickListener(null);
    llBukaPicClickView = null;
    btnRevokeBukaClickView.setOnClickListener(null);
    btnRevokeBukaClickView = null;
  }
}
