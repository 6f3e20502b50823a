/*
 * Shows comment and reply notifications, one CommentReplyBean per row, all in the
 * item_message_reply layout. convert hands each bean to CommentHolder.bingdData. That method fills
 * in the commenter, the quoted main comment and the commented work, and toggles badges and
 * placeholders from status fields. It also installs click handlers that open the work, the
 * commenter's page or a reply dialog. The bean type decides whether the main comment is quoted and
 * which ids the reply dialog gets; status decides whether the work can still be opened or replied
 * to.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.CommentReplyBean;
import com.ixvazo.mall.bean.CommentReplyTransferBean;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoDetailActivity;
import com.ixvazo.mall.ui.find.main.fragment.FindReplyDialogFragment;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

import view.CircleImageView;
import view.TouchAnimeTextViewTwo;

/**
 * Describe:评论回复的适配器
 */

public class CommentReplyAdapter extends MyBaseAdapter<CommentReplyBean> {



    public CommentReplyAdapter(List<CommentReplyBean> data) {
        super(data);
    }

    /**
     * Uses the bean's own type as the view type, but OnCreateViewByHolder ignores viewType, so
     * every type gets the same layout and bingdData handles the per-type differences.
     */
    @Override
    protected int getItemViewByType(int position) {
        return mData.get(position).getType();
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // Always a CommentHolder, which is what lets convert cast without checking. attachToRoot
        // is false because the list adds the row to parent itself.
        return new CommentHolder(mLayoutInflater.inflate(R.layout.item_message_reply, parent, false));

    }

