/*
 * Shows a vertical, one-page-at-a-time list of videos for one work, where each page is a
 * FindVideoDetailView that plays its own video. startActivity passes the work id as the "id"
 * extra; initSomeData reads it and prepares two flowables, a detail request and a placeholder
 * response. getListData pairs each page request with one of them, so the first load puts the
 * opened work at index 0 and later loads only add page items. The layout manager's page callbacks
 * start and stop players and record the current page view, which onResume, onPause and onDestroy
 * then act on.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.FindVideoTikTokBean;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTikTokAdapter;
import com.ixvazo.mall.ui.find.main.view.FindVideoDetailView;
import com.ixvazo.mall.ui.find.main.view.OnViewPagerListener;
import com.ixvazo.mall.ui.find.main.view.ViewPagerLayoutManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖音视频详情
 */
public class FindVideoTikTokActivity extends BaseListActivity<FindVideoTikTokAdapter> {

    /**
     * Detail request for the opened work, used on the first load; built once in initSomeData and
     * reused.
     */
    Flowable<NetResponse<FindWorksDetailBean>> mFirstFlowable;
    /**
     * Used on load-more so the zip still gets a second item without requesting the detail again.
     */
    Flowable<NetResponse<FindWorksDetailBean>> mFirstFlowableEmpty;
    String worksId;

    /**
     * The id travels under the key "id", which initSomeData reads back; a different key would
     * leave worksId null.
     */
    public static void startActivity(Context mContext, String worksId) {
        Intent intent = new Intent(mContext, FindVideoTikTokActivity.class);
        intent.putExtra("id", worksId);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_video_tiktok_detail;
    }

    @Override
    protected FindVideoTikTokAdapter initAdapter() {
        return new FindVideoTikTokAdapter(new ArrayList<FindWorksDetailBean>());
    }


    @Override
    protected void changeRecyclerView() {
        // ViewPagerLayoutManager lays the list out as full-screen vertical pages and reports page
        // changes through the listener below.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // Waits 500 ms so the first page's holder exists before it is read; this records
                // the first page as mVideoDetailView so the lifecycle methods have a target before
                // any page change. If the holder is still absent the lookup throws, the exception
                // is dropped and mVideoDetailView stays unset.
                mRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FindVideoTikTokAdapter.TikTokViewHolder mViewHolder = (FindVideoTikTokAdapter.TikTokViewHolder) mRecyclerview.findViewHolderForAdapterPosition(0);
                            mVideoDetailView = (FindVideoDetailView) mViewHolder.itemView;
                        }catch (Exception e){

                        }
                    }
                },500);

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Leaving a page tears its player down through onDestroy rather than pausing it.
                setVideoPlay(position,false);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                setVideoPlay(position,true);
            }
        });

    }

   @BindView(R.id.item_anim_guide)
    LottieAnimationView mItemAnimGuide;

    /**
     * Makes the page at position the current mVideoDetailView in both cases, so whichever callback
     * runs last decides what the lifecycle methods act on. Returns early when no holder is laid
     * out at that position.
     */
    private void setVideoPlay(int position,boolean isPlay) {
      if(mRecyclerview ==null || mRecyclerview.findViewHolderForAdapterPosition(position)== null){return;}
        try {
            FindVideoTikTokAdapter.TikTokViewHolder mViewHolder = (FindVideoTikTokAdapter.TikTokViewHolder) mRecyclerview.findViewHolderForAdapterPosition(position);
            mVideoDetailView = (FindVideoDetailView) mViewHolder.itemView;
            if(!isPlay){
                mVideoDetailView.onDestroy();
            }else {
                // Playback starts only when the view is not already playing, so selecting the
                // current page again does not restart it.
                if(!mVideoDetailView.getVideoView().isPlaying()){
                    mVideoDetailView.startPlay();
                }
            }
    }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // Zips the page request with either the detail request or the placeholder; zip waits for
        // one item from each, and an error from either stream ends the zip.
        Disposable mDisposable = RetrofitHelper.getInstance().getService()
                .getFindVideoDetailWorksList(worksId, page)
                .zipWith(
                        getFirstFlowable(isLoadMore),
                        new BiFunction<NetResponse<FindVideoTikTokBean>, NetResponse<FindWorksDetailBean>, NetResponse<FindVideoTikTokBean>>() {
                            @Override
                            public NetResponse<FindVideoTikTokBean> apply(NetResponse<FindVideoTikTokBean> mListObjectBean, NetResponse<FindWorksDetailBean> mFirstData) throws Exception {
                                // On a first load the work's own detail is inserted at index 0,
                                // ahead of the page items; a page of 10 items becomes 11 with the
                                // opened work first. When getInfo() is null or the other response
                                // carries no data, the list passes through unchanged.
                                List<FindWorksDetailBean> mList = mListObjectBean.getData().getInfo();
                                if (mList != null && mFirstData.getData() != null) {
                                    mList.add(0, mFirstData.getData());
                                }
                                return mListObjectBean;
                            }
                        }
                )
                .compose(RxUtil.<FindVideoTikTokBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindVideoTikTokBean>() {
                    @Override
                    public void OnSuccess(FindVideoTikTokBean findWorksDetailBean) {
                        // isLoadMore is forwarded so the adapter can treat a first load and a
                        // later page differently.
                        mAdapter.dealLoadData(FindVideoTikTokActivity.this, isLoadMore, findWorksDetailBean.getInfo());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindVideoTikTokActivity.this, code, msg, isLoadMore);
                    }
                });

        addDisposable(mDisposable);
    }

    private Flowable<NetResponse<FindWorksDetailBean>> getFirstFlowable(boolean isLoadMore) {
        // true means a later page, which gets the placeholder and so no inserted item.
        return isLoadMore ? mFirstFlowableEmpty : mFirstFlowable;
    }


    @Override
    protected void initSomeData() {
        // Must run before getListData, since worksId and both flowables used there are set here.
        worksId = getIntent().getStringExtra("id");
        mLoadingView.setBackgrandColor(R.color.transparent);
        mLoadingView.setDelay(200);
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext,R.color.black));
        mFirstFlowable = RetrofitHelper.getInstance().getService().getFindWorksDetail(worksId);
        // Emits one new NetResponse at once, giving zip its second item without a network call.
        mFirstFlowableEmpty = Flowable.just(new NetResponse<FindWorksDetailBean>());
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    /**
     * Page view the lifecycle methods control; set by the first-page lookup and by every
     * setVideoPlay call that finds a holder, and null until then.
     */
    FindVideoDetailView mVideoDetailView;

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when no page has been recorded yet.
        if (mVideoDetailView != null) {
            mVideoDetailView.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoDetailView != null) {
            mVideoDetailView.onPause();
        }

    }


    @Override
    public void onDestroy() {
        // Releases the recorded page's player before the base teardown runs.
        if (mVideoDetailView != null) {
            mVideoDetailView.onDestroy();
        }

        super.onDestroy();
    }
}
