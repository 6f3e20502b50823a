// Stand-in for Fresco's DraweeController: what a SimpleDraweeView shows (see
// com.facebook.drawee.backends.pipeline.PipelineDraweeController). Fresco itself needs native
// code that does not load here, so the stand-in loads images with Picasso.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
