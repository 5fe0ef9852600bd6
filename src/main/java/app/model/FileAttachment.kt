package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cylara.core.domain.model.FileExtType

/**
 * Сущность ФАЙЛ задачи [TaskEntity]
 * */
@Entity(tableName = "ProjectTaskFile")
data class FileAttachment(
    @PrimaryKey @JvmField val fileId: String,
    @JvmField val taskId: String,
    @JvmField val name: String,
    @JvmField val ext: FileExtType,
    @JvmField val url: String,
    @JvmField val fileSize: Int,
    @JvmField val isLink: Boolean,
    @JvmField val localUri: String?,
    @JvmField val apiFullUrlThumb: String?,
)
