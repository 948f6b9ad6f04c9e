/*
 * Room entity for the ball_news table, keyed by content_id, with nullable text fields for a post
 * and its author. The edit and check flags and the change column are mutable properties outside
 * the constructor, so Room sets them after construction. They default to false, false and null.
 */
package com.welbetia.badminton.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ball_news")
data class News(
    @PrimaryKey @ColumnInfo(name = "content_id") val id: String,
    @ColumnInfo(name = "content") val content: String?, @ColumnInfo(name = "avatar") val avatar: String?,
    @ColumnInfo(name = "nickName") val nickName: String?, @ColumnInfo(name = "like_count") val likeCount: String?,
    @ColumnInfo(name = "view_count") val viewCount: String?, @ColumnInfo(name = "image_url") val imageUrl: String?
) {
    @ColumnInfo(name = "flag_edit")
    var isEdit: Boolean = false

    @ColumnInfo(name = "flag_check")
    var isCheck: Boolean = false

    @ColumnInfo(name = "change")
    var change: String? = null
}
