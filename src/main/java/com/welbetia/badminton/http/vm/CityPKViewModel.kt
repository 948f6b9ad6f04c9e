/*
 * Shares the current AMap location, a search keyword and a chosen address among code that holds
 * the same ViewModel instance. Writers set the public mutable fields, and readers observe them
 * through the read-only getters.
 */
package com.welbetia.badminton.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amap.api.location.AMapLocation
import com.welbetia.badminton.http.bean.event.AddressEvent

class CityPKViewModel : ViewModel() {

    val mLocationLiveData = MutableLiveData<AMapLocation>()
    val mSearchKeyLiveData = MutableLiveData<String>()

    val mAddressLiveData = MutableLiveData<AddressEvent>()


    fun getLocation(): LiveData<AMapLocation> {
        return mLocationLiveData
    }

    fun getSearchKeyLiveData():LiveData<String>{
        return mSearchKeyLiveData
    }

    fun getAddressLiveData():LiveData<AddressEvent>{
        return mAddressLiveData
    }
}
