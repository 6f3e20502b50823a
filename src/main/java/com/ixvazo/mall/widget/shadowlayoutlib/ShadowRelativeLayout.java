/*
 * Applies the same card styling as the linear variant to a RelativeLayout: a white rounded
 * background when none is set, and a fixed elevation.
 */
package com.ixvazo.mall.widget.shadowlayoutlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import utils.ViewUtil;

/**
 * A white rounded card with a shadow under it.
 */
public class ShadowRelativeLayout extends RelativeLayout {
    private static final int ELEVATION_DP = 6;
    private static final int CORNER_DP = 8;

    public ShadowRelativeLayout(Context context) {
        super(context);
        init();
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A background from XML or a style is kept.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(ViewUtil.dp2Px(getContext(), CORNER_DP));
            setBackground(bg);
        }
        // The depth is fixed and has no setter here; to change it, call setElevation directly,
        // which takes pixels.
        setElevation(ViewUtil.dp2Px(getContext(), ELEVATION_DP));
    }
}
