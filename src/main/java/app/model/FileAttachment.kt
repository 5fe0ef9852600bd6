package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cylara.core.domain.model.FileExtType

/**
 * Сущность ФАЙЛ задачи [TaskEntity]
 * */
@Entity(tableName = "fileAttachment")
data class FileAttachment(
    @PrimaryKey val fileId: String,
    val taskId: String,
    val name: String,
    val ext: FileExtType,
    val url: String,
    val size: Int,
    val isImage: Boolean,
    val thumbnailUrl: String?,
    val previewUrl: String?,
)
