/*
 * Holds one comment notification parsed from JSON by Gson, where each property is filled from the
 * key named in its SerializedName annotation. The nested classes mirror the nested JSON objects:
 * the commenting user, the post, the current comment, the comment replied to, and a reply to a
 * reply. The type field picks the Chinese caption that getLikeTypeTime appends to createTime.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class MessageComment(
        @SerializedName("commentMessageContent")
        var commentMessageContent: CommentMessageContent,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("type")
        var type: Int //1 评论了你的动态 2 回复了你的评论 3 回复了你
) {
    /**
     * Gson builds each of the five nested objects from the JSON object under the matching key, so
     * renaming a Kotlin property is safe only while its SerializedName value stays the same.
     */
    data class CommentMessageContent(
            @SerializedName("commentUserContent")
            var commentUserContent: CommentUserContent,
            @SerializedName("content")
            var content: Content,
            @SerializedName("currentCommentContent")
            var currentCommentContent: CurrentCommentContent,
            @SerializedName("replayCommentContent")
            var replayCommentContent: ReplayCommentContent,
            @SerializedName("replayReplayContent")
            var replayReplayContent: ReplayReplayContent
    ) {
        data class CommentUserContent(
                @SerializedName("avatar")
                var avatar: String,
                @SerializedName("nickName")
                var nickName: String,
                @SerializedName("userId")
                var userId: String
        )

        data class Content(
                @SerializedName("content")
                var content: String,
                @SerializedName("id")
                var id: Int,
                @SerializedName("imageUrl")
                var imageUrl: String,
                @SerializedName("nickName")
                var nickName: String,
                @SerializedName("type")
                var type: Int,
                @SerializedName("userId")
                var userId: String
        )

        data class CurrentCommentContent(
                @SerializedName("commentedNickName")
                var commentedNickName: String,
                @SerializedName("commentedUserId")
                var commentedUserId: String,
                @SerializedName("content")
                var content: String,
                @SerializedName("toUserId")
                var toUserId: String,
                @SerializedName("toUserNickName")
                var toUserNickName: String
        )

        /**
         * toUserId is typed Any, so Gson keeps whatever JSON type arrives: a JSON string stays a
         * String, but a JSON number becomes a Double, so callers cannot assume it is a String.
         */
        data class ReplayCommentContent(
                @SerializedName("commentedNickName")
                var commentedNickName: String,
                @SerializedName("commentedUserId")
                var commentedUserId: String,
                @SerializedName("content")
                var content: String,
                @SerializedName("toUserId")
                var toUserId: Any,
                @SerializedName("toUserNickName")
                var toUserNickName: String
        )

        data class ReplayReplayContent(
                @SerializedName("nickName")
                var nickName: String,
                @SerializedName("toNickName")
                var toNickName: String,
                @SerializedName("content")
                var content: String,
                @SerializedName("toUserId")
                var toUserId: String,
                @SerializedName("userId")
                var userId: String
        )
    }

    fun getLikeTypeTime(): String {
        // The caption is createTime followed directly by the text, with no separator. For example,
        // type 2 gives createTime then the reply-to-comment text. The else branch covers 3 and
        // every other value, 0 included.
        return when (type) {
            1 -> {
                "${createTime}评论了你的动态"
            }
            2 -> {
                "${createTime}回复了你的评论"
            }
            else -> {
                "${createTime}回复了你"
            }
        }
    }

    /**
     * These values match the literals in getLikeTypeTime, but that method does not read them, so
     * changing a constant leaves the captions unchanged.
     */
    companion object {
        // 评论
        const val COMMENT = 1
        // 回复评论
        const val REPLAY_COMMENT = 2
        // 回复回复
        const val REPLAY_REPLAY = 3
    }
}
