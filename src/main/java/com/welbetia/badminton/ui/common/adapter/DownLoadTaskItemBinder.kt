/*
 * Shows one row per TaskEntity and keeps it in step with its rxdownload4 task. Binding first draws
 * the stored status, then subscribes through a TaskManager made from the task, so each later
 * Status redraws the row through setModel. The holder keeps that manager and the subscription tag,
 * so a rebound row can drop its old subscription first. The start, pause and cancel buttons each
 * act through a TaskManager made from the task, and cancel also removes the entity from the shared
 * item list. setModel turns a Status into progress values, a label from stateStr, and the set of
 * visible controls.
 */
package com.welbetia.badminton.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListDownloadTaskBinding
import com.welbetia.badminton.db.TaskEntity
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.createTaskManager
import com.welbetia.badminton.utils.gone
import com.welbetia.badminton.utils.visible

import timber.log.Timber

import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.delete
import zlc.season.rxdownload4.manager.dispose
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop
import zlc.season.rxdownload4.manager.subscribe

class DownLoadTaskItemBinder : ItemViewBinder<TaskEntity, DownLoadTaskItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListDownloadTaskBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TaskEntity) {

        Timber.d(item.task.savePath)
        holder.binding.tvName.text = item.task.saveName
        val manager = item.task.createTaskManager()
        // The saved status is drawn right away, so the row is filled before the first update from
        // the subscription arrives.
        setModel(holder.binding, item.status, holder.itemView.context)
        // The row's subscription to the task it showed before is dropped, so only this task's
        // updates reach it.
        holder.subscription?.let { (oldManager, tag) -> oldManager.dispose(tag) }
        // The tag returned by subscribe is stored with its manager, because dispose needs both to
        // end this subscription later.
        holder.subscription = manager to manager.subscribe {
            setModel(holder.binding, it, holder.itemView.context)
        }

        holder.binding.btnStart.click {
            item.task.createTaskManager().start()
        }

        holder.binding.btnCancel.click {
            // Deleting removes the item from the list and redraws it.
            item.task.createTaskManager().delete()
            (adapterItems as ArrayList<TaskEntity>).remove(item)
            adapter.notifyDataSetChanged()
        }

        holder.binding.btnPause.click {
            item.task.createTaskManager().stop()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    private fun setModel(binding: ItemListDownloadTaskBinding, status: Status, context: Context) {
        // toInt truncates, so a percent of 42.9 shows as 42 on the bar.
        binding.progressBar.progress = status.progress.percent().toInt()
        binding.progressBar.max = 100
        // If the progress reports chunked, the bar is set to indeterminate and the numeric
        // progress is not shown.
        binding.progressBar.isIndeterminate = status.progress.isChunked
        binding.tvStatus.text = stateStr(context, status)
        binding.tvPercent.text = status.progress.percentStr()
        // Normal and Deleted change no visibility, so the row keeps whatever the previous status
        // left. Paused and Failed show start so the task can be resumed or retried. Completed
        // hides every control and the progress, leaving only the name and label.
        when (status) {
            is Normal -> {

            }

            is Pending -> {
                binding.btnStart.gone()
                binding.btnPause.visible()
                binding.btnCancel.visible()
                binding.progressBar.visible()
                binding.tvPercent.visible()
            }

            is Started, is Downloading -> {
                binding.btnStart.gone()
                binding.btnPause.visible()
                binding.btnCancel.visible()
                binding.progressBar.visible()
                binding.tvPercent.visible()
            }

            is Paused -> {
                binding.btnStart.visible()
                binding.btnPause.gone()
                binding.btnCancel.visible()
                binding.progressBar.visible()
                binding.tvPercent.visible()
            }

            is Failed -> {
                binding.btnStart.visible()
                binding.btnPause.gone()
                binding.btnCancel.visible()
                binding.progressBar.visible()
                binding.tvPercent.visible()
            }
            is Completed -> {
                binding.btnStart.gone()
                binding.btnPause.gone()
                binding.btnCancel.gone()
                binding.progressBar.gone()
                binding.tvPercent.gone()
            }

            is Deleted -> {

            }
        }
    }

    /**
     * Started and Downloading share one label. Normal, Deleted and any other status give an empty
     * string.
     */
    private fun stateStr(context: Context, status: Status): String {
        return when {
            status is Normal -> ""
            status is Pending -> context.getString(R.string.pending_text)
            status is Started -> context.getString(R.string.started_text)
            status is Downloading -> context.getString(R.string.started_text)
            status is Paused -> context.getString(R.string.paused_text)
            status is Completed -> context.getString(R.string.completed_text)
            status is Failed -> context.getString(R.string.failed_text)
            status is Deleted -> ""
            else -> ""
        }
    }

    class ViewHolder(val binding: ItemListDownloadTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This stays null until the first bind. After that it holds the manager and tag of the
         * row's current subscription.
         */
        var subscription: Pair<TaskManager, Any>? = null
    }
}
