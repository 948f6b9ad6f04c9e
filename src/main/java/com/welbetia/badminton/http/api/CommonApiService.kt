/*
 * Shared calls: the app version check, a multipart feedback upload and a generic POST to any
 * address.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.AppVersion
import com.welbetia.badminton.http.bean.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CommonApiService {

    @GET("user/authPass/app/version/2/")
    suspend fun getVersion(): BaseResponse<AppVersion>

    @Multipart
    @POST("user/home/authPass/ideaBack")
    suspend fun addFeedBack(@QueryMap map: Map<String, String>, @Part file: List<MultipartBody.Part>): BaseResponse<JsonElement>

    @POST
    suspend fun doPostBody(@Url url: String, @Body body: RequestBody): BaseResponse<JsonElement>
}
