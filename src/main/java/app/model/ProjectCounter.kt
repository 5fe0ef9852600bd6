package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность СЧЕТЧИК
 * */
@Entity(tableName = "projectCounter")
data class ProjectCounter(
    @PrimaryKey val projectId: String,
    val count: Int,
)
