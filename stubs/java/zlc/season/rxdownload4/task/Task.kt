// Replacement for rxdownload4 (not served): one file to download. A task is identified by its url.
package zlc.season.rxdownload4.task

open class Task(
    var url: String,
    var taskName: String,
    var saveName: String,
    var savePath: String
) {
    override fun equals(other: Any?): Boolean = other is Task && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Task(url=$url, taskName=$taskName, saveName=$saveName, savePath=$savePath)"
}
