package com.welbetia.badminton.download

import com.welbetia.badminton.db.AppDatabase
import com.welbetia.badminton.db.TaskEntity
import com.welbetia.badminton.utils.createTaskManager
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.delete

/**
 * Reads the recorded download tasks (see RoomRecorder), newest first.
 */
object RxDownloadRecorder {

    /**
     * One page of tasks; page counts from 0, so page 0 with pageSize 10 is the ten newest.
     */
    fun getTaskList(page: Int, pageSize: Int): Maybe<List<TaskEntity>> =
        AppDatabase.getInstance().taskDao
            .page(page * pageSize, pageSize)
            .subscribeOn(Schedulers.io())
            .map { mapResult(it) }

    /** Every task whose status is one of [status], e.g. all completed downloads. */
    fun getAllTaskWithStatus(vararg status: Status): Maybe<List<TaskEntity>> =
        AppDatabase.getInstance().taskDao
            .getAllWithStatus(*status)
            .subscribeOn(Schedulers.io())
            .map { mapResult(it) }

    /**
     * Stops and deletes every recorded task with its file and record, then calls [callback] on
     * the main thread.
     */
    fun deleteAll(callback: () -> Unit) {
        // Rows are deleted one at a time in list order. The first failing delete stops the rest
        // and skips callback.
        val dao = AppDatabase.getInstance().taskDao
        // An empty result skips the deletes and still reaches callback through onComplete. An
        // error is only logged, and callback never runs.
        dao.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list -> list.forEach { it.task.createTaskManager().delete() } }
            // Same thread as RoomRecorder's writes, so the rows go after whatever the managers
            // recorded while deleting.
            .observeOn(Schedulers.single())
            .flatMap { list ->
                Maybe.concat(list.map { dao.delete(it) }).ignoreElements().andThen(Maybe.just(list))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback() }, { Timber.e(it) }, { callback() })
    }

    /** A stored status comes back without progress; it gets the row's recorded progress. */
    private fun mapResult(list: List<TaskEntity>): List<TaskEntity> {
        // Entities are changed in place and the same list is returned. Without this each status
        // would carry only default progress.
        list.forEach { it.status.progress = it.progress }
        return list
    }
}
