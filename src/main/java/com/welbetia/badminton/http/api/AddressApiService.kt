/*
 * Retrofit GET lookups for badminton venues and for a three-level place hierarchy: provinces, then
 * cities by province id, then counties by city id.
 */
package com.welbetia.badminton.http.api

import com.welbetia.badminton.http.bean.Arena
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Citys
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApiService {

    /**
     * All six values go as query parameters; radius is a String while offset and page are both
     * Ints.
     */
    @GET("user/location/authPass/badmintonGym")
    suspend fun getBadmintonGym(
            @Query("address") address: String,
            @Query("keyWords") keyWords: String,
            @Query("location") location: String,
            @Query("radius") radius: String,
            @Query("offset") offset: Int,
            @Query("page") page: Int): BaseResponse<List<Arena>>

    @GET("user/location/authPass/province/list")
    suspend fun getProvinces(): BaseResponse<ArrayList<Citys>>

    @GET("user/location/authPass/city/list")
    suspend fun getCitys(@Query("provinceId") provinceId: String): BaseResponse<ArrayList<Citys>>

    /**
     * The Kotlin parameter is named cityCode, but the query key sent is cityId.
     */
    @GET("user/location/authPass/county/list")
    suspend fun getCountys(@Query("cityId") cityCode: String): BaseResponse<ArrayList<Citys>>
}
