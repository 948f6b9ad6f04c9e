/*
 * Post feed endpoints: searchable paged lists (all, the ballGame list by address and coordinates,
 * recommended, followed) plus follow, like, publish and delete actions. Actions come in opposite
 * pairs, follow/unFollow and likeDynamic/unlikeDynamic. Each takes a RequestBody and returns an
 * unparsed JsonElement.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.RPage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DynamicApiService {

    /**
     * Retrofit drops a query parameter whose value is null, so a null searchKeyWord sends no
     * searchKeyWord key at all.
     */
    @GET("user/post/authPass/list")
    suspend fun getAllDynamics(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("searchKeyWord") searchKeyWord: String?): BaseResponse<Page<Dynamic>>

    /**
     * cityName is sent under the key address; lat and lng are Strings passed through unchanged.
     */
    @GET("user/post/authPass/list/ballGame")
    suspend fun getPKDynamics(
            @Query("address") cityName: String?,
            @Query("lat") lat: String?,
            @Query("lng") lng: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("searchKeyWord") searchKeyWord: String?): BaseResponse<Page<Dynamic>>

    @GET("user/post/authPass/list/recommend")
    suspend fun getRecommendDynamics(): BaseResponse<Page<Dynamic>>

    /**
     * Only this list wraps its Page in an extra RPage layer, so callers unwrap twice.
     */
    @GET("user/post/list/follow")
    suspend fun getFollowDynamics(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("searchKeyWord") searchKeyWord: String?): BaseResponse<RPage<Page<Dynamic>>>

    @POST("user/follow")
    suspend fun follow(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/unFollow")
    suspend fun unFollow(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/post/like")
    suspend fun likeDynamic(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/post/unlike")
    suspend fun unlikeDynamic(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * Publishing is multipart: map entries go in the query string and each part goes in the body.
     */
    @Multipart
    @POST("user/post/release")
    suspend fun releaseDynamic(@QueryMap map: Map<String, String>, @Part file: List<MultipartBody.Part>): BaseResponse<JsonElement>

    @POST("user/post/del")
    suspend fun delDynamic(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * userId is sent as searchUserId, and the reply is left unparsed.
     */
    @GET("user/authPass/starFlag")
    suspend fun getStarFlag(@Query("searchUserId") userId: String?): BaseResponse<JsonElement>
}
