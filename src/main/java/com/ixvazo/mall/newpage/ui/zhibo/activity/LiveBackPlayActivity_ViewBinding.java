/*
 * ButterKnife binding for LiveBackPlayActivity. The constructor looks up each required view by id
 * in source and assigns it to the activity's fields. It routes clicks on the back button, the like
 * button and the live_back_rl layout to the activity's onViewClicked through debouncing listeners.
 * The clickable views are kept here so that unbind can detach their listeners, and unbind clears
 * everything and may run only once.
 */
package com.ixvazo.mall.newpage.ui.zhibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.newpage.ui.zhibo.view.LiveInputView;
import com.ixvazo.mall.newpage.ui.zhibo.view.LiveShopView;

import view.TouchAnimeImage;

public class LiveBackPlayActivity_ViewBinding<T extends LiveBackPlayActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View liveBackView;

  private View liveBackDianzanView;

  private View liveBackRlView;

  @UiThread
  public LiveBackPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLiveBackPlayer = Utils.findRequiredViewAsType(source, R.id.live_back_player, "field 'mLiveBackPlayer'", IjkVideoView.class);
    target.mLiveBackInputView = Utils.findRequiredViewAsType(source, R.id.live_back_input_view, "field 'mLiveBackInputView'", LiveInputView.class);
    target.mLiveBackShopView = Utils.findRequiredViewAsType(source, R.id.live_back_shop_view, "field 'mLiveBackShopView'", LiveShopView.class);
    View view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
    target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", ImageView.class);
    liveBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each clickable view after its reference has been saved.
    view = Utils.findRequiredView(source, R.id.live_back_dianzan, "field 'mLiveBackDianzan' and method 'onViewClicked'");
    target.mLiveBackDianzan = Utils.castView(view, R.id.live_back_dianzan, "field 'mLiveBackDianzan'", TouchAnimeImage.class);
    liveBackDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_back_rl, "field 'mLiveBackRl' and method 'onViewClicked'");
    target.mLiveBackRl = Utils.castView(view, R.id.live_back_rl, "field 'mLiveBackRl'", RelativeLayout.class);
    liveBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBackView gets no listener and needs no cast, so only the plain lookup is used.
    target.mBackView = Utils.findRequiredView(source, R.id.live_back_cover, "field 'mBackView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveBackPlayer = null;
    target.mLiveBackInputView = null;
    target.mLiveBackShopView = null;
    target.mLiveBack = null;
    target.mLiveBackDianzan = null;
    target.mLiveBackRl = null;
    target.mBackView = null;

    // Listeners are detached before the saved views are dropped, so the views stop calling into
    // the activity.
    liveBackView.setOnClickListener(null);
    liveBackView = null;
    liveBackDianzanView.setOnClickListener(null);
    liveBackDianzanView = null;
    liveBackRlView.setOnClickListener(null);
    liveBackRlView = null;

    this.target = null;
  }
}
