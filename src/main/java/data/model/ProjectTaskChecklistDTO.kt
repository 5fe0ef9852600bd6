/*
 * Carries one checklist entry of a task: ids, name and done flag.
 */
package data.model

data class ProjectTaskChecklistDTO(
    val taskId: String,
    val projectId: String,
    val checklistId: String,
    val name: String,
    val isDone: Boolean,
)
