/*
 * Callback for item tap and long press, each given the view and position.
 */
package com.ixvazo.mall.interfaces;

import android.view.View;

public interface OnHomeTouchLitener {
    void click(View v, int Position);
    void onLongclick(View view, int position);
}
