/*
 * Implements TaskStatusUpdater by forwarding the project data and the enabled flag unchanged to
 * FolderItemRepository.updateItem.
 */
package usecases.impl

import app.project.model.ProjectData
import repository.FolderItemRepository
import usecases.TaskStatusUpdater

class TaskStatusUpdaterAdapter(
    private val repository: FolderItemRepository
) : TaskStatusUpdater {
    override suspend fun updateTaskStatus(data: ProjectData, enabled: Boolean) {
        repository.updateItem(data, enabled)
    }
}
