/*
 * A live room screen: a video player, a danmu chat list, a goods bar, an input bar and a like
 * counter with floating hearts. On start it reads the room id and shows loading, then asks for
 * room info and IM auth at the same time. Once both are in it joins the IM group, and only after
 * the join succeeds does it start the IM service and listen for group messages. Typed lines come
 * back from InputActivity through EventBus and go out through sendMes. Incoming messages become
 * danmu rows or hearts. The like count is polled every five seconds from the first room info until
 * onDestroy sets noLoop.
 */
package com.ixvazo.mall.ui.mall.live.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.net.NetResponse;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.beetle.im.GroupMessageObserver;
import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.ImMsgBean;
import com.ixvazo.mall.bean.LiveImBean;
import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.bean.event.EventInputBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.contract.live.LiveContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.live.LivePresenter;
import com.ixvazo.mall.ui.mall.live.adapter.LiveDanMuAdapter;
import com.ixvazo.mall.ui.mall.live.view.LiveInputView;
import com.ixvazo.mall.ui.mall.live.view.LiveShopView;
import com.ixvazo.mall.ui.mall.live.view.LiveingView;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeImageTwo;
import com.ixvazo.mall.widget.paraise.ZanBean;
import com.ixvazo.mall.widget.paraise.ZanView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播
 */
public class LiveActivity extends MvpBaseActivity<LivePresenter> implements LiveContract.View {
    @BindView(R.id.live_video_view)//直播播放器
            LiveingView mLiveVideoView;
    @BindView(R.id.live_danmu_view)//弹幕
            RecyclerView mLiveDanmuView;
    @BindView(R.id.live_shop_view)//商品栏
            LiveShopView mLiveShopView;
    @BindView(R.id.live_input_view)
    LiveInputView mLiveInputView;
    @BindView(R.id.live_back)
    ImageView mLiveBack;
    @BindView(R.id.live_dianzan)
    TouchAnimeImageTwo mLiveDianzan;
    @BindView(R.id.live_press_like)
    ZanView mLivePressLike;
    @BindView(R.id.live_like_number)
    TextView mLiveLikeNumber;
    /**
     * Set to -1 when the intent has no "id" extra.
     */
    private int liveId;
    private LiveInfoBean mLiveInfoBean;
    private LiveImBean mLiveImBean;
    private IMService mIMService;
    private MsgListener mMsgListener;
    /**
     * The danmu list, shared with the adapter, so adding to it and calling notifyDataSetChanged
     * shows a new row. It stays null until initIm runs initDanMu, which sendMes relies on through
     * its mIMService check.
     */
    private List<ImMsgBean> mImMsgBeans;
    private LinearLayoutManager layoutManager;
    private LiveDanMuAdapter mLiveDanMuAdapter;
    /**
     * The latest text from InputActivity. It is kept as a draft and passed back in when the input
     * screen opens again, and cleared only after a send.
     */
    private String inputText = "";
    /**
     * True while InputActivity covers this screen, so onPause leaves the video playing. onResume
     * clears it.
     */
    private boolean isOpenInput = false;
    /**
     * While true, the next batch of group messages is dropped whole. The first batch clears it.
     */
    private boolean isFist = true;
    /**
     * Likes counted in the current incoming batch. It caps the number of hearts that batch can
     * show.
     */
    private int likeNumber = 0;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected LivePresenter bindPresenter() {
        return new LivePresenter();
    }

    /**
     * Room info and IM auth are requested together; whichever arrives second joins the IM group.
     */
    @Override
    protected void getData() {
        mPresenter.getLiveInfoData(liveId);
        mPresenter.getIMAuth(2);
    }

    @Override
    protected void initSomeData() {
        liveId = getIntent().getIntExtra("id", -1);
        // Shown until room info answers; IMinitFaild stays quiet while it shows.
        setShowLoading(true);
        // The input bar's callbacks are wired before any data arrives. Share checks for room info
        // itself.
        initLiveBottom();
    }

