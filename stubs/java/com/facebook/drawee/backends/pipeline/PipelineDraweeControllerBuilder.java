// Stand-in for Fresco's controller builder: collects the image URI for a SimpleDraweeView.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {

    private Uri mUri;
    private boolean mAutoPlayAnimations;

    PipelineDraweeControllerBuilder() {
    }

    /**
     * Stored but never acted on; Fresco autoplays animated images when true.
     */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        mAutoPlayAnimations = autoPlay;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uri) {
        mUri = uri == null ? null : Uri.parse(uri);
        return this;
    }

    public DraweeController build() {
        return new PipelineDraweeController(mUri, mAutoPlayAnimations);
    }
}
