/*
 * Binds a LiveBackPlayActivity's player, input, shop and cover views found under a source view.
 * Clicks on the back button, the like button and the live_back_rl layout all go to the same
 * onViewClicked, which must tell them apart by the clicked view. The binder keeps those three
 * clickable views in its own fields so that unbind can detach their listeners after clearing the
 * activity's fields. unbind may run only once after the constructor.
 */
package com.ixvazo.mall.ui.mall.live.activity;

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
import com.ixvazo.mall.ui.mall.live.view.LiveInputView;
import com.ixvazo.mall.ui.mall.live.view.LiveShopView;
import com.ixvazo.mall.widget.TouchAnimeImageView;

public class LiveBackPlayActivity_ViewBinding<T extends LiveBackPlayActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds one clickable view, so unbind can remove its listener without
   * going through the activity.
   */
  private View view2131296926;

  private View view2131296928;

  private View view2131296936;

  @UiThread
  public LiveBackPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookup throws if live_back_player is missing or is not an IjkVideoView, naming
    // mLiveBackPlayer in the message.
    target.mLiveBackPlayer = Utils.findRequiredViewAsType(source, R.id.live_back_player, "field 'mLiveBackPlayer'", IjkVideoView.class);
    target.mLiveBackInputView = Utils.findRequiredViewAsType(source, R.id.live_back_input_view, "field 'mLiveBackInputView'", LiveInputView.class);
    target.mLiveBackShopView = Utils.findRequiredViewAsType(source, R.id.live_back_shop_view, "field 'mLiveBackShopView'", LiveShopView.class);
    View view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
    target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", ImageView.class);
    view2131296926 = view;
    // Repeated clicks in quick succession are suppressed, so one burst of taps gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_back_dianzan, "field 'mLiveBackDianzan' and method 'onViewClicked'");
    target.mLiveBackDianzan = Utils.castView(view, R.id.live_back_dianzan, "field 'mLiveBackDianzan'", TouchAnimeImageView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole RelativeLayout is clickable here, not just a child, and it shares onViewClicked
    // with the two buttons.
    view = Utils.findRequiredView(source, R.id.live_back_rl, "field 'mLiveBackRl' and method 'onViewClicked'");
    target.mLiveBackRl = Utils.castView(view, R.id.live_back_rl, "field 'mLiveBackRl'", RelativeLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBackView is bound as a plain View with no cast and no listener, so it is only looked up and
    // must exist.
    target.mBackView = Utils.findRequiredView(source, R.id.live_back_cover, "field 'mBackView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeat call stops here and does not touch the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveBackPlayer = null;
    target.mLiveBackInputView = null;
    target.mLiveBackShopView = null;
    target.mLiveBack = null;
    target.mLiveBackDianzan = null;
    target.mLiveBackRl = null;
    target.mBackView = null;

    // The three listeners are removed in the same order they were set, each view field then
    // dropped.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;

    this.target = null;
  }
}
