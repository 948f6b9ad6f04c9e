/*
 * Room access to TaskEntity rows, returned as RxJava Maybe, so each query runs only when
 * subscribed. Status and Progress values are stored through the TaskConverters registered on
 * AppDatabase.
 */
package com.welbetia.badminton.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import zlc.season.rxdownload4.manager.Status

@Dao
interface TaskDao {
    /**
     * Emits the rowid of the inserted row, and REPLACE overwrites a row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskEntity: TaskEntity): Maybe<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(taskEntity: TaskEntity): Maybe<Int>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(list: MutableList<TaskEntity>): Maybe<Int>

    @Delete
    fun delete(taskEntity: TaskEntity): Maybe<Int>

    /**
     * Completes with no value when no row has this id.
     */
    @Query("SELECT * FROM TaskEntity WHERE id = :id;")
    fun get(id: Int): Maybe<TaskEntity>

    /**
     * For list results, Room emits an empty list rather than completing empty when nothing
     * matches.
     */
    @Query("SELECT * FROM TaskEntity WHERE id IN(:id);")
    fun get(vararg id: Int): Maybe<MutableList<TaskEntity>>

    @Query("SELECT * FROM TaskEntity;")
    fun getAll(): Maybe<MutableList<TaskEntity>>

    /**
     * Newest first: LIMIT start, size skips start rows and returns up to size rows. For example,
     * start 20 and size 10 give the 21st to 30th highest ids among tasks in the given statuses.
     */
    @Query("SELECT * FROM TaskEntity WHERE STATUS IN(:status) ORDER BY id DESC LIMIT :start, :size;")
    fun pageWithStatus(start: Int, size: Int, vararg status: Status): Maybe<MutableList<TaskEntity>>

    @Query("SELECT * FROM TaskEntity WHERE STATUS IN(:status);")
    fun getAllWithStatus(vararg status: Status): Maybe<MutableList<TaskEntity>>

    @Query("SELECT * FROM TaskEntity ORDER BY id DESC LIMIT :start, :size;")
    fun page(start: Int, size: Int): Maybe<MutableList<TaskEntity>>
}
