/*
 * Sets up the category list once per fragment instance: the layout is inflated, the category id
 * read from the arguments, and the list given a vertical linear layout. A Newgoods_something bound
 * to this fragment then prepares the list through add_goods and starts the first request. Later
 * calls return the cached view.
 */
package com.ixvazo.mall.ControlView.Mainview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.ControlView.Mainview.presennet.Newgoods_something;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Goods of one category (argument "id"), a list that refreshes and loads more pages through
 * Newgoods_something.
 */
public class NewgoodsFragment extends BaseFragment {

    private View view;
    private PullLoadMoreRecyclerView mgoodlist;
    private Newgoods_something newgoods_something;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_newgoods, container, false);
            // The id is read from "id", not from "cat_id" as in the discovery pages; missing
            // arguments or a missing key give 0.
            int catId = getArguments() == null ? 0 : getArguments().getInt("id");
            mgoodlist = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullLoadMoreRecyclerView);
            mgoodlist.setLinearLayout();
            newgoods_something = new Newgoods_something(this, catId);
            newgoods_something.add_goods(mgoodlist);
            newgoods_something.net_newgoods(mgoodlist, catId, 10, 1);
        } else {
            // A reused view is detached from its old parent before it is returned, since it cannot
            // be added to a second container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }
}
