package usecases

import app.project.model.ProjectFullInfoTaskDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tasks.Cursor2

/**
 * The productivity chart values: planned and done tasks per day (the DI names it
 * ProductivityChartValueUseCase).
 */
interface ColumnRepository {
    fun createChartFlow(position: Int): Flow<List<Cursor2>>

    fun observe(userId: Int): Flow<List<Cursor2>> = createChartFlow(userId)

    /** The user's tasks planned on the given day (epoch day). */
    fun observeDayValues(position: Int, size: Long): Flow<List<ProjectFullInfoTaskDto?>>

    /** The user's tasks done on the given day (epoch day). */
    fun observeValues(position: Int, size: Long): Flow<List<ProjectFullInfoTaskDto?>>

    fun chartTasksFlagged(userId: Int, day: Long): Flow<List<ProjectFullInfoTaskDto>> =
        observeDayValues(userId, day).map { it.filterNotNull() }

    fun chartTasks(userId: Int, day: Long): Flow<List<ProjectFullInfoTaskDto>> =
        observeValues(userId, day).map { it.filterNotNull() }
}
