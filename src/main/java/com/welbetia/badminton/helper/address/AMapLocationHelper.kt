/*
 * Runs continuous AMap location updates tied to a lifecycle owner and forwards successful fixes to
 * a CityPKViewModel. Constructing the helper registers it as an observer. startLocalService then
 * builds a client from getDefaultOption and starts updates. The owner's ON_DESTROY event calls
 * stopLocalService, which releases the client and unregisters the helper. The client and option
 * fields are null before start and after stop.
 */
package com.welbetia.badminton.helper.address

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.welbetia.badminton.http.vm.CityPKViewModel
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.app.BaseApplication
import com.welbetia.library_common.utils.UiUtils

import me.telvovex.utils.ToastUtils

import timber.log.Timber

/**
 * 地图
 */
class AMapLocationHelper(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    /**
     * Assigned by startLocalService and nulled by stopLocalService; the !! calls in
     * startLocalService rely on it having just been assigned.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    init {
        // Registering here means no explicit teardown call is needed, because ON_DESTROY reaches
        // stopLocalService automatically.
        lifecycleOwner.lifecycle.addObserver(this)
    }


    fun startLocalService(viewModel: ViewModel) {
        mLocationClient = AMapLocationClient(BaseApplication.getInstance())
        //初始化定位参数
        mLocationOption = getDefaultOption()
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        // The listener captures the viewModel passed to this call. A success with any other
        // ViewModel type is dropped, error code 12 opens the GPS dialog on the current activity,
        // other codes are only logged, and a null result shows a toast.
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(loc: AMapLocation?) {
                if (null != loc) {
                    //解析定位结果
                    when (loc.errorCode) {
                        0 -> {
                            // 这里处理正确返回的位置信息
                            if (viewModel is CityPKViewModel) {
                                viewModel.run {
                                     // postValue may be called from the location callback's
                                     // thread; observers receive the value on the main thread, and
                                     // rapid fixes may coalesce to the latest one.
                                     mLocationLiveData.postValue(loc)
                                }
                            }
                        }
                        // 错误码 12：提示开启定位
                        12 -> UiUtils.showOpenGpsDialog(AppManager.getAppManager().currentActivity)
                        else -> Timber.i(
                            "定位失败\n错误码：" + loc.errorCode + "\n" + "错误信息:"
                                    + loc.errorInfo + "\n错误描述:" + loc.locationDetail
                        );
                    }
                } else
                    ToastUtils.showShort("定位失败，loc is null");
            }
        });

        //启动定位
        mLocationClient!!.startLocation()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopLocalService() {
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient!!.onDestroy()
            mLocationClient!!.stopLocation()
        }
        mLocationClient = null
        mLocationOption = null
        // This undoes the addObserver in init, so a later startLocalService on this same instance
        // would not be stopped by the lifecycle.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.isGpsFirst = false
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.httpTimeOut = 30000
        //可选，设置定位间隔。默认为2秒
        mOption.interval = 2000
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.isNeedAddress = true
        //可选，设置是否单次定位。默认是false
        mOption.isOnceLocation = false
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.isOnceLocationLatest = false
        //可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //可选，设置是否使用传感器。默认是false
        mOption.isSensorEnable = false
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.isWifiScan = true
        //可选，设置是否使用缓存定位，默认为true
        mOption.isLocationCacheEnable = true
        //可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        return mOption
    }
}
