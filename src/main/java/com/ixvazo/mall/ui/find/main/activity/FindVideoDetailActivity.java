/*
 * Shows one video work: the id comes from the launching intent, the presenter is asked for its
 * detail, and showWorksDetail fills in the author, text, tags, counts and state icons, and starts
 * the looping player on the first delivery. Callbacks from the custom video controller drive the
 * overlays. Show/hide keeps the bottom and content layouts in step, progress triggers a one-time
 * sliding goods popup, and a double tap plays a heart animation and likes the work. Follow, like
 * and collect go straight to Retrofit, then update the icons and counts and post EventBus events.
 * Comment events from elsewhere re-fetch either the whole detail or only the comment count.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.FindDetailTagBean;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.EventWorksCollect;
import com.ixvazo.mall.bean.event.EventWorksLike;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.contract.find.FindImgTextDetailContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.find.FindImgTextDetailPresenter;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTagListAdapter;
import com.ixvazo.mall.ui.find.main.fragment.FindPostCommentDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindVideoCommentListDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindVideoGoodsDialogFragment;
import com.ixvazo.mall.ui.find.main.view.FindDetailVideoController;
import com.ixvazo.mall.ui.find.main.view.SuggestGoodsView;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.DrawableCenterTextView;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;
import com.ixvazo.mall.widget.decoration.SpacesItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

import view.CircleImageView;
import view.TipsImageView;
import com.ixvazo.mall.bean.event.EventFocusChange;

/**
 * 视频作品的详情页
 */
public class FindVideoDetailActivity extends MvpBaseActivity<FindImgTextDetailPresenter> implements FindImgTextDetailContract.View {

