/*
 * Wires LiveView's fields and its tap handler. The constructor looks up each annotated id under
 * the source view, casts it to the field's type, stores it on the target, and attaches click
 * listeners to the four tappable views. unbind reverses this by nulling the target's fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class LiveView_ViewBinding<T extends LiveView> implements Unbinder {
  protected T target;

  /**
   * Keeps each view that received a listener so that unbind can detach it. These fields are set
   * only in the constructor.
   */
  private View view2131296570;

  private View view2131296563;

  private View view2131296565;

  private View view2131296567;

  /**
   * If a required view is missing from source or has the wrong type, the lookup throws with the
   * quoted field description, so every id must exist in the layout. Each listener is debounced and
   * passes the clicked view to onViewClicked, which tells the four views apart by id.
   */
  @UiThread
  public LiveView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_live_img, "field 'mHomeLiveImg' and method 'onViewClicked'");
    target.mHomeLiveImg = Utils.castView(view, R.id.home_live_img, "field 'mHomeLiveImg'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeLiveType = Utils.findRequiredViewAsType(source, R.id.home_live_type, "field 'mHomeLiveType'", TextView.class);
    target.mHomeLiveGif = Utils.findRequiredViewAsType(source, R.id.home_live_gif, "field 'mHomeLiveGif'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.home_live_ad1, "field 'mHomeLiveAd1' and method 'onViewClicked'");
    target.mHomeLiveAd1 = Utils.castView(view, R.id.home_live_ad1, "field 'mHomeLiveAd1'", CardView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_live_ad2, "field 'mHomeLiveAd2' and method 'onViewClicked'");
    target.mHomeLiveAd2 = Utils.castView(view, R.id.home_live_ad2, "field 'mHomeLiveAd2'", CardView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_live_ad3, "field 'mHomeLiveAd3' and method 'onViewClicked'");
    target.mHomeLiveAd3 = Utils.castView(view, R.id.home_live_ad3, "field 'mHomeLiveAd3'", CardView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeLive = Utils.findRequiredViewAsType(source, R.id.home_live, "field 'mHomeLive'", ShadowRelativeLayout.class);
    target.mHomeLiveAd1Img = Utils.findRequiredViewAsType(source, R.id.home_live_ad1_img, "field 'mHomeLiveAd1Img'", ImageView.class);
    target.mHomeLiveAd2Img = Utils.findRequiredViewAsType(source, R.id.home_live_ad2_img, "field 'mHomeLiveAd2Img'", ImageView.class);
    target.mHomeLiveAd3Img = Utils.findRequiredViewAsType(source, R.id.home_live_ad3_img, "field 'mHomeLiveAd3Img'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared at the end of the first;
   * overriding classes must call super. Afterwards LiveView's view fields are null, so setData
   * would throw a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHomeLiveImg = null;
    target.mHomeLiveType = null;
    target.mHomeLiveGif = null;
    target.mHomeLiveAd1 = null;
    target.mHomeLiveAd2 = null;
    target.mHomeLiveAd3 = null;
    target.mHomeLive = null;
    target.mHomeLiveAd1Img = null;
    target.mHomeLiveAd2Img = null;
    target.mHomeLiveAd3Img = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;

    this.target = null;
  }
}