    private void initDanMu() {
        mImMsgBeans = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLiveDanmuView.setLayoutManager(layoutManager);
        mLiveDanMuAdapter = new LiveDanMuAdapter(mImMsgBeans, mContext);
        // The adapter works on the same list object that sendMes and MsgListener add to.
        mLiveDanmuView.setAdapter(mLiveDanMuAdapter);
    }

    private void initIm(LiveImBean data) {
        mIMService = IMService.getInstance();
        // ANDROID_ID serves as the IM device id, and the token comes from the IM auth reply. Both
        // are set before start().
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mIMService.setDeviceID(deviceID);
        mIMService.registerConnectivityChangeReceiver(getApplicationContext());
        mIMService.setToken(data.getData().getToken());
        mIMService.start();
        // Kept so onDestroy can take it off the shared IM service again.
        mMsgListener = new MsgListener();
        mIMService.addGroupObserver(mMsgListener);
        initDanMu();
    }

    private void initLiveBottom() {
        mLiveInputView.setInputListener(new LiveInputView.InputListener() {
            @Override
            public void liwu() {
                // Shows or hides the goods bar.
                mLiveShopView.showOrHide();
            }

            @Override
            public void share() {
                // Sharing needs the link, cover, title and description from room info. Without it
                // a network-error toast appears instead.
                if (mLiveInfoBean != null) {
                    ShareUtils.shareWeb((AppCompatActivity) mContext, mLiveInfoBean.getShare_link(), mLiveInfoBean.getCover_img(), mLiveInfoBean.getTitle(), mLiveInfoBean.getDesc());
                } else {
                    ToastUtils.showToast(mContext, "网络错误，请稍后重试");
                }
            }

            @Override
            public void input() {
                // The input screen opens only when UserManager.checkIsNotLogin returns false.
                // isOpenInput is set first so the coming onPause keeps the video running.
                if (!UserManager.checkIsNotLogin(mContext)) {
                    isOpenInput = true;
                    InputActivity.startActivity(mContext, inputText);
                }
            }
        });
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void getDataSucess(LiveInfoBean data) {
        mLiveInfoBean = data;
        if (data != null) {
            if (data != null && data.getGoods() != null && data.getGoods().size() > 0) {
                mLiveShopView.setData(data.getGoods().get(0));
                mLiveShopView.setVisibility(View.VISIBLE);
            } else {
                mLiveShopView.setVisibility(View.GONE);
                // With no goods the bar is hidden and the input bar is told there is no shop.
                mLiveInputView.setShop(false);
            }
            // A count of 0 is hidden with INVISIBLE, which keeps its layout space, rather than
            // GONE.
            like = data.getLike();
            if (like == 0) {
                mLiveLikeNumber.setVisibility(View.INVISIBLE);
            } else {
                mLiveLikeNumber.setVisibility(View.VISIBLE);
                mLiveLikeNumber.setText("" + like);
            }
            mLiveVideoView.setData(data.getFlv_url(), data.getStatus());
            // IM auth may have arrived first; then the group is joined now.
            if (mLiveImBean != null && mIMService == null) {
                mPresenter.addImGroup(data.getIm_roomid(), mLiveImBean.getMid());
            }

            // Polling starts here, so the counter only refreshes once room info has come back.
            checkLikeNumber();
        }
    }

    @Override
    public void IMinitSucess(LiveImBean data) {
        mLiveImBean = data;
        // Joining needs both the IM member id and the room id. If room info is still missing,
        // getDataSucess joins once it arrives.
        if (data != null && mLiveInfoBean != null) {
            mPresenter.addImGroup(mLiveInfoBean.getIm_roomid(), data.getMid());
        }
    }

    @Override
    public void IMinitFaild() {
        // The toast appears only after loading is gone; while room info is still loading the
        // failure stays silent.
        if (mLoadingView.getVisibility() == View.GONE) {
            ToastUtils.showToast(mContext, "弹幕连接失败");
        }
    }

    @Override
    public void AddGroupSucess() {
        // The IM service is started only after the group join succeeds; a later join, e.g. after
        // login, restarts it with the new token.
        if (mLiveImBean != null && mIMService == null) {
            initIm(mLiveImBean);
        } else if (mLiveImBean != null) {
            // A later join restarts the running service in this order, so the next session uses
            // the new token.
            mIMService.stop();
            mIMService.setToken(mLiveImBean.getData().getToken());
            mIMService.start();
        }
    }

    @Override
    public void likeSucess() {

    }

    @Override
    public void showError(int code, String msg) {
        // The error view's retry hides the empty view, shows loading again and calls refresh.
        setShowLoading(false);
        mEmptyView.showErrorOnNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowEmpty(false);
                setShowLoading(true);
                refresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventInputBean data) {
        // The text is stored even when no send happened. For example, typing "hi" and dismissing
        // the keyboard keeps "hi", and the next input() opens with it. Only a send with non-empty
        // text posts it and clears the draft.
        inputText = data.getText();
        if (!TextUtils.isEmpty(inputText) && data.isClean()) {
            sendMes(inputText, false);
            inputText = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // A fresh login asks for IM auth again. IMinitSucess then joins the group again if room
        // info is present, and AddGroupSucess restarts the service with the new token.
        mPresenter.getIMAuth(2);
    }

    @Override
    protected void onDestroy() {
        mLiveVideoView.onDestry();
        if (mIMService != null) {
            // The observer is removed and the token cleared before the shared IM service is
            // stopped.
            mIMService.removeGroupObserver(mMsgListener);
            mIMService.setToken("");
            mIMService.stop();
        }
        mLivePressLike.stop();
        // The poll's takeUntil reads this flag on each response, so polling ends at the next
        // response after destroy.
        noLoop = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While InputActivity covers the room, the video keeps playing.
        if (!isOpenInput) {
            mLiveVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isOpenInput = false;
        mLiveVideoView.onResume();
        // Coming back scrolls to the newest danmu line. The list is null until IM has started.
        if(mLiveDanmuView!=null && mImMsgBeans!=null && mImMsgBeans.size()>=1) {
            mLiveDanmuView.scrollToPosition(mImMsgBeans.size()-1);
        }
    }

    @OnClick({R.id.live_back, R.id.live_dianzan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_back:
                finish();
                break;
            case R.id.live_dianzan:
                if (!UserManager.checkIsNotLogin(mContext)) {
                    // A like is sent as an IM message with empty text and the like flag set.
                    sendMes("", true);
                }
                break;
        }
    }

    /**
     * Sending needs IM auth, room info and a joined IM group; otherwise the user sees "send
     * failed". A like plays a heart locally and reports the like to the server. Text is added to
     * the local danmu list at once.
     */
    private void sendMes(String inputText, boolean isLike) {
        if (mLiveImBean != null && mLiveInfoBean != null && mIMService != null) {
            ImMsgBean bean = new ImMsgBean(mLiveImBean.getName(), inputText, isLike);
            // The message content is this JSON, and MsgListener parses incoming content back into
            // the same ImMsgBean shape.
            String mes = new Gson().toJson(bean);
            IMMessage message = new IMMessage();
            // The sender is the IM member id from auth, and the receiver is the room's IM group
            // id.
            message.sender = mLiveImBean.getMid();
            message.receiver = mLiveInfoBean.getIm_roomid();
            message.content = mes;
            mIMService.sendGroupMessage(message);
            // Likes never go into the danmu list; only text lines are added locally.
            if (isLike) {
                ZanBean zanBean = new ZanBean(mContext, mLivePressLike);
                mLivePressLike.addZanXin(zanBean);
                mPresenter.dianZan(liveId, 2);
            } else {
                bean.setV();
                mImMsgBeans.add(bean);
                mLiveDanMuAdapter.notifyDataSetChanged();
                mLiveDanmuView.scrollToPosition(mImMsgBeans.size() - 1);
            }
        } else {
            ToastUtils.showToast(mContext, "发送失败");
        }
    }

    /**
     * Registered with the IM service in initIm and removed in onDestroy. Only onGroupMessages does
     * anything.
     */
    private class MsgListener implements GroupMessageObserver {

        @Override
        public void onGroupMessages(List<IMMessage> msg) {
            // The first batch is skipped entirely, whether it holds likes or text.
            if (isFist) {
                isFist = false;
            } else {
                // The count starts at 0 for every batch, so each batch shows at most 9 hearts. A
                // batch with 15 likes shows 9.
                likeNumber = 0;
                for (IMMessage message : msg) {
                    try {
                        // Content that fails to parse or process is skipped by the catch below,
                        // and the rest of the batch still goes on.
                        ImMsgBean bean = new Gson().fromJson(message.content, ImMsgBean.class);
                        if (bean.isLike()) {
                            likeNumber++;
                            if(likeNumber<10) {
                                ZanBean zanBean = new ZanBean(mContext, mLivePressLike);
                                mLivePressLike.addZanXin(zanBean);
                            }
                        } else {
                            bean.setV();
                            mImMsgBeans.add(bean);
                            mLiveDanMuAdapter.notifyDataSetChanged();
                            mLiveDanmuView.scrollToPosition(mImMsgBeans.size() - 1);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }

        }

        @Override
        public void onGroupNotification(String msg) {

        }

        @Override
        public void onGroupMessageACK(IMMessage msg) {

        }

        @Override
        public void onGroupMessageFailure(IMMessage msg) {

        }
    }

    /**
     * The like count last shown, from room info first and then from each poll.
     */
    private int like = 0;

    //循环请求直播数据
    private void checkLikeNumber() {
        // The first tick comes at 0 seconds, so the first poll fires at once and then every 5
        // seconds. A failed request becomes an empty stream, so that tick emits nothing and the
        // interval keeps running.
        Disposable mDis = Flowable.interval(0, 5, TimeUnit.SECONDS)//每5秒执行一次
                .flatMap(new Function<Long, Flowable<NetResponse<LiveInfoBean>>>() {

                    @Override
                    public Flowable<NetResponse<LiveInfoBean>> apply(Long aLong) throws Exception {
                        return RetrofitHelper.getInstance().getService().getLiveInfoDae(liveId, 0)
                                .onErrorResumeNext(Flowable.<NetResponse<LiveInfoBean>>empty());
                    }

                }).compose(RxUtil.<LiveInfoBean>getHttpMode())
                .takeUntil(new Predicate<NetResponse<LiveInfoBean>>() {

                    @Override
                    public boolean test(NetResponse<LiveInfoBean> netResponse) throws Exception {
                        //加停止条件
                        return noLoop;
                    }

                }).subscribe(new Consumer<NetResponse<LiveInfoBean>>() {

                    @Override
                    public void accept(NetResponse<LiveInfoBean> netResponse) throws Exception {
                        // Only code 200 with data updates the counter. Polls that fail on the
                        // network are skipped and polling goes on.
                        if (netResponse.getCode() == 200 && netResponse.getData() != null) {
                            like = netResponse.getData().getLike();
                            if (like == 0) {
                                mLiveLikeNumber.setVisibility(View.INVISIBLE);
                            } else {
                                mLiveLikeNumber.setVisibility(View.VISIBLE);
                                mLiveLikeNumber.setText("" + like);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {

                    // Any error reaching the subscriber ends polling, and it is dropped here
                    // without notice.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // The subscription is handed to the base activity's addDisposable along with its other
        // subscriptions.
        addDisposable(mDis);
    }

    /**
     * Set only in onDestroy, to stop the like poll.
     */
    private boolean noLoop = false;
}
