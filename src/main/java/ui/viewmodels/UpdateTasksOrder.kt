package ui.viewmodels

import data.model.TaskOrder

/** Сохраняет новый порядок задач [tasks], затем передаёт проект первой задачи списка. */
suspend fun NoDeadlineTasksViewModel.updateTasksOrder(tasks: List<TaskOrder>) {
	// tasks must not be empty. first() throws after the order has already been saved.
	tagRepository.updateOrder(tasks)
	events.login(tasks.first().projectId)
}
