/*
 * Reassigns a task's owner by storing a copy with the new ownerId locally, then posting a comment
 * built from the old and new task.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

/**
 * New coroutine for change task owner
 */
internal class ChangeTaskOwnerJob(
    private val originalTask: ProjectTaskDTO,
    private val ownerId: Int,
    private val viewModel: EditTaskViewModel
) {

    suspend fun run() {
        val newTask = originalTask.copy(ownerId = ownerId)
        viewModel.localTaskStore.storeTask(newTask)
        viewModel.commentSource.postComment(originalTask, newTask)
    }
}
