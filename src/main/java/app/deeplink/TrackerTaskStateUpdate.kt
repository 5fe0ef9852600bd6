/*
 * Applies queued timestamp changes to tasks, sending UpdateStarted before the loop and
 * UpdateFinished after it. Each task's factArrayDate is copied, a plain timestamp is appended, and
 * a range entry filters the list through AppUtils.addDateRangeFilter only when the list is
 * non-empty. Each task is then saved, a comment is posted with the old and new task, and
 * taskSync.login is called with its project id.
 */
package app.deeplink

import app.preferences.Preferences
import app.util.AppUtils
import ui.viewmodels.PendingTaskUpdate

internal class TrackerTaskStateUpdate(
    private val viewModel: DBUpdateManager,
    private val updates: List<PendingTaskUpdate>,
) {

    suspend operator fun invoke() {
        viewModel.userPreferences.send(Preferences.UpdateStarted)
        for (u in updates) {
            // A missing task is skipped and the remaining updates still apply
            val task = viewModel.taskRepository.getTask(u.taskId) ?: continue
            // A fresh list keeps the loaded task's own list untouched, so postComment still
            // receives the old values.
            val arr = ArrayList<Long>()
            task.factArrayDate?.let { arr.addAll(it) }
            // Entries apply in order, so a range filter acts only on timestamps gathered before
            // it.
            for ((isRange, ts) in u.timestampUpdates) {
                if (isRange) {
                    if (arr.isNotEmpty()) AppUtils.addDateRangeFilter(arr, ts)
                } else arr.add(ts)
            }
            val updated = task.copy(factArrayDate = arr)
            viewModel.projectRepository.update(updated)
            viewModel.fileSync.postComment(task, updated)
            viewModel.taskSync.login(task.projectId)
        }
        viewModel.userPreferences.send(Preferences.UpdateFinished)
    }
}
