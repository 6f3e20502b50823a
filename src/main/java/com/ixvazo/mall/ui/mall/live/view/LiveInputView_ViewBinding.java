/*
 * Wires LiveInputView to its layout. The constructor finds three required children under source
 * and stores each in the target's fields. A tap on any of them calls target.onViewClicked with the
 * tapped view, so that method must tell the three apart by the view it receives. Each clickable
 * view is also kept in a private field so that unbind() can detach the listeners before dropping
 * the target, and unbind() may run only once.
 */
package com.ixvazo.mall.ui.mall.live.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;

public class LiveInputView_ViewBinding<T extends LiveInputView> implements Unbinder {
  protected T target;

  /**
   * These three View fields hold the clickable views only so that unbind() can remove their
   * listeners. They are non-null from construction until unbind().
   */
  private View view2131296941;

  private View view2131296940;

  private View view2131296942;

  @UiThread
  public LiveInputView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView then
    // checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.live_input_text, "field 'mLiveInputText' and method 'onViewClicked'");
    target.mLiveInputText = Utils.castView(view, R.id.live_input_text, "field 'mLiveInputText'", TextView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_input_liwu, "field 'mLiveInputLiwu' and method 'onViewClicked'");
    target.mLiveInputLiwu = Utils.castView(view, R.id.live_input_liwu, "field 'mLiveInputLiwu'", ImageView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_input_share, "field 'mLiveInputShare' and method 'onViewClicked'");
    target.mLiveInputShare = Utils.castView(view, R.id.live_input_share, "field 'mLiveInputShare'", ImageView.class);
    view2131296942 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveInputText = null;
    target.mLiveInputLiwu = null;
    target.mLiveInputShare = null;

    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;

    this.target = null;
  }
}
