/*
 * Drives an image grid for a post. Position 0 is a fixed add tile, position 1 shows the cover
 * image, and every later position shows an ordinary image, each taken from a Uri in the data list.
 * getItemViewByType chooses the type from the position alone, OnCreateViewByHolder builds either
 * an inflated add tile or a PostingImageView, and convert hands the Uri to the matching holder.
 * Taps are forwarded to listeners set from outside: the add tile calls OnImageAddListener, and
 * image and cancel taps call OnImageClickListener with the holder's layout position.
 */
package com.ixvazo.mall.ui.find.publish.adapter;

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

public class ImgAddImageAdapter extends MyBaseAdapter<Uri> {

    /**
     * View-type codes returned by getItemViewByType and tested in OnCreateViewByHolder.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_COVER = 3;
    /**
     * Optional; the add tile checks it for null before calling it.
     */
    private OnImageAddListener mOnImageAddListener;
    /**
     * Must be set before any image or cancel tap happens, because the cover and image holders call
     * it directly.
     */
    private OnImageClickListener mOnImageClickListener;

    public ImgAddImageAdapter(List<Uri> data) {
        super(data);

    }

    @Override
    protected int getItemViewByType(int position) {
        // The type depends only on the position, not on the Uri: 0 gives TYPE_ADD, 1 gives
        // TYPE_COVER, and 5 gives TYPE_IMG.
        switch (position) {
            case 0:
                return TYPE_ADD;
            case 1:
                return TYPE_COVER;
            default:
                return TYPE_IMG;
        }
    }

    @Override
    protected BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = mLayoutInflater.inflate(R.layout.item_img_add_layout, parent, false);
            return new ViewHolderAdd(view);
        } else if (viewType == TYPE_COVER) {
            // Cover and plain images both use a PostingImageView created in code rather than
            // inflated. The holder classes differ so that bindData can call setFirstImgUri instead
            // of setImgUri.
            return new ViewHolderFirstImg(new PostingImageView(mContext));
        } else {
            return new ViewHolderImg(new PostingImageView(mContext));
        }
    }

    @Override
    public void initOnItemClickListener() {

    }

    @Override
    protected void convert(BaseViewHolder helper, Uri item) {

        // The add tile has nothing to bind. Any holder that is neither ViewHolderImg nor
        // ViewHolderAdd is the cover holder, so the cast below holds for the three types built
        // above.
        if (helper instanceof ViewHolderImg) {
            ((ViewHolderImg) helper).bindData(item);
        } else if (!(helper instanceof ViewHolderAdd)) {
            ((ViewHolderFirstImg) helper).bindData(item);
        }
    }


    public class ViewHolderFirstImg extends BaseViewHolder {
        public PostingImageView postingImageView;

        public ViewHolderFirstImg(View view) {
            super(view);
            ButterKnife.bind(this, view);
            postingImageView = (PostingImageView) view;
            postingImageView.setImageClickListener(new PostingImageView.ImageClickListener() {
                @Override
                public void onImageClick(PostingImageView imageAddView) {
                    // Reports the holder's layout position rather than an index into the Uri list.
                    mOnImageClickListener.onImageClick(getLayoutPosition());
                }

                @Override
                public void onImageCancelClick(PostingImageView imageAddView) {
                    mOnImageClickListener.onImageCancelClick(getLayoutPosition());

                }
            });

        }

        public void bindData(Uri uri) {
            // The cover slot calls setFirstImgUri, which is the only difference from
            // ViewHolderImg.bindData.
            postingImageView.setFirstImgUri(uri);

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
                    mOnImageClickListener.onImageClick(getLayoutPosition());
                }

                @Override
                public void onImageCancelClick(PostingImageView imageAddView) {
                    mOnImageClickListener.onImageCancelClick(getLayoutPosition());

                }
            });

        }

        public void bindData(Uri uri) {
            postingImageView.setImgUri(uri);
        }

    }

    public class ViewHolderAdd extends BaseViewHolder {


        @BindView(R.id.item_add_layout)
        TouchAnimeConstraintLayout mItemAddLayout;

        public ViewHolderAdd(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click goes to OnImageAddListener, and nothing happens if none is set.
            mItemAddLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageAddListener != null) {
                        mOnImageAddListener.onAddButtonClick();
                    }
                }
            });
        }

        public void bindData() {
        }
    }

    /**
     * Holders read the listener fields at click time, so a listener set later replaces the earlier
     * one for all existing rows.
     */
    public void setOnImageAddListener(OnImageAddListener onImageAddListener) {
        this.mOnImageAddListener = onImageAddListener;
    }
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
    }


    /**
     * Callback for taps on the add tile at position 0.
     */
    public interface OnImageAddListener {
        void onAddButtonClick();
    }

    /**
     * Callbacks for the cover and image tiles; pos is the layout position of the tapped holder.
     */
    public interface OnImageClickListener {
        void onImageClick(int pos);

        void onImageCancelClick(int pos);
    }
}
