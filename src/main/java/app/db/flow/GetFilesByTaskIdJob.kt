package app.db.flow

import app.ui.navigation.toFileDto

/**
 * GetFilesByTaskIdJob - Fetches all files associated with a specific task.
 *
 * This job queries the database for file records linked to a particular task
 * (identified by taskId) and converts them to DTOs for use in the application.
 *
 * @param tasksDb Database implementation for file operations
 * @param taskId Identifier of the task to find associated files for
 */
class GetFilesByTaskIdJob(
    private val tasksDb: TasksDatabaseImpl,
    private val taskId: String,
) {
    /**
     * A task without files gives an empty list, since the DAO result is mapped directly.
     */
    suspend fun execute() =
        tasksDb.dao.getFilesForTask(taskId).map { it.toFileDto() }
}
