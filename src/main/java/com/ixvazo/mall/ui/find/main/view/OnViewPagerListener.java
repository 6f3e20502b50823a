/*
 * Callbacks a paging view reports: setup done, page released, page selected.
 */
package com.ixvazo.mall.ui.find.main.view;

public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext,int position);
    void onPageSelected(int position, boolean isBottom);
}
