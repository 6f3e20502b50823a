/*
 * Connects a FindVideoDetailActivity to the views of its inflated layout and later breaks that
 * connection. The constructor looks up each required view in source by id, casts it to the field's
 * declared type and stores it on the target. Eight of those views also get a debouncing click
 * listener that forwards to the target's onViewClicked, and they are kept in fields of this class
 * so unbind can detach the listeners. unbind may run only once per instance, after construction;
 * it nulls every bound field, clears the listeners and drops the target.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ixvazo.mall.ui.find.main.view.SuggestGoodsView;
import com.ixvazo.mall.widget.DrawableCenterTextView;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;

import view.CircleImageView;
import view.TipsImageView;

public class FindVideoDetailActivity_ViewBinding<T extends FindVideoDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; held until unbind so its fields can be cleared, and null
   * afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Click-bound views are kept here, apart from the target's typed fields, because unbind must
   * reach them to remove their listeners; mItemCollectLayoutView has no matching target field at
   * all.
   */
  private View mItemFocusButtonView;

  private View mItemGoCommentView;

  private View mItemShoppingView;

  private View mTitleBlackBackView;

  private View mTitleBlackRightView;

  private View mItemCommentsLayoutView;

  private View mItemHeartLayoutView;

  private View mItemCollectLayoutView;

  /**
   * Every lookup is required: if an id is missing from source or the view has a different type,
   * ButterKnife throws an IllegalStateException that quotes the field or method description, and
   * binding stops at that view.
   */
  @UiThread
  public FindVideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'mItemVideoView'", IjkVideoView.class);
    target.mItemContentLayout = Utils.findRequiredViewAsType(source, R.id.item_content_layout, "field 'mItemContentLayout'", LinearLayout.class);
    target.mItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.item_bottom_layout, "field 'mItemBottomLayout'", LinearLayout.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", ExpandableTextView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    // Views with a click handler are first fetched untyped so the same View can be cast into the
    // field, saved for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.item_focus_button, "field 'mItemFocusButton' and method 'onViewClicked'");
    target.mItemFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mItemFocusButton'", TextView.class);
    mItemFocusButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on; all
    // eight handlers call the same onViewClicked, so the view passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'mItemCity'", TextView.class);
    target.mItemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'mItemArea'", TextView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    // mAlphaView and mItemExpandBglayout are bound as plain View, so no cast is applied.
    target.mAlphaView = Utils.findRequiredView(source, R.id.alpha_view, "field 'mAlphaView'");
    target.mItemBlackTitleLayout = Utils.findRequiredViewAsType(source, R.id.item_black_title_layout, "field 'mItemBlackTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_go_comment, "field 'mItemGoComment' and method 'onViewClicked'");
    target.mItemGoComment = Utils.castView(view, R.id.item_go_comment, "field 'mItemGoComment'", DrawableCenterTextView.class);
    mItemGoCommentView = view;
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
    mItemShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuggestGoodsView = Utils.findRequiredViewAsType(source, R.id.item_suggest_goods, "field 'mSuggestGoodsView'", SuggestGoodsView.class);
    target.mItemAvator = Utils.findRequiredViewAsType(source, R.id.item_avator, "field 'mItemAvator'", CircleImageView.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.item_city_layout, "field 'mCityLayout'", LinearLayout.class);
    target.mItemTagsList = Utils.findRequiredViewAsType(source, R.id.item_tags_list, "field 'mItemTagsList'", RecyclerView.class);
    target.mItemPlusMark = Utils.findRequiredViewAsType(source, R.id.item_plus_mark, "field 'mItemPlusMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_black_back, "field 'mTitleBlackBack' and method 'onViewClicked'");
    target.mTitleBlackBack = Utils.castView(view, R.id.title_black_back, "field 'mTitleBlackBack'", ImageView.class);
    mTitleBlackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_black_right, "field 'mTitleBlackRight' and method 'onViewClicked'");
    // The cast to TipsImageView means a layout element of another type fails here at bind time
    // rather than at first use.
    target.mTitleBlackRight = Utils.castView(view, R.id.title_black_right, "field 'mTitleBlackRight'", TipsImageView.class);
    mTitleBlackRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comments_layout, "field 'mItemCommentsLayout' and method 'onViewClicked'");
    target.mItemCommentsLayout = Utils.castView(view, R.id.item_comments_layout, "field 'mItemCommentsLayout'", TouchAnimeConstraintLayout.class);
    mItemCommentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_heart_layout, "field 'mItemHeartLayout' and method 'onViewClicked'");
    target.mItemHeartLayout = Utils.castView(view, R.id.item_heart_layout, "field 'mItemHeartLayout'", TouchAnimeConstraintLayout.class);
    mItemHeartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mItemCollectIc = Utils.findRequiredViewAsType(source, R.id.item_collect_ic, "field 'mItemCollectIc'", ImageView.class);
    target.mItemCollectCounts = Utils.findRequiredViewAsType(source, R.id.item_collect_counts, "field 'mItemCollectCounts'", TextView.class);
    target.mHeartAnimationView = Utils.findRequiredViewAsType(source, R.id.item_anim_heart, "field 'mHeartAnimationView'", LottieAnimationView.class);
    target.mItemExpandBglayout = Utils.findRequiredView(source, R.id.item_expand_bg_layout, "field 'mItemExpandBglayout'");
    // The collect layout has only a click handler and no target field, so its description names
    // just the method and mItemCollectLayoutView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.item_collect_layout, "method 'onViewClicked'");
    mItemCollectLayoutView = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's fields lets the views and their hierarchy be collected even if the
    // activity object outlives its layout.
    target.mItemVideoView = null;
    target.mItemContentLayout = null;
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
    target.mHeartAnimationView = null;
    target.mItemExpandBglayout = null;

    // Removing each listener drops the anonymous listener's reference to target, then the saved
    // view itself is released.
    mItemFocusButtonView.setOnClickListener(null);
    mItemFocusButtonView = null;
    mItemGoCommentView.setOnClickListener(null);
    mItemGoCommentView = null;
    mItemShoppingView.setOnClickListener(null);
    mItemShoppingView = null;
    mTitleBlackBackView.setOnClickListener(null);
    mTitleBlackBackView = null;
    mTitleBlackRightView.setOnClickListener(null);
    mTitleBlackRightView = null;
    mItemCommentsLayoutView.setOnClickListener(null);
    mItemCommentsLayoutView = null;
    mItemHeartLayoutView.setOnClickListener(null);
    mItemHeartLayoutView = null;
    mItemCollectLayoutView.setOnClickListener(null);
    mItemCollectLayoutView = null;

    // Cleared last, so the earlier steps could use the local copy and any later unbind hits the
    // null check.
    this.target = null;
  }
}
