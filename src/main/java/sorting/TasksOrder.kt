package sorting

/**
 * The saved order of one project's tasks: task ids first to last.
 */
data class TasksOrder(
    val projectId: String,
    val taskIds: List<String>,
)
