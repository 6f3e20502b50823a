/*
 * Shows a work's comments as a list, one row per comment with its newest reply beneath it, and
 * handles taps inside that row. The adapter inflates one row type and hands each item to
 * ViewHolder.bindData, which fills the views and remembers the bound comment in mWorksCommentBean.
 * The click handler and the praise callback both read that field. Praise taps call the
 * comment-like service, and on success they update the visible views and the comment bean, so a
 * later rebind shows the new state. After a login check, a tap on the row or on its reply opens
 * FindReplyDialogFragment with a CommentReplyTransferBean describing what is being answered.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.MyBaseAdapter;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.CommentReplyTransferBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.WorksCommentBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindReplyListActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyDialogFragment;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import view.CircleImageView;

public class FindCommentsListAdapter extends MyBaseAdapter<WorksCommentBean> {
    public FindCommentsListAdapter(List<WorksCommentBean> data) {
        super(data);
    }

    /**
     * Every row uses the same layout, so view type 0 is returned for any position.
     */
    @Override
    protected int getItemViewByType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so the list can attach it itself; the
        // ViewHolder constructor then binds its fields.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_comments_layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksCommentBean item) {
        // The cast holds because OnCreateViewByHolder creates only this ViewHolder type.
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }

    /**
     * 自定义ViewHoler
     */
    public class ViewHolder extends BaseViewHolder {

        /**
         * The holder is an inner class, so it can use the adapter's mContext and addDisposable.
         * These fields are filled by the generated binding and must match ids present in
         * item_find_comments_layout.
         */
        @BindView(R.id.item_main_avator)
        CircleImageView mItemMainAvator;
        @BindView(R.id.item_main_name)
        TextView mItemMainName;
        @BindView(R.id.item_main_time)
        TextView mItemMainTime;
        @BindView(R.id.item_main_praise)
        ImageView mItemMainPraise;
        @BindView(R.id.item_main_praise_counts)
        TextView mItemMainPraiseCounts;
        @BindView(R.id.item_main_content)
        TextView mItemMainContent;
        @BindView(R.id.item_replay_avator)
        CircleImageView mItemReplayAvator;
        @BindView(R.id.item_replay_name)
        TextView mItemReplayName;
        @BindView(R.id.item_replay_time)
        TextView mItemReplayTime;
        @BindView(R.id.item_replay_priase)
        ImageView mItemReplayPriase;
        @BindView(R.id.item_replay_praise_counts)
        TextView mItemReplayPraiseCounts;
        @BindView(R.id.item_replay_content)
        TextView mItemReplayContent;
        @BindView(R.id.item_replay_more_button)
        TextView mItemReplayMoreButton;
        @BindView(R.id.item_replay_layout)
        LinearLayout mItemReplayLayout;
        @BindView(R.id.item_main_plus_mark)
        ImageView mItemMainPlusMark;
        @BindView(R.id.item_reply_plus_mark)
        ImageView mItemReplyPlusMark;


        /**
         * Set on every bind. Each click case reads it, and the praise callback compares against it
         * to tell whether the row still shows the same comment.
         */
        WorksCommentBean mWorksCommentBean;//当前对象

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires the @OnClick handler through the generated
            // ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        public void bindData(WorksCommentBean mCommentBean) {
            this.mWorksCommentBean = mCommentBean;
            ImageUtils.displayImage(mItemMainAvator, mCommentBean.getMember_avator());//显示头像
            mItemMainName.setText(mCommentBean.getMember_nickname());//显示名称
            mItemMainTime.setText(mCommentBean.getComment_time());//显示时间
            mItemMainPraiseCounts.setText(mCommentBean.getLike_count());//点赞数
            mItemMainContent.setText(mCommentBean.getContent());//文本内容
            // Holders are reused across comments, so both branches set the state explicitly;
            // is_like 1 selects the heart image, and any other value, including 0, clears it.
            if (mCommentBean.getIs_like() == 1) {//已经点赞过
                mItemMainPraise.setSelected(true);
            } else {
                mItemMainPraise.setSelected(false);
            }
            // Set in both branches for the same reuse reason: isVip 1 shows the plus mark, and
            // anything else removes it from layout with GONE.
            if (mCommentBean.getIsVip() == 1) {
                mItemMainPlusMark.setVisibility(View.VISIBLE);
            } else {
                mItemMainPlusMark.setVisibility(View.GONE);
            }
            //下面是回复的评论信息部分.看是否存在,如果为null ,就隐藏
            WorksCommentBean.NewReplayCommentBean mReplayCommentBean = mCommentBean.getNew_replay_comment();
            // With no reply, the whole reply block is hidden and none of its views are touched, so
            // they may still hold an earlier comment's data while invisible.
            if (mReplayCommentBean == null) {
                mItemReplayLayout.setVisibility(View.GONE);
            } else {
                mItemReplayLayout.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(mItemReplayAvator, mReplayCommentBean.getMember_avator());//显示头像
                mItemReplayName.setText(mReplayCommentBean.getReplay_member_name());//显示名称
                mItemReplayTime.setText(mReplayCommentBean.getComment_time());//显示时间
                // The count comes from the main comment, not from the reply: reply_count 5 gives
                // "查看5条回复".
                mItemReplayMoreButton.setText(String.format("查看%s条回复", mCommentBean.getReply_count()));//查看其他回复
                mItemReplayPraiseCounts.setText(mReplayCommentBean.getLike_count());//点赞数
                if (mReplayCommentBean.getIs_like() == 1) {//已经点赞过
                    mItemReplayPriase.setSelected(true);
                } else {
                    mItemReplayPriase.setSelected(false);
                }
                if (mReplayCommentBean.getIsVip() == 1) {
                    mItemReplyPlusMark.setVisibility(View.VISIBLE);
                } else {
                    mItemReplyPlusMark.setVisibility(View.GONE);
                }
                //回复的内容
                if (TextUtils.isEmpty(mReplayCommentBean.getReplyed_member_id())) {//如果没有,赋值内容
                    mItemReplayContent.setText(mReplayCommentBean.getContent());//文本内容
                } else {//如果有,去设置
                    setReplyContent(mReplayCommentBean);
                }
            }

        }


        /**
         * 设置评论的包含到其他用户的评论
         *
         * @param newReplayCommentBean
         */
        private void setReplyContent(final WorksCommentBean.NewReplayCommentBean newReplayCommentBean) {
            //回复认识的内容
            String askContent = "@" + newReplayCommentBean.getReplyed_member_nickname() + " : " + newReplayCommentBean.getContent();
            //回复认识的内容(设置每一条返回方式的字体颜色不一样)
            SpannableString spannableString = new SpannableString(askContent);
            //第一个值是开始颜色的位置,第二个值是结束位置,
            ClickableSpan nameClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the linked name opens that member's user centre by
                    // replyed_member_id.
                    FindUserCenterActivity.startActivity(mContext, newReplayCommentBean.getReplyed_member_id());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The default link styling is applied first, then its colour and underline are
                    // overridden.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.base_text_sky_blue));
                    ds.setUnderlineText(false);
                }
            };
            // The span covers indices 0 to nickname length + 1, which is the "@" plus the nickname
            // but not " : ". For "@Ann : hi" that is 0..4, or "@Ann". With INCLUSIVE_EXCLUSIVE,
            // text inserted at the start joins the span and text inserted at the end does not.
            spannableString.setSpan(nameClickableSpan, 0, newReplayCommentBean.getReplyed_member_nickname().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//setSpan 方法表示设置部分用于显示可点击链接的文本段。
            mItemReplayContent.setText(spannableString);//设置文本内容
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // so the name would not respond to taps.
            mItemReplayContent.setMovementMethod(LinkMovementMethod.getInstance());//点击生效
        }

        /**
         * 评论点赞功能
         */
        private void goCommentPraise(final TextView mCountsTextView, final String commentId, final ImageView mHeartImg) {
            // Captures the bean shown at tap time. By the time the callback runs, bindData may
            // have replaced mWorksCommentBean if the row was recycled.
            final WorksCommentBean commentBean = mWorksCommentBean;
            // The same goCommentsLike call serves both like and unlike. The returned status
            // decides which happened: 1 is treated as liked, and any other value as unliked.
            Disposable mDisposable = RetrofitHelper.getInstance().getService()
                    .goCommentsLike(commentId)
                    .compose(RxUtil.<OperateStatus>getHttpMode())
                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                        @Override
                        public void OnSuccess(OperateStatus aBoolean) {
                            // The row may show another comment by now; its views are left alone then.
                            boolean sameRow = mWorksCommentBean == commentBean;
                            if (aBoolean.getStatus()==1) {//点赞
                                if (sameRow) mHeartImg.setSelected(true);
                                ToastUtils.showToast(mContext, "点赞成功");
                            } else {
                                if (sameRow) mHeartImg.setSelected(false);
                                ToastUtils.showToast(mContext, "取消点赞 成功");
                            }
                            // The count view is adjusted from the returned status only while the
                            // row still shows the captured comment.
                            if (sameRow) FindImgTextDetailActivity.setPraiseNumber(mCountsTextView, aBoolean.getStatus());//改变点赞数
                            // The liked comment's bean (the main comment or the shown reply) is
                            // updated so a later rebind of this row shows the new count and state.
                            if (commentId.equals(commentBean.getId())) {
                                commentBean.setIs_like(aBoolean.getStatus());
                                // The stored count is recomputed from the old count and the
                                // returned status, so the bean matches what the count view was
                                // changed to.
                                commentBean.setLike_count(FindMainListAdapter.getPraiseNumberData(commentBean.getLike_count(), aBoolean.getStatus()));
                            } else {
                                WorksCommentBean.NewReplayCommentBean reply = commentBean.getNew_replay_comment();
                                reply.setIs_like(aBoolean.getStatus());
                                reply.setLike_count(FindMainListAdapter.getPraiseNumberData(reply.getLike_count(), aBoolean.getStatus()));
                            }
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            // On failure only the message is shown; the heart, the count and the
                            // beans keep their previous values.
                            ToastUtils.showToast(mContext, msg);
                        }
                    });
            // The subscription is handed to the adapter's addDisposable.
            addDisposable(mDisposable);
        }

        @OnClick({R.id.item_main_praise_layout, R.id.item_main_avator, R.id.item_replay_avator,
                R.id.item_child_praise_layout, R.id.item_replay_more_button, R.id.item_replay_layout})
        public void onViewClicked(View view) {
            // Dispatches on the clicked id; these six ids match the listeners set up in the
            // generated binding.
            switch (view.getId()) {//第一条回复,点赞
                case R.id.item_main_praise_layout:
                    // Praise goes ahead only when checkIsNotLogin returns false. The main
                    // comment's count view, id and heart image are passed, so the callback updates
                    // those.
                    if (!UserManager.checkIsNotLogin(mContext)) {
                        goCommentPraise(mItemMainPraiseCounts, mWorksCommentBean.getId(), mItemMainPraise);
                    }
                    break;
                case R.id.item_main_avator:// 点击头像
                    FindUserCenterActivity.startActivity(mContext, mWorksCommentBean.getMember_id());
                    break;
                case R.id.item_replay_avator:// 点击头像
                    // Opens the user centre of the reply's author rather than the main commenter.
                    FindUserCenterActivity.startActivity(mContext, mWorksCommentBean.getNew_replay_comment().getMember_id());
                    break;
                case R.id.item_child_praise_layout://一级回复点赞
                    if (!UserManager.checkIsNotLogin(mContext)) {
                        // Same flow as the main praise, but with the reply's id and views, so the
                        // callback's id check routes the bean update to the reply.
                        goCommentPraise(mItemReplayPraiseCounts, mWorksCommentBean.getNew_replay_comment().getId(), mItemReplayPriase);
                    }
                    break;
                case R.id.item_replay_more_button://查看更多评论
                    // Opens the full reply list for this comment, keyed by the work id and the
                    // comment id.
                    FindReplyListActivity.startActivity(mContext, mWorksCommentBean.getWorks_id(),
                            mWorksCommentBean.getId());
                    break;
                case R.id.item_replay_layout://回复关于自己的评论情况
                    // When checkIsNotLogin returns true, the case stops before any transfer bean
                    // is built.
                    if (UserManager.checkIsNotLogin(mContext))
                        break;
                    WorksCommentBean.NewReplayCommentBean item = mWorksCommentBean.getNew_replay_comment();
                    CommentReplyTransferBean transferBean = new CommentReplyTransferBean();
                    // Unlike the row tap, which answers the main comment, this takes
                    // parent_comment_id from the reply itself and sets parent_id to the reply's
                    // id.
                    transferBean.setParent_comment_id(item.getParent_comment_id());
                    transferBean.setParent_id(item.getId());
                    transferBean.setWorks_id(item.getWorks_id());
                    transferBean.setReply_content(item.getContent());
                    transferBean.setReply_name(item.getReplay_member_name());
                    transferBean.setIsDelete(item.getIsDel());
                    FindReplyDialogFragment findReplyDialogFragment = FindReplyDialogFragment.newInstance(transferBean);
                    // mContext must be a FragmentActivity for this cast to succeed; the dialog is
                    // shown with an empty tag.
                    findReplyDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");

                    break;
            }
        }
    }


    @Override
    public void initOnItemClickListener() {
        // A tap anywhere else on the row opens the reply dialog aimed at the main comment.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //回复主评论
                if (UserManager.checkIsNotLogin(mContext))
                    return;
                // The position indexes mData directly to get the tapped comment.
                WorksCommentBean item = mData.get(position);
                CommentReplyTransferBean transferBean = new CommentReplyTransferBean();
                // Only parent_comment_id is set here, to the comment's own id; parent_id stays
                // unset, unlike the reply-tap case.
                transferBean.setParent_comment_id(item.getId());
                transferBean.setWorks_id(item.getWorks_id());
                transferBean.setReply_content(item.getContent());
                transferBean.setReply_name(item.getMember_nickname());
                transferBean.setIsDelete(item.getIsDel());
                FindReplyDialogFragment findReplyDialogFragment = FindReplyDialogFragment.newInstance(transferBean);
                findReplyDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
            }
        });
    }
}
