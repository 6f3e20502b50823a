// Stand-in for Tencent UGC's TXVideoInfoReader: reads a video file's length and size. A stand-in
// video (written by TXUGCRecord / TXVideoEditer) carries them in its header; for any other
// existing file the length comes from the system property stub.video.duration (ms, default
// 15000). A missing file gives null.
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;

public class TXVideoInfoReader {

    private static final TXVideoInfoReader sInstance = new TXVideoInfoReader();

    /** Receives sampled frames (index, picture). */
    public interface OnSampleProgrocess {
        void sampleProcess(int index, Bitmap bitmap);
    }

    private TXVideoInfoReader() {
    }

    public static TXVideoInfoReader getInstance() {
        return sInstance;
    }

    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        info.fileSize = file.length();
        long[] header = StubVideoFile.read(path);
        if (header != null) {
            info.duration = header[0];
            info.width = (int) header[1];
            info.height = (int) header[2];
        } else {
            info.duration = Long.getLong("stub.video.duration", 15000L);
            info.width = StubVideoFile.DEFAULT_WIDTH;
            info.height = StubVideoFile.DEFAULT_HEIGHT;
        }
        return info;
    }
}
