package usecases

import data.model.ProjectTaskDTO
import data.model.TaskOrder

/**
 * Writes a changed task to the local database.
 */
interface ChangeProjectTaskUseCase {
    suspend fun updateProjectTask(task: ProjectTaskDTO)

    suspend fun updateTaskWithSortOrder(task: ProjectTaskDTO)

    suspend operator fun invoke(task: ProjectTaskDTO) = updateProjectTask(task)

    /** Saves each task's place in its list. */
    suspend fun reorderTasks(data: List<TaskOrder>)

    suspend fun updateOrder(tasks: List<TaskOrder>) = reorderTasks(tasks)

    suspend fun changeAssignee(task: ProjectTaskDTO) = updateProjectTask(task)

    suspend fun saveTask(task: ProjectTaskDTO) = updateProjectTask(task)

    /** Saves the changed task, as the drill-down list's toggle names it. */
    suspend fun execute(task: ProjectTaskDTO) = updateProjectTask(task)

    /** Saves the task with its new assignee, as the drill-down list names it. */
    suspend fun changeTask(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun update(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun change(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun changeState(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun updateOrders(tasks: List<TaskOrder>) = reorderTasks(tasks)
    suspend operator fun invoke(tasks: List<TaskOrder>) = reorderTasks(tasks)
    suspend fun editProjectTask(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun updateTask(task: ProjectTaskDTO) = updateProjectTask(task)

    /** The owner of the project with this id (the index its assignee list keeps). */
    suspend fun findPosition(query: String): Int

    /** The first status (column) of the project with this id. */
    suspend fun loadTitle(query: String): String

    /** Whether the user is in the project's team; false for no user. */
    suspend fun checkPosition(position: Int?, query: String): Boolean

    suspend fun belongsToProject(userId: Int?, projectId: String) = checkPosition(userId, projectId)
    suspend fun getSavedIndex(projectId: String) = findPosition(projectId)
    suspend fun getProjectName(projectId: String) = loadTitle(projectId)
    suspend fun saveTaskStatus(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun storeTask(task: ProjectTaskDTO) = updateProjectTask(task)
    suspend fun save(task: ProjectTaskDTO) = updateProjectTask(task)
}
