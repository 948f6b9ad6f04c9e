/*
 * Room database holding the news, course and download task tables, with TaskConverters for column
 * types Room cannot store directly. getInstance lazily builds one shared instance under a lock
 * from MyApp's context. Because of destructive fallback, raising version 3 wipes the existing rows
 * instead of migrating them.
 */
package com.welbetia.badminton.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welbetia.badminton.config.MyApp
import com.welbetia.badminton.download.TaskConverters

@Database(entities = [News::class, Course::class, TaskEntity::class], version = 3, exportSchema = false)
@TypeConverters(TaskConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val ballNewsDao: NewsDao
    abstract val ballCourseDao: CourseDao
    abstract val taskDao: TaskDao
    companion object {
        private var INSTANCE: AppDatabase? = null
        private const val DB_NAME = "user_database.db"
        private var lock: Any = Any()

        fun getInstance(): AppDatabase {
                val context: Context? = MyApp.getContext()
                // The check and the build happen under one lock, so concurrent first calls create
                // only one database.
                synchronized(lock) {
                    if (INSTANCE == null) {
                        INSTANCE = context?.let {
                            Room.databaseBuilder(
                                it,
                                AppDatabase::class.java,
                                DB_NAME
                            )
                                .fallbackToDestructiveMigration()
                                .build()
                        }
                    }
                    // If MyApp.getContext was still null, INSTANCE stays null and this throws
                    // NullPointerException.
                    return INSTANCE!!
                }
            }

        fun destroyInstance() {
            // Only drops the reference, so the next getInstance builds a fresh database.
            INSTANCE = null
        }
    }
}
