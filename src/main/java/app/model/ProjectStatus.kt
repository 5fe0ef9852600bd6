package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность СТАТУС определенного проекта с его позицией
 * */
@Entity(tableName = "ProjectColumns")
data class ProjectStatus(
    @JvmField val sortIndex: Int,
    @PrimaryKey @JvmField val projectStatusId: String,
    @JvmField val projectId: String,
    @JvmField val name: String,
)
