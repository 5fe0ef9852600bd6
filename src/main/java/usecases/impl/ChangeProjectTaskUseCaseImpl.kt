/*
 * Forwards project-task use-case calls to an EntryDao. After either task write it asks the
 * NotificationRepository to refresh, always in that order within the one call.
 */
package usecases.impl

import data.model.ProjectTaskDTO
import data.model.TaskOrder
import repository.EntryDao
import usecases.ChangeProjectTaskUseCase
import usecases.NotificationRepository

class ChangeProjectTaskUseCaseImpl(
    private val repository: EntryDao,
    private val refresher: NotificationRepository
) : ChangeProjectTaskUseCase {
    override suspend fun reorderTasks(data: List<TaskOrder>) {
        repository.insertEntries(data)
    }

    override suspend fun findPosition(query: String): Int {
        return repository.countEntries(query)
    }

    override suspend fun loadTitle(query: String): String {
        // Throws NullPointerException when getLabel returns null, so callers must only ask for
        // labels that exist.
        return repository.getLabel(query)!!
    }

    override suspend fun checkPosition(position: Int?, query: String): Boolean {
        // A null position returns false without querying the repository.
        return if (position == null) {
            false
        } else {
            repository.hasEntry(position, query)
        }
    }

    override suspend fun updateProjectTask(task: ProjectTaskDTO) {
        repository.updateEntity(task)
        // Runs only after updateEntity returns; if the write throws, no refresh happens.
        refresher.refresh()
    }

    override suspend fun updateTaskWithSortOrder(task: ProjectTaskDTO) {
        repository.saveEntity(task)
        refresher.refresh()
    }
}
