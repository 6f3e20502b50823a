// Stand-in for AMap's PoiSearch (a map server's place search). No AMap host can be reached, so
// it searches the small data file amap/pois.json (see PoiData) by keyword, city and, with a
// SearchBound, distance; results are paged by the query's page size and number (first page = 1)
// and reported on the main thread with code 1000 (success), or 1900 when the data file is missing.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int CODE_OK = 1000;
    private static final int CODE_UNKNOWN_ERROR = 1900;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String mQuery;
        private final String mCategory;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum = 1;
        private boolean mDistanceSort = true;

        public Query(String query, String category, String city) {
            mQuery = query;
            mCategory = category;
            mCity = city;
        }

        public void setPageSize(int size) {
            mPageSize = size;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }

        public void setDistanceSort(boolean distanceSort) {
            mDistanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRadius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRadius = radiusInMeters;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context;
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    /** Runs the search; the listener hears the page on the main thread. */
    public void searchPOIAsyn() {
        final Query query = mQuery;
        final SearchBound bound = mBound;
        final int code;
        final PoiResult result;
        if (!PoiData.available()) {
            code = CODE_UNKNOWN_ERROR;
            result = null;
        } else {
            List<PoiItem> all = PoiData.search(query.mQuery, query.mCity,
                    bound != null ? bound.mCenter : null, bound != null ? bound.mRadius : 0,
                    query.mDistanceSort);
            int size = query.mPageSize > 0 ? query.mPageSize : 20;
            int page = Math.max(1, query.mPageNum);
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            code = CODE_OK;
            result = new PoiResult(new ArrayList<>(all.subList(from, to)));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener listener = mListener;
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }
}
