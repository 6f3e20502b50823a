// Part of the Tencent UGC stand-ins (TXUGCRecord, TXVideoEditer, TXVideoInfoReader): the small
// file they write in place of an encoded video. Its first line carries what a real container would:
// "STUBVIDEO duration=<ms> width=<px> height=<px>". Covers are written as real JPEG pictures.
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class StubVideoFile {

    static final String MAGIC = "STUBVIDEO";
    static final int DEFAULT_WIDTH = 720;
    static final int DEFAULT_HEIGHT = 1280;

    private StubVideoFile() {
    }

    /** Writes a stand-in video of the given length; returns false when the file cannot be written. */
    static boolean write(String path, long durationMs, int width, int height, String note) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String text = MAGIC + " duration=" + durationMs + " width=" + width + " height=" + height + "\n"
                + (note == null ? "" : note + "\n");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads {duration, width, height} from a stand-in video, or null when it is not one. */
    static long[] read(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith(MAGIC)) {
                return null;
            }
            long[] info = {0, DEFAULT_WIDTH, DEFAULT_HEIGHT};
            for (String part : line.split(" ")) {
                String[] kv = part.split("=", 2);
                if (kv.length != 2) {
                    continue;
                }
                try {
                    if ("duration".equals(kv[0])) info[0] = Long.parseLong(kv[1]);
                    if ("width".equals(kv[0])) info[1] = Long.parseLong(kv[1]);
                    if ("height".equals(kv[0])) info[2] = Long.parseLong(kv[1]);
                } catch (NumberFormatException ignored) {
                }
            }
            return info;
        } catch (IOException e) {
            return null;
        }
    }

    /** A frame of the stand-in video: a solid picture whose shade follows the time. */
    static Bitmap frame(int width, int height, long timeMs) {
        int w = width > 0 ? width : DEFAULT_WIDTH / 4;
        int h = height > 0 ? height : DEFAULT_HEIGHT / 4;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int shade = (int) (64 + (timeMs / 100) % 128);
        bitmap.eraseColor(Color.rgb(shade / 2, shade / 2, shade));
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(w / 3f, h / 3f, 2 * w / 3f, 2 * h / 3f, paint);
        return bitmap;
    }

    /** Writes a JPEG picture; returns false when it cannot be written. */
    static boolean writeJpeg(String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
