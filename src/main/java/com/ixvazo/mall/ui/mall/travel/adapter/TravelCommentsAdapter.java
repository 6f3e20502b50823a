/*
 * Lists travel comments with a single view type; each row is a TravelCommentView built in code and
 * filled from its TravelCommentBean.
 */
package com.ixvazo.mall.ui.mall.travel.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.bean.TravelCommentBean;
import com.ixvazo.mall.ui.mall.travel.view.TravelCommentView;

import java.util.List;

public class TravelCommentsAdapter extends MyBaseAdapter<TravelCommentBean> {

    public TravelCommentsAdapter(List<TravelCommentBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every row shares one holder kind, so the type is a constant.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TravelCommentView(mContext));
    }

    @Override
    public void initOnItemClickListener() {

    }

    /**
     * Casting itemView directly works because OnCreateViewByHolder always makes the item view a
     * TravelCommentView.
     */
    @Override
    protected void convert(BaseViewHolder helper, TravelCommentBean item) {
        ((TravelCommentView) helper.itemView).setData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData() {

        }
    }
}
