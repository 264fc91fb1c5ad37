/*
 * Connects a BookMenuActivity to its layout. Ten views are looked up by id, cast to the type of
 * their field and given a click listener that passes the clicked view to onViewClicked(View); the
 * other five are only looked up and cast. Each view with a listener is also kept in its own field,
 * so unbind can detach the listener later. Binding happens once, in the constructor, on the UI
 * thread. unbind then clears every bound field of the activity and every listener, and may run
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

public class BookMenuActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value here means unbind has already run.
   */
  private BookMenuActivity target;

  /**
   * Each view7f field holds one view that has a click listener, kept only so unbind can remove it.
   * The view is the one found just before the field is assigned in the constructor.
   */
  private View view7f080133;

  private View view7f080146;

  private View view7f08017f;

  private View view7f080156;

  private View view7f0803a9;

  private View view7f08019b;

  private View view7f080180;

  private View view7f080391;

  private View view7f08033d;

  private View view7f080077;

  @UiThread
  public BookMenuActivity_ViewBinding(BookMenuActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMenuActivity_ViewBinding(final BookMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout that drops
    // a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080133 = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run the handler twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single handler switch on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    // These five views are looked up and cast but get no listener, so unbind only nulls them.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", PressableTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_pic, "field 'llMealPic' and method 'onViewClicked'");
    target.llMealPic = Utils.castView(view, R.id.ll_meal_pic, "field 'llMealPic'", LinearLayout.class);
    view7f08017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_updatepicture, "field 'ivUpdatepicture' and method 'onViewClicked'");
    target.ivUpdatepicture = Utils.castView(view, R.id.iv_updatepicture, "field 'ivUpdatepicture'", ImageView.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updatepicture, "field 'tvUpdatepicture' and method 'onViewClicked'");
    target.tvUpdatepicture = Utils.castView(view, R.id.tv_updatepicture, "field 'tvUpdatepicture'", TextView.class);
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_pic, "field 'llUpdatePic' and method 'onViewClicked'");
    target.llUpdatePic = Utils.castView(view, R.id.ll_update_pic, "field 'llUpdatePic'", LinearLayout.class);
    view7f08019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_updatepic, "field 'llMealUpdatepic' and method 'onViewClicked'");
    target.llMealUpdatepic = Utils.castView(view, R.id.ll_meal_updatepic, "field 'llMealUpdatepic'", LinearLayout.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f08033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is bound last; its click runs the validation and upload branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_update_mealmenu, "field 'btnUpdateMealmenu' and method 'onViewClicked'");
    target.btnUpdateMealmenu = Utils.castView(view, R.id.btn_update_mealmenu, "field 'btnUpdateMealmenu'", Button.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMenuActivity target = this.target;
    // Fails on a second call instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first and listeners removed after, so when this returns the activity
    // holds none of the bound views.
    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ivPicture = null;
    target.llMealPic = null;
    target.ivUpdatepicture = null;
    target.tvUpdatepicture = null;
    target.llUpdatePic = null;
    target.llMealUpdatepic = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnUpdateMealmenu = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // holds through target.
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
    view7f08033d.setOnClickListener(null);
    view7f08033d = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
  }
}
