// Small replacement of Light (com.light.body), written for this project.
package com.light.body;

import android.graphics.Bitmap;

/**
 * How {@link Light#compress} treats a bitmap: the target width/height, the JPEG quality, whether
 * the size limits are ignored, and the pixel format of the result.
 */
public class CompressArgs {

    public final int width;
    public final int height;
    public final int quality;
    public final boolean ignoreSize;
    public final Bitmap.Config config;

    private CompressArgs(Builder builder) {
        width = builder.width;
        height = builder.height;
        quality = builder.quality;
        ignoreSize = builder.ignoreSize;
        config = builder.config;
    }

    public static class Builder {
        private int width;
        private int height;
        private int quality = 85;
        private boolean ignoreSize;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder ignoreSize(boolean ignoreSize) {
            this.ignoreSize = ignoreSize;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public CompressArgs build() {
            return new CompressArgs(this);
        }
    }
}
