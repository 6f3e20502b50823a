// Stand-in for Tencent LiteAV's internal TXCLog: writes to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    private TXCLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
