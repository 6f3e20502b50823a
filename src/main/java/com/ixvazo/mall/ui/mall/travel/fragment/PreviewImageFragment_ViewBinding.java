/*
 * Connects PreviewImageFragment to its inflated layout. The constructor fills mPreviewImage from
 * the given root view, and unbind clears that field and drops the fragment reference.
 */
package com.ixvazo.mall.ui.mall.travel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PreviewImageFragment_ViewBinding<T extends PreviewImageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PreviewImageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if preview_image is missing from the layout or is not an ImageViewTouch, so a layout
    // change shows up at bind time rather than later.
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'mPreviewImage'", ImageViewTouch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPreviewImage = null;

    this.target = null;
  }
}
