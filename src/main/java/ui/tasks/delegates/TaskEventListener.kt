/*
 * Callbacks through which task rows and headers report taps and state toggles.
 */
package ui.tasks.delegates

interface TaskEventListener {
    fun onTaskToggled(taskId: String, isDone: Boolean, hasRepeat: Boolean, today: Long?)
    fun onTaskRenamed(taskId: String, name: String)
    fun onTasksChanged()
}
