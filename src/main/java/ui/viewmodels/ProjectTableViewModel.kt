package ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskTableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mappers.toModel
import data.model.TaskOrder

/**
 * Reduces each event from the events channel into a new TableState, starting from the current
 * state.value; repository writes run in viewModelScope without blocking the reducer.
 */
class ProjectTableViewModel : ViewModel() {

    private val showCompletedItem by lazy { ShowCompletedTasksItem(0) }

    /**
     * Re-emits whenever tasks, project or labels change; the result is posted back as TasksLoaded,
     * so state is only changed by the reducer.
     */
    private fun observeTasksByProjectId(projectId: String, query: String) {
        viewModelScope.launch {
            // Read once per observation; the access check below keeps using this id.
            val userId = boardRepository.getUserInfo().userId

            combine(
                calendarRepository.getTasks(projectId, query),
                projectRepository.observeProject(projectId),
                labelRepository.getLabels(),
            ) { loadedTasks, project, labels ->
                Triple(loadedTasks, project, labels)
            }.onEach { (loadedTasks, _, _) ->
                tasks.clear()
                // Cached so SelectTask can find a task by id without waiting for a flow.
                tasks.addAll(loadedTasks)
            }.map { (loadedTasks, project, labels) ->
                if (project != null && project.status != "deleted") {
                    // Only the owner or a member of the project gets the items
                    if (project.ownerId != userId && !project.members.map { it.id }.contains(userId)) {
                        // Null items for a user who is neither owner nor member, as for a missing
                        // or deleted project.
                        null
                    } else if (!project.showCompleted && !showCompleted) {
                        // Completed tasks are hidden only when both the project setting and the
                        // local flag are off.
                        buildItems(loadedTasks, labels, sectionStates, false, query.isNotEmpty(), userId)
                    } else {
                        buildItems(loadedTasks, labels, sectionStates, true, query.isNotEmpty(), userId)
                    }
                } else {
                    null
                }
            }.distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect {
                    events.trySend(Event.TasksLoaded(it))
                }
        }
    }

    /**
     * receiveAsFlow hands each event to a single collector, so events are reduced one at a time.
     */
    private val stateUpdates: Flow<TableState> = events.receiveAsFlow().map { event ->
        val produced: TableState = state.value

        when (event) {
            is Event.ObserveTasks -> {
                observeTasksByProjectId(event.projectId, event.query)
                produced
            }
            is Event.TasksLoaded -> produced.copy(items = event.tasks)
            is Event.ChangeAssignee -> {
                val task = selectedTask
                if (task != null) {
                    // -1 stands for "no assignee"
                    val assigneeId = if (event.assigneeId == -1) null else event.assigneeId
                    viewModelScope.launch {
                        calendarRepository.updateAssignee(task, assigneeId)
                    }
                }
                produced
            }
            is Event.UpdateOrder -> {
                val selectedId = event.selectedId
                val afterId = event.afterId
                val above = event.above
                val sectionId = event.sectionId
                viewModelScope.launch {
                    calendarRepository.updateOrder(selectedId, afterId, above, sectionId)
                }
                produced
            }
            is Event.CompleteTask -> {
                val taskId = event.taskId
                val completed = event.completed
                val notify = event.notify
                viewModelScope.launch {
                    calendarRepository.setTaskCompleted(taskId, completed, notify)
                }
                produced
            }
            is Event.SelectTask -> {
                // No matching id gives null, and OpenTask then does nothing.
                val task = tasks.firstOrNull { it.id == event.itemId }?.toModel()
                selectedTask = task
                // Navigation runs as its own event, so this branch returns the unchanged state
                // right away.
                events.trySend(Event.OpenTask(task))
                produced
            }
            is Event.OpenTask -> {
                val task = event.task
                if (task != null) {
                    navigation.trySend { navigator -> navigator.openTask(task) }
                }
                produced
            }
            is Event.ShowDialog -> produced.copy(isDialogVisible = event.visible)
            is Event.SetDialog -> produced.copy(dialog = event.dialog)
            is Event.ChangeSort -> {
                settings.setSortType(event.sortType.name)
                produced.copy(sort = Pair(event.sortType, event.ascending))
            }
            is Event.ChangeCompactMode -> {
                settings.setCompactMode(event.enabled)
                // The setting is written first, so UpdateTableSettings reads the new value.
                events.trySend(Event.UpdateTableSettings)
                produced
            }
            is Event.ChangeFirstColumn -> {
                settings.setFirstColumn(event.column.name)
                events.trySend(Event.UpdateTableSettings)
                produced
            }
            is Event.ChangeSecondColumn -> {
                settings.setSecondColumn(event.column.name)
                events.trySend(Event.UpdateTableSettings)
                produced
            }
            is Event.ItemsMoved -> {
                val items = event.items
                if (items.isNotEmpty()) {
                    // Indexes count task rows only; for [task A, show-completed row, task B], A
                    // gets 0 and B gets 1.
                    val orders = items.filterIsInstance<TaskTableItem>().mapIndexed { index, item ->
                        TaskOrder(index, item.id, item.parentId)
                    }
                    val movedItemId = event.movedItemId
                    val sectionId = items.filterIsInstance<TaskTableItem>()
                        .firstOrNull { it.id == movedItemId }
                        ?.sectionId
                    // Nothing is saved unless the moved item is a task in the list with a section.
                    if (movedItemId != null && sectionId != null) {
                        viewModelScope.launch {
                            calendarRepository.saveOrder(movedItemId, sectionId, orders)
                        }
                    }
                }
                produced
            }
            is Event.ShowCompleted -> {
                showCompleted = true
                // Items stay null until the next TasksLoaded, which reads the new flag.
                produced.copy(items = null)
            }
            is Event.ToggleSection -> {
                sectionStates[event.sectionId] = event.expanded
                // Observes again so the items are rebuilt with the new section states.
                observeTasksByProjectId(projectId, query)
                produced.copy(items = null)
            }
            is Event.UpdateTableSettings -> {
                val compactMode = settings.isCompactMode()
                val firstColumn = getFirstColumn()
                val secondColumn = getSecondColumn()
                produced.copy(tableSettings = Triple(compactMode, firstColumn, secondColumn))
            }
            is Event.StopObserving -> {
                observeJob?.cancel()
                produced
            }
            is Event.Close -> produced.copy(isDialogVisible = false, dialog = null)
            is Event.Refresh -> {
                events.trySend(Event.SetRefreshing(true))
                viewModelScope.launch {
                    calendarRepository.sync()
                }
                // Sent right after sync is launched, without waiting for it to finish.
                refreshEvents.trySend(Unit)
                produced
            }
            is Event.SetRefreshing -> produced.copy(isRefreshing = event.refreshing)
            is Event.OpenDialog -> {
                val projectId = event.projectId
                val label = event.label
                viewModelScope.launch {
                    calendarRepository.createTask(projectId, label)
                }
                produced
            }
            is Event.StartSearch -> {
                // Remember the section states and expand every section while searching
                savedSectionStates = sectionStates.toMutableMap()
                sectionStates = sectionIds.associateWith { true }.toMutableMap()
                observeTasksByProjectId(projectId, query)
                produced.copy(isSearchMode = true)
            }
            is Event.StopSearch -> {
                sectionStates = savedSectionStates.toMutableMap()
                // "" is passed directly, so clearing query afterwards does not affect this call.
                observeTasksByProjectId(projectId, "")
                query = ""
                produced.copy(isSearchMode = false)
            }
            is Event.Reload -> {
                events.trySend(Event.ObserveTasks(projectId, query))
                produced.copy(scrollTarget = event.scrollTarget)
            }
        }
    }
}
