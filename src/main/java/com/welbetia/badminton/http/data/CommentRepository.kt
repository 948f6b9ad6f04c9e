/*
 * Posts a comment on a dynamic and pages through that dynamic's comments through
 * CommentApiService. Both suspend methods move to the IO dispatcher from DispatchersHelper, get
 * the service from the inherited mManager and return the transformResponse() result. Only the
 * posting call builds a request body.
 */
package com.welbetia.badminton.http.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.helper.HttpRequestHelper
import com.welbetia.badminton.http.api.CommentApiService
import com.welbetia.badminton.http.bean.Comment
import com.welbetia.badminton.http.bean.Page
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

class CommentRepository : BaseRepository() {

    /**
     * 评论
     */
    suspend fun dynamicComment(content: String?, logsId: String?): JsonElement {
        return withContext(DispatchersHelper.ioDispatchers()) {
            // Gson's addProperty stores a null logsId or content as JSON null instead of dropping
            // the key, so the body always has both keys, e.g. {"logsId":null,"content":"hi"}.
            val requestParam = JsonObject().apply {
                addProperty("logsId", logsId)
                addProperty("content", content)
            }
            val retrofitService =
                mManager.createRetrofitService(CommentApiService::class.java)
            // HttpRequestHelper.getBody turns the JSON object into the request body. The result
            // comes back as a raw JsonElement and is not mapped to a bean.
            retrofitService.dynamicComment(HttpRequestHelper.getBody(requestParam)).transformResponse()
        }
    }

    /**
     * 查询评论列表
     */
    suspend fun getDynamicComments(logsId: String?, limit: Int, offset: Int): Page<Comment> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            val retrofitService =
                mManager.createRetrofitService(CommentApiService::class.java)
            // The arguments go in the order logsId, limit, offset, which matches this method's own
            // signature.
            retrofitService.getDynamicComments(logsId, limit, offset).transformResponse()
        }
    }
}
