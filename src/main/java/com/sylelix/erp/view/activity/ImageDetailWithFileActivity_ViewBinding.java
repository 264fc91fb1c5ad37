/*
 * Links ImageDetailWithFileActivity's six @BindView fields to its layout and wires two clicks: the
 * back view calls onViewClicked and the right button calls onViewClicked1. Both clickable views
 * are kept in their own fields so unbind can detach the listeners after nulling the activity's
 * fields. The one-argument constructor searches the activity window's decor view, and every lookup
 * is required and cast to the field's type.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;
import com.sylelix.erp.view.widget.SlideViewPager;

public class ImageDetailWithFileActivity_ViewBinding implements Unbinder {
  private ImageDetailWithFileActivity target;

  /**
   * Back view kept so its listener can be removed in unbind.
   */
  private View view2131230773;

  /**
   * Right-hand save button kept so its listener can be removed in unbind.
   */
  private View view2131231210;

  @UiThread
  public ImageDetailWithFileActivity_ViewBinding(ImageDetailWithFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailWithFileActivity_ViewBinding(final ImageDetailWithFileActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_img_detail_vp, "field 'viewPager'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_colse_view, "field 'backColseView' and method 'onViewClicked'");
    target.backColseView = Utils.castView(view, R.id.back_colse_view, "field 'backColseView'", LinearLayout.class);
    view2131230773 = view;
    // Debouncing wrapper: rapid repeat taps on the back view call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.id_img_detail_title, "field 'mTitleTv'", TextView.class);
    target.idImgDetailTopview = Utils.findRequiredViewAsType(source, R.id.id_img_detail_topview, "field 'idImgDetailTopview'", RelativeLayout.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.id_img_detail_count, "field 'mIndexTv'", TextView.class);
    // The message names both the field and the method, so a missing view reports what it was
    // needed for.
    view = Utils.findRequiredView(source, R.id.ptv_right, "field 'ptvRight' and method 'onViewClicked1'");
    target.ptvRight = Utils.castView(view, R.id.ptv_right, "field 'ptvRight'", PressableTextView.class);
    view2131231210 = view;
    // A debounced tap on the save button calls onViewClicked1, which runs the permission check and
    // the save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailWithFileActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.backColseView = null;
    target.mTitleTv = null;
    target.idImgDetailTopview = null;
    target.mIndexTv = null;
    // Nulls the activity's fields, the save button's included, before the listeners are detached.
    target.ptvRight = null;

    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    // Removes the save button's listener, which holds the activity, then drops the stored view.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
  }
}
