/*
 * Binds the eleven annotated view fields of LiveBannerView to views in its inflated layout, and
 * releases them again. The constructor is marked to run on the UI thread and fills every field by
 * id from source. unbind clears those fields and the target reference so the view tree is no
 * longer held, and it may be called only once.
 */
package com.ixvazo.mall.ui.mall.live.view;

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
  protected T target;

  @UiThread
  public LiveBannerView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view cannot be cast to the
    // given class. A layout missing any of these ids therefore fails at bind time rather than
    // later in setData.
    target.mLiveManTitle = Utils.findRequiredViewAsType(source, R.id.live_man_title, "field 'mLiveManTitle'", TextView.class);
    target.mLiveManTime = Utils.findRequiredViewAsType(source, R.id.live_man_time, "field 'mLiveManTime'", TextView.class);
    target.mLiveManNumber = Utils.findRequiredViewAsType(source, R.id.live_man_number, "field 'mLiveManNumber'", TextView.class);
    target.mLiveManLive1 = Utils.findRequiredViewAsType(source, R.id.live_man_live1, "field 'mLiveManLive1'", LinearLayout.class);
    target.mLiveManLive2 = Utils.findRequiredViewAsType(source, R.id.live_man_live2, "field 'mLiveManLive2'", LinearLayout.class);
    target.mLiveManLiveBack = Utils.findRequiredViewAsType(source, R.id.live_man_live_back, "field 'mLiveManLiveBack'", ConstraintLayout.class);
    // GifImageView comes from the android-gif-drawable library; the layout must declare that class
    // or a subclass at this id for the cast to succeed.
    target.mLiveManGif = Utils.findRequiredViewAsType(source, R.id.live_man_gif, "field 'mLiveManGif'", GifImageView.class);
    target.mLiveManCover = Utils.findRequiredViewAsType(source, R.id.live_man_cover, "field 'mLiveManCover'", ImageView.class);
    target.mLiveManContent = Utils.findRequiredViewAsType(source, R.id.live_man_content, "field 'mLiveManContent'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mLiveManNoLive = Utils.findRequiredViewAsType(source, R.id.live_man_no_live, "field 'mLiveManNoLive'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper requires subclasses that override unbind to call this implementation, so these
    // fields still get cleared.
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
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

    this.target = null;
  }
}
