/*
 * Inflates fragment_goods_comment each time its view is created; the fragment keeps no state,
 * caches no view and loads no data.
 */
package com.ixvazo.mall.ControlView.Shoppingview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.R;

/**
 * "评价" page of ShopActivity.
 */
public class GoodsCommentFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_comment, container, false);
    }
}
