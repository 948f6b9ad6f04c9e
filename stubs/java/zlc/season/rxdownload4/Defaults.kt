// Replacement for rxdownload4 (not served): where downloads are saved when a task names no folder.
package zlc.season.rxdownload4

import android.os.Environment

/** The device's public Downloads folder. */
val DEFAULT_SAVE_PATH: String
    get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
