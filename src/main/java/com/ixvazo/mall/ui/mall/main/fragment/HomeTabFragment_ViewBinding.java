/*
 * Butter Knife binder for HomeTabFragment: the constructor looks up each required view in the
 * source tree, assigns the six fields and wires three debounced click listeners to the fragment's
 * two onViewClicked methods, and unbind undoes all of it. The search bar is both a bound field and
 * a click target. The three clicked views are kept in fields so unbind can detach their listeners,
 * and target is nulled last, so a second unbind throws IllegalStateException.
 */
package com.ixvazo.mall.ui.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvazo.mall.R;
import com.ixvazo.mall.widget.PagerSlidingTabStrip;

public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that have already been cleared.
     */
    protected T target;

    private View view2131296574;

    private View view2131296728;

    private View view2131296729;

    @UiThread
    public HomeTabFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mHomeTabSliding = Utils.findRequiredViewAsType(source, R.id.home_tab_sliding, "field 'mHomeTabSliding'", PagerSlidingTabStrip.class);
        target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ViewPager.class);
        // findRequiredView fails with the given description if the ID is missing from the layout,
        // and castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.home_search, "field 'mHomeSearch' and method 'onViewClicked'");
        target.mHomeSearch = Utils.castView(view, R.id.home_search, "field 'mHomeSearch'", LinearLayout.class);
        view2131296574 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so rapid taps open the search page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mWhiteBgView = Utils.findRequiredView(source, R.id.home_white_bg, "field 'mWhiteBgView'");
        target.mBackView = Utils.findRequiredView(source, R.id.title_back, "field 'mBackView'");
        target.mItemBottomJumpLayout = Utils.findRequiredViewAsType(source, R.id.item_bottom_jump_layout, "field 'mItemBottomJumpLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_go_shopping_car, "method 'onViewClicked'");
        view2131296728 = view;
        // The cart and user-center buttons share the View-taking onViewClicked, which switches on
        // the clicked view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_go_shopping_user, "method 'onViewClicked'");
        view2131296729 = view;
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

        target.mHomeTabSliding = null;
        target.mHomeViewpager = null;
        target.mHomeSearch = null;
        target.mWhiteBgView = null;
        target.mBackView = null;
        target.mItemBottomJumpLayout = null;

        // Listeners are removed from the stored views before the references are dropped, so these
        // views no longer call back into the fragment.
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;

        this.target = null;
    }
}
