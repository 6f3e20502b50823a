/*
 * Builds a live-streaming screen: a pager of one or two banner pages with dot indicators, an
 * optional upcoming-live preview, and a three-column grid of goods. initSomeData creates the empty
 * lists, the adapters and the pager listener. getData asks LiveManPresenter for data, and the
 * answer arrives in getDataSucess, which rebuilds the banner list and both adapters, or in
 * showError, which offers a retry. Every onResume reloads, and the back button posts an
 * EventLiveManBean on the default EventBus.
 */
package com.ixvazo.mall.ui.mall.live.fragment;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseRefreshFragment;
import com.ixvazo.mall.bean.LiveManBean;
import com.ixvazo.mall.bean.event.EventLiveManBean;
import com.ixvazo.mall.contract.live.LiveManContract;
import com.ixvazo.mall.presenter.live.LiveManPresenter;
import com.ixvazo.mall.ui.mall.live.adapter.LiveManShopAdapter;
import com.ixvazo.mall.ui.mall.live.view.LiveBannerView;
import com.ixvazo.mall.ui.mall.live.view.LivePreView;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.ViewUtil;

/**
 * 直播Fragment
 */

public class LiveManFragment extends MvpBaseRefreshFragment<LiveManContract.Presenter> implements LiveManContract.View {


    Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.live_vp)
    ViewPager mLiveVp;
    @BindView(R.id.live_indicator1)
    View mLiveIndicator1;
    @BindView(R.id.live_indicator2)
    View mLiveIndicator2;
    @BindView(R.id.live_pre_view)
    LivePreView mLivePreView;
    @BindView(R.id.live_shops)
    RecyclerView mLiveShops;
    private MPageAdpter mMPageAdpter;
    /**
     * Holds the banner pages. The pager adapter and the page listener both read this same list, so
     * its size sets the page count and decides whether the dots react.
     */
    private List<LiveManBean.BannerBean.LivingBean> mList;
    private LiveManShopAdapter mLiveManShopAdapter;
    /**
     * Replaced by the response's list whenever boom goods are present.
     */
    private List<LiveManBean.BoomGoodsBean> mBoomGoodsBeans;

    @Override
    public void getDataSucess(LiveManBean liveManBean) {
        // Relies on initSomeData having created both lists before the first result arrives.
        mList.clear();
        mBoomGoodsBeans.clear();

        LiveManBean.BannerBean.LivingBean living = liveManBean.getBanner().getLiving();
        LiveManBean.BannerBean.LivingBean reminisce = liveManBean.getBanner().getReminisce();

        // An id of -1 marks a banner as absent. The four cases fill mList with one or two beans
        // tagged by type: 0 for living, 1 for reminisce, and 2 for a new empty bean when both are
        // absent, so the pager always has at least one page. For example, living id 5 with
        // reminisce id -1 gives a single page of type 0.
        if (living.getId() == -1 && reminisce.getId() == -1) {
            LiveManBean.BannerBean.LivingBean mLive = new LiveManBean.BannerBean.LivingBean();
            mLive.setType(2);
            mList.add(mLive);
        } else if (living.getId() == -1 && reminisce.getId() != -1) {
            reminisce.setType(1);
            mList.add(reminisce);
        } else if (living.getId() != -1 && reminisce.getId() == -1) {
            living.setType(0);
            mList.add(living);
        } else {
            living.setType(0);
            reminisce.setType(1);
            mList.add(living);
            mList.add(reminisce);
        }

        //如果有两个，就显示指示器
        if (mList.size() == 2) {
            mLiveIndicator1.setVisibility(View.VISIBLE);
            mLiveIndicator2.setVisibility(View.VISIBLE);
        } else {
            mLiveIndicator1.setVisibility(View.GONE);
            mLiveIndicator2.setVisibility(View.GONE);
        }

        // Setting a new adapter makes the pager rebuild its pages from the refilled mList.
        mMPageAdpter = new MPageAdpter(mList);
        mLiveVp.setAdapter(mMPageAdpter);
        // The new adapter starts again at page 0, so the indicators do too.
        mLiveIndicator1.setBackgroundResource(R.drawable.shape_red_circle15);
        mLiveIndicator2.setBackgroundResource(R.drawable.shape_white_circle15);


        //即将直播
        if (liveManBean.getNotice() != null && liveManBean.getNotice().size() > 0) {
            mLivePreView.setVisibility(View.VISIBLE);
            // Only the first notice is shown, even when several arrive.
            mLivePreView.setData(liveManBean.getNotice().get(0));
        } else {
            mLivePreView.setVisibility(View.GONE);
        }


        //爆款商品
        if (liveManBean.getBoom_goods() != null) {
            // When goods are present, the response list becomes mBoomGoodsBeans and gets a new
            // adapter. When they are null, the current adapter is only notified; the list cleared
            // above is the one that adapter was constructed with, so the grid ends up empty.
            mBoomGoodsBeans = liveManBean.getBoom_goods();
            mLiveManShopAdapter = new LiveManShopAdapter(mBoomGoodsBeans);
            mLiveShops.setAdapter(mLiveManShopAdapter);
        } else {
            mLiveManShopAdapter.notifyDataSetChanged();
        }


    }


    @Override
    protected LiveManContract.Presenter bindPresenter() {
        return new LiveManPresenter();
    }

    @Override
    protected void getData() {
        // The presenter answers through getDataSucess or showError.
        mPresenter.getLiveData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live_man;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // The back button only posts an event, and listeners on the default EventBus
                // decide what follows.
                EventBus.getDefault().post(new EventLiveManBean());
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads everything with the loading
        // view shown and the empty view hidden.
        setShowEmpty(false);
        setShowLoading(true);
        refresh();
    }


    @Override
    protected void initSomeData() {
        super.initSomeData();

        // The lists are created once here and kept; later loads clear and refill mList instead of
        // replacing it.
        mList = new ArrayList<>();
        mBoomGoodsBeans = new ArrayList<>();

        mMPageAdpter = new MPageAdpter(mList);
        mLiveManShopAdapter = new LiveManShopAdapter(mBoomGoodsBeans);

        // Uses three columns with 4dp spacing; the span passed to the decoration must match the
        // layout manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mLiveShops.setLayoutManager(gridLayoutManager);
        mLiveShops.addItemDecoration(new GridSpacingItemDecoration(3, ViewUtil.dp2Px(mContext, 4), false));
        mLiveShops.setAdapter(mLiveManShopAdapter);


        mLiveVp.setAdapter(mMPageAdpter);
        mLiveVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recolors the dots only when there are two pages. Page 0 makes the first dot red
                // and the second white, and page 1 swaps them.
                if (mList.size() == 2) {
                    if (i == 0) {
                        mLiveIndicator1.setBackgroundResource(R.drawable.shape_red_circle15);
                        mLiveIndicator2.setBackgroundResource(R.drawable.shape_white_circle15);
                    } else {
                        mLiveIndicator1.setBackgroundResource(R.drawable.shape_white_circle15);
                        mLiveIndicator2.setBackgroundResource(R.drawable.shape_red_circle15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showError(int code, String msg) {
        setShowEmpty(false);
        // The retry button repeats the same reset and refresh as onResume.
        mEmptyView.showErrorOnNetError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowEmpty(false);
                setShowLoading(true);
                refresh();
            }
        });
    }


    /**
     * Pages are built from a list held by reference, so getCount follows that list's current size.
     */
    class MPageAdpter extends PagerAdapter {
        private List<LiveManBean.BannerBean.LivingBean> mLivingBeans;

        public MPageAdpter(List<LiveManBean.BannerBean.LivingBean> list) {
            mLivingBeans = list;
        }

        @Override
        public int getCount() {
            return mLivingBeans.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough here.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creates a new LiveBannerView for each page. destroyItem removes it, so pages are not
            // reused.
            LiveBannerView liveBannerView = new LiveBannerView(mContext);
            liveBannerView.setData(mLivingBeans.get(position));
            container.addView(liveBannerView);
            return liveBannerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
