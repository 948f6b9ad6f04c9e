/*
 * Fetches the countries or regions with their dialling codes from the country API service on the
 * IO dispatcher, unwrapping the reply with transformResponse.
 */
package com.welbetia.badminton.http.data

import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.CountryApiService
import com.welbetia.badminton.http.bean.Country
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

/**
 * 国家/地区区号仓库
 */
class CountryRepository : BaseRepository() {

    suspend fun getCountries(): ArrayList<Country> = withContext(DispatchersHelper.ioDispatchers()) {
        mManager.createRetrofitService(CountryApiService::class.java)
            .getCountries().transformResponse()
    }
}
