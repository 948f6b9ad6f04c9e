/*
 * Converts a download task's status and progress to and from the values Room stores in its
 * columns, as two pairs of converters that must stay inverses of each other. A status read back by
 * intToStatus is a fresh instance of the same class with no progress, which is why
 * RxDownloadRecorder.mapResult copies the row's progress onto it.
 */
package com.welbetia.badminton.download

import androidx.room.TypeConverter
import com.google.gson.Gson
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status

/**
 * Room column forms of a download task's state: the status as a number, the progress as JSON.
 */
class TaskConverters {

    /**
     * A Status subclass not listed here is stored as NORMAL, and an unknown number in intToStatus
     * also reads back as Normal.
     */
    @TypeConverter
    fun statusToInt(status: Status): Int = when (status) {
        is Normal -> NORMAL
        is Pending -> PENDING
        is Started -> STARTED
        is Downloading -> DOWNLOADING
        is Paused -> PAUSED
        is Completed -> COMPLETED
        is Failed -> FAILED
        is Deleted -> DELETED
        else -> NORMAL
    }

    @TypeConverter
    fun intToStatus(status: Int): Status = when (status) {
        PENDING -> Pending()
        STARTED -> Started()
        DOWNLOADING -> Downloading()
        PAUSED -> Paused()
        COMPLETED -> Completed()
        FAILED -> Failed()
        DELETED -> Deleted()
        else -> Normal()
    }

    @TypeConverter
    fun progressToString(progress: Progress): String = gson.toJson(progress)

    @TypeConverter
    fun stringToProgress(progress: String): Progress = gson.fromJson(progress, Progress::class.java)

    companion object {
        private val gson = Gson()

        // These numbers are written into stored rows, so changing or reusing one makes existing
        // rows read back as a different status.
        const val NORMAL = 0
        const val PENDING = 1
        const val STARTED = 2
        const val DOWNLOADING = 3
        const val PAUSED = 4
        const val COMPLETED = 5
        const val FAILED = 6
        const val DELETED = 7
    }
}
