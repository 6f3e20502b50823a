/*
 * Binds and unbinds the child views of a LiveBannerView. The constructor looks up each of the
 * eleven ids in source and stores the cast view in the target's matching field. unbind clears
 * those fields and then the target reference. The two calls pair once each, in that order, and a
 * second unbind throws.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import pl.droidsonroids.gif.GifImageView;

public class LiveBannerView_ViewBinding<T extends LiveBannerView> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeat call.
   */
  protected T target;

  @UiThread
  public LiveBannerView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another type. A layout missing any of these ids therefore fails at bind time
    // rather than on first use.
    target.mLiveManTitle = Utils.findRequiredViewAsType(source, R.id.live_man_title, "field 'mLiveManTitle'", TextView.class);
    target.mLiveManTime = Utils.findRequiredViewAsType(source, R.id.live_man_time, "field 'mLiveManTime'", TextView.class);
    target.mLiveManNumber = Utils.findRequiredViewAsType(source, R.id.live_man_number, "field 'mLiveManNumber'", TextView.class);
    target.mLiveManLive1 = Utils.findRequiredViewAsType(source, R.id.live_man_live1, "field 'mLiveManLive1'", LinearLayout.class);
    target.mLiveManLive2 = Utils.findRequiredViewAsType(source, R.id.live_man_live2, "field 'mLiveManLive2'", LinearLayout.class);
    target.mLiveManLiveBack = Utils.findRequiredViewAsType(source, R.id.live_man_live_back, "field 'mLiveManLiveBack'", ConstraintLayout.class);
    target.mLiveManGif = Utils.findRequiredViewAsType(source, R.id.live_man_gif, "field 'mLiveManGif'", GifImageView.class);
    target.mLiveManCover = Utils.findRequiredViewAsType(source, R.id.live_man_cover, "field 'mLiveManCover'", ImageView.class);
    target.mLiveManContent = Utils.findRequiredViewAsType(source, R.id.live_man_content, "field 'mLiveManContent'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mLiveManNoLive = Utils.findRequiredViewAsType(source, R.id.live_man_no_live, "field 'mLiveManNoLive'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveManTitle = null;
    target.mLiveManTime = null;
    target.mLiveManNumber = null;
    target.mLiveManLive1 = null;
    target.mLiveManLive2 = null;
    target.mLiveManLiveBack = null;
    target.mLiveManGif = null;
    target.mLiveManCover = null;
    target.mLiveManContent = null;
    target.mImageView = null;
    target.mLiveManNoLive = null;

    // Cleared last, so the check above trips on any repeat call and the view is no longer
    // referenced from here.
    this.target = null;
  }
}
