/*
 * Links the annotated fields and the click handler of FindMyUserCenterFragment to views in the
 * source view, and later removes those links. The constructor looks up each view by id and casts
 * it to its field type. On the six clickable ids it sets a DebouncingOnClickListener that forwards
 * to target.onViewClicked. The clickable views are kept in fields so that unbind can detach their
 * listeners before it clears every field and the target itself.
 */
package com.ixvazo.mall.ui.find.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowLinearLayout;

import view.CircleImageView;
import view.ToolBarTitleView;

/**
 * Holds the target and the clickable views so unbind can release them; the type parameter also
 * lets it bind subclasses of the fragment.
 */
public class FindMyUserCenterFragment_ViewBinding<T extends FindMyUserCenterFragment> implements Unbinder {
  protected T target;

  /**
   * These are the six views given click listeners. The first three also fill fragment fields, and
   * the last three are kept only so their listeners can be removed.
   */
  private View view2131297545;

  private View view2131297505;

  private View view2131297544;

  private View view2131297507;

  private View view2131297509;

  private View view2131297534;

  @UiThread
  public FindMyUserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // every listed view must exist in the layout.
    target.mAlphaView = Utils.findRequiredView(source, R.id.alpha_view, "field 'mAlphaView'");
    target.mUserToolbar = Utils.findRequiredViewAsType(source, R.id.user_toolbar, "field 'mUserToolbar'", ToolBarTitleView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast to the
    // field type, then stored for unbind.
    view = Utils.findRequiredView(source, R.id.user_plus_layout, "field 'mPlusLayout' and method 'onViewClicked'");
    target.mPlusLayout = Utils.castView(view, R.id.user_plus_layout, "field 'mPlusLayout'", LinearLayout.class);
    view2131297545 = view;
    // The debouncing listener ignores taps that follow an accepted one until the main thread has
    // run the re-enable it posts. It then hands the view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    target.mUserFansCounts = Utils.findRequiredViewAsType(source, R.id.user_fans_counts, "field 'mUserFansCounts'", TextView.class);
    target.mUserFoucsCounts = Utils.findRequiredViewAsType(source, R.id.user_foucs_counts, "field 'mUserFoucsCounts'", TextView.class);
    target.mUserLikeCounts = Utils.findRequiredViewAsType(source, R.id.user_like_counts, "field 'mUserLikeCounts'", TextView.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", CircleImageView.class);
    target.mUserSlidingLayout = Utils.findRequiredViewAsType(source, R.id.user_sliding_layout, "field 'mUserSlidingLayout'", SlidingTabLayout.class);
    target.mUserAppbarLayout = Utils.findRequiredViewAsType(source, R.id.user_appbar_layout, "field 'mUserAppbarLayout'", AppBarLayout.class);
    target.mUserViewpager = Utils.findRequiredViewAsType(source, R.id.user_viewpager, "field 'mUserViewpager'", ViewPager.class);
    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.user_bg, "field 'mBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_edit, "field 'mUserEdit' and method 'onViewClicked'");
    target.mUserEdit = Utils.castView(view, R.id.user_edit, "field 'mUserEdit'", ImageView.class);
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserShadowSlidingBg = Utils.findRequiredViewAsType(source, R.id.user_shadow_sliding_bg, "field 'mUserShadowSlidingBg'", ShadowLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_plus_join, "field 'mJoinPlusText' and method 'onViewClicked'");
    target.mJoinPlusText = Utils.castView(view, R.id.user_plus_join, "field 'mJoinPlusText'", TextView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three layouts have no field; only a listener is set on each, and all of them forward
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_fans_layout, "method 'onViewClicked'");
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_foucs_layout, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_like_layout, "method 'onViewClicked'");
    view2131297534 = view;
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
    // Reads the target into a local so the check and the clearing act on one reference; a second
    // unbind finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlphaView = null;
    target.mUserToolbar = null;
    target.mUserName = null;
    target.mPlusLayout = null;
    target.mUserSign = null;
    target.mUserFansCounts = null;
    target.mUserFoucsCounts = null;
    target.mUserLikeCounts = null;
    target.mUserAvator = null;
    target.mUserSlidingLayout = null;
    target.mUserAppbarLayout = null;
    target.mUserViewpager = null;
    target.mBgImage = null;
    target.mUserEdit = null;
    target.mUserShadowSlidingBg = null;
    target.mJoinPlusText = null;

    // Listeners are detached before the stored views are dropped, which removes the anonymous
    // listeners' references to the target.
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    // Cleared last, which is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
