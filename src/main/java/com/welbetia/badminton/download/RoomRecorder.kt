package com.welbetia.badminton.download

import com.welbetia.badminton.db.AppDatabase
import com.welbetia.badminton.db.TaskEntity
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskRecorder
import zlc.season.rxdownload4.task.Task

/**
 * Keeps each download task and its latest status in the app database (TaskEntity), keyed by the
 * task's hash, so the download list survives a restart. Writes run one after another on a single
 * thread, in the order the task manager reports them.
 */
class RoomRecorder : TaskRecorder {

    /**
     * Called for every task the manager takes up. The lookup and the insert run on the single
     * writer thread, and failures are only logged.
     */
    override fun insert(task: Task) {
        val dao = AppDatabase.getInstance().taskDao
        // A task already on record keeps its status and progress.
        dao.get(task.hashCode())
            .isEmpty
            .flatMapMaybe { absent ->
                if (absent) dao.insert(task.toEntity(Normal())) else Maybe.empty()
            }
            .subscribeOn(Schedulers.single())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Each status change rewrites the row with that status and the status's own progress, queued
     * behind earlier writes.
     */
    override fun update(task: Task, status: Status) {
        AppDatabase.getInstance().taskDao
            .update(task.toEntity(status))
            .subscribeOn(Schedulers.single())
            .subscribe({}, { Timber.e(it) })
    }

    override fun delete(task: Task) {
        AppDatabase.getInstance().taskDao
            .delete(task.toEntity(Deleted()))
            .subscribeOn(Schedulers.single())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * The key is the task's hashCode, so two tasks with equal hashes share one row.
     */
    private fun Task.toEntity(status: Status) = TaskEntity(hashCode(), this, status, status.progress)
}
