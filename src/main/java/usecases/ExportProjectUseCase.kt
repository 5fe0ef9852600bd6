package usecases

import app.ui2.StatusMessage

/**
 * Export project: the server mails the project to its owner.
 */
interface ExportProjectUseCase {
    suspend fun exportProjectToMail(folderId: String): StatusMessage<Unit>
    suspend fun export(projectId: String): StatusMessage<Unit> = exportProjectToMail(projectId)
}
