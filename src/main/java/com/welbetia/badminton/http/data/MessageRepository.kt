/*
 * Each method builds the message API service, makes one call on the IO dispatcher and unwraps the
 * reply with transformResponse, so MessageViewModel can call it from its coroutines. The three
 * list calls pass limit and offset through unchanged and return a Page, and MessageViewModel
 * passes the same offset on to transformPages.
 */
package com.welbetia.badminton.http.data

import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.MessageApiService
import com.welbetia.badminton.http.bean.MessageComment
import com.welbetia.badminton.http.bean.MessageFollow
import com.welbetia.badminton.http.bean.MessageLike
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.PushMsg
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

/**
 * 消息仓库: likes, comments and follows received, and the unread counts.
 */
class MessageRepository : BaseRepository() {

    /**评论消息*/
    suspend fun getCommentMessage(limit: Int, offset: Int): Page<MessageComment> =
        withContext(DispatchersHelper.ioDispatchers()) {
            // The comment, like and follow calls differ only in their endpoint and item type;
            // paging reaches the service exactly as the caller gave it.
            mManager.createRetrofitService(MessageApiService::class.java)
                .getCommentMessage(limit, offset).transformResponse()
        }

    /**获赞消息*/
    suspend fun getLikeMessage(limit: Int, offset: Int): Page<MessageLike> =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(MessageApiService::class.java)
                .getLikeMessage(limit, offset).transformResponse()
        }

    /**新增关注消息*/
    suspend fun getFollowMessage(limit: Int, offset: Int): Page<MessageFollow> =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(MessageApiService::class.java)
                .getFollowMessage(limit, offset).transformResponse()
        }

    /**未读消息数*/
    suspend fun getReadCount(): PushMsg = withContext(DispatchersHelper.ioDispatchers()) {
        // The unread counts take no paging; login is not checked here, since MessageViewModel
        // skips this call while the user is logged out.
        mManager.createRetrofitService(MessageApiService::class.java)
            .getReadCount().transformResponse()
    }
}
