/*
 * Shows a grid of images given as strings; tapping one opens a preview that receives the whole
 * list and the tapped index.
 */
package com.ixvazo.mall.ui.mall.travel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

public class ResizeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResizeImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_grid_img_layout, data);

        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full data list is passed along with the position, so the preview gets every
                // image, not just the tapped one.
                PreviewImageActivity.startActivity(mContext,mData.toArray(new String[mData.size()]) ,position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null entries leave the cell without an image rather than calling ImageUtils.
        if (item != null) {
            ImageUtils.displayImage((ImageView) helper.getView(R.id.item_img), item);
        }
    }
}
