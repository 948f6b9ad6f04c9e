// Replacement for rxdownload4's manager module (not served): the functions the app calls to get the
// manager of a task and to start, stop, delete and watch its download.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.getFileNameFromUrl

/** The one manager of this task's url; a recorder given here is used if the manager has none yet. */
fun Task.manager(recorder: TaskRecorder? = null): TaskManager {
    val manager = TaskManager.managers.getOrPut(url) { TaskManager(this, recorder) }
    if (manager.recorder == null && recorder != null) manager.recorder = recorder
    return manager
}

/** The manager of a url, saved under its file name in DEFAULT_SAVE_PATH. */
fun String.manager(recorder: TaskRecorder? = null): TaskManager {
    val name = getFileNameFromUrl(this)
    return Task(this, name, name, DEFAULT_SAVE_PATH).manager(recorder)
}

/** Starts or resumes the download; does nothing while it is already queued or running. */
fun TaskManager.start() = startDownload()

/** Pauses the download; the part already received is kept for the next start. */
fun TaskManager.stop() = stopDownload()

/** Stops the download, deletes its files and the record, and ends Deleted. */
fun TaskManager.delete() = deleteDownload()

/**
 * Calls function on the main thread with each later state, and at once with the current one
 * unless the task was not touched yet (Normal). Returns a tag for the subscription.
 */
fun TaskManager.subscribe(function: (Status) -> Unit): Any = addSubscriber(function)

/** Ends the subscription that subscribe returned this tag for. */
fun TaskManager.dispose(tag: Any) = removeSubscriber(tag)
