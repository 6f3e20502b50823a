// Small replacement of Light (com.light.body), written for this project.
package com.light.body;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap compression: scales a bitmap to the arguments' width/height (unless the size is ignored
 * or not given), in their pixel format, and below quality 100 passes it through JPEG at that
 * quality.
 */
public class Light {

    private static final Light INSTANCE = new Light();

    private Light() {
    }

    public static Light getInstance() {
        return INSTANCE;
    }

    public Bitmap compress(Bitmap bitmap, CompressArgs args) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap;
        if (args.config != null && result.getConfig() != args.config) {
            result = result.copy(args.config, false);
        }
        if (!args.ignoreSize && args.width > 0 && args.height > 0
                && (result.getWidth() != args.width || result.getHeight() != args.height)) {
            result = Bitmap.createScaledBitmap(result, args.width, args.height, true);
        }
        if (args.quality > 0 && args.quality < 100) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.JPEG, args.quality, out);
            byte[] bytes = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = args.config != null ? args.config : Bitmap.Config.ARGB_8888;
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (decoded != null) {
                result = decoded;
            }
        }
        return result;
    }
}
