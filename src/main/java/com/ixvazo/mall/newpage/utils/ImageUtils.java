/*
 * Loads remote images into ImageViews through Picasso and falls back to the quesheng_big
 * placeholder. Two loaders scale the downloaded bitmap to the view's current width through a
 * shared Transformation. The rounded variant instead fits the image to the view, center-crops it
 * and rounds its corners.
 */
package com.ixvazo.mall.newpage.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ixvazo.mall.R;
import com.ixvazo.mall.tuisong.MyApplication;

import utils.ViewUtil;

public class ImageUtils {
    /**
     * An empty or null url sets the placeholder directly and starts no request.
     */
    public static void displayImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso mPicasso = Picasso.with(MyApplication.context);
            mPicasso.load(url).placeholder(R.mipmap.quesheng_big).transform(getTransformation(imageView)).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.quesheng_big);
        }
    }

    /**
     * Unlike displayImage, an empty url leaves the view's current drawable untouched.
     */
    public static void displayImageByBanner(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso mPicasso = Picasso.with(MyApplication.context);
            mPicasso.load(url)
                    .transform(getTransformation(imageView))
                    .placeholder(R.mipmap.quesheng_big)
                    .into(imageView);
        }

    }

    public static void displayRoundImageByBanner(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso mPicasso = Picasso.with(MyApplication.context);
            // fit() defers the request until the view has a measured size. centerCrop then fills
            // that size before the corner transform runs.
            mPicasso.load(url)
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(ViewUtil.dp2Px(MyApplication.context, 3), 0))
                    .placeholder(R.mipmap.quesheng_big)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.quesheng_big);
        }
    }


    /**
     * The view width is read when the bitmap is transformed, not when the request is built.
     */
    private static Transformation getTransformation(final ImageView view) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = view.getWidth();

                // Bitmaps narrower than the view are returned as they are, and only wider or equal
                // ones are scaled, keeping the aspect ratio. For example, a 1000x500 source in a
                // 400-wide view gives a ratio of 0.5 and a 400x200 result, while a 300-wide source
                // is left alone.
                if (source.getWidth() == 0 || source.getWidth() < targetWidth) {
                    //如果图片小于设置的宽度，则返回原图
                    return source;
                } else {
                    //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
                    double aspectRatio = (double) source.getHeight() / source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    // A zero view width, as before layout, or a height that truncates to 0 keeps
                    // the original bitmap, because createScaledBitmap rejects sizes of zero.
                    if (targetHeight != 0 && targetWidth != 0) {
                        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                        // The source is recycled only when a new bitmap was created. Recycling the
                        // bitmap being returned would leave nothing valid to display.
                        if (result != source) {
                            // Same bitmap is returned if sizes are the same
                            source.recycle();
                        }
                        return result;
                    } else {
                        return source;
                    }
                }
            }

            @Override
            public String key() {
                // The key embeds the view width, so Picasso's cache keeps separate results for
                // views of different widths.
                return "transformation" + " desiredWidth" + view.getWidth();
            }
        };

    }

}
