/*
 * Contract for the category tab screen: fetch tab names, build the pager fragments and style the
 * strip.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import android.support.v4.view.ViewPager;

import com.ixvazo.mall.adapter.PagerSlidingTabStrip;

public interface Allhome_view{
        void gettabname();
        void hidetab();
        void  addfragment(PagerSlidingTabStrip tabs, ViewPager pager);
        void setTabsValue(PagerSlidingTabStrip tabs);

}
