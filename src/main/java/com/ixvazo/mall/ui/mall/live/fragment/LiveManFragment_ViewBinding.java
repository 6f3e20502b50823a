/*
 * Connects LiveManFragment's view fields and its back-button click to a layout root. The
 * constructor looks up each view by id and stores it in the fragment, and unbind reverses that.
 * unbind may run only once; a second call throws.
 */
package com.ixvazo.mall.ui.mall.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.live.view.LivePreView;

public class LiveManFragment_ViewBinding<T extends LiveManFragment> implements Unbinder {
  protected T target;

  private View titleBackView;

  @UiThread
  public LiveManFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted description in its message. The
    // view is also kept in titleBackView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // Clicks go to onViewClicked through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mLiveVp = Utils.findRequiredViewAsType(source, R.id.live_vp, "field 'mLiveVp'", ViewPager.class);
    // The indicators are plain Views, so they need no cast.
    target.mLiveIndicator1 = Utils.findRequiredView(source, R.id.live_indicator1, "field 'mLiveIndicator1'");
    target.mLiveIndicator2 = Utils.findRequiredView(source, R.id.live_indicator2, "field 'mLiveIndicator2'");
    target.mLivePreView = Utils.findRequiredViewAsType(source, R.id.live_pre_view, "field 'mLivePreView'", LivePreView.class);
    target.mLiveShops = Utils.findRequiredViewAsType(source, R.id.live_shops, "field 'mLiveShops'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleText = null;
    target.mLiveVp = null;
    target.mLiveIndicator1 = null;
    target.mLiveIndicator2 = null;
    target.mLivePreView = null;
    target.mLiveShops = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
