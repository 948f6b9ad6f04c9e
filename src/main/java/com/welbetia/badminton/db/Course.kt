/*
 * Room entity for the ball_course table, one row per course keyed by course_id, holding its image,
 * content, progress, duration and time. The two mutable flags default to false and are stored as
 * columns as well.
 */
package com.welbetia.badminton.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ball_course")
data class Course(@PrimaryKey @ColumnInfo(name = "course_id")val id: String, @ColumnInfo(name = "iamge_url") val imageUrl: String,
                  @ColumnInfo(name = "content") val content: String,
                  @ColumnInfo(name = "historical_progress")val historicalProgress:Int,@ColumnInfo(name = "course_duration") val courseDuration: Int
                  ,@ColumnInfo(name = "time") val time: String
                  ){
    @ColumnInfo(name = "flag_edit")
    var isEdit: Boolean = false

    @ColumnInfo(name = "flag_check")
    var isCheck: Boolean = false
}
