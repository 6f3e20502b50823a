/*
 * Measures and empties the app's cache folders. getCacheSize and cleanAll both visit the internal
 * cache folder, and the external one only while external storage reports mounted. They use the
 * recursive getFolderSize and deleteDir helpers, and getFormatSize turns the byte total into a
 * short text.
 */
package com.ixvazo.mall.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's caches: the internal cache folder and, when mounted, the external one.
 */
public class DataCleanManager {

    /**
     * Total size of the caches, formatted like "0.0MB" / "12.34KB".
     */
    public static String getCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the caches (the folders themselves stay).
     */
    public static void cleanAll(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Adds up file lengths recursively. A null or missing path counts as 0, and so does a folder
     * whose listing fails because listFiles returned null.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, and such a folder is left as it
        // is.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are emptied first because File.delete fails on a non-empty folder. The
            // folder passed in to cleanAll is never deleted itself.
            if (f.isDirectory()) {
                deleteDir(f);
            }
            f.delete();
        }
    }

    /**
     * Divides by 1024 per unit and keeps the first unit below 1024, rounded half up to two
     * decimals. For example, 1536 bytes gives "1.50KB" and 5,242,880 gives "5.00MB". Anything
     * under 1024 bytes is reported as "0.0MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0MB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The BigDecimal is built from Double.toString, so rounding works on the decimal
            // digits shown rather than on the binary value.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
