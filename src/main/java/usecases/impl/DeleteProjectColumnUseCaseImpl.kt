/*
 * Wraps the column id in a one-element list for replaceAll, then cancels the reminder under the
 * same id.
 */
package usecases.impl

import datasource.ReminderRemoteSource
import repository.EntryDao
import usecases.ColumnOrderRepository

internal class DeleteProjectColumnUseCaseImpl(
    private val entryDao: EntryDao,
    private val reminderRemoteSource: ReminderRemoteSource
) : ColumnOrderRepository {

    override suspend fun execute(projectColumnId: String) {
        val memories = listOf(projectColumnId)

        // If this throws, the reminder is not cancelled.
        entryDao.replaceAll(memories)

        reminderRemoteSource.cancelReminder(projectColumnId)
    }
}
