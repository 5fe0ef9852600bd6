/*
 * Builds the dashboard once the user is known. It works out the user's current week, then keeps
 * collecting projects joined with the user's tasks. On each distinct result it publishes the week,
 * open and overdue task counts and a task list grouped under project headers. The week bounds are
 * fixed when init starts and are not recomputed on later emissions.
 */
package ui.viewmodels

import app.util2.CommonUtils
import app.views.ListItem
import app.project.model.ProjectDto
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters
import ui.items.ProjectHeaderItem
import ui.mappers.toDashboardItem

internal suspend fun DashboardViewModel.init() {
    val now = ZonedDateTime.now()
    val user = userInfo.await()
    // DayOfWeek.of accepts only 1 (Monday) to 7 (Sunday) and throws for any other value.
    val sortDirection = DayOfWeek.of(user.uiFirstWeekDay)

    val builtQuery = now
        .with(TemporalAdjusters.previousOrSame(sortDirection))
    // The week runs six days past its start: with a Monday start and now on a Wednesday,
    // builtQuery is that Monday and query the following Sunday, both at the current time of day.
    val query = builtQuery
        .with(builtQuery.toLocalDateTime().plusDays(6L))

    projectRepository
        .getAll()
        .map { projects -> CommonUtils.toProjectMap(projects) }
        .combine(
            flow = taskRepository.getTasks(user.userId),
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

            val today = CommonUtils.toMillis(Calendar.getInstance().time)
            mutableTaskCount.value = tasks
                .filter { task ->
                    val planDate = task.planDate
                    // A task counts as overdue when it was planned before the current moment and
                    // has no factDate.
                    planDate != null && planDate < today && task.factDate == null
                }
                .size

            // Tasks grouped by project, each group headed by the project's name
            val items = ArrayList<ListItem>()
            val taskItems = CommonUtils.filterDashboardTasks(tasks).map { task -> task.toDashboardItem() }
            if (taskItems.isNotEmpty()) {
                // groupBy keeps projects in the order in which their first task appears.
                for ((projectId, projectTasks) in taskItems.groupBy { item -> item.projectId }) {
                    val projectName = (projects[projectId] as ProjectDto).name
                    items.add(ProjectHeaderItem(projectId, projectName))
                    items.addAll(projectTasks.sortedWith(SortKeyComparator()))
                }
            }
            mutableDashboardItems.value = items
        }
}
