/*
 * Shows travel orders in six tabs, each backed by a TravelOrderFragment built with its own index
 * from 0 to 5. Titles and fragments are added to two parallel lists, and MyViewPagerAdapter reads
 * both lists for the ViewPager. The tab strip is then attached to the pager and styled with sizes
 * converted from dp and sp to pixels.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.mall.user.fragment.TravelOrderFragment;
import com.ixvazo.mall.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class TravelOrderActivity extends BaseActivity {
    @BindView(R.id.travel_tab)
    PagerSlidingTabStrip mTravelTab;
    @BindView(R.id.travel_vp)
    ViewPager mTravelVp;

    /**
     * Parallel to mTitles: index i in each list belongs to the same tab.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;

    private MyViewPagerAdapter mViewPagerAdapter;
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, TravelOrderActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_travel_order;
    }

    @Override
    protected String getTitleText() {
        return "我的生态游";
    }

    @Override
    protected void initViewAndData() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Each title is added next to its fragment so the two lists stay aligned. The argument to
        // newInstance equals the tab's position.
        mTitles.add("全部");
        mFragments.add(TravelOrderFragment.newInstance(0));
        mTitles.add("待付款");
        mFragments.add(TravelOrderFragment.newInstance(1));
        mTitles.add("待参加");
        mFragments.add(TravelOrderFragment.newInstance(2));
        mTitles.add("退款");
        mFragments.add(TravelOrderFragment.newInstance(3));
        mTitles.add("待评价");
        mFragments.add(TravelOrderFragment.newInstance(4));
        mTitles.add("已参加");
        mFragments.add(TravelOrderFragment.newInstance(5));

        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTravelVp.setAdapter(mViewPagerAdapter);
        // With six pages, a limit of 6 covers more than the five neighbours any page can have.
        // Every fragment therefore stays created while the user switches tabs.
        mTravelVp.setOffscreenPageLimit(6);
        mTravelTab.setViewPager(mTravelVp);
        setTabsValue(mTravelTab);
    }


    /**
     * Every size is converted with the current display metrics. setTextSize and setSelectTextSize
     * take whole pixels, so those values are cast to int. At 3x scaling, for example, 14sp becomes
     * 42px and 15sp becomes 45px.
     */
    public void setTabsValue(PagerSlidingTabStrip tabs) {

        // 更新指示器和Tab的现实方式
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        tabs.setRect(true);//设置是否使红色条拥有和文字一样的宽度
        tabs.setDividerColor(mContext.getResources().getColor(R.color.transparent));
        tabs.setUnderlineHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm));// 设置Tab底部线的高度
        tabs.setUnderlineColor(mContext.getResources().getColor(R.color.transparent));// 设置Tab底部线的颜色
        tabs.setIndicatorHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, dm));// 指示器高度
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.base_color));// 指示器颜色
        tabs.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, dm));// Tab字体大小
        tabs.setSelectedTextColor(mContext.getResources().getColor(R.color.app_text_title));//选中颜色
        tabs.setSelectTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 15, dm));//选中字体大小
        tabs.setTextColor(mContext.getResources().getColor(R.color.app_text_title));// Tab字体颜色

        tabs.setTabPaddingLeftRight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, dm));// Tab左右的Padding
        tabs.setTabBackground(R.drawable.background_tab);// Tab的选中效果
    }
    /**
     * getCount comes from mFragments and getPageTitle reads mTitles with the same index, so
     * mTitles must have at least as many entries as mFragments.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
