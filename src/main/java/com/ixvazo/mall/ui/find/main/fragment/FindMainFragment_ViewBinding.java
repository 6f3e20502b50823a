/*
 * Connects FindMainFragment's annotated fields and its search click to views found under the given
 * root, and undoes this in unbind. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type. unbind clears every field and the click listener, and then marks
 * itself cleared.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;

public class FindMainFragment_ViewBinding<T extends FindMainFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the search item so unbind can detach its click listener.
   */
  private View view2131296834;

  @UiThread
  public FindMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFindMainSlidingLayout = Utils.findRequiredViewAsType(source, R.id.find_main_sliding_layout, "field 'mFindMainSlidingLayout'", SlidingTabLayout.class);
    target.mFindMainViewpager = Utils.findRequiredViewAsType(source, R.id.find_main_viewpager, "field 'mFindMainViewpager'", ViewPager.class);
    target.mWhiteView = Utils.findRequiredView(source, R.id.white_view, "field 'mWhiteView'");
    view2131296834 = Utils.findRequiredView(source, R.id.item_search, "method 'onViewClicked'");
    // The debouncing listener ignores a second click that arrives right after the first, so quick
    // double taps open search only once.
    view2131296834.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFindMainSlidingLayout = null;
    target.mFindMainViewpager = null;
    target.mWhiteView = null;

    // The listener is removed so the search view no longer references the fragment.
    view2131296834.setOnClickListener(null);
    view2131296834 = null;

    this.target = null;
  }
}
