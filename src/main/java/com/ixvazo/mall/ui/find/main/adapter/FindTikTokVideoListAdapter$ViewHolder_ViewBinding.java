/*
 * Connects a FindTikTokVideoListAdapter.ViewHolder to its card layout. The constructor looks up
 * eleven views by id and stores them in the holder's fields. It also gives the like icon and the
 * like count each a debouncing click listener. unbind clears the fields, removes both listeners
 * and marks the binding cleared, so it may run only once.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FindTikTokVideoListAdapter$ViewHolder_ViewBinding<T extends FindTikTokVideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the like icon so that unbind can remove its listener after the holder's field is nulled.
   */
  private View view2131296742;

  /**
   * Keeps the like count view for the same reason as the like icon above.
   */
  private View view2131296741;

  @UiThread
  public FindTikTokVideoListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
    target.mItemPlay = Utils.findRequiredViewAsType(source, R.id.item_play, "field 'mItemPlay'", ImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemAvatorNormal = Utils.findRequiredViewAsType(source, R.id.item_avator_normal, "field 'mItemAvatorNormal'", CircleImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_like_state, "field 'mItemLikeState' and method 'onViewClicked'");
    target.mItemLikeState = Utils.castView(view, R.id.item_like_state, "field 'mItemLikeState'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked uses its id to tell the icon from the
        // count.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_like_counts, "field 'mItemLikeCounts' and method 'onViewClicked'");
    target.mItemLikeCounts = Utils.castView(view, R.id.item_like_counts, "field 'mItemLikeCounts'", TextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This forwards to the same onViewClicked(View) as the like icon, so both views trigger
        // one like request path.
        target.onViewClicked(p0);
      }
    });
    target.mItemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'mItemDistance'", TextView.class);
    target.mItemAvatorPlus = Utils.findRequiredViewAsType(source, R.id.item_avator_plus, "field 'mItemAvatorPlus'", CircleImageView.class);
    target.mItemPlusLayout = Utils.findRequiredViewAsType(source, R.id.item_plus_layout, "field 'mItemPlusLayout'", ConstraintLayout.class);
    // The overlay is bound as a plain View, so it is looked up without a type cast.
    target.mXiaJiaLayout = Utils.findRequiredView(source, R.id.item_xiajia_layout, "field 'mXiaJiaLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemImg = null;
    target.mItemPlay = null;
    target.mItemTitle = null;
    target.mItemAvatorNormal = null;
    target.mItemName = null;
    target.mItemLikeState = null;
    target.mItemLikeCounts = null;
    target.mItemDistance = null;
    target.mItemAvatorPlus = null;
    target.mItemPlusLayout = null;
    target.mXiaJiaLayout = null;

    // The listeners are removed through the saved references, because the matching target fields
    // were already nulled above.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;

    this.target = null;
  }
}
