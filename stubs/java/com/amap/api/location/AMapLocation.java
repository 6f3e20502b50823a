// Stand-in for AMap's AMapLocation: one location fix from the AMapLocationClient stand-in.
// Error code 0 means a fix; any other code means no fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int mErrorCode;
    private String mCity = "";
    private String mCityCode = "";
    private String mAddress = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getAddress() {
        return mAddress;
    }

    void setError(int code) {
        mErrorCode = code;
    }

    void setPlace(String city, String cityCode, String address) {
        mCity = city;
        mCityCode = cityCode;
        mAddress = address;
    }
}
