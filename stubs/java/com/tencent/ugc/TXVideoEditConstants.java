// Stand-in for Tencent UGC's TXVideoEditConstants: video info, preview parameters and the
// generate result used by the editor and the video info reader.
package com.tencent.ugc;

import android.widget.FrameLayout;

public class TXVideoEditConstants {

    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static class TXVideoInfo {
        /** Length in ms. */
        public long duration;
        public int width;
        public int height;
        public long fileSize;
    }

    public static class TXPreviewParam {
        public int renderMode;
        public FrameLayout videoView;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
