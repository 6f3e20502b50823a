/*
 * Supplies a two-page pager whose tabs come from one fixed titles array. Its length sets the page
 * count, and each index gives both a tab title and a fragment.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.ixvazo.mall.ControlView.YingxiaoView.view.MarketingFragment;
import com.ixvazo.mall.ControlView.YingxiaoView.view.VideoFragment;
import com.ixvazo.mall.base.BaseFragment;

public class Marketingtab_Adaper extends FragmentPagerAdapter {

    private final String[] titles ={"营销素材","视频素材"};

    public Marketingtab_Adaper(FragmentManager fm) {
        super(fm);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        Log.e("sa营销", "getPageTitle: "+titles[position] );
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // A new fragment is built per call: 0 gives the marketing page, 1 the video page, and any
        // other index null.
        switch (position){
            case 0:
                fragment = new MarketingFragment();
                break;
            case 1:
                fragment= new VideoFragment();
                break;
        }
        return fragment;
    }
}
