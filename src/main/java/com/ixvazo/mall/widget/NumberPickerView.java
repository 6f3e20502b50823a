/*
 * Builds, in code, a horizontal row of three TextViews: a minus button, the count and a plus
 * button. The count lives in mCurrentNum and is kept between mMinValue and mMaxValue. Each click
 * handler changes it by one only inside those bounds, redraws through updateViews, then tells the
 * listener the direction but not the new value. The setters return this so they can be chained,
 * and each re-clamps or redraws before returning.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvazo.mall.R;

import utils.ViewUtil;

/**
 * A "−  n  +" counter. "+" adds one up to the max value, "−" takes one off down to the minimum; each
 * change is reported to the OnAddOrReduceClickListener. A button that cannot act is greyed.
 */
public class NumberPickerView extends LinearLayout {
    private TextView mReduceView;
    private TextView mNumberView;
    private TextView mAddView;
    /**
     * By default the count starts at zero with no practical upper bound.
     */
    private int mMaxValue = Integer.MAX_VALUE;
    private int mMinValue = 0;
    private int mCurrentNum = 0;
    private OnAddOrReduceClickListener mListener;

    public interface OnAddOrReduceClickListener {
        void onAddClick();

        void onReduceClick();
    }

    public NumberPickerView(Context context) {
        super(context);
        initView();
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both buttons are 26dp squares and the count shares their height.
        int size = ViewUtil.dp2Px(getContext(), 26);
        mReduceView = makeButton("−");
        mNumberView = new TextView(getContext());
        mNumberView.setGravity(Gravity.CENTER);
        mNumberView.setMinWidth(ViewUtil.dp2Px(getContext(), 36));
        mNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNumberView.setTextColor(ContextCompat.getColor(getContext(), R.color.widgets_text_dark));
        mAddView = makeButton("+");
        addView(mReduceView, new LayoutParams(size, size));
        addView(mNumberView, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(mAddView, new LayoutParams(size, size));
        mReduceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the minimum the tap does nothing: the count stays put and the listener is not
                // called.
                if (mCurrentNum > mMinValue) {
                    mCurrentNum--;
                    updateViews();
                    if (mListener != null) {
                        mListener.onReduceClick();
                    }
                }
            }
        });
        mAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule at the top: at the maximum neither the count nor the listener changes.
                if (mCurrentNum < mMaxValue) {
                    mCurrentNum++;
                    updateViews();
                    if (mListener != null) {
                        mListener.onAddClick();
                    }
                }
            }
        });
        // Shows the initial 0 and greys the minus button, since 0 equals the default minimum.
        updateViews();
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ViewUtil.dp2Px(getContext(), 4));
        bg.setStroke(ViewUtil.dp2Px(getContext(), 1), Color.parseColor("#DDDDDD"));
        button.setBackground(bg);
        return button;
    }

    /**
     * A button is grey exactly when its click handler would ignore a tap, because both use the
     * same comparisons.
     */
    private void updateViews() {
        mNumberView.setText(String.valueOf(mCurrentNum));
        int dark = ContextCompat.getColor(getContext(), R.color.widgets_text_dark);
        int gray = Color.parseColor("#CCCCCC");
        mReduceView.setTextColor(mCurrentNum > mMinValue ? dark : gray);
        mAddView.setTextColor(mCurrentNum < mMaxValue ? dark : gray);
    }

    public NumberPickerView setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        // Lowers the count to a new maximum; example: count 7, setMaxValue(5) shows 5 and greys
        // plus. The listener is not called for this change.
        if (mCurrentNum > maxValue) {
            mCurrentNum = maxValue;
        }
        updateViews();
        return this;
    }

    public NumberPickerView setMinDefaultNum(int minValue) {
        mMinValue = minValue;
        // Raises the count to a new minimum; example: count 0, setMinDefaultNum(1) shows 1 and
        // greys minus.
        if (mCurrentNum < minValue) {
            mCurrentNum = minValue;
        }
        updateViews();
        return this;
    }

    public NumberPickerView setCurrentNum(int currentNum) {
        // Clamps into the bounds; example: min 1, max 5, setCurrentNum(9) shows 5. Programmatic
        // changes never reach the listener.
        mCurrentNum = Math.max(mMinValue, Math.min(currentNum, mMaxValue));
        updateViews();
        return this;
    }

    public NumberPickerView setOnAddOrReduceClickListener(OnAddOrReduceClickListener listener) {
        mListener = listener;
        return this;
    }
}
