/*
 * Implements Matisse's ImageEngine with Picasso. Grid thumbnails are resized to a resize-by-resize
 * square and centre-cropped over the given placeholder. Previews are resized to the requested box,
 * scaled to fit inside it, and fetched at high priority. Both GIF methods delegate to the
 * still-image ones.
 */
package com.ixvazo.mall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's picture loading done with Picasso: square thumbnails in the grid, fitted pictures in the
 * preview. Picasso shows GIFs as still pictures.
 */
public class MyPicassoEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Picasso.with(context).load(uri).placeholder(placeholder)
                .resize(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Picasso.with(context).load(uri).resize(resizeX, resizeY).priority(Picasso.Priority.HIGH)
                .centerInside().into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        loadImage(context, resizeX, resizeY, imageView, uri);
    }

    @Override
    public boolean supportAnimatedGif() {
        // False tells Matisse this engine does not animate GIFs, which matches the GIF loaders
        // delegating to the still-image ones.
        return false;
    }
}
