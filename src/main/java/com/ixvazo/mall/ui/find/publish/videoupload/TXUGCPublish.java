package com.ixvazo.mall.ui.find.publish.videoupload;

/**
 * Helpers of the short-video publish step.
 */
public class TXUGCPublish {

    /**
     * The file's type as its extension in lower case ("mp4" for "a/b/UGC_1.MP4"), or "" when the
     * name has none.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase();
    }
}
