/*
 * Gson-mapped model of a notice that someone liked the user's dynamic, comment or reply. The top
 * level holds who liked it, when and the numeric type, and LikeContent nests three payload shapes.
 * getLikeTypeTime turns createTime and type into the line of notice text.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class MessageLike(
    @SerializedName("createTime") var createTime: String,
    @SerializedName("likeContent") var likeContent: LikeContent,
    @SerializedName("likedUserAvatar") var likedUserAvatar: String,
    @SerializedName("likedUserId") var likedUserId: String,
    @SerializedName("likedUserNickName") var likedUserNickName: String,
    @SerializedName("type") var type: Int
) {

    /**
     * Appends a phrase chosen by type straight onto createTime with no separator, so createTime
     * "10:05" with type COMMENT gives "10:05点赞了你的评论" ("liked your comment").
     */
    fun getLikeTypeTime(): String {
        when (type) {
            DYNAMIC -> {
                return "${this.createTime}点赞了你的动态"
            }
            COMMENT -> {
                return "${this.createTime}点赞了你的评论"
            }
            else -> {
                return "${this.createTime}点赞了你的回复"
            }
        }
    }

    /**
     * Codes compared against type in getLikeTypeTime.
     */
    companion object {
        const val DYNAMIC = 1
        const val COMMENT = 2
        const val REPLAY = 3
    }

    /**
     * Gson fills each payload from its own key. A key missing from the JSON leaves null in these
     * non-null Kotlin properties, because Gson sets fields by reflection.
     */
    data class LikeContent(
        @SerializedName("commentContent") var commentContent: CommentContent,
        @SerializedName("content") var content: Content,
        @SerializedName("replayContent") var replayContent: ReplayContent
    ) {

        data class Content(
            @SerializedName("content") var content: String,
            @SerializedName("id") var id: Int,
            @SerializedName("imageUrl") var imageUrl: String,
            @SerializedName("nickName") var nickName: String,
            @SerializedName("type") var type: Int,
            @SerializedName("userId") var userId: String,
            @SerializedName("videoUrl") var videoUrl: String,
        )

        data class CommentContent(
            @SerializedName("commentedUserId") var commentedUserId: String,
            @SerializedName("commentedNickName") var commentedNickName: String,
            @SerializedName("content") var content: String,
            @SerializedName("toUserId") var toUserId: String,
            @SerializedName("toUserNickName") var toUserNickName: String,
        )

        data class ReplayContent(
            @SerializedName("content") var content: String,
            @SerializedName("nickName") var nickName: String,
            @SerializedName("toNickName") var toNickName: String,
            @SerializedName("toUserId") var toUserId: String,
            @SerializedName("userId") var userId: String,
        )
    }
}
