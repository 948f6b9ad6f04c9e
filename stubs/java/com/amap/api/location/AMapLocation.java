// Stand-in for the AMap location SDK (not served): a location fix with its reverse-geocoded city
// and a result code (0 = success).
package com.amap.api.location;

import android.location.Location;

/**
 * A Location with an error code (0 until set) plus error text, detail, city and address strings,
 * all five copied by the copy constructor.
 */
public class AMapLocation extends Location {
    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mLocationDetail = "";
    private String mCity = "";
    private String mAddress = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(AMapLocation other) {
        super(other);
        mErrorCode = other.mErrorCode;
        mErrorInfo = other.mErrorInfo;
        mLocationDetail = other.mLocationDetail;
        mCity = other.mCity;
        mAddress = other.mAddress;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public String getLocationDetail() {
        return mLocationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        mLocationDetail = locationDetail;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }
}
