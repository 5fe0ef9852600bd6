/*
 * Copies the task with the new, possibly null plan date, saves the copy locally, then posts a
 * comment built from the old and new versions.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

class ChangePlanDateCoroutine(
    private val task: ProjectTaskDTO,
    private val date: Long?,
    private val viewModel: EditTaskViewModel,
) {
    suspend operator fun invoke() {
        val update = task.copy(planDate = date)
        viewModel.localTaskStore.updateTask(update)
        viewModel.commentRemoteSource.postComment(task, update)
    }
}
