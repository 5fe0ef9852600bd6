package usecases

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.cylara.models.TasksFilter

/**
 * Tasks read from the local database (the DI names it GetProjectsTasksUseCase).
 */
interface CalendarRepository {
    suspend fun getEntity(taskId: String): ProjectTaskDTO?

    /** The active tasks of one user. */
    fun getSlotDao(dailySummary: Int): Flow<List<ProjectFullInfoTaskDto>?>

    suspend fun getTask(taskId: String): ProjectTaskDTO? = getEntity(taskId)

    fun getTasks(userId: Int): Flow<List<ProjectFullInfoTaskDto>> = getSlotDao(userId).filterNotNull()

    /** The tasks of one project whose name holds the query. */
    fun getPairDao(projectId: String, searchQuery: String): Flow<List<ProjectFullInfoTaskDto?>?>

    /** The user's tasks of one dashboard list; index is the user's first week day. */
    suspend fun getTasksByFilter(filter: TasksFilter, dailySummary: Int, index: Int): Flow<List<ProjectFullInfoTaskDto>>

    suspend fun fetchTasks(filter: TasksFilter, userId: Int, firstWeekDay: Int): Flow<List<ProjectFullInfoTaskDto>> =
        getTasksByFilter(filter, userId, firstWeekDay)

    /** Every task of one project. */
    fun observeTasks(projectId: String): Flow<List<ProjectFullInfoTaskDto>> =
        getPairDao(projectId, "").map { tasks -> tasks.orEmpty().filterNotNull() }

    /** The task with this id (getEntity), as the drill-down list's toggle reads it. */
    suspend fun fetchTask(taskId: String): ProjectTaskDTO? = getEntity(taskId)
    fun tasks(projectId: String, query: String): Flow<List<ProjectFullInfoTaskDto>> = getProjectTasks(projectId, query)
    operator fun invoke(projectId: String): Flow<List<ProjectFullInfoTaskDto>> = observeTasks(projectId)
    suspend fun getTaskById(taskId: String): ProjectTaskDTO? = getEntity(taskId)
    /** The tasks of one project whose name holds the query. */
    fun getProjectTasks(projectId: String, query: String = ""): Flow<List<ProjectFullInfoTaskDto>> =
        getPairDao(projectId, query).map { tasks -> tasks.orEmpty().filterNotNull() }
}
