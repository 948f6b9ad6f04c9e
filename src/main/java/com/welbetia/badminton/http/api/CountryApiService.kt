/*
 * Fetches the full country list in one GET, without paging, wrapped in BaseResponse.
 */
package com.welbetia.badminton.http.api

import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Country
import java.util.ArrayList
import retrofit2.http.GET

interface CountryApiService {

    @GET("user/country/authPass/find/all")
    suspend fun getCountries(): BaseResponse<ArrayList<Country>>
}
