package sync.commands

/**
 * taskId may be null; isArchived and isPinned default to false rather than null, so they always
 * carry a value.
 */
class TaskCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val projectId: String,
    val taskId: String? = null,
    val name: String? = null,
    val position: Int? = null,
    val content: String? = null,
    val isDone: Boolean? = null,
    val isArchived: Boolean = false,
    val isPinned: Boolean = false,
    val dueDate: String? = null,
)
