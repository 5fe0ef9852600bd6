package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Date fields are nullable Longs; ownerId is an Int matched against User.userId by TaskBundle.
 */
@Entity(tableName = "task")
data class TaskEntity(
    @PrimaryKey val taskId: String,
    val projectId: String,
    val name: String,
    val creationDate: Long?,
    val description: String,
    val projectStatusId: String,
    val projectColumnId: Int?,
    val ownerId: Int,
    val planDate: Long?,
    val factDate: Long?,
    val remindDate: Long?,
    val repeatTypeId: Int?,
    val repeatRule: String?,
    val factArrayDate: String?,
    val isDeleted: Boolean,
)
