/*
 * Links ImageDetailActivity's @BindView fields to views in its layout and routes clicks on the
 * back view to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches the given root. Each lookup is
 * required and cast to the field's type.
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
import com.sylelix.erp.view.widget.SlideViewPager;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  /**
   * Keeps the back view so unbind can still detach its click listener after the activity's field
   * is cleared.
   */
  private View view2131230773;

  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_img_detail_vp, "field 'viewPager'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_colse_view, "field 'backColseView' and method 'onViewClicked'");
    target.backColseView = Utils.castView(view, R.id.back_colse_view, "field 'backColseView'", LinearLayout.class);
    view2131230773 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.id_img_detail_title, "field 'mTitleTv'", TextView.class);
    target.idImgDetailTopview = Utils.findRequiredViewAsType(source, R.id.id_img_detail_topview, "field 'idImgDetailTopview'", RelativeLayout.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.id_img_detail_count, "field 'mIndexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.viewPager = null;
    target.backColseView = null;
    target.mTitleTv = null;
    target.idImgDetailTopview = null;
    target.mIndexTv = null;

    // Detaches the listener, which holds the activity, from the back view.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
