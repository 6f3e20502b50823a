// Small replacement of DaVinci (cn.hadcn.davinci), written for this project.
package cn.hadcn.davinci;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Image loading: {@code DaVinci.with(context).getImageLoader().load(url).into(imageView)} fetches
 * the picture in the background (cached, done by Picasso) and shows it.
 */
public class DaVinci {

    private final Context mContext;

    private DaVinci(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DaVinci with(Context context) {
        return new DaVinci(context);
    }

    public VinciImageLoader getImageLoader() {
        return new VinciImageLoader(mContext);
    }

    /** One image request: its URL, then the view it goes into. */
    public static class VinciImageLoader {
        private final Context mContext;
        private String mUrl;

        VinciImageLoader(Context context) {
            mContext = context;
        }

        public VinciImageLoader load(String url) {
            mUrl = url;
            return this;
        }

        public void into(ImageView imageView) {
            if (TextUtils.isEmpty(mUrl)) {
                Picasso.with(mContext).cancelRequest(imageView);
                imageView.setImageDrawable(null);
                return;
            }
            Picasso.with(mContext).load(mUrl).into(imageView);
        }
    }
}
