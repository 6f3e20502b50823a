/*
 * Connects a LiveActivity's view fields to the views in its layout and routes clicks on the back
 * and like buttons to onViewClicked. The constructor looks up each id in the source view and fails
 * if a view is missing or has the wrong type. unbind reverses all of it, so the binding no longer
 * holds the activity or its views.
 */
package com.ixvazo.mall.newpage.ui.zhibo.view;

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
import com.ixvazo.mall.newpage.widget.ZanView;

import view.TouchAnimeImage;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View liveBackView;

  private View liveDianzanView;

  @UiThread
  public LiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLiveVideoView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'mLiveVideoView'", LiveingView.class);
    target.mLiveInputView = Utils.findRequiredViewAsType(source, R.id.live_input_view, "field 'mLiveInputView'", LiveInputView.class);
    target.mLiveShopView = Utils.findRequiredViewAsType(source, R.id.live_shop_view, "field 'mLiveShopView'", LiveShopView.class);
    target.mLiveDanmuView = Utils.findRequiredViewAsType(source, R.id.live_danmu_view, "field 'mLiveDanmuView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
    target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", ImageView.class);
    liveBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked; the like button below uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_dianzan, "field 'mLiveDianzan' and method 'onViewClicked'");
    target.mLiveDianzan = Utils.castView(view, R.id.live_dianzan, "field 'mLiveDianzan'", TouchAnimeImage.class);
    liveDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLivePressLike = Utils.findRequiredViewAsType(source, R.id.live_press_like, "field 'mLivePressLike'", ZanView.class);
    target.mLiveLikeNumber = Utils.findRequiredViewAsType(source, R.id.live_like_number, "field 'mLiveLikeNumber'", TextView.class);
  }

  /**
   * A second unbind throws, because target is cleared at the end. Nulling the fields and removing
   * both click listeners means neither the activity nor the views keep references across the
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveVideoView = null;
    target.mLiveInputView = null;
    target.mLiveShopView = null;
    target.mLiveDanmuView = null;
    target.mLiveBack = null;
    target.mLiveDianzan = null;
    target.mLivePressLike = null;
    target.mLiveLikeNumber = null;

    liveBackView.setOnClickListener(null);
    liveBackView = null;
    liveDianzanView.setOnClickListener(null);
    liveDianzanView = null;

    this.target = null;
  }
}
