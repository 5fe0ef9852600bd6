/*
 * Callbacks for actions on a single task, identified by its id; animateTaskState reports state
 * toggles through onStateChanged.
 */
package app.items

interface TaskActionListener {
    fun onTaskClicked(taskId: String)
    fun onRepeatChanged(taskId: String, repeatDate: org.threeten.bp.LocalDateTime?)
    fun onTaskDeleted(taskId: String)
    fun deleteTask(taskId: String, projectId: String)
    fun onStateChanged(taskId: String, isDone: Boolean, isRepeatable: Boolean, multi: Long)
}
