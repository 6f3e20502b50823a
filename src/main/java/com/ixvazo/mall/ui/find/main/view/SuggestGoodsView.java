/*
 * A closable product card that shows a goods item's image, title and sales count. Tapping the card
 * opens that item's web detail page, and taps on its close button go to an optional listener.
 * Either constructor inflates the layout and binds the child fields, and setData then fills them.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.widget.rclayout.RCImageView;

public class SuggestGoodsView extends LinearLayout {
    /**
     * Optional; while null, close taps do nothing.
     */
    OnCloseClick mOnCloseClick;
    @BindView(R.id.item_img)
    RCImageView mItemImg;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_views)
    TextView mItemViews;

    public SuggestGoodsView(Context context) {
        super(context);
        initView();
    }

    public SuggestGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * inflate attaches the layout to this view, so ButterKnife can bind the fields only after it
     * returns.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_pop_goods_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);

    }

    /**
     * item must not be null. Each call replaces the card's click listener, so a tap opens
     * ShareWebActivity for the last item set, with the H5 goods-detail base URL followed by that
     * item's id.
     */
    public void setData(FindWorksDetailBean.GoodsBean item) {
        ImageUtils.displayImage(mItemImg, item.getOriginal_img());
        mItemTitle.setText(item.getItem_title());
        mItemViews.setText(String.format("%s人购买", item.getSales_sum()));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareWebActivity.startActivity(getContext(), WebManager.getH5GoodsDetail() + item.getItem_id(), item.getItem_id());
            }
        });

    }

    @OnClick(R.id.item_close)
    public void onViewClicked() {
        if (mOnCloseClick != null)
            mOnCloseClick.onClick();
    }

    public void setOnCloseClick(OnCloseClick onCloseClick) {
        mOnCloseClick = onCloseClick;
    }

    public interface OnCloseClick {
        void onClick();
    }

}
