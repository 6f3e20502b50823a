// Stand-in for AMap's AMapLocationClient (a location device). No GPS or AMap host is available:
// startLocation delivers one fix, on the main thread, from the system property
// stub.amap.location = "lat,lng,city,address" (e.g. "31.2304,121.4737,上海市,上海市黄浦区人民大道200号");
// its city code comes from the POI data file (amap/pois.json). When the property is unset or
// malformed the listener gets error code 13 (no fix available). stopLocation and onDestroy drop a
// fix not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.PoiData;

public class AMapLocationClient {

    private static final int ERROR_NO_FIX = 13;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    /** Delivers one fix (or error) to the listener. */
    public void startLocation() {
        final AMapLocation location = locate();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocationListener listener = mListener;
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /** Drops a fix not yet delivered. */
    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty("stub.amap.location");
        if (TextUtils.isEmpty(setting)) {
            location.setError(ERROR_NO_FIX);
            return location;
        }
        String[] parts = setting.split(",", 4);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setError(ERROR_NO_FIX);
            return location;
        }
        location.setTime(System.currentTimeMillis());
        String city = parts.length > 2 ? parts[2].trim() : "";
        String address = parts.length > 3 ? parts[3].trim() : "";
        if (mOption.needAddress) {
            location.setPlace(city, PoiData.cityCodeOf(city), address);
        }
        return location;
    }
}
