/*
 * Binds a LiveActivity's view fields to views found under a source view, and sends clicks on the
 * back and like buttons to the activity's onViewClicked. The constructor looks up every view by id
 * and keeps the two clickable ones in its own fields. unbind then clears the activity's fields and
 * detaches those listeners, so it must follow the constructor and may run only once.
 */
package com.ixvazo.mall.ui.mall.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.live.view.LiveInputView;
import com.ixvazo.mall.ui.mall.live.view.LiveShopView;
import com.ixvazo.mall.ui.mall.live.view.LiveingView;
import com.ixvazo.mall.widget.TouchAnimeImageTwo;
import com.ixvazo.mall.widget.paraise.ZanView;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button itself, so unbind can still reach it after target.mLiveBack has been set
   * to null.
   */
  private View view2131296926;

  private View view2131296946;

  @UiThread
  public LiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mLiveVideoView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'mLiveVideoView'", LiveingView.class);
    target.mLiveInputView = Utils.findRequiredViewAsType(source, R.id.live_input_view, "field 'mLiveInputView'", LiveInputView.class);
    target.mLiveShopView = Utils.findRequiredViewAsType(source, R.id.live_shop_view, "field 'mLiveShopView'", LiveShopView.class);
    target.mLiveDanmuView = Utils.findRequiredViewAsType(source, R.id.live_danmu_view, "field 'mLiveDanmuView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
    target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", ImageView.class);
    view2131296926 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_dianzan, "field 'mLiveDianzan' and method 'onViewClicked'");
    target.mLiveDianzan = Utils.castView(view, R.id.live_dianzan, "field 'mLiveDianzan'", TouchAnimeImageTwo.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLivePressLike = Utils.findRequiredViewAsType(source, R.id.live_press_like, "field 'mLivePressLike'", ZanView.class);
    target.mLiveLikeNumber = Utils.findRequiredViewAsType(source, R.id.live_like_number, "field 'mLiveLikeNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of calling setOnClickListener on view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveVideoView = null;
    target.mLiveInputView = null;
    target.mLiveShopView = null;
    target.mLiveDanmuView = null;
    target.mLiveBack = null;
    target.mLiveDianzan = null;
    target.mLivePressLike = null;
    target.mLiveLikeNumber = null;

    // Listeners are detached through the binder's own view fields, because the activity's fields
    // were nulled just above.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;

    // Clearing target last is what marks this binding as spent for the check at the top.
    this.target = null;
  }
}
