package usecases

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow

/** One task: observed with its checklist, files and users, or read once. */
interface GetProjectTaskUseCase {
    fun getNameDao(taskId: String): Flow<ProjectFullInfoTaskDto?>

    suspend fun getEntity(taskId: String): ProjectTaskDTO?

    fun observeTask(taskId: String): Flow<ProjectFullInfoTaskDto?> = getNameDao(taskId)
}
