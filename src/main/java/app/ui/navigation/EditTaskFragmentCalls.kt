package app.ui.navigation

import android.app.TimePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.sync.OpenDateSelectionFragment
import app.ui.items.AddTaskToChecklistItem
import app.ui2.hideKeyboard
import app.ui.items.ChecklistItem as ChecklistRow
import data.model.ProjectTaskChecklistDTO
import helpers.currentMillis
import kotlinx.coroutines.launch
import navigation.navigateTo
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import ru.cylara.R
import ru.cylara.core.domain.model.deadlineState
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.ui.adapters.items.CheckListAdapter
import ru.cylara.ui.fragments.EditTaskFragment
import ru.cylara.ui.fragments.EditTaskFragmentDirections
import ru.cylara.ui.fragments.projectState
import tasks.TaskDetails
import ui.viewmodels.updateTaskState

// What the task editor's observers and listeners ask of the fragment, by the names they use.

/** Draws the loaded task (TaskDetailsObserver's job). */
fun EditTaskFragment.setTask(task: TaskDetails?) = TaskDetailsObserver(this).onChanged(task)

/** Enters or leaves edit mode (EditModeObserver's job). */
fun EditTaskFragment.setEditMode(editMode: Boolean) = EditModeObserver(this).onChanged(editMode)

/** The task state drawn last; set after a state animation. */
var EditTaskFragment.shareTaskLinkState
    get() = fileUploadState
    set(value) { fileUploadState = value }

val EditTaskFragment.staticTextColor: Lazy<Int>
    get() = lazyOf(ContextCompat.getColor(requireContext(), R.color.text_color_light_static))

val EditTaskFragment.primaryTextColor: Lazy<Int>
    get() = lazyOf(ContextCompat.getColor(requireContext(), R.color.text_primary))

val EditTaskFragment.checklistAdapter: CheckListAdapter
    get() = binding.containerChecklist.checklist.adapter as CheckListAdapter

/** The checklist rows' callbacks (the screen's). */
val EditTaskFragment.checklistCallbacks: EditTaskFragment.EditTaskCallback
    get() = checklistAdapter.callback

/** Saves a checklist row edited in place: [dto] carries the new name and done state. */
fun EditTaskFragment.EditTaskCallback.onUpdate(dto: ProjectTaskChecklistDTO, name: EditText) =
    onNameEditClick(dto, name)

/** Puts the add row back in place of the unnamed draft row (the last one). */
fun EditTaskFragment.Companion.addAddFileItem(fragment: EditTaskFragment) {
    val items = fragment.checklistAdapter.items.toMutableList()
    if (items.lastOrNull() is ChecklistRow) items.removeAt(items.size - 1)
    items.add(AddTaskToChecklistItem(fragment.isDeadlineInFuture()))
    fragment.checklistAdapter.items = items
}

/** Whether the paid plan still runs, which the checklist and the repeat rule need. */
fun EditTaskFragment.isDeadlineInFuture(): Boolean {
    val deadline = viewModel.projectState.value?.deadlineState
    return deadline != null && deadline > currentMillis()
}

/** The start of today in epoch millis: the day a repeating task is marked done for. */
private fun todayStartMillis() = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** The state box: a done task reopens, an open one is done (for today, when it repeats). */
fun EditTaskFragment.onTaskStateClicked(binding: ru.cylara.databinding.FragmentProjectTaskBinding, task: TaskDetails) {
    val done = binding.toolbarLayout.stateView.state == app.tasks.ui.ItemState.DONE
    viewModel.viewModelScope.launch {
        viewModel.updateTaskState(done, task.repeatType != RepeatType.NEVER, todayStartMillis())
    }
}

/** Completes a repeating task for good, or reopens it. */
fun EditTaskFragment.onCompleteOrUnCompleteTaskClicked(task: TaskDetails) {
    viewModel.viewModelScope.launch { viewModel.updateTaskState(task.factDate != null, false, null) }
}

/** The repeat rule is a paid feature: without the plan, the premium screen opens. */
fun EditTaskFragment.onRepeatClicked() {
    viewModel.task.value ?: return
    if (isDeadlineInFuture()) openSelectableItem(getString(R.string.task_repeat_title), "repetition_types")
    else navigateTo(EditTaskFragmentDirections.actionEditTaskFragmentToPremiumFragment(null))
}

fun EditTaskFragment.onProjectNameClicked() {
    openSelectableItem(getString(R.string.quick_add_project_label), "projects")
}

fun EditTaskFragment.onTaskStatusClicked() {
    openSelectableItem(getString(R.string.task_status_title), "project_statuses")
}

fun EditTaskFragment.onTaskOwnerClicked() {
    openSelectableItem(getString(R.string.project_responsible_label), "owners")
}

fun EditTaskFragment.onTaskAssigneeClicked() {
    openSelectableItem(getString(R.string.assigned), "assignee")
}

/** Opens the date picker for the plan date; the answer comes back under plan_date_selection_request_key. */
fun EditTaskFragment.onTaskPlannedDateClicked(task: TaskDetails) {
    val date = task.planDate?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate() }
    navigateTo(
        OpenDateSelectionFragment(
            task.taskId, date?.year ?: 0, date?.monthValue ?: 0, date?.dayOfMonth ?: 0,
            "plan_date_selection_request_key"
        )
    )
}

/** Opens the date picker for the reminder (RemindDateLambda's job). */
fun EditTaskFragment.askNewRemindDate() = RemindDateLambda(this)()

/** Opens the time picker for the reminder (ShowTimePickerLambda's job). */
fun EditTaskFragment.showTimePicker(container: LinearLayout) = ShowTimePickerLambda(this, container)()

/** The reminder switch: on asks for a date, off clears the reminder. */
fun EditTaskFragment.onIsTaskRemindDateClicked(binding: ru.cylara.databinding.FragmentProjectTaskBinding) {
    if (binding.repeatSwitch.isChecked) askNewRemindDate()
    else viewModel.changeRemindDate(0, 0, 0, 0, 0)
}

/** Opens the team of the task's project, to add people to it. */
fun EditTaskFragment.onAddTaskPeopleClicked(task: TaskDetails) {
    findNavController().navigate(R.id.selectUsersFragment, bundleOf("projectId" to task.project.projectId))
}

/** The close button of edit mode: saves the name and description and leaves edit mode. */
fun EditTaskFragment.exitEditModeWithChanges(view: View) {
    hideKeyboard(requireActivity(), view)
    viewModel.updateCurrent(
        binding.appBar.taskName.text.toString(),
        binding.containerDescription.descriptionText.text.toString()
    )
    viewModel.isLoading.value = false
}

/** The picker results' photo and video targets. */
val EditTaskFragment.cameraImageUri get() = cameraImageUri()
val EditTaskFragment.videoUri get() = videoUri()

/** Plays the state animation from [state] to the task's current state. */
suspend fun setStateWithAnimation(
    state: app.tasks.ui.ItemState,
    binding: ru.cylara.databinding.FragmentProjectTaskBinding,
    fragment: EditTaskFragment,
) = EditTaskSetStateWithAnimationCoroutine(state, binding, fragment)()
