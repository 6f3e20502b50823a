// Stand-in for Fresco's entry point. Real Fresco needs its native image pipeline, which cannot
// load here; this stand-in has nothing to set up and builds controllers whose images
// SimpleDraweeView loads with Picasso.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private Fresco() {
    }

    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
