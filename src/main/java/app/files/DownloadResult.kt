package app.files

import android.net.Uri

/** The outcome of downloading a task's file: the local file's uri, or an error. */
sealed class DownloadResult {
    class Success(val uri: Uri) : DownloadResult()

    object Error : DownloadResult()
}
