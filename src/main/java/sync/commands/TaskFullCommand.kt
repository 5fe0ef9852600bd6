package sync.commands

/**
 * Change-log command for a task (row of TaskDataDiffs); on UPDATE a null field means unchanged.
 */
class TaskFullCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val taskId: String,
    val name: String?,
    val projectId: String?,
    val projectColumnId: String?,
    val creationDate: String?,
    val description: String?,
    val ownerId: Int?,
    val teamId: Int?,
    val planDate: String?,
    val factDate: String?,
    val remindDate: String?,
    val repeatTypeId: Int?,
    val repeatRule: String?,
    val factArrayDate: String?,
)
