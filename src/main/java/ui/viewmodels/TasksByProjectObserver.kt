/*
 * Builds a project board, a map from each of the project's columns to its filtered tasks, by
 * combining the task, project-detail and column flows, then sends each distinct board to the view
 * model's action channel. Each combined emission first resets the view model's projects and
 * columns lists on the main thread; buildBoard then refills columns while it fills the map. The
 * board is null when the project is absent, deleted or not shared with the current user. Before
 * each board is sent, the saved column preference is moved to the first column if its column is
 * gone.
 */
package ui.viewmodels

import app.project.model.ProjectFullInfoTaskDto
import app.project.model.ProjectSummary
import app.ui.items.TaskDetailsItem
import app.ui.navigation.toDetailsItem
import data.model.ProjectColumnDTO as ColumnDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class TasksByProjectObserver(
    private val viewModel: ProjectBoardViewModel,
    private val projectId: String,
    private val filter: String,
    private val archived: Boolean
) {
    suspend fun observe() {
        // The user id is read once here, so every board built by this observer checks membership
        // against that same user.
        val userId = viewModel.usersUseCase.currentUser().userId
        val tasksFlow = viewModel.projectsTasksUseCase.tasks(projectId, filter)
        val projectFlow = viewModel.projectDetailsUseCase.project(projectId)
        // combine waits until all three flows have emitted once, then emits again whenever any of
        // them changes.
        val boardFlow = combine(
            tasksFlow,
            projectFlow,
            viewModel.projectColumnsUseCase.columns()
        ) { tasks, details, columns ->
            Triple(tasks, details, columns)
        }
            .onEach {
                // This runs before the map stage for the same emission, so columns is empty when
                // buildBoard starts adding to it.
                withContext(Dispatchers.Main.immediate) {
                    viewModel.projects.clear()
                    viewModel.columns.clear()
                    viewModel.projects.addAll(it.first)
                }
            }
            .map { (tasks, projectData, columns) ->
                buildBoard(userId, tasks, projectData, columns)
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

        // flowOn moves only the upstream stages to IO, so this collect runs in the caller's
        // context; distinctUntilChanged keeps an equal board from being sent twice in a row.
        boardFlow.collect {
            // The saved column is not on the board any more: fall back to the first column.
            val taskIncludesUserTasks = it != null
                    && it.keys.none { column -> column.projectColumnId == viewModel.appPrefs.columnId }
            // The emptiness check keeps first() from throwing when the project has no columns.
            if (taskIncludesUserTasks && !it.isNullOrEmpty()) {
                // Columns were added in ascending sortIndex order, so the first key is the first
                // column shown.
                viewModel.appPrefs.columnId = it.keys.first().projectColumnId
            }
            // trySend does not suspend; if the channel cannot take the board, the result is
            // ignored and the board is dropped.
            viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.TasksLoaded(it))
        }
    }

    private suspend fun buildBoard(
        userId: Int,
        tasks: List<ProjectFullInfoTaskDto>,
        projectData: ProjectSummary?,
        columns: List<ColumnDto>
    ): Map<ColumnDto, List<TaskDetailsItem>>? {
        var tasksMap: Map<ColumnDto, List<TaskDetailsItem>>? = null
        if (projectData != null && projectData.status != "deleted") {
            // Only the owner or a member of the project gets a board.
            val match = projectData.ownerId == userId ||
                    projectData.users.map { user -> user.userId }.contains(userId)
            if (match) {
                val isArchivedProject = projectData.isArchived
                // The filter is read from current state and is not one of the combined flows, so a
                // filter change alone does not rebuild the board here.
                val filter = viewModel.stateFlow.value.filter
                // This branch handles a project that is not archived, opened by an observer whose
                // archived flag is false.
                if (!isArchivedProject && !archived) {
                    val filteredTasks = viewModel.tasksFilter.filterTasks(filter, tasks, userId)
                    val board = LinkedHashMap<ColumnDto, List<TaskDetailsItem>>()
                    tasksMap = board
                    val tasksList = filteredTasks.map { item -> item.toDetailsItem(null) }
                    columns.filter { column -> column.projectId == projectId }
                        .sortedWith(PositionComparator())
                        .forEach { column ->
                            viewModel.columns.add(column)
                            // Tasks with a due date go into no column: with A (column 1, no due
                            // date) and B (column 1, due date set), column 1 holds only A.
                            board[column] = tasksList.filter { task ->
                                task.projectColumnId == column.projectColumnId
                                        && task.dueDate == null
                            }
                        }
                    // Loading is switched on only when some task was held back for having a due
                    // date.
                    if (tasksList.any { task -> task.dueDate != null }) {
                        viewModel.actionChannel.trySend(
                            ProjectBoardViewModel.Action.SetLoading(
                                isLoading = true
                            )
                        )
                    }
                } else {
                    // This branch serves archived projects or an archived observer: dated tasks
                    // stay in their columns and loading is switched off.
                    val filteredTasks = viewModel.tasksFilter.filterTasks(filter, tasks, userId)
                    val board = LinkedHashMap<ColumnDto, List<TaskDetailsItem>>()
                    tasksMap = board
                    // Sorting before bucketing puts each column's tasks in ascending sortOrder,
                    // because filter keeps list order.
                    val tasksList = filteredTasks
                        .map { item -> item.toDetailsItem(null) }
                        .sortedWith(TaskIndexComparator())
                    // Columns of other projects are skipped, so the board holds only this
                    // project's columns.
                    columns.filter { column -> column.projectId == projectId }
                        .sortedWith(FilterPositionComparator())
                        .forEach { column ->
                            viewModel.columns.add(column)
                            board[column] =
                                tasksList.filter { it.projectColumnId == column.projectColumnId }
                        }
                    viewModel.actionChannel.trySend(
                        ProjectBoardViewModel.Action.SetLoading(
                            isLoading = false
                        )
                    )
                }
            }
        }
        return tasksMap
    }

    /**
     * Sorts columns by ascending sortIndex; sortedWith is stable, so tied columns keep their input
     * order in the LinkedHashMap.
     */
    private class PositionComparator : Comparator<ColumnDto> {
        override fun compare(o1: ColumnDto, o2: ColumnDto): Int {
            return compareValues(o1.sortIndex, o2.sortIndex)
        }
    }

    /**
     * Sorts tasks by ascending task.sortOrder.
     */
    private class TaskIndexComparator : Comparator<TaskDetailsItem> {
        override fun compare(o1: TaskDetailsItem, o2: TaskDetailsItem): Int {
            return compareValues(o1.task.sortOrder, o2.task.sortOrder)
        }
    }

    /**
     * Uses the same ascending sortIndex order as PositionComparator, for the archived branch.
     */
    private class FilterPositionComparator : Comparator<ColumnDto> {
        override fun compare(o1: ColumnDto, o2: ColumnDto): Int {
            return compareValues(o1.sortIndex, o2.sortIndex)
        }
    }
}
