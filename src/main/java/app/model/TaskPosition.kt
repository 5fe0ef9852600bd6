package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность ПОЗИЦИЯ позволяет хранить задачи в определенном порядке
 * */
@Entity(tableName = "taskPosition")
data class TaskPosition(
    @PrimaryKey val position: Int,
    val taskId: String,
    val projectId: String,
)
