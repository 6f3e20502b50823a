package com.ixvazo.mall.util;

import android.graphics.Color;

/**
 * The colour between two colours at a fraction: 0 gives the start colour, 1 the end colour, each
 * ARGB channel moving in a straight line.
 */
public class LinearGradientUtil {
    private int mStartColor;
    private int mEndColor;

    public LinearGradientUtil(int startColor, int endColor) {
        this.mStartColor = startColor;
        this.mEndColor = endColor;
    }

    public int getArgBColor(float radio) {
        if (radio < 0) {
            radio = 0;
        } else if (radio > 1) {
            radio = 1;
        }
        int alpha = (int) (Color.alpha(mStartColor) + (Color.alpha(mEndColor) - Color.alpha(mStartColor)) * radio);
        int red = (int) (Color.red(mStartColor) + (Color.red(mEndColor) - Color.red(mStartColor)) * radio);
        int green = (int) (Color.green(mStartColor) + (Color.green(mEndColor) - Color.green(mStartColor)) * radio);
        int blue = (int) (Color.blue(mStartColor) + (Color.blue(mEndColor) - Color.blue(mStartColor)) * radio);
        return Color.argb(alpha, red, green, blue);
    }
}
