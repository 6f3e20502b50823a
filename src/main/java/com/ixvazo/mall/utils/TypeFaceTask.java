package com.ixvazo.mall.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

/**
 * Loads the icon font (assets/iconfont.ttf) off the main thread into a shared cache that
 * widget.IconFont reads, then calls onComplete on the main thread. Without the asset the default
 * typeface is cached.
 */
public class TypeFaceTask extends AsyncTask<Void, Void, Typeface> {
    private static final String ICON_FONT = "iconfont.ttf";
    private static Typeface sIconFont;

    private final Context mContext;
    private onComplete mComplete;

    public interface onComplete {
        void onComplete();
    }

    public TypeFaceTask(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public TypeFaceTask setComplete(onComplete complete) {
        this.mComplete = complete;
        return this;
    }

    public static Typeface getIconFont(Context context) {
        if (sIconFont == null) {
            sIconFont = load(context);
        }
        return sIconFont;
    }

    private static Typeface load(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), ICON_FONT);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    @Override
    protected Typeface doInBackground(Void... voids) {
        return load(mContext);
    }

    @Override
    protected void onPostExecute(Typeface typeface) {
        sIconFont = typeface;
        if (mComplete != null) {
            mComplete.onComplete();
        }
    }
}
