/*
 * Loads download task records from RxDownloadRecorder with RxJava and publishes them as a list
 * through one LiveData. Both queries post into the same mLoadTask. Observers of loadTaskLiveData
 * therefore see whichever list arrived last. Each subscription is handed to addDisposable as it
 * starts.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.db.TaskEntity
import com.welbetia.badminton.download.RxDownloadRecorder
import com.welbetia.badminton.http.data.CommonRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import zlc.season.rxdownload4.manager.Completed

class DownloadViewModel(application: Application) : CommonViewModel<CommonRepository>(application) {
    val mLoadTask: MutableLiveData<List<TaskEntity>> = MutableLiveData()

    val loadTaskLiveData: LiveData<List<TaskEntity>>
        get() = mLoadTask

    fun loadTask() {
        val mLoadDownload = RxDownloadRecorder.getTaskList(0, 10)
                .observeOn(AndroidSchedulers.mainThread())

        // doOnSubscribe registers the Disposable before any result arrives, so it can be disposed
        // along with the view model's other subscriptions. An error is only logged and leaves the
        // LiveData unchanged.
        mLoadDownload.doOnSubscribe { addDisposable(it) }
                .subscribe({ taskList -> mLoadTask.postValue(taskList) }, { error -> Timber.e(error) })
    }

    fun loadCompletedTask(){
        // Only records whose status matches the Completed instance passed in are returned.
        val mLoadDownload = RxDownloadRecorder.getAllTaskWithStatus(Completed())
                .observeOn(AndroidSchedulers.mainThread())

        mLoadDownload.doOnSubscribe { addDisposable(it) }
                .subscribeBy(onSuccess = { mLoadTask.postValue(it) })
    }

    override fun createRepository(): CommonRepository {
        return CommonRepository()
    }

}
