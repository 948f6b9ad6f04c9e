/*
 * Starts an rxdownload4 download saved under DEFAULT_SAVE_PATH.
 */
package com.welbetia.badminton.helper

import com.welbetia.badminton.utils.createTaskManager
import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.getFileNameFromUrl

object DownloadTaskHelper {

    @JvmStatic
    fun downAction(url: String, fileName: String) {
        // The task receives the name derived from the URL and the caller's fileName.
        // createTaskManager builds the manager, and start begins the transfer.
        Task(url, getFileNameFromUrl(url), fileName, DEFAULT_SAVE_PATH).apply {
            this.createTaskManager().start()
        }
    }
}
