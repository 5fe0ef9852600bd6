package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность ПУНКТ ЧЕК-ЛИСТА задачи [TaskEntity]
 * */
@Entity(tableName = "checkListItem")
data class CheckListItem(
    @PrimaryKey val taskId: String,
    val projectId: String,
    val checkListItemId: String,
    val name: String,
    val done: Boolean,
)
