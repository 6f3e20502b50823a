// Stand-in for AMap's LatLonPoint: a latitude/longitude pair used by the POI search stand-in.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Equality here is by identity, because no equals or hashCode is defined and there are no setters,
 * unlike AMap's LatLonPoint, which compares coordinates and can be changed in place.
 */
public class LatLonPoint implements Parcelable {

    private double mLatitude;
    private double mLongitude;

    public LatLonPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** Great-circle distance to another point in metres. */
    double distanceTo(LatLonPoint other) {
        double r = 6371000d;
        double dLat = Math.toRadians(other.mLatitude - mLatitude);
        double dLon = Math.toRadians(other.mLongitude - mLongitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(mLatitude)) * Math.cos(Math.toRadians(other.mLatitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
    }

    public static final Creator<LatLonPoint> CREATOR = new Creator<LatLonPoint>() {
        @Override
        public LatLonPoint createFromParcel(Parcel source) {
            return new LatLonPoint(source.readDouble(), source.readDouble());
        }

        @Override
        public LatLonPoint[] newArray(int size) {
            return new LatLonPoint[size];
        }
    };

    @Override
    public String toString() {
        return mLatitude + "," + mLongitude;
    }
}
