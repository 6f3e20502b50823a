/*
 * Fetches the marketing video list and, once a response arrives, builds the tab pager for
 * MarketingActivity. gettabname shows a loading dialog and posts to the list endpoint with two
 * headers. On success it parses the body as MarketingEnity, then calls addfragment to attach the
 * adapter and bind the strip, and setTabsValue to style it. On a network error or a parse
 * exception, only the dialog is closed and the pager is left without an adapter.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.presennet;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.google.gson.Gson;
import com.gxz.PagerSlidingTabStrip;
import com.ixvazo.mall.ControlView.YingxiaoView.model.Marketingtab_Adaper;
import com.ixvazo.mall.ControlView.YingxiaoView.view.MarketingActivity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.entitys.FindAllEntity;
import com.ixvazo.mall.entitys.MarketingEnity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.ui.FragmentManagerHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class Marketing_change implements Marketingview {
    /**
     * Read only by the count log in onResponse, where null is logged as 0.
     */
    private List<FindAllEntity.DataBean.TopicBean> mToptabdata;
    private MarketingActivity marketingActivity;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;

    private FragmentManagerHelper mFragmentHelper;
    private String token;

    /**
     * Keeps the activity's own tab strip and pager; gettabname later passes these stored fields to
     * addfragment and setTabsValue, so both must be non-null by the time the response arrives.
     */
    public Marketing_change(MarketingActivity marketingActivity, PagerSlidingTabStrip tabs, ViewPager pager) {
        this.marketingActivity = marketingActivity;
        this.tabs = tabs;
        this.pager = pager;

    }

    @Override
    public void gettabname() {
        // Every path through the callback below calls endLoading, so this dialog is always closed.
        marketingActivity.showLoading("正在加载...");
        // The cast requires the application class to be MyApplication; any other class throws
        // ClassCastException here.
        MyApplication app = (MyApplication) marketingActivity.getApplication();
        // Unlike the fragment's page requests, this post sends no limit or page parameters.
        OkHttpUtils
                .post()
                .addHeader(marketingActivity.getString(R.string.api_headersname), marketingActivity.getString(R.string.api_headers))
                .addHeader(marketingActivity.getString(R.string.api_headersname2), app.getB())
                .url(marketingActivity.getString(R.string.api_marketing_video_list))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sa", "发现获取失败");
                        marketingActivity.endLoading();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        // The dialog is closed before parsing, so a malformed body still closes
                        // it.
                        marketingActivity.endLoading();
                        Log.e("safind", response);
                        try {
                            // If fromJson throws, control jumps to the catch, skipping both
                            // addfragment and setTabsValue.
                            MarketingEnity mGoodsmall = new Gson().fromJson(response, MarketingEnity.class);
                            // The adapter is set before the strip is bound, because the strip
                            // builds its tabs from the pager's adapter.
                            addfragment(tabs, pager);
                            setTabsValue(tabs);
                            Log.e("wawa", "个数" + (mToptabdata == null ? 0 : mToptabdata.size()));
                        } catch (Exception e) {
                            Log.e("sa", "发现数据解析失败");
                            e.printStackTrace();
                            return;
                        }


                    }
                });
    }

    @Override
    public void addfragment(PagerSlidingTabStrip tabs, ViewPager pager) {
        // A new adapter on the activity's support fragment manager is created on each call,
        // replacing any earlier one.
        pager.setAdapter(new Marketingtab_Adaper(marketingActivity.getSupportFragmentManager()));
        tabs.setViewPager(pager);

    }

    @Override
    public void setTabsValue(PagerSlidingTabStrip tabs) {
        // 设置Tab是自动填充满屏幕的
        tabs.setShouldExpand(true);
        tabs.setDividerColor(marketingActivity.getResources().getColor(R.color.touming));
        // 设置Tab的分割线颜色

        tabs.setDividerPaddingTopBottom(12);
        //设置分割线的上下的间距,传入的是dp
        tabs.setUnderlineHeight(1);
        //设置TAB下划线高度
        tabs.setUnderlineColor(marketingActivity.getResources().getColor(R.color.touming));
        // 设置TAB下面一行的颜色
        tabs.setIndicatorHeight(2);
        // 设置TAB底部选中的一个tab横线的高度
        tabs.setIndicatorColor(marketingActivity.getResources().getColor(R.color.car_monney));
        // 设置选中tab的横线颜色
        tabs.setTextSize(17);
        // 设置选tab文字的大小
        tabs.setSelectedTextColor(marketingActivity.getResources().getColor(R.color.car_monney));

        tabs.setTextColor(marketingActivity.getResources().getColor(R.color.black));

        // The remaining calls set the horizontal tab padding, a per-tab background drawable, no
        // fading, a zoom maximum of 0.1 and smooth scrolling when a tab is tapped.
        tabs.setTabPaddingLeftRight(15);
        tabs.setTabBackground(R.drawable.background_tab);
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.1f);
        tabs.setSmoothScrollWhenClickTab(true);
    }


    @Override
    public void hidetab() {

    }
}
