package usecases

import data.model.ProjectTaskDTO

/**
 * Writes a changed task to the local database.
 */
interface ChangeProjectTaskUseCase {
    suspend fun updateProjectTask(task: ProjectTaskDTO)

    suspend fun updateTaskWithSortOrder(task: ProjectTaskDTO)

    suspend operator fun invoke(task: ProjectTaskDTO) = updateProjectTask(task)
}
