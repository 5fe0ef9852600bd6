/*
 * Room entity in table projectTaskCount that stores one count per projectId.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "projectTaskCount")
data class ProjectTaskCount(
    @PrimaryKey @JvmField val projectId: String,
    @JvmField val count: Int,
)
