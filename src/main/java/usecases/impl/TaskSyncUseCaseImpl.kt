/*
 * Syncs one user's tasks for a query. It fetches account details and reads the folder item. Unless
 * the account id is already among its items, it moves the sorted entries to userId and posts a
 * before/after comment pair for each task and id mapping.
 */
package usecases.impl

import datasource.CommentRemoteSource
import repository.AccountRepository
import repository.EntryDao
import repository.FolderItemRepository
import usecases.TodoRepository

class TaskSyncUseCaseImpl(
    private val taskRepository: FolderItemRepository,
    private val projectRepository: AccountRepository,
    private val sortRepository: EntryDao,
    private val tagObserver: CommentRemoteSource
) : TodoRepository {

    override suspend fun syncTasks(userId: Int, query: String) {
        val projectDetails = projectRepository.fetchAccount(query)

        taskRepository.readItem(userId, query)

        // Запись с таким id уже есть в списке — синхронизировать нечего
        if (projectDetails.items.any { it.id == projectDetails.id }) {
            return
        }

        // Both lists are read before resetEntries and moveEntries, so they hold the entries as
        // they were before those writes.
        val updatedTasks = sortRepository.getSortedTasks(projectDetails.id, query)
        val idMappings = sortRepository.getSortedIds(projectDetails.id, query)

        sortRepository.resetEntries(projectDetails.id, query)
        sortRepository.moveEntries(query, projectDetails.id, userId)

        updatedTasks.forEach { task ->
            tagObserver.postComment(task, task.copy(sortOrder = 0))
        }

        idMappings.forEach { mapping ->
            tagObserver.postComment(mapping, mapping.copy(projectId = userId))
        }
    }
}
