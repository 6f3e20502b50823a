/*
 * Bare RecyclerView holder wrapping an item view, with no fields or binding logic.
 */
package com.ixvazo.mall.adapter.addmore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HelperViewHolder extends RecyclerView.ViewHolder {
    public HelperViewHolder(View itemView) {
        super(itemView);
    }
}
