package usecases

import app.project.model.ProjectData

/** Saves a project (the DI names it SaveProjectUseCase); a temporary one is marked as such. */
interface TaskStatusUpdater {
    suspend fun updateTaskStatus(data: ProjectData, enabled: Boolean)

    suspend fun saveProject(project: ProjectData, isTemp: Boolean) = updateTaskStatus(project, isTemp)
}
