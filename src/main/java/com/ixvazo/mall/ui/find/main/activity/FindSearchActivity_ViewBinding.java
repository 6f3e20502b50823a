/*
 * Connects a FindSearchActivity's text field, search button, tab strip and pager to their views by
 * id. Both the search button and the back button route taps to onViewClicked(View), which tells
 * them apart by id. unbind() clears the fields and both listeners, and throws if it is called
 * again.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class FindSearchActivity_ViewBinding<T extends FindSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the search button's listener.
   */
  private View goSearchView;

  private View backView;

  @UiThread
  public FindSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'mItemEdit'", EditText.class);
    View view;
    // Passing p0 through lets onViewClicked() tell this button from the back button by id.
    view = Utils.findRequiredView(source, R.id.item_go_search, "field 'mItemGoSearch' and method 'onViewClicked'");
    target.mItemGoSearch = Utils.castView(view, R.id.item_go_search, "field 'mItemGoSearch'", TouchAnimeTextView.class);
    goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchSlidingLayout = Utils.findRequiredViewAsType(source, R.id.search_sliding_layout, "field 'mSearchSlidingLayout'", SlidingTabLayout.class);
    target.mSearchViewpager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'mSearchViewpager'", ViewPager.class);
    // The back button has no field in the activity, only the click method, so it is looked up
    // without a cast and kept in backView.
    view = Utils.findRequiredView(source, R.id.item_back, "method 'onViewClicked'");
    backView = view;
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
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemEdit = null;
    target.mItemGoSearch = null;
    target.mSearchSlidingLayout = null;
    target.mSearchViewpager = null;

    // Both listeners are cleared because each anonymous listener holds the activity through
    // target.
    goSearchView.setOnClickListener(null);
    goSearchView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
