/*
 * Shows one short-video post as a full-screen vertical layout with its overlays and actions.
 * bindData copies a FindWorksDetailBean into the inflated child views, sets the player URL, builds
 * the tag row and the goods teaser, and registers the view on EventBus. Most playback behaviour
 * comes back through listeners set on the custom controller in initData: show and hide switch the
 * text overlay, progress pops the goods panel once, and a double tap likes the post. Follow, like
 * and collect calls share one CompositeDisposable, and each success re-fetches the post through
 * upDateDetailData, which rewrites the counts and the matching entry in the attached adapter's
 * data. The host must call bindData before startPlay, and setAdapter before refreshes can reach
 * the screen.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.squareup.picasso.Picasso;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.FindDetailTagBean;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.EventWorksCollect;
import com.ixvazo.mall.bean.event.EventWorksLike;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTagListAdapter;
import com.ixvazo.mall.ui.find.main.adapter.FindVideoTikTokAdapter;
import com.ixvazo.mall.ui.find.main.fragment.FindPostCommentDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindVideoCommentListDialogFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindVideoGoodsDialogFragment;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.DrawableCenterTextView;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;
import com.ixvazo.mall.widget.decoration.SpacesItemDecoration;

import io.reactivex.disposables.CompositeDisposable;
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
 * Self-inflating LinearLayout that works as a single page of a vertical video feed. It builds its
 * own children, so it can be created from code or from XML.
 */
public class FindVideoDetailView extends LinearLayout {

