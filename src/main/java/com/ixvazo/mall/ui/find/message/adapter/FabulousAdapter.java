/*
 * Shows like and favorite notifications, one NewLikeBean per row in the item_fabulous layout.
 * convert casts each holder to ViewHolder and calls bingData. That method fills in the user, time
 * and action text and sets the VIP badge. It shows either the work's cover or a delete placeholder
 * depending on status, and installs clicks that open the work or the user's page.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.NewLikeBean;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoDetailActivity;
import com.ixvazo.mall.ui.find.user.activity.FindUserCenterActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

import utils.ViewUtil;

import view.CircleImageView;

public class FabulousAdapter extends MyBaseAdapter<NewLikeBean> {
    public FabulousAdapter(List<NewLikeBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // Every row is a single view type; OnCreateViewByHolder inflates the same layout
        // regardless.
        return 0;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // Always returns ViewHolder, which convert relies on for its unchecked cast.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_fabulous, parent, false));
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, NewLikeBean item) {
        ViewHolder holder= (ViewHolder) helper;
        holder.bingData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_fabulous_user_avatar)
        CircleImageView mItemFabulousUserAvatar;
        @BindView(R.id.item_fabulous_user)
        ConstraintLayout mCl_user;
        @BindView(R.id.item_fabulous_user_name)
        TextView mItemFabulousUserName;
        @BindView(R.id.item_fabulous_time)
        TextView mItemFabulousTime;
        @BindView(R.id.item_fabulous_article_img)
        ImageView mItemFabulousArticleImg;
        @BindView(R.id.item_fabulous_article_play)
        ImageView mItemFabulousArticlePlay;
        @BindView(R.id.item_fabulous_article)
        FrameLayout mItemFabulousArticle;
        @BindView(R.id.item_fabulous_type)
        TextView mItemFabulousType;
        @BindView(R.id.item_fabulous_plus)
        ImageView mPlus;

        @BindView(R.id.msg_delete)
        ConstraintLayout mMsgDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Caps the name width at screen width minus 260 dp. For example, on a 1080 px screen
            // where 260 dp comes to 780 px, the cap is 300 px; the cast truncates to int.
            mItemFabulousUserName.setMaxWidth((int) (ViewUtil.getScreenWidth(mContext)-ViewUtil.dp2Px(mContext,260)));
        }

        public void bingData(NewLikeBean newLikeBean) {
            // A null bean skips all binding and listener setup.
            if (newLikeBean!=null){
                ImageUtils.displayImageNoResize(mItemFabulousUserAvatar, newLikeBean.getMember_avator());
                mItemFabulousUserName.setText(newLikeBean.getMember_nickname());
                mItemFabulousTime.setText(newLikeBean.getCreate_time());
                // message_type 2 reads as liking your post, 4 as liking your comment, and any
                // other value as adding your post to favorites.
                if (newLikeBean.getMessage_type()==2){
                    mItemFabulousType.setText("赞了您的动态") ;
                }else if (newLikeBean.getMessage_type()==4){
                    mItemFabulousType.setText("赞了您的评论") ;
                }else {
                    mItemFabulousType.setText("收藏了您的动态");
                }
                // isVip 0 hides the VIP badge; any other value shows it.
                if (newLikeBean.getIsVip()==0){
                    mPlus.setVisibility(View.GONE);
                }else {
                    mPlus.setVisibility(View.VISIBLE);
                }

                // A status other than 1 shows the delete placeholder and skips the cover.
                // Otherwise works_type 1 hides the play icon and any other type shows it.
                if (newLikeBean.getStatus()!=1){
                    mMsgDelete.setVisibility(View.VISIBLE);
                }else {
                    mMsgDelete.setVisibility(View.GONE);
                    ImageUtils.displayImage(mItemFabulousArticleImg, newLikeBean.getCover_url());
                    if (newLikeBean.getWorks_type()==1){
                        mItemFabulousArticlePlay.setVisibility(View.GONE);
                    }else {
                        mItemFabulousArticlePlay.setVisibility(View.VISIBLE);
                    }
                }
                // Opens the work only while status is 1. works_type 1 goes to the image-and-text
                // detail page and other types to the video detail page.
                mItemFabulousArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newLikeBean.getStatus()==1){
                            if (newLikeBean.getWorks_type()==1){
                                FindImgTextDetailActivity.startActivity(mContext,newLikeBean.getWorks_id());
                            }else {
                                FindVideoDetailActivity.startActivity(mContext,newLikeBean.getWorks_id());
                            }
                        }

                    }
                });

                // The whole user area, not just the avatar, opens the liker's user center by
                // member_id.
                mCl_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FindUserCenterActivity.startActivity(mContext,newLikeBean.getMember_id());
                    }
                });
            }

        }
    }
}
