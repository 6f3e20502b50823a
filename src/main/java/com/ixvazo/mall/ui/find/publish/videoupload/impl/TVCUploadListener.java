/*
 * Callbacks for an upload's failure code and message, byte progress, and success file id and
 * paths.
 */
package com.ixvazo.mall.ui.find.publish.videoupload.impl;

public interface TVCUploadListener {
    public void onFailed(int code, String msg);

    public void onProgress(long uploadSize, long totalSize);

    public void onSucess(String fileId, String videoPath, String picPath);
}
