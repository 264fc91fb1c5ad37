/*
 * Attaches TestUploadOssActivity's fields to the views found under a source view, and detaches
 * them in unbind. Each required id is resolved and cast to the field's type; a missing id or a
 * wrong type stops construction with an exception. The back icon, the picture and the upload
 * button each get a debounced listener calling the one onViewClicked, and their views are kept
 * here for unbind. After unbind the target is null and a repeated call throws.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelix.erp.R;
import com.sylelix.erp.view.widget.PressableTextView;

/**
 * Binds TestUploadOssActivity's views and routes iv_back, iv_picture and btn_upload to
 * onViewClicked. unbind() releases both.
 */
public class TestUploadOssActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks this binding as spent.
   */
  private TestUploadOssActivity target;

  /**
   * These three kept views exist only so unbind can detach their listeners once the activity
   * fields are null.
   */
  private View ivBackView;

  private View ivPictureView;

  private View btnUploadView;

  @UiThread
  public TestUploadOssActivity_ViewBinding(TestUploadOssActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestUploadOssActivity_ViewBinding(final TestUploadOssActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps are debounced here as well as by XClickUtil inside the activity, so a fast double tap
    // is filtered twice.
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
    // The picture is both a bound field and a click target, which is why its view is stored as
    // well as assigned.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result text is a field only; nothing listens for clicks on it.
    target.tvUploadResult = Utils.findRequiredViewAsType(source, R.id.tv_upload_result, "field 'tvUploadResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestUploadOssActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ivPicture = null;
    target.tvUploadResult = null;
    target.btnUpload = null;

    // Listeners are cleared after the fields, through the stored views, so the views stop holding
    // this binding's callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
