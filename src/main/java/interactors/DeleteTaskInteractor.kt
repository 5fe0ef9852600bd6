/*
 * Declares marking a task deleted, returning whether it happened.
 */
package interactors

interface DeleteTaskInteractor {
    suspend fun markTaskDeleted(taskId: String, projectId: String): Boolean
}
