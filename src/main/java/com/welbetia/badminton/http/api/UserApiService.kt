/*
 * Declares Retrofit endpoints for a user's profile pages: paged lists of liked and collected
 * items, fans, follows, photos and dynamics, plus profile info, profile updates and the news and
 * course browsing history. The lists page by limit and offset, and most calls send the viewed
 * user's id as searchUserId. Each function suspends, so it must run inside a coroutine, and every
 * result comes wrapped in BaseResponse.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.User
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApiService {

    /**
     * The liked posts come back as Page<Dynamic>, the same type as the photo and logs lists.
     */
    @GET("user/home/authPass/list/like/post")
    suspend fun getLikeDynamics(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<Dynamic>>

    @GET("user/home/authPass/list/like/course")
    suspend fun getLikeCourses(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<BallCourse>>

    @GET("user/home/authPass/list/like/news")
    suspend fun getLikeNews(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<BallNews>>

    @GET("user/home/authPass/list/collect/news")
    suspend fun getCollectNews(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String?
    ): BaseResponse<Page<BallNews>>

    @GET("user/home/authPass/list/collect/course")
    suspend fun getCollectCourse(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String?
    ): BaseResponse<Page<BallCourse>>

    @GET("user/home/authPass/list/fans")
    suspend fun getFans(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<User>>

    @GET("user/home/authPass/list/follow")
    suspend fun getFollows(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<User>>

    @GET("user/home/authPass/list/photo")
    suspend fun getPhotos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<Dynamic>>

    /**
     * The "logs" path returns the same Page<Dynamic> shape as the photo and liked-post lists.
     */
    @GET("user/home/authPass/list/logs")
    suspend fun getDynamics(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchUserId") searchUserId: String
    ): BaseResponse<Page<Dynamic>>

    /**
     * getUserInfo and getSimpleInfo take the same argument and both return User; only the path
     * differs.
     */
    @GET("user/home/authPass/userInfo")
    suspend fun getUserInfo(@Query("searchUserId") searchUserId: String): BaseResponse<User>

    @GET("user/home/authPass/simpleInfo")
    suspend fun getSimpleInfo(@Query("searchUserId") searchUserId: String): BaseResponse<User>

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller sets the content type and encoding; the
     * reply is an untyped JsonElement.
     */
    @POST("user/home/updateUserInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * Browsing history sends no searchUserId and returns a raw JsonElement, so callers must parse
     * the body themselves.
     */
    @GET("user/home/list/news/browsingHistory")
    suspend fun getBrowsingNesHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): BaseResponse<JsonElement>

    /**
     * The deletion request uses a caller-built body, so the format of the items to remove is
     * decided outside this interface.
     */
    @POST("user/home/del/news/browsingHistory")
    suspend fun delNewsBrowsingHistory(@Body body: RequestBody): BaseResponse<JsonElement>

    @GET("user/home/list/course/browsingHistory")
    suspend fun getBrowsingCourseHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): BaseResponse<JsonElement>

    @POST("user/home/del/course/browsingHistory")
    suspend fun delCourseBrowsingHistory(@Body body: RequestBody): BaseResponse<JsonElement>
}
