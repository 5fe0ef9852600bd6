package usecases.impl

import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.Flow
import repository.EntryDao
import usecases.GetProjectTaskUseCase

/**
 * Адаптер для загрузки детальной информации задачи.
 */
class TaskDetailsAdapter(
    private val taskRepository: EntryDao,
) : GetProjectTaskUseCase {

    /**
     * Подписывается на задачу по идентификатору.
     */
    override fun getNameDao(
        taskId: String,
    ): Flow<ProjectFullInfoTaskDto?> {
        // Returns the repository flow unchanged; its values may be null, while one-shot reads go
        // through getEntity.
        return taskRepository.getNameDao(
            taskId,
        )
    }

    /**
     * Загружает задачу по идентификатору.
     */
    override suspend fun getEntity(taskId: String): ProjectTaskDTO? = taskRepository.getEntity(taskId)
}
