// Stand-in for Tencent UGC's parts manager: the clips ("parts") recorded so far by TXUGCRecord,
// each a small stand-in file in the app's cache dir with its length.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {

    private final List<String> mPaths = new ArrayList<>();
    private final List<Long> mDurations = new ArrayList<>();

    synchronized void addPart(String path, long durationMs) {
        mPaths.add(path);
        mDurations.add(durationMs);
    }

    public synchronized List<String> getPartsPathList() {
        return new ArrayList<>(mPaths);
    }

    /** Total length of all parts in ms. */
    public synchronized long getDuration() {
        long total = 0;
        for (long d : mDurations) {
            total += d;
        }
        return total;
    }

    public synchronized void deleteLastPart() {
        if (mPaths.isEmpty()) {
            return;
        }
        int last = mPaths.size() - 1;
        new File(mPaths.remove(last)).delete();
        mDurations.remove(last);
    }

    public synchronized void deleteAllParts() {
        for (String path : mPaths) {
            new File(path).delete();
        }
        mPaths.clear();
        mDurations.clear();
    }
}
