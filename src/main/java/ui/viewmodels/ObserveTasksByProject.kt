/*
 * Streams a project's tasks joined with its details and sends each distinct result as a
 * TasksLoaded event. Every emission first refills projects with the raw tasks. It then yields null
 * when the user may not see the project, or else the filtered and converted list items;
 * distinctUntilChanged keeps equal results from being sent twice.
 */
package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.cylara.core.ui.model.RepeatType

suspend fun ProjectTrackerViewModel.observeTasksByProjectId(
    projectId: String,
    filter: String,
    showCompleted: Boolean
) {
    // Used both for the access check and by filterTasks.
    val userId = getUsersUseCase.getUser().userId
    getProjectsTasksUseCase.getProjectTasks(projectId, filter)
        .combine(
            getProjectDetailsUseCase.getProjectDetails(projectId)
        ) { items, projectDetails ->
            items to projectDetails
        }.onEach { (items, _) ->
            projects.clear()
            // This runs before the access check, so projects holds the raw tasks even when null is
            // emitted.
            projects.addAll(items)
        }
        .map { (items, projectDetails) ->
            // Nothing to show for a missing or deleted project, or for a user outside it
            if (projectDetails == null ||
                projectDetails.status == "deleted" ||
                projectDetails.ownerId != userId &&
                projectDetails.users.none { it.userId == userId }
            ) {
                return@map null
            }

            // True only when a visible project has no tasks.
            initialLoad = items.isEmpty()

            // Filtering uses the filter in stateFlow, while the filter argument only goes to
            // getProjectTasks.
            val result = items
                .let { taskFilterDelegate.filterTasks(stateFlow.value.filter, it, userId) }
                .map { it.convertToListItem(weekDays) }
                .filter { it.checklistSize != RepeatType.NEVER.typeId }
                .run {
                    // When some tasks have a fact date, keep the others and append the extra item
                    if (!projectDetails.isArchived && !showCompleted) {
                        val hasDelayedTasks = any { it.factDate != null }
                        if (hasDelayedTasks) {
                            filter { it.factDate == null } + lazyFilter.value
                        } else {
                            this
                        }
                    } else {
                        this
                    }
                }
            result
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .collect {
            syncRequests.trySend(ProjectTrackerViewModel.Event.TasksLoaded(it))
        }
}
