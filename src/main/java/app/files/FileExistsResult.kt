package app.files

import android.net.Uri

/** Whether a task's file was downloaded before, with the local file's uri. */
sealed class FileExistsResult {
    class Exists(val uri: Uri) : FileExistsResult()

    object NotExists : FileExistsResult()
}
