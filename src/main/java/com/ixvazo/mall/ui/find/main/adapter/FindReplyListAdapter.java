/*
 * Lists the replies under a comment. Each row shows the avatar, name, time, like count, heart
 * state and a plus mark for VIP authors. The text is either the plain content or "@nickname :
 * content", with the nickname linking to that member's user center. Tapping the avatar opens the
 * author's user center, and tapping the row opens a FindReplyDialogFragment filled from that
 * reply. Tapping the praise area while logged in sends a like request and applies the server's
 * returned state.
 */
package com.ixvazo.mall.ui.find.main.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixvazo.mall.bean.ReplyCommentListBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyDialogFragment;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import view.CircleImageView;

public class FindReplyListAdapter extends MyBaseAdapter<ReplyCommentListBean.ReplyListsBean> {

    public FindReplyListAdapter(List<ReplyCommentListBean.ReplyListsBean> data) {
        super(data);
    }

    @Override
    public void initOnItemClickListener() {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReplyCommentListBean.ReplyListsBean item = mData.get(position);
                // The tapped reply's own id goes in as parent_id, while its parent_comment_id,
                // works id, content, author nickname and delete flag are copied as they are.
                CommentReplyTransferBean transferBean=new CommentReplyTransferBean();
                transferBean.setParent_comment_id(item.getParent_comment_id());
                transferBean.setParent_id(item.getId());
                transferBean.setWorks_id(item.getWorks_id());
                transferBean.setReply_content(item.getContent());
                transferBean.setReply_name(item.getMember_nickname());
                transferBean.setIsDelete(item.getIsDel());
                FindReplyDialogFragment findReplyDialogFragment = FindReplyDialogFragment.newInstance(transferBean);
                // mContext must be a FragmentActivity or this cast throws; the dialog is shown
                // with an empty tag.
                findReplyDialogFragment.show(((FragmentActivity)mContext).getSupportFragmentManager(),"");
            }
        });
    }

    @Override
    protected int getItemViewByType(int position) {
        // There is a single view type, so every row uses the reply layout.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_find_reply_list_layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyCommentListBean.ReplyListsBean item) {
        ViewHolder mViewHolder = (ViewHolder) helper;
        mViewHolder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_avator)
        CircleImageView mItemAvator;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.item_praise)
        ImageView mItemPraise;
        @BindView(R.id.item_praise_counts)
        TextView mItemPraiseCounts;
        @BindView(R.id.item_content)
        TextView mItemContent;
        @BindView(R.id.item_plus_mark)
        ImageView mItemPlusMark;
        /**
         * Bean bound last; the praise click reads its id and setReplyContent reads its names and
         * ids.
         */
        ReplyCommentListBean.ReplyListsBean item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.item_praise_layout)
        public void onViewClicked() {
            // A like request is sent only when checkIsNotLogin returns false.
            if (!UserManager.checkIsNotLogin(mContext)) {
                goCommentPraise(item.getId(),mItemPraise);
            }
        }

        public void bindData(ReplyCommentListBean.ReplyListsBean item) {
            this.item=item;
            ImageUtils.displayImage(mItemAvator, item.getMember_avator());
            mItemName.setText(item.getMember_nickname());
            mItemTime.setText(item.getComment_time());
            mItemPraiseCounts.setText(item.getLike_count());
            if (item.getIs_like() == 1) {//如果已经点赞=1，否则为0
                mItemPraise.setSelected(true);
            } else {
                mItemPraise.setSelected(false);
            }
            if (item.getIsVip() == 1) {//是否是v用户(如果是=1，否则为0)
                mItemPlusMark.setVisibility(View.VISIBLE);
            } else {
                mItemPlusMark.setVisibility(View.GONE);
            }
            // An empty or null replyed_member_id means a direct reply, shown without the @ prefix.
            if (TextUtils.isEmpty(item.getReplyed_member_id())){
                mItemContent.setText(item.getContent());
            }else {
               setReplyContent();
            }

            // The listener captures this bind's bean and is replaced on each bind, so a reused row
            // opens the right member.
            mItemAvator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FindUserCenterActivity.startActivity(mContext,item.getMember_id());
                }
            });
        }

        private void setReplyContent() {
            // Example: nickname "Ann" and content "hi" give "@Ann : hi".
            String askContent = "@" + item.getReplyed_member_nickname() + " : " +item.getContent();
            SpannableString spannableString = new SpannableString(askContent);
            ClickableSpan clickableUnderLine = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    FindUserCenterActivity.startActivity(mContext,item.getReplyed_member_id());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.base_text_sky_blue));
                    ds.setUnderlineText(false);
                }
            };
            // The span runs from 0 to the nickname's length plus 1, covering the "@" and the
            // nickname but not " : content"; for "@Ann" that is characters 0 to 4.
            spannableString.setSpan(clickableUnderLine, 0, item.getReplyed_member_nickname().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mItemContent.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mItemContent.setMovementMethod(LinkMovementMethod.getInstance());
        }


        /**
         * 评论点赞
         */
        private void goCommentPraise(String commentId, ImageView mHeartImg) {
            // The server returns the resulting state: 1 means liked now, anything else means not
            // liked. The bean is updated from that value, the heart and the counter only while the
            // row still shows that reply.
            final ReplyCommentListBean.ReplyListsBean likedItem = item;
            // The current bean is captured first because bindData can replace item on a recycled
            // holder before the reply arrives.
            Disposable mDisposable = RetrofitHelper.getInstance().getService().
                    goCommentsLike(commentId)
                    .compose(RxUtil.<OperateStatus>getHttpMode())
                    .subscribeWith(new NetSubsrciber<OperateStatus>() {
                        @Override
                        public void OnSuccess(OperateStatus operateStatus) {
                            // The field item is read at reply time and compared with the captured
                            // bean, not with the bean at request time.
                            boolean sameRow = item == likedItem;
                            if (operateStatus.getStatus() == 1) {
                                if (sameRow) mHeartImg.setSelected(true);
                                ToastUtils.showToast(mContext, "点赞成功");
                            } else {
                                if (sameRow) mHeartImg.setSelected(false);
                                ToastUtils.showToast(mContext, "取消点赞 成功");
                            }
                            if (sameRow) FindImgTextDetailActivity.setPraiseNumber(mItemPraiseCounts, operateStatus.getStatus());
                            likedItem.setIs_like(operateStatus.getStatus());
                            // Example: a captured count of "3" with status 1 becomes "4"; if the
                            // row now shows another reply, only this bean changes.
                            likedItem.setLike_count(FindMainListAdapter.getPraiseNumberData(likedItem.getLike_count(), operateStatus.getStatus()));
                        }

                        @Override
                        public void OnFailue(int code, String msg) {
                            ToastUtils.showToast(mContext, msg);
                        }
                    });
            // The subscription is passed to addDisposable like the like request in
            // FindMainListAdapter.
            addDisposable(mDisposable);
        }
    }
}
