package sync.commands

/**
 * Sync command for a file; every field after fileId defaults to null, so a command can carry just
 * the action and id.
 */
class FileCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val fileId: String,
    val name: String? = null,
    val sortIndex: Int? = null,
    val path: String? = null,
    val mimeType: String? = null,
    val isDone: Boolean? = null,
)
