// Stand-in for AMap's AMapLocationListener: receives location fixes (or errors).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
