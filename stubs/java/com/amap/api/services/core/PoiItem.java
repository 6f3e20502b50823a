// Stand-in for AMap's PoiItem: one place found by the POI search stand-in (see PoiData).
// Parcelable, as the app passes it between screens.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * mPoiId, mCityCode and mTypeDes are stored and parcelled but have no getter here, and getDistance
 * is package-private, whereas AMap's PoiItem offers public getPoiId, getCityCode, getTypeDes and
 * getDistance.
 */
public class PoiItem implements Parcelable {

    private final String mPoiId;
    private final String mTitle;
    private final String mSnippet;
    private final LatLonPoint mPoint;
    private String mProvinceName;
    private String mCityName;
    private String mCityCode;
    private String mAdName;
    private String mTypeDes;
    private int mDistance = -1;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        mPoiId = poiId;
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }


    public String getTitle() {
        return mTitle;
    }

    /** The street address. */
    public String getSnippet() {
        return mSnippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getCityName() {
        return mCityName;
    }


    /** The district name. */
    public String getAdName() {
        return mAdName;
    }


    /** Metres from the search centre, or -1 when the search had none. */
    int getDistance() {
        return mDistance;
    }

    void setRegion(String province, String city, String cityCode, String district, String type) {
        mProvinceName = province;
        mCityName = city;
        mCityCode = cityCode;
        mAdName = district;
        mTypeDes = type;
    }

    void setDistance(int distance) {
        mDistance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPoiId);
        dest.writeParcelable(mPoint, flags);
        dest.writeString(mTitle);
        dest.writeString(mSnippet);
        dest.writeString(mProvinceName);
        dest.writeString(mCityName);
        dest.writeString(mCityCode);
        dest.writeString(mAdName);
        dest.writeString(mTypeDes);
        dest.writeInt(mDistance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            String id = source.readString();
            LatLonPoint point = source.readParcelable(LatLonPoint.class.getClassLoader());
            PoiItem item = new PoiItem(id, point, source.readString(), source.readString());
            item.setRegion(source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            item.mDistance = source.readInt();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };

    @Override
    public String toString() {
        return mTitle;
    }
}
