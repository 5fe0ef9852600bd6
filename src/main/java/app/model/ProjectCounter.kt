package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность СЧЕТЧИК
 * */
@Entity(tableName = "projectCounter")
data class ProjectCounter(
    @PrimaryKey @JvmField val projectId: String,
    @JvmField val count: Int,
)
