/*
 * Suspend Room operations on ball_news, which must be called from a coroutine.
 */
package com.welbetia.badminton.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewsDao {
    /**
     * REPLACE overwrites any row that has the same content_id instead of failing.
     */
    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    suspend fun insertNews(news: News)

    @Query("select * from ball_news order by content_id")
    suspend fun queryNews():MutableList<News>

    /**
     * Matches rows by primary key, and items with no matching row are skipped.
     */
    @Delete
    suspend fun deleteNews(news: List<News>)
}
