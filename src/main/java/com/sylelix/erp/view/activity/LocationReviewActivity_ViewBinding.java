/*
 * Links LocationReviewActivity's bmapView field to the map view in its layout and nulls it on
 * unbind. The one-argument constructor searches the activity window's decor view; the lookup is
 * required and cast to MapView.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sylelix.erp.R;

public class LocationReviewActivity_ViewBinding implements Unbinder {
  private LocationReviewActivity target;

  @UiThread
  public LocationReviewActivity_ViewBinding(LocationReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationReviewActivity_ViewBinding(LocationReviewActivity target, View source) {
    this.target = target;

    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationReviewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
  }
}
