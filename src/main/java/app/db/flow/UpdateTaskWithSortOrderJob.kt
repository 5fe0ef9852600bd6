package app.db.flow

import app.model.TaskPosition
import app.util.toTaskEntity
import data.model.ProjectTaskDTO

/**
 * UpdateTaskWithSortOrderJob - Updates a task and recalculates sort order for all tasks in the project.
 *
 * This job handles task reordering:
 * 1. Recurring tasks without a fact date keep the existing order of the project's tasks
 * 2. Completed (fact date) tasks are placed before the first task with a fact date in the same column,
 *    or at the end if there is none
 * 3. Other tasks are moved to the first position
 *
 * The job updates the task and the task positions in the database.
 *
 * @param task The ProjectTaskDTO containing updated task information
 * @param tasksDb Database implementation for task operations
 */
class UpdateTaskWithSortOrderJob(
    private val task: ProjectTaskDTO,
    private val tasksDb: TasksDatabaseImpl,
) {
    suspend fun execute() {
        val dao = tasksDb.dao

        // Get existing tasks in project; recurring tasks keep the stored order,
        // otherwise the current task is taken out and inserted again
        val tasks = if (task.repeatTypeId != null && task.factDate == null) {
            // The task's stored row keeps its current place, because it is neither removed nor
            // inserted again.
            dao.getTasksByProject(task.projectId).toMutableList()
        } else {
            // Taking the task out first keeps it from appearing twice; if its id is not stored
            // yet, nothing is removed.
            val otherTasks = dao.getTasksByProject(task.projectId).filter { it.taskId != task.taskId }.toMutableList()

            // Determine insertion index
            val insertIndex = run {
                if (task.factDate != null) {
                    // For completed tasks, place before the first completed task in the same column
                    val insertIndex = otherTasks.indexOfFirst { it.factDate != null && it.projectStatusId == task.projectColumnId }
                    // Example: five other tasks, and the first completed one in the column is at
                    // index 3, so the insert index is 3; with none, it is 5 and the task is
                    // appended.
                    if (insertIndex == -1) otherTasks.size else insertIndex
                } else 0
            }

            otherTasks.add(insertIndex, task.toTaskEntity())
            otherTasks
        }

        // Build new sort order positions
        val sortedPositions = tasks.mapIndexed { index, task ->
            TaskPosition(index, task.taskId, task.projectId)
        }

        // Persist changes
        dao.updateTask(task.toTaskEntity())
        // Every task in the project gets a new index from 0 to n-1 in list order, not only the
        // moved one.
        dao.updateTaskPositions(sortedPositions)
    }
}
