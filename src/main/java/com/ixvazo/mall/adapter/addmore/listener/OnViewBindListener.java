/*
 * Callback taking a RecyclerView holder and its adapter position.
 */
package com.ixvazo.mall.adapter.addmore.listener;

import android.support.v7.widget.RecyclerView;

public interface OnViewBindListener {
    void onBind(RecyclerView.ViewHolder holder, int position);
}
