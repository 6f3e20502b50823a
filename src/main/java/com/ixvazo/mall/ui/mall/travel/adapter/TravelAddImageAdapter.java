/*
 * Feeds the review photo grid: position 0 is always the add tile and every other position is a
 * photo shown in a PostingImageView. Taps are not handled here but forwarded to two listeners, one
 * for the add tile and one for opening or removing a photo, each given the holder's layout
 * position. The list's owner must keep a placeholder at index 0 for this mapping to line up.
 */
package com.ixvazo.mall.ui.mall.travel.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import base.MyBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.ui.mall.travel.view.PostingImageView;
import com.ixvazo.mall.widget.TouchAnimeConstraintLayout;

import java.util.List;

public class TravelAddImageAdapter extends MyBaseAdapter<Uri> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMG = 2;

    private OnImageAddListener mOnImageAddListener;
    private OnImageClickListener mOnImageClickListener;


    public TravelAddImageAdapter(List<Uri> data) {
        super(data);
    }

    @Override
    protected int getItemViewByType(int position) {
        // The type depends only on position, not on the item, so whatever Uri sits at index 0 is
        // shown as the add tile.
        return position == 0 ? TYPE_ADD : TYPE_IMG;
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        // Photo cells are built in code rather than inflated, so the PostingImageView is itself
        // the holder's item view.
        return viewType == TYPE_ADD ? new ViewHolderAdd(mLayoutInflater.inflate(R.layout.item_img_add_layout, parent, false)) : new ViewHolderImg(new PostingImageView(mContext));
    }

    @Override
    public void initOnItemClickListener() {

    }


    @Override
    protected void convert(BaseViewHolder helper, Uri item) {
        if (helper instanceof ViewHolderImg) {
            ((ViewHolderImg) helper).bindData(item);
        } else if (helper instanceof ViewHolderAdd) {
            ((ViewHolderAdd) helper).bindData();
        }

    }


    public class ViewHolderAdd extends BaseViewHolder {
        @BindView(R.id.item_add_layout)
        TouchAnimeConstraintLayout mItemAddLayout;

        public ViewHolderAdd(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mItemAddLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If no add listener is set, the tap is ignored.
                    if (mOnImageAddListener != null) {
                        mOnImageAddListener.onAddButtonClick();
                    }
                }
            });
        }


        public void bindData() {

        }

    }

    public class ViewHolderImg extends BaseViewHolder {
        public PostingImageView postingImageView;

        public ViewHolderImg(View view) {
            super(view);
            ButterKnife.bind(this, view);
            postingImageView = (PostingImageView) view;
            postingImageView.setImageClickListener(new PostingImageView.ImageClickListener() {
                @Override
                public void onImageClick(PostingImageView imageAddView) {
                    // getLayoutPosition counts the add tile, so the first photo reports 1 and the
                    // listener must subtract one to index its own photo list.
                    mOnImageClickListener.onImageClick(getLayoutPosition());
                }

                @Override
                public void onImageCancelClick(PostingImageView imageAddView) {
                    mOnImageClickListener.onImageCancelClick(getLayoutPosition());
                }


            });
        }

        public void bindData(Uri item) {
            postingImageView.setImgUri(item);
        }

    }


    /**
     * TravelPostCommentActivity implements this to check its photo limit and open the picker.
     */
    public interface OnImageAddListener {
        void onAddButtonClick();
    }

    public interface OnImageClickListener {
        void onImageClick(int position);

        void onImageCancelClick(int position);
    }


    public void setOnImageAddListener(OnImageAddListener onImageAddListener) {
        mOnImageAddListener = onImageAddListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }


}
