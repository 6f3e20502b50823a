/*
 * Lists FindAddLabelBean tags in one row layout, each row showing the tag name and, in most rows,
 * a count block. convert checks the tag name: one fixed name hides the count block, and every
 * other name shows it with the bean's total. The name text is set in both cases.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindAddLabelBean;

import java.util.List;

public class SelectLabelAdapter extends MyBaseAdapter<FindAddLabelBean> {

    public SelectLabelAdapter(List<FindAddLabelBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_select_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, FindAddLabelBean item) {
        ViewHolder viewHolder = (ViewHolder) helper;
        // This is an exact match against a fixed literal. equals is called on getTag_name(), so
        // the name must not be null.
        if (item.getTag_name().equals("推荐标签")) {
            viewHolder.mItemSelectLabelLl.setVisibility(View.GONE);
        } else {

            // Rows are recycled, so visibility is set in both branches; without this, a row reused
            // from the hidden case would keep its count block hidden.
            viewHolder.mItemSelectLabelLl.setVisibility(View.VISIBLE);
            // The count text is updated only when the block is visible.
            viewHolder.mItemSelectLabelPeople.setText(item.getTotal());
        }
        viewHolder.mItemSelectLabelText.setText(item.getTag_name());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_select_label_text)
        TextView mItemSelectLabelText;
        @BindView(R.id.item_select_label_people)
        TextView mItemSelectLabelPeople;
        @BindView(R.id.item_select_label_ll)
        LinearLayout mItemSelectLabelLl;

        public ViewHolder(View view) {
            super(view);
            // Fills the three bound views from the row before convert reads them.
            ButterKnife.bind(this, view);
        }
    }
}
