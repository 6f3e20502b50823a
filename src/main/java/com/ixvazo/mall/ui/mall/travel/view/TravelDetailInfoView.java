/*
 * Fills the travel summary: price, title, start time, sign-up deadline, destination, an optional
 * sales promotion row and the remaining-places counter. setData writes the fixed text and then
 * calls startCountsAnime. That method animates the progress bar from zero to the booked percentage
 * while counting the remaining places down from the maximum. The animator is kept in a field, so a
 * new animation starts only when none is running.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelDetailBean;

public class TravelDetailInfoView extends LinearLayout {
    @BindView(R.id.item_price)
    TextView mItemPrice;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_position)
    TextView mItemPosition;
    @BindView(R.id.item_sale_divider)
    View mItemSaleDivider;
    @BindView(R.id.item_sale_tag)
    ImageView mItemSaleTag;
    @BindView(R.id.item_sale_info)
    TextView mItemSaleInfo;
    @BindView(R.id.item_sale_layout)
    LinearLayout mItemSaleLayout;
    @BindView(R.id.item_apply_progress)
    ProgressBar mItemApplyProgress;
    @BindView(R.id.item_apply_counts)
    TextView mItemApplyCounts;
    @BindView(R.id.item_apply_deadline)
    TextView mItemApplyDeadline;
    /**
     * Reused across setData calls and replaced only after the previous animation has finished.
     */
    ValueAnimator mValueAnimator;

    public TravelDetailInfoView(Context context) {
        super(context);
        initView();
    }

    public TravelDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_travel_detail_info_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
    }


    public void setData(TravelDetailBean mDetailBean) {
        // An exact text comparison: only the string 0.00 gets the fixed free label, and any other
        // text is shown after a currency sign.
        if (mDetailBean.getPrice().equals("0.00")) {
            mItemPrice.setText("免费");
        } else {
            mItemPrice.setText(String.format("￥%s", mDetailBean.getPrice()));
        }
        mItemTitle.setText(mDetailBean.getTitle());
        mItemTime.setText(mDetailBean.getStart_time());
        mItemApplyDeadline.setText(String.format("报名截止时间 : %s", mDetailBean.getEnd_time()));
        // Province, city and address are joined with no separator.
        mItemPosition.setText(String.format("%s%s%s", mDetailBean.getDestination_province(), mDetailBean.getDestination_city(), mDetailBean.getDestination_address()));

        // The sales row and its divider appear only for a non-empty remark, and the tag icon also
        // needs plus equal to 1.
        if (mDetailBean.getSales() != null && !TextUtils.isEmpty(mDetailBean.getSales().getRemark())) {
            mItemSaleLayout.setVisibility(VISIBLE);
            mItemSaleDivider.setVisibility(VISIBLE);
            if (mDetailBean.getSales().getPlus() == 1) {
                mItemSaleTag.setVisibility(VISIBLE);
            } else {
                mItemSaleTag.setVisibility(GONE);
            }

            mItemSaleInfo.setText(mDetailBean.getSales().getRemark());
        } else {
            mItemSaleLayout.setVisibility(GONE);
            mItemSaleDivider.setVisibility(GONE);
        }


        // Starts at full capacity; the animation below counts it down.
        mItemApplyCounts.setText(String.format("剩余%d个名额", mDetailBean.getMax_people()));
        startCountsAnime(mDetailBean.getTotal_people(), mDetailBean.getMax_people());
    }


    // Animates the progress bar to the applied share and counts down the remaining places
    private void startCountsAnime(int applyCouts, int allCounts) {

        // A call while an animation is running starts nothing new, so the running animator keeps
        // updating the bar and the text.
        if (mValueAnimator == null || !mValueAnimator.isRunning()) {
            // A truncated integer percentage: 30 booked of 120 gives 30 / 120 * 100 = 25, so the
            // bar animates from 0 to 25.
            int progress = (int) (applyCouts * 1.0f / allCounts * 100);
            mValueAnimator = ValueAnimator.ofInt(0, progress);
            mValueAnimator.setDuration(2000);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mItemApplyProgress.setProgress((Integer) animation.getAnimatedValue());
                    // Remaining places come from the raw counts scaled by the animated fraction,
                    // so the final frame shows allCounts - applyCouts.
                    int counts = allCounts - Math.round(applyCouts * animation.getAnimatedFraction());
                    mItemApplyCounts.setText("剩余" + (counts) + "个名额");
                }
            });
            mValueAnimator.start();
        }


    }

}
