/*
 * Streams a project's tasks to the screen, keeping only items with no start date, no fact date and
 * no subtasks. Each list from the repository is first mirrored into viewModel.projects on the main
 * thread. It is then mapped and filtered through TasksFlow and FilteredTasksCollector,
 * deduplicated, and sent by TasksCollector as a SetTasks action. invoke suspends for as long as
 * the repository flow keeps emitting.
 */
package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import app.ui.mappers.hasSubtasks
import app.ui.mappers.toTaskDetailsItem

/**
 * Подписывается на задачи проекта и оставляет бессрочные.
 */
internal class ObserveTasksByProjectCoroutine(
    val viewModel: NoDeadlineTasksViewModel,
    val projectId: String
) {

    suspend operator fun invoke() {
        // onEach sits before the filter, so projects is refreshed on every emission, while
        // distinctUntilChanged stops an equal filtered list from being sent twice; flowOn moves
        // the mapping and filtering to Dispatchers.Default.
        TasksFlow(
            viewModel.taskRepository.observeTasks(projectId)
                .onEach { projects -> TasksUpdateCoroutine(viewModel).invoke(projects) }
        )
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collect(TasksCollector(viewModel))
    }

    private class TasksUpdateCoroutine(
        val viewModel: NoDeadlineTasksViewModel
    ) {

        suspend operator fun invoke(projects: List<ProjectFullInfoTaskDto>) {
            // Main.immediate keeps the clear-and-refill on the main thread and skips the dispatch
            // when the caller is already there.
            withContext(Dispatchers.Main.immediate) {
                viewModel.projects.clear()
                viewModel.projects.addAll(projects)
            }
        }
    }
    
    private class TasksCollector(
        val viewModel: NoDeadlineTasksViewModel
    ) : FlowCollector<List<TaskDetailsItem>> {
        
        override suspend fun emit(tasks: List<TaskDetailsItem>) {
            viewModel.actions.send(NoDeadlineTasksViewModel.Action.SetTasks(tasks))
        }
    }

    private class TasksFlow(
        val flow: Flow<List<ProjectFullInfoTaskDto>>
    ) : Flow<List<TaskDetailsItem>> {

        override suspend fun collect(collector: FlowCollector<List<TaskDetailsItem>>) {
            flow.collect(FilteredTasksCollector(collector))
        }
    }

    private class FilteredTasksCollector(
        val collector: FlowCollector<List<TaskDetailsItem>>
    ) : FlowCollector<List<ProjectFullInfoTaskDto>> {

        override suspend fun emit(dtos: List<ProjectFullInfoTaskDto>) {
            // Example: of three tasks, one with a startDate, one with subtasks and one with
            // neither date and no subtasks, only the last reaches the collector; an empty input
            // list emits an empty list.
            val filtered = dtos.map { dto -> dto.toTaskDetailsItem(userReactions = null) }
                .filter { item ->
                    item.startDate == null &&
                        item.factDate == null &&
                        !item.hasSubtasks()
                }
            collector.emit(filtered)
        }
    }
}
