/*
 * Row data for one task; expired picks the layout, and the mutable isDone is sent as
 * WAS_COMPLETED.
 */
package widget

class TaskItem(
    val name: String,
    val taskId: String,
    val dueDate: Long?,
    val doneDate: Long?,
    val repeatType: Int?,
    val repeatDaysOfWeek: List<Int>?,
    val doneTimestamps: List<Long>?,
    val expired: Boolean,
) : WidgetItem {
    var isDone: Boolean = false
}
