/*
 * Builds the grouped task list held in viewModel.mutableMembers. invoke picks a task flow from the
 * filter and the user's status. It turns projects into an index and tasks into TaskDetailsItems,
 * combines the latest of both, and hands the pair to GroupedTaskMapper for a per-project layout.
 * Each raw task list is also copied into viewModel.pendingTasks first. invoke suspends until
 * collection ends.
 */
package ui.viewmodels

import app.ui.items.TaskDetailsItem
import app.ui.items.TasksHeaderItem
import app.ui.navigation.toTaskDetailsItem
import app.util.AppUtils
import app.views.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import ru.cylara.core.domain.model.ProjectDataDTO
import app.project.model.ProjectFullInfoTaskDto
import ru.cylara.models.TasksFilter
import java.util.concurrent.TimeUnit

/**
 * fromChart matters only under FROM_CHART, and days sets both the chart range and the due-date
 * window.
 */
class TasksFlowSync(
    private val viewModel: DashboardDetailsViewModel,
    private val filter: TasksFilter,
    private val fromChart: Boolean,
    private val days: Long
) {

    /**
     * Re-emits each project list as a map from AppUtils.indexByKey, which later steps look up by
     * task.projectId.
     */
    class ProjectMapMapper(
        private val source: Flow<List<ProjectDataDTO>>
    ) : Flow<HashMap<String, ProjectDataDTO>> {
        override suspend fun collect(collector: FlowCollector<HashMap<String, ProjectDataDTO>>) {
            source.collect { projects ->
                collector.emit(AppUtils.indexByKey(projects))
            }
        }
    }

    class TaskDueDateMapper(
        private val source: Flow<List<ProjectFullInfoTaskDto>>,
        private val filter: TasksFilter,
        private val days: Long
    ) : Flow<List<TaskDetailsItem>> {
        override suspend fun collect(collector: FlowCollector<List<TaskDetailsItem>>) {
            source.collect { tasks ->
                val dueDates = tasks.map { task ->
                    val time = if (filter == TasksFilter.TODAY || days == -1L) {
                        null
                    } else {
                        TimeUnit.DAYS.toMillis(days)
                    }
                    task.toTaskDetailsItem(time)
                }
                collector.emit(dueDates)
            }
        }
    }

    /**
     * Lays out each group as a TasksHeaderItem with the project name, then undated tasks ordered
     * by TaskOrderComparator3, then dated ones ordered by TaskOrderComparator4.
     */
    class GroupedTaskMapper(
        private val source: Flow<Pair<HashMap<String, ProjectDataDTO>, List<TaskDetailsItem>>>,
        private val viewModel: DashboardDetailsViewModel
    ) : Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            source.collect { (projectsIndex, taskDetailsItems) ->
                val members = arrayListOf<ListItem>()
                if (taskDetailsItems.isNotEmpty()) {
                    // mutableMapOf keeps insertion order, so groups follow the order in which each
                    // projectId first appears.
                    taskDetailsItems.groupByTo(mutableMapOf()) {
                        it.task.projectId
                    }.forEach { (projectId, tasks) ->
                        val project = projectsIndex[projectId] as ProjectDataDTO
                        members.add(TasksHeaderItem(projectId, project.name))
                        val tasksWithDueDate = tasks.filter { it.dueDate != null }
                        val tasksWithoutDueDate = tasks.filter { it.dueDate == null }
                        members.addAll(
                            tasksWithoutDueDate.sortedWith(
                                TaskOrderComparator3()
                            )
                        )
                        members.addAll(
                            tasksWithDueDate.sortedWith(
                                TaskOrderComparator4()
                            )
                        )
                    }
                }
                collector.emit(members)
            }
        }
    }

    suspend operator fun invoke() {
        // Without a status nothing is collected and mutableMembers keeps its value.
        val profile = viewModel.userRepository.fetchStatus() ?: return

        val projectsFlow = viewModel.projectRepository.observeProjects()
        val projectsIndexFlow = ProjectMapMapper(projectsFlow)

        // Filters other than FROM_CHART use taskRepository with the user's first weekday;
        // FROM_CHART uses chart tasks for days, flagged ones when fromChart is set.
        val tasksFlow = if (filter != TasksFilter.FROM_CHART) {
            viewModel.taskRepository.fetchTasks(filter, profile.userId, profile.uiFirstWeekDay)
        } else {
            if (fromChart) {
                viewModel.chartRepository.chartTasksFlagged(profile.userId, days)
            } else {
                viewModel.chartRepository.chartTasks(profile.userId, days)
            }
        }

        // The clear and addAll run together on the main dispatcher, so pendingTasks holds the
        // latest unmapped list before its items are built.
        val trackedTasksFlow = tasksFlow.onEach { list ->
            withContext(Dispatchers.Main.immediate) {
                viewModel.pendingTasks.clear()
                viewModel.pendingTasks.addAll(list)
            }
        }
        val taskItemsFlow = TaskDueDateMapper(trackedTasksFlow, filter, days)

        // Only tasks whose project is present in the index are kept
        return combine(projectsIndexFlow, taskItemsFlow) { indexedProjects, taskDetailsItems ->
            Pair(
                indexedProjects,
                taskDetailsItems.filter { indexedProjects.keys.contains(it.task.projectId) }
            )
        }.let {
            // flowOn moves the combining and mapping onto Dispatchers.Default while the assignment
            // below stays in the caller's context, and distinctUntilChanged skips a list equal to
            // the previous one.
            GroupedTaskMapper(it, viewModel)
        }.flowOn(Dispatchers.Default).distinctUntilChanged().collect {
            viewModel.mutableMembers.value = it
        }
    }
}
