package ui.viewmodels

import app.util2.CommonUtils
import core.domain.model.ProjectDataDTO
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import temporal.SortOrderMapper
import time.QueryBuilder
import time.SortDirection
import ui.items.ProjectHeaderItem
import ui.mappers.toDashboardItem

internal suspend fun DashboardViewModel.init() {
    val now = QueryBuilder.create()
    val user = userInfo.await()
    val sortDirection = SortDirection.of(user.uiFirstWeekDay)

    val builtQuery = now
        .sortBy(SortOrderMapper.map(sortDirection))
    val query = builtQuery
        .withDeadline(builtQuery.dateTime.plusDays(6L))

    // distinctUntilChanged skips recomputing when the project map and filtered tasks repeat.
    projectRepository
        .getAll()
        .map { projects -> CommonUtils.toProjectMap(projects) }
        .combine(
            flow = taskRepository.getTasks(user.id),
            // Only tasks that belong to a known project are shown
            transform = { projects, tasks ->
                projects to tasks.filter { task -> projects.keys.contains(task.projectId) }
            }
        )
        .map { (projects, tasks) -> projects to tasks }
        .flowOn(Dispatchers.Default)
        .distinctUntilChanged()
        .collect { (projects, tasks) ->
            mutableWeekTaskCount.value = CommonUtils.filterTasksInPeriod(
                tasks,
                CommonUtils.startOfDay(builtQuery.toEpochSecond() * 1000),
                CommonUtils.endOfDay(query.toEpochSecond() * 1000)
            ).size
            mutableOpenTaskCount.value = CommonUtils.filterOpenTasks(tasks).size

            // This is the current time, not start of day, so tasks planned earlier today count as
            // overdue.
            val today = CommonUtils.toMillis(Calendar.getInstance().time)
            mutableTaskCount.value = tasks
                .filter { task ->
                    val planDate = task.planDate
                    // Tasks without a planDate are never counted.
                    planDate != null && planDate < today && task.factDate == null
                }
                .size

            // Tasks grouped by project, each group headed by the project's name
            val items = ArrayList<Any>()
            val taskItems = CommonUtils.filterDashboardTasks(tasks).map { task -> task.toDashboardItem() }
            if (taskItems.isNotEmpty()) {
                for ((projectId, projectTasks) in taskItems.groupBy { item -> item.projectId }) {
                    // Relies on tasks having been limited to known project ids in combine.
                    val projectName = (projects[projectId] as ProjectDataDTO).name
                    items.add(ProjectHeaderItem(projectId, projectName))
                    items.addAll(projectTasks.sortedWith(TaskItemComparator()))
                }
            }
            mutableDashboardItems.value = items
        }
}
