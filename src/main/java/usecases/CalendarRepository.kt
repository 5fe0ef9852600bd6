package usecases

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Tasks read from the local database (the DI names it GetProjectsTasksUseCase).
 */
interface CalendarRepository {
    suspend fun getEntity(taskId: String): ProjectTaskDTO?

    /** The active tasks of one user. */
    fun getSlotDao(dailySummary: Int): Flow<List<ProjectFullInfoTaskDto>?>

    suspend fun getTask(taskId: String): ProjectTaskDTO? = getEntity(taskId)

    fun getTasks(userId: Int): Flow<List<ProjectFullInfoTaskDto>> = getSlotDao(userId).filterNotNull()
}
