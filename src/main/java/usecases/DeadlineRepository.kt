package usecases

/**
 * Delete project: marks the project removed and its columns and tasks deleted in the local data.
 */
interface DeadlineRepository {
    suspend fun deleteProject(projectId: String)

    suspend fun markDeletedByIdWithContext(id: String)

    suspend fun removeProject(projectId: String) = deleteProject(projectId)
}
