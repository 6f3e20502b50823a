package com.ixvazo.mall.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Longest side of an uploaded picture. */
    private static final int UPLOAD_MAX_SIDE = 1280;
    /** JPEG quality of an uploaded picture. */
    private static final int UPLOAD_QUALITY = 80;

    /**
     * Compresses a picture for upload: decoded at most UPLOAD_MAX_SIDE on its longest side and saved
     * as a JPEG in the cache folder. Returns the new file's path, or the original path when it
     * cannot be decoded.
     */
    public static String compressIssAskImageUpload(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (longest / (sample * 2) >= UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > UPLOAD_MAX_SIDE) {
            float scale = (float) UPLOAD_MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "upload_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, fos);
            fos.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Draws the view as it is laid out now onto a bitmap of its size (white under transparent
     * parts).
     */
    public static Bitmap getBitmapByViewNoTitle(Context context, View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the public Pictures folder (app folder "ixvazo"), registers it with
     * the media store so galleries list it, and returns the file's path (null when writing failed).
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (publicDir != null) {
            File appDir = new File(publicDir, "ixvazo");
            if (appDir.exists() || appDir.mkdirs()) {
                dir = appDir;
            }
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ignored) {
            // The file is saved; only the gallery listing failed.
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
