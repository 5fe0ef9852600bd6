package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность ПУНКТ ЧЕК-ЛИСТА задачи [TaskEntity]
 * */
@Entity(tableName = "ProjectTaskCheckList")
data class CheckListItem(
    @JvmField val taskId: String,
    @JvmField val projectId: String,
    @PrimaryKey @JvmField val checklistItemId: String,
    @JvmField val name: String,
    @JvmField val isDone: Boolean,
)
