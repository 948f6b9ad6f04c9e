package com.welbetia.badminton.http.data

import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.AddressApiService
import com.welbetia.badminton.http.bean.Arena
import com.welbetia.badminton.http.bean.Citys
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

/**
 * 地址仓库: provinces, cities, counties and the badminton gyms near a place.
 */
class AddressRepository : BaseRepository() {

    /**获取省列表*/
    suspend fun getProvinces(): ArrayList<Citys> = withContext(DispatchersHelper.ioDispatchers()) {
        // Runs on the IO dispatcher, so callers may start it from the main thread.
        mManager.createRetrofitService(AddressApiService::class.java)
            .getProvinces().transformResponse()
    }

    /**获取城市列表*/
    suspend fun getCitys(provinceId: String?): ArrayList<Citys> =
        withContext(DispatchersHelper.ioDispatchers()) {
            // A null provinceId is sent as an empty string, not left out.
            mManager.createRetrofitService(AddressApiService::class.java)
                .getCitys(provinceId.orEmpty()).transformResponse()
        }

    /**获取县列表*/
    suspend fun getCountys(cityCode: String?): ArrayList<Citys> =
        withContext(DispatchersHelper.ioDispatchers()) {
            // A null cityCode is likewise sent as an empty string.
            mManager.createRetrofitService(AddressApiService::class.java)
                .getCountys(cityCode.orEmpty()).transformResponse()
        }

    /**
     * 获取场馆列表: limit is the page size and offset the 1-based page number, sent as the
     * service's offset (items per page) and page parameters.
     */
    suspend fun getBadmintonGym(
        address: String?,
        keyWords: String?,
        location: String?,
        radius: String,
        limit: Int,
        offset: Int
    ): List<Arena>? = withContext(DispatchersHelper.ioDispatchers()) {
        // Null address, keyWords and location go as empty strings. With limit 20 and offset 2 the
        // service is asked for items 21 to 40.
        mManager.createRetrofitService(AddressApiService::class.java)
            .getBadmintonGym(address.orEmpty(), keyWords.orEmpty(), location.orEmpty(), radius, limit, offset)
            .transformResponse()
    }
}
