/*
 * Room loads a project row together with its users, matched through ProjectCounter rows that pair
 * a projectId with a userId.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ProjectEntity2(
    @Embedded
    val project: ProjectEntity,

    @Relation(
        parentColumn = "projectId",
        entityColumn = "userId",
        associateBy = Junction(ProjectCounter::class)
    )
    val users: List<User>
)
