/*
 * Supplies the pages of the home tab pager. Page 0 is the home fragment, and each later page is a
 * goods fragment for one top category, so the pager always has one page more than the category
 * list. Titles and fragments both map page n to category n-1.
 */
package com.ixvazo.mall.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.ixvazo.mall.ControlView.Findview.view.FindFragment;
import com.ixvazo.mall.ui.mall.main.fragment.HomeFragment;
import com.ixvazo.mall.ControlView.Mainview.view.MarketFragment;
import com.ixvazo.mall.ControlView.Mainview.view.NewgoodsFragment;
import com.ixvazo.mall.ControlView.Mainview.view.TwoFragment;
import com.ixvazo.mall.entitys.HomeAllEntity;

import java.util.List;

public class Hometab_Adaper extends FragmentPagerAdapter {
    private List<HomeAllEntity.DataBean.CategoryTopBean> mToptabdata ;
    private HomeFragment homeFragment;
    private MarketFragment marketFragment;
    private NewgoodsFragment newgoodsFragment;
    private TwoFragment twoFragment;
    private FindFragment threeFragment;
    private int mpage;
    public Hometab_Adaper( FragmentManager fm, List<HomeAllEntity.DataBean.CategoryTopBean> categoryTop) {
            super(fm);
            this.mToptabdata=categoryTop;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        String titel;
            // Example: with categories A and B, page 0 gets the fixed home title, page 1 shows A's
            // name and page 2 shows B's.
            if (position == 0) {
                titel=" 首 页 ";
            }else {
                titel=mToptabdata.get(position -1).getName();
            }
        return titel;
    }

    @Override
    public int getCount() {
        // Plus one for the home page, so an empty category list still gives a single page.
        return mToptabdata.size()+1;
    }

    @Override
        public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The home fragment is created once and the same instance is returned for every
                // later request of page 0.
                if (homeFragment == null) {
                    homeFragment =  new HomeFragment();
                    Log.e("sa","第一次创建首页");
                }
                Log.e("sa","创建首页");
                return homeFragment;
            default:
                Log.e("zhouwu","tab_id"+ mToptabdata.get(position -1).getId());
                // Records the position of the last category page whose fragment was built.
                mpage=position;
                return addfragment(mToptabdata.get(position -1).getId());
        }
    }

    public  NewgoodsFragment  addfragment(int catId) {
        // Builds a new fragment on each call and passes the category id as argument "id", so the
        // fragment can read it back after the fragment manager recreates it.
        NewgoodsFragment newgoodsFragment=new NewgoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", catId);
        newgoodsFragment.setArguments(bundle);
        return newgoodsFragment;
    }
}