    /**
     * Work id read from the "id" extra in initSomeData; every request, the goods and comment
     * dialogs and the like event key on it.
     */
    String id;
    @BindView(R.id.item_avator)
    CircleImageView mItemAvator;
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_focus_button)
    TextView mItemFocusButton;
    @BindView(R.id.item_video_view)
    IjkVideoView mItemVideoView;
    @BindView(R.id.item_go_comment)
    DrawableCenterTextView mItemGoComment;
    @BindView(R.id.item_comments_ic)
    ImageView mItemCommentsIc;
    @BindView(R.id.item_comments_counts)
    TextView mItemCommentsCounts;
    @BindView(R.id.item_comments_layout)
    TouchAnimeConstraintLayout mItemCommentsLayout;
    @BindView(R.id.item_heart_ic)
    ImageView mItemHeartIc;
    @BindView(R.id.item_heart_counts)
    TextView mItemHeartCounts;
    @BindView(R.id.item_heart_layout)
    TouchAnimeConstraintLayout mItemHeartLayout;
    @BindView(R.id.item_collect_ic)
    ImageView mItemCollectIc;
    @BindView(R.id.item_collect_counts)
    TextView mItemCollectCounts;
    @BindView(R.id.item_tags_list)
    RecyclerView mItemTagsList;
    @BindView(R.id.item_content_layout)
    LinearLayout mItemContentLayout;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_content)
    ExpandableTextView mItemContent;
    @BindView(R.id.title_black_back)
    ImageView mTitleBlackBack;
    @BindView(R.id.alpha_view)
    View mAlphaView;
    @BindView(R.id.title_black_right)
    TipsImageView mTitleBlackRight;
    @BindView(R.id.item_black_title_layout)
    RelativeLayout mItemBlackTitleLayout;
    @BindView(R.id.item_anim_heart)
    LottieAnimationView mHeartAnimationView;
    @BindView(R.id.item_expand_bg_layout)
    View mItemExpandBglayout;
    @BindView(R.id.item_shopping)
    ImageView mShppingView;
    @BindView(R.id.item_bottom_layout)
    LinearLayout mItemBottomLayout;
    @BindView(R.id.item_plus_mark)
    ImageView mItemPlusMark;
    @BindView(R.id.item_city)
    TextView mItemCity;
    @BindView(R.id.item_area)
    TextView mItemArea;
    @BindView(R.id.item_city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.item_suggest_goods)
    SuggestGoodsView mSuggestGoodsView;


    /**
     * The last detail passed to showWorksDetail, null until the first one arrives and replaced on
     * every refresh; the click handlers read author id, avatar and share data from it.
     */
    FindWorksDetailBean mWorksDetailBean;
    // 控制器
    FindDetailVideoController mController;
    // 是否显示过推荐产品，如果已经显示过了。当滑动进度条的时候就不再显示了。
    private boolean isFirstPop;
    // 是否正在显示推荐产品
    private boolean isShowingGoods;
    // 是否需要显示推荐商品
    private boolean isNeedShowGoods;
    // 视频的url
    String mVideoUrl;

    @Override
    protected FindImgTextDetailPresenter bindPresenter() {
        return new FindImgTextDetailPresenter();
    }

    /**
     * Puts the id under the key "id", which initSomeData reads back, so the two keys must stay
     * identical.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, FindVideoDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_video_detail_layout;
    }

    @Override
    protected void getData() {
        // Requests the detail for the id set in initSomeData; the page is filled when the contract
        // delivers the bean to showWorksDetail.
        mPresenter.getWorksDetail(id);

    }

    @Override
    protected void initSomeData() {
        // The loading view gets a transparent background and a 200 delay before it appears, and
        // the content layout stays hidden until showWorksDetail makes it visible.
        mLoadingView.setBackgrandColor(R.color.transparent);
        mLoadingView.setDelay(200);
        setShowLoading(true);
        mItemContentLayout.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        mController = new FindDetailVideoController(mContext);
        mItemVideoView.setVideoController(mController);
        // Audio focus is disabled and the video loops, so playback restarts at the end and keeps
        // running until onPause or release.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .disableAudioFocus()
                .setLooping()
                .build();
        mItemVideoView.setPlayerConfig(playerConfig);
        // 控制器显示或隐藏时，同步底部和内容布局
        mController.setOnControllerShowHideListener(new FindDetailVideoController.OnControllerShowHideListener() {
            @Override
            public void isShowSwitch(boolean isShow) {
                // When the controller hides, the bottom bar and the content hide with it; when it
                // shows, they come back only if the goods popup is not on screen.
                if (mItemContentLayout == null) return;
                if (!isShow) {
                    mItemBottomLayout.setVisibility(View.GONE);
                    mItemContentLayout.setVisibility(View.GONE);
                } else {
                    // While the goods popup is fully shown, the content layout stays hidden behind
                    // it, and hideSuggestGoods restores it instead.
                    if (isShowingGoods) return;
                    mItemBottomLayout.setVisibility(View.VISIBLE);
                    mItemContentLayout.setVisibility(View.VISIBLE);
                }


            }
        });
        mController.setOnProgressChangeListener(new FindDetailVideoController.OnProgressChangeListener() {
            @Override
            public void getProgress(int progress) {
                // The popup opens at most once per activity: the first report of 500 or more, with
                // goods present, sets isFirstPop, so seeking back past 500 later does nothing. For
                // example, reports of 480, 510 and 530 open it only at 510.
                if (progress >= 500 && !isFirstPop && isNeedShowGoods) {
                    showSuggestGoods();
                    isFirstPop = true;
                }
            }
        });
        // 推荐商品弹出层 点击的回调监听
        mSuggestGoodsView.setOnCloseClick(new SuggestGoodsView.OnCloseClick() {
            @Override
            public void onClick() {
                hideSuggestGoods();
            }
        });
        // 先隐藏控制器，数据加载后再显示
        mController.setVisibility(View.GONE);
        // 点赞动画播放结束后隐藏自己
        mHeartAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mHeartAnimationView.setVisibility(View.GONE);
            }
        });
        // 视频双击的回调监听
        mController.setOnDoubleClickListener(new FindDetailVideoController.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Each double tap by a logged-in user replays the heart animation, but the like
                // request is sent only while the heart is unselected, so a double tap on an
                // already liked work sends no request and cannot remove the like.
                if (!UserManager.checkIsNotLogin(mContext)) {
                    // 点赞动画播放
                    mHeartAnimationView.setVisibility(View.VISIBLE);
                    mHeartAnimationView.playAnimation();

                    // 请求点赞接口
                    if (!mItemHeartIc.isSelected()) {
                        goLike();
                    }


                }
            }
        });
        mItemContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType type) {
                // The background behind the text is shown only while the expandable content is in
                // its expanded state, and is hidden again when it contracts.
                if (type == StatusType.STATUS_EXPAND) {
                    mItemExpandBglayout.setVisibility(View.VISIBLE);
                } else {
                    mItemExpandBglayout.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume Back; the activity finishes through the
        // default handling only when the player returns false.
        if (!mItemVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle, pausing when it leaves the foreground and
        // resuming in onResume.
        mItemVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mItemVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released, and the endless shop rotation cancelled, before the base class
        // tears the activity down; the animator is null when the work has no goods.
        mItemVideoView.release();
        if (mShopAnimator != null) {
            mShopAnimator.cancel();
        }
        super.onDestroy();
    }

    // 展开商品弹出层
    private void showSuggestGoods() {
        // The goods view becomes visible at the start of the 700 ms slide-in, while isShowingGoods
        // turns true only when the slide ends.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_in);
        animation.setDuration(700);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // INVISIBLE rather than GONE keeps the content layout's space, so the rest of the
                // layout does not shift while the popup covers that area.
                mItemContentLayout.setVisibility(View.INVISIBLE);
                mSuggestGoodsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowingGoods = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSuggestGoodsView.startAnimation(animation);
    }

    /**
     * Reverses showSuggestGoods with a 700 ms slide-out and is triggered from the popup's close
     * callback.
     */
    private void hideSuggestGoods() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_out);
        animation.setDuration(700);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The content comes back, the goods view goes away and the flag clears only after
                // the slide finishes, so controller show events during the slide still leave the
                // content hidden.
                mItemContentLayout.setVisibility(View.VISIBLE);
                mSuggestGoodsView.setVisibility(View.GONE);
                isShowingGoods = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSuggestGoodsView.startAnimation(animation);
    }

    @Override
    public void showWorksDetail(FindWorksDetailBean mWorksDetailBean) {

        // May run several times for one work, because a posted comment re-requests the detail; the
        // steps below are written so a repeat does not restart the video or stack decorations.
        this.mWorksDetailBean = mWorksDetailBean;
        ImageUtils.displayImageNoResize(mItemAvator, mWorksDetailBean.getMember_avator());
        mItemName.setText(mWorksDetailBean.getMember_nickname());
        mItemTime.setText(mWorksDetailBean.getCreate_time());
        mItemTitle.setText(mWorksDetailBean.getTitle());
        mItemContent.setContent(mWorksDetailBean.getContent());

        // 视频作品 标题和内容都不是必须的
        if (TextUtils.isEmpty(mWorksDetailBean.getTitle())) {
            mItemTitle.setVisibility(View.GONE);
        } else {
            mItemTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mWorksDetailBean.getContent())) {
            mItemContent.setVisibility(View.GONE);
        } else {
            mItemContent.setVisibility(View.VISIBLE);
        }

        // An is_follow value of 1 shows the followed text and selected style; any other value
        // shows the follow prompt.
        if (mWorksDetailBean.getIs_follow() == 1) {
            mItemFocusButton.setText("已关注");
            mItemFocusButton.setSelected(true);
        } else {
            mItemFocusButton.setText("+ 关注");
            mItemFocusButton.setSelected(false);
        }
        // 如果点击的是自己的，那么就不显示 关注 按钮
        if (UserManager.getUser() != null) {
            // The follow button is hidden when the logged-in member is the author. With no
            // logged-in user, its visibility is left as the layout set it.
            if (UserManager.getUser().getMember_id().equals(mWorksDetailBean.getMember_id())) {
                mItemFocusButton.setVisibility(View.GONE);
            } else {
                mItemFocusButton.setVisibility(View.VISIBLE);
            }
        }
        if (mWorksDetailBean.getIsVip() == 1) {
            mItemPlusMark.setVisibility(View.VISIBLE);
        } else {
            mItemPlusMark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mWorksDetailBean.getCity())) {
            mItemCity.setText(mWorksDetailBean.getCity());
            mItemArea.setText(mWorksDetailBean.getAddress());
            mItemCity.setVisibility(View.VISIBLE);
            mItemArea.setVisibility(View.VISIBLE);
            mCityLayout.setVisibility(View.VISIBLE);
        } else {
            mItemCity.setVisibility(View.GONE);
            mItemArea.setVisibility(View.GONE);
            mCityLayout.setVisibility(View.GONE);
        }

        // The URL is set and playback started only on the first delivery, while mVideoUrl is still
        // null, so a refresh after a comment keeps the current position instead of restarting.
        if (mVideoUrl == null) {
            mItemVideoView.setUrl(mVideoUrl = mWorksDetailBean.getVideo_url());
            mItemVideoView.start();
        }
        // Goods drive three things: the shop icon, the isNeedShowGoods flag read by the progress
        // listener, and the popup, which is filled from the first item only.
        if (mWorksDetailBean.getGoods() == null || mWorksDetailBean.getGoods().size() == 0) {
            isNeedShowGoods = false;
            mShppingView.setVisibility(View.GONE);
        } else {
            isNeedShowGoods = true;
            mShppingView.setVisibility(View.VISIBLE);
            mSuggestGoodsView.setData(mWorksDetailBean.getGoods().get(0));
            // The endless rotation is started once, however often the detail is shown again.
            startShopViewAnime();
        }


        // 话题和地域数据
        if ((mWorksDetailBean.getTags() != null && mWorksDetailBean.getTags().size() != 0) || !TextUtils.isEmpty(mWorksDetailBean.getAddress())) {
            // The list is shown when there is at least one topic tag or a non-empty address, since
            // either one produces an item below.
            mItemTagsList.setVisibility(View.VISIBLE);

        } else {
            mItemTagsList.setVisibility(View.GONE);

        }

        // The list is rebuilt with a new adapter on each call: topic tags first as type 0, then
        // the address as a single type 1 item. For tags a and b plus an address, it holds three
        // items with types 0, 0 and 1.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mItemTagsList.setLayoutManager(manager);
        List<FindDetailTagBean> mTagList = new ArrayList<>();
        if (mWorksDetailBean.getTags() != null) {
            for (int i = 0; i < mWorksDetailBean.getTags().size(); i++) {
                FindDetailTagBean mFindDetailTagBean = new FindDetailTagBean();
                mFindDetailTagBean.setTagName(mWorksDetailBean.getTags().get(i));
                mFindDetailTagBean.setType(0);
                mTagList.add(mFindDetailTagBean);
            }
        }
        if (!TextUtils.isEmpty(mWorksDetailBean.getAddress())) {
            FindDetailTagBean mFindDetailTagBean = new FindDetailTagBean();
            mFindDetailTagBean.setType(1);
            mFindDetailTagBean.setTagName(mWorksDetailBean.getAddress());
            mTagList.add(mFindDetailTagBean);
        }
        FindVideoTagListAdapter mFindTagListAdapter = new FindVideoTagListAdapter(mTagList);

        int space = ViewUtil.dp2Px(mContext, 10);
        SpacesItemDecoration decoration = new SpacesItemDecoration(space, 0);
        // The 10 dp spacing decoration is added only when none is present, so repeated calls keep
        // one gap instead of adding another each time.
        if (mItemTagsList.getItemDecorationCount() == 0) {
            mItemTagsList.addItemDecoration(decoration);
        }
        mItemTagsList.setAdapter(mFindTagListAdapter);
        mItemCommentsCounts.setText(mWorksDetailBean.getComment_number());

        mItemHeartCounts.setText(mWorksDetailBean.getLike_number());
        mItemCollectCounts.setText(mWorksDetailBean.getCollect_number());

        // Like and collect icons use the selected state, set when the flag is exactly 1; goLike
        // and goCollect later flip the same state from the server's status.
        if (mWorksDetailBean.getIs_like() == 1) {
            mItemHeartIc.setSelected(true);
        } else {
            mItemHeartIc.setSelected(false);
        }
        if (mWorksDetailBean.getIs_collect() == 1) {
            mItemCollectIc.setSelected(true);
        } else {
            mItemCollectIc.setSelected(false);
        }
        // Makes the content visible even if the controller has not shown yet; the controller
        // show/hide listener takes over visibility afterwards.
        mItemContentLayout.setVisibility(View.VISIBLE);
        mItemAvator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindUserCenterActivity.startActivity(mContext, mWorksDetailBean.getMember_id());
            }
        });


        // 延迟显示控制器
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The controller was set to GONE in initSomeData and appears 200 after the detail
                // is bound.
                mController.setVisibility(View.VISIBLE);
            }
        }, 200);


    }

    @OnClick({R.id.item_focus_button, R.id.item_collect_layout, R.id.item_comments_layout, R.id.item_go_comment, R.id.item_heart_layout, R.id.item_shopping, R.id.title_black_back, R.id.title_black_right})
    public void onViewClicked(View view) {
        // The focus and comment-list cases read mWorksDetailBean directly, so they rely on
        // showWorksDetail having run; the share case checks it for null first.
        switch (view.getId()) {
            case R.id.title_black_back:
                finish();
                break;
            case R.id.item_focus_button:
                goFocus(mWorksDetailBean.getMember_id());
                break;
            case R.id.item_collect_layout:
                if (!UserManager.checkIsNotLogin(mContext)) {
                    goCollect();
                }
                break;
            case R.id.item_shopping:
                FindVideoGoodsDialogFragment goodsDialogFragment = FindVideoGoodsDialogFragment.newInstance(id);
                goodsDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.item_comments_layout:
                // The comment list receives the id, the viewer's avatar and the current comment
                // count from the last loaded detail.
                FindVideoCommentListDialogFragment dialogFragment = FindVideoCommentListDialogFragment.newInstance(id, mWorksDetailBean.getMy_avator(), mWorksDetailBean.getComment_number());
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.title_black_right:
                if (mWorksDetailBean != null)
                    ShareUtils.shareWeb((AppCompatActivity) mContext, mWorksDetailBean.getShare_url(),
                            mWorksDetailBean.getCover_url(), mWorksDetailBean.getTitle(), mWorksDetailBean.getContent());
                break;
            case R.id.item_go_comment:
                if (!UserManager.checkIsNotLogin(mContext)) {
                    // Posting a comment needs a logged-in user, and a successful post is expected
                    // to arrive back as a SendCommentEvent that reloads the detail.
                    FindPostCommentDialogFragment mCommentDialogFragment = FindPostCommentDialogFragment.newInstance(id);
                    mCommentDialogFragment.show(getSupportFragmentManager(), "");
                }

                break;
            case R.id.item_heart_layout:
                // 请求点赞接口
                if (!UserManager.checkIsNotLogin(mContext)) {
                    goLike();
                }
                break;
        }
    }

    private void goFocus(String memberId) {
        // The follow button's text and style are changed only by the response, never
        // optimistically, so a failed request leaves them as they were.
        if (UserManager.checkIsNotLogin(mContext)) return;
        Disposable mDisposable = RetrofitHelper.getInstance().getService().followUser(memberId)
                .compose(RxUtil.<OperateStatus>getHttpMode())
                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                    @Override
                    public void OnSuccess(OperateStatus operateStatus) {
                        // The focus change event is posted before the status is checked, so
                        // listeners hear about both follow and unfollow results.
                        EventBus.getDefault().post(new EventFocusChange());
                        if (operateStatus.getStatus() == 1) {
                            mItemFocusButton.setSelected(true);
                            mItemFocusButton.setText("已关注");
                            ToastUtils.showToast(mContext, "关注成功");
                        } else {
                            mItemFocusButton.setSelected(false);
                            mItemFocusButton.setText("+ 关注");
                            ToastUtils.showToast(mContext, "取消关注成功");
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }
                });
        // The subscription is handed to the base class through addDisposable, like every request
        // started on this page.
        addDisposable(mDisposable);
    }

    /**
     * The icon follows the server's status, where 1 means liked and anything else unliked; the
     * count label is then adjusted through setPraiseNumber.
     */
    private void goLike() {
        if (UserManager.checkIsNotLogin(mContext)) return;
        Disposable mDisposable = RetrofitHelper.getInstance().getService().goWorksLike(id)
                .compose(RxUtil.<OperateStatus>getHttpMode())
                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                    @Override
                    public void OnSuccess(OperateStatus operateStatus) {
                        if (operateStatus.getStatus() == 1) {
                            mItemHeartIc.setSelected(true);

                            ToastUtils.showToast(mContext, "点赞成功");
                        } else {
                            mItemHeartIc.setSelected(false);
                            ToastUtils.showToast(mContext, "取消点赞 成功");
                        }
                        FindImgTextDetailActivity.setPraiseNumber(mItemHeartCounts, operateStatus.getStatus());
                        // The event is posted after setPraiseNumber so it carries the updated
                        // label text together with the id and status, letting other screens show
                        // the same count.
                        EventBus.getDefault().post(new EventWorksLike(id, operateStatus.getStatus(), mItemHeartCounts.getText().toString()));
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Mirrors goLike for collecting: status 1 selects the icon, the collect count label is
     * adjusted, and a data-less EventWorksCollect is posted.
     */
    private void goCollect() {
        if (UserManager.checkIsNotLogin(mContext)) return;
        Disposable mDisposable = RetrofitHelper.getInstance().getService().goWorksCollect(id)
                .compose(RxUtil.<OperateStatus>getHttpMode())
                .subscribeWith(new NetSubsrciber<OperateStatus>() {
                    @Override
                    public void OnSuccess(OperateStatus operateStatus) {
                        if (operateStatus.getStatus() == 1) {
                            mItemCollectIc.setSelected(true);

                            ToastUtils.showToast(mContext, "收藏成功");

                        } else {
                            mItemCollectIc.setSelected(false);
                            ToastUtils.showToast(mContext, "取消收藏 成功");
                        }
                        FindImgTextDetailActivity.setPraiseNumber(mItemCollectCounts, operateStatus.getStatus());
                        EventBus.getDefault().post(new EventWorksCollect());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }
                });
        addDisposable(mDisposable);
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccessRefresh(SendCommentEvent commentEvent) {
        // Reloads the whole detail through the presenter, so counts and flags are refreshed; the
        // mVideoUrl and mShopAnimator guards keep the video and the rotation running.
        mPresenter.getWorksDetail(id);
    }

    // 删除评论成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment deleteComment) {
        // 刷新评论数量
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getFindWorksDetail(id)
                .compose(RxUtil.<FindWorksDetailBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindWorksDetailBean>() {
                    @Override
                    public void OnSuccess(FindWorksDetailBean findWorksDetailBean) {
                        // Only the comment count label is refreshed from a direct fetch, bypassing
                        // the presenter and showWorksDetail; on failure the old count is left in
                        // place.
                        mItemCommentsCounts.setText(findWorksDetailBean.getComment_number());

                    }

                    @Override
                    public void OnFailue(int code, String msg) {

                    }
                });
        addDisposable(mDisposable);


    }


    /**
     * Null until the first detail with goods; once set, it makes further startShopViewAnime calls
     * return early, and onDestroy cancels it.
     */
    private ObjectAnimator mShopAnimator;

    public void startShopViewAnime() {
        if (mShopAnimator != null) {
            return;
        }
        // Keyframes 0, 30, 0, -30, 0 swing the shop icon 30 degrees to one side and back, then to
        // the other side and back, over one 2200 ms cycle that repeats without end.
        ObjectAnimator rotate = mShopAnimator = ObjectAnimator.ofFloat(mShppingView, View.ROTATION, 0f, 30f, 0f, -30f, 0f);
        rotate.setDuration(2200);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.start();
    }
}
