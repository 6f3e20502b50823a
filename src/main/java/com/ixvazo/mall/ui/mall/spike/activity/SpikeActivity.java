/*
 * Shows the flash-sale screen as two tabs over a ViewPager. Each page is a SpikeFragment created
 * with the type at the same index in mTypes. The activity also fades in a white background behind
 * the tab bar as list headers report how far they have moved. It registers with EventBus, because
 * isRegistEventBus returns true, and receives SpikeHeaderMovingEvent on the main thread.
 */
package com.ixvazo.mall.ui.mall.spike.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.event.SpikeHeaderMovingEvent;
import com.ixvazo.mall.ui.mall.spike.fragment.SpikeFragment;
import com.ixvazo.mall.util.LinearGradientUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 限时秒杀: 两个 tab, 正在秒杀 (seckil_type 1) 和即将开抢 (seckil_type 2), 每页一个 SpikeFragment。
 */
public class SpikeActivity extends BaseActivity {

    @BindView(R.id.spike_sliding_layout)
    SlidingTabLayout mSpikeSlidingLayout;
    @BindView(R.id.spike_viewpager)
    ViewPager mSpikeViewpager;
    @BindView(R.id.spike_white_bg)
    View mSpikeWhiteBg;

    /**
     * mTitles and mTypes are read by the same position: getCount uses the length of mTitles and
     * getItem indexes mTypes, so the two arrays must stay the same length.
     */
    private final String[] mTitles = new String[]{"正在秒杀", "即将开抢"};
    private final int[] mTypes = new int[]{1, 2};

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SpikeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_spike_layout;
    }

    @Override
    protected String getTitleText() {
        return "限时秒杀";
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void initViewAndData() {
        mSpikeViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SpikeFragment.newInstance(mTypes[position]);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // The tab layout is attached after the adapter is set, because it reads the titles and the
        // page count from the pager.
        mSpikeSlidingLayout.setViewPager(mSpikeViewpager);
    }

    /**
     * 列表下拉时 tab 栏背景由透明渐变为白色 (下拉到 1/3 时全白)。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpikeHeaderMovingEvent(SpikeHeaderMovingEvent movingEvent) {
        LinearGradientUtil mLinearGradientUtil = new LinearGradientUtil(Color.argb(0, 255, 255, 255), Color.argb(255, 255, 255, 255));
        // The moved fraction is tripled. For example, 0.2 becomes 0.6, which goes to getArgBColor
        // between transparent and opaque white, while 0.4 becomes 1.2 and gives solid white.
        float percent = movingEvent.getPercent() * 3;
        if (percent >= 1) {
            mSpikeWhiteBg.setBackgroundColor(Color.rgb(255, 255, 255));
        } else {
            mSpikeWhiteBg.setBackgroundColor(mLinearGradientUtil.getArgBColor(percent));
        }
    }
}
