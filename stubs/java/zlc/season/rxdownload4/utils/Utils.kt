// Replacement for rxdownload4 (not served): file-name and logging helpers.
package zlc.season.rxdownload4.utils

import android.util.Log

/** Last path segment of the url without query or fragment, e.g. ".../v/clip.mp4?x=1" -> "clip.mp4". */
fun getFileNameFromUrl(url: String): String {
    var path = url.substringBefore('#').substringBefore('?')
    path = path.trimEnd('/')
    val name = path.substringAfterLast('/')
    return if (name.isEmpty() || name.contains(':')) "download_${Integer.toHexString(url.hashCode())}" else name
}

fun Throwable.log() {
    Log.e("RxDownload", message ?: javaClass.name, this)
}
