/*
 * Records project column changes as ProjectColumnCommand entries in a FileRepository.
 * scheduleReminder builds an INSERT from a column DTO, and cancelReminder builds a DELETE; both
 * use a fresh uuid and timestamp. loadReminders stores a command built by the caller.
 */
package sync.diffs

import app.util.AppUtils
import data.model.ProjectColumnDTO
import data.repository.FileRepository
import datasource.ReminderRemoteSource
import sync.commands.DiffType
import sync.commands.ProjectColumnCommand

class ProjectDataDiffStore(
    private val projectDataDiffStore: FileRepository
) : ReminderRemoteSource {

    override suspend fun scheduleReminder(reminder: ProjectColumnDTO) {
        projectDataDiffStore.insert(
            ProjectColumnCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.INSERT,
                projectColumnId = reminder.projectColumnId,
                projectId = reminder.projectId,
                name = reminder.name,
                sortIndex = reminder.sortIndex
            )
        )
    }

    override suspend fun loadReminders(projectColumn: ProjectColumnCommand) {
        // No uuid or timestamp is generated here; the caller's command is stored exactly as given.
        projectDataDiffStore.insert(projectColumn)
    }

    override suspend fun cancelReminder(id: String) {
        // projectId is an empty string and name and sortIndex are null, so this DELETE carries
        // only projectColumnId to identify the column.
        projectDataDiffStore.insert(
            ProjectColumnCommand(
                uuid = AppUtils.generateUuid(),
                timestamp = AppUtils.currentMillis(),
                action = DiffType.DELETE,
                projectColumnId = id,
                projectId = "",
                name = null,
                sortIndex = null
            )
        )
    }
}
