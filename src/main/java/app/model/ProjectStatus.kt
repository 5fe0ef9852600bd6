package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность СТАТУС определенного проекта с его позицией
 * */
@Entity(tableName = "projectStatus")
data class ProjectStatus(
    @PrimaryKey val position: Int,
    val projectStatusId: String,
    val projectId: String,
    val name: String,
)
