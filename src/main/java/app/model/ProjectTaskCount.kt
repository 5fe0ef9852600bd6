package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * projectId is the primary key, so each project has one row.
 */
@Entity(tableName = "projectTaskCount")
data class ProjectTaskCount(
    @PrimaryKey val projectId: String,
    val count: Int,
)
