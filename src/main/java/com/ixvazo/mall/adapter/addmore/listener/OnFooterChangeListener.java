/*
 * Callback taking a RecyclerView holder and an integer state value.
 */
package com.ixvazo.mall.adapter.addmore.listener;

import android.support.v7.widget.RecyclerView;

public interface OnFooterChangeListener {

    void onChange(RecyclerView.ViewHolder holder, int state);
}
