/*
 * Reads the comments for one post, selected by logsId and paged by limit and offset, and submits a
 * new comment as a POST body.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Comment
import com.welbetia.badminton.http.bean.Page
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentApiService {

    @GET("user/comment/authPass/list")
    suspend fun getDynamicComments(
            @Query("logsId") logsId: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int): BaseResponse<Page<Comment>>

    /**
     * The submit reply is left as an unparsed JsonElement.
     */
    @POST("user/comment/submit")
    suspend fun dynamicComment(@Body body: RequestBody): BaseResponse<JsonElement>
}
