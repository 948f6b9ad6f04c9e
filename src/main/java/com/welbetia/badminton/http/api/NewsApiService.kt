/*
 * News endpoints: the home recommendation, news categories, a paged news search driven by a POST
 * body, and browsing history recording, listing and deletion.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.bean.NewsHistory
import com.welbetia.badminton.http.bean.Page
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NewsApiService {

    @GET("course/recommend/authPass/")
    suspend fun getHomeRecommend(): BaseResponse<Home>

    @GET("course/news/authPass/findCategory")
    suspend fun getNewsCategory(): BaseResponse<List<Category>>

    @POST("course/news/authPass/findPage")
    suspend fun getNewsByBallStar(@Body requestBody: RequestBody): BaseResponse<Page<BallNews>>

    /**
     * Same name as CourseApiService.recordHistory, but it uses a news path; the two are separate
     * calls.
     */
    @POST("course/news/recordHistory")
    suspend fun recordHistory(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/home/del/news/browsingHistory")
    suspend fun delHistory(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * Returns a plain List of NewsHistory, not a Page, so the whole history arrives in one reply.
     */
    @GET("user/home/news/browsingHistory")
    suspend fun getNewsHistory(): BaseResponse<List<NewsHistory>>
}
