/*
 * A file change command; only uuid, timestamp, action and fileId must be given, and the rest
 * default to null.
 */
package sync.commands

class FileCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val fileId: String,
    val taskId: String? = null,
    val documentId: Int? = null,
    val name: String? = null,
    val url: String? = null,
    val isLink: Boolean? = null,
)
