/*
 * Wires the views of a FindVideoDetailView layout into the target's fields and routes taps on
 * eight of them to the target's single onViewClicked handler. The constructor looks up each view
 * under the given source by resource id, casts it to the field's declared type and stores it on
 * the target. Views that also take clicks are kept in private fields here as well. unbind reverses
 * this: it clears every target field, detaches the eight click listeners and drops the target, so
 * it can run once per binding, after construction.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.DrawableCenterTextView;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;

import view.CircleImageView;
import view.TipsImageView;

/**
 * Holds the target and the clickable views between construction and unbind; the type parameter
 * lets one binding serve any subclass of FindVideoDetailView.
 */
public class FindVideoDetailView_ViewBinding<T extends FindVideoDetailView> implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null to detect a second call.
   */
  protected T target;

  /**
   * This and the next seven fields keep the views that get click listeners, so unbind can remove
   * those listeners after clearing the target's references.
   */
  private View itemFocusButtonView;

  private View itemGoCommentView;

  private View shoppingView;

  private View titleBlackBackView;

  private View titleBlackRightView;

  private View itemCommentsLayoutView;

  private View itemHeartLayoutView;

  private View collectLayoutView;

  /**
   * Must run on the UI thread. Every lookup is required: if source lacks one of the ids, or the
   * view found has another type, the lookup throws IllegalStateException and the target is left
   * partly bound.
   */
  @UiThread
  public FindVideoDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast for its field, remembered for
    // unbind and then given a listener.
    View view;
    // findRequiredViewAsType looks up and casts in one step, for views that need no listener.
    target.mItemVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'mItemVideoView'", IjkVideoView.class);
    target.mItemContentLayout = Utils.findRequiredViewAsType(source, R.id.item_content_layout, "field 'mItemContentLayout'", ViewGroup.class);
    target.mItemAllContentLayout = Utils.findRequiredViewAsType(source, R.id.item_all_content_layout, "field 'mItemAllContentLayout'", ViewGroup.class);
    target.mItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.item_bottom_layout, "field 'mItemBottomLayout'", LinearLayout.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", ExpandableTextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    // Clickable views are first found untyped so the same View can be cast into the target field
    // and also carry the listener; the description string names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.item_focus_button, "field 'mItemFocusButton' and method 'onViewClicked'");
    target.mItemFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mItemFocusButton'", TextView.class);
    itemFocusButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap reaches onViewClicked once; the tapped view is passed
    // on so the target can tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'mItemCity'", TextView.class);
    target.mItemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'mItemArea'", TextView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    // Stored as a plain View, so no cast or type check is done.
    target.mAlphaView = Utils.findRequiredView(source, R.id.alpha_view, "field 'mAlphaView'");
    target.mItemBlackTitleLayout = Utils.findRequiredViewAsType(source, R.id.item_black_title_layout, "field 'mItemBlackTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_go_comment, "field 'mItemGoComment' and method 'onViewClicked'");
    target.mItemGoComment = Utils.castView(view, R.id.item_go_comment, "field 'mItemGoComment'", DrawableCenterTextView.class);
    itemGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemCommentsIc = Utils.findRequiredViewAsType(source, R.id.item_comments_ic, "field 'mItemCommentsIc'", ImageView.class);
    target.mItemCommentsCounts = Utils.findRequiredViewAsType(source, R.id.item_comments_counts, "field 'mItemCommentsCounts'", TextView.class);
    target.mItemHeartIc = Utils.findRequiredViewAsType(source, R.id.item_heart_ic, "field 'mItemHeartIc'", ImageView.class);
    target.mItemHeartCounts = Utils.findRequiredViewAsType(source, R.id.item_heart_counts, "field 'mItemHeartCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_shopping, "field 'mShppingView' and method 'onViewClicked'");
    target.mShppingView = Utils.castView(view, R.id.item_shopping, "field 'mShppingView'", ImageView.class);
    shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SuggestGoodsView inflates and binds its own children in its constructor, so here it is only
    // looked up.
    target.mSuggestGoodsView = Utils.findRequiredViewAsType(source, R.id.item_suggest_goods, "field 'mSuggestGoodsView'", SuggestGoodsView.class);
    target.mItemAvator = Utils.findRequiredViewAsType(source, R.id.item_avator, "field 'mItemAvator'", CircleImageView.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.item_city_layout, "field 'mCityLayout'", LinearLayout.class);
    target.mItemTagsList = Utils.findRequiredViewAsType(source, R.id.item_tags_list, "field 'mItemTagsList'", RecyclerView.class);
    target.mItemPlusMark = Utils.findRequiredViewAsType(source, R.id.item_plus_mark, "field 'mItemPlusMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_black_back, "field 'mTitleBlackBack' and method 'onViewClicked'");
    target.mTitleBlackBack = Utils.castView(view, R.id.title_black_back, "field 'mTitleBlackBack'", ImageView.class);
    titleBlackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_black_right, "field 'mTitleBlackRight' and method 'onViewClicked'");
    target.mTitleBlackRight = Utils.castView(view, R.id.title_black_right, "field 'mTitleBlackRight'", TipsImageView.class);
    titleBlackRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comments_layout, "field 'mItemCommentsLayout' and method 'onViewClicked'");
    target.mItemCommentsLayout = Utils.castView(view, R.id.item_comments_layout, "field 'mItemCommentsLayout'", TouchAnimeConstraintLayout.class);
    itemCommentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_heart_layout, "field 'mItemHeartLayout' and method 'onViewClicked'");
    target.mItemHeartLayout = Utils.castView(view, R.id.item_heart_layout, "field 'mItemHeartLayout'", TouchAnimeConstraintLayout.class);
    itemHeartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemCollectIc = Utils.findRequiredViewAsType(source, R.id.item_collect_ic, "field 'mItemCollectIc'", ImageView.class);
    target.mItemCollectCounts = Utils.findRequiredViewAsType(source, R.id.item_collect_counts, "field 'mItemCollectCounts'", TextView.class);
    target.mItemExpandBglayout = Utils.findRequiredView(source, R.id.item_expand_bg_layout, "field 'mItemExpandBglayout'");
    target.mHeartAnimationView = Utils.findRequiredViewAsType(source, R.id.item_anim_heart, "field 'mHeartAnimationView'", LottieAnimationView.class);
    // This layout only forwards clicks and has no field on the target, so the local reference is
    // all that unbind has to reach it.
    view = Utils.findRequiredView(source, R.id.item_collect_layout, "method 'onViewClicked'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls every field the constructor set, so the target no longer references the layout's
    // views.
    target.mItemVideoView = null;
    target.mItemContentLayout = null;
    target.mItemAllContentLayout = null;
    target.mItemBottomLayout = null;
    target.mItemContent = null;
    target.mItemName = null;
    target.mItemTime = null;
    target.mItemFocusButton = null;
    target.mItemCity = null;
    target.mItemArea = null;
    target.mItemTitle = null;
    target.mAlphaView = null;
    target.mItemBlackTitleLayout = null;
    target.mItemGoComment = null;
    target.mItemCommentsIc = null;
    target.mItemCommentsCounts = null;
    target.mItemHeartIc = null;
    target.mItemHeartCounts = null;
    target.mShppingView = null;
    target.mSuggestGoodsView = null;
    target.mItemAvator = null;
    target.mCityLayout = null;
    target.mItemTagsList = null;
    target.mItemPlusMark = null;
    target.mTitleBlackBack = null;
    target.mTitleBlackRight = null;
    target.mItemCommentsLayout = null;
    target.mItemHeartLayout = null;
    target.mItemCollectIc = null;
    target.mItemCollectCounts = null;
    target.mItemExpandBglayout = null;
    target.mHeartAnimationView = null;

    // Each anonymous listener captures target, so a view kept alive elsewhere would keep the
    // target reachable unless its listener is removed before the reference is dropped.
    itemFocusButtonView.setOnClickListener(null);
    itemFocusButtonView = null;
    itemGoCommentView.setOnClickListener(null);
    itemGoCommentView = null;
    shoppingView.setOnClickListener(null);
    shoppingView = null;
    titleBlackBackView.setOnClickListener(null);
    titleBlackBackView = null;
    titleBlackRightView.setOnClickListener(null);
    titleBlackRightView = null;
    itemCommentsLayoutView.setOnClickListener(null);
    itemCommentsLayoutView = null;
    itemHeartLayoutView.setOnClickListener(null);
    itemHeartLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;

    // Cleared last, so a second unbind hits the null check above.
    this.target = null;
  }
}
