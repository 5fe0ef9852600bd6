package usecases.impl

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import repository.EntryDao
import ru.cylara.models.TasksFilter
import usecases.CalendarRepository

/**
 * Адаптер для выбора коллекции задач по фильтру.
 *
 * Передает запросы задач реальному репозиторию.
 */
class TasksFilterAdapter(
    private val repository: EntryDao,
) : CalendarRepository {

    /**
     * Ищет задачу по идентификатору.
     */
    override suspend fun getEntity(taskId: String): ProjectTaskDTO? = repository.getEntity(taskId)

    /**
     * Возвращает задачи проекта по поисковому запросу.
     */
    override fun getPairDao(
        projectId: String,
        searchQuery: String,
    ): Flow<List<ProjectFullInfoTaskDto?>?> {
        // Both the list and its elements may be null; they are passed through unchanged.
        return repository.getPairDao(projectId, searchQuery)
    }

    /**
     * Every task of the user, done or not (the dashboard's today list holds today's done tasks
     * too).
     */
    override fun getTasks(userId: Int): Flow<List<ProjectFullInfoTaskDto>> = repository.getCursorDao(userId)

    /**
     * Возвращает задачи по фильтру.
     */
    override suspend fun getTasksByFilter(
        filter: TasksFilter,
        dailySummary: Int,
        index: Int,
    ): Flow<List<ProjectFullInfoTaskDto>> {
        // There is no else branch, so adding a TasksFilter value stops compilation until it is
        // mapped here.
        return when (filter) {
            // Only THIS_WEEK passes index; every other filter queries by dailySummary alone.
            TasksFilter.THIS_WEEK -> repository.getRangeDao(dailySummary, index)
            TasksFilter.MY_READY_NOT_DONE -> repository.getFilterDao(dailySummary)
            TasksFilter.MY_DAY -> repository.getIndexDao(dailySummary)
            TasksFilter.MY_TODAY -> repository.getSortDao(dailySummary)
            // ALL_READY_NOT_DONE and FROM_CHART share one query and return the same result.
            TasksFilter.ALL_READY_NOT_DONE, TasksFilter.FROM_CHART -> repository.getCursorDao(dailySummary)
        }
    }

    /**
     * Возвращает задачи текущей недели.
     */
    suspend fun getWeekTasks(
        dailySummary: Int,
        index: Int,
    ): Flow<List<ProjectFullInfoTaskDto>?> {
        val filter = TasksFilter.THIS_WEEK
        // The result comes from getBlockDao with dailySummary only.
        return repository.getBlockDao(dailySummary)
    }

    /**
     * Возвращает поток задач.
     */
    override fun getSlotDao(
        dailySummary: Int,
    ): Flow<List<ProjectFullInfoTaskDto>?> {
        return repository.getSlotDao(dailySummary)
    }
}
