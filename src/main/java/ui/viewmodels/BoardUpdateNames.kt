package ui.viewmodels

import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import app.util.AppUtils
import data.model.ProjectTaskDTO
import datasource.CommentRemoteSource

// The names the board's done-mark updates (collectUpdatedTaskContinuation) give the board view
// model's dependencies.

/** Records the change of a task from the first copy to the second (the task diff for sync). */
internal val ProjectBoardViewModel.taskChangeHandler: CommentRemoteSource get() = saveTaskDiffUseCase

/** Syncs the project's tasks with the server after a change. */
internal val ProjectBoardViewModel.loadCachedProjectListUseCase get() = syncOrdersUseCase

/** Records the change from [old] to [new]. */
internal suspend fun CommentRemoteSource.onTaskChanged(old: ProjectTaskDTO, new: ProjectTaskDTO) = postComment(old, new)

/** Whether every task of the project is done. */
internal suspend fun TasksCompletenessChecker.isProjectComplete(projectId: String): Boolean =
    checkProjectFullyCompleteness(projectId)

/** The completeness message for [updatedProjectTask] ([task] is the task's date, null: none). */
internal suspend fun TasksCompletenessChecker.getCompleteness(task: Long?, updatedProjectTask: ProjectTaskDTO): CompletenessResult? =
    checkTaskCompleteness(task, updatedProjectTask)

/** The task marked done or not done with its dates updated, under the board's argument names. */
internal fun AppUtils.withUpdatedDates(
    task: ProjectTaskDTO,
    wasCompleted: Boolean,
    isRepeating: Boolean,
    reschedule: Long?,
): ProjectTaskDTO = withUpdatedDates(task, isDone = wasCompleted, hasRepeat = isRepeating, day = reschedule)
