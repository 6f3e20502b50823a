/*
 * Shows a list of helper messages and picks a row layout and holder class from each item's message
 * type. The base adapter asks getItemViewByType for a position's type and passes it to
 * OnCreateViewByHolder, which inflates a row. convert then hands the item to that holder's
 * bindData. All four holders show or hide a time label by the same rule and load avatars through
 * ImageUtils. Only the dynamic-content and user-image rows attach click listeners, which open a
 * detail screen or an image preview.
 */
package com.ixvazo.mall.ui.find.message.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HelperBean;
import com.ixvazo.mall.ui.find.main.activity.FindImgTextDetailActivity;
import com.ixvazo.mall.ui.find.main.activity.FindVideoDetailActivity;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.util.ImageUtils;

import java.util.List;

import utils.DateUtil;

import view.CircleImageView;

public class HelperAdapter extends MyBaseAdapter<HelperBean> {

    public HelperAdapter(List<HelperBean> list) {
        super(list);
    }


    /**
     * The item's message type is used unchanged as the view type, so this value is what
     * OnCreateViewByHolder switches on.
     */
    @Override
    protected int getItemViewByType(int position) {

        return mData.get(position).getMessage_type();
    }


    /**
     * Any type other than 4, 1, 5 or 6 falls through to a text row, so an unknown message type
     * still renders, with its content shown as text.
     */
    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int message_type) {

        // 4: text, 1: dynamic, 5: user text, 6: user image
        if (message_type == 4) {

            // Passing false applies the parent's layout params to the row but leaves it
            // unattached, so the parent can add it later.
            return new TextHolder(mLayoutInflater.inflate(R.layout.item_help_text, parent, false));

        } else if (message_type == 1) {

            return new DynHolder(mLayoutInflater.inflate(R.layout.item_help_dyn, parent, false));

        } else if (message_type == 5) {

            return new TextUserHolder(mLayoutInflater.inflate(R.layout.item_help_user_text, parent, false));
        } else if (message_type == 6) {

            return new ImgUserHolder(mLayoutInflater.inflate(R.layout.item_help_user_img, parent, false));
        }

        return new TextHolder(mLayoutInflater.inflate(R.layout.item_help_text, parent, false));
    }

    /**
     * Dispatch goes by the holder's runtime class, not the item's type; the four holder classes
     * are unrelated, so each check matches only its own class. The last branch casts without a
     * check to ImgUserHolder. This holds because OnCreateViewByHolder creates only these four
     * classes.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HelperBean item) {

        if (helper instanceof TextHolder) {
            TextHolder holder = (TextHolder) helper;

            holder.bindData(item);
        } else if (helper instanceof DynHolder) {
            DynHolder holder = (DynHolder) helper;

            holder.bindData(item);
        } else if (helper instanceof TextUserHolder) {
            TextUserHolder holder = (TextUserHolder) helper;

            holder.bindData(item);
        } else {
            ImgUserHolder holder = (ImgUserHolder) helper;

            holder.bindData(item);
        }
    }

    /**
     * No adapter-wide item click is set up; clicks are handled only by the listeners inside
     * DynHolder and ImgUserHolder.
     */
    @Override
    public void initOnItemClickListener() {

    }

    /**
     * Row for a type-4 message and for any unrecognised type.
     */
    public class TextHolder extends BaseViewHolder {
        @BindView(R.id.help_text_time)
        TextView mHelpTextTime;
        @BindView(R.id.help_text_avatar)
        CircleImageView mHelpTextAvatar;
        @BindView(R.id.help_text_content)
        TextView mHelpTextContent;

        public TextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(HelperBean item) {
            // The label is hidden only when time is 0 and isUpdateTime is 1; otherwise it shows
            // time, or create_time when time is 0. For example, time 0 with isUpdateTime 0 shows
            // create_time, and a non-zero time is shown whatever isUpdateTime holds.
            if (item.getTime() == 0 && item.getIsUpdateTime() == 1) {
                mHelpTextTime.setVisibility(View.GONE);
            } else {
                mHelpTextTime.setVisibility(View.VISIBLE);
                if (item.getTime() == 0) {
                    mHelpTextTime.setText(DateUtil.getTimeForDay(item.getCreate_time()));
                } else {
                    mHelpTextTime.setText(DateUtil.getTimeForDay(item.getTime()));
                }
            }

            ImageUtils.displayImageNoResize(mHelpTextAvatar, item.getAvatar());

            mHelpTextContent.setText(item.getMessage_content());
        }
    }

    /**
     * Row for a type-5 message; its fields and bindData match TextHolder, but it is inflated from
     * item_help_user_text.
     */
    public class TextUserHolder extends BaseViewHolder {
        @BindView(R.id.help_text_time)
        TextView mHelpTextTime;
        @BindView(R.id.help_text_avatar)
        CircleImageView mHelpTextAvatar;
        @BindView(R.id.help_text_content)
        TextView mHelpTextContent;

        public TextUserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(HelperBean item) {
            if (item.getTime() == 0 && item.getIsUpdateTime() == 1) {
                mHelpTextTime.setVisibility(View.GONE);
            } else {
                mHelpTextTime.setVisibility(View.VISIBLE);
                if (item.getTime() == 0) {
                    mHelpTextTime.setText(DateUtil.getTimeForDay(item.getCreate_time()));
                } else {
                    mHelpTextTime.setText(DateUtil.getTimeForDay(item.getTime()));
                }
            }

            ImageUtils.displayImageNoResize(mHelpTextAvatar, item.getAvatar());

            mHelpTextContent.setText(item.getMessage_content());
        }
    }

    /**
     * Row for a type-1 message that previews a posted work from item.getInfo(). Every info read
     * dereferences it, so it must be non-null for this type.
     */
    public class DynHolder extends BaseViewHolder {
        @BindView(R.id.help_dyn_time)
        TextView mHelpDynTime;
        @BindView(R.id.help_dyn_avatar)
        CircleImageView mHelpDynAvatar;
        @BindView(R.id.help_dyn_cover)
        ImageView mHelpDynCover;
        @BindView(R.id.help_dyn_play)
        ImageView mHelpDynPlay;
        @BindView(R.id.help_dyn_title)
        TextView mHelpDynTitle;
        @BindView(R.id.help_dyn_user_avatar)
        CircleImageView mHelpDynUserAvatar;
        @BindView(R.id.help_dyn_plus)
        ImageView mHelpDynPlus;
        @BindView(R.id.help_dyn_user_name)
        TextView mHelpDynUserName;
        @BindView(R.id.help_dyn_card)
        CardView mHelpDynCard;

        public DynHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final HelperBean item) {
            if (item.getTime() == 0 && item.getIsUpdateTime() == 1) {
                mHelpDynTime.setVisibility(View.GONE);
            } else {
                mHelpDynTime.setVisibility(View.VISIBLE);
                if (item.getTime() == 0) {
                    mHelpDynTime.setText(DateUtil.getTimeForDay(item.getCreate_time()));
                } else {
                    mHelpDynTime.setText(DateUtil.getTimeForDay(item.getTime()));
                }
            }

            ImageUtils.displayImageNoResize(mHelpDynAvatar, item.getAvatar());
            ImageUtils.displayImageNoResize(mHelpDynUserAvatar, item.getInfo().getMember_avator());

            // An isVip of 0 hides the plus badge; any other value shows it.
            if (item.getInfo().getIsVip() == 0) {
                mHelpDynPlus.setVisibility(View.GONE);
            } else {
                mHelpDynPlus.setVisibility(View.VISIBLE);
            }

            // A works_type of 1 hides the play icon. Every other value shows it, which matches the
            // video branch of the click handler below.
            if (item.getInfo().getWorks_type() == 1) {
                mHelpDynPlay.setVisibility(View.GONE);
            } else {
                mHelpDynPlay.setVisibility(View.VISIBLE);
            }

            ImageUtils.displayImage(mHelpDynCover, item.getInfo().getCover_url());
            mHelpDynTitle.setText(item.getInfo().getTitle());
            mHelpDynUserName.setText(item.getInfo().getMember_nickname());

            // Setting the listener on each bind replaces the one left by the row's previous item,
            // so a recycled row opens the item it currently shows.
            mHelpDynCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // works_type is read when the card is tapped: 1 opens the image-text detail,
                    // and any other value opens the video detail, both by content_id.
                    if (item.getInfo().getWorks_type() == 1) {
                        FindImgTextDetailActivity.startActivity(mContext, item.getContent_id());
                    } else {
                        FindVideoDetailActivity.startActivity(mContext, item.getContent_id());
                    }
                }
            });
        }
    }

    /**
     * Row for a type-6 message, whose message content is a single image address rather than text.
     */
    public class ImgUserHolder extends BaseViewHolder {

        @BindView(R.id.help_text_time)
        TextView mHelpTextTime;
        @BindView(R.id.help_text_avatar)
        CircleImageView mHelpTextAvatar;
        @BindView(R.id.help_text_content)
        ImageView mHelpTextContent;

        public ImgUserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final HelperBean item) {
            if (item.getTime() == 0 && item.getIsUpdateTime() == 1) {
                mHelpTextTime.setVisibility(View.GONE);
            } else {
                mHelpTextTime.setVisibility(View.VISIBLE);
                if (item.getTime() == 0) {
                    mHelpTextTime.setText(DateUtil.getTimeForDay(item.getCreate_time()));
                } else {
                    mHelpTextTime.setText(DateUtil.getTimeForDay(item.getTime()));
                }
            }

            ImageUtils.displayImageNoResize(mHelpTextAvatar, item.getAvatar());

            // The content string is loaded as an image through displayImage, while the avatar goes
            // through displayImageNoResize.
            ImageUtils.displayImage(mHelpTextContent, item.getMessage_content());

            mHelpTextContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview takes an array and a start index, so the single image is wrapped
                    // in a one-element array and shown from index 0.
                    String[] imgs = new String[1];

                    imgs[0] = item.getMessage_content();

                    PreviewImageActivity.startActivity(mContext, imgs, 0);
                }
            });
        }
    }

}
