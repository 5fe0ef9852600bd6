package usecases

/** Marks a task deleted in the local database, with its files and checklist. */
interface ProjectListRepository {
    suspend fun markTaskDeleted(taskId: String)
}
