/*
 * Lists label strings, each shown in a LabelView created in code rather than inflated. The view
 * for position 0 is built with the flag true and every later one with false, and convert passes
 * the string to setData.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.ui.find.publish.view.LabelView;

import java.util.List;

public class LabelAdapter extends MyBaseAdapter<String> {
    /**
     * Instance fields used as view-type codes: 0 for position 0 and 1 for every other position.
     */
    private int TYPE_FIRST = 0;
    private int TYPE_OTHER = 1;

    public LabelAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        return position == 0 ? TYPE_FIRST : TYPE_OTHER;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FIRST) {
            // Only the LabelView flag differs between the two types; both use the same ViewHolder
            // class.
            return new ViewHolder(new LabelView(mContext, true));
        }
        return new ViewHolder(new LabelView(mContext, false));
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Reads the LabelView from itemView because the holder keeps no field for it.
        LabelView labelView = (LabelView) helper.itemView;
        labelView.setData(item);
    }

    public class ViewHolder extends BaseViewHolder {


        public ViewHolder(View view) {
            super(view);

        }
    }
}
