/*
 * Looks up each annotated view of a FindMainListAdapter.ViewHolder inside its inflated row and
 * stores it in the holder's fields, failing at once if a required view is missing or has the wrong
 * type. The like icon and the like count also get click listeners that both forward to the
 * holder's onViewClicked. unbind reverses this: it nulls the holder's view fields, detaches both
 * listeners and drops the target, and it can succeed only once.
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

public class FindMainListAdapter$ViewHolder_ViewBinding<T extends FindMainListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Like-state view, kept here so unbind can still detach its listener after the holder's own
   * field has been nulled.
   */
  private View view2131296742;

  /**
   * Like-count view, kept for the same reason as the like-state view above.
   */
  private View view2131296741;

  @UiThread
  public FindMainListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if item_img is absent or not an ImageView, and the quoted
    // field description goes into that error message.
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", ImageView.class);
    target.mItemPlay = Utils.findRequiredViewAsType(source, R.id.item_play, "field 'mItemPlay'", ImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemAvatorNormal = Utils.findRequiredViewAsType(source, R.id.item_avator_normal, "field 'mItemAvatorNormal'", CircleImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    // Found and cast in two steps because the same view is used both as a field and as a listener
    // host; the description names both uses.
    view = Utils.findRequiredView(source, R.id.item_like_state, "field 'mItemLikeState' and method 'onViewClicked'");
    target.mItemLikeState = Utils.castView(view, R.id.item_like_state, "field 'mItemLikeState'", ImageView.class);
    view2131296742 = view;
    // The clicked view is passed on so onViewClicked can switch on its id; the like count below is
    // wired to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_like_counts, "field 'mItemLikeCounts' and method 'onViewClicked'");
    target.mItemLikeCounts = Utils.castView(view, R.id.item_like_counts, "field 'mItemLikeCounts'", TextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'mItemDistance'", TextView.class);
    target.mItemAvatorPlus = Utils.findRequiredViewAsType(source, R.id.item_avator_plus, "field 'mItemAvatorPlus'", CircleImageView.class);
    target.mItemPlusLayout = Utils.findRequiredViewAsType(source, R.id.item_plus_layout, "field 'mItemPlusLayout'", ConstraintLayout.class);
    // Stored as a plain View, so no cast is applied.
    target.mXiaJiaLayout = Utils.findRequiredView(source, R.id.item_xiajia_layout, "field 'mXiaJiaLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this throw.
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

    // Listeners are removed from the saved views so that taps no longer reach a holder whose view
    // fields are null.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;

    this.target = null;
  }
}
