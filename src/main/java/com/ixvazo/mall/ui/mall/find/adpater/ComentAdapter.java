/*
 * Shows discovery comments as list rows (mobile, comment text, date) and merges paged results
 * through BaseQuickAdapter's load-more calls. Callers pass each page result to dealLoadData and a
 * failed request to dealLoadError.
 */
package com.ixvazo.mall.ui.mall.find.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindPinlunEntity;

import java.util.List;

public class ComentAdapter extends BaseQuickAdapter<FindPinlunEntity.DataBean.CommentsBean, BaseViewHolder> {

    public ComentAdapter(@Nullable List<FindPinlunEntity.DataBean.CommentsBean> data) {
        super(R.layout.comment_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindPinlunEntity.DataBean.CommentsBean item) {
        helper.setText(R.id.comment_item_userName,item.getMobile());
        helper.setText(R.id.comment_item_content,item.getComment());
        helper.setText(R.id.comment_item_time,item.getDate());
    }

    /**
     * If a refresh brings null or empty data, the rows already shown stay as they are. If a
     * load-more brings nothing, load-more is ended so no further pages are asked for.
     */
    public void dealLoadData(boolean isLoadMore, List<FindPinlunEntity.DataBean.CommentsBean> data) {
        if (!isLoadMore) {
            if (data != null && data.size() > 0) {
                setNewData(data);
                // After a refresh, load-more is turned off when the first page does not fill the
                // screen.
                disableLoadMoreIfNotFullPage();
        }
        }else {
            if (data != null && data.size() > 0) {
                addData(data);
                loadMoreComplete();
            }else {
                loadMoreEnd();
            }
        }
    }

    public void dealLoadError(){
        loadMoreFail();
    }
}
