// Replacement for rxdownload4 (not served): keeps a record of tasks and their states (for example
// in a database). TaskManager calls it in order, on one background thread.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.task.Task

interface TaskRecorder {
    /** The task is started for the first time in this process. */
    fun insert(task: Task)

    /** The task's state changed (Downloading at most about once a second). */
    fun update(task: Task, status: Status)

    /** The task and its files were deleted. */
    fun delete(task: Task)
}
