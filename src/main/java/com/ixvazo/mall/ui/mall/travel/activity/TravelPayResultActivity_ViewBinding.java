/*
 * Connects TravelPayResultActivity to its result_see and result_share views. Each is stored in a
 * TouchAnimeTextView field on the target, and its taps go to target.onViewClicked(View) through a
 * debouncing listener. A second reference to each view is kept here for unbind().
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

/**
 * Binds the two result buttons of TravelPayResultActivity to onViewClicked(View).
 */
public class TravelPayResultActivity_ViewBinding<T extends TravelPayResultActivity> implements Unbinder {
  protected T target;

  private View viewResultSee;

  private View viewResultShare;

  @UiThread
  public TravelPayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.result_see, "field 'mResultSee' and method 'onViewClicked'");
    // castView checks that the found view really is a TouchAnimeTextView and fails with the
    // description text otherwise.
    target.mResultSee = Utils.castView(view, R.id.result_see, "field 'mResultSee'", TouchAnimeTextView.class);
    viewResultSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_share, "field 'mResultShare' and method 'onViewClicked'");
    target.mResultShare = Utils.castView(view, R.id.result_share, "field 'mResultShare'", TouchAnimeTextView.class);
    viewResultShare = view;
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
    // A second call finds target null and throws, because the first call already cleared the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultSee = null;
    target.mResultShare = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the activity reachable.
    viewResultSee.setOnClickListener(null);
    viewResultSee = null;
    viewResultShare.setOnClickListener(null);
    viewResultShare = null;

    this.target = null;
  }
}
