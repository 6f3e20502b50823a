/*
 * Looks up the splash screen's views inside a source view, stores them in the target activity's
 * fields, and sends clicks on the image and the time text to the activity's single onViewClicked
 * handler; unbind undoes every step and can run only once.
 */
package com.ixvazo.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on the image; the target's own field is
   * cleared separately.
   */
  private View splashImgView;

  private View splashTimeView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a layout change fails here rather than as a later null.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.splash_img, "field 'mSplashImg' and method 'onViewClicked'");
    target.mSplashImg = Utils.castView(view, R.id.splash_img, "field 'mSplashImg'", ImageView.class);
    splashImgView = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by id; the
    // debouncing listener drops a repeat tap that comes before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSplashImgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.splash_img_placeHolder, "field 'mSplashImgPlaceHolder'", ImageView.class);
    target.mSplashMark = Utils.findRequiredViewAsType(source, R.id.splash_mark, "field 'mSplashMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.splash_time, "field 'mSplashTime' and method 'onViewClicked'");
    target.mSplashTime = Utils.castView(view, R.id.splash_time, "field 'mSplashTime'", TextView.class);
    splashTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLogoLayout = Utils.findRequiredView(source, R.id.bottom_logo_layout, "field 'mBottomLogoLayout'");
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline12, "field 'mGuideline'", Guideline.class);
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.splash_version, "field 'mVersionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mSplashImg = null;
    target.mSplashImgPlaceHolder = null;
    target.mSplashMark = null;
    target.mSplashTime = null;
    target.mBottomLogoLayout = null;
    target.mGuideline = null;
    target.mVersionText = null;

    // Listeners are cleared before the references are nulled, because afterwards nothing is left
    // to reach the views through.
    splashImgView.setOnClickListener(null);
    splashImgView = null;
    splashTimeView.setOnClickListener(null);
    splashTimeView = null;

    this.target = null;
  }
}
