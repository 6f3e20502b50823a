/*
 * Shows one picked image in a post being composed, with a remove control and an optional cover
 * label. The owner calls setImgUri, or setFirstImgUri for the first image, and may also store a
 * file path with setImgPath. Clicks on the image or on item_cancel are passed to an
 * ImageClickListener along with this view, so a single listener can manage many of these views.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.util.ImageUtils;

public class PostingImageView extends LinearLayout {

    @BindView(R.id.img_cover_text)
    TextView mImgCoverText;
    @BindView(R.id.item_img)
    ImageView mItemImg;
   /**
    * imgUri and imgPath are set separately. Setting the URI does not fill in the path, and the
    * other way round.
    */
   Uri imgUri;
   String imgPath;
   /**
    * Optional. If it is null, clicks are ignored.
    */
   ImageClickListener mImageClickListener;

    public PostingImageView(Context context) {
        super(context);
        initView();
    }

    public PostingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_select_img_layout, this);
        ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(marginLayoutParams);
        ButterKnife.bind(this, this);
        this.setOrientation(VERTICAL);

    }

    public  void setImageClickListener(ImageClickListener imageClickListener){
        this.mImageClickListener = imageClickListener;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    /**
     * imgUri must not be null, because toString() is called on it. This call hides the cover
     * label.
     */
    public void setImgUri(Uri imgUri) {
        mImgCoverText.setVisibility(GONE);
        this.imgUri = imgUri;
        ImageUtils.displayImage(mItemImg, imgUri.toString());
    }


    /**
     * Same as setImgUri, but shows the cover label instead of hiding it.
     */
    public void setFirstImgUri(Uri imgUri) {
        mImgCoverText.setVisibility(VISIBLE);
        this.imgUri = imgUri;
        ImageUtils.displayImage(mItemImg, imgUri.toString());
    }


    /**
     * One handler serves both ids. It tells them apart by view id and passes this view, not the
     * clicked child, to the listener.
     */
    @OnClick({R.id.item_cancel, R.id.item_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_cancel:
                if(mImageClickListener != null){
                    mImageClickListener.onImageCancelClick(this);
                }
                break;
            case R.id.item_img:
                if(mImageClickListener != null){
                    mImageClickListener.onImageClick(this);
                }
                break;
        }
    }

    public interface ImageClickListener {

        void onImageCancelClick(PostingImageView postingImageView);

        void onImageClick(PostingImageView postingImageView);
    }

}
