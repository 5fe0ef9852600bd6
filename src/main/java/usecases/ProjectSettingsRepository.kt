package usecases

/** Deletes a task's file or link from the local database. */
interface ProjectSettingsRepository {
    suspend fun delete(projectId: String)

    suspend fun deleteFile(fileId: String) = delete(fileId)
}
