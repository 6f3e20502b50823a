/*
 * Shows the detail screen for one work. The work id from the launch intent drives a detail
 * request, and the returned bean fills the comment, like and collect counters and is handed to a
 * content-and-comments fragment. Like and collect taps call the service directly, set the icon's
 * selected state, move the shown count by one and broadcast the change on EventBus. Incoming
 * events drive the rest: scroll deltas fade the toolbar in, a posted comment bumps the comment
 * count, and a deleted comment triggers a fresh detail request. Counts live only as TextView text
 * and are edited by parsing it.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.event.EventDeleteComment;
import com.ixvazo.mall.bean.event.EventRvScrollEvent;
import com.ixvazo.mall.bean.event.EventWorksCollect;
import com.ixvazo.mall.bean.event.EventWorksLike;
import com.ixvazo.mall.bean.event.SendCommentEvent;
import com.ixvazo.mall.contract.find.FindImgTextDetailContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.find.FindImgTextDetailPresenter;
import com.ixvazo.mall.ui.find.main.fragment.FindImgTextAndCommentsFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindPostCommentDialogFragment;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.L;

import view.CircleImageView;
import view.TipsImageView;
import view.ToolBarTitleView;

/**
 * 图文详情
 */

public class FindImgTextDetailActivity extends MvpBaseActivity<FindImgTextDetailPresenter>
        implements FindImgTextDetailContract.View {


    /**
     * Only the "id" extra is set, and initSomeData reads it back under the same key, so the two
     * must stay in step.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, FindImgTextDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @BindView(R.id.item_toolbar_view)
    ToolBarTitleView mItemToolbarView;
    @BindView(R.id.title_black_back)
    ImageView mTitleBlackBack;
    @BindView(R.id.title_black_right)
    TipsImageView mTitleBlackRight;
    @BindView(R.id.item_black_title_layout)
    RelativeLayout mItemBlackTitleLayout;
    @BindView(R.id.item_user_avator)
    CircleImageView mItemUserAvator;
    @BindView(R.id.item_comments_ic)
    ImageView mItemCommentsIc;
    @BindView(R.id.item_comments_counts)
    TextView mItemCommentsCounts;
    @BindView(R.id.item_heart_ic)
    ImageView mItemHeartIc;
    @BindView(R.id.item_heart_counts)
    TextView mItemHeartCounts;
    @BindView(R.id.item_collect_ic)
    ImageView mItemCollectIc;
    @BindView(R.id.item_collect_counts)
    TextView mItemCollectCounts;

    /**
     * Fades in together with the toolbar as the page scrolls; shown only on Android 4.4 and up.
     */
    @BindView(R.id.green_view)
    View mGreenView;
    @BindView(R.id.alpha_view)
    View mAlphaView;

    /**
     * Work id from the launch intent; every request on this screen and the comment dialog use it.
     */
    String id;
    /**
     * Null until the first detail arrives, and the share button does nothing while it is null.
     */
    private FindWorksDetailBean mFindWorksDetailBean;
    FindImgTextAndCommentsFragment mFindImgTextAndCommentsFragment;

    @Override
    protected FindImgTextDetailPresenter bindPresenter() {
        return new FindImgTextDetailPresenter();
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void getData() {
        mPresenter.getWorksDetail(id);
    }

    @Override
    protected int getStatusBarType() {
        return 5;
    }

    @Override
    protected void initSomeData() {
        id = getIntent().getStringExtra("id");
        setShowLoading(true);

        //适配4.4以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上
            mGreenView.setVisibility(View.VISIBLE);
            mAlphaView.setVisibility(View.VISIBLE);
        } else {
            mGreenView.setVisibility(View.GONE);
            mAlphaView.setVisibility(View.GONE);
        }
        // The toolbar and the green bar start fully transparent; onScrollYChange raises their
        // alpha as the content scrolls, while the black title layout does the reverse.
        mItemToolbarView.setBlackMode();
        mItemToolbarView.setAlpha(0);
        mGreenView.setAlpha(0);
        mItemToolbarView.setTitleBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Share takes the URL, cover, title and text from the loaded bean, so it works only after
        // showWorksDetail has run.
        mItemToolbarView.setTitleRightImg(R.drawable.ic_title_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFindWorksDetailBean!=null){
                    ShareUtils.shareWeb((AppCompatActivity)mContext,mFindWorksDetailBean.getShare_url(),
                            mFindWorksDetailBean.getCover_url(),mFindWorksDetailBean.getTitle(),mFindWorksDetailBean.getContent());
                }
            }
        });
        mItemToolbarView.setTitleText("作品详情");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_find_imgtext_detail_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showWorksDetail(FindWorksDetailBean mWorksDetailBean) {
        // Stored for the share button; each call also replaces the container's fragment with a new
        // one built from this bean and keeps it in mFindImgTextAndCommentsFragment.
        mFindWorksDetailBean = mWorksDetailBean;

        // setPraiseNumber later parses whatever text lands here, so a non-numeric count stops the
        // later one-step updates.
        mItemCommentsCounts.setText(mWorksDetailBean.getComment_number());
        mItemHeartCounts.setText(mWorksDetailBean.getLike_number());
        mItemCollectCounts.setText(mWorksDetailBean.getCollect_number());
        // Only the value 1 marks the work as liked or collected; any other value leaves the icon
        // unselected.
        if (mWorksDetailBean.getIs_like() == 1) {//是否喜欢
            mItemHeartIc.setSelected(true);
        } else {
            mItemHeartIc.setSelected(false);
        }
        if (mWorksDetailBean.getIs_collect() == 1) {//是否已经收藏
            mItemCollectIc.setSelected(true);
        } else {
            mItemCollectIc.setSelected(false);
        }

        //图片 详情
        getSupportFragmentManager().beginTransaction().replace(R.id.item_content_and_comments_container,
                mFindImgTextAndCommentsFragment = FindImgTextAndCommentsFragment.newInstance(mWorksDetailBean))
                .commit();
    }

    /**
     * One handler serves four ids; every branch except the comment-count one returns early when
     * checkIsNotLogin reports true.
     */
    @OnClick({R.id.item_go_comment, R.id.item_comments_layout, R.id.item_collect_layout, R.id.item_heart_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_comments_layout://点击 评论
                // The fragment exists only after the detail has loaded, so taps before then do
                // nothing.
                if (mFindImgTextAndCommentsFragment != null) {
                    mFindImgTextAndCommentsFragment.scrollToCommemtTop();
                }
                break;
            case R.id.item_collect_layout://点击 收藏
                if (UserManager.checkIsNotLogin(mContext)) {
                    return;
                }

                // The reply's status decides the outcome: 1 means the work is now collected, any
                // other value means the collection was removed.
                Disposable mDisposable = RetrofitHelper.getInstance()
                        .getService().goWorksCollect(id)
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
                                // The same status decides the count change, e.g. "7" becomes "8"
                                // on status 1 and "6" otherwise.
                                setPraiseNumber(mItemCollectCounts, operateStatus.getStatus());
                                EventBus.getDefault().post(new EventWorksCollect());
                            }

                            @Override
                            public void OnFailue(int code, String msg) {
                                ToastUtils.showToast(mContext, msg);
                            }
                        });
                addDisposable(mDisposable);
                break;
            case R.id.item_heart_layout:
                if (UserManager.checkIsNotLogin(mContext)) {
                    return;
                }
                // Same pattern as collecting, against the like endpoint.
                Disposable mDisposable2 = RetrofitHelper.getInstance()
                        .getService().goWorksLike(id)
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
                                setPraiseNumber(mItemHeartCounts, operateStatus.getStatus());
                                // Built after setPraiseNumber, so the event carries the updated
                                // count text along with the id and the status.
                                EventBus.getDefault().post(new EventWorksLike(id,
                                        operateStatus.getStatus(), mItemHeartCounts.getText().toString()));
                            }

                            @Override
                            public void OnFailue(int code, String msg) {
                                ToastUtils.showToast(mContext, msg);
                            }
                        });
                addDisposable(mDisposable2);

                break;
            case R.id.item_go_comment:
                if (UserManager.checkIsNotLogin(mContext)) {
                    return;
                }

                // Opens the post dialog for the work itself with only its id; the reply screen
                // also passes a comment id.
                FindPostCommentDialogFragment mCommentDialogFragment = FindPostCommentDialogFragment.newInstance(id);
                mCommentDialogFragment.show(getSupportFragmentManager(), "");
                break;

        }
    }

    /**
     * Moves a numeric TextView by one: +1 when isPraise is 1, −1 for any other value, e.g. "12"
     * with 1 gives "13" and with 0 gives "11". Text that does not parse as an int, an empty string
     * included, is logged and left unchanged.
     */
    public static void setPraiseNumber(TextView praiseTextview, int isPraise) {
        try {
            int counts = Integer.parseInt(praiseTextview.getText().toString());
            if (isPraise == 1) {
                counts++;
            } else {
                counts--;
            }
            praiseTextview.setText(counts + "");
        } catch (Exception e) {
            L.d("e--->" + e.getMessage());
        }
    }


    /**
     * Running sum of the scroll values from EventRvScrollEvent since this activity was created;
     * nothing resets it.
     */
    float overallYScroll;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollYChange(EventRvScrollEvent mEventRvScrollEvent) {
        overallYScroll += mEventRvScrollEvent.getScrollY();
        float headerBarOffsetY = 500;
        // Maps the total scroll to an alpha: 0 at 0, 0.5 at 250 ((500 − 250) / 500 = 0.5, then 1 −
        // 0.5), and 1 from 500 on, because the max with 0 keeps the ratio from going negative.
        float offset = 1 - Math.max((headerBarOffsetY - overallYScroll) / headerBarOffsetY, 0);
        mItemToolbarView.setAlpha(offset);
        mGreenView.setAlpha(offset);
        // The black title layout gets the complement, so it fades out exactly as the toolbar fades
        // in.
        mItemBlackTitleLayout.setAlpha(1 - offset);
    }


    /**
     * 评论成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccess(SendCommentEvent mSendCommentEvent) {
        // A posted comment is counted locally as +1 without asking the server.
        setPraiseNumber(mItemCommentsCounts, 1);
    }


    /**
     * 删除评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentSuccess(EventDeleteComment delete) {
        // Deletion instead refetches the whole detail and uses only its comment count; on failure
        // the shown count stays as it was.
        Disposable mDisposable2 = RetrofitHelper.getInstance()
                .getService().getFindWorksDetail(id)
                .compose(RxUtil.<FindWorksDetailBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindWorksDetailBean>() {
                    @Override
                    public void OnSuccess(FindWorksDetailBean findWorksDetailBean) {
                        mItemCommentsCounts.setText(findWorksDetailBean.getComment_number());

                    }

                    @Override
                    public void OnFailue(int code, String msg) {

                    }
                });
        addDisposable(mDisposable2);

    }


}
