/*
 * Course endpoints: banner and category reads, a course search sent as a POST body, and watch
 * history recording, listing and deletion. The recording call uses a course path, while listing
 * and deletion use user/home paths.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.Banner
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.CategoryBean
import com.welbetia.badminton.http.bean.CourseHistory
import com.welbetia.badminton.http.bean.Page
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CourseApiService {

    @GET("course/course/authPass/banner")
    suspend fun getCourseBanner(): BaseResponse<List<Banner>>

    @GET("course/course/authPass/findCategory")
    suspend fun getCourseCates(): BaseResponse<CategoryBean>

    /**
     * Takes no query values, so everything the search needs goes in requestBody.
     */
    @POST("course/course/authPass/findPage")
    suspend fun getCourseByBallStar(@Body requestBody: RequestBody): BaseResponse<Page<BallCourse>>

    @POST("course/course/recordWatchHistory")
    suspend fun recordHistory(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/home/del/course/browsingHistory")
    suspend fun delHistory(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * Returns a plain List, not a Page, so the whole history arrives in one reply.
     */
    @GET("user/home/course/browsingHistory")
    suspend fun getWatchHistory(): BaseResponse<List<CourseHistory>>
}
