package app.db.flow

import app.util.toTaskEntity
import data.model.ProjectTaskDTO

/**
 * UpdateTaskDataJob - Updates task information in the local database.
 *
 * This job converts a ProjectTaskDTO to a database entity and persists it
 * to the local data store.
 *
 * @param tasksDb Database implementation for task operations
 * @param task The ProjectTaskDTO containing updated task data
 */
class UpdateTaskDataJob(
    private val tasksDb: TasksDatabaseImpl,
    private val task: ProjectTaskDTO,
) {
    suspend fun execute() {
        // The entity is built from the whole DTO, so the DAO receives every field of the task, not
        // only the changed ones.
        tasksDb.dao.updateTask(task.toTaskEntity())
    }
}
