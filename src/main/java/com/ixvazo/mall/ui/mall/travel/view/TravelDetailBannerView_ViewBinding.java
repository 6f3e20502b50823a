/*
 * Connects TravelDetailBannerView's fields to the views inside a layout and sends taps on the
 * image and video tags to its onViewClicked(View). The constructor looks up every view by id and
 * keeps the two clickable ones. unbind() may run only once afterwards. It undoes both the field
 * assignments and the click listeners, so the target no longer holds any views.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.ixvazo.mall.R;

/**
 * Binds the banner, the image/video tags, their switch layout and the page indicator of TravelDetailBannerView.
 */
public class TravelDetailBannerView_ViewBinding<T extends TravelDetailBannerView> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind() can detach the listener from the same view later.
   */
  private View viewItemImgTag;

  private View viewItemVideoTag;

  @UiThread
  public TravelDetailBannerView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mItemBanner'", BGABanner.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent. A
    // layout missing the tag therefore fails at binding time rather than with a
    // NullPointerException later.
    view = Utils.findRequiredView(source, R.id.item_img_tag, "field 'mItemImgTag' and method 'onViewClicked'");
    target.mItemImgTag = Utils.castView(view, R.id.item_img_tag, "field 'mItemImgTag'", TextView.class);
    viewItemImgTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_video_tag, "field 'mItemVideoTag' and method 'onViewClicked'");
    target.mItemVideoTag = Utils.castView(view, R.id.item_video_tag, "field 'mItemVideoTag'", TextView.class);
    viewItemVideoTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemFenleiLayout = Utils.findRequiredViewAsType(source, R.id.item_fenlei_layout, "field 'mItemFenleiLayout'", LinearLayout.class);
    target.mItemTextIndicator = Utils.findRequiredViewAsType(source, R.id.item_text_indicator, "field 'mItemTextIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemBanner = null;
    target.mItemImgTag = null;
    target.mItemVideoTag = null;
    target.mItemFenleiLayout = null;
    target.mItemTextIndicator = null;

    viewItemImgTag.setOnClickListener(null);
    viewItemImgTag = null;
    viewItemVideoTag.setOnClickListener(null);
    viewItemVideoTag = null;

    this.target = null;
  }
}
