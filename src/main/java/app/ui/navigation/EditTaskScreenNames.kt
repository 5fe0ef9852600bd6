package app.ui.navigation

import android.view.View
import androidx.lifecycle.LiveData
import app.dates.toItemState
import app.dates.toLocalDateTimeOrNull
import app.tasks.ui.ItemState
import app.ui.items.ChecklistItem
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import mapper.toDomain
import org.threeten.bp.LocalDateTime
import ru.cylara.core.ui.views.TaskPlanDateView
import ru.cylara.core.ui.views.TaskStateView
import ru.cylara.databinding.FragmentProjectTaskBinding
import ru.cylara.databinding.IncludeEditTaskAppBarBinding
import ru.cylara.databinding.IncludeEditTaskChecklistBinding
import ru.cylara.databinding.IncludeEditTaskDescriptionBinding
import tasks.TaskDetails
import ui.viewmodels.EditTaskViewModel
import viewsupport.TaskLocation
import viewsupport.TaskPlanState

// The task editor's observers and listeners name the screen's views, the view model's members
// and the loaded task by these names.

/** The bar above the task: state box, name, sync progress. */
val FragmentProjectTaskBinding.toolbarLayout: IncludeEditTaskAppBarBinding
    get() = appBar

/** The state box and its animation, as the state animation names them. */
val FragmentProjectTaskBinding.taskStateLayout: IncludeEditTaskAppBarBinding
    get() = appBar

val IncludeEditTaskAppBarBinding.nameEdit
    get() = taskName

val IncludeEditTaskAppBarBinding.taskState: TaskStateView
    get() = stateView

val FragmentProjectTaskBinding.taskDescription: IncludeEditTaskDescriptionBinding
    get() = containerDescription

val IncludeEditTaskDescriptionBinding.secondary
    get() = descriptionText

val FragmentProjectTaskBinding.checklistContainer: IncludeEditTaskChecklistBinding
    get() = containerChecklist

val FragmentProjectTaskBinding.checklistSection: IncludeEditTaskChecklistBinding
    get() = containerChecklist

val IncludeEditTaskChecklistBinding.checklistList
    get() = checklist

/** The checklist, whose last row is the add row the keyboard must not cover. */
val IncludeEditTaskChecklistBinding.addButton: View
    get() = checklist

val FragmentProjectTaskBinding.checklistScroller
    get() = nestedScroll

/** The repeat type's title. */
val FragmentProjectTaskBinding.repeatTypeText
    get() = repeatSummary

fun TaskPlanDateView.setLocation(value: TaskLocation) { location = value }
fun TaskPlanDateView.setTomorrow(value: Boolean) { tomorrow = value }
fun TaskPlanDateView.setDateLabel(value: String?) { dateLabel = value }
fun TaskPlanDateView.setState(value: TaskPlanState) { state = value }

/** The row being typed into: a draft not yet saved. */
val ChecklistItem.isEditing: Boolean
    get() = expanded

val ChecklistItem.dto: ProjectTaskChecklistDTO
    get() = checklist!!

/** The task as stored, for the changes the screen makes. */
fun TaskDetails.toDto(): ProjectTaskDTO = toDomain()

/** The loaded task's state box: done once it has a fact date, else expired after its plan date. */
fun EditTaskViewModel.currentTaskState(): ItemState {
    val task = task.value ?: return ItemState.NORMAL
    return if (task.factDate != null) ItemState.DONE else task.planDate.toLocalDateTimeOrNull().toItemState()
}

val EditTaskViewModel.itemState: ItemState
    get() = currentTaskState()

val EditTaskViewModel.currentUserId: Int
    get() = userId

val EditTaskViewModel.weekStartDay: Int
    get() = firstDayOfWeek

val EditTaskViewModel.plannedDate: Long?
    get() = task.value?.planDate

/** The reminder as a local date-time; null without one. */
fun EditTaskViewModel.getRemindDate(): LocalDateTime? = task.value?.remindDate.toLocalDateTimeOrNull()

/**
 * Set while a sync the screen started (startSync: an attachment picked) runs. The view model keeps
 * it in isLoading, which also marks unsaved edits.
 */
val EditTaskViewModel.isSyncing: LiveData<Boolean>
    get() = isLoading

/**
 * The weekdays a weekly task repeats on (RepeatWeeklyRule ordinals). Like UpdateIdsLambda, they go
 * to the view model's reminder debouncer, which applies them once the clicks pause.
 */
fun EditTaskViewModel.updateTaskRepeatRule(ids: List<Int>) {
    idsState.pending.clear()
    idsState.pending.addAll(ids)
    idsState.changes.trySend(ids.toList())
}

/** Shows [list] in the adapter (diffed against the rows shown). */
fun <T> com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<T>.submitList(list: List<T>) {
    items = list
}

private val projectColumns = java.util.WeakHashMap<EditTaskViewModel, List<data.model.ProjectColumnDTO>>()

/** The columns (statuses) of the projects, as the screen last loaded them; the status label is read from them. */
var EditTaskViewModel.columns: List<data.model.ProjectColumnDTO>
    get() = projectColumns[this].orEmpty()
    set(value) { projectColumns[this] = value }
