/*
 * Suspend Room operations on ball_course, which must be called from a coroutine.
 */
package com.welbetia.badminton.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CourseDao {
    /**
     * REPLACE overwrites any row that has the same course_id instead of failing.
     */
    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    suspend fun insertCourse(news: Course)

    @Query("select * from ball_course order by course_id")
    suspend fun queryCourse():MutableList<Course>

    /**
     * Matches rows by primary key, and items with no matching row are skipped.
     */
    @Delete
    suspend fun deleteCourse(news: List<Course>)
}
