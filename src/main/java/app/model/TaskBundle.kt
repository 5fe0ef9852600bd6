/*
 * Room relation result built around one TaskEntity. Assignee and reporter are both looked up by
 * the task's ownerId. Files, checklist items and position match on taskId, and the project matches
 * on projectId. Every related field may be null.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Relation

data class TaskBundle(
    @Embedded
    val task: TaskEntity,

    @Relation(parentColumn = "ownerId", entityColumn = "userId")
    val assignee: User?,

    @Relation(parentColumn = "ownerId", entityColumn = "userId")
    val reporter: User?,

    @Relation(parentColumn = "taskId", entityColumn = "taskId")
    val files: List<FileAttachment?>?,

    @Relation(parentColumn = "taskId", entityColumn = "taskId")
    val checkListItems: List<CheckListItem?>?,

    @Relation(parentColumn = "taskId", entityColumn = "taskId")
    val taskPosition: TaskPosition?,

    @Relation(parentColumn = "projectId", entityColumn = "projectId")
    val project: ProjectEntity?,
)
