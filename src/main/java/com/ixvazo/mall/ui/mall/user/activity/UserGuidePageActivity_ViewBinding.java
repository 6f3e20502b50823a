/*
 * Attaches UserGuidePageActivity to its layout. The banner goes into mUserGuideBanner, and the
 * skip and enter buttons both pass their taps to onViewClicked(View) with the tapped view.
 * unbind() may run only once; it clears the banner field and both listeners.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.ixvazo.mall.R;

/**
 * Binds the guide banner and the enter/skip buttons of UserGuidePageActivity.
 */
public class UserGuidePageActivity_ViewBinding<T extends UserGuidePageActivity> implements Unbinder {
  protected T target;

  private View viewUserGuideSkip;

  private View viewUserGuideEnter;

  /**
   * Runs on the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public UserGuidePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUserGuideBanner = Utils.findRequiredViewAsType(source, R.id.user_guide_banner, "field 'mUserGuideBanner'", BGABanner.class);
    // The skip button is bound for clicks only, so no field on the activity receives it and it is
    // not cast to a type.
    view = Utils.findRequiredView(source, R.id.user_guide_skip, "method 'onViewClicked'");
    viewUserGuideSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_guide_enter, "method 'onViewClicked'");
    viewUserGuideEnter = view;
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

    target.mUserGuideBanner = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    viewUserGuideSkip.setOnClickListener(null);
    viewUserGuideSkip = null;
    viewUserGuideEnter.setOnClickListener(null);
    viewUserGuideEnter = null;

    this.target = null;
  }
}
