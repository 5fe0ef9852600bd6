/*
 * Callbacks for clicks, long clicks, date picks and comment edits on a task, each keyed by task
 * id.
 */
package app.items

interface TaskEventListener {
    fun onItemClicked(taskId: String)
    fun onDateSelected(date: Long, taskId: String, flag: Boolean)
    fun onItemLongClicked(taskId: String)
    fun onCommentChanged(comment: String, taskId: String)
}
