/*
 * ButterKnife binding whose constructor looks up four required child views of the source view by
 * id and stores them in the target's fields. Each lookup fails if the view is absent or of the
 * wrong type. unbind clears those fields and the stored target.
 */
package view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mylibrary.R;

public class MyEmptyView_ViewBinding<T extends MyEmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public MyEmptyView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when this id is missing or its
    // view has another type.
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mEmptyTxt'", TextView.class);
    target.mEmptyJump = Utils.findRequiredViewAsType(source, R.id.empty_jump, "field 'mEmptyJump'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyImg = null;
    target.mEmptyTxt = null;
    target.mEmptyJump = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
