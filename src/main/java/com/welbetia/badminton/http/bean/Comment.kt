/*
 * Carries one comment as parsed by Gson, where each property reads the JSON key named in its
 * annotation rather than its Kotlin name.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("avatar") var avatar: String,
    @SerializedName("content") var content: String,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("id") var id: Int,
    @SerializedName("likeCount") var likeCount: String,
    @SerializedName("likeFlag") var likeFlag: Boolean,
    @SerializedName("logsId") var logsId: Int,
    @SerializedName("nickName") var nickName: String,
    @SerializedName("replayCount") var replayCount: Int,
    @SerializedName("replayList") var replayList: Any,
    @SerializedName("userId") var userId: String
)
