/*
 * Looks up every view the image publish screen needs in the given source view and stores each in
 * the matching field of the target activity. Clicks on five of them (back, commit, address picker,
 * shop picker, label picker) go to the target's single onViewClicked handler. The constructor must
 * run on the UI thread once the layout is inflated. unbind reverses it by nulling the target's
 * fields, detaching the listeners and dropping the target, after which a second unbind throws.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.TouchAnimeTextView;

public class ImgPublishActivity_ViewBinding<T extends ImgPublishActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled; the label picker has no target field, so its
   * entry here is its only reference.
   */
  private View viewImgPublishBack;

  private View viewImgPublishCommit;

  private View viewImgPublishSelectAddress;

  private View viewImgPublishSelectShop;

  private View viewImgPublishSelectLabel;

  @UiThread
  public ImgPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout, and the quoted text
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_publish_back, "field 'mImgPublishBack' and method 'onViewClicked'");
    target.mImgPublishBack = Utils.castView(view, R.id.img_publish_back, "field 'mImgPublishBack'", ImageView.class);
    viewImgPublishBack = view;
    // The debouncing listener drops a repeat click that arrives before it resets on the main
    // thread, so a quick double tap on back or commit reaches onViewClicked once; the handler
    // tells the five views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish_commit, "field 'mImgPublishCommit' and method 'onViewClicked'");
    target.mImgPublishCommit = Utils.castView(view, R.id.img_publish_commit, "field 'mImgPublishCommit'", TouchAnimeTextView.class);
    viewImgPublishCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, so a wrong widget type
    // in the layout fails here rather than on first use.
    target.mImgPublishEditTitle = Utils.findRequiredViewAsType(source, R.id.img_publish_edit_title, "field 'mImgPublishEditTitle'", EditText.class);
    target.mImgPublishEditContent = Utils.findRequiredViewAsType(source, R.id.img_publish_edit_content, "field 'mImgPublishEditContent'", EditText.class);
    target.mImgPublishRv = Utils.findRequiredViewAsType(source, R.id.img_publish_rv, "field 'mImgPublishRv'", RecyclerView.class);
    target.mImgPublishAddressImg = Utils.findRequiredViewAsType(source, R.id.img_publish_address_img, "field 'mImgPublishAddressImg'", ImageView.class);
    target.mImgPublishAddressArrow = Utils.findRequiredViewAsType(source, R.id.img_publish_address_arrow, "field 'mImgPublishAddressArrow'", ImageView.class);
    target.mImgPublishAddress = Utils.findRequiredViewAsType(source, R.id.img_publish_address, "field 'mImgPublishAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_publish_select_address, "field 'mImgPublishSelectAddress' and method 'onViewClicked'");
    target.mImgPublishSelectAddress = Utils.castView(view, R.id.img_publish_select_address, "field 'mImgPublishSelectAddress'", ConstraintLayout.class);
    viewImgPublishSelectAddress = view;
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
    viewImgPublishSelectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPublishShopLl = Utils.findRequiredViewAsType(source, R.id.img_publish_shop_ll, "field 'mImgPublishShopLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.mViewLine = Utils.findRequiredView(source, R.id.img_publish_select_shop_line, "field 'mViewLine'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.img_publish_scrollview, "field 'mScrollView'", ScrollView.class);
    // Only a listener is attached for the label picker, since the target has no field for it.
    view = Utils.findRequiredView(source, R.id.img_publish_select_label, "method 'onViewClicked'");
    viewImgPublishSelectLabel = view;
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
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // fields and views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPublishBack = null;
    target.mImgPublishCommit = null;
    target.mImgPublishEditTitle = null;
    target.mImgPublishEditContent = null;
    target.mImgPublishRv = null;
    target.mImgPublishAddressImg = null;
    target.mImgPublishAddressArrow = null;
    target.mImgPublishAddress = null;
    target.mImgPublishSelectAddress = null;
    target.mImgPublishLabelTips = null;
    target.mImgPublishLabelRv = null;
    target.mImgPublishSelectShop = null;
    target.mImgPublishShopLl = null;
    target.mViewLine = null;
    target.mScrollView = null;

    // Replacing each listener with null drops the anonymous listener, and with it the view's
    // reference to the target activity.
    viewImgPublishBack.setOnClickListener(null);
    viewImgPublishBack = null;
    viewImgPublishCommit.setOnClickListener(null);
    viewImgPublishCommit = null;
    viewImgPublishSelectAddress.setOnClickListener(null);
    viewImgPublishSelectAddress = null;
    viewImgPublishSelectShop.setOnClickListener(null);
    viewImgPublishSelectShop = null;
    viewImgPublishSelectLabel.setOnClickListener(null);
    viewImgPublishSelectLabel = null;

    this.target = null;
  }
}
