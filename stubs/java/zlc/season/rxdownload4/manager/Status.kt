// Replacement for rxdownload4 (not served): the states of a download task, each with its progress.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.Progress

sealed class Status {
    var progress: Progress = Progress()

    override fun toString(): String = "${javaClass.simpleName}($progress)"
}

/** Not started in this process. */
class Normal : Status()

/** Waiting for a free download slot. */
class Pending : Status()

/** Connecting. */
class Started : Status()

class Downloading : Status()

class Paused : Status()

class Completed : Status()

class Failed : Status()

/** The task and its files were removed. */
class Deleted : Status()
