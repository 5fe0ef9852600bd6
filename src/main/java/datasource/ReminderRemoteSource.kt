/*
 * Suspending calls that take a column command, a column DTO or a string id, and none of them
 * returns a value.
 */
package datasource

import data.model.ProjectColumnDTO
import sync.commands.ProjectColumnCommand

interface ReminderRemoteSource {
    suspend fun loadReminders(data: ProjectColumnCommand)
    suspend fun scheduleReminder(dto: ProjectColumnDTO)
    suspend fun cancelReminder(subId: String)
}