    @BindView(R.id.item_video_view)
    IjkVideoView mItemVideoView;
    @BindView(R.id.item_avator)
    CircleImageView mItemAvator;
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.item_time)
    TextView mItemTime;
    @BindView(R.id.item_focus_button)
    TextView mItemFocusButton;
    @BindView(R.id.item_tags_list)
    RecyclerView mItemTagsList;
    @BindView(R.id.item_comments_counts)
    TextView mItemCommentsCounts;
    @BindView(R.id.item_heart_counts)
    TextView mItemHeartCounts;
    @BindView(R.id.item_collect_counts)
    TextView mItemCollectCounts;
    @BindView(R.id.item_comments_ic)
    ImageView mItemCommentsIc;
    @BindView(R.id.item_heart_ic)
    ImageView mItemHeartIc;
    @BindView(R.id.item_collect_ic)
    ImageView mItemCollectIc;
    @BindView(R.id.item_city)
    TextView mItemCity;
    @BindView(R.id.item_area)
    TextView mItemArea;
    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_content)
    ExpandableTextView mItemContent;
    @BindView(R.id.item_suggest_goods)
    SuggestGoodsView mSuggestGoodsView;
    @BindView(R.id.item_content_layout)
    ViewGroup mItemContentLayout;
    @BindView(R.id.item_all_content_layout)
    ViewGroup mItemAllContentLayout;
    @BindView(R.id.item_bottom_layout)
    LinearLayout mItemBottomLayout;
    @BindView(R.id.alpha_view)
    View mAlphaView;
    @BindView(R.id.item_anim_heart)
    LottieAnimationView mHeartAnimationView;
    @BindView(R.id.item_shopping)
    ImageView mShppingView;
    @BindView(R.id.item_city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.item_black_title_layout)
    RelativeLayout mItemBlackTitleLayout;
    @BindView(R.id.title_black_back)
    ImageView mTitleBlackBack;
    @BindView(R.id.title_black_right)
    TipsImageView mTitleBlackRight;
    @BindView(R.id.item_heart_layout)
    TouchAnimeConstraintLayout mItemHeartLayout;
    @BindView(R.id.item_comments_layout)
    TouchAnimeConstraintLayout mItemCommentsLayout;
    @BindView(R.id.item_go_comment)
    DrawableCenterTextView mItemGoComment;
    @BindView(R.id.item_plus_mark)
    ImageView mItemPlusMark;
    @BindView(R.id.item_expand_bg_layout)
    View mItemExpandBglayout;
    /**
     * One-shot guard for the automatic goods popup. bindData never resets it, so a view that is
     * bound again does not pop the panel a second time.
     */
    private boolean isFirstPop;
    FindDetailVideoController mController;
    String mVideoUrl;
    /**
     * Set true once the slide-in animation ends. Set false when the slide-out ends and again on
     * every bindData.
     */
    private boolean isShowingGoods;
    FindWorksDetailBean mWorksDetailBean;
    String id;
    /**
     * True only when the bound post has at least one goods entry. The progress listener checks it
     * before popping the panel.
     */
    private boolean isNeedShowGoods;
    /**
     * Feed adapter whose data list upDateDetailData patches in place. While it is null, refreshed
     * results are dropped, and that includes the on-screen counts.
     */
    public FindVideoTikTokAdapter mFindVideoTikTokAdapter;
    /**
     * Holds every in-flight network subscription made by this view, so they can be cleared
     * together when the view is detached.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public FindVideoDetailView(Context context) {
        super(context);
        initView();
    }

    public FindVideoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The order matters. Inflation must come before ButterKnife.bind, because binding looks up the
     * IDs in the inflated children. initData must come after bind, because it dereferences the
     * bound fields.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_find_video_detail_layout, this);
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(marginLayoutParams);
        ButterKnife.bind(this, this);
        this.setOrientation(LinearLayout.VERTICAL);
        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The controller is created here, before any bindData, so that bindData can load the cover
        // image into its thumbnail view.
        mController = new FindDetailVideoController(getContext());
        mItemVideoView.setVideoController(mController);
        // Playback loops, and the player does not request audio focus.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .disableAudioFocus()
                .setLooping()
                .build();
        mItemVideoView.setPlayerConfig(playerConfig);
        mController.setOnControllerShowHideListener(new FindDetailVideoController.OnControllerShowHideListener() {
            @Override
            public void isShowSwitch(boolean isShow) {
                // When the controller hides, the whole text overlay becomes INVISIBLE rather than
                // GONE. It keeps its space, so the layout does not reflow each time the controls
                // toggle.
                if (mItemContentLayout != null) {
                    if (!isShow) {
                        mItemAllContentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        mItemAllContentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mController.setOnProgressChangeListener(new FindDetailVideoController.OnProgressChangeListener() {
            @Override
            public void getProgress(int progress) {
                // The first progress report at or above 500 pops the goods panel, but only if the
                // post has goods. Setting isFirstPop right after the call means later reports,
                // such as those from each loop of the video, are ignored.
                if (progress >= 500 && !isFirstPop && isNeedShowGoods) {
                    showSuggestGoods();
                    isFirstPop = true;
                }
            }
        });
        mSuggestGoodsView.setOnCloseClick(new SuggestGoodsView.OnCloseClick() {
            @Override
            public void onClick() {
                hideSuggestGoods();
            }
        });
        // The controller starts hidden. bindData shows it 200 ms after binding.
        mController.setVisibility(GONE);
        mHeartAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The Lottie heart is hidden after each play, so it does not stay over the video.
                mHeartAnimationView.setVisibility(View.GONE);
            }
        });
        mController.setOnDoubleClickListener(new FindDetailVideoController.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Only a logged-in user gets the heart animation. A double tap never unlikes:
                // goLike toggles on the server, so it is called only while the heart is not yet
                // selected.
                if (!UserManager.checkIsNotLogin(getContext())) {
                    mHeartAnimationView.setVisibility(View.VISIBLE);
                    mHeartAnimationView.playAnimation();
                    if (!mItemHeartIc.isSelected()) {
                        goLike();
                    }
                }
            }
        });
        mItemContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType type) {
                // The dimmed background behind the text is shown only while the text is expanded.
                if (type == StatusType.STATUS_EXPAND) {
                    mItemExpandBglayout.setVisibility(View.VISIBLE);
                } else {
                    mItemExpandBglayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Can run more than once on the same view. EventBus throws if a subscriber registers twice, so
     * registration is guarded.
     */
    public void bindData(final FindWorksDetailBean mWorksDetailBean) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mWorksDetailBean = mWorksDetailBean;
        this.id = mWorksDetailBean.getId();
        ImageUtils.displayImageNoResize(mItemAvator, mWorksDetailBean.getMember_avator());
        // Picasso is given the application context, so the loader is not tied to the hosting
        // activity.
        Picasso mPicasso = Picasso.with(App.getContext());
        //封面
        mPicasso.load(mWorksDetailBean.getCover_url()).into(mController.getThumb());
        //昵称
        mItemName.setText(mWorksDetailBean.getMember_nickname());
        //时间
        mItemTime.setText(mWorksDetailBean.getCreate_time());
        //标题
        mItemTitle.setText(mWorksDetailBean.getTitle());
        //内容
        mItemContent.setContent(mWorksDetailBean.getContent());
        // Title and content are each hidden when empty or null, so blank lines take no space.
        if (TextUtils.isEmpty(mWorksDetailBean.getTitle())) {
            mItemTitle.setVisibility(GONE);
        } else {
            mItemTitle.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(mWorksDetailBean.getContent())) {
            mItemContent.setVisibility(GONE);
        } else {
            mItemContent.setVisibility(VISIBLE);
        }
        //是否关注
        if (mWorksDetailBean.getIs_follow() == 1) {
            mItemFocusButton.setText("已关注");
            mItemFocusButton.setSelected(true);
        } else {
            mItemFocusButton.setText("+关注");
            mItemFocusButton.setSelected(false);

        }
        // The follow button is hidden on the user's own post. With no user logged in, the button
        // keeps whatever visibility it had before.
        if (UserManager.getUser() != null) {
            if (UserManager.getUser().getMember_id().equals(mWorksDetailBean.getMember_id())) {
                mItemFocusButton.setVisibility(GONE);
            } else {
                mItemFocusButton.setVisibility(VISIBLE);
            }
        }
        if (mWorksDetailBean.getIsVip() == 1) {
            mItemPlusMark.setVisibility(VISIBLE);
        } else {
            mItemPlusMark.setVisibility(GONE);
        }
        //视频
        mItemVideoView.setUrl(mVideoUrl = mWorksDetailBean.getVideo_url());
        //购物
        if (mWorksDetailBean.getGoods() != null && mWorksDetailBean.getGoods().size() != 0) {
            isNeedShowGoods = true;
            mShppingView.setVisibility(VISIBLE);
            mSuggestGoodsView.setData(mWorksDetailBean.getGoods().get(0));
            startShopViewAnime();
        } else {
            isNeedShowGoods = false;
            mShppingView.setVisibility(GONE);
        }
        //城市地址,标签
        if ((mWorksDetailBean.getTags() != null && mWorksDetailBean.getTags().size() != 0) || !TextUtils
                .isEmpty(mWorksDetailBean.getAddress())) {
            mItemTagsList.setVisibility(VISIBLE);
        } else {
            mItemTagsList.setVisibility(GONE);
        }
        //列表
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false);
        mItemTagsList.setLayoutManager(manager);
        // Tags become type 0 items in server order, and the address, if any, is appended last as
        // type 1. For example, tags [a, b] with address X give three items: a, b, X.
        List<FindDetailTagBean> mTagList = new ArrayList<>();
        FindDetailTagBean mFindDetailTagBean;
        if (mWorksDetailBean.getTags() != null) {
            for (int i = 0; i < mWorksDetailBean.getTags().size(); i++) {
                mFindDetailTagBean = new FindDetailTagBean();
                mFindDetailTagBean.setTagName(mWorksDetailBean.getTags().get(i));
                mFindDetailTagBean.setType(0);
                mTagList.add(mFindDetailTagBean);
            }
        }
        if (!TextUtils.isEmpty(mWorksDetailBean.getAddress())) {
            mFindDetailTagBean = new FindDetailTagBean();
            mFindDetailTagBean.setType(1);
            mFindDetailTagBean.setTagName(mWorksDetailBean.getAddress());
            mTagList.add(mFindDetailTagBean);
        }
        FindVideoTagListAdapter mFindTagListAdapter = new FindVideoTagListAdapter(mTagList);
        SpacesItemDecoration decoration = new SpacesItemDecoration(ViewUtil.dp2Px(getContext(), 10), 0);
        // A RecyclerView keeps its decorations across rebinds. Without this check, each bindData
        // would add another 10 dp gap.
        if (mItemTagsList.getItemDecorationCount() == 0) {
            mItemTagsList.addItemDecoration(decoration);
        }
        mItemTagsList.setAdapter(mFindTagListAdapter);
        //评论、点赞、收藏数量
        mItemCommentsCounts.setText(mWorksDetailBean.getComment_number());
        mItemHeartCounts.setText(mWorksDetailBean.getLike_number());
        mItemCollectCounts.setText(mWorksDetailBean.getCollect_number());

        // Heart and collect icons show the server state through their selected flag. The click
        // handlers later flip that flag from the server's reply.
        if (mWorksDetailBean.getIs_like() == 1) {
            //是否点赞
            mItemHeartIc.setSelected(true);

        } else {
            mItemHeartIc.setSelected(false);
        }
        if (mWorksDetailBean.getIs_collect() == 1) {
            //是否收藏
            mItemCollectIc.setSelected(true);
        } else {
            mItemCollectIc.setSelected(false);
        }
        mItemContentLayout.setVisibility(VISIBLE);
        // The avatar opens the author's user center, using the member id of the post bound here.
        mItemAvator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FindUserCenterActivity.startActivity(getContext(), mWorksDetailBean.getMember_id());
            }
        });
        // Reveals the controller 200 ms after binding. It was set GONE in initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mController.setVisibility(VISIBLE);
            }
        }, 200);
        mItemContentLayout.setVisibility(VISIBLE);
        // Every bind starts with the goods panel hidden and the text overlay shown, whatever state
        // the previous post left behind.
        mSuggestGoodsView.setVisibility(GONE);
        isShowingGoods = false;

    }


    /**
     * Casting getContext to AppCompatActivity requires the view to be hosted directly by an
     * AppCompatActivity. Like, collect, comment posting and follow all check the login first. The
     * goods and comment-list dialogs open without that check.
     */
    @OnClick({R.id.item_focus_button, R.id.title_black_back, R.id.title_black_right, R.id.item_collect_layout, R.id
            .item_shopping, R.id.item_go_comment, R.id.item_comments_layout, R.id.item_heart_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_heart_layout:
                if (!UserManager.checkIsNotLogin(getContext())) {
                    goLike();
                }
                break;
            case R.id.item_collect_layout:
                if (!UserManager.checkIsNotLogin(getContext())) {
                    goCollect();
                }
                break;
            case R.id.item_go_comment:
                if (!UserManager.checkIsNotLogin(getContext())) {
                    FindPostCommentDialogFragment mCommentDialogFragment = FindPostCommentDialogFragment.newInstance
                            (id);
                    mCommentDialogFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "");
                }
                break;
            case R.id.title_black_right:
                if (mWorksDetailBean != null) {
                    ShareUtils.shareWeb(((AppCompatActivity) getContext()), mWorksDetailBean.getShare_url(),
                            mWorksDetailBean.getCover_url(), mWorksDetailBean.getTitle(), mWorksDetailBean
                                    .getContent());
                }
                break;
            case R.id.title_black_back:
                ((AppCompatActivity) getContext()).finish();
                break;
            // goFocus performs its own login check.
            case R.id.item_focus_button:
                goFocus(mWorksDetailBean.getMember_id());
                break;
            case R.id.item_shopping:
                FindVideoGoodsDialogFragment goodsDialogFragment = FindVideoGoodsDialogFragment.newInstance(id);
                goodsDialogFragment.show(((AppCompatActivity)getContext()).getSupportFragmentManager(),"");
                break;
            case R.id.item_comments_layout:
                // The comment list receives the current count, so it can show the total before
                // loading.
                FindVideoCommentListDialogFragment dialogFragment1 = FindVideoCommentListDialogFragment.newInstance
                        (id, mWorksDetailBean.getMy_avator(), mWorksDetailBean.getComment_number());
                dialogFragment1.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Slides the goods panel in over 700 ms. The text overlay is hidden as the animation starts,
     * so the two never overlap while the panel moves.
     */
    private void showSuggestGoods() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in);
        animation.setDuration(700);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mItemContentLayout.setVisibility(INVISIBLE);
                mSuggestGoodsView.setVisibility(VISIBLE);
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
     * Slides the panel out over 700 ms. The text overlay comes back only when the animation ends,
     * so it does not show under the departing panel.
     */
    private void hideSuggestGoods() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out);
        animation.setDuration(700);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mItemContentLayout.setVisibility(VISIBLE);
                mSuggestGoodsView.setVisibility(GONE);
                isShowingGoods = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSuggestGoodsView.startAnimation(animation);
    }

    /**
     * The server toggles the follow state. A status of 1 means the member is now followed, and any
     * other value means unfollowed. EventFocusChange is posted before the button updates, whatever
     * the outcome.
     */
    private void goFocus(String memberId) {
        if (!UserManager.checkIsNotLogin(getContext())) {
            Disposable disposable = RetrofitHelper.getInstance().getService().followUser(memberId)
                    .compose(RxUtil.getHttpMode())
                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                        @Override
                        public void OnSuccess(OperateStatus status) {
                            EventBus.getDefault().post(new EventFocusChange());
                            if (status.getStatus() == 1) {
                                mItemFocusButton.setSelected(true);
                                mItemFocusButton.setText("已关注");
                                ToastUtils.showToast(getContext(), "关注成功");
                            } else {
                                mItemFocusButton.setSelected(false);
                                mItemFocusButton.setText("+ 关注");
                                ToastUtils.showToast(getContext(), "取消关注成功");
                            }
                            upDateDetailData();
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            ToastUtils.showToast(getContext(), msg);

                        }
                    });
            mDisposables.add(disposable);
        }
    }

    /**
     * The server toggles the like. A status of 1 means liked. The shown count is adjusted locally
     * through FindImgTextDetailActivity.setPraiseNumber. The EventWorksLike event then carries
     * that adjusted text, so the event must be built after that call.
     */
    private void goLike() {
        if (!UserManager.checkIsNotLogin(getContext())) {
            Disposable disposable = RetrofitHelper.getInstance().getService().goWorksLike(id)
                    .compose(RxUtil.getHttpMode())
                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                        @Override
                        public void OnSuccess(OperateStatus operateStatus) {
                            if (operateStatus.getStatus() == 1) {
                                //点赞成功
                                mItemHeartIc.setSelected(true);
                                ToastUtils.showToast(getContext(), "点赞成功");
                            } else {
                                mItemHeartIc.setSelected(false);
                                ToastUtils.showToast(getContext(), "取消点赞 成功");
                            }
                            FindImgTextDetailActivity.setPraiseNumber(mItemHeartCounts, operateStatus.getStatus());
                            EventBus.getDefault().post(new EventWorksLike(id, operateStatus.getStatus(), mItemHeartCounts
                                    .getText().toString()));
                            upDateDetailData();
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            ToastUtils.showToast(getContext(), msg);
                        }
                    });
            mDisposables.add(disposable);
        }
    }

    /**
     * Mirrors goLike for collecting, with the same status rule. The posted EventWorksCollect
     * carries no data, so listeners have to fetch the state themselves.
     */
    private void goCollect() {
        if (!UserManager.checkIsNotLogin(getContext())) {
            Disposable disposable = RetrofitHelper.getInstance().getService().goWorksCollect(id)
                    .compose(RxUtil.getHttpMode())
                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                        @Override
                        public void OnSuccess(OperateStatus operateStatus) {
                            if (operateStatus.getStatus() == 1) {
                                //收藏成功
                                mItemCollectIc.setSelected(true);
                                ToastUtils.showToast(getContext(), "收藏成功");
                            } else {
                                mItemCollectIc.setSelected(false);
                                ToastUtils.showToast(getContext(), "取消收藏 成功");
                            }
                            FindImgTextDetailActivity.setPraiseNumber(mItemCollectCounts, operateStatus.getStatus());

                            EventBus.getDefault().post(new EventWorksCollect());
                            upDateDetailData();
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            ToastUtils.showToast(getContext(), msg);
                        }
                    });
            mDisposables.add(disposable);
        }
    }

    public void startShopViewAnime() {
        // The cart icon swings 30 degrees each way and back to level, taking 2200 ms per cycle. A
        // repeat count of -1 is ValueAnimator.INFINITE, so the animation runs until it is
        // cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mShppingView, "rotation", 0f, 30f, 0f, -30f, 0f);
        animator.setDuration(2200);
        animator.setRepeatCount(-1);
        animator.start();
    }

    /**
     * Plays the URL set by bindData, so it must be called after bindData.
     */
    public void startPlay() {
        mItemVideoView.start();
    }

    public void onBackPressed() {
        if (!mItemVideoView.onBackPressed()) {
        }
    }

    public void onPause() {
        mItemVideoView.pause();
    }

    /**
     * Releases the player. The video cannot resume until bindData sets a URL again.
     */
    public void onDestroy() {
        mItemVideoView.release();
    }

    /**
     * The player is released on every detach. Subscriptions are cleared only when the context is
     * not an Activity or the activity is finishing or destroyed. Unregistering stops event
     * delivery to a detached view. A later bindData registers it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
        // Requests end with the screen: a view scrolled or swiped out of sight keeps its like or
        // follow going.
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            mDisposables.clear();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

   /**
    * Events arrive on the main thread, so the refresh can touch the count views directly. Posting
    * a comment triggers a refresh of the counts.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccessRefresh(SendCommentEvent commentEvent){
        upDateDetailData();
    }
    /**
     * Deleting a comment triggers the same re-fetch, so the comment count drops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment deleteComment){
        upDateDetailData();
    }
    /**
     * Fetches the post again by id. Every adapter entry with the same id is replaced, then the
     * three counts are updated. mWorksDetailBean is also replaced, so later clicks use the fresh
     * data. Failures are silently ignored and the old values stay on screen.
     */
    private void upDateDetailData(){
        Disposable disposable=RetrofitHelper.getInstance().getService().getFindWorksDetail(id).compose
                (RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<FindWorksDetailBean>() {
            @Override
            public void OnSuccess(FindWorksDetailBean findWorksDetailBean) {
                if(mFindVideoTikTokAdapter!=null&&mItemCommentsCounts!=null){
                    for(int i=0;i<mFindVideoTikTokAdapter.getData().size();i++){
                        if(mFindVideoTikTokAdapter.getData().get(i).getId().equals(findWorksDetailBean.getId())){
                            mFindVideoTikTokAdapter.getData().set(i,findWorksDetailBean);
                        }
                    }
                    mItemCommentsCounts.setText(findWorksDetailBean.getComment_number());
                    mItemHeartCounts.setText(findWorksDetailBean.getLike_number());
                    mItemCollectCounts.setText(findWorksDetailBean.getCollect_number());
                    mWorksDetailBean=findWorksDetailBean;
                }
            }

            @Override
            public void OnFailue(int code, String msg) {

            }
        });
        mDisposables.add(disposable);
    }

    /**
     * Supplies the feed adapter that upDateDetailData keeps in step with the server.
     */
    public void setAdapter(FindVideoTikTokAdapter mAdapter) {
        mFindVideoTikTokAdapter=mAdapter;
    }

    /**
     * Exposes the player so the host can control it directly.
     */
    public IjkVideoView getVideoView() {
        return mItemVideoView;
    }
}
