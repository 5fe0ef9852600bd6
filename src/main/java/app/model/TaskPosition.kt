package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность ПОЗИЦИЯ позволяет хранить задачи в определенном порядке
 * */
@Entity(tableName = "TasksOrder")
data class TaskPosition(
    @JvmField val sortOrder: Int,
    @PrimaryKey @JvmField val taskId: String,
    @JvmField val projectId: String,
)
