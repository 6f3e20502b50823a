/*
 * A list item for one price option in trip planning, with a name, a price, a note and a number
 * picker. setData fills it for editing and forwards each picker click, with the price option's id,
 * to a listener set through setOnNumberPickClickListner. setPreviewData instead shows a read-only
 * summary of price times number of people, with the picker hidden.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelEditInfoBean;
import com.ixvazo.mall.widget.NumberPickerView;

import java.util.Locale;

/**
 * 编辑规划 价格列表Item
 */
public class TravelEditPriceView extends LinearLayout {

    /**
     * Read when a picker button is clicked, not when setData runs, so the listener may be set
     * before or after setData; while it is null, clicks are ignored.
     */
    OnNumberPickClickListner mOnNumberPickClickListner;
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.item_price)
    TextView mItemPrice;
    @BindView(R.id.item_readme)
    TextView mItemReadme;
    @BindView(R.id.item_picker)
    NumberPickerView mItemPicker;

    public TravelEditPriceView(Context context) {
        super(context);
        initView();
    }

    public TravelEditPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_travel_price_layout, this);
        // Binds the @BindView fields through the generated TravelEditPriceView_ViewBinding, so the
        // layout must be inflated first or the required views are missing.
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(TravelEditInfoBean.PriceBean mPriceBean) {
        mItemName.setText(mPriceBean.getPrice_name());
        mItemPrice.setText(mPriceBean.getPrice());
        mItemReadme.setText(mPriceBean.getReadme());
        // The free flag 1 overrides the price text set just above; any other value keeps the raw
        // price.
        if (mPriceBean.getIs_free() == 1) {
            mItemPrice.setText("免费");
        }
        // Every call resets the picker to 0 within the range 0 to 1000, so a reused item never
        // keeps an earlier count.
        mItemPicker.setMaxValue(1000)
                .setMinDefaultNum(0)
                .setCurrentNum(0)
                .setOnAddOrReduceClickListener(new NumberPickerView.OnAddOrReduceClickListener() {
                    @Override
                    public void onAddClick() {
                        // Reports only the id of the bound price option, not the picker value, so
                        // the listener must keep its own count per id.
                        if (TravelEditPriceView.this.mOnNumberPickClickListner != null) {
                            TravelEditPriceView.this.mOnNumberPickClickListner.onAddClick(mPriceBean.getId());
                        }
                    }

                    @Override
                    public void onReduceClick() {
                        if (TravelEditPriceView.this.mOnNumberPickClickListner != null) {
                            TravelEditPriceView.this.mOnNumberPickClickListner.onReduceClick(mPriceBean.getId());
                        }
                    }
                });
    }

    public void setOnNumberPickClickListner(OnNumberPickClickListner onNumberPickClickListner) {
        mOnNumberPickClickListner = onNumberPickClickListner;
    }

    /**
     * The picker stays GONE afterwards, and setData does not make it visible again.
     */
    public void setPreviewData(TravelEditInfoBean.PriceBean mPriceBean) {
        mItemPicker.setVisibility(GONE);
        mItemPrice.setTextColor(ContextCompat.getColor(TravelEditPriceView.this.getContext(), R.color.app_text_title));
        mItemName.setText(mPriceBean.getPrice_name());
        // For example, price "120.00" and number 2 give "￥120.00×2人"; Locale.CHINA pins the %d
        // formatting.
        mItemPrice.setText(String.format(Locale.CHINA, "￥%s×%d人", mPriceBean.getPrice(), mPriceBean.getNumber()));
        mItemReadme.setText(mPriceBean.getReadme());
        if (mPriceBean.getIs_free() == 1) {
            mItemPrice.setText(String.format(Locale.CHINA, "免费×%d人", mPriceBean.getNumber()));
        }
    }

    /**
     * Receives the id of the price option whose picker was pressed.
     */
    public interface OnNumberPickClickListner {
        void onAddClick(String id);

        void onReduceClick(String id);
    }

}
