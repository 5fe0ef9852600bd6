/*
 * Room relation result: a ProjectEntity2 with every TaskEntity whose projectId matches its own.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Relation

data class ProjectWithTasks(
    @Embedded
    val project: ProjectEntity2,

    @Relation(
        parentColumn = "projectId",
        entityColumn = "projectId"
    )
    val tasks: List<TaskEntity?>?
)
