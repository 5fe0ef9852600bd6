/*
 * Deletes files in the app's private files directory once they were last modified more than three
 * days ago. The work runs in a coroutine launched on Dispatchers.IO in the given scope, so execute
 * returns before it finishes. Only records from loadAll with a non-null localUri are checked.
 * After each successful delete, the record's fileId is passed to search.
 */
package usecases.impl

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import repository.SearchSource
import usecases.ProjectRepository

internal class DeleteOldFilesUseCaseImpl(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val localFileRepository: SearchSource
) : ProjectRepository {
    override fun execute() {
        coroutineScope.launch(Dispatchers.IO) {
            val allFiles = localFileRepository.loadAll()
            // This is in epoch seconds, so each file's millisecond timestamp is divided by 1000
            // before the comparison.
            val threeDaysAgo = OffsetDateTime.now().minusDays(3).toEpochSecond()
            for (file in allFiles) {
                val fileName = file.name
                if (file.localUri != null) {
                    // File.lastModified returns 0 for a missing file, so a missing file counts as
                    // old and deleteFile is still tried. deleteFile then returns false and search
                    // is skipped.
                    val fileLastModified =
                        File("${context.filesDir.path}/${fileName}").lastModified() / 1000
                    val deletePossible = threeDaysAgo > fileLastModified
                    if (deletePossible) {
                        val result = context.deleteFile(fileName)
                        if (result)
                            localFileRepository.search(file.fileId)
                    }
                }
            }
        }
    }
}
