package app.items

import time.DateTime
import viewholders.CompletedTasksViewHolder

/**
 * What the rows of the project table report to their screen: open, assignee, delete, done mark
 * and plan date of a task, and the "show completed tasks" row (its tap is [onShowDoneTasks]).
 */
interface TaskCallbacks : CompletedTasksViewHolder.Listener {
    fun onOpenTask(taskId: String)
    fun onShowDoneTasks()
    fun onResponsibleClick(taskId: String)
    fun onDeleteTask(taskId: String, projectId: String)
    fun onTaskCheckedChanged(taskId: String, isDone: Boolean, isRepeating: Boolean)
    fun setDueDate(taskId: String, deadLine: DateTime?)

    override fun onReset() = onShowDoneTasks()
}
