// Replacement for rxdownload4's manager module (not served): downloads one task over OkHttp on a
// background thread (into "<saveName>.download", resuming with a Range request after a pause, then
// renamed to saveName), reports each state to subscribers on the main thread and to the recorder
// on one background thread. There is one manager per task url in the process.
package zlc.season.rxdownload4.manager

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory

class TaskManager internal constructor(
    val task: Task,
    @Volatile internal var recorder: TaskRecorder?
) {
    @Volatile
    internal var status: Status = Normal()
        private set

    private val subscribers = CopyOnWriteArrayList<(Status) -> Unit>()
    private var future: Future<*>? = null
    @Volatile private var call: Call? = null
    @Volatile private var stopRequested = false
    @Volatile private var deleted = false
    private var workerRunning = false
    private var inserted = false
    private var lastRecorded = 0L

    private val targetFile get() = File(task.savePath, task.saveName)
    private val tempFile get() = File(task.savePath, task.saveName + ".download")

    @Synchronized
    internal fun startDownload() {
        val current = status
        if (deleted || current is Pending || current is Started || current is Downloading) return
        if (!inserted) {
            inserted = true
            record { it.insert(task) }
        }
        val target = targetFile
        if (target.exists() && !tempFile.exists()) {
            // Already downloaded earlier.
            setStatus(Completed(), Progress(target.length(), target.length()))
            return
        }
        stopRequested = false
        setStatus(Pending(), current.progress)
        future = downloadPool.submit(Runnable { download() })
    }

    @Synchronized
    internal fun stopDownload() {
        val current = status
        if (current !is Pending && current !is Started && current !is Downloading) return
        stopRequested = true
        call?.cancel()
        if (!workerRunning && future?.cancel(false) == true) {
            // It never left the queue; otherwise the worker sets Paused when it sees the stop.
            setStatus(Paused(), current.progress)
        }
    }

    internal fun deleteDownload() {
        val running: Future<*>?
        synchronized(this) {
            if (deleted) return
            deleted = true
            stopRequested = true
            call?.cancel()
            if (workerRunning) {
                running = future
            } else {
                future?.cancel(false)
                running = null
            }
            managers.remove(task.url, this)
        }
        Thread {
            try {
                running?.get()
            } catch (ignored: Exception) {
            }
            tempFile.delete()
            targetFile.delete()
            synchronized(this) { setStatus(Deleted(), Progress()) }
            record { it.delete(task) }
        }.apply { isDaemon = true }.start()
    }

    internal fun addSubscriber(function: (Status) -> Unit): Any {
        subscribers.add(function)
        val current = status
        if (current !is Normal) {
            mainHandler.post { if (subscribers.contains(function)) function(current) }
        }
        return function
    }

    internal fun removeSubscriber(tag: Any) {
        subscribers.remove(tag)
    }

    private fun download() {
        val saveDir = File(task.savePath)
        var progress = status.progress.copy()
        try {
            synchronized(this) {
                workerRunning = true
                if (stopRequested) throw StopException()
                setStatus(Started(), progress)
            }
            if (!saveDir.exists() && !saveDir.mkdirs()) throw IOException("cannot create $saveDir")
            val temp = tempFile
            var downloaded = if (temp.exists()) temp.length() else 0L
            val builder = Request.Builder().url(task.url)
            if (downloaded > 0) builder.header("Range", "bytes=$downloaded-")
            val newCall = client.newCall(builder.build())
            call = newCall
            if (stopRequested) throw StopException()
            newCall.execute().use { response ->
                if (response.code == 416 && downloaded > 0) {
                    // The partial file already holds everything.
                    progress = Progress(downloaded, downloaded)
                    return@use
                }
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${task.url}")
                val body = response.body ?: throw IOException("empty response for ${task.url}")
                if (response.code != 206) downloaded = 0L
                val length = body.contentLength()
                progress = Progress(downloaded, if (length >= 0) downloaded + length else 0L, length < 0)
                var lastEmit = 0L
                FileOutputStream(temp, downloaded > 0).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            if (stopRequested) throw StopException()
                            val n = input.read(buffer)
                            if (n == -1) break
                            out.write(buffer, 0, n)
                            progress.downloadSize += n
                            val now = System.currentTimeMillis()
                            if (now - lastEmit >= EMIT_INTERVAL_MS) {
                                lastEmit = now
                                synchronized(this) { setStatus(Downloading(), progress) }
                            }
                        }
                    }
                }
            }
            if (stopRequested) throw StopException()
            val target = targetFile
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot rename $temp to $target")
            val size = target.length()
            synchronized(this) { setStatus(Completed(), Progress(size, size)) }
        } catch (e: Exception) {
            synchronized(this) {
                if (deleted) return
                if (stopRequested) {
                    setStatus(Paused(), progress)
                } else {
                    e.log()
                    setStatus(Failed(), progress)
                }
            }
        } finally {
            call = null
            synchronized(this) { workerRunning = false }
        }
    }

    /** Callers hold the manager's lock, so states are set (and queued) in order. */
    private fun setStatus(newStatus: Status, progress: Progress) {
        newStatus.progress = progress.copy()
        status = newStatus
        val now = System.currentTimeMillis()
        if (newStatus !is Downloading || now - lastRecorded >= RECORD_INTERVAL_MS) {
            lastRecorded = now
            if (newStatus !is Deleted) record { it.update(task, newStatus) }
        }
        mainHandler.post { subscribers.forEach { it(newStatus) } }
    }

    private fun record(action: (TaskRecorder) -> Unit) {
        val r = recorder ?: return
        recorderThread.execute {
            try {
                action(r)
            } catch (e: Exception) {
                e.log()
            }
        }
    }

    private class StopException : IOException("stopped")

    internal companion object {
        private const val EMIT_INTERVAL_MS = 100L
        private const val RECORD_INTERVAL_MS = 1000L

        val managers = ConcurrentHashMap<String, TaskManager>()
        private val mainHandler = Handler(Looper.getMainLooper())
        private val client by lazy { OkHttpClient() }
        private val downloadPool: ExecutorService = Executors.newFixedThreadPool(3, daemon("download"))
        private val recorderThread: ExecutorService = Executors.newSingleThreadExecutor(daemon("download-recorder"))

        private fun daemon(name: String) = ThreadFactory { r -> Thread(r, name).apply { isDaemon = true } }
    }
}
