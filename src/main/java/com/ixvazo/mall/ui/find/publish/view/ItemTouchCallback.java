/*
 * Supplies ItemTouchHelper with drag rules for a RecyclerView. getMovementFlags decides whether a
 * drag may start and in which directions. onMove vets each swap and hands it to
 * ItemTouchMoveListener, which does the actual reordering and answers whether it happened.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long-press drag of the publish image grid. Position 0 is the "add" cell: it can neither be
 * dragged nor be dropped on, so the images stay behind it. No swipe.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchMoveListener mMoveListener;

    public ItemTouchCallback(ItemTouchMoveListener moveListener) {
        mMoveListener = moveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags mean a long press on the add cell never starts a drag.
        if (viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids can move an item sideways as well as up and down, while any other layout manager
        // allows vertical drag only.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // This also rejects RecyclerView.NO_POSITION (-1), which a holder reports while the
        // adapter is being updated. It also rejects a missing listener.
        if (from <= 0 || to <= 0 || mMoveListener == null) {
            return false;
        }
        // The listener's result tells ItemTouchHelper whether the item really moved. It should
        // return true only after it has swapped its data and notified the adapter.
        return mMoveListener.onItemMove(from, to);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    public interface ItemTouchMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }
}
