/*
 * A data class, so equality and copy cover all seven fields; name and sortIndex may be null.
 */
package sync.commands

data class ProjectColumnCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val projectColumnId: String,
    val projectId: String,
    val name: String?,
    val sortIndex: Int?
)
