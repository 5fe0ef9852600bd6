package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность уведомлений пользователя
 * */
@Entity(tableName = "notification")
data class NotificationEntity(
    @PrimaryKey val notificationId: String,
    val timestamp: Long?,
    val title: String?,
    val subtitle: String?,
    val description: String,
    val url: String?,
    @ColumnInfo(name = "isRead") val isRead: Boolean,
)
