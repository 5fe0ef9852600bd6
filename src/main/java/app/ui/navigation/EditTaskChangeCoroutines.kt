package app.ui.navigation

import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import data.model.ProjectTaskDTO
import kotlinx.coroutines.launch
import ui.viewmodels.ChangePlanDateCoroutine
import ui.viewmodels.ChangeTaskOwnerJob
import ui.viewmodels.EditTaskViewModel
import ui.viewmodels.changeProject
import ui.viewmodels.changeProjectStatus

// The task editor's changes to the loaded task, as its result listeners launch them. Each saves
// the changed task and records the change (old and new task) for the sync.

/** A picked date (year, month 1-12, day) as the end of that day in epoch millis. */
fun Int.yearMonthDayToLong(month: Int, day: Int): Long = AppUtils.endOfDayMillisFromYmd(this, month, day)

/** A new plan date (deadline); null clears it. */
suspend fun editTaskChangeDeadlineCoroutine(taskDto: ProjectTaskDTO, selectedDateLong: Long?, viewModel: EditTaskViewModel) =
    ChangePlanDateCoroutine(taskDto, selectedDateLong, viewModel)()

suspend fun editTaskChangeOwnerCoroutine(taskDto: ProjectTaskDTO, newOwnerId: Int, viewModel: EditTaskViewModel) =
    ChangeTaskOwnerJob(taskDto, newOwnerId, viewModel).run()

/** Moves the task to another project; the name is only shown. */
suspend fun editTaskChangeProjectCoroutine(
    projectIdStr: String,
    projectName: String?,
    taskDto: ProjectTaskDTO,
    viewModel: EditTaskViewModel,
) = viewModel.changeProject(projectIdStr, taskDto)

/** Moves the task to another column (status) of its project; the text is only shown. */
suspend fun EditTaskChangeProjectStatusCoroutine(
    projectStatusId: String,
    projectStatusText: String?,
    taskDto: ProjectTaskDTO,
    viewModel: EditTaskViewModel,
) = viewModel.changeProjectStatus(projectStatusId, taskDto)

/** A new assignee; null leaves the task unassigned. */
suspend fun changeAssigneeCoroutine(task: ProjectTaskDTO, assigneeIdNullable: Int?, viewModel: EditTaskViewModel) {
    val newTask = task.copy(teamId = assigneeIdNullable)
    viewModel.localTaskStore.changeAssignee(newTask)
    viewModel.commentRemoteSource.postComment(task, newTask)
}

/** Saves a changed task: the task store and the change record. */
class EditTaskChanges(private val viewModel: EditTaskViewModel) {
    fun updateTaskDbAndVm(newTask: ProjectTaskDTO, oldTask: ProjectTaskDTO) {
        viewModel.viewModelScope.launch {
            viewModel.localTaskStore.saveTask(newTask)
            viewModel.commentRemoteSource.postComment(oldTask, newTask)
        }
    }
}

val EditTaskViewModel.tasksDatabase: EditTaskChanges
    get() = EditTaskChanges(this)
