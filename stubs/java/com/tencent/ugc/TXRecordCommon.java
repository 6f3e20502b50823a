// Stand-in for Tencent UGC's TXRecordCommon: the recorder's listener interfaces, its custom
// config and its result (as used by the app's VideoRecordActivity).
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.os.Bundle;

public class TXRecordCommon {

    /** Recording events, progress (ms recorded in all parts) and the final result. */
    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    public static class TXUGCCustomConfig {
        public int minDuration = 5 * 1000;
        public int maxDuration = 60 * 1000;
        public boolean isFront = true;
        public boolean touchFocus = true;
        public int videoResolution = 1;
        public int videoBitrate = 1800;
        public int videoFps = 20;
        public boolean needEdit = true;
    }

    /** retCode: negative = failed, 0 = ok, 1 = ok but shorter than minDuration, 2 = ok, max reached. */
    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }
}
