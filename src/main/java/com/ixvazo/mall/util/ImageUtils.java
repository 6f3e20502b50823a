/*
 * Loads pictures into ImageViews through Picasso, each loader using the same placeholder and error
 * picture. A null view is ignored, and an empty url or missing file sets the placeholder directly
 * without any request. The resizing loaders add a Transformation built for the given view that
 * shrinks to its current width, and displayCircleImage adds CircleTransformation. Picasso runs
 * these on the loaded bitmap before it reaches the view.
 */
package com.ixvazo.mall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvazo.mall.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Picasso loading with the app placeholder. displayImage scales large pictures down to the view's
 * width (the same rule as newpage.utils.ImageUtils); displayImageNoResize loads the picture as it is.
 */
public class ImageUtils {

    public static void displayImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.mipmap.quesheng_big)
                    .error(R.mipmap.quesheng_big)
                    .transform(getTransformation(imageView))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.quesheng_big);
        }
    }

    public static void displayImage(ImageView imageView, File file) {
        if (imageView == null) {
            return;
        }
        // A file that does not exist falls back to the placeholder instead of going through
        // Picasso.
        if (file != null && file.exists()) {
            Picasso.with(imageView.getContext())
                    .load(file)
                    .placeholder(R.mipmap.quesheng_big)
                    .error(R.mipmap.quesheng_big)
                    .transform(getTransformation(imageView))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.quesheng_big);
        }
    }

    public static void displayImageNoResize(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.mipmap.quesheng_big)
                    .error(R.mipmap.quesheng_big)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.quesheng_big);
        }
    }

    /**
     * Crops the picture to a centred circle (avatars).
     */
    public static void displayCircleImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.mipmap.quesheng_big)
                    .error(R.mipmap.quesheng_big)
                    .transform(new CircleTransformation())
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.quesheng_big);
        }
    }

    /**
     * Scales the bitmap down to the ImageView's width keeping the aspect ratio; smaller pictures and
     * views not laid out yet (width 0) keep the source.
     */
    private static Transformation getTransformation(final ImageView view) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // The width is read when Picasso transforms the picture. A view not yet measured
                // reports 0 and gets the full-size picture.
                int targetWidth = view.getWidth();
                // Only ever shrinks: a source narrower than the view is returned as it is. Zero
                // widths are returned early as well, so the division below never sees a zero.
                if (targetWidth == 0 || source.getWidth() == 0 || source.getWidth() < targetWidth) {
                    return source;
                }
                // Example: a 1080x720 source for a 360 px wide view gives a ratio of 0.667 and a
                // 360x240 bitmap.
                double aspectRatio = (double) source.getHeight() / source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                // A very wide, low picture can round to height 0; for example, 4000x1 into 360 px
                // gives 0.09, which truncates to 0. Such a picture is kept as it is.
                if (targetHeight == 0) {
                    return source;
                }
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // Picasso's Transformation contract needs the source recycled when a new bitmap is
                // returned. createScaledBitmap can hand back the same object, and that one must
                // not be recycled.
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // The key names this transformation in Picasso's memory cache. Including the width
                // keeps pictures scaled for different widths apart.
                return "transformation desiredWidth " + view.getWidth();
            }
        };
    }

    /**
     * Cuts the largest centred square from the source and paints it through a BitmapShader as a
     * circle. For example, a 400x300 source gives a 300 px square taken from x 50, y 0.
     */
    private static class CircleTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            if (squared != source) {
                source.recycle();
            }
            // A fresh ARGB_8888 bitmap starts transparent, so the corners outside the circle stay
            // see-through.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // The circle has already been drawn into result, so the square is no longer needed.
            squared.recycle();
            return result;
        }

        @Override
        public String key() {
            // A fixed key is enough because the output depends only on the source bitmap.
            return "circle";
        }
    }
}
