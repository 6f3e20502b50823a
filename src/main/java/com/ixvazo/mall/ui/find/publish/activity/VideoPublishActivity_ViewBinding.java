/*
 * Binds the views of the video publish layout to fields of a VideoPublishActivity and sends clicks
 * on eight of them to the activity's one onViewClicked method. The constructor finds each view by
 * id under source, casts it to the field's widget type and assigns it to the target. For each
 * clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * reverses this once: it nulls every bound field, detaches all eight listeners and drops the
 * target, and any later call throws IllegalStateException.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.DrawableCenterTextView;
import com.ixvazo.mall.widget.ResizeImageView;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class VideoPublishActivity_ViewBinding<T extends VideoPublishActivity> implements Unbinder {
  /**
   * The activity being filled in; set by the constructor and nulled at the end of unbind, which is
   * how unbind recognises that it has already run.
   */
  protected T target;

  /**
   * Each of these private view fields holds one view that got a click listener, so unbind can
   * detach it; for the label, video-preview and add-layout views it is the only reference, since
   * the activity gets no field for them.
   */
  private View view2131296635;

  private View view2131296637;

  private View view2131296636;

  private View view2131296646;

  private View view2131296648;

  private View view2131296647;

  private View view2131296652;

  private View view2131296631;

  /**
   * Must run on the UI thread. Every lookup is required: if source lacks an id, the library throws
   * with the quoted description in its message, so this layout and these ids have to change
   * together.
   */
  @UiThread
  public VideoPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so the same found instance can be cast into
    // the field, saved and given a listener.
    View view;
    // Clickable views are found untyped first and cast separately, because the untyped view is
    // what gets stored and listened to; non-clickable views use the combined
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.img_publish_back, "field 'mImgPublishBack' and method 'onViewClicked'");
    target.mImgPublishBack = Utils.castView(view, R.id.img_publish_back, "field 'mImgPublishBack'", ImageView.class);
    view2131296635 = view;
    // Every listener forwards to the same onViewClicked with the tapped view, so the activity must
    // branch on that view's id; the debouncing base class drops quick repeat clicks instead of
    // delivering each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish_commit, "field 'mImgPublishCommit' and method 'onViewClicked'");
    // The commit control is a TouchAnimeTextView, not an ImageView; the cast fails at bind time if
    // the layout uses another widget class.
    target.mImgPublishCommit = Utils.castView(view, R.id.img_publish_commit, "field 'mImgPublishCommit'", TouchAnimeTextView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPublishEditTitle = Utils.findRequiredViewAsType(source, R.id.img_publish_edit_title, "field 'mImgPublishEditTitle'", EditText.class);
    target.mImgPublishEditContent = Utils.findRequiredViewAsType(source, R.id.img_publish_edit_content, "field 'mImgPublishEditContent'", EditText.class);
    target.mImgPublishAddressImg = Utils.findRequiredViewAsType(source, R.id.img_publish_address_img, "field 'mImgPublishAddressImg'", ImageView.class);
    target.mImgPublishAddressArrow = Utils.findRequiredViewAsType(source, R.id.img_publish_address_arrow, "field 'mImgPublishAddressArrow'", ImageView.class);
    target.mImgPublishThumbnail = Utils.findRequiredViewAsType(source, R.id.img_publish_thumbnail, "field 'mImgPublishThumbnail'", ImageView.class);
    target.mImgPublishAddImg = Utils.findRequiredViewAsType(source, R.id.img_publish_add_img, "field 'mImgPublishAddImg'", DrawableCenterTextView.class);
    target.mImgPublishCover = Utils.findRequiredViewAsType(source, R.id.img_publish_cover, "field 'mImgPublishCover'", ResizeImageView.class);
    view = Utils.findRequiredView(source, R.id.img_publish_cancel, "field 'mImgPublishCancel' and method 'onViewClicked'");
    target.mImgPublishCancel = Utils.castView(view, R.id.img_publish_cancel, "field 'mImgPublishCancel'", FrameLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPublishCoverText = Utils.findRequiredViewAsType(source, R.id.img_publish_cover_text, "field 'mImgPublishCoverText'", TextView.class);
    target.mImgPublishAddress = Utils.findRequiredViewAsType(source, R.id.img_publish_address, "field 'mImgPublishAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_publish_select_address, "field 'mImgPublishSelectAddress' and method 'onViewClicked'");
    target.mImgPublishSelectAddress = Utils.castView(view, R.id.img_publish_select_address, "field 'mImgPublishSelectAddress'", ConstraintLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPublishLabelTips = Utils.findRequiredViewAsType(source, R.id.img_publish_label_tips, "field 'mImgPublishLabelTips'", TextView.class);
    target.mImgPublishLabelRv = Utils.findRequiredViewAsType(source, R.id.img_publish_label_rv, "field 'mImgPublishLabelRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_publish_select_shop, "field 'mImgPublishSelectShop' and method 'onViewClicked'");
    target.mImgPublishSelectShop = Utils.castView(view, R.id.img_publish_select_shop, "field 'mImgPublishSelectShop'", ConstraintLayout.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPublishShopLl = Utils.findRequiredViewAsType(source, R.id.img_publish_shop_ll, "field 'mImgPublishShopLl'", LinearLayout.class);
    // mViewLine is kept as a plain View, so no cast and no type check happen for it.
    target.mViewLine = Utils.findRequiredView(source, R.id.img_publish_select_shop_line, "field 'mViewLine'");
    // The label selector is bound only for its click: the description names just the method and no
    // target field is assigned.
    view = Utils.findRequiredView(source, R.id.img_publish_select_label, "method 'onViewClicked'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish_video_pre, "method 'onViewClicked'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish_add_layout, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears what the constructor set up: fields first, listeners next and the target last, so the
   * null check stays valid until the very end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, before it could call
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPublishBack = null;
    target.mImgPublishCommit = null;
    target.mImgPublishEditTitle = null;
    target.mImgPublishEditContent = null;
    target.mImgPublishAddressImg = null;
    target.mImgPublishAddressArrow = null;
    target.mImgPublishThumbnail = null;
    target.mImgPublishAddImg = null;
    target.mImgPublishCover = null;
    target.mImgPublishCancel = null;
    target.mImgPublishCoverText = null;
    target.mImgPublishAddress = null;
    target.mImgPublishSelectAddress = null;
    target.mImgPublishLabelTips = null;
    target.mImgPublishLabelRv = null;
    target.mImgPublishSelectShop = null;
    target.mImgPublishShopLl = null;
    target.mViewLine = null;

    // Removing each listener matters because the anonymous listeners capture target; while one
    // stays attached, the view keeps the activity reachable.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;

    this.target = null;
  }
}
