/*
 * Deletes a project: its tasks and column ids are read first, then the project is removed. Next
 * the column ids go to replaceAll and each task id to insertNamed. markDeletedByIdWithContext only
 * forwards to changeProjectNameById.
 */
package usecases.impl

import repository.EntryDao
import repository.FolderItemRepository
import usecases.DeadlineRepository

internal class DeleteProjectUseCaseImpl(
    private val projectDao: FolderItemRepository,
    private val taskRepository: EntryDao
) : DeadlineRepository {
    override suspend fun deleteProject(id: String) {
        // Both lookups finish before removeProjectById runs.
        val tasks = taskRepository.getTasksByProjectId(id)
        val projectColumns = taskRepository.getAllProjectColumns(id)
        projectDao.removeProjectById(id)
        taskRepository.replaceAll(projectColumns.map { it.columnId })
        for (task in tasks)
            taskRepository.insertNamed(task.taskId)
    }

    override suspend fun markDeletedByIdWithContext(id: String) {
        projectDao.changeProjectNameById(id)
    }
}
