/*
 * Connects a VideoCutterActivity to its layout. Seven required views are looked up by id and
 * written into the target's fields, and the rotate, next and back views get debounced click
 * listeners. All three listeners call the one target.onViewClicked, which has to branch on the
 * view's id. unbind clears the seven fields, detaches the three listeners and drops the target. A
 * failed lookup in the constructor throws before any later field is set.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.find.publish.cuttervideo.TCVideoEditView;

/**
 * ButterKnife binding: fills the cutter views and sends back, next and rotate clicks to onViewClicked.
 */
public class VideoCutterActivity_ViewBinding<T extends VideoCutterActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here so unbind can remove their listeners without reading
   * the target's fields.
   */
  private View viewBtnRotate;

  private View viewBtnNext;

  private View viewBtnBack;

  @UiThread
  public VideoCutterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutPalyer = Utils.findRequiredViewAsType(source, R.id.layout_palyer, "field 'mLayoutPalyer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'mBtnRotate' and method 'onViewClicked'");
    target.mBtnRotate = Utils.castView(view, R.id.btn_rotate, "field 'mBtnRotate'", ImageView.class);
    viewBtnRotate = view;
    // DebouncingOnClickListener drops a second click that lands in the same burst as the first, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType casts to the custom TCVideoEditView, so the layout must declare that
    // class for this id or binding fails here.
    target.mVideoEditView = Utils.findRequiredViewAsType(source, R.id.video_edit_view, "field 'mVideoEditView'", TCVideoEditView.class);
    target.mTvChooseDuration = Utils.findRequiredViewAsType(source, R.id.tv_choose_duration, "field 'mTvChooseDuration'", TextView.class);
    target.mVideoCutterRl = Utils.findRequiredViewAsType(source, R.id.video_cutter_rl, "field 'mVideoCutterRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    viewBtnBack = view;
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
    // Guards against a double unbind. this.target is cleared last, so a throw here means every
    // field was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutPalyer = null;
    target.mBtnRotate = null;
    target.mBtnNext = null;
    target.mVideoEditView = null;
    target.mTvChooseDuration = null;
    target.mVideoCutterRl = null;
    target.mBtnBack = null;

    // Each listener holds the target through its closure, so detaching all three lets the activity
    // be collected even if the views outlive it.
    viewBtnRotate.setOnClickListener(null);
    viewBtnRotate = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}
