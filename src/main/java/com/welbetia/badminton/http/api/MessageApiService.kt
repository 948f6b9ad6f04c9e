/*
 * Reads comment, like and follow notices, each paged by limit and offset, plus an unread count.
 */
package com.welbetia.badminton.http.api

import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.MessageComment
import com.welbetia.badminton.http.bean.MessageFollow
import com.welbetia.badminton.http.bean.MessageLike
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.PushMsg
import retrofit2.http.GET
import retrofit2.http.Query

interface MessageApiService {
    /**
     * The three list calls differ only in path and item type: MessageComment, MessageLike and
     * MessageFollow.
     */
    @GET("user/message/comment")
    suspend fun getCommentMessage(@Query("limit") limit: Int, @Query("offset") offset: Int): BaseResponse<Page<MessageComment>>

    @GET("user/message/like")
    suspend fun getLikeMessage(@Query("limit") limit: Int, @Query("offset") offset: Int): BaseResponse<Page<MessageLike>>

    @GET("user/message/follow")
    suspend fun getFollowMessage(@Query("limit") limit: Int, @Query("offset") offset: Int): BaseResponse<Page<MessageFollow>>

    /**
     * Takes no parameters; unlike the three lists, the reply is a single PushMsg, not a Page.
     */
    @GET("user/message/unReadCount")
    suspend fun getReadCount(): BaseResponse<PushMsg>
}
