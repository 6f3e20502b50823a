/*
 * Shows one image full screen in a zoomable view. The image URL travels in the fragment's
 * arguments under the key "params": newInstance writes it and initViewAndData reads it back to
 * start a Picasso load. The zoom view is set to fit the screen before loading, and an empty or
 * missing URL leaves it blank.
 */
package com.ixvazo.mall.ui.mall.travel.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseFragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import utils.ViewUtil;

public class PreviewImageFragment extends BaseFragment {

    @BindView(R.id.preview_image)
    ImageViewTouch mPreviewImage;


    /**
     * Gives the base class the layout resource that holds the preview_image view.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_preview_img_layout;
    }


    /**
     * Use this factory rather than the bare constructor, because initViewAndData reads
     * getArguments(), which is null without it.
     */
    public static PreviewImageFragment newInstance(String mImageUrl) {

        Bundle args = new Bundle();

        args.putString("params", mImageUrl);

        PreviewImageFragment fragment = new PreviewImageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs once mPreviewImage is bound, since it touches that field straight away.
     */
    @Override
    protected void initViewAndData() {
        mPreviewImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);


        // If the arguments were never set, this call fails before the empty check is reached.
        String imageUrl = getArguments().getString("params");
        if (!TextUtils.isEmpty(imageUrl)) {
            // The bitmap is decoded no larger than the screen and keeps its aspect ratio. For
            // example, a 2000x1000 image on a 1080x1920 screen comes out at 1080x540.
            Picasso.with(mContext)
                    .load(imageUrl)
                    .resize((int) ViewUtil.getScreenWidth(mContext), (int) ViewUtil.getScreenHeight(mContext))
                    .centerInside()
                    .priority(Picasso.Priority.HIGH)
                    .into(mPreviewImage);
        }
    }
}
