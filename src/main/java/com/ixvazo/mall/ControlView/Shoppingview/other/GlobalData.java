/*
 * Keeps one app-wide Typeface in a public static field that any code can set or read.
 */
package com.ixvazo.mall.ControlView.Shoppingview.other;

import android.graphics.Typeface;

public class GlobalData {

    // 全局的Typeface
    public static Typeface typeface;
}
