/*
 * A replay screen for one live, keyed by the "id" extra. initSomeData reads liveId and wires the
 * bottom bar, and getData then asks the presenter for the detail with that id, so the id must be
 * read before getData runs. getDataSucess keeps the bean, fills or hides the goods card and starts
 * the player on the returned URL. The pause cover's visibility is the shared pause flag: taps on
 * the video set it, and onResume reads it to decide whether playback continues.
 */
package com.ixvazo.mall.ui.mall.live.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.contract.live.LiveBackPlayContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.live.LiveBackPlayPresenter;
import com.ixvazo.mall.ui.mall.live.view.LiveInputView;
import com.ixvazo.mall.ui.mall.live.view.LiveShopView;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeImageView;

/**
 * 直播回看: plays the replay video of a finished live (liveDetail type 1) with its goods card,
 * share and like. Tapping the video pauses or resumes it.
 */
public class LiveBackPlayActivity extends MvpBaseActivity<LiveBackPlayPresenter> implements LiveBackPlayContract.View {

    @BindView(R.id.live_back_player)//回看播放器
            IjkVideoView mLiveBackPlayer;
    @BindView(R.id.live_back_input_view)
    LiveInputView mLiveBackInputView;
    @BindView(R.id.live_back_shop_view)//商品栏
            LiveShopView mLiveBackShopView;
    @BindView(R.id.live_back)
    ImageView mLiveBack;
    @BindView(R.id.live_back_dianzan)
    TouchAnimeImageView mLiveBackDianzan;
    @BindView(R.id.live_back_rl)
    RelativeLayout mLiveBackRl;
    @BindView(R.id.live_back_cover)//暂停时的遮罩
            View mBackView;
    /**
     * Set from the intent; it is -1 when the extra is missing, and is sent as-is to the detail and
     * like requests.
     */
    private int liveId;
    /**
     * Null until the detail arrives. Share and the pause tap both check it, so they do nothing
     * useful before then.
     */
    private LiveInfoBean mLiveInfoBean;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, LiveBackPlayActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_back_play;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected LiveBackPlayPresenter bindPresenter() {
        return new LiveBackPlayPresenter();
    }

    @Override
    protected void getData() {
        mPresenter.getLiveBackDetail(liveId);
    }

    @Override
    protected void initSomeData() {
        liveId = getIntent().getIntExtra("id", -1);
        // A replay has no danmu, so the text input is hidden.
        mLiveBackInputView.setLiveBack();
        mLiveBackInputView.setInputListener(new LiveInputView.InputListener() {
            @Override
            public void input() {
            }

            @Override
            public void liwu() {
                mLiveBackShopView.showOrHide();
            }

            @Override
            public void share() {
                // Before the detail has loaded there is no link to share, so an error toast is
                // shown instead.
                if (mLiveInfoBean != null) {
                    ShareUtils.shareWeb((AppCompatActivity) mContext, mLiveInfoBean.getShare_link(), mLiveInfoBean.getCover_img(), mLiveInfoBean.getTitle(), mLiveInfoBean.getDesc());
                } else {
                    ToastUtils.showToast(mContext, "网络错误，请稍后重试");
                }
            }
        });
        setShowLoading(true);
    }

    @Override
    public void getDataSucess(LiveInfoBean bean) {
        mLiveInfoBean = bean;
        // A null bean leaves the screen unchanged, with no player URL and the cover still as it
        // was.
        if (bean != null) {
            // Only the first goods item is shown, as in the live room.
            if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                mLiveBackShopView.setData(bean.getGoods().get(0));
                mLiveBackShopView.setVisibility(View.VISIBLE);
            } else {
                mLiveBackShopView.setVisibility(View.GONE);
                // With no goods, the card is hidden and the input view is told there is no shop.
                mLiveBackInputView.setShop(false);
            }
            mBackView.setVisibility(View.GONE);
            mLiveBackPlayer.setUrl(bean.getFlv_url());
            mLiveBackPlayer.start();
        }
    }

    @Override
    public void likeSucess() {
        ToastUtils.showToast(mContext, "点赞成功");
    }

    @Override
    public void likeFaild(int code, String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @OnClick({R.id.live_back, R.id.live_back_dianzan, R.id.live_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_back:
                finish();
                break;
            case R.id.live_back_dianzan:
                // The like request is sent only when checkIsNotLogin returns false.
                if (!UserManager.checkIsNotLogin(mContext)) {
                    mPresenter.like(liveId);
                }
                break;
            case R.id.live_back_rl:
                // Taps are ignored until the detail has loaded, since the player has no URL before
                // that.
                if (mLiveInfoBean == null) {
                    break;
                }
                if (mLiveBackPlayer.isPlaying()) {
                    mLiveBackPlayer.pause();
                    // The cover doubles as the paused-by-user mark that onResume checks.
                    mBackView.setVisibility(View.VISIBLE);
                } else {
                    // start() goes on from a pause and plays a finished replay again.
                    mLiveBackPlayer.start();
                    mBackView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first (e.g. to leave full screen).
        if (!mLiveBackPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses on every pause of the activity, whether or not the viewer had paused. onResume
        // uses the cover to tell the two cases apart.
        mLiveBackPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stays paused when the viewer paused it before leaving.
        if (mBackView.getVisibility() != View.VISIBLE) {
            mLiveBackPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown.
        mLiveBackPlayer.release();
        super.onDestroy();
    }
}
