/*
 * Builds the home screen's pager pages once, in the constructor. The first is a fixed 首页 tab
 * backed by HomeFragment, followed by one HomoCatFragment per HomeTopBean, created with that
 * bean's id and titled with its name. mTitles and mFragments stay parallel, so getItem, getCount
 * and getPageTitle all index the same positions.
 */
package com.ixvazo.mall.ui.mall.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvazo.mall.bean.HomeTopBean;
import com.ixvazo.mall.ui.mall.main.fragment.HomeFragment;
import com.ixvazo.mall.ui.mall.main.fragment.HomoCatFragment;

import java.util.ArrayList;
import java.util.List;

public class HometabFragmentAdaper extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private List<HomeTopBean> mToptabdata;

    public HometabFragmentAdaper(FragmentManager fm, List<HomeTopBean> mtoptabdata) {
        super(fm);
        this.mToptabdata = mtoptabdata;
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("首页");
        mFragments.add(HomeFragment.newInstance());
        // Bean i becomes page i + 1, so three beans give four pages; a null list throws here.
        for (int i = 0; i < mtoptabdata.size(); i++) {
            mTitles.add(mtoptabdata.get(i).getName());
            mFragments.add(HomoCatFragment.newInstance(mtoptabdata.get(i).getId()));
        }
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
