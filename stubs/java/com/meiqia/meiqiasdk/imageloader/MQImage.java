// Stand-in for Meiqia's MQImage: loads an image URL/path into an ImageView (here with Picasso),
// showing the loading image meanwhile and the failure image on error.
package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class MQImage {

    private MQImage() {
    }

    public static void displayImage(Activity activity, final ImageView imageView, final String path,
                                    int loadingResId, int failResId, int width, int height,
                                    final MQImageLoader.MQDisplayImageListener listener) {
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(failResId);
            return;
        }
        RequestCreator request = path.startsWith("/")
                ? Picasso.with(activity).load(new File(path))
                : Picasso.with(activity).load(path);
        request = request.placeholder(loadingResId).error(failResId);
        if (width > 0 && height > 0) {
            request = request.resize(width, height).centerCrop();
        }
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess(imageView, path);
                }
            }

            @Override
            public void onError() {
            }
        });
    }
}
