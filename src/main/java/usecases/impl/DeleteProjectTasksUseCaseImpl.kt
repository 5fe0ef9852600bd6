/*
 * Forwards the project id unchanged to entryDao.deleteEntry and does nothing else.
 */
package usecases.impl

import repository.EntryDao
import usecases.ProjectSettingsRepository

internal class DeleteProjectTasksUseCaseImpl(
    private val entryDao: EntryDao
) : ProjectSettingsRepository {
    override suspend fun delete(projectId: String) {
        entryDao.deleteEntry(projectId)
    }
}
