/*
 * Connects PostingImageView to its layout. img_cover_text fills mImgCoverText, and item_img fills
 * mItemImg and also forwards taps. item_cancel forwards taps but has no field on the target. Both
 * taps reach target.onViewClicked(View). unbind() clears the two target fields, detaches both
 * listeners and drops the target.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

/**
 * Binds the cover label and image of PostingImageView; the image and the cancel icon go to onViewClicked(View).
 */
public class PostingImageView_ViewBinding<T extends PostingImageView> implements Unbinder {
  protected T target;

  private View viewItemImg;

  private View viewItemCancel;

  @UiThread
  public PostingImageView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgCoverText = Utils.findRequiredViewAsType(source, R.id.img_cover_text, "field 'mImgCoverText'", TextView.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.item_img, "field 'mItemImg' and method 'onViewClicked'");
    target.mItemImg = Utils.castView(view, R.id.item_img, "field 'mItemImg'", ImageView.class);
    viewItemImg = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item_cancel is kept only in viewItemCancel, which is the sole reference used later to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.item_cancel, "method 'onViewClicked'");
    viewItemCancel = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgCoverText = null;
    target.mItemImg = null;

    viewItemImg.setOnClickListener(null);
    viewItemImg = null;
    viewItemCancel.setOnClickListener(null);
    viewItemCancel = null;

    this.target = null;
  }
}
