/*
 * Builds a tabbed pager of topic lists. initSomeData turns on loading and creates two empty lists,
 * getData asks the presenter for the topics, and the presenter answers through showContent.
 * showContent adds one title and one FindListFragment per topic, then attaches the adapter and
 * links the tab strip. The adapter reads both lists by the same index, so they must stay equal in
 * length.
 */
package com.ixvazo.mall.ui.mall.find.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.FindBean;
import com.ixvazo.mall.contract.find.FindMainContract;
import com.ixvazo.mall.presenter.find.FindMainPresenter;
import com.ixvazo.mall.ui.mall.find.fragment.FindListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:发现-主界面
 */

public class FindMainActivity extends MvpBaseActivity<FindMainPresenter> implements FindMainContract.View {

    /**
     * Launcher that passes no extras, so this screen needs nothing from the caller.
     */
    public static void startActivity(Context mContext) {

        Intent intent = new Intent(mContext, FindMainActivity.class);

        mContext.startActivity(intent);
    }

    /**
     * Parallel lists: index i in each belongs to topic i, and showContent always fills them
     * together.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_main_layout;
    }

    @Override
    protected String getTitleText() {
        return "发现";
    }

    @Override
    protected void getData() {
        mPresenter.getTopicTitleList();
    }

    @Override
    protected void initSomeData() {
        // Both lists must exist before showContent appends to them.
        setShowLoading(true);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @BindView(R.id.find_main_sliding_layout)
    SlidingTabLayout mFindMainSlidingLayout;
    @BindView(R.id.find_main_viewpager)
    ViewPager mFindMainViewpager;

    @Override
    public void showContent(FindBean mFindBean) {
        for (int i = 0; i < mFindBean.getTopic().size(); i++) {
            FindBean.TopicBean mTopicBean = mFindBean.getTopic().get(i);
            mTitles.add(mTopicBean.getName());
            // Each page's fragment is keyed only by the topic id, so three topics give three tabs
            // and three fragments.
            mFragments.add(FindListFragment.newInstance(mTopicBean.getId()));
        }
        // The adapter is set only after both lists are full, so getCount sees the final size, and
        // linking afterwards lets the tab strip take its titles from the adapter.
        mFindMainViewpager.setAdapter(new FindPageAdapter(getSupportFragmentManager()));
        mFindMainSlidingLayout.setViewPager(mFindMainViewpager);
    }

    @Override
    protected FindMainPresenter bindPresenter() {
        return new FindMainPresenter();
    }

    /**
     * Serves pages from the activity's lists: getCount uses mTitles while getItem uses mFragments,
     * which relies on the two lists being the same length.
     */
    private class FindPageAdapter extends FragmentPagerAdapter {
        private FindPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