    /**
     * Left empty: clicks are handled per view inside bingdData rather than per item.
     */
    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean item) {
        CommentHolder commentHolder= (CommentHolder) helper;
        commentHolder.bingdData(item);

    }


    /**
     * Its fields are filled by CommentReplyAdapter$CommentHolder_ViewBinding when the constructor
     * calls ButterKnife.bind, so field names and ids must stay in step with that class.
     */
    public class CommentHolder extends BaseViewHolder {

        @BindView(R.id.item_msg_reply_user_avatar)
        CircleImageView mItemMsgReplyUserAvatar;
        @BindView(R.id.item_msg_reply_user_name)
        TextView mItemMsgReplyUserName;
        @BindView(R.id.item_msg_reply_time)
        TextView mItemMsgReplyTime;
        @BindView(R.id.item_msg_reply_user2_avatar)
        CircleImageView mItemMsgReplyUser2Avatar;
        @BindView(R.id.item_msg_reply_user2_name)
        TextView mItemMsgReplyUser2Name;
        @BindView(R.id.item_msg_reply_user2_content)
        TextView mItemMsgReplyUser2Content;
        @BindView(R.id.item_msg_reply_user2)
        LinearLayout mItemMsgReplyUser2;
        @BindView(R.id.item_msg_reply_article_img)
        ImageView mItemMsgReplyArticleImg;
        @BindView(R.id.item_msg_reply_article_title)
        TextView mItemMsgReplyArticleTitle;
        @BindView(R.id.item_msg_reply_article_content)
        TextView mItemMsgReplyArticleContent;
        @BindView(R.id.item_msg_reply_article_play)
        ImageView mItemMsgReplyArticlePlay;
        @BindView(R.id.item_msg_reply_article)
        ConstraintLayout mItemMsgReplyArticle;
        @BindView(R.id.item_msg_reply_reply)
        TouchAnimeTextViewTwo mItemMsgReplyReply;
        @BindView(R.id.item_msg_reply_ll)
        LinearLayout mItemMsgReplyLl;
        @BindView(R.id.item_msg_reply_user_content)
        TextView mItemMsgReplyUserContent;
        @BindView(R.id.item_msg_reply_plus)
        ImageView mPlus;
        @BindView(R.id.msg_delete)
        ConstraintLayout mMsgDelete;
        @BindView(R.id.item_msg_reply_main_plus)
        ImageView mItemMsgReplyMainPlus;

        public CommentHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * Sets visibility in both branches of every check because the holder is recycled across
         * beans. Each setOnClickListener call replaces the listener left by the previous bean.
         */
        public void bingdData(CommentReplyBean commentReplyBean) {
            // Type 0 has no quoted main comment: that block is hidden and the row is white. Any
            // other type shows the main comment's avatar, name and text on the color_f9
            // background.
            if (commentReplyBean.getType()==0){
                mItemMsgReplyUser2.setVisibility(View.GONE);
                mItemMsgReplyLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }else {
                mItemMsgReplyUser2.setVisibility(View.VISIBLE);
                mItemMsgReplyLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f9));
                ImageUtils.displayImage(mItemMsgReplyUser2Avatar, commentReplyBean.getMain_member_avator());
                mItemMsgReplyUser2Name.setText(commentReplyBean.getMain_member_nickname());
                mItemMsgReplyUser2Content.setText(""+commentReplyBean.getMain_content());
            }

            ImageUtils.displayImage(mItemMsgReplyUserAvatar, commentReplyBean.getMember_avator());
            mItemMsgReplyUserName.setText(commentReplyBean.getMember_nickname());
            // A status other than 1 shows the delete placeholder and leaves the work's cover,
            // title and content unset. works_type 1 hides the play icon; every other works type
            // shows it.
            if (commentReplyBean.getStatus()!=1){
                mMsgDelete.setVisibility(View.VISIBLE);
            }else {
                mMsgDelete.setVisibility(View.GONE);
                ImageUtils.displayImage(mItemMsgReplyArticleImg, commentReplyBean.getCover_url());
                mItemMsgReplyArticleTitle.setText(commentReplyBean.getTitle());
                mItemMsgReplyArticleContent.setText(commentReplyBean.getContent());
                if (commentReplyBean.getWorks_type()==1){
                    mItemMsgReplyArticlePlay.setVisibility(View.GONE);
                }else {
                    mItemMsgReplyArticlePlay.setVisibility(View.VISIBLE);
                }
            }
            // Hidden when the main comment is deleted (main_commentStatus 2) or the work's status
            // is not 1. INVISIBLE rather than GONE keeps the button's space in the layout.
            if (commentReplyBean.getMain_commentStatus()==2||commentReplyBean.getStatus()!=1){
                mItemMsgReplyReply.setVisibility(View.INVISIBLE);
            }else {
                mItemMsgReplyReply.setVisibility(View.VISIBLE);
            }

            // A deleted main comment swaps the commenter's text for a fixed gray notice that the
            // comment was deleted. Both branches set the color, so a recycled row never keeps the
            // other one.
            if (commentReplyBean.getMain_commentStatus()==2){
                mItemMsgReplyUserContent.setText("该评论已被删除");
                mItemMsgReplyUserContent.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_gray));
            }else {
                mItemMsgReplyUserContent.setText(commentReplyBean.getCommentContent());
                mItemMsgReplyUserContent.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
            }
            mItemMsgReplyTime.setText(commentReplyBean.getCreate_time());

            // One badge is for the commenter (isVip) and one for the main comment's author
            // (main_isVip); 0 hides a badge and any other value shows it.
            if (commentReplyBean.getIsVip()==0){
                mPlus.setVisibility(View.GONE);
            }else {
                mPlus.setVisibility(View.VISIBLE);
            }

            if (commentReplyBean.getMain_isVip()==0){
                mItemMsgReplyMainPlus.setVisibility(View.GONE);
            }else {
                mItemMsgReplyMainPlus.setVisibility(View.VISIBLE);
            }
            // Opens the work only while status is 1. works_type 1 goes to the image-and-text
            // detail page and any other type to the video detail page. The bean is the one
            // captured at bind time.
            mItemMsgReplyArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentReplyBean.getStatus()==1){
                        if (commentReplyBean.getWorks_type()==1){
                            FindImgTextDetailActivity.startActivity(mContext,commentReplyBean.getWorks_id());
                        }else {
                            FindVideoDetailActivity.startActivity(mContext,commentReplyBean.getWorks_id());
                        }
                    }

                }
            });

            //评论回复
            mItemMsgReplyReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentReplyBean.getStatus()==1){
                        //封装Bean
                        CommentReplyTransferBean transferBean = new CommentReplyTransferBean();
                        //根据类型判断传递的ID
                        if (commentReplyBean.getType() == 0) {
                            transferBean.setParent_comment_id(commentReplyBean.getId());
                        } else {
                            transferBean.setParent_comment_id(commentReplyBean.getParent_comment_id());
                            transferBean.setParent_id(commentReplyBean.getId());
                        }
                        transferBean.setWorks_id(commentReplyBean.getWorks_id());
                        transferBean.setReply_content(commentReplyBean.getCommentContent());
                        transferBean.setReply_name(commentReplyBean.getMember_nickname());
                        //回复弹窗
                        FindReplyDialogFragment findReplyDialogFragment = FindReplyDialogFragment.newInstance(transferBean);
                        // mContext must be a FragmentActivity here or the cast throws
                        // ClassCastException; the dialog is shown with an empty tag.
                        findReplyDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                    }

                }
            });
            // Tapping the commenter's avatar opens their user center by member_id whatever the
            // status.
            mItemMsgReplyUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FindUserCenterActivity.startActivity(mContext,commentReplyBean.getMember_id());

                }
            });
        }
    }


}
