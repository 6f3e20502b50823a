/*
 * Binds the home screen's widgets to a parsed home payload and loads extra pages of new goods.
 * Most methods take a HomeAllEntity.DataBean fetched elsewhere and install a fresh adapter or
 * text: the rolling banner, the notice marquee, the main list, the hot and new goods lists and the
 * member totals. getAllMoreData posts a page number with two headers, the second taken from the
 * application's getB(), and hands the parsed page to addmore. addmore replaces the target list's
 * adapter and keeps one scroll listener on it through moreScrollListener, whose callbacks test the
 * list's end with isVisBottom. initTopdata fetches and parses the home endpoint on its own.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.longsh.longshlibrary.PagerSlidingTabStrip;
import com.ixvazo.mall.ControlView.Mainview.model.NoticeView;
import com.ixvazo.mall.ControlView.Mainview.view.AllFragment;
import com.ixvazo.mall.ControlView.Mainview.view.HomeFragment;
import com.ixvazo.mall.R;
import com.ixvazo.mall.adapter.Buyinfo_Adapter;
import com.ixvazo.mall.adapter.HomeAdapter;
import com.ixvazo.mall.adapter.NewBuyinfo_Adapter;
import com.ixvazo.mall.adapter.NewBuyinfomore_Adapter;
import com.ixvazo.mall.adapter.addmore.ListAdapter;
import com.ixvazo.mall.adapter.addmore.RecyclerViewHelper;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.entitys.NewgoodsmoreEntity;
import com.ixvazo.mall.interfaces.OnHomeTouchLitener;
import com.ixvazo.mall.interfaces.OnMyItemClickListenner;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.ui.banner.BannerAdapter;
import com.ixvazo.mall.ui.banner.BannerView;
import com.ixvazo.mall.ui.banner.BannerViewPager;
import com.zhy.base.imageloader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;


public class Home_view implements Home_fragment_view {

    private List<String> dataList;
    private Handler handler = new Handler();
    boolean isLoading;
    private int page = 0;
    private int loadCount = 0;

    private HomeFragment homeFragment;
    private BannerView mBannerView;
    private NoticeView teMarque;
    private RecyclerView recycletool;
    private Context mContext;


    private ListAdapter listAdapter;
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * The scroll listener that addmore installed last, kept so the next addmore call can remove it
     * before adding a new one.
     */
    private HidingScrollListener moreScrollListener;

    /**
     * Source of the value sent under the second header in getAllMoreData.
     */
    private MyApplication app;
    private String url;
    private String content;


    /**
     * Reads the Application through the fragment's activity, so the fragment must be attached when
     * this runs; a null activity throws here.
     */
    public Home_view(HomeFragment homeFragment, Context Context, BannerView bannerView,
                     NoticeView teMarque, RecyclerView recyHomeList) {
        this.homeFragment = homeFragment;
        this.mContext = Context;
        this.teMarque = teMarque;
        this.mBannerView = bannerView;
        this.recycletool = recyHomeList;
        app = (MyApplication) homeFragment.getActivity().getApplication();
    }

    @Override
    public void getBannerData(final HomeAllEntity.DataBean mHomedata) {
        // The adapter reads mHomedata.getBanner() on every call instead of copying it, so its
        // count and pages follow that list.
        mBannerView.setAdapter(new BannerAdapter() {
            @Override
            public int getCount() {
                return mHomedata.getBanner().size();

            }

            @Override
            public View getView(int position, View convertView) {
                // A recycled view is reused; a new ImageView is made only when none is passed in,
                // and FIT_XY stretches the image to fill it.
                if (null == convertView) {
                    convertView = new ImageView(mContext);
                }
                ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
                String imageUrl = mHomedata.getBanner().get(position).getB_img();
                ImageLoader.with(mContext).load(imageUrl, (ImageView) convertView);
                return convertView;
            }

            @Override
            public String getBannerDesc(int position) {
                return "";
            }
        });

        mBannerView.startRoll();
        mBannerView.setOnBannerItemClickListener(new BannerViewPager.BannerItemClickListener() {
            @Override
            public void click(int position) {
                // The clicked position indexes the same banner list, and that entry's pid is
                // handed to the static AllFragment.changege.
                int pid = mHomedata.getBanner().get(position).getPid();
                AllFragment.changege(pid);
            }
        });


    }

    @Override
    public void initBanner(HomeAllEntity.DataBean myData) {


    }

    @Override
    public void initMarQue(HomeAllEntity.DataBean myData) {
        // Collects notice titles in payload order; an empty notice list passes an empty list to
        // the marquee before flipping starts.
        List<String> mDatalist = new ArrayList<>();
        for (int i = 0; i < myData.getNotice().size(); i++) {
            mDatalist.add(myData.getNotice().get(i).getTitle());
        }
        teMarque.addNotice(mDatalist);
        teMarque.startFlipping();
    }

    @Override
    public void intittool() {

    }

    @Override
    public void updataHomeUi(HomeAllEntity.DataBean myData) {
        // Each call builds a new adapter from the whole payload and replaces whatever the list
        // held before.
        HomeAdapter homeAdapter = new HomeAdapter(mContext, myData);
        recycletool.setAdapter(homeAdapter);
        homeAdapter.notifyDataSetChanged();
        homeAdapter.addClickListenner(new OnMyItemClickListenner() {
            @Override
            public void myClickListenner(View view, int postion) {

            }

        });
    }



    @Override
    public void getbankuai(RecyclerView bankuai_recle, HomeAllEntity.DataBean mHomedata, boolean mBoolean) {


        // Hot goods come from getBoom_goods and get a new adapter on each call; the touch
        // callbacks are empty.
        final Buyinfo_Adapter bankuai_adapter = new Buyinfo_Adapter(mContext, mHomedata.getBoom_goods());
        bankuai_adapter.setTouchItemListener(new OnHomeTouchLitener() {
            @Override
            public void click(View view, int position) {
            }

            @Override
            public void onLongclick(View view, int position) {


            }
        });
        bankuai_recle.setAdapter(bankuai_adapter);

    }

    @Override
    public void setnew_bankuai(HomeAllEntity.DataBean mHomedata, RecyclerView more_bankuai_recle) {

        // Follows the same pattern for getNew_goods, bound to the list passed in.
        final NewBuyinfo_Adapter bankuai_adapter = new NewBuyinfo_Adapter(mContext, mHomedata.getNew_goods());
        bankuai_adapter.setTouchItemListener(new OnHomeTouchLitener() {
            @Override
            public void click(View view, int position) {

            }

            @Override
            public void onLongclick(View view, int position) {


            }
        });
        more_bankuai_recle.setAdapter(bankuai_adapter);

    }


    @Override
    public void getAllMoreData(final int i, final RecyclerView more_bankuai_recle) {
        // Sends page as a decimal string, so 2 becomes "2"; both callbacks end the fragment's
        // loading indicator, and a failure is only logged.
        OkHttpUtils
                .post()
                .addHeader(homeFragment.getString(R.string.api_headersname), homeFragment.getString(R.string.api_headers))
                .addHeader(homeFragment.getString(R.string.api_headersname2), app.getB())
                .url(homeFragment.getString(R.string.api_newgoodsmore))
                .addParams("page", i + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sa", "tab数据获取失败");
                        homeFragment.endLoading();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        homeFragment.endLoading();
                        Log.e("wawafenye", s);
                        // A parse or access failure is caught and printed, so the list keeps its
                        // previous adapter.
                        try {
                            NewgoodsmoreEntity homeAllEntity = new Gson().fromJson(s, NewgoodsmoreEntity.class);
                            List<NewgoodsmoreEntity.DataBean> mHomedata = homeAllEntity.getData();
                            // The page's items replace what the list showed, because addmore
                            // installs a new adapter that holds only this page.
                            addmore(more_bankuai_recle, mHomedata);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Installs an adapter for one page of goods and swaps in a single scroll listener for the
     * given list.
     */
    private void addmore(RecyclerView more_bankuai_recle, List<NewgoodsmoreEntity.DataBean> mHomedata) {
        NewBuyinfomore_Adapter bankuai_adapter = new NewBuyinfomore_Adapter(mContext, mHomedata);
        bankuai_adapter.setTouchItemListener(new OnHomeTouchLitener() {
            @Override
            public void click(View view, int position) {


            }

            @Override
            public void onLongclick(View view, int position) {


            }
        });
        more_bankuai_recle.setAdapter(bankuai_adapter);


        // addOnScrollListener adds rather than replaces, so the listener from an earlier call is
        // removed first.
        if (moreScrollListener != null) {
            more_bankuai_recle.removeOnScrollListener(moreScrollListener);
        }
        moreScrollListener = new HidingScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked when the scroll state changes, where isVisBottom can see the idle state
                // it requires; the outcome is only logged.
                if (isVisBottom(recyclerView)) {

                    Log.e("safenye", "到底");
                } else {
                    Log.e("safenye", "没到底");

                }


            }

            @Override
            public void onScrolled(RecyclerView open_list, int dx, int dy) {
                super.onScrolled(open_list, dx, dy);
                Log.d("test", "onScrolled");

                // During a drag or fling the state is not idle, so this check usually reports that
                // the list is not at the bottom.
                if (isVisBottom(open_list)) {
                    Log.e("safenye", "到底1");
                } else {
                    Log.e("safenye", "没到底1");
                }




            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }
        };
        more_bankuai_recle.addOnScrollListener(moreScrollListener);

    }

    /**
     * Returns true only when at least one child is laid out, the last visible position is the last
     * adapter position, and scrolling is idle. For example, with 20 items and last visible 19, an
     * idle state gives true, while the same view mid-fling gives false. The layout manager must be
     * a LinearLayoutManager or the cast fails.
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state ==
                RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fires onHide or onShow once vertical scrolling in one direction passes the threshold, and
     * toggles controlsVisible so each fires once per change.
     */
    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Threshold in pixels, compared with the summed dy values.
         */
        private static final int HIDE_THRESHOLD = 20;
        /**
         * Sum of dy moving toward the other visibility state; it is reset to 0 on each toggle.
         */
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The test runs before this call's dy is added, so the toggle lands one call late:
            // with dy of 8 each time, the sum goes 8, 16, 24, and onHide fires on the fourth call.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow();
                controlsVisible = true;
                scrolledDistance = 0;
            }

            // Only movement toward the other state is added; while visible, upward dy is ignored
            // rather than subtracted, so +15, -10, +10 still sums to 25.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }


        }

        public abstract void onHide();

        public abstract void onShow();
    }

    @Override
    public void initTopdata() {
        // Fetches and parses the home payload with the same header pair that the tab screen uses;
        // parse failures are caught and printed.
        OkHttpUtils.get()
                .addHeader(homeFragment.getString(R.string.api_headersname), homeFragment.getString(R.string.api_headers))
                .url(homeFragment.getString(R.string.api_home))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sa", "tab数据获取失败");
                        homeFragment.endLoading();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // The indicator is ended on both paths before any parsing.
                        homeFragment.endLoading();

                        Log.e("sashouye", s);
                        try {
                            HomeAllEntity homeAllEntity = new Gson().fromJson(s, HomeAllEntity.class);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Override
    public void setTabsValue(PagerSlidingTabStrip tabs) {
        // dp and sp values are scaled with the screen metrics; for example, the 2.5dp indicator is
        // 5px at a density of 2.0.
        DisplayMetrics dm = homeFragment.getResources().getDisplayMetrics();
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        tabs.setIndicatorColorResource(R.color.colorPrimary);
        tabs.setIndicatorinFollowerTv(false);
        tabs.setMsgToastPager(true);
        // The text size is truncated after scaling: 15sp at a scaled density of 2.75 is 41.25,
        // which is sent as 41.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        tabs.setSelectedTextColorResource(R.color.colorPrimary);
        tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);
        tabs.setTabsScroll(true);


    }


    @Override
    public void setvipinfo(TextView huiyuan_monneynumber, TextView huiyuan_paihang, HomeAllEntity.DataBean mDataBean) {
        Log.e("sa","会员排名"+mDataBean.getTotal_member()+"设置会员销售额"+mDataBean.getTotal_income());
        // Appending "" turns each total into a String, so a numeric value is shown as text rather
        // than taken by setText(int) as a resource id.
        huiyuan_paihang.setText(mDataBean.getTotal_member()+"");
        huiyuan_monneynumber.setText(mDataBean.getTotal_income()+"");

    }

}
