package com.ixvazo.mall.ui.find.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvazo.mall.R;

import view.CircleImageView;
import view.ToolBarTitleView;

/**
 * Binds the fragment's fields and routes all four clickable rows to onViewClicked.
 */
public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these keeps one clickable row so that unbind can remove its listener.
   */
  private View view2131297032;

  private View view2131297024;

  private View view2131297022;

  private View view2131297026;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToobarTitleView = Utils.findRequiredViewAsType(source, R.id.toobar_title_view, "field 'mToobarTitleView'", ToolBarTitleView.class);
    target.mMessageNoticeCount = Utils.findRequiredViewAsType(source, R.id.message_notice_count, "field 'mMessageNoticeCount'", TextView.class);
    // One lookup serves both the field and the click method. The cast checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.message_notice, "field 'mMessageNotice' and method 'onViewClicked'");
    target.mMessageNotice = Utils.castView(view, R.id.message_notice, "field 'mMessageNotice'", RelativeLayout.class);
    view2131297032 = view;
    // The debouncing listener ignores further clicks on bound views until the current one is
    // handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageFabulousCount = Utils.findRequiredViewAsType(source, R.id.message_fabulous_count, "field 'mMessageFabulousCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_fabulous, "field 'mMessageFabulous' and method 'onViewClicked'");
    target.mMessageFabulous = Utils.castView(view, R.id.message_fabulous, "field 'mMessageFabulous'", RelativeLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageCommentCount = Utils.findRequiredViewAsType(source, R.id.message_comment_count, "field 'mMessageCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_comment, "field 'mMessageComment' and method 'onViewClicked'");
    target.mMessageComment = Utils.castView(view, R.id.message_comment, "field 'mMessageComment'", RelativeLayout.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMessageHelpImg = Utils.findRequiredViewAsType(source, R.id.message_help_img, "field 'mMessageHelpImg'", CircleImageView.class);
    target.mMessageHelpName = Utils.findRequiredViewAsType(source, R.id.message_help_name, "field 'mMessageHelpName'", TextView.class);
    target.mMessageHelpMsg = Utils.findRequiredViewAsType(source, R.id.message_help_msg, "field 'mMessageHelpMsg'", TextView.class);
    target.mMessageHelpTime = Utils.findRequiredViewAsType(source, R.id.message_help_time, "field 'mMessageHelpTime'", TextView.class);
    target.mMessageHelpNew = Utils.findRequiredView(source, R.id.message_help_new, "field 'mMessageHelpNew'");
    view = Utils.findRequiredView(source, R.id.message_help, "field 'mMessageHelp' and method 'onViewClicked'");
    target.mMessageHelp = Utils.castView(view, R.id.message_help, "field 'mMessageHelp'", ConstraintLayout.class);
    view2131297026 = view;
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
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToobarTitleView = null;
    target.mMessageNoticeCount = null;
    target.mMessageNotice = null;
    target.mMessageFabulousCount = null;
    target.mMessageFabulous = null;
    target.mMessageCommentCount = null;
    target.mMessageComment = null;
    target.mRefreshLayout = null;
    target.mMessageHelpImg = null;
    target.mMessageHelpName = null;
    target.mMessageHelpMsg = null;
    target.mMessageHelpTime = null;
    target.mMessageHelpNew = null;
    target.mMessageHelp = null;

    // Listeners are removed so the rows no longer reference the fragment after unbinding.
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;

    // Cleared last, which marks these bindings as released.
    this.target = null;
  }
}
