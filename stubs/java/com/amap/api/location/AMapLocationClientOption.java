// Stand-in for the AMap location SDK (not served): how a client locates (mode, interval, once).
package com.amap.api.location;

public class AMapLocationClientOption {
    private static AMapLocationProtocol sLocationProtocol = AMapLocationProtocol.HTTP;

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mGpsFirst;
    private long mHttpTimeOut = 30000;
    private long mInterval = 2000;
    private boolean mNeedAddress = true;
    private boolean mOnceLocation;
    private boolean mOnceLocationLatest;
    private boolean mSensorEnable;
    private boolean mWifiScan = true;
    private boolean mLocationCacheEnable = true;
    private GeoLanguage mGeoLanguage = GeoLanguage.DEFAULT;

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }

    public enum GeoLanguage {
        DEFAULT, ZH, EN
    }

    /**
     * This is only stored, since nothing here reads it; the AMap SDK uses it to choose HTTP or
     * HTTPS for its location requests.
     */
    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        sLocationProtocol = protocol;
    }

    public AMapLocationMode getLocationMode() {
        return mLocationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public boolean isGpsFirst() {
        return mGpsFirst;
    }

    public void setGpsFirst(boolean gpsFirst) {
        mGpsFirst = gpsFirst;
    }

    public long getHttpTimeOut() {
        return mHttpTimeOut;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        mHttpTimeOut = httpTimeOut;
    }

    public long getInterval() {
        return mInterval;
    }

    /** Milliseconds between fixes of a continuous location; values under 1000 count as 1000. */
    public void setInterval(long interval) {
        mInterval = Math.max(1000, interval);
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
    }

    public boolean isOnceLocationLatest() {
        return mOnceLocationLatest;
    }

    /** Waiting for a fresh wifi scan makes it a single fix. */
    public void setOnceLocationLatest(boolean onceLocationLatest) {
        mOnceLocationLatest = onceLocationLatest;
    }

    public boolean isSensorEnable() {
        return mSensorEnable;
    }

    public void setSensorEnable(boolean sensorEnable) {
        mSensorEnable = sensorEnable;
    }

    public boolean isWifiScan() {
        return mWifiScan;
    }

    public void setWifiScan(boolean wifiScan) {
        mWifiScan = wifiScan;
    }

    public boolean isLocationCacheEnable() {
        return mLocationCacheEnable;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        mLocationCacheEnable = locationCacheEnable;
    }

    public GeoLanguage getGeoLanguage() {
        return mGeoLanguage;
    }

    public void setGeoLanguage(GeoLanguage geoLanguage) {
        mGeoLanguage = geoLanguage;
    }
}
