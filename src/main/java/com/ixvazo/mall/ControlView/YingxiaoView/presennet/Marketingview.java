package com.ixvazo.mall.ControlView.YingxiaoView.presennet;

import android.support.v4.view.ViewPager;

import com.gxz.PagerSlidingTabStrip;

/**
 * Contract for the tab screen: fetch tab data, attach fragments to the pager, style the strip and
 * hide the tab.
 */
public interface Marketingview {
    /**
     * 获取tab名称
     */
    void gettabname();

    /**
     * tab加载fragment
     *
     * @param tabs
     * @param pager
     */
    void addfragment(PagerSlidingTabStrip tabs, ViewPager pager);

    /**
     * tab赋值
     *
     * @param tabs
     */
    void setTabsValue(PagerSlidingTabStrip tabs);


    /**
     * 隐藏tab
     */
    void hidetab();

}
