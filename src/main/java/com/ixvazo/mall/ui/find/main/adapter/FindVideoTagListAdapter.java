/*
 * Shows a list of detail tags, each row with the tag's name and an icon chosen by its type.
 * convert passes each FindDetailTagBean to the ViewHolder's bindData. Rows have no item-click
 * action.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindDetailTagBean;

import java.util.List;

public class FindVideoTagListAdapter extends MyBaseAdapter<FindDetailTagBean> {

    public FindVideoTagListAdapter(List<FindDetailTagBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every position reports type 0, so all rows share one layout.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_video_tags_layout, parent, false));
    }


    /**
     * 对象实体的点击事件
     */
    @Override
    public void initOnItemClickListener() {

    }


    @Override
    protected void convert(BaseViewHolder helper, FindDetailTagBean item) {
        // The cast holds because OnCreateViewByHolder creates this adapter's own ViewHolder.
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_tag_name)
        TextView mItemTagName;
        @BindView(R.id.item_tag_img)
        ImageView mItemTagImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(FindDetailTagBean item) {
            mItemTagName.setText(item.getTagName());
            // Type 1 shows the location icon and any other type shows the tag icon. Both branches
            // set the image, so a reused row never keeps the other icon.
            if (item.getType() == 1) {
                mItemTagImage.setImageResource(R.drawable.ic_location_yellow);
            } else {
                mItemTagImage.setImageResource(R.drawable.ic_detail_tag);
            }
        }
    }
}
