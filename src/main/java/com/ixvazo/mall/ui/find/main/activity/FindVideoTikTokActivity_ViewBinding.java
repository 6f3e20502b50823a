/*
 * Extends the base list bindings with the guide animation view, binding it after the base views
 * and clearing it after the base unbind.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity_ViewBinding;

public class FindVideoTikTokActivity_ViewBinding<T extends FindVideoTikTokActivity> extends BaseListActivity_ViewBinding<T> {
  @UiThread
  public FindVideoTikTokActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mItemAnimGuide = Utils.findRequiredViewAsType(source, R.id.item_anim_guide, "field 'mItemAnimGuide'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing the field after super.unbind has
    // run.
    T target = this.target;

    super.unbind();

    target.mItemAnimGuide = null;
  }
}
