package usecases

/**
 * Deletes the downloaded attachment files older than three days (the DI names it
 * DeleteOldFilesUseCase); the work runs in the background.
 */
interface ProjectRepository {
    fun execute()
}
