package usecases

import data.model.ProjectTaskDTO

/**
 * The tasks the completeness messages count (the DI names it GetTasksForCompletenessCountUseCase):
 * the signed-in user's tasks, the completion times of all tasks and the tasks of one project.
 */
interface LabelRepository {
    suspend fun getTodayTasks(): List<ProjectTaskDTO>
    suspend fun getTasksCompletenessTimestamps(): List<Long>
    /** The tasks of the project with this id. */
    suspend fun countTasksForDate(date: String): List<ProjectTaskDTO>

    /** The tasks of one project, as the completeness checker names it. */
    suspend fun getProjectTasks(projectId: String): List<ProjectTaskDTO> = countTasksForDate(projectId)
    /** Every completion time, as the completeness checker names it. */
    suspend fun getTaskDates(): List<Long> = getTasksCompletenessTimestamps()
}
