/*
 * Extends the base list binding by also binding the activity's Lottie guide animation view.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity_ViewBinding;

public class FindUserVideoTikTokActivity_ViewBinding<T extends FindUserVideoTikTokActivity> extends BaseListActivity_ViewBinding<T> {
  @UiThread
  public FindUserVideoTikTokActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mItemAnimGuide = Utils.findRequiredViewAsType(source, R.id.item_anim_guide, "field 'mItemAnimGuide'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so this field can still be cleared
    // afterwards, whatever the base unbinding does to this.target.
    T target = this.target;

    super.unbind();

    target.mItemAnimGuide = null;
  }
}
