/*
 * Assigns FindMainActivity's tab strip and pager fields from views found by id in the source view,
 * and nulls them again on unbind. The constructor fails if either id is missing or has the wrong
 * type.
 */
package com.ixvazo.mall.ui.mall.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;

public class FindMainActivity_ViewBinding<T extends FindMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFindMainSlidingLayout = Utils.findRequiredViewAsType(source, R.id.find_main_sliding_layout, "field 'mFindMainSlidingLayout'", SlidingTabLayout.class);
    target.mFindMainViewpager = Utils.findRequiredViewAsType(source, R.id.find_main_viewpager, "field 'mFindMainViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFindMainSlidingLayout = null;
    target.mFindMainViewpager = null;

    this.target = null;
  }
}
