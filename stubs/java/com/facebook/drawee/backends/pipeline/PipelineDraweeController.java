// Stand-in for Fresco's pipeline controller: the image URI a SimpleDraweeView is to show (real
// Fresco needs native code, so SimpleDraweeView loads the URI with Picasso).
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeController implements DraweeController {

    private final Uri mUri;
    private final boolean mAutoPlayAnimations;

    PipelineDraweeController(Uri uri, boolean autoPlayAnimations) {
        mUri = uri;
        mAutoPlayAnimations = autoPlayAnimations;
    }

    public Uri getUri() {
        return mUri;
    }
}
