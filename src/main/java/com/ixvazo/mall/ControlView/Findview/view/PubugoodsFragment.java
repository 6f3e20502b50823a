/*
 * Creates the waterfall list once per fragment instance: the layout is inflated, the list gets two
 * staggered columns, and a Findgoods_something bound to this fragment and topic first prepares the
 * list and then starts the first request. Later calls reuse the cached view.
 */
package com.ixvazo.mall.ControlView.Findview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.ControlView.Findview.presennet.Findgoods_something;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Discovery articles and videos of one topic (argument "cat_id") in a two-column waterfall,
 * loaded page by page through Findgoods_something.
 */
public class PubugoodsFragment extends BaseFragment {

    private View view;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private Findgoods_something findgoods_something;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pubugoods, container, false);
            // Without arguments the topic id falls back to 0, and a Bundle without the "cat_id"
            // key also yields 0 from getInt.
            int catId = getArguments() == null ? 0 : getArguments().getInt("cat_id");
            mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullLoadMoreRecyclerView);
            mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);
            findgoods_something = new Findgoods_something(this, catId);
            // The list is prepared before the first request is started, so the response finds it
            // set up.
            findgoods_something.InintPullLoadMoreRecyclerView(mPullLoadMoreRecyclerView);
            findgoods_something.net_newgoods(mPullLoadMoreRecyclerView, catId, 10, 1);
        } else {
            // A reused view is taken off its previous parent, since the container cannot add a
            // view that already has one.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }
}
