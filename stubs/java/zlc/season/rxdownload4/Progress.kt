// Replacement for rxdownload4 (not served): how much of a download is done. A chunked download
// (no Content-Length) has no total size.
package zlc.season.rxdownload4

import java.util.Locale

class Progress(
    var downloadSize: Long = 0L,
    var totalSize: Long = 0L,
    var isChunked: Boolean = false
) {
    /** Percent done, 0.0 to 100.0; 0.0 while the total is unknown. */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0

    /** "42.70%", or for a chunked download the size received so far, e.g. "1.25 MB". */
    fun percentStr(): String =
        if (isChunked && totalSize <= 0) formatSize(downloadSize)
        else String.format(Locale.ROOT, "%.2f%%", percent())

    fun copy(): Progress = Progress(downloadSize, totalSize, isChunked)

    override fun toString(): String = "Progress($downloadSize/$totalSize, chunked=$isChunked)"

    private fun formatSize(size: Long): String = when {
        size >= 1024L * 1024 * 1024 -> String.format(Locale.ROOT, "%.2f GB", size / (1024.0 * 1024 * 1024))
        size >= 1024L * 1024 -> String.format(Locale.ROOT, "%.2f MB", size / (1024.0 * 1024))
        size >= 1024L -> String.format(Locale.ROOT, "%.2f KB", size / 1024.0)
        else -> "$size B"
    }
}
