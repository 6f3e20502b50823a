/*
 * ButterKnife binding whose constructor looks up the toolbar's back icon, right image, right text,
 * title, toolbar and divider line in the source view by id and stores them on the target. Every
 * lookup is required and throws if its view is absent. unbind nulls each field and then the
 * target.
 */
package view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvazo.mylibrary.R;

public class ToolBarTitleView_ViewBinding<T extends ToolBarTitleView> implements Unbinder {
  protected T target;

  @UiThread
  public ToolBarTitleView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    // The view under this id must be a TipsImageView; any other class makes this lookup throw.
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", TipsImageView.class);
    target.mTitleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'mTitleTextRight'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
    // Uses findRequiredView without a class, so this field is a plain View and only its presence
    // is checked.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleRightImg = null;
    target.mTitleTextRight = null;
    target.mTitleText = null;
    target.mTitleToolbar = null;
    target.mToolbarLine = null;

    this.target = null;
  }
}
