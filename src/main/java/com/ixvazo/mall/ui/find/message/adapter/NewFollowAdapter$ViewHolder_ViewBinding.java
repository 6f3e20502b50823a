package com.ixvazo.mall.ui.find.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import view.CircleImageView;

/**
 * Looks up each holder field by view id. Each lookup throws if the layout lacks that id or the
 * view has a different type.
 */
public class NewFollowAdapter$ViewHolder_ViewBinding<T extends NewFollowAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewFollowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemNewFollowImg = Utils.findRequiredViewAsType(source, R.id.item_new_follow_img, "field 'mItemNewFollowImg'", CircleImageView.class);
    target.mItemNewFollowName = Utils.findRequiredViewAsType(source, R.id.item_new_follow_name, "field 'mItemNewFollowName'", TextView.class);
    target.mItemNewFollowTime = Utils.findRequiredViewAsType(source, R.id.item_new_follow_time, "field 'mItemNewFollowTime'", TextView.class);
    target.mItemNewFollowBtn = Utils.findRequiredViewAsType(source, R.id.item_new_follow_btn, "field 'mItemNewFollowBtn'", TouchAnimeTextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.mItemNewFollowLine = Utils.findRequiredView(source, R.id.item_new_follow_line, "field 'mItemNewFollowLine'");
    target.mItemNewFollowPlus = Utils.findRequiredViewAsType(source, R.id.item_new_follow_plus, "field 'mItemNewFollowPlus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to its views.
    target.mItemNewFollowImg = null;
    target.mItemNewFollowName = null;
    target.mItemNewFollowTime = null;
    target.mItemNewFollowBtn = null;
    target.mItemNewFollowLine = null;
    target.mItemNewFollowPlus = null;

    this.target = null;
  }
}
