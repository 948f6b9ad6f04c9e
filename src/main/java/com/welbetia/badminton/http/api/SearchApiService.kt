/*
 * Declares Retrofit endpoints for keyword search: one combined lookup with the keyword in the URL
 * path, three paged searches by category, and fetching and clearing the search history. Each
 * function suspends, so callers must run it in a coroutine.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.Search
import com.welbetia.badminton.http.bean.SearchHistory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApiService {
    /**
     * Pages by pageNo and pageSize, unlike the limit and offset pair used by UserApiService.
     */
    @GET("course/search/authPass/news")
    suspend fun searchNews(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<Page<BallNews>>

    /**
     * The keyword is a path segment, so Retrofit URL-encodes it; the reply is one unpaged Search
     * object.
     */
    @GET("course/search/authPass/all/{keyword}")
    suspend fun search(@Path("keyword") keyword: String): BaseResponse<Search>

    @GET("course/search/authPass/course")
    suspend fun searchCourse(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<Page<BallCourse>>

    @GET("course/search/authPass/ballStar")
    suspend fun searchBallStar(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<Page<BallStar>>

    @GET("course/search/authPass/history/list")
    suspend fun getHistoryList(): BaseResponse<List<SearchHistory>>

    /**
     * The history is cleared by a GET, and the reply stays a raw JsonElement because no typed
     * payload is parsed.
     */
    @GET("course/search/authPass/history/clear")
    suspend fun clearSearch(): BaseResponse<JsonElement>
}
