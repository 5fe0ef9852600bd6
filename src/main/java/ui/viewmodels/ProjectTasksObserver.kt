/*
 * Streams one project's tasks to the view model by merging the task, project and label flows. Each
 * time any of them changes, it refills the view model's mutable task list and builds the visible
 * items off the main thread. Each changed result is sent as a TasksLoaded action, which carries
 * null when the user may not see the project.
 */
package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ProjectTasksObserver(
    private val viewModel: ProjectTodoListViewModel,
    private val projectId: String,
    private val query: String,
    private val showCompleted: Boolean
) {
    /**
     * The user id is read once before collecting, so it stays fixed for the whole observation.
     */
    suspend fun observe() {
        val userId = viewModel.userInfoRepository.getUserInfo().userId
        // combine emits only after all three sources have emitted once, then again on every later
        // emission of any of them.
        combine(
            viewModel.calendarRepository.getTasks(projectId, query),
            viewModel.projectRepository.observeProject(projectId),
            viewModel.labelsSource.getLabels()
        ) { tasks, project, labels -> Triple(tasks, project, labels) }
            .onEach { (tasks, project, _) ->
                viewModel.tasks.clear()
                // Runs on Dispatchers.Default, because flowOn applies upstream. The list is
                // left empty when the project is hidden and null is emitted.
                if (project != null && project.status != "deleted" &&
                    (project.ownerId == userId || project.members.any { it.userId == userId })
                ) {
                    viewModel.tasks.addAll(tasks)
                }
            }
            .map { (tasks, project, labels) ->
                if (project == null || project.status == "deleted") {
                    null
                } else if (project.ownerId != userId && project.members.none { it.userId == userId }) {
                    // Only the owner or a member of the project may see its tasks
                    null
                } else {
                    // Completed tasks are always shown for shared projects, even when
                    // showCompleted is false, and empty sections are kept only while a search
                    // query is set.
                    viewModel.buildItems(
                        tasks = tasks,
                        labels = labels,
                        sectionState = viewModel.sectionState,
                        showCompleted = showCompleted || project.isShared,
                        showEmptySections = query.isNotEmpty(),
                        userId = userId
                    )
                }
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collect { viewModel.actions.tryEmit(ProjectTodoListViewModel.Action.TasksLoaded(it)) }
    }
}
