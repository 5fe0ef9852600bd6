package widget

class TaskItem(
    val name: String,
    val taskId: String,
    val dueDate: Long?,
    val endDate: Long?,
    val priority: Int?,
    val labelIds: List<Int>?,
    val attachmentIds: List<Long>?,
    val expired: Boolean,
) : WidgetItem {
    /**
     * The only mutable field; indicator taps send it as WAS_COMPLETED.
     */
    var completed: Boolean = false
}
