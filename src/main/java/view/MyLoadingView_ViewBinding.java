/*
 * ButterKnife binding for MyLoadingView whose constructor finds the Lottie animation and its
 * container in the source view by id and stores them on the target, throwing if either is missing
 * or mistyped. unbind nulls both fields and drops the target.
 */
package view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvazo.mylibrary.R;

public class MyLoadingView_ViewBinding<T extends MyLoadingView> implements Unbinder {
  protected T target;

  @UiThread
  public MyLoadingView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LottieAnimationView.class);
    target.mLoadingViewLayout = Utils.findRequiredViewAsType(source, R.id.item_loading_layout, "field 'mLoadingViewLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingView = null;
    target.mLoadingViewLayout = null;

    this.target = null;
  }
}
