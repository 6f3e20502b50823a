/*
 * Home-page flash-sale block with an icon, a countdown, at most three goods in a three-column
 * grid, and a "more" link that opens SpikeActivity. setData hides the block when there is no data.
 * Otherwise it picks the running or announced look by seckil_type "1", counts down to the end or
 * start time, and shows a tip when the count reaches zero. destroy stops the countdown.
 */
package com.ixvazo.mall.ui.mall.spike.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.SpikeBean;
import com.ixvazo.mall.ui.mall.spike.activity.SpikeActivity;
import com.ixvazo.mall.ui.mall.spike.adapter.HomeSpikeAdapter;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

public class HomeSpikeView extends FrameLayout {

    /**
     * 秒杀图标
     */
    @BindView(R.id.home_spike_img)
    ImageView mHomeSpikeImg;

    /**
     * 秒杀倒计时
     */
    @BindView(R.id.home_spike_count_down)
    CountDownView mHomeSpikeCountDown;

    /**
     * 更多
     */
    @BindView(R.id.home_spike_more)
    TextView mHomeSpikeMore;

    /**
     * 商品的RV
     */
    @BindView(R.id.home_spike_rc)
    RecyclerView mHomeSpikeRc;

    /**
     * 秒杀的倒计时提示
     */
    @BindView(R.id.home_spike_count_down_tips)
    TextView mHomeSpikeCountDownTips;


    /**
     * Built once in init over the initial empty list; later data arrives through setNewData.
     */
    private HomeSpikeAdapter mHomeSpikeAdapter;

    /**
     * The goods currently shown, either the server's list or a three-item copy of it.
     */
    private List<SpikeBean.GoodsBean> mGoodsBeans;

    public HomeSpikeView(Context context) {
        super(context);
        init();
    }

    public HomeSpikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeSpikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_home_spike, this);
        ButterKnife.bind(this, this);
        mGoodsBeans = new ArrayList<>();
        mHomeSpikeAdapter = new HomeSpikeAdapter(mGoodsBeans);
        // Three columns with 2 dp spacing, matching the cap of three goods.
        mHomeSpikeRc.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHomeSpikeRc.addItemDecoration(new GridSpacingItemDecoration(3, ViewUtil.dp2Px(getContext(), 2), false));
        mHomeSpikeRc.setAdapter(mHomeSpikeAdapter);

        mHomeSpikeAdapter.initOnItemClickListener();
    }

    private SpikeBean mSpikeBean;

    public void setData(SpikeBean spikeBean) {
        this.mSpikeBean = spikeBean;

        // With no bean or no additional data the whole block is hidden and the previous countdown
        // is left as it was.
        if (mSpikeBean == null || mSpikeBean.getAdditional() == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
            // The tip is hidden on every call, so "ended" or "started" text from an earlier
            // countdown does not linger.
            mHomeSpikeCountDownTips.setVisibility(GONE);
        }

        if ("1".equals(mSpikeBean.getAdditional().getSeckil_type())) {
            //正在进行中的秒杀
            mHomeSpikeImg.setImageResource(R.drawable.ic_xsms);
            // Seconds left are the end time minus the now time, parsed as longs and cast to int;
            // for example 1000 and 400 give 600, shown as 00:10:00.
            int l = (int) (Long.valueOf(mSpikeBean.getAdditional().getEndtime()) - Long.valueOf(mSpikeBean.getAdditional().getNowtime()));
            mHomeSpikeCountDown.setData(l);
        } else {
            //预告的秒杀
            int l = (int) (Long.valueOf(mSpikeBean.getAdditional().getStarttime()) - Long.valueOf(mSpikeBean.getAdditional().getNowtime()));
            mHomeSpikeCountDown.setData(l);
            mHomeSpikeImg.setImageResource(R.drawable.ic_msyg);
        }

        // Captures this call's bean, so the listener reads the data that started this countdown.
        final SpikeBean bean = mSpikeBean;
        mHomeSpikeCountDown.setTimeListener(new CountDownView.TimeListener() {
            @Override
            public void countDownFinsh() {
                mHomeSpikeCountDownTips.setVisibility(VISIBLE);
                if ("1".equals(bean.getAdditional().getSeckil_type())) {
                    mHomeSpikeCountDownTips.setText("秒杀已结束");
                } else {
                    mHomeSpikeCountDownTips.setText("秒杀已开始");
                }
            }
        });

        //做个数据的处理，首页只显示3个商品
        if (mSpikeBean.getGoods() != null) {
            // More than three goods are copied into a new three-item list; three or fewer are
            // passed to the adapter as the bean's own list.
            if (mSpikeBean.getGoods().size() > 3) {
                mGoodsBeans = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    mGoodsBeans.add(mSpikeBean.getGoods().get(i));
                }
            } else {
                mGoodsBeans = mSpikeBean.getGoods();
            }
            // setNewData replaces the adapter's rows with this list; when goods is null the old
            // rows stay.
            mHomeSpikeAdapter.setNewData(mGoodsBeans);
        }
    }

    public void destroy() {
        // The field is null after the ButterKnife binding is cleared, hence the check.
        if (mHomeSpikeCountDown != null) {
            mHomeSpikeCountDown.destroy();
        }
    }

    @OnClick(R.id.home_spike_more)
    public void onViewClicked() {
        // Opens the full flash-sale screen from this view's context.
        SpikeActivity.startActivity(getContext());
    }
}
