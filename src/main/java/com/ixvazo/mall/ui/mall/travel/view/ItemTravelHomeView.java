/*
 * Shows one travel listing as a card: cover image, title, start time with destination, price, and
 * a status badge. setData fills the bound views from a TravelHomeBean and can be called again on
 * the same instance. Every call first resets the badge to no animation and no click handler. Only
 * the open sign-up case turns them back on, so reusing the view for another bean never leaves a
 * stale listener behind.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelHomeBean;
import com.ixvazo.mall.ui.mall.travel.activity.TravelDetailActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

/**
 * Inflates item_travel_home into itself, so its child views are fixed by that layout.
 */
public class ItemTravelHomeView extends FrameLayout {
    @BindView(R.id.item_travel_img)
    ImageView mItemTravelImg;
    @BindView(R.id.item_travel_name)
    TextView mItemTravelName;
    @BindView(R.id.item_travel_time)
    TextView mItemTravelTime;
    @BindView(R.id.item_travel_price)
    TextView mItemTravelPrice;
    @BindView(R.id.item_travel_plus)
    ImageView mItemTravelPlus;
    @BindView(R.id.item_travel_type)
    TouchAnimeTextView mItemTravelType;

    public ItemTravelHomeView(Context context) {
        super(context);
        init();

    }

    public ItemTravelHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemTravelHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        inflate(getContext(), R.layout.item_travel_home, this);
        ButterKnife.bind(this, this);
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(marginLayoutParams);
    }

    public void setData(final TravelHomeBean travelHomeBean) {

        // mutate() gives this badge its own drawable, so recolouring it does not change other
        // views that share the same background resource.
        GradientDrawable background = (GradientDrawable) mItemTravelType.getBackground().mutate();
        ImageUtils.displayImage(mItemTravelImg, travelHomeBean.getCover_url());
        mItemTravelName.setText(travelHomeBean.getTitle());
        // Joins the start time and destination into a form like "start|  ProvinceCity", with no
        // separator between province and city.
        mItemTravelTime.setText(travelHomeBean.getStart_time() + "|  " + travelHomeBean.getDestination_province() + travelHomeBean.getDestination_city());

        // Resets the badge to a plain, inert state before the branches below, which matters when
        // the view is refilled with a new bean.
        mItemTravelType.setCloseAnime(true);
        mItemTravelType.setOnClickListener(null);
        // Only the exact string "0.00" counts as free ("免费", "free") and hides the plus icon. A
        // price such as "0" or "0.0" falls through and shows as "¥0".
        if ("0.00".equals(travelHomeBean.getPrice())) {
            mItemTravelPrice.setText("免费");
            mItemTravelPlus.setVisibility(GONE);
        } else {
            if (travelHomeBean.getPlus_sales() == 1) {
                mItemTravelPlus.setVisibility(VISIBLE);
                mItemTravelPrice.setText("¥" + travelHomeBean.getPrice());
            } else {
                mItemTravelPlus.setVisibility(GONE);
                mItemTravelPrice.setText("¥" + travelHomeBean.getPrice());
            }
        }

        // A status of 2 takes priority over signup_status and always shows "ended" (已结束) in the
        // grey app_ddd colour.
        if (travelHomeBean.getStatus() == 2) {
            background.setColor(ContextCompat.getColor(getContext(), R.color.app_ddd));
            mItemTravelType.setText("已结束");
        } else {

            // signup_status 0 means sign-up has not started, 1 means it is open, and 2 means it is
            // closed. Any other value is shown as ended.
            if (travelHomeBean.getSignup_status() == 0) {
                background.setColor(ContextCompat.getColor(getContext(), R.color.app_ddd));
                mItemTravelType.setText("未开始");
            } else if (travelHomeBean.getSignup_status() == 1) {
                // Even while sign-up is open, a full listing (is_fill == 1) gets a grey "full"
                // (已满员) badge with no click action.
                if (travelHomeBean.getIs_fill() == 1) {
                    background.setColor(ContextCompat.getColor(getContext(), R.color.app_ddd));
                    mItemTravelType.setText("已满员");
                } else {
                    // This is the only clickable state: a base_color "sign up" (我要报名) badge, with
                    // touch animation on, that opens TravelDetailActivity for this bean's id.
                    background.setColor(ContextCompat.getColor(getContext(), R.color.base_color));
                    mItemTravelType.setText("我要报名");
                    mItemTravelType.setCloseAnime(false);
                    mItemTravelType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TravelDetailActivity.startActivity(getContext(), travelHomeBean.getId());
                        }
                    });
                }
            } else if (travelHomeBean.getSignup_status() == 2) {
                background.setColor(ContextCompat.getColor(getContext(), R.color.app_ddd));
                mItemTravelType.setText("已截止");
            } else {
                background.setColor(ContextCompat.getColor(getContext(), R.color.app_ddd));
                mItemTravelType.setText("已结束");
            }
        }
    }
}
