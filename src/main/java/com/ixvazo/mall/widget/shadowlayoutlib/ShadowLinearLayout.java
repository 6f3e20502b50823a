/*
 * Gives the layout a default white rounded background and a platform elevation. The shadow follows
 * the background's outline and so gets the rounded corners too.
 */
package com.ixvazo.mall.widget.shadowlayoutlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import utils.ViewUtil;

/**
 * A white rounded card with a shadow under it. setShadowElevation sets the shadow depth in dp
 * (0 = flat).
 */
public class ShadowLinearLayout extends LinearLayout {
    private static final int DEFAULT_ELEVATION_DP = 6;
    private static final int CORNER_DP = 8;

    public ShadowLinearLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A background from XML or a style is kept; only a layout without one gets the white
        // rounded shape.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(ViewUtil.dp2Px(getContext(), CORNER_DP));
            setBackground(bg);
        }
        setShadowElevation(DEFAULT_ELEVATION_DP);
    }

    public void setShadowElevation(int elevationDp) {
        // Negative depths are clamped, so -3 gives the same flat result as 0.
        setElevation(ViewUtil.dp2Px(getContext(), Math.max(elevationDp, 0)));
    }
}
