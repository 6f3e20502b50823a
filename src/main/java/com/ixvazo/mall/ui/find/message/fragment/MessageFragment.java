package com.ixvazo.mall.ui.find.message.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseFragment;
import com.ixvazo.mall.base.refresh.BaseRefreshHelper;
import com.ixvazo.mall.bean.MessageNumberBean;
import com.ixvazo.mall.contract.find.MessageContract;
import com.ixvazo.mall.presenter.find.MessagePresenter;
import com.ixvazo.mall.ui.find.message.activity.CommentReplyActivity;
import com.ixvazo.mall.ui.find.message.activity.FabulousActivity;
import com.ixvazo.mall.ui.find.message.activity.HelperActivity;
import com.ixvazo.mall.ui.find.message.activity.NewFollowActivity;
import com.ixvazo.mall.util.ImageUtils;

import view.CircleImageView;
import view.ToolBarTitleView;

/**
 * 新的消息fragment
 */
public class MessageFragment extends MvpBaseFragment<MessagePresenter> implements OnRefreshListener, MessageContract.View {

    @BindView(R.id.toobar_title_view)
    ToolBarTitleView mToobarTitleView;
    @BindView(R.id.message_notice_count)
    TextView mMessageNoticeCount;
    @BindView(R.id.message_notice)
    RelativeLayout mMessageNotice;
    @BindView(R.id.message_fabulous_count)
    TextView mMessageFabulousCount;
    @BindView(R.id.message_fabulous)
    RelativeLayout mMessageFabulous;
    @BindView(R.id.message_comment_count)
    TextView mMessageCommentCount;
    @BindView(R.id.message_comment)
    RelativeLayout mMessageComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.message_help_img)
    CircleImageView mMessageHelpImg;
    @BindView(R.id.message_help_name)
    TextView mMessageHelpName;
    @BindView(R.id.message_help_msg)
    TextView mMessageHelpMsg;
    @BindView(R.id.message_help_time)
    TextView mMessageHelpTime;
    @BindView(R.id.message_help_new)
    View mMessageHelpNew;
    @BindView(R.id.message_help)
    ConstraintLayout mMessageHelp;
    Unbinder unbinder;
    /**
     * Holds the latest counts result. It is null until the first success, and the helper row stays
     * inert until then.
     */
    private BaseRefreshHelper mBaseRefreshHelper;
    private MessageNumberBean mMessageNumberBean;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter bindPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // Shows the loading state while the first counts request runs.
        setShowLoading(true);
        mBaseRefreshHelper = new BaseRefreshHelper(mContext);
        //初始化刷新控件
        mBaseRefreshHelper.initRefreshLayout(mRefreshLayout, this);
        mToobarTitleView.hideBackButton();
        mToobarTitleView.setTitleText("我的消息");
    }

    /**
     * One handler serves the four entry rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.message_notice, R.id.message_fabulous, R.id.message_comment, R.id.message_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_notice://新的关注
                NewFollowActivity.startActivity(mContext);
                break;
            case R.id.message_fabulous://点赞消息
                FabulousActivity.startActivity(mContext);
                break;
            case R.id.message_comment://评论消息
                CommentReplyActivity.startActivity(mContext);
                break;
            case R.id.message_help://助手消息
                // The helper screen needs the name from the latest result. If nothing has loaded
                // yet or there is no help entry, the tap does nothing.
                if (mMessageNumberBean != null) {
                    if (mMessageNumberBean.getHelp() != null) {
                        HelperActivity.startActivity(mContext, mMessageNumberBean.getHelp().getName());
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Counts reload on every resume, e.g. after returning from one of the message screens.
        refresh();
    }

    /**
     * tab 切换
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Counts also reload when the tab becomes visible. This can fire alongside onResume and
        // send two requests.
        if (isVisibleToUser) {
            refresh();
        }
    }

    /**
     * MainActivity switches tabs by hide/show, which calls neither onResume nor
     * setUserVisibleHint, so the counts also reload when this tab is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMessageNumber();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Ends the refresh animation on error as well, otherwise a pull-to-refresh would keep
        // spinning.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void refresh() {
        mPresenter.getMessageNumber();

        setShowEmpty(false);
    }

    @Override
    public void getMessageSuccess(MessageNumberBean numberBean) {
        // Finished before the null check, so the spinner stops even when the result is null.
        mRefreshLayout.finishRefresh();
        // Stored even when null, which disables the helper tap.
        mMessageNumberBean = numberBean;
        if (numberBean != null) {
            // A zero count hides the badge. Counts above 99 are capped at "99", so 150 shows "99".
            if (numberBean.getCommentCount() == 0) {
                mMessageCommentCount.setVisibility(View.GONE);
            } else {
                mMessageCommentCount.setVisibility(View.VISIBLE);

                if (numberBean.getCommentCount() > 99) {
                    mMessageCommentCount.setText("99");
                } else {
                    mMessageCommentCount.setText(numberBean.getCommentCount() + "");
                }
            }

            if (numberBean.getFollowCount() == 0) {
                mMessageNoticeCount.setVisibility(View.GONE);
            } else {
                mMessageNoticeCount.setVisibility(View.VISIBLE);

                if (numberBean.getFollowCount() > 99) {
                    mMessageNoticeCount.setText("99");
                } else {
                    mMessageNoticeCount.setText(numberBean.getFollowCount() + "");
                }
            }

            if (numberBean.getLikeCount() == 0) {
                mMessageFabulousCount.setVisibility(View.GONE);
            } else {
                mMessageFabulousCount.setVisibility(View.VISIBLE);

                if (numberBean.getLikeCount() > 99) {
                    mMessageFabulousCount.setText("99");
                } else {
                    mMessageFabulousCount.setText(numberBean.getLikeCount() + "");
                }
            }

            // With no help entry the whole helper row is hidden.
            if (numberBean.getHelp() == null) {
                mMessageHelp.setVisibility(View.GONE);
            } else {
                mMessageHelp.setVisibility(View.VISIBLE);
                ImageUtils.displayImageNoResize(mMessageHelpImg, numberBean.getHelp().getAvatar());
                mMessageHelpName.setText(numberBean.getHelp().getName() );
                mMessageHelpMsg.setText(numberBean.getHelp().getMessage_content() + "");
                mMessageHelpTime.setText(numberBean.getHelp().getCreate_time() + "");

                // The new-message dot shows only when helpCount is nonzero.
                if (numberBean.getHelpCount() == 0) {
                    mMessageHelpNew.setVisibility(View.GONE);
                }else {
                    mMessageHelpNew.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
