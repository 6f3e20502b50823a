/*
 * Fetches the home endpoint's top categories and turns them into a tab strip over a pager of child
 * fragments. gettabname shows a loading indicator and sends a GET with a header pair read from
 * string resources. On success it parses the body with Gson into mToptabdata, then calls
 * addfragment, which builds the pager adapter from that list and binds the strip, and then
 * setTabsValue, which styles the strip. The list must be stored before addfragment runs.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Mainview.view.AllFragment;
import com.ixvazo.mall.R;
import com.ixvazo.mall.adapter.Hometab_Adaper;
import com.ixvazo.mall.adapter.PagerSlidingTabStrip;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.ui.FragmentManagerHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;


public class All_fragment_mian_change  implements Allhome_view {

    private String token;
    /**
     * Null until a gettabname response is parsed; each successful response replaces it with the
     * payload's category_top list.
     */
    private List<HomeAllEntity.DataBean.CategoryTopBean> mToptabdata;
    private AllFragment allFragment;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private FragmentManagerHelper mFragmentHelper;


    /**
     * Only stores the views; no request is made until gettabname is called.
     */
    public All_fragment_mian_change(AllFragment allFragment, PagerSlidingTabStrip tabs, ViewPager pager) {
        this.allFragment = allFragment;
        this.tabs=tabs;
        this.pager=pager;
    }

    @Override
    public void gettabname() {
        allFragment.showLoading("正在加载...");
        OkHttpUtils.get()
                .addHeader(allFragment.getString(R.string.api_headersname), allFragment.getString(R.string.api_headers))
                .url(allFragment.getString(R.string.api_home))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sa","tab数据获取失败");
                        allFragment.endLoading();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // The indicator is ended before parsing, so a body that fails to parse
                        // still hides it.
                        allFragment.endLoading();
                        Log.e("satab",s);
                        // Any parse or access failure is caught and printed, leaving the pager and
                        // strip as they were.
                        try {
                            HomeAllEntity homeAllEntity = new Gson().fromJson(s, HomeAllEntity.class);
                            mToptabdata = homeAllEntity.getData().getCategory_top();
                            addfragment(tabs,pager);
                            setTabsValue(tabs);
                            Log.e("wawa","个数"+mToptabdata.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    @Override
    public void hidetab() {

    }

    @Override
    public void addfragment(PagerSlidingTabStrip tabs, ViewPager pager) {
        // Each call creates a new adapter on the fragment's child fragment manager, so the pages
        // are nested in this fragment.
        pager.setAdapter(new Hometab_Adaper(allFragment.getChildFragmentManager(), mToptabdata));
        tabs.setViewPager(pager);
        pager.setOffscreenPageLimit(1);

    }
    @Override
    public void setTabsValue(PagerSlidingTabStrip tabs) {
        DisplayMetrics dm = allFragment.getResources().getDisplayMetrics();
        tabs.setShouldExpand(true);
        tabs.setDividerColor(allFragment.getResources().getColor(R.color.touming));
        tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setUnderlineColor(allFragment.getResources().getColor(R.color.touming));
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        tabs.setIndicatorColor(allFragment.getResources().getColor(R.color.car_monney));
        // Sizes are converted with the screen metrics, and the text size is truncated to int; for
        // example, 13sp at a scaled density of 2.75 gives 35.75, which is sent as 35.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm));
        tabs.setSelectedTextColor(allFragment.getResources().getColor(R.color.car_monney));
        tabs.setTextColor(allFragment.getResources().getColor(R.color.black));
        tabs.setTabPaddingLeftRight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm));
        tabs.setTabBackground(R.drawable.background_tab);
        tabs.setShouldExpand(true);
    }
}
