/*
 * Builds widget rows: when not authorized it returns a single NotAuthorizedItem, otherwise it
 * reads the session user's tasks from the first emission of a flow and renders them grouped by
 * project. Both public methods share buildWidgetItems and differ only in which flow they read and
 * whether items are converted to ProjectTaskDTO.
 */
package usecases.impl

import app.ui.SharedHelpers
import app.ui.navigation.toProjectTaskDto
import data.model.ProjectTaskDTO
import kotlinx.coroutines.flow.first
import domain.FileRepository
import repository.EntryDao
import repository.FolderItemRepository
import repository.SessionRepository
import app.preferences.AppPreferences
import widget.NotAuthorizedItem
import widget.ProjectHeader
import widget.WidgetItem

class GetTasksForWidgetUseCaseImpl(
    private val repository: AppPreferences,
    private val taskRepository: SessionRepository,
    private val statsRepository: FolderItemRepository,
    private val itemRepository: EntryDao,
) : FileRepository {

    override suspend fun getExpiredItems(): List<WidgetItem> {
        if (!repository.isAuthorized) {
            return listOf(NotAuthorizedItem)
        }

        val userId = taskRepository.loadSession()!!.userId
        // first() suspends until the flow emits and takes only that one snapshot.
        val tasks = itemRepository.getCountDao(userId).first()
        return buildWidgetItems(tasks)
    }

    override suspend fun getTodayItems(): List<WidgetItem> {
        if (!repository.isAuthorized) {
            return listOf(NotAuthorizedItem)
        }

        val userId = taskRepository.loadSession()!!.userId
        val tasks = itemRepository.getBlockDao(userId).first().map { it.toProjectTaskDto() }
        return buildWidgetItems(tasks)
    }

    private suspend fun buildWidgetItems(tasks: List<ProjectTaskDTO>): List<WidgetItem> {
        // groupBy keeps projects in order of first appearance, and createFolder runs once per
        // distinct projectId.
        val groups = tasks.groupBy { it.projectId }.map { (projectId, tasks) ->
            statsRepository.createFolder(projectId) to tasks
        }

        return groups.flatMap { (project, tasks) ->
            buildList {
                // A null project drops its whole group, header and tasks. Example: A(p1), B(p2),
                // C(p1) gives Header p1, A, C, Header p2, B, where only C and B get a background
                // as the last task in their group.
                project?.let {
                    add(ProjectHeader(it.name))
                    addAll(tasks.mapIndexed { index, task ->
                        SharedHelpers.toTaskModel(
                            task,
                            withBackground = index == tasks.size - 1
                        )
                    })
                }
            }
        }.toList()
    }
}
