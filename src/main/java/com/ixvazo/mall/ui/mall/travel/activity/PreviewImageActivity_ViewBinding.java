/*
 * Binds PreviewImageActivity's three view fields to views found by id under the given root, and
 * clears them again on unbind. Each lookup is a required one, so a missing id or a view of the
 * wrong type fails while binding instead of leaving a null field.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

import view.ToolBarTitleView;

public class PreviewImageActivity_ViewBinding<T extends PreviewImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PreviewImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPreviewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'mPreviewPager'", PreviewViewPager.class);
    target.mItemTextIndicator = Utils.findRequiredViewAsType(source, R.id.item_text_indicator, "field 'mItemTextIndicator'", TextView.class);
    target.mItemToolbar = Utils.findRequiredViewAsType(source, R.id.item_toolbar, "field 'mItemToolbar'", ToolBarTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPreviewPager = null;
    target.mItemTextIndicator = null;
    target.mItemToolbar = null;

    this.target = null;
  }
}
