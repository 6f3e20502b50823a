/*
 * Shows a user's videos as a vertical, one-per-screen paging list. Pages are fetched with the
 * works id, member id and inherited page counter. Pager callbacks start playback on the page that
 * comes into view and tear down the page that leaves. mVideoDetailView follows whichever page was
 * handled last, and onResume, onPause and onDestroy act on it.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTikTokAdapter;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTikTokAdapter.TikTokViewHolder;
import com.ixvazo.mall.ui.find.main.view.FindVideoDetailView;
import com.ixvazo.mall.ui.find.main.view.OnViewPagerListener;
import com.ixvazo.mall.ui.find.main.view.ViewPagerLayoutManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindUserVideoTikTokActivity extends BaseListActivity<FindVideoTikTokAdapter> {

    /**
     * Null until onInitComplete's delayed lookup or setVideoPlay() assigns it. It is reassigned on
     * both select and release, so it holds the last page view touched.
     */
    FindVideoDetailView mVideoDetailView;
    @BindView(R.id.item_anim_guide)
    LottieAnimationView mItemAnimGuide;

    String rand;
    String worksId,userId;

    /**
     * The extras keys "id" and "member_id" must match the ones read in initSomeData().
     */
    public static void startActivity(Context mContext,String id,String userId) {
        Intent intent = new Intent(mContext, FindUserVideoTikTokActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("member_id",userId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_tiktok_detail;
    }

    @Override
    protected FindVideoTikTokAdapter initAdapter() {
        return  new FindVideoTikTokAdapter(new ArrayList<>());
    }

    @Override
    protected void changeRecyclerView() {
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this,
                OrientationHelper.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Waits 500 ms, then looks for the holder at position 0. This only captures the
                // view and does not start playback. If the holder is absent the cast or field
                // access throws, the exception is swallowed, and mVideoDetailView stays unchanged.
                mRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TikTokViewHolder mViewHolder;
                        try {
                            mViewHolder = (TikTokViewHolder) mRecyclerview.findViewHolderForAdapterPosition(0);
                            mVideoDetailView = (FindVideoDetailView) mViewHolder.itemView;
                        }catch (Exception e){

                        }
                    }
                },500);

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // A page that leaves the screen gets onDestroy() rather than a pause, so its
                // player is torn down.
                setVideoPlay(position,false);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                setVideoPlay(position,true);
            }
        });
    }

    private void setVideoPlay(int position,boolean isPlay){
        TikTokViewHolder mViewHolder;
        // A holder exists only for a position whose view is currently laid out, so positions off
        // screen are skipped without effect.
        if (mRecyclerview != null && mRecyclerview.findViewHolderForAdapterPosition(position) != null){
            try {
                // The catch covers a holder that is not a TikTokViewHolder and any failure inside
                // the view's play or destroy calls, and only prints it.
                mViewHolder = (TikTokViewHolder) mRecyclerview.findViewHolderForAdapterPosition(position);
                FindVideoTikTokAdapter.TikTokViewHolder tikTokViewHolder = mViewHolder;
                mVideoDetailView = (FindVideoDetailView) tikTokViewHolder.itemView;
                if (!isPlay){
                    mVideoDetailView.onDestroy();
                }else {
                    // Skips startPlay() when the selected page is already playing, so selecting it
                    // again does not restart the video.
                    if (!mVideoDetailView.getVideoView().isPlaying()){
                        mVideoDetailView.startPlay();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        // Requests the page for the current counter using the ids taken from the intent. Success
        // and failure both go to the adapter with isLoadMore, so the adapter decides whether to
        // replace or append items and how to show errors.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getUserVideoDetailList(worksId,userId,page).compose(RxUtil.<List<FindWorksDetailBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindWorksDetailBean>>() {
                    @Override
                    public void OnSuccess(List<FindWorksDetailBean> findWorksDetailBean) {
                        mAdapter.dealLoadData(FindUserVideoTikTokActivity.this,isLoadMore,findWorksDetailBean);
                    }
                    @Override
                    public void OnFailue(int code, String msg) {
                        mAdapter.dealLoadError(FindUserVideoTikTokActivity.this,code,msg,isLoadMore);
                    }
                });
        // The subscription is passed to addDisposable() rather than being left running.
        addDisposable(mDisposable);
    }

    @Override
    protected void initSomeData() {
        // These must be read before the first getListData() call, or the request is sent with null
        // ids.
        worksId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("member_id");
        // The loading view gets a transparent background and a 200 ms delay, over a black list
        // background.
        mLoadingView.setBackgrandColor(R.color.transparent);
        mLoadingView.setDelay(200);
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext,R.color.black));
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts whichever page view was last tracked; nothing happens if no page has been
        // resolved yet.
        if (mVideoDetailView != null){
            mVideoDetailView.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoDetailView != null){
            mVideoDetailView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The tracked player is released before super.onDestroy() runs.
        if (mVideoDetailView != null){
            mVideoDetailView.onDestroy();
        }
        super.onDestroy();
    }
}
