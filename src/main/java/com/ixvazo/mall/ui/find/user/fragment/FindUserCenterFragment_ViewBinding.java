/*
 * Connects FindUserCenterFragment to its inflated layout. The constructor looks up every view the
 * fragment uses in the source tree, assigns each to its field, and routes clicks on five views to
 * onViewClicked. Views that carry a listener are also kept in the view… fields so unbind can
 * detach them. unbind reverses all of this and may run only once; a second call throws.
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
 * The type parameter lets the same binding serve FindUserCenterFragment or any subclass of it.
 */
public class FindUserCenterFragment_ViewBinding<T extends FindUserCenterFragment> implements Unbinder {
  protected T target;

  private View view2131297545;

  private View view2131296720;

  private View view2131297507;

  private View view2131297509;

  private View view2131297534;

  @UiThread
  public FindUserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAlphaView = Utils.findRequiredView(source, R.id.alpha_view, "field 'mAlphaView'");
    target.mUserToolbar = Utils.findRequiredViewAsType(source, R.id.user_toolbar, "field 'mUserToolbar'", ToolBarTitleView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // Looked up once and used twice: cast into the field and given a click listener. That is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.user_plus_layout, "field 'mUserPlusLayout' and method 'onViewClicked'");
    target.mUserPlusLayout = Utils.castView(view, R.id.user_plus_layout, "field 'mUserPlusLayout'", LinearLayout.class);
    view2131297545 = view;
    // A debouncing listener drops repeat clicks that arrive right after an accepted one, so a
    // quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.item_focus_button, "field 'mFocusButton' and method 'onViewClicked'");
    target.mFocusButton = Utils.castView(view, R.id.item_focus_button, "field 'mFocusButton'", TextView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserShadowSlidingBg = Utils.findRequiredViewAsType(source, R.id.user_shadow_sliding_bg, "field 'mUserShadowSlidingBg'", ShadowLinearLayout.class);
    // The fans, follow and like layouts are bound only for clicks. No fragment field holds them,
    // only the view… fields that unbind uses.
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
    T target = this.target;
    // target is cleared at the end of unbind, so a second call finds null here and throws instead
    // of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so code that runs later must not use them.
    target.mAlphaView = null;
    target.mUserToolbar = null;
    target.mUserName = null;
    target.mUserPlusLayout = null;
    target.mUserSign = null;
    target.mUserFansCounts = null;
    target.mUserFoucsCounts = null;
    target.mUserLikeCounts = null;
    target.mUserAvator = null;
    target.mUserSlidingLayout = null;
    target.mUserAppbarLayout = null;
    target.mUserViewpager = null;
    target.mBgImage = null;
    target.mFocusButton = null;
    target.mUserShadowSlidingBg = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    this.target = null;
  }
}
