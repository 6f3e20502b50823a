/*
 * Gives every screen one shared editor through a lazily created, process-wide singleton. Callers
 * store the editor, its video info and a cut range here, and other screens read them back.
 * setEditer registers one internal preview listener on the editor. On each event that listener
 * copies the wrapper list under a lock and calls every wrapper in turn. clear unhooks that
 * listener and resets all the state.
 */
package com.ixvazo.mall.ui.find.publish.cuttervideo;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one video editor of the cut/publish flow with the info of its video and the cut
 * range, and fans the editor's preview progress out to every screen listening.
 */
public class TCVideoEditerWrapper {

    private static TCVideoEditerWrapper sInstance;

    private TXVideoEditer mTXVideoEditer;
    private TXVideoEditConstants.TXVideoInfo mTXVideoInfo;
    private long mCutterStartTime;
    private long mCutterEndTime;
    private final List<TXVideoPreviewListenerWrapper> mPreviewWrapperList = new ArrayList<>();

    /**
     * A single listener object is given to the editor, so wrappers added later still receive
     * events without touching the editor again.
     */
    private final TXVideoEditer.TXVideoPreviewListener mTXVideoPreviewListener = new TXVideoEditer.TXVideoPreviewListener() {
        @Override
        public void onPreviewProgress(int time) {
            List<TXVideoPreviewListenerWrapper> listeners;
            synchronized (mPreviewWrapperList) {
                // Iterating over a copy lets a wrapper add or remove itself during the callback
                // without a ConcurrentModificationException, and keeps the lock out of the
                // callbacks.
                listeners = new ArrayList<>(mPreviewWrapperList);
            }
            for (TXVideoPreviewListenerWrapper listener : listeners) {
                listener.onPreviewProgressWrapper(time);
            }
        }

        @Override
        public void onPreviewFinished() {
            List<TXVideoPreviewListenerWrapper> listeners;
            synchronized (mPreviewWrapperList) {
                listeners = new ArrayList<>(mPreviewWrapperList);
            }
            for (TXVideoPreviewListenerWrapper listener : listeners) {
                listener.onPreviewFinishedWrapper();
            }
        }
    };

    /**
     * synchronized makes the lazy creation happen once, even when first calls run concurrently.
     */
    public static synchronized TCVideoEditerWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new TCVideoEditerWrapper();
        }
        return sInstance;
    }

    private TCVideoEditerWrapper() {
    }

    public void setEditer(TXVideoEditer editer) {
        mTXVideoEditer = editer;
        if (editer != null) {
            editer.setTXVideoPreviewListener(mTXVideoPreviewListener);
        }
    }

    public TXVideoEditer getEditer() {
        return mTXVideoEditer;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo info) {
        mTXVideoInfo = info;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return mTXVideoInfo;
    }

    /**
     * Sets both ends of the range in one call; there is no setter for the end alone.
     */
    public void setCutterStartTime(long startTime, long endTime) {
        mCutterStartTime = startTime;
        mCutterEndTime = endTime;
    }

    public long getCutterStartTime() {
        return mCutterStartTime;
    }

    public long getCutterEndTime() {
        return mCutterEndTime;
    }

    public void addTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        synchronized (mPreviewWrapperList) {
            // Adding the same wrapper again is ignored, so each wrapper is called once per event.
            if (!mPreviewWrapperList.contains(listener)) {
                mPreviewWrapperList.add(listener);
            }
        }
    }

    public void removeTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        synchronized (mPreviewWrapperList) {
            mPreviewWrapperList.remove(listener);
        }
    }

    /**
     * Forgets the editor, its video and cut range (a new video is being edited).
     */
    public void clear() {
        if (mTXVideoEditer != null) {
            // Unhooked first, so the old editor stops calling into this object's wrappers.
            mTXVideoEditer.setTXVideoPreviewListener(null);
        }
        mTXVideoEditer = null;
        mTXVideoInfo = null;
        mCutterStartTime = 0;
        mCutterEndTime = 0;
        synchronized (mPreviewWrapperList) {
            mPreviewWrapperList.clear();
        }
    }

    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgressWrapper(int time);

        void onPreviewFinishedWrapper();
    }
}
