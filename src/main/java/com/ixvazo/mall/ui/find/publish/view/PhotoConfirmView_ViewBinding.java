/*
 * Binds PhotoConfirmView's image field and button-frame field to their child views, and releases
 * them again. Both lookups check the view's type and fail if a view is missing or has the wrong
 * type. unbind nulls the fields and the target, and calling it twice throws.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class PhotoConfirmView_ViewBinding<T extends PhotoConfirmView> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoConfirmView_ViewBinding(T target, View source) {
    this.target = target;

    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'mPhotoImg'", ImageView.class);
    target.mPhotoLl = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'mPhotoLl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoImg = null;
    target.mPhotoLl = null;

    this.target = null;
  }
}
