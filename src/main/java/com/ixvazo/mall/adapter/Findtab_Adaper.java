/*
 * Supplies one pager page per topic: the tab title is the topic name, and each page is a new
 * PubugoodsFragment whose arguments carry the topic id under cat_id.
 */
package com.ixvazo.mall.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvazo.mall.ControlView.Findview.view.PubugoodsFragment;
import com.ixvazo.mall.entitys.FindAllEntity;

import java.util.List;

public class Findtab_Adaper extends FragmentPagerAdapter {
    private List<FindAllEntity.DataBean.TopicBean> mToptabdata;
    public Findtab_Adaper(FragmentManager fm, List<FindAllEntity.DataBean.TopicBean> mToptabdata) {
        super(fm);
        this.mToptabdata=mToptabdata;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mToptabdata.get(position).getName();
    }

    @Override
    public int getCount() {
        return mToptabdata.size();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment is already kept for the index, so a
     * page made once keeps its cat_id.
     */
    @Override
    public Fragment getItem( int position) {
        return addfragment(mToptabdata.get(position).getId());
    }


    /**
     * The argument is stored as cat_id, and callers pass a topic id, not a page index.
     */
    public PubugoodsFragment addfragment(int position) {
        PubugoodsFragment pubugoodsFragment = new PubugoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", position);
        pubugoodsFragment.setArguments(bundle);
        return pubugoodsFragment;
    }

}
