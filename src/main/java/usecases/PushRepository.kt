package usecases

import app.ui2.StatusMessage

/**
 * Copy project: the server copies a project; the payload is the new project's id.
 */
interface PushRepository {
    suspend fun execute(projectID: String): StatusMessage<String?>
    suspend fun copyProject(projectId: String): StatusMessage<String?> = execute(projectId)
}
