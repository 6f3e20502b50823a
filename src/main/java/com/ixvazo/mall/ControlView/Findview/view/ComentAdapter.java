/*
 * Shows comment records in a list through the BaseQuickAdapter row layout and merges paged
 * results. The first load replaces the rows, and each later load either appends a page or tells
 * the load-more footer that paging has ended.
 */
package com.ixvazo.mall.ControlView.Findview.view;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.entitys.FindPinlunEntity;

import java.util.List;

public class ComentAdapter extends BaseQuickAdapter<FindPinlunEntity.DataBean.CommentsBean, BaseViewHolder> {
    public ComentAdapter(@Nullable List<FindPinlunEntity.DataBean.CommentsBean> data) {
        super(R.layout.comment_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindPinlunEntity.DataBean.CommentsBean item) {
        // Each row shows the commenter's mobile value as the name, then the comment text and its
        // date.
        helper.setText(R.id.comment_item_userName, item.getMobile());
        helper.setText(R.id.comment_item_content, item.getComment());
        helper.setText(R.id.comment_item_time, item.getDate());
    }

    /**
     * On a first load, a null or empty page leaves the current rows as they are. On a load-more, a
     * null or empty page marks the end, so the footer stops asking for more.
     */
    public void dealLoadData(boolean isLoadMore, List<FindPinlunEntity.DataBean.CommentsBean> data) {
        if (!isLoadMore) {
            if (data != null && data.size() > 0) {
                setNewData(data);
                // If the first page does not fill the screen, load-more is switched off so the
                // footer does not trigger at once.
                disableLoadMoreIfNotFullPage();
            }
        } else {
            if (data != null && data.size() > 0) {
                addData(data);
                loadMoreComplete();
            } else {
                loadMoreEnd();
            }
        }
    }

    /**
     * Puts the load-more footer into its failed state so the user can retry.
     */
    public void dealLoadError() {
        loadMoreFail();
    }
}
