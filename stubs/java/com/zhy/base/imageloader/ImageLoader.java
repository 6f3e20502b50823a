// Small replacement of the zhy base imageloader (com.zhy.base.imageloader), written for this project.
package com.zhy.base.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a picture from a URL (or file path) into an ImageView, in the background, with a memory
 * and disk cache (done by Picasso).
 */
public class ImageLoader {

    private final Context mContext;

    private ImageLoader(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public void load(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Picasso.with(mContext).load(url).into(imageView);
    }
}
