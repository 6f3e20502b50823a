/*
 * Binds the views of one comments-list row to the fields of FindCommentsListAdapter.ViewHolder,
 * and routes six clickable views to its single onViewClicked method. The constructor looks up each
 * view by id in the inflated row, casts it to the field's type and stores it on the target. The
 * clickable views are also kept in private fields here. unbind reverses this: it nulls the
 * target's view fields, detaches the click listeners from the kept views and drops the target, so
 * it can run only once per binding.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

import view.CircleImageView;

public class FindCommentsListAdapter$ViewHolder_ViewBinding<T extends FindCommentsListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; it stays set until unbind, which also treats its null
   * value as the already-cleared marker.
   */
  protected T target;

  /**
   * These six views are kept only so unbind can detach their click listeners; the two praise
   * layouts have no matching field on the holder at all.
   */
  private View mItemMainAvatorView;

  private View mItemReplayAvatorView;

  private View mItemReplayMoreButtonView;

  private View mItemReplayLayoutView;

  private View mItemMainPraiseLayoutView;

  private View mItemChildPraiseLayoutView;

  @UiThread
  public FindCommentsListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_main_avator, "field 'mItemMainAvator' and method 'onViewClicked'");
    target.mItemMainAvator = Utils.castView(view, R.id.item_main_avator, "field 'mItemMainAvator'", CircleImageView.class);
    mItemMainAvatorView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, which tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, since
    // unbind only has to null them on the target.
    target.mItemMainName = Utils.findRequiredViewAsType(source, R.id.item_main_name, "field 'mItemMainName'", TextView.class);
    target.mItemMainTime = Utils.findRequiredViewAsType(source, R.id.item_main_time, "field 'mItemMainTime'", TextView.class);
    target.mItemMainPraise = Utils.findRequiredViewAsType(source, R.id.item_main_praise, "field 'mItemMainPraise'", ImageView.class);
    target.mItemMainPraiseCounts = Utils.findRequiredViewAsType(source, R.id.item_main_praise_counts, "field 'mItemMainPraiseCounts'", TextView.class);
    target.mItemMainContent = Utils.findRequiredViewAsType(source, R.id.item_main_content, "field 'mItemMainContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_replay_avator, "field 'mItemReplayAvator' and method 'onViewClicked'");
    target.mItemReplayAvator = Utils.castView(view, R.id.item_replay_avator, "field 'mItemReplayAvator'", CircleImageView.class);
    mItemReplayAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemReplayName = Utils.findRequiredViewAsType(source, R.id.item_replay_name, "field 'mItemReplayName'", TextView.class);
    target.mItemReplayTime = Utils.findRequiredViewAsType(source, R.id.item_replay_time, "field 'mItemReplayTime'", TextView.class);
    target.mItemReplayPriase = Utils.findRequiredViewAsType(source, R.id.item_replay_priase, "field 'mItemReplayPriase'", ImageView.class);
    target.mItemReplayPraiseCounts = Utils.findRequiredViewAsType(source, R.id.item_replay_praise_counts, "field 'mItemReplayPraiseCounts'", TextView.class);
    target.mItemReplayContent = Utils.findRequiredViewAsType(source, R.id.item_replay_content, "field 'mItemReplayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_replay_more_button, "field 'mItemReplayMoreButton' and method 'onViewClicked'");
    target.mItemReplayMoreButton = Utils.castView(view, R.id.item_replay_more_button, "field 'mItemReplayMoreButton'", TextView.class);
    mItemReplayMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_replay_layout, "field 'mItemReplayLayout' and method 'onViewClicked'");
    target.mItemReplayLayout = Utils.castView(view, R.id.item_replay_layout, "field 'mItemReplayLayout'", LinearLayout.class);
    mItemReplayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemMainPlusMark = Utils.findRequiredViewAsType(source, R.id.item_main_plus_mark, "field 'mItemMainPlusMark'", ImageView.class);
    target.mItemReplyPlusMark = Utils.findRequiredViewAsType(source, R.id.item_reply_plus_mark, "field 'mItemReplyPlusMark'", ImageView.class);
    // Only a click handler is needed for this view, so it is looked up untyped and nothing is
    // written to the target.
    view = Utils.findRequiredView(source, R.id.item_main_praise_layout, "method 'onViewClicked'");
    mItemMainPraiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_child_praise_layout, "method 'onViewClicked'");
    mItemChildPraiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemMainAvator = null;
    target.mItemMainName = null;
    target.mItemMainTime = null;
    target.mItemMainPraise = null;
    target.mItemMainPraiseCounts = null;
    target.mItemMainContent = null;
    target.mItemReplayAvator = null;
    target.mItemReplayName = null;
    target.mItemReplayTime = null;
    target.mItemReplayPriase = null;
    target.mItemReplayPraiseCounts = null;
    target.mItemReplayContent = null;
    target.mItemReplayMoreButton = null;
    target.mItemReplayLayout = null;
    target.mItemMainPlusMark = null;
    target.mItemReplyPlusMark = null;

    // Removing the listeners means the kept views no longer hold the anonymous listeners, which
    // reference the target holder.
    mItemMainAvatorView.setOnClickListener(null);
    mItemMainAvatorView = null;
    mItemReplayAvatorView.setOnClickListener(null);
    mItemReplayAvatorView = null;
    mItemReplayMoreButtonView.setOnClickListener(null);
    mItemReplayMoreButtonView = null;
    mItemReplayLayoutView.setOnClickListener(null);
    mItemReplayLayoutView = null;
    mItemMainPraiseLayoutView.setOnClickListener(null);
    mItemMainPraiseLayoutView = null;
    mItemChildPraiseLayoutView.setOnClickListener(null);
    mItemChildPraiseLayoutView = null;

    // Cleared last, so the check at the top fails on any later call.
    this.target = null;
  }
}
