package sync.commands

/**
 * Command for a project (row of ProjectDataDiffs); syncTeam and syncColumns default to false
 * rather than null, so they always carry a value.
 */
class TaskCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val projectId: String,
    val name: String? = null,
    val description: String? = null,
    val ownerId: Int? = null,
    val defaultView: String? = null,
    val showDone: Boolean? = null,
    val syncTeam: Boolean = false,
    val syncColumns: Boolean = false,
    val color: String? = null,
)
