/*
 * A checklist change command. The shorter constructor builds a DELETE with text and isDone set to
 * null.
 */
package sync.commands

class ChecklistCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val projectId: String,
    val taskId: String,
    val checklistId: String,
    val text: String?,
    val isDone: Boolean?,
) {
    constructor(uuid: String, timestamp: Long, projectId: String, taskId: String, checklistId: String): this(uuid, timestamp, DiffType.DELETE, projectId, taskId, checklistId, null, null)
}
