/*
 * ButterKnife binding that finds the progress bar and label inside the source view by id and
 * assigns them to the target, throwing if either is missing or mistyped. unbind nulls both fields
 * and the target.
 */
package view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mylibrary.R;

public class MyLoadingFragment_ViewBinding<T extends MyLoadingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLoadingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ContentLoadingProgressBar.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; the target is dropped at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingView = null;
    target.mLoadingText = null;

    this.target = null;
  }
}
