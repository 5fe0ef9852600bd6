/*
 * Writes the project id with teamId wrapped in a list, then, unless teamId is the project
 * account's ownerId, runs four EntryDao updates and posts each affected entry as a before/after
 * pair through changeNotifier.
 */
package usecases.impl

import app.project.model.ProjectTaskIdsDto
import app.util.ComparisonUtils
import datasource.CommentRemoteSource
import repository.AccountRepository
import repository.EntryDao
import repository.FolderItemRepository
import usecases.DeleteUsersUseCase

class DeleteUsersUseCaseImpl(
    private val projectRepository: FolderItemRepository,
    private val userRepository: AccountRepository,
    private val taskRepository: EntryDao,
    private val changeNotifier: CommentRemoteSource,
) : DeleteUsersUseCase {

    override suspend fun deleteUsersFromTeam(teamId: Int, projectId: String) {
        projectRepository.writeItem(ProjectTaskIdsDto(projectId, ComparisonUtils.wrapInList(teamId)))
        val account = userRepository.fetchAccount(projectId)
        // When the user is the project's owner, no task updates or notifications follow.
        if (account.ownerId == teamId) return

        // Read before the updates below, so each posted pair starts from the entry as it was
        // before teamId is cleared.
        val allItems = taskRepository.getProjectTasks(teamId, projectId)
        val modifiedTasks = taskRepository.updateNamed(teamId, projectId)
        // Hands entries in this project from teamId over to the owner, passing both ids.
        taskRepository.updateRange(projectId, teamId, account.ownerId)
        taskRepository.clearAssignee(teamId, projectId)
        allItems.forEach { item ->
            changeNotifier.postComment(item, item.copy(teamId = 0))
        }
        // Each entry returned by updateNamed is reported with its ownerId replaced by the account
        // owner.
        modifiedTasks.forEach { task ->
            changeNotifier.postComment(task, task.copy(ownerId = account.ownerId))
        }
    }
}
