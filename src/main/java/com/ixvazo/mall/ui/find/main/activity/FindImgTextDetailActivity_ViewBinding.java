/*
 * Connects FindImgTextDetailActivity's fields to views found in a source view and sends clicks on
 * item_go_comment and on the comments, collect and heart layouts to the activity's onViewClicked;
 * unbind clears those fields, removes the four listeners and drops the target, and can run only
 * once.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;
import view.TipsImageView;
import view.ToolBarTitleView;

public class FindImgTextDetailActivity_ViewBinding<T extends FindImgTextDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as its already-unbound check.
   */
  protected T target;

  /**
   * Each of the four view fields exists only so unbind can detach that view's listener; the target
   * has no field for these views.
   */
  private View goCommentView;

  private View commentsLayoutView;

  private View collectLayoutView;

  private View heartLayoutView;

  @UiThread
  public FindImgTextDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing from the layout or the view has the wrong type, so none
    // of the fields bound here is left null after construction.
    target.mGreenView = Utils.findRequiredView(source, R.id.green_view, "field 'mGreenView'");
    target.mItemToolbarView = Utils.findRequiredViewAsType(source, R.id.item_toolbar_view, "field 'mItemToolbarView'", ToolBarTitleView.class);
    target.mAlphaView = Utils.findRequiredView(source, R.id.alpha_view, "field 'mAlphaView'");
    target.mTitleBlackBack = Utils.findRequiredViewAsType(source, R.id.title_black_back, "field 'mTitleBlackBack'", ImageView.class);
    target.mTitleBlackRight = Utils.findRequiredViewAsType(source, R.id.title_black_right, "field 'mTitleBlackRight'", TipsImageView.class);
    target.mItemBlackTitleLayout = Utils.findRequiredViewAsType(source, R.id.item_black_title_layout, "field 'mItemBlackTitleLayout'", RelativeLayout.class);
    target.mItemUserAvator = Utils.findRequiredViewAsType(source, R.id.item_user_avator, "field 'mItemUserAvator'", CircleImageView.class);
    target.mItemCommentsIc = Utils.findRequiredViewAsType(source, R.id.item_comments_ic, "field 'mItemCommentsIc'", ImageView.class);
    target.mItemCommentsCounts = Utils.findRequiredViewAsType(source, R.id.item_comments_counts, "field 'mItemCommentsCounts'", TextView.class);
    target.mItemHeartIc = Utils.findRequiredViewAsType(source, R.id.item_heart_ic, "field 'mItemHeartIc'", ImageView.class);
    target.mItemHeartCounts = Utils.findRequiredViewAsType(source, R.id.item_heart_counts, "field 'mItemHeartCounts'", TextView.class);
    target.mItemCollectIc = Utils.findRequiredViewAsType(source, R.id.item_collect_ic, "field 'mItemCollectIc'", ImageView.class);
    target.mItemCollectCounts = Utils.findRequiredViewAsType(source, R.id.item_collect_counts, "field 'mItemCollectCounts'", TextView.class);
    // Click-only view: the description names just the method, because no field on the target holds
    // it.
    view = Utils.findRequiredView(source, R.id.item_go_comment, "method 'onViewClicked'");
    goCommentView = view;
    // All four listeners call the same onViewClicked, which branches on the view id; debouncing
    // drops a repeat tap that comes before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comments_layout, "method 'onViewClicked'");
    commentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_collect_layout, "method 'onViewClicked'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_heart_layout, "method 'onViewClicked'");
    heartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach listener views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGreenView = null;
    target.mItemToolbarView = null;
    target.mAlphaView = null;
    target.mTitleBlackBack = null;
    target.mTitleBlackRight = null;
    target.mItemBlackTitleLayout = null;
    target.mItemUserAvator = null;
    target.mItemCommentsIc = null;
    target.mItemCommentsCounts = null;
    target.mItemHeartIc = null;
    target.mItemHeartCounts = null;
    target.mItemCollectIc = null;
    target.mItemCollectCounts = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    goCommentView.setOnClickListener(null);
    goCommentView = null;
    commentsLayoutView.setOnClickListener(null);
    commentsLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    heartLayoutView.setOnClickListener(null);
    heartLayoutView = null;

    // Cleared last, so a repeat call trips the check above.
    this.target = null;
  }
}
