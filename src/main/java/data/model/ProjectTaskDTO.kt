/*
 * Carries a task's data within a project and column. Dates are nullable Longs, and the fields for
 * deletion, repetition, checklist and sort order default to false, null or empty.
 */
package data.model

data class ProjectTaskDTO(
    val taskId: String,
    val projectId: String,
    val name: String,
    val creationDate: Long?,
    val description: String,
    val projectColumnId: String,
    val teamId: Int?,
    val ownerId: Int,
    val planDate: Long?,
    val factDate: Long?,
    val remindDate: Long?,
    val isDeleted: Boolean = false,
    val repeatTypeId: Int? = null,
    val repeatRule: List<Int>? = null,
    val factArrayDate: List<Long>? = null,
    val checklist: List<ProjectTaskChecklistDTO> = emptyList(),
    val sortOrder: Int? = null,
)
