/*
 * Moves the looked-up task to the target column if needed, then saves the new order.
 */
package ui.viewmodels

import data.model.TaskOrder

suspend fun ProjectTableViewModel.updateTasksOrder(
	projectId: String,
	targetColumnId: String,
	tasks: List<TaskOrder>
) {
	// If getTask returns null, the function returns before saving any order.
	calendarRepository.getTask(projectId)?.let { supportedTask ->
		if (supportedTask.projectColumnId != targetColumnId) {
			val updatedTask = supportedTask.copy(projectColumnId = targetColumnId)
			changeTaskUseCase.changeTask(updatedTask)
			commentRemoteSource.postComment(supportedTask, updatedTask)
		}
	} ?: return
	changeTaskUseCase.changeTasksOrder(tasks)
	// tasks must not be empty, because first() throws on an empty list.
	sessionRemoteSource.login(tasks.first().projectId)
}
