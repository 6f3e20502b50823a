/*
 * Hosts the discovery screen: a sliding tab strip bound to a ViewPager of four list fragments,
 * plus a search entry. Tab titles come from a string array resource, while the fragments come from
 * a fixed array. getCount uses the titles' length, so the resource must not have more than four
 * entries, or getItem would index past mFragments.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.ui.find.main.activity.FindSearchActivity;

public class FindMainFragment extends BaseFragment {


    @BindView(R.id.find_main_sliding_layout)
    SlidingTabLayout mFindMainSlidingLayout;
    @BindView(R.id.find_main_viewpager)
    ViewPager mFindMainViewpager;
    @BindView(R.id.white_view)
    View mWhiteView;

    private String[] mTitles;
    private Fragment[] mFragments;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_main_layout;
    }


    public static FindMainFragment newInstance() {
        return new FindMainFragment();
    }

    @Override
    protected void initViewAndData() {
        // The white spacer is shown on KitKat and later and hidden on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWhiteView.setVisibility(View.VISIBLE);
        } else {
            mWhiteView.setVisibility(View.GONE);
        }
        mTitles = mContext.getResources().getStringArray(R.array.find_main_array);
        mFragments = new Fragment[]{FindMainListFragment.newInstance(), FindMainFocusListFragment.newInstance(),
                FindMainLocalListFragment.newInstance(),TravelListFragment.newInstance()};

        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        mFindMainViewpager.setAdapter(new FindPageAdapter(getChildFragmentManager()));
        mFindMainSlidingLayout.setViewPager(mFindMainViewpager);
        // Marks the first tab as selected in the strip, matching the pager's initial page.
        mFindMainSlidingLayout.onPageSelected(0);

    }

    private class FindPageAdapter extends FragmentPagerAdapter {

        private FindPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instances; FragmentPagerAdapter asks for an item only when no
            // fragment for that position is attached yet.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    @OnClick(R.id.item_search)
    public void onViewClicked() {
        // Tapping the search item opens the search screen.
        FindSearchActivity.startActivity(mContext);
    }
}
