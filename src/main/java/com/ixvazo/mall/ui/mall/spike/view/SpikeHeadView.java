/*
 * Header above the flash-sale list, with a banner image, a tip and a countdown. setData picks the
 * running or announced look by seckil_type "1", sets the banner and tip, and counts down to the
 * end or start time. When the count reaches zero, the tip is replaced with "ended" or "started"
 * text. A null bean is ignored.
 */
package com.ixvazo.mall.ui.mall.spike.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.SpikeBean;

/**
 * 秒杀活动的头部
 */

public class SpikeHeadView extends FrameLayout {

    /**
     * 头部的图标
     */
    @BindView(R.id.spike_head_img)
    ImageView mSpikeHeadImg;

    /**
     * 头部的提示文字
     */
    @BindView(R.id.spike_head_tips)
    TextView mSpikeHeadTips;

    /**
     * 头部的秒杀倒计时
     */
    @BindView(R.id.spike_head_count_down)
    CountDownView mSpikeHeadCountDown;

    public SpikeHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public SpikeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpikeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_spike_head, this);
        ButterKnife.bind(this, this);
    }


    /**
     * SpikeFragment calls this on each first-page load, so every call restarts the countdown.
     */
    public void setData(final SpikeBean.AdditionalBean additionalBean) {
        if (additionalBean == null) {
            return;
        }

        if ("1".equals(additionalBean.getSeckil_type())) {
            //正在进行中的秒杀
            mSpikeHeadImg.setImageResource(R.drawable.ic_banner_ms);
            mSpikeHeadTips.setText("本场还剩");
            // For a running sale the count runs to the end time; an end of 5000 and a now of 1400
            // give 3600, shown as 01:00:00.
            int l = (int) (Long.valueOf(additionalBean.getEndtime()) - Long.valueOf(additionalBean.getNowtime()));
            mSpikeHeadCountDown.setData(l);
        } else {
            //预告的秒杀
            mSpikeHeadImg.setImageResource(R.drawable.ic_banner_msyg);
            mSpikeHeadTips.setText("距开抢");
            // For an announced sale the count runs to the start time instead.
            int l = (int) (Long.valueOf(additionalBean.getStarttime()) - Long.valueOf(additionalBean.getNowtime()));
            mSpikeHeadCountDown.setData(l);
        }

        // The listener is set after the countdown starts; CountDownView reads it on each tick, so
        // the zero tick still reaches it.
        mSpikeHeadCountDown.setTimeListener(new CountDownView.TimeListener() {
            @Override
            public void countDownFinsh() {
                if ("1".equals(additionalBean.getSeckil_type())) {
                    mSpikeHeadTips.setText("秒杀已结束");
                } else {
                    mSpikeHeadTips.setText("秒杀已开始");
                }
            }
        });
    }
}
