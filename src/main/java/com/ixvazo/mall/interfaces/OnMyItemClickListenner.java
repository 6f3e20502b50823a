/*
 * Single-method callback for item clicks, given the view and its position.
 */
package com.ixvazo.mall.interfaces;

import android.view.View;

public interface OnMyItemClickListenner {
    public  void  myClickListenner(View v,int Position);

}
