/*
 * Connects BookMealActivity's view fields to the views in its layout and sends clicks on four of
 * them to onViewClicked. unbind undoes all of this. The binding keeps the activity and each
 * clickable view so unbind can clear the fields and detach every click listener. unbind may run
 * only once.
 */
package com.sylelix.erp.view.module.bookmeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

public class BookMealActivity_ViewBinding implements Unbinder {
  private BookMealActivity target;

  /**
   * Holds the iv_back view. The next three fields hold iv_picture, ll_meal_pic and btn_book_meal
   * in the same way. Each is kept only so unbind can detach its click listener.
   */
  private View view2131231027;

  private View view2131231046;

  private View view2131231103;

  private View view2131230796;

  @UiThread
  public BookMealActivity_ViewBinding(BookMealActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMealActivity_ViewBinding(final BookMealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field and method when the id is
    // missing. A renamed or removed id therefore shows up when binding, not later on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231027 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled. A quick double tap on the booking button therefore does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_pic, "field 'llMealPic' and method 'onViewClicked'");
    target.llMealPic = Utils.castView(view, R.id.ll_meal_pic, "field 'llMealPic'", LinearLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookMsg = Utils.findRequiredViewAsType(source, R.id.tv_book_msg, "field 'tvBookMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_meal, "field 'btnBookMeal' and method 'onViewClicked'");
    target.btnBookMeal = Utils.castView(view, R.id.btn_book_meal, "field 'btnBookMeal'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMealActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so nothing touches them
    // after unbinding.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ivPicture = null;
    target.llMealPic = null;
    target.tvBookMsg = null;
    target.btnBookMeal = null;
    target.tvMealTime = null;

    // Removing each listener releases the anonymous listeners, which hold a reference to the
    // activity.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
