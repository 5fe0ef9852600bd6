package app.db.flow

import app.util.toTaskDto
import data.model.ProjectTaskDTO

/**
 * GetDeletedAppTasksJob - Retrieves all deleted tasks from the database.
 *
 * This job fetches all deleted tasks from the database and converts
 * them to ProjectTaskDTO format. Every converted task is expected to be non-null.
 *
 * @param tasksDb Database implementation for task operations
 * @return ArrayList of ProjectTaskDTO objects that have been deleted
 */
class GetDeletedAppTasksJob(
    private val tasksDb: TasksDatabaseImpl
) {
    suspend fun execute(): ArrayList<ProjectTaskDTO> {
        val tasks = tasksDb.dao.getDeletedTasks()
        // With !!, a single null conversion throws NullPointerException, so the caller gets no
        // list at all rather than a partial one.
        return tasks.mapTo(ArrayList()) { it.toTaskDto()!! }
    }
}
