/*
 * Loads province, city and county lists and paged arena lists from AddressRepository inside
 * CommonViewModel's launch helpers. Each region call returns its own new LiveData, while arena
 * pages share one LiveData and report paging state through listStatusLiveData.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.http.bean.Arena
import com.welbetia.badminton.http.bean.Citys
import com.welbetia.badminton.http.data.AddressRepository
import com.welbetia.library_common.model.ListStatus

class AddressViewModel(application: Application) : CommonViewModel<AddressRepository>(application) {

    private val mBadmintonGymLiveData = MutableLiveData<List<Arena>>()

    //获取省列表
    fun getProvinces(): LiveData<ArrayList<Citys>> = MutableLiveData<ArrayList<Citys>>().apply {
        launchLoadingUI {
            postValue(mRepository.getProvinces())
        }
    }

    //获取城市列表
    fun getCitys(provinceId: String?): LiveData<ArrayList<Citys>> = MutableLiveData<ArrayList<Citys>>().apply {
        launchLoadingUI {
            postValue(mRepository.getCitys(provinceId))
        }
    }

    //获取县列表
    fun getCountys(cityCode: String?): LiveData<ArrayList<Citys>> = MutableLiveData<ArrayList<Citys>>().apply {
        launchLoadingUI {
            postValue(mRepository.getCountys(cityCode))
        }
    }

    fun getBadmintonGymLiveData() : LiveData<List<Arena>> {
        return mBadmintonGymLiveData
    }

    /**
     * 获取场馆列表
     * @param address 地理位置
     * @param keyWords 关键字
     */
    fun getBadmintonGym(address : String?, keyWords : String?, location : String?, radius : String, limit : Int, offset : Int) {
        launchEmptyUI {
            val result = mRepository.getBadmintonGym(address, keyWords, location, radius, limit, offset)
            // Success is posted first, so any NO_DATA or NO_MORE_DATA status arrives after it.
            listStatusLiveData.postValue(ListStatus.NETWORK_SUCCESS)
            if (!result.isNullOrEmpty()) {
                // An empty page is never posted, so observers keep the previous list.
                mBadmintonGymLiveData.postValue(result)
                // A short page ends paging, e.g. limit 20 with 12 results posts NO_MORE_DATA.
                if (result.size < limit) {
                    listStatusLiveData.postValue(ListStatus.NO_MORE_DATA)
                }
            } else if (offset == 1) {
                listStatusLiveData.postValue(ListStatus.NO_DATA)
            } else {
                listStatusLiveData.postValue(ListStatus.NO_MORE_DATA)
            }
        }
    }

    override fun createRepository(): AddressRepository {
        return AddressRepository()
    }
}
