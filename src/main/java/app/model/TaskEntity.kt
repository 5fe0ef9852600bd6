/*
 * Room entity for table ProjectTasks, keyed by taskId. It refers to its project and status by id,
 * stores dates as nullable Longs, and carries repeat settings and an isDeleted flag.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ProjectTasks")
data class TaskEntity(
    @PrimaryKey @JvmField val taskId: String,
    @JvmField val projectId: String,
    @JvmField val name: String,
    @JvmField val creationDate: Long?,
    @JvmField val description: String,
    @JvmField val projectStatusId: String,
    @JvmField val teamId: Int?,
    @JvmField val ownerId: Int,
    @JvmField val planDate: Long?,
    @JvmField val factDate: Long?,
    @JvmField val remindDate: Long?,
    @JvmField val repeatType: Int?,
    @JvmField val repeatRule: String?,
    @JvmField val factArrayDate: String?,
    @JvmField val isDeleted: Boolean,
)
