/*
 * Suspend-function command that has the files DAO clear the stored local URI of one file by id;
 * the scope is unused.
 */
package app.db.flow

import kotlinx.coroutines.CoroutineScope

class RemoveLocalUriForFileSuspend(
    private val database: FilesDatabaseImpl,
    private val fileId: String
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        database.dao.removeLocalUriForFile(fileId = fileId)
    }
}
