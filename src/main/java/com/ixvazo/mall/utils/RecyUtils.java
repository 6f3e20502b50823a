/*
 * Applies one shared RecyclerView setup: size not fixed, the default item animator, and one of the
 * project's linear or grid layout managers with scrolling turned on or off by a flag. Only the
 * linear variants can add a MyDecoration divider. Each call creates a new layout manager, so
 * calling again on the same view replaces the previous manager.
 */
package com.ixvazo.mall.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvazo.mall.widgets.MyDecoration;
import com.ixvazo.mall.widgets.MyGridLayoutManager;
import com.ixvazo.mall.widgets.MyLinearLayoutManager;

public class RecyUtils {
    /**
     * 初始化纵向线性布局，可选分割线
     */
    public static void initRecyLinearLayoutOption(RecyclerView recycleView, boolean isline, boolean isScrollEnabled,Context context) {
        // false means the view may remeasure itself when adapter changes alter its content size.
        recycleView.setHasFixedSize(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        if (isline) {
            // addItemDecoration adds to any decorations already attached, so calling this again
            // with isline true on the same view draws the divider more than once.
            recycleView.addItemDecoration(new MyDecoration(context, 1));
        }
        MyLinearLayoutManager mLayoutManage = new MyLinearLayoutManager(context);
        mLayoutManage.setScrollEnabled(isScrollEnabled);
        // Always vertical here; the overload below takes the orientation as a parameter.
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManage);
    }
    public static void initRecyLinearLayoutOption(RecyclerView recycleView, boolean isline, boolean isScrollEnabled,int orientation, Context context) {
        recycleView.setHasFixedSize(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        if (isline) {
            recycleView.addItemDecoration(new MyDecoration(context, 1));
        }
        MyLinearLayoutManager mLayoutManage = new MyLinearLayoutManager(context);
        mLayoutManage.setScrollEnabled(isScrollEnabled);
        // Expects the same LinearLayoutManager orientation constants that the first overload
        // passes.
        mLayoutManage.setOrientation(orientation);
        recycleView.setLayoutManager(mLayoutManage);
    }
    public static void initRecyGraidOption(RecyclerView recycleView, boolean isScrollEnabled,int spanCount,Context context) {
        recycleView.setHasFixedSize(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // spanCount sets the number of columns in this vertical grid; this variant adds no
        // divider.
        MyGridLayoutManager mLayoutManage = new MyGridLayoutManager(context,spanCount);
        mLayoutManage.setScrollEnabled(isScrollEnabled);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManage);
    }
}
