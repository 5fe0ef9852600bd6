package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность уведомлений пользователя
 * */
@Entity(tableName = "Notifications")
data class NotificationEntity(
    @PrimaryKey @JvmField val notificationId: String,
    @JvmField val createDateTime: Long?,
    @JvmField val projectId: String?,
    @JvmField val taskId: String?,
    @JvmField val description: String,
    @JvmField val link: String?,
    @ColumnInfo(name = "isRead") @JvmField val isRead: Boolean,
)
