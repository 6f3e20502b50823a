/*
 * Lists AMap PoiItem search results in one row layout, each row showing the point's title and a
 * full address. convert writes the title into one TextView. It joins the province, city, ad name
 * and snippet into the other.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;

import java.util.List;

public class SearchAddressAdapter extends MyBaseAdapter<PoiItem> {

    public SearchAddressAdapter(List<PoiItem> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // There is one row type for every position.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_search_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        ViewHolder viewHolder = (ViewHolder) helper;
        viewHolder.mItemSearchAddressName.setText(item.getTitle());
        // The parts are joined with no separator, so parts A, B, C and D display as ABCD. A null
        // part appears as the text "null" through string concatenation.
        viewHolder.mItemSearchAddress.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_search_address_name)
        TextView mItemSearchAddressName;
        @BindView(R.id.item_search_address)
        TextView mItemSearchAddress;

        public ViewHolder(View view) {
            super(view);
            // Binds the two @BindView TextViews from the row before convert uses them.
            ButterKnife.bind(this, view);
        }
    }
}
