/*
 * Room row for one download task, with the Task's fields embedded as columns beside its status,
 * progress and abnormal exit flag.
 */
package com.welbetia.badminton.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.task.Task

@Entity
class TaskEntity(
    //Primary Key
    @PrimaryKey(autoGenerate = true) var id: Int,
    @Embedded var task: Task,
    var status: Status,
    var progress: Progress,
    var abnormalExit: Boolean = false
)
