/*
 * Serves the stored mail subscriptions by returning the repository's getDao flow as it is.
 */
package app.notifications

import app.project.model.MailNotification
import kotlinx.coroutines.flow.Flow
import repository.FolderRepository

class ProfileSourceImpl(private val repository: FolderRepository) : ProfileSource {
    override fun get(): Flow<List<MailNotification>> = repository.getDao()
}
