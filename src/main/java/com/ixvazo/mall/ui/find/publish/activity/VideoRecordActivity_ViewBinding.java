/*
 * Binds the views of the video recording layout to fields of a VideoRecordActivity and forwards
 * clicks on six of them, such as the torch, camera-switch and next-step controls, to the
 * activity's onViewClicked. The constructor looks each id up under source, casts the view to its
 * field's type and stores it. Clickable views are also kept privately, with a debouncing listener
 * attached. Most bound views, including the video preview, record button, beauty panel and
 * progress display, get a field only. unbind must follow the constructor exactly once, undoing all
 * of this; a repeat call throws IllegalStateException.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.find.publish.beautyseting.BeautySettingPannel;
import com.ixvazo.mall.ui.find.publish.view.ComposeRecordBtn;
import com.ixvazo.mall.ui.find.publish.view.PhotoConfirmView;
import com.ixvazo.mall.ui.find.publish.view.RecordProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoRecordActivity_ViewBinding<T extends VideoRecordActivity> implements Unbinder {
  /**
   * Activity receiving the fields; null after unbind, which doubles as the already-cleared marker.
   */
  protected T target;

  /**
   * Private copies of the six clickable views, needed only so unbind can detach their listeners;
   * each of them also has a matching activity field in this binding.
   */
  private View view2131296373;

  private View view2131296372;

  private View view2131296365;

  private View view2131296343;

  private View view2131297465;

  private View view2131296910;

  /**
   * Must be called on the UI thread. Each lookup is required, so a missing id throws at once with
   * the quoted field description, and a widget of a class other than the field type fails the
   * cast.
   */
  @UiThread
  public VideoRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The preview surface is typed as the imported TXCloudVideoView, so the layout must declare
    // that class or a subclass of it for the cast to succeed.
    target.mRecordVideoView = Utils.findRequiredViewAsType(source, R.id.record_video_view, "field 'mRecordVideoView'", TXCloudVideoView.class);
    target.mComposeRecordBtn = Utils.findRequiredViewAsType(source, R.id.compose_record_btn, "field 'mComposeRecordBtn'", ComposeRecordBtn.class);
    view = Utils.findRequiredView(source, R.id.btn_torch, "field 'mBtnTorch' and method 'onViewClicked'");
    target.mBtnTorch = Utils.castView(view, R.id.btn_torch, "field 'mBtnTorch'", ImageView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'mBtnSwitchCamera' and method 'onViewClicked'");
    target.mBtnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'mBtnSwitchCamera'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordLeftPanel = Utils.findRequiredViewAsType(source, R.id.record_left_panel, "field 'mRecordLeftPanel'", LinearLayout.class);
    // The delete-last-part button shares the single onViewClicked entry point with the other five
    // controls, so the activity tells it apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_delete_last_part, "field 'mBtnDeleteLastPart' and method 'onViewClicked'");
    target.mBtnDeleteLastPart = Utils.castView(view, R.id.btn_delete_last_part, "field 'mBtnDeleteLastPart'", ImageView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordRightPanel = Utils.findRequiredViewAsType(source, R.id.record_right_panel, "field 'mRecordRightPanel'", RelativeLayout.class);
    target.mLayoutRecordBtns = Utils.findRequiredViewAsType(source, R.id.layout_record_btns, "field 'mLayoutRecordBtns'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", FrameLayout.class);
    // The beauty container is both a field and a click target, so taps on the container itself
    // also reach onViewClicked; the beauty panel is bound next without a listener.
    view = Utils.findRequiredView(source, R.id.layout_beauty_container, "field 'mLayoutBeautyContainer' and method 'onViewClicked'");
    target.mLayoutBeautyContainer = Utils.castView(view, R.id.layout_beauty_container, "field 'mLayoutBeautyContainer'", RelativeLayout.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBeautyPannel = Utils.findRequiredViewAsType(source, R.id.beauty_pannel, "field 'mBeautyPannel'", BeautySettingPannel.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMask'", FrameLayout.class);
    // Bound as a plain View through findRequiredView, so any widget class in the layout is
    // accepted here.
    target.mViewRecordModeInstruction = Utils.findRequiredView(source, R.id.view_record_mode_instruction, "field 'mViewRecordModeInstruction'");
    target.mTextTakePhoto = Utils.findRequiredViewAsType(source, R.id.text_take_photo, "field 'mTextTakePhoto'", TextView.class);
    target.mTextClickShot = Utils.findRequiredViewAsType(source, R.id.text_click_shot, "field 'mTextClickShot'", TextView.class);
    target.mTextTouchShot = Utils.findRequiredViewAsType(source, R.id.text_touch_shot, "field 'mTextTouchShot'", TextView.class);
    target.mLayoutRecordModeSelector = Utils.findRequiredViewAsType(source, R.id.layout_record_mode_selector, "field 'mLayoutRecordModeSelector'", LinearLayout.class);
    target.mRecordProgressView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'mRecordProgressView'", RecordProgressView.class);
    target.mProgressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mProgressTime'", TextView.class);
    target.mPhotoConfirm = Utils.findRequiredViewAsType(source, R.id.photo_confirm, "field 'mPhotoConfirm'", PhotoConfirmView.class);
  }

  /**
   * Nulls all twenty-two fields, then detaches and drops the six listener views, and clears target
   * last so the guard stays meaningful until unbind completes.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordVideoView = null;
    target.mComposeRecordBtn = null;
    target.mBtnTorch = null;
    target.mBtnSwitchCamera = null;
    target.mRecordLeftPanel = null;
    target.mBtnDeleteLastPart = null;
    target.mRecordRightPanel = null;
    target.mLayoutRecordBtns = null;
    target.mBackLl = null;
    target.mTvNextStep = null;
    target.mLayoutTop = null;
    target.mLayoutBeautyContainer = null;
    target.mBeautyPannel = null;
    target.mMask = null;
    target.mViewRecordModeInstruction = null;
    target.mTextTakePhoto = null;
    target.mTextClickShot = null;
    target.mTextTouchShot = null;
    target.mLayoutRecordModeSelector = null;
    target.mRecordProgressView = null;
    target.mProgressTime = null;
    target.mPhotoConfirm = null;

    // Detaching matters because each anonymous listener holds target; a view still carrying one
    // would keep the activity reachable after unbind.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    // Cleared last: from here on this binding holds no reference to the activity.
    this.target = null;
  }
}
