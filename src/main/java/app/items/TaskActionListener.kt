package app.items

interface TaskActionListener {
    fun onTaskClicked(taskId: String)
    fun onRepeatChanged(taskId: String, repeatDate: hd.f_2)
    fun onTaskDeleted(taskId: String)
    fun onTaskNameChanged(taskId: String, taskName: String)
    /**
     * multi is the epoch-millis value that animateTaskState derives from the task's creation date.
     */
    fun onStateChanged(taskId: String, isDone: Boolean, isRepeatable: Boolean, multi: Long)
}
