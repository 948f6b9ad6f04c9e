// Stand-in for the AMap location SDK (not served): a location source on this device. Once started
// it reports, on the main thread, the position set with setStandInLocation (by default the centre
// of Shenzhen) to every listener set on it: at once, then every interval unless the option asks for
// a single fix. A test sets another position, or a failed fix, with setStandInLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static volatile AMapLocation sStandInLocation = defaultLocation();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private boolean mDestroyed;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || mDestroyed) {
                return;
            }
            AMapLocation fix = new AMapLocation(sStandInLocation);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            if (!mOption.isNeedAddress()) {
                fix.setCity("");
                fix.setAddress("");
            }
            for (AMapLocationListener listener : mListeners) {
                listener.onLocationChanged(fix);
            }
            if (mOption.isOnceLocation() || mOption.isOnceLocationLatest()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
    }

    /**
     * Test hook: the position later fixes report (errorCode, errorInfo, city, address, latitude
     * and longitude are taken from it). Null restores the default.
     */
    public static void setStandInLocation(AMapLocation location) {
        sStandInLocation = location == null ? defaultLocation() : new AMapLocation(location);
    }

    /** Test hook: a successful fix at the given point in the given city. */
    public static void setStandInLocation(double latitude, double longitude, String city, String address) {
        AMapLocation location = new AMapLocation(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(30f);
        location.setCity(city);
        location.setAddress(address);
        sStandInLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    /** Adds a listener; each listener set on the client gets every fix. */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void startLocation() {
        if (mDestroyed || mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListeners.clear();
        mDestroyed = true;
    }

    private static AMapLocation defaultLocation() {
        AMapLocation location = new AMapLocation(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(22.543099);
        location.setLongitude(114.057868);
        location.setAccuracy(30f);
        location.setCity("深圳市");
        location.setAddress("广东省深圳市福田区福中三路");
        return location;
    }
}
