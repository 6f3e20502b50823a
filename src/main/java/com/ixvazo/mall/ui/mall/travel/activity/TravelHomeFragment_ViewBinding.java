/*
 * Extends the base list fragment's binding with one extra field, the toolbar title view. The
 * constructor lets the parent bind its own views first, then finds the toolbar and assigns it.
 * unbind lets the parent clear its bindings and then nulls the toolbar field.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment_ViewBinding;

import view.ToolBarTitleView;

public class TravelHomeFragment_ViewBinding<T extends TravelHomeFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public TravelHomeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mToobarTitleView = Utils.findRequiredViewAsType(source, R.id.toobar_title_view, "field 'mToobarTitleView'", ToolBarTitleView.class);
  }

  @Override
  public void unbind() {
    // The target is captured into a local before super.unbind runs, so the toolbar field can still
    // be cleared afterwards without reading this.target again.
    T target = (T) this.target;

    super.unbind();

    target.mToobarTitleView = null;
  }
}
