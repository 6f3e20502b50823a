package com.ixvazo.mall.ui.find.publish.view;

/**
 * Drag-to-reorder helper of the publish image grid, driven by an {@link ItemTouchCallback}.
 */
public class ItemTouchHelper extends android.support.v7.widget.helper.ItemTouchHelper {

    public ItemTouchHelper(ItemTouchCallback callback) {
        super(callback);
    }
}
