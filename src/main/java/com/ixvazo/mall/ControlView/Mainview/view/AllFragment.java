package com.ixvazo.mall.ControlView.Mainview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvazo.mall.ControlView.Mainview.presennet.All_fragment_mian_change;
import com.ixvazo.mall.R;
import com.ixvazo.mall.adapter.PagerSlidingTabStrip;
import com.ixvazo.mall.base.BaseFragment;

/**
 * Home tab of Shop_main_activity: a tab strip over a pager, the home page first and then one page
 * per top category; All_fragment_mian_change fills both from the home data.
 */
public class AllFragment extends BaseFragment {

    private View view;
    private All_fragment_mian_change mAllChange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept, so the tabs are loaded once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_all, container, false);
            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.all_tabs);
            ViewPager pager = (ViewPager) view.findViewById(R.id.all_pager);
            mAllChange = new All_fragment_mian_change(this, tabs, pager);
            mAllChange.gettabname();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }
}
