/*
 * Marks a task deleted after checking, from the user, project and task lookups, that the current
 * user owns the project or the task.
 */
package interactors

import app.files.StatusRepository
import datasource.CommentRemoteSource
import repositories.CalendarRepository
import repositories.ProjectDataSource
import repositories.ProjectListRepository

class DeleteTaskInteractorImpl(
    private val taskRepository: ProjectListRepository,
    private val projectCache: ProjectDataSource,
    private val userCache: StatusRepository,
    private val localProjectDataSource: CalendarRepository,
    private val commentClean: CommentRemoteSource
) : DeleteTaskInteractor {

    override suspend fun markTaskDeleted(taskId: String, projectId: String): Boolean {
        val user = userCache.fetchStatus()
        val project = projectCache.getProject(projectId)
        val task = localProjectDataSource.getTask(taskId)
        // Only the owner of the project or of the task may delete it
        return if (!(project == null || task == null) && (user?.userId == project.ownerId || user?.userId == task.ownerId)) {
            // Comments are cleaned up before the task is marked deleted.
            commentClean.cleanup(taskId)
            taskRepository.markDeleted(taskId)
            return true
        } else false
    }
}
