// Small replacement of XRichText (cn.droidlover.xrichtext), written for this project.
package cn.droidlover.xrichtext;

import android.graphics.Bitmap;

import java.io.IOException;

/** Fetches a picture of the rich text; called off the main thread. */
public interface ImageLoader {

    Bitmap getBitmap(String url) throws IOException;
}
