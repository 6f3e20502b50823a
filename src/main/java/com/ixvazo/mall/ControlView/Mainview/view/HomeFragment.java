/*
 * Shows the shop home screen: after the view is built it posts to the home API, parses the JSON
 * into HomeAllEntity and hands the data to a Home_view helper that fills the banner, marquee and
 * grid lists. The request carries a second header only when the application object returns a
 * non-null getB value. Pull-to-refresh repeats the same request, and an EventBus event scrolls the
 * page back to the top; both the bus registration and pending handler posts end in onDestroyView.
 */
package com.ixvazo.mall.ControlView.Mainview.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.longsh.longshlibrary.PagerSlidingTabStrip;
import com.ixvazo.mall.ControlView.Mainview.model.NoticeView;
import com.ixvazo.mall.ControlView.Mainview.presennet.Home_view;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.entitys.UpdaEntity;
import com.ixvazo.mall.newpage.bean.EventHomeBean;
import com.ixvazo.mall.newpage.widget.GridSpacingItemDecoration;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.ui.banner.BannerView;
import com.ixvazo.mall.utils.RecyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

public class HomeFragment extends BaseFragment implements View.OnClickListener {


    private BannerView mBannerView;// 新的广告轮播
    private Home_view homeView;
    private NoticeView teMarque;
    private RecyclerView recyHomeList;
    private Context mContext;
    private RecyclerView bankuai_recle;
    private NestedScrollView SrollView;
    /**
     * Set only by the request branch without the second header; the other branch keeps its parsed
     * data in a local.
     */
    private HomeAllEntity.DataBean mHomedata;
    private TextView huiyuan_monneynumber;
    private TextView huiyuan_paihang;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Runs the delayed refresh on the main thread; its pending posts are dropped in onDestroyView.
     */
    private Handler handler = new Handler();
    private RecyclerView more_bankuai_recle;
    private PagerSlidingTabStrip tabs;
    /**
     * Read in initTopdata to decide whether the extra request header is sent.
     */
    private MyApplication app;

    /**
     * 初始化布局
     *
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied from
        // the container.
        return inflater.inflate(R.layout.fragment_home, null);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps a second onViewCreated from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = getContext();
        // Views must be found before Home_view is built, because the helper receives these view
        // references.
        inintView(view);
        homeView = new Home_view(this,
                mContext, mBannerView, teMarque, recyHomeList);

        app = (MyApplication) getActivity().getApplication();
        // Needs app set on the line before, since initTopdata reads app.getB().
        initTopdata();
    }

    private void quanxian() {
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.huiyuan_paihang:
                break;

        }

    }

    private void updata() {
    }

    public void updateApp(final UpdaEntity.DataBean mHomedata) {

    }


    public void constraintUpdate(final UpdaEntity.DataBean mHomedata) {
    }

    /**
     * 初始化首页菜单列表
     */
    public void initTopdata() {
        // The loading dialog is closed in both onError and onResponse, so every finished request
        // ends it.
        showLoading("请稍后！");
        // With no getB value the request goes out with only the fixed header.
        if (app.getB()==null){
            OkHttpUtils.post()
                    .addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                    .url(getString(R.string.api_home))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "tab数据获取失败");
                            endLoading();
                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            endLoading();
                            Log.e("sashouye", s);
                            // A JSON parse failure or missing data is printed and leaves the
                            // screen as it was.
                            try {
                                Gson gson = new Gson();
                                HomeAllEntity homeAllEntity = gson.fromJson(s, HomeAllEntity.class);
                                mHomedata = homeAllEntity.getData();

                                homeView.getBannerData(mHomedata);
                                // false marks this branch to getbankuai; the branch with the
                                // second header passes true.
                                homeView.getbankuai(bankuai_recle, mHomedata, false);
                                homeView.setnew_bankuai(mHomedata, more_bankuai_recle);
                                // Loads the extra hot list starting at 0 into the same grid
                                // setnew_bankuai fills.
                                homeView.getAllMoreData(0, more_bankuai_recle);

                                homeView.initMarQue(mHomedata);//初始化并开启跑马灯消息
                                homeView.updataHomeUi(mHomedata);//更新首页界面

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            Log.e("app.getB()", "initTopdata: "+app.getB());
            OkHttpUtils.post().addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                    .addHeader(getString(R.string.api_headersname2), app.getB())
                    .url(getString(R.string.api_home))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "tab数据获取失败");
                            endLoading();
                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            endLoading();
                            Log.e("wawaqqq", s);
                            try {
                                  Gson gson = new Gson();
                                HomeAllEntity homeAllEntity = gson.fromJson(s, HomeAllEntity.class);
                                // This local hides the field, so the field mHomedata is not
                                // updated by this branch.
                                HomeAllEntity.DataBean mHomedata = homeAllEntity.getData();
                                homeView.getBannerData(mHomedata);
                                homeView.initMarQue(mHomedata);//初始化并开启跑马灯消息
                                homeView.getAllMoreData(0, more_bankuai_recle);//更多热门
                                homeView.setnew_bankuai(mHomedata, more_bankuai_recle);
                                homeView.updataHomeUi(mHomedata);//更新首页界面
                                // Same calls as the other branch, in a different order, ending
                                // with getbankuai flagged true.
                                homeView.getbankuai(bankuai_recle, mHomedata, true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }


    /**
     * 初始化子集绑定布局
     *
     * @param view
     */

    public void inintView(View view) {
        teMarque = (NoticeView) view.findViewById(R.id.teMarque);
        mBannerView = (BannerView) view.findViewById(R.id.banner_view);
        recyHomeList = (RecyclerView) view.findViewById(R.id.home_recycler);
        bankuai_recle = (RecyclerView) view.findViewById(R.id.bankuai_recle);
        SrollView = (NestedScrollView) view.findViewById(R.id.SrollView);

        huiyuan_monneynumber = (TextView) view.findViewById(R.id.huiyuan_monneynumber);

        huiyuan_paihang = (TextView) view.findViewById(R.id.huiyuan_paihang);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        more_bankuai_recle = view.findViewById(R.id.more_bankuai_recle);

        // Needs mSwipeRefreshLayout found above before the listener can be attached.
        refish();

        //初始化多商家recycl
        RecyUtils.initRecyGraidOption(recyHomeList, false, 5, mContext);
        recyHomeList.addItemDecoration(new GridSpacingItemDecoration(
                5, ViewUtil.dp2Px(mContext, 10), false));
        // Both block lists use 2-column grids.
        RecyUtils.initRecyGraidOption(bankuai_recle, false, 2, mContext);
        RecyUtils.initRecyGraidOption(more_bankuai_recle, false, 2, mContext);
    }

    /**
     * 刷新
     */
    private void refish() {
        // 顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the request is restarted and the spinner is stopped at once,
                // without waiting for the response.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initTopdata();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);

            }
        });
    }

    /**
     * 监听获取权限回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

    @Override
    public void onDestroyView() {
        // Drops a refresh still waiting its 500 ms so it cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();

    }

    /**
     * 点击首页时回到顶部
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeClickHome(EventHomeBean data) {

        // Runs on the main thread; the null check covers an event arriving before inintView has
        // found the scroll view.
        try {

            if (SrollView != null) {
                SrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
