/*
 * Inserts a new task and renumbers its project's task order so the new task comes first. The class
 * is a suspend function that ignores its scope argument and makes two DAO writes in sequence.
 */
package app.db.flow

import app.model.TaskEntity
import app.model.TaskPosition

import data.model.ProjectTaskDTO
import kotlinx.coroutines.CoroutineScope

class InsertNewTaskSuspend(
    private val database: TasksDatabaseImpl,
    private val task: ProjectTaskDTO
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val oldTaskEntities: MutableList<TaskEntity> = database.dao.getTasksByProject(task.projectId).toMutableList()
        oldTaskEntities.add(0, task.toTaskEntity())

        // The new task takes position 0, the existing ones move down by one.
        val taskPositions: List<TaskPosition> = oldTaskEntities.mapIndexed { index, entity -> TaskPosition(sortOrder = index, taskId = entity.taskId, projectId = entity.projectId) }

        val newTaskEntity: TaskEntity = task.toTaskEntity()

        // The task row is inserted before the positions are written, so by the time positions are
        // updated the new task's id already refers to a stored row.
        database.dao.insertTask(newTaskEntity)
        database.dao.updateTaskPositions(taskPositions = taskPositions)
    }
}
